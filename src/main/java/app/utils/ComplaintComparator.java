/*
 * Sorts complaints by complaint number. compare trims each number and reads it as a long through
 * toNumber, and whether each side parsed decides which of its three cases applies.
 */
package app.utils;

import java.util.Comparator;

import pk.gov.valletia.sis.models.ComplaintModel;

/**
 * Orders complaints by complaint number, lowest first. Numbers that are not numeric come after the
 * numeric ones, in text order.
 */
public class ComplaintComparator implements Comparator<ComplaintModel> {

    @Override
    public int compare(ComplaintModel first, ComplaintModel second) {
        String a = first.getComplaint_no() == null ? "" : first.getComplaint_no().trim();
        String b = second.getComplaint_no() == null ? "" : second.getComplaint_no().trim();
        // Example: "9" and "10" both parse, so 9 comes first, where text order alone would put
        // "10" first.
        Long numberA = toNumber(a);
        Long numberB = toNumber(b);
        if (numberA != null && numberB != null) {
            return Long.compare(numberA, numberB);
        }
        if (numberA != null) {
            return -1;
        }
        if (numberB != null) {
            return 1;
        }
        return a.compareToIgnoreCase(b);
    }

    /**
     * Returns null for empty text, for a missing number and for digits too large for a long, so
     * all of these sort with the text entries.
     */
    private static Long toNumber(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
