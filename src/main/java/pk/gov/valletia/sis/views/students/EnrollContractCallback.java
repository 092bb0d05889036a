package pk.gov.valletia.sis.views.students;

/**
 * What a registration dialog asks of the screen that opened it.
 */
public interface EnrollContractCallback {

    /**
     * True when the screen holds the storage permissions needed to read a picture.
     */
    boolean hasStoragePermission();

    /**
     * True when the registration is sent without asking the user to confirm it first.
     */
    boolean shouldSkipConfirmation();
}
