package pk.gov.valletia.sis.models.vimeo;

import A3.c_2;

/**
 * Both fields are typed Object, so no particular value type is enforced, and callers must check a
 * value before casting it.
 */
public class Version {
    @c_2("current")
    private Object current;

    @c_2("available")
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
