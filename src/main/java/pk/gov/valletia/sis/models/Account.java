/*
 * Plain data holder for a school's yearly account figures. It carries two bank accounts, each with
 * a bank name, an account number and a set of amounts, plus starting and current cash and account
 * balances. Every amount, date and id is text, and every accessor only reads or writes one field.
 * No total, balance or date is computed or checked here, so callers that add or compare amounts
 * must parse them and decide what a blank or null value means.
 */
package pk.gov.valletia.sis.models;

/**
 * The school's bank accounts (school council and NSB) for one year.
 */
public class Account extends CommonInfo {
    /**
     * The sa_sc_ fields make up one account's figures. Kept as text, they stay exactly as set,
     * such as "1500.50", with no rounding.
     */
    private String sa_sc_total_amount;
    private String sa_sc_deposit_amount;
    /**
     * The govt and non-govt deposits are stored apart from sa_sc_deposit_amount. Nothing here
     * checks that, say, 300 and 200 add up to a deposit of 500.
     */
    private String sa_sc_govt_deposit_amount;
    private String sa_sc_non_govt_deposit_amount;
    /**
     * Nothing stops the expended amount exceeding the total: 900 spent against a total of 500 is
     * stored as given.
     */
    private String sa_sc_expended_amount;
    /**
     * These four balances use camelCase names, while most other fields carry the sa_ prefix. Code
     * that maps fields by name must use each exact spelling.
     */
    private String nsbStartingCashBalance;
    private String nsbStartingAccountBalance;
    private String nsbCurrentCashBalance;
    private String nsbCurrentAccountBalance;
    /**
     * Held as its own field; it is not derived here from sa_nsb_total_amount_previous_year or from
     * any expended amount.
     */
    private String sa_nsb_last_year_remaining_balance;
    private String sa_sc_bank_name;
    /**
     * Account numbers are text, so leading zeros, as in "0012345", survive where an integer field
     * would drop them.
     */
    private String sa_sc_account_no;
    private String sa_nsb_bank_name;
    private String sa_nsb_account_no;
    /**
     * Current-year and previous-year totals are separate fields. Nothing here links either one to
     * the year field.
     */
    private String sa_nsb_total_amount_current_year;
    private String sa_nsb_received_amount;
    private String sa_nsb_total_amount_previous_year;
    private String sa_nsb_expended_amount;
    /**
     * The entitlement, received and expended amounts are independent; no remaining balance is
     * worked out from them here.
     */
    private String sa_nsb_entitlement_amount;
    /**
     * The date is text in whatever format it was set. Comparing two such dates as text orders them
     * correctly only for formats like yyyy-MM-dd.
     */
    private String nsbStartingDate;
    private String sa_id;
    /**
     * The year is text too. Comparing years as strings orders them correctly only when they have
     * the same number of digits, since "10" sorts before "9".
     */
    private String year;

    /**
     * Returns the text as set, possibly null. No default is filled in by any getter here.
     */
    public String getSa_sc_total_amount() {
        return sa_sc_total_amount;
    }

    public void setSa_sc_total_amount(String sa_sc_total_amount) {
        this.sa_sc_total_amount = sa_sc_total_amount;
    }

    public String getSa_sc_deposit_amount() {
        return sa_sc_deposit_amount;
    }

    public void setSa_sc_deposit_amount(String sa_sc_deposit_amount) {
        this.sa_sc_deposit_amount = sa_sc_deposit_amount;
    }

    public String getSa_sc_govt_deposit_amount() {
        return sa_sc_govt_deposit_amount;
    }

    public void setSa_sc_govt_deposit_amount(String sa_sc_govt_deposit_amount) {
        this.sa_sc_govt_deposit_amount = sa_sc_govt_deposit_amount;
    }

    public String getSa_sc_non_govt_deposit_amount() {
        return sa_sc_non_govt_deposit_amount;
    }

    public void setSa_sc_non_govt_deposit_amount(String sa_sc_non_govt_deposit_amount) {
        this.sa_sc_non_govt_deposit_amount = sa_sc_non_govt_deposit_amount;
    }

    public String getSa_sc_expended_amount() {
        return sa_sc_expended_amount;
    }

