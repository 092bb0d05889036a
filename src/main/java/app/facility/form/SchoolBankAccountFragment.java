/*
 * Shows a school's bank account form for the 2025 record and opens earlier years' records in
 * separate screens. Records for 2019 to 2025 are read from the local database in onResume and
 * again when the host reports a school selection, and populateFields copies the 2025 record into
 * the inputs. Pressing submit runs validateForm, then a confirm dialog, then postData, which
 * copies the inputs into currentAccount, builds the request map and sends it. A reply with an
 * sa_id is written back to the local database and shown in the shared progress dialog, which every
 * branch of the request flow updates in place.
 */
package app.facility.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;
import app.base.BaseFragment;
import app.adapters.StringSpinnerAdapter;
import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.aeos.SummaryStats;
import pk.gov.valletia.sis.views.aeos.WatchlistActivity;
import pk.gov.valletia.sis.views.school_info.NsbInputActivity;
import pk.gov.valletia.sis.views.school_info.NsbSummaryActivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Registers itself through onAttach and handleBackPress as the host's school change listener, and
 * handles clicks on the two section headers and the submit button in one onClick.
 */
public class SchoolBankAccountFragment extends BaseFragment implements View.OnClickListener, SummaryStats.SchoolChangeListener {
    private View rootView;
    /**
     * Comes from the fragment arguments; when empty, the school id saved in preferences under
     * "schools" is used instead.
     */
    private String schoolId = "";
    private String schoolName = "";
    //account
    private Spinner bankSpinner;
    private HelveticaEditText bankAccountInput;
    private HelveticaEditText totalAmountInput;
    private HelveticaEditText govtDepositInput;
    private HelveticaEditText nonGovtDepositInput;
    private HelveticaEditText totalDepositInput;
    private HelveticaEditText expendedAmountInput;
    private HelveticaEditText lastYearBalanceInput;
    private LinearLayout officialContainer;
    private LinearLayout nonOfficialContainer;
    private ImageView officialArrow, nonOfficialArrow;
    /**
     * Starts false and becomes true after the first bank spinner callback, so only that first
     * callback can keep an account number already in the input.
     */
    private boolean bankSpinnerTouched = false;
    private RelativeLayout officialSectionLayout;
    private RelativeLayout nonOfficialSectionLayout;
    private HelveticaTextView accountHintLabel;
    private HelveticaTextView balanceAsOfLabel;
    private HelveticaTextView officialDepositLabel;
    private HelveticaTextView nonOfficialDepositLabel;
    private HelveticaTextView totalDepositLabel;
    private HelveticaTextView expenditureLabel;
    private HelveticaTextView balanceLabel;
    /**
     * Read from the arguments in onCreateView; it decides in openYear whether a year with no saved
     * data shows a warning or opens the input screen.
     */
    private boolean editMode = false;
    /**
     * Holds the "fin_year_end" preference; the period labels are only rewritten when it is
     * non-empty.
     */
    private String finYearEnd = "";
    /**
     * Records for earlier years, looked up by school and year; openYear only checks whether they
     * hold starting balances.
     */
    private Account account2024;
    private Account account2023;
    private Account account2022;
    private Account account2021;
    private Account account2020;
    private Account account2019;
    /**
     * The 2025 record that the form edits and submits; it stays null until the database has one or
     * saveFormToAccount creates it.
     */
    private Account currentAccount;

    /*
        nsb
     */
    private Spinner accountYearSpinner;
    private HelveticaButton submitButton;
    /**
     * Replaced by each showProgress call; the offline branch, the response handlers and
     * handleError all write into this same dialog.
     */
    private SweetAlertDialog progressDialog;


