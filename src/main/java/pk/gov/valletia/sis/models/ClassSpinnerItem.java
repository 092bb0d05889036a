/*
 * Adds a class id, a class name and a section id to a SpinnerItem. Each is text with a plain
 * getter and setter, and nothing is checked or derived.
 */
package pk.gov.valletia.sis.models;

/**
 * A class section in a class spinner; the section name is the item name.
 */
public class ClassSpinnerItem extends SpinnerItem {
    private String class_id;
    private String class_name;
    /**
     * Held apart from class_id; setting one doesn't change the other.
     */
    private String class_section_id;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_section_id() {
        return class_section_id;
    }

    public void setClass_section_id(String class_section_id) {
        this.class_section_id = class_section_id;
    }
}