    public void setSa_sc_expended_amount(String sa_sc_expended_amount) {
        this.sa_sc_expended_amount = sa_sc_expended_amount;
    }

    public String getNsbStartingCashBalance() {
        return nsbStartingCashBalance;
    }

    public void setNsbStartingCashBalance(String nsbStartingCashBalance) {
        this.nsbStartingCashBalance = nsbStartingCashBalance;
    }

    public String getNsbStartingAccountBalance() {
        return nsbStartingAccountBalance;
    }

    public void setNsbStartingAccountBalance(String nsbStartingAccountBalance) {
        this.nsbStartingAccountBalance = nsbStartingAccountBalance;
    }

    public String getNsbCurrentCashBalance() {
        return nsbCurrentCashBalance;
    }

    public void setNsbCurrentCashBalance(String nsbCurrentCashBalance) {
        this.nsbCurrentCashBalance = nsbCurrentCashBalance;
    }

    public String getNsbCurrentAccountBalance() {
        return nsbCurrentAccountBalance;
    }

    public void setNsbCurrentAccountBalance(String nsbCurrentAccountBalance) {
        this.nsbCurrentAccountBalance = nsbCurrentAccountBalance;
    }

    public String getSa_nsb_last_year_remaining_balance() {
        return sa_nsb_last_year_remaining_balance;
    }

    public void setSa_nsb_last_year_remaining_balance(String sa_nsb_last_year_remaining_balance) {
        this.sa_nsb_last_year_remaining_balance = sa_nsb_last_year_remaining_balance;
    }

    public String getSa_sc_bank_name() {
        return sa_sc_bank_name;
    }

    public void setSa_sc_bank_name(String sa_sc_bank_name) {
        this.sa_sc_bank_name = sa_sc_bank_name;
    }

    public String getSa_sc_account_no() {
        return sa_sc_account_no;
    }

    public void setSa_sc_account_no(String sa_sc_account_no) {
        this.sa_sc_account_no = sa_sc_account_no;
    }

    public String getSa_nsb_bank_name() {
        return sa_nsb_bank_name;
    }

    public void setSa_nsb_bank_name(String sa_nsb_bank_name) {
        this.sa_nsb_bank_name = sa_nsb_bank_name;
    }

    public String getSa_nsb_account_no() {
        return sa_nsb_account_no;
    }

    public void setSa_nsb_account_no(String sa_nsb_account_no) {
        this.sa_nsb_account_no = sa_nsb_account_no;
    }

    public String getSa_nsb_total_amount_current_year() {
        return sa_nsb_total_amount_current_year;
    }

    public void setSa_nsb_total_amount_current_year(String sa_nsb_total_amount_current_year) {
        this.sa_nsb_total_amount_current_year = sa_nsb_total_amount_current_year;
    }

    public String getSa_nsb_received_amount() {
        return sa_nsb_received_amount;
    }

    public void setSa_nsb_received_amount(String sa_nsb_received_amount) {
        this.sa_nsb_received_amount = sa_nsb_received_amount;
    }

    public String getSa_nsb_total_amount_previous_year() {
        return sa_nsb_total_amount_previous_year;
    }

    public void setSa_nsb_total_amount_previous_year(String sa_nsb_total_amount_previous_year) {
        this.sa_nsb_total_amount_previous_year = sa_nsb_total_amount_previous_year;
    }

    public String getSa_nsb_expended_amount() {
        return sa_nsb_expended_amount;
    }

    public void setSa_nsb_expended_amount(String sa_nsb_expended_amount) {
        this.sa_nsb_expended_amount = sa_nsb_expended_amount;
    }

    public String getSa_nsb_entitlement_amount() {
        return sa_nsb_entitlement_amount;
    }

    public void setSa_nsb_entitlement_amount(String sa_nsb_entitlement_amount) {
        this.sa_nsb_entitlement_amount = sa_nsb_entitlement_amount;
    }

    public String getNsbStartingDate() {
        return nsbStartingDate;
    }

    public void setNsbStartingDate(String nsbStartingDate) {
        this.nsbStartingDate = nsbStartingDate;
    }

    public String getSa_id() {
        return sa_id;
    }

    public void setSa_id(String sa_id) {
        this.sa_id = sa_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
