package pk.gov.valletia.sis.views.aeos;

/**
 * Callbacks that the screens of the AEO summaries receive from their host activity.
 */
public final class SummaryStats {

    private SummaryStats() {
    }

    /**
     * A fragment that follows the school chosen in its host.
     */
    public interface SchoolChangeListener {
        /**
         * isSelected is true when a school has been chosen and false when the choice was cleared.
         */
        void onSchoolChanged(boolean isSelected);

        /**
         * True when the fragment consumes the back press itself.
         */
        boolean isBackHandled();

        /**
         * Called by the host on a back press.
         */
        void handleBackPress();
    }

    /**
     * A list of the summaries that the host asks to step back.
     */
    public interface SummaryStatsListener {
        void goBack();
    }
}
