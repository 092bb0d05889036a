package pk.gov.valletia.sis.hrintegration.utile;

public class Globals {

    /**
     * When the last accepted click happened, from SystemClock.elapsedRealtime().
     */
    public static long lastClickTime = 0;

    /**
     * Set after a leave request is accepted, so the screen listing the requests reloads.
     */
    public static boolean refreshRequired = false;
}
