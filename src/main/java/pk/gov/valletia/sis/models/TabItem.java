package pk.gov.valletia.sis.models;

import pk.gov.valletia.sis.helpers.Constants;

/**
 * A tab of the summary screen and the list it opens.
 */
public class TabItem {
    private String title;
    private Constants.ListStyle screenType;

    public TabItem(String title, Constants.ListStyle screenType) {
        this.title = title;
        this.screenType = screenType;
    }

    public String getTitle() {
        return title;
    }

    public Constants.ListStyle getScreenType() {
        return screenType;
    }
}
