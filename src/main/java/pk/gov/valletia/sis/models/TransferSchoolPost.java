/*
 * Holds one vacant post of a school: its item id and name and the number of teachers needed. The
 * count is a String, so a value like "3" must be parsed before comparing or adding. Being
 * Serializable lets it travel inside TransferSchoolModel.
 */
package pk.gov.valletia.sis.models;

import java.io.Serializable;

/**
 * A vacant post of a school and how many teachers it needs.
 */
public class TransferSchoolPost implements Serializable {
    private String item_id;
    private String item_name;
    private String requiredTeachersCount;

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

    public String getRequiredTeachersCount() {
        return requiredTeachersCount;
    }

    public void setRequiredTeachersCount(String requiredTeachersCount) {
        this.requiredTeachersCount = requiredTeachersCount;
    }
}
