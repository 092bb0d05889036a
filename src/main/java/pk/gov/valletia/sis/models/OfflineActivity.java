package pk.gov.valletia.sis.models;

/**
 * A request saved while offline, to be sent later: its own key (id), the record it belongs to
 * (pk_id), its type (the api action) and its parameters as text.
 */
public class OfflineActivity {
    private int id;
    private int pk_id;
    private String type;
    private String params;
    private int school_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }
}
