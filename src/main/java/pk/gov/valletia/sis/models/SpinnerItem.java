package pk.gov.valletia.sis.models;

/**
 * One entry of a spinner: the id sent to the server and the name shown.
 */
public class SpinnerItem {
    private String item_id;
    private String item_name;
    private String fk_id;

    public SpinnerItem() {
    }

    public SpinnerItem(String item_id, String item_name) {
        this.item_id = item_id;
        this.item_name = item_name;
    }

    /**
     * A plain ArrayAdapter and getSelectedItem().toString() show the name.
     */
    @Override
    public String toString() {
        return item_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getFk_id() {
        return fk_id;
    }

    public void setFk_id(String fk_id) {
        this.fk_id = fk_id;
    }
}
