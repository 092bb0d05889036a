/*
 * Gson model for a JSON object with "current" and "available" keys, both kept as untyped Object
 * values, so nested JSON arrives as Gson's generic maps, lists, strings or numbers.
 */
package pk.gov.valletia.sis.models.vimeo;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("current")
    private Object current;

    @SerializedName("available")
    private Object available;

    public Object getCurrent() {
        return current;
    }

    public void setCurrent(Object current) {
        this.current = current;
    }

    public Object getAvailable() {
        return available;
    }

    public void setAvailable(Object available) {
        this.available = available;
    }
}
