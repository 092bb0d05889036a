package pk.gov.valletia.sis.models;

/**
 * A tile of the summary grid.
 */
public class GridItem {
    private String title;

    public GridItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
