/*
 * Turns each entry of the accounts array into an Account, hands the whole list to
 * DbHelper.insertAccounts in one call, and keeps accounts_value in the preferences only after that
 * insert succeeded. Identity and location keys are required, so one missing key throws out of
 * store before anything is inserted. The bank, amount and starting-balance keys are optional and
 * fall back to an empty string.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Parses the school's bank accounts, one per year, into the accounts table.
 * <p>
 * JSON: {"success", "message", "data": false | {"accounts_value", "accounts": [{"sa_id", "year",
 * "sa_school_idFk", "sa_markaz_idFk", "sa_tehsil_idFk", "sa_district_idFk",
 * "sa_sc_bank_name", "sa_sc_account_no", "sa_sc_total_amount", "sa_sc_deposit_amount",
 * "sa_sc_govt_deposit_amount", "sa_sc_non_govt_deposit_amount", "sa_sc_expended_amount",
 * "sa_nsb_bank_name", "sa_nsb_account_no", "sa_nsb_total_amount_current_year",
 * "sa_nsb_received_amount", "sa_nsb_total_amount_previous_year", "sa_nsb_expended_amount",
 * "sa_nsb_entitlement_amount", "sa_nsb_last_year_remaining_balance", "sa_nsb_starting_date",
 * "sa_nsb_starting_cash_balance", "sa_nsb_starting_account_balance"}]}}.
 * "accounts_value" is kept and sent back with the next request.
 */
public class ProcessAccountsTask extends ResponseTask {
    public ProcessAccountsTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The inherited storeObject helper runs the work under this log tag, and its result is
        // what the task returns.
        return storeObject("ProcessAccounts");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        // Starts true, so a reply with no accounts array still counts as success once the insert
        // of an empty list has run.
        boolean result = true;
        ArrayList<Account> accounts = new ArrayList<>();
        // optJSONArray gives null when "accounts" is absent or not an array; the loop is then
        // skipped and an empty list still reaches insertAccounts.
        JSONArray jsonArray = data.optJSONArray("accounts");

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Account account = new Account();
                // getString throws when any of these six keys is absent, which aborts the whole
                // parse, so no account from this reply is stored.
                account.setSa_id(object.getString("sa_id"));
                account.setYear(object.getString("year"));
                account.setSchool_idFK(object.getString("sa_school_idFk"));
                account.setS_markaz_idFk(object.getString("sa_markaz_idFk"));
                account.setS_tehsil_idFk(object.getString("sa_tehsil_idFk"));
                account.setS_district_idFk(object.getString("sa_district_idFk"));

                // An absent figure is stored as an empty string, not as "0", so code reading these
                // amounts must allow blanks.
                account.setSa_sc_bank_name(object.optString("sa_sc_bank_name", ""));
                account.setSa_sc_account_no(object.optString("sa_sc_account_no", ""));
                account.setSa_sc_total_amount(object.optString("sa_sc_total_amount", ""));
                account.setSa_sc_deposit_amount(object.optString("sa_sc_deposit_amount", ""));
                account.setSa_sc_govt_deposit_amount(object.optString("sa_sc_govt_deposit_amount", ""));
                account.setSa_sc_non_govt_deposit_amount(object.optString("sa_sc_non_govt_deposit_amount", ""));
                account.setSa_sc_expended_amount(object.optString("sa_sc_expended_amount", ""));

                account.setSa_nsb_bank_name(object.optString("sa_nsb_bank_name", ""));
                account.setSa_nsb_account_no(object.optString("sa_nsb_account_no", ""));
                account.setSa_nsb_total_amount_current_year(object.optString("sa_nsb_total_amount_current_year", ""));
                account.setSa_nsb_received_amount(object.optString("sa_nsb_received_amount", ""));
                account.setSa_nsb_total_amount_previous_year(object.optString("sa_nsb_total_amount_previous_year", ""));
                account.setSa_nsb_expended_amount(object.optString("sa_nsb_expended_amount", ""));
                account.setSa_nsb_entitlement_amount(object.optString("sa_nsb_entitlement_amount", ""));
                account.setSa_nsb_last_year_remaining_balance(object.optString("sa_nsb_last_year_remaining_balance", ""));
                account.setNsbStartingDate(object.optString("sa_nsb_starting_date", ""));
                account.setNsbStartingCashBalance(object.optString("sa_nsb_starting_cash_balance", ""));
                account.setNsbStartingAccountBalance(object.optString("sa_nsb_starting_account_balance", ""));
                accounts.add(account);
            }
        }

        try {
            // A failed insert is caught here, so store returns false instead of throwing; the
            // printed stack trace is the only record of the cause.
            DbHelper.getInstance().insertAccounts(accounts);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }

        // Requiring result keeps the previous accounts_value after a failed write, so the next
        // request still carries the value that matches the stored rows.
        if (result && data.has(Constants.PARAM_ACCOUNTS_VALUE)) {
            AppPreferences.putString(Constants.PREF_ACCOUNTS_VALUE, data.getString(Constants.PARAM_ACCOUNTS_VALUE));
        }
        return result;
    }
}