    /**
     * Listener for Bank Spinner
     */
    private AdapterView.OnItemSelectedListener bankItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int
                position, long id) {

            // Position 0 always clears the number and its error. A later position clears it only
            // after an earlier callback has set bankSpinnerTouched, so the first callback with a
            // bank already selected leaves the filled-in number alone.
            if (bankSpinnerTouched || position == 0) {
                bankAccountInput.setText("");
                bankAccountInput.setError(null);
            }

            bankSpinnerTouched = true;
            // Every bank gets the same 24-character text limit; only the hint text below the input
            // depends on the choice.
            bankAccountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            bankAccountInput.setInputType(InputType.TYPE_CLASS_TEXT);

            // Position 1 is the bank that also accepts a 16-digit number, matching the rule in
            // isValidAccountInput.
            if (position == 1)
                accountHintLabel.setText(getString(R.string._16_digits_of_bop_account_or_24_characters_account_number));

            else if (position > 1) {
                accountHintLabel.setText(getString(R.string._24_characters_account_number));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private final AdapterView.OnItemSelectedListener accountYearItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View
                view, int position, long id) {
            // Position 0 is skipped so that onResume can reset the spinner to it without opening
            // any year screen.
            if (position != 0) {
                if (Constants.isDebugMode())
                    Log.e(getClass().getName(), "nsbAccountYearItemSelectedListner parent.getSelectedItem().toString() =  " + parent.getSelectedItem().toString());

                // second word of the item is a year range, its end part completes the year
                String[] splittedText = parent.getSelectedItem().toString().split("\\s+");
                // Takes the second whitespace-separated word and keeps the part after its first
                // hyphen. An item with fewer words or no hyphen throws an index exception here.
                String year2 = splittedText[1].split("-")[1];

                // The kept part is appended to the R.string._20 text and the result goes through
                // Integer.parseInt, so a non-numeric result throws before openYear runs.
                String nsbAccountsYearToLoad = getString(R.string._20) + year2;
                if (Constants.isDebugMode())
                    Log.e(getClass().getName(), "nsbAccountYearItemSelectedListner nsbAccountsYearToLoad =  " + nsbAccountsYearToLoad);
                openYear(Integer.parseInt(nsbAccountsYearToLoad));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Attached to both deposit inputs, so any change to either one, including setText from
     * populateFields, recomputes the total deposit.
     */
    private android.text.TextWatcher amountTextWatcher = new android.text.TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateTotalDeposit();
        }
    };

    // validates the bank and account number fields
    private boolean isValidAccountInput() {

        // Position 0 is the placeholder entry of the bank list.
        if (bankSpinner.getSelectedItemPosition() == 0) {
            showToast("Please select a bank", false);
            return false;
        }

        String bankAn = AppUtil.getValue(bankAccountInput).trim();
        // Checks run in order and the first match ends the method. Position 1 accepts 16 or 24
        // characters and every other bank only 24. For example, position 2 with a 16-character
        // number fails the second branch.
        if (bankSpinner.getSelectedItemPosition() == 1 && bankAn.length() != 16 && bankAn.length() != 24) {

            AppUtil.startAnimation(getActivity(), bankAccountInput, "16 digits of BOP account or 24 characters IBAN");
            Toast.makeText(getActivity(), "Enter 16 digits of BOP account or 24 characters IBAN", Toast.LENGTH_SHORT).show();
            return false;
        } else if (bankSpinner.getSelectedItemPosition() != 1 && bankAn.length() != 24) {

            AppUtil.startAnimation(getActivity(), bankAccountInput, "24 characters IBAN");
            Toast.makeText(getActivity(), "Enter 24 characters IBAN.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (bankSpinner.getSelectedItemPosition() == 1 && bankAn.length() == 16) {
            // For position 1, a 16-character number must be digits only: "1234567890123456"
            // passes, while "12345678901234AB" shows the animation and toast and returns false.
            if (!bankAn.matches("\\d+")) {

                AppUtil.startAnimation(getActivity(), bankAccountInput, "valid 16 digits");
                Toast.makeText(getActivity(), "16 digit bank account number cannot have characters.", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (bankSpinner.getSelectedItemPosition() >= 1 && bankAn.length() == 24 && bankAn.matches("\\d+")) {


            AppUtil.startAnimation(getActivity(), bankAccountInput, "valid 24 characters.");
            Toast.makeText(getActivity(), "24 characters IBAN cannot have all digits", Toast.LENGTH_SHORT).show();
            return false;
        }


        // Reached only after the length checks above have passed.
        if (bankAn.isEmpty()) {
            showToast("Please enter FTF account number / IBAN number", false);
            return false;
        }


        return true;
    }

    //builds request parameters before sending to api server.
    private HashMap buildRequestParams() {
        // Keys are the request field names; the values are the account's current strings, filled
        // in by saveFormToAccount just before this runs.
        HashMap data = new HashMap();

        /**
         * govt school account
         */

        data.put("sa_sc_bank_name", currentAccount.getSa_sc_bank_name());
        data.put("sa_sc_account_no", currentAccount.getSa_sc_account_no());
        data.put("sa_sc_total_amount", currentAccount.getSa_sc_total_amount());
        data.put("sa_sc_deposit_amount", currentAccount.getSa_sc_deposit_amount());
        data.put("sa_sc_govt_deposit_amount", currentAccount.getSa_sc_govt_deposit_amount());
        data.put("sa_sc_non_govt_deposit_amount", currentAccount.getSa_sc_non_govt_deposit_amount());
        data.put("sa_sc_expended_amount", currentAccount.getSa_sc_expended_amount());

        /**
         * nsb
         */
        data.put("sa_nsb_bank_name", currentAccount.getSa_nsb_bank_name());
        data.put("sa_nsb_account_no", currentAccount.getSa_nsb_account_no());
        data.put("sa_nsb_total_amount_current_year", currentAccount.getSa_nsb_total_amount_current_year());
        data.put("sa_nsb_received_amount", currentAccount.getSa_nsb_received_amount());
        data.put("sa_nsb_total_amount_previous_year", currentAccount.getSa_nsb_total_amount_previous_year());
        data.put("sa_nsb_expended_amount", currentAccount.getSa_nsb_expended_amount());
        data.put("sa_nsb_entitlement_amount", currentAccount.getSa_nsb_entitlement_amount());
        data.put("sa_nsb_last_year_remaining_balance", currentAccount.getSa_nsb_last_year_remaining_balance());

        data.put("sa_nsb_starting_date", currentAccount.getNsbStartingDate());
        data.put("sa_nsb_starting_cash_balance", currentAccount.getNsbStartingCashBalance());
        data.put("sa_nsb_starting_account_balance", currentAccount.getNsbStartingAccountBalance());

        //add sa_id if available
        if (currentAccount.getSa_id() != null && currentAccount.getSa_id().length() > 0 && !currentAccount.getSa_id().equals("null")) {
            data.put("sa_id", currentAccount.getSa_id());
        }


        data.put("schools_id", currentAccount.getSchool_idFK());
        data.put("markazes_id", currentAccount.getS_markaz_idFk());
        data.put("tehsils_id", currentAccount.getS_tehsil_idFk());
        data.put("districts_id", currentAccount.getS_district_idFk());


        // The year and the flag are fixed values, whatever year the account object holds.
        data.put("year", "2025");

        data.put("is_only_for_nsb", "1");
        return data;
    }

    private void dismissProgressDialog() {

        // Guards against a call before showProgress has ever created the dialog.
        if (progressDialog != null) {
            progressDialog.dismissWithAnimation();
        }
    }

    /**
     * initializes arrow views
     */
    private void initArrowViews() {
        officialArrow = rootView.findViewById(R.id.official_account_toggle_arrow);
        nonOfficialArrow = rootView.findViewById(R.id.non_official_account_toggle_arrow);
    }

    /**
     * initializes all inputs
     */
    private void initFormViews() {

        // Must run after initLabels, because the bank listener set up here writes to
        // accountHintLabel when the spinner first reports a selection.
        bankSpinner = rootView.findViewById(R.id.account_bank_name_spinner);

        accountYearSpinner = rootView.findViewById(R.id.account_years_spinner);
        lastYearBalanceInput = rootView.findViewById(R.id.last_year_balance_input);
        bankAccountInput = rootView.findViewById(R.id.bank_account_number_input);
        totalAmountInput = rootView.findViewById(R.id.total_amount_input);
        govtDepositInput = rootView.findViewById(R.id.govt_deposit_input);
        nonGovtDepositInput = rootView.findViewById(R.id.non_govt_deposit_input);
        totalDepositInput = rootView.findViewById(R.id.total_deposit_input);
        expendedAmountInput = rootView.findViewById(R.id.expended_amount_input);
        submitButton = rootView.findViewById(R.id.submit_button);

        //text change listeners
        govtDepositInput.addTextChangedListener(amountTextWatcher);
        nonGovtDepositInput.addTextChangedListener(amountTextWatcher);


        //bank names
        ArrayList<String> bankNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.a_bank_names)));

        StringSpinnerAdapter etAdapter = new StringSpinnerAdapter(
                getActivity(), android.R.layout.simple_spinner_dropdown_item,
                bankNames, false);
        bankSpinner.setAdapter(etAdapter);
        bankSpinner.setOnItemSelectedListener(bankItemSelectedListener);

        //nsb account years
        ArrayList<String> nsbAccountYears = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.a_nsb_account_years)));
        StringSpinnerAdapter nsbAccountsYearsAdapter = new StringSpinnerAdapter(
                getActivity(), android.R.layout.simple_spinner_dropdown_item,
                nsbAccountYears, false);

        accountYearSpinner.setAdapter(nsbAccountsYearsAdapter);
        accountYearSpinner.setOnItemSelectedListener(accountYearItemSelectedListener);


    }

    /**
     * populates account values if available
     */
    private void populateFields() {

        // A null record leaves every input unchanged, which is why onSchoolChanged clears the
        // inputs itself before calling this.
        if (currentAccount != null) {

            // The spinner is moved only when a bank name is stored; otherwise it keeps its current
            // position.
            if (!AppUtil.getValue(currentAccount.getSa_sc_bank_name()).isEmpty()) {
                bankSpinner.setSelection(AppUtil.getIndex(getResources().getStringArray(R.array.a_bank_names), currentAccount.getSa_sc_bank_name()));
            }
            bankAccountInput.setText(AppUtil.getValue(currentAccount.getSa_sc_account_no()));
            totalAmountInput.setText(AppUtil.getValue(currentAccount.getSa_sc_total_amount()));
            // Setting both deposit inputs fires the text watcher, so the total deposit input is
            // rebuilt from them and not read from the record.
            govtDepositInput.setText(AppUtil.getValue(currentAccount.getSa_sc_govt_deposit_amount()));
            nonGovtDepositInput.setText(AppUtil.getValue(currentAccount.getSa_sc_non_govt_deposit_amount()));
            expendedAmountInput.setText(AppUtil.getValue(currentAccount.getSa_sc_expended_amount()));

            expendedAmountInput.setText(AppUtil.getValue(currentAccount.getSa_sc_expended_amount()));
            lastYearBalanceInput.setText(AppUtil.getValue(currentAccount.getSa_nsb_last_year_remaining_balance()));
        }

    }

    /**
     * initializes labels
     */
    private void initLabels() {
        accountHintLabel = rootView.findViewById(R.id.account_hint_label);
        balanceAsOfLabel = rootView.findViewById(R.id.balance_as_of_label);
        officialDepositLabel = rootView.findViewById(R.id.official_deposit_label);
        nonOfficialDepositLabel = rootView.findViewById(R.id.non_official_deposit_label);
        totalDepositLabel = rootView.findViewById(R.id.total_deposit_label);
        expenditureLabel = rootView.findViewById(R.id.expenditure_label);
        balanceLabel = rootView.findViewById(R.id.balance_label);

        finYearEnd = AppPreferences.getString("fin_year_end", "");
        // The period labels are built from the stored financial year end by AppUtil date helpers;
        // without the preference they keep their layout text.
        if (finYearEnd != null && !finYearEnd.equalsIgnoreCase("")) {
            balanceAsOfLabel.setText("Balance as of " + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 0));
            officialDepositLabel.setText("Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Official)");
            nonOfficialDepositLabel.setText("Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Non-Official)");
            totalDepositLabel.setText("Deposited during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy") + " (Total)");
            expenditureLabel.setText("Expenditure during \n" + AppUtil.getFormattedDateFromString(finYearEnd, 1, 0, 1) + " to " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy"));
            balanceLabel.setText("Balance as of " + AppUtil.getFormattedDateAsString(finYearEnd, "dd-MMM-yy"));
        }
    }


    /**
     * init section layouts(official, non-official)
     */
    private void initSectionLayouts() {
        officialSectionLayout = rootView.findViewById(R.id.official_section_layout);
        nonOfficialSectionLayout = rootView.findViewById(R.id.non_official_section_layout);

        //set default non selected color
        setLabelColor(R.id.statement_for_govt_account_label, R.color.gray);
        setLabelColor(R.id.non_govt_statement_label, R.color.gray);

        // Both headers route to onClick, which passes any view other than the submit button to
        // toggleSection.
        officialSectionLayout.setOnClickListener(this);
        nonOfficialSectionLayout.setOnClickListener(this);

        officialContainer = rootView.findViewById(R.id.official_container);
        nonOfficialContainer = rootView.findViewById(R.id.non_official_container);
    }


    private void updateTotalDeposit() {
        // Returns silently while either deposit input is still unassigned, since the text watcher
        // can fire before both fields are set.
        if (govtDepositInput == null || nonGovtDepositInput == null)
            return;

        String offDeposit = govtDepositInput.getText().toString();
        String nonOffDepost = nonGovtDepositInput.getText().toString();
        // Sums the two deposits as integers through AppUtil.getIntValue, for example "1200" and
        // "300" give 1500, written back as the text "1500".
        int total = AppUtil.getIntValue(offDeposit) + AppUtil.getIntValue(nonOffDepost);
        totalDepositInput.setText(total + "");
    }

    private boolean validateForm() {

        if (!isValidAccountInput()) {
            // When the bank fields fail, the official section is opened if it is not visible so
            // that the animated error on the account input can be seen.
            if (!officialContainer.isShown()) {
                toggleSection(officialSectionLayout);
            }

            return false;
        }


        return true;
    }

    // true when no starting balances are saved for the account
    private boolean isAccountEmpty(Account account) {
        // An account counts as empty when it is null or when both its starting cash balance and
        // starting account balance are empty. A cash balance of "500" with an empty account
        // balance is therefore not empty.
        return ((account == null) || ((AppUtil.getValue(account.getNsbStartingCashBalance()).isEmpty() && ((AppUtil.getValue(account.getNsbStartingAccountBalance())).isEmpty()))));
    }

    private void openYear(int year) {
        boolean empty;
        // 2019 to 2024 map to their own fields; any other year, including 2025, checks
        // currentAccount.
        if (year == 2019) {
            empty = isAccountEmpty(account2019);

        } else if (year == 2020)
            empty = isAccountEmpty(account2020);
        else if (year == 2021)
            empty = isAccountEmpty(account2021);
        else if (year == 2022)
            empty = isAccountEmpty(account2022);
        else if (year == 2023)
            empty = isAccountEmpty(account2023);
        else if (year == 2024)
            empty = isAccountEmpty(account2024);
        else
            empty = isAccountEmpty(currentAccount);
        // In edit mode only years with saved data can be opened, and they go to the summary
        // screen. Outside edit mode, an empty year opens the input screen and a filled one opens
        // the summary.
        if (editMode) {
            if (empty) {

                SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                };

                AppUtil.showDialog(getActivity(), "", this.getString(R.string.no_data_is_saved_for_this_year_so_you_can_not_edit_it), this.getString(R.string.close_popup), cancelListener, "", null, SweetAlertDialog.WARNING_TYPE);

            } else {
                openNsbSummary(year);
            }
        } else {
            if (empty) {
                openNsbInput(year);
            } else {

                openNsbSummary(year);
            }
        }
    }

    /**
     * Order matters: the form is copied into currentAccount before buildRequestParams reads it,
     * and the progress dialog exists before the offline branch or the request callbacks write to
     * it.
     */
    private void postData() {

        //save form to account object
        saveFormToAccount();

        showProgress(getString(R.string.saving_data), getString(R.string.please_wait));

        String methodType = Constants.ACCOUNT_REQUEST_METHOD;
        String url = Constants.URL_SCHOOL_ACCOUNT;
        HashMap params = buildRequestParams();
        String tag = getString(R.string.nsb_data);

        // Offline, no request is sent; the open progress dialog turns into a warning with the
        // message.
        if (!Connectivity.isConnected(getContext())) {
            progressDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            progressDialog.setContentText("Connect to internet in order to create account");
        } else {
            sendRequest(url, params, methodType, tag);
        }
    }

    private void showConfirmDialog(String title) {

        // The post only starts after the user confirms, and the confirm dialog is dismissed first.
        SweetAlertDialog.OnSweetClickListener confirmListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();

                postData();
            }
        };

        SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();

            }
        };

        AppUtil.showDialog(getActivity(), title, this.getString(R.string.do_you_want_to_save_account), this.getString(R.string.yes), confirmListener, this.getString(R.string.no),
                cancelListener, SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    public void onSchoolChanged(boolean isSelected) {
        // Only a selection reloads the form, and it loads the 2025 record and the earlier years of
        // the school saved in preferences. A deselection leaves the form as it is.
        if (isSelected) {
            // The year is appended in quotes per lookup. With 37 stored under "schools", the 2024
            // lookup reads "school_idFk = 37 AND year ='2024'"; with nothing stored, 0 is used.
            String where_clause_account = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year =";
            currentAccount = DbHelper.getInstance().getAccount(where_clause_account + "'2025'");
            account2024 = DbHelper.getInstance().getAccount(where_clause_account + "'2024'");
            account2023 = DbHelper.getInstance().getAccount(where_clause_account + "'2023'");
            account2022 = DbHelper.getInstance().getAccount(where_clause_account + "'2022'");
            account2021 = DbHelper.getInstance().getAccount(where_clause_account + "'2021'");
            account2020 = DbHelper.getInstance().getAccount(where_clause_account + "'2020'");
            account2019 = DbHelper.getInstance().getAccount(where_clause_account + "'2019'");
            // A school with no 2025 record starts from an empty form, not the previous school's.
            if (currentAccount == null) {
                bankSpinner.setSelection(0);
                bankAccountInput.setText("");
                totalAmountInput.setText("");
                govtDepositInput.setText("");
                nonGovtDepositInput.setText("");
                expendedAmountInput.setText("");
                lastYearBalanceInput.setText("");
            }
            populateFields();
        }
    }

    /**
     * With the flag set, the text is treated as a field name inside a fixed prompt; without it,
     * the text is shown as it is.
     */
    private void showToast(String fieldName, boolean toShowOptionText) {
        if (toShowOptionText)
            Toast.makeText(getActivity(), "Please select option for " + fieldName, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getActivity(), fieldName, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProgress(String title, String message) {
        // Built with no cancel button and not cancelable, so the dialog closes only through
        // dismissProgressDialog or the error handling it is passed to.
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.showCancelButton(false);
        progressDialog.setTitleText(title);
        progressDialog.setContentText(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public boolean isBackHandled() {
        // Always returns false.
        return false;
    }

    @Override
    public void handleBackPress() {

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // After popping an entry, the fragment registers itself again as the host's school
            // change listener; this cast assumes the host is WatchlistActivity.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                Log.i("MainActivity", "popping backstack");
                fragmentManager.popBackStack();
                ((WatchlistActivity) getActivity()).setSchoolChangeListener(this);
            } else {
                Log.i("MainActivity", "nothing on backstack, calling super");

            }
        }
    }

    /**
     * The input screen gets only the year; the summary screen also gets the edit mode flag and the
     * school id from the arguments.
     */
    private void openNsbInput(int year) {
        Intent intent = new Intent(getActivity(), NsbInputActivity.class);
        intent.putExtra("key_nsb_selected_year", year);
        startActivity(intent);
    }

    private void openNsbSummary(int year) {
        Intent intent = new Intent(getActivity(), NsbSummaryActivity.class);
        intent.putExtra("key_nsb_selected_year", year);
        intent.putExtra(Constants.KEY_IS_EDIT_MODE, editMode);
        intent.putExtra(Constants.KEY_SCHOOL_ID, schoolId);
        startActivity(intent);
    }

    private void setLabelColor(int resourceId, int colorId) {
        HelveticaTextView label = rootView.findViewById(resourceId);
        // Uses Resources.getColor with just a color id, without a theme.
        label.setTextColor(getResources().getColor(colorId));
    }

    private void saveFormToAccount() {

        // A school with no saved 2025 record gets a fresh Account, so postData always has an
        // object to fill and send. It carries the school, its area and the year, which the request
        // and the local lookup in onResume need.
        if (currentAccount == null) {
            // The new record takes the argument school id when one is given, otherwise the
            // "schools" preference, and the district, tehsil and markaz ids from preferences, each
            // defaulting to 0.
            currentAccount = new Account();
            currentAccount.setSchool_idFK(schoolId.length() > 0 ? schoolId : "" + AppPreferences.getInt("schools", 0));
            currentAccount.setS_district_idFk("" + AppPreferences.getInt("districts", 0));
            currentAccount.setS_tehsil_idFk("" + AppPreferences.getInt("tehsils", 0));
            currentAccount.setS_markaz_idFk("" + AppPreferences.getInt("markazes", 0));
            currentAccount.setYear("2025");
        }

        // Recomputes the total first, so the total deposit read below always matches the two
        // deposit inputs.
        updateTotalDeposit();
        //bank name
        String accountTypeValue = (String) bankSpinner.getSelectedItem();

        currentAccount.setSa_sc_bank_name(accountTypeValue);

        currentAccount.setSa_sc_account_no(AppUtil.getValue(bankAccountInput));

        //values from text fields
        String totalAmountValue = AppUtil.getValue(totalAmountInput);
        String govtDepositAmountValue = AppUtil.getValue(govtDepositInput);
        String nonGovtDepositAmountValue = AppUtil.getValue(nonGovtDepositInput);
        String totalDepositValue = AppUtil.getValue(totalDepositInput);
        String expendedAmountValue = AppUtil.getValue(expendedAmountInput);
        String lastYearBalance = AppUtil.getValue(lastYearBalanceInput);

        currentAccount.setSa_sc_total_amount(totalAmountValue);
        currentAccount.setSa_sc_govt_deposit_amount(govtDepositAmountValue);
        currentAccount.setSa_sc_non_govt_deposit_amount(nonGovtDepositAmountValue);
        currentAccount.setSa_sc_deposit_amount(totalDepositValue);
        currentAccount.setSa_sc_expended_amount(expendedAmountValue);
        currentAccount.setSa_nsb_last_year_remaining_balance(lastYearBalance);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //register for school changes when hosted by WatchlistActivity
        if (context instanceof WatchlistActivity) {
            WatchlistActivity watchListActivity = (WatchlistActivity) context;
            if (watchListActivity != null)
                watchListActivity.setSchoolChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the submit button must be one of the two section headers,
        // since toggleSection only maps those two ids.
        if (v.getId() != R.id.submit_button) {
            toggleSection(v);
        } else {
            if (validateForm()) {
                showConfirmDialog(getString(R.string.save_account));
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are read on every view creation, while the view itself is built only once.
        Bundle args = getArguments();
        if (args != null) {
            editMode = args.getBoolean(Constants.KEY_IS_EDIT_MODE);
            schoolId = args.getString(Constants.KEY_SCHOOL_ID, "");
            schoolName = args.getString(Constants.KEY_SCHOOL_NAME);
        }

        // The inflated view is kept in rootView and returned again on later calls, so the views,
        // adapters and listeners are set up once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_school_bank_account, null);
            new ScalingUtil(this).scaleRootView(rootView);
            // initLabels must come before initFormViews, and the sections and arrows must exist
            // before onResume calls toggleSection.
            initLabels();
            initFormViews();
            initSectionLayouts();
            initArrowViews();
            submitButton.setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        String where_clause_account_2025, where_clause_account_2024, where_clause_account_2023, where_clause_account_2022, where_clause_account_2021, where_clause_account_2020, where_clause_account_2019;
        // The argument school id takes priority; the preference is used only when no id was
        // passed.
        if (schoolId.length() > 0) {
            where_clause_account_2025 = "school_idFk = " + schoolId + " AND year ='2025'";
            where_clause_account_2024 = "school_idFk = " + schoolId + " AND year ='2024'";
            where_clause_account_2023 = "school_idFk = " + schoolId + " AND year ='2023'";
            where_clause_account_2022 = "school_idFk = " + schoolId + " AND year ='2022'";
            where_clause_account_2021 = "school_idFk = " + schoolId + " AND year ='2021'";
            where_clause_account_2020 = "school_idFk = " + schoolId + " AND year ='2020'";
            where_clause_account_2019 = "school_idFk = " + schoolId + " AND year ='2019'";
        } else {
            where_clause_account_2025 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2025'";
            where_clause_account_2024 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2024'";
            where_clause_account_2023 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2023'";
            where_clause_account_2022 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2022'";
            where_clause_account_2021 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2021'";
            where_clause_account_2020 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2020'";
            where_clause_account_2019 = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND year ='2019'";

        }
        // Every resume reloads all seven records, so data saved by the year input and summary
        // screens is picked up on return.
        currentAccount = DbHelper.getInstance().getAccount(where_clause_account_2025);
        account2024 = DbHelper.getInstance().getAccount(where_clause_account_2024);
        account2023 = DbHelper.getInstance().getAccount(where_clause_account_2023);
        account2022 = DbHelper.getInstance().getAccount(where_clause_account_2022);
        account2021 = DbHelper.getInstance().getAccount(where_clause_account_2021);
        account2020 = DbHelper.getInstance().getAccount(where_clause_account_2020);
        account2019 = DbHelper.getInstance().getAccount(where_clause_account_2019);

        populateFields();
        // toggleSection flips the current state, so each resume shows the non-official section if
        // it was hidden and hides it if it was shown.
        toggleSection(rootView.findViewById(R.id.non_official_section_layout));
        // Resets the year spinner to its placeholder, which the year listener ignores.
        accountYearSpinner.setSelection(0);
    }

    protected void sendRequest(String url, final HashMap params, final String methodType, String tag) {
        if (Constants.isDebugMode()) {
            Log.e(getClass().getName(), "url= " + url);
            Log.e(getClass().getName(), "AppUtil.objectToString(params) = " + AppUtil.objectToString(params));

        }

        IResponseListener responseListener = new IResponseListener() {
            @Override
            public void onError(VolleyError error) {
                // No connection, an unknown host as the cause, or a timeout show a connection
                // warning in the progress dialog; any other error goes to handleError.
                if (error != null && error instanceof NoConnectionError ||
                        error != null && error.getCause() != null && error.getCause() instanceof UnknownHostException ||
                        error != null && error instanceof TimeoutError) {
                    progressDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);

                    progressDialog.setContentText("Error: " + getString(R.string.error_connecting_to_server));
                } else
                    handleError(params, error, false);

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "success" or "data" key, or a body that is not JSON, ends in the
                    // catch block or the error branches with "Error:Invalid response".
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("data")) {

                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            if (dataJsonObject.has("sa_id")) {
                                String saId = dataJsonObject.getString("sa_id");
                                // The server's id is stored on currentAccount before the local
                                // insert, so later requests from buildRequestParams include sa_id.
                                currentAccount.setSa_id(saId);
                                DbHelper.getInstance().insertAccount(currentAccount);
                                populateFields();
                                progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                                progressDialog.setContentText(jsonObject.getString("message"));

                                progressDialog.setConfirmText(getString(R.string.ok));

                                // The success dialog stays open until the user presses OK.
                                progressDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        dismissProgressDialog();

                                    }
                                });
                            } else {
                                progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

                                progressDialog.setContentText("Error:Invalid response");
                            }
                        } else {
                            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

                            progressDialog.setContentText("Error:Invalid response");
                        }


                    } else {
                        progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

                        progressDialog.setContentText(jsonObject.getString("message"));

                    }
                } catch (JSONException e) {
                    progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

                    progressDialog.setContentText("Error:Invalid response");
                }

            }
        };
        ApiClient.getInstance().sendRequest(params, url, responseListener);
    }

    protected void handleError(final HashMap params, VolleyError error, boolean fromCache) {

        // region error dialog click listener

        SweetAlertDialog.OnSweetClickListener confirmListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();

                if (error instanceof AuthFailureError) {
                    // Go to log in screen
                    AppUtil.logout(getActivity());
                    AppUtil.showLoginScreen(getActivity());
                }

            }


        };

        // endregion

        // process volley error response
        AppUtil.processErrorResponse(error, getActivity(), progressDialog, confirmListener, fromCache);
    }

    public void playAnimation(View view, int animationId) {
        Animation fabExitAnimation = AnimationUtils.loadAnimation(getActivity(), animationId);
        // The animation is reset and any running one on the view cleared before starting, so a
        // repeated toggle always plays the animation from its start.
        if (fabExitAnimation != null) {
            fabExitAnimation.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(fabExitAnimation);
            }
        }
    }

    public void toggleSection(View v) {
        LinearLayout container = null;
        ImageView arrow = null;

        // Only the two section header ids are mapped; any other view leaves container and arrow
        // null.
        if (v.getId() == R.id.official_section_layout) {
            container = officialContainer;
            arrow = officialArrow;
        } else if (v.getId() == R.id.non_official_section_layout) {
            container = nonOfficialContainer;
            arrow = nonOfficialArrow;
        }

        // isShown reports visibility on screen, so the new state is the opposite of what is
        // visible now, with the arrow image and animation direction matched to it.
        if (container.isShown()) {
            container.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_down_arrow);
            playAnimation(container, R.anim.slide_to_top);
        } else {
            container.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_up_arrow);
            playAnimation(container, R.anim.slide_from_bottom);
        }

    }
}
