package app.utils;

import java.util.Comparator;

import pk.gov.valletia.sis.models.StipendStudentQuarterAndLockInfoObject;

/**
 * Orders stipend students by name, ignoring case; a missing name sorts as empty.
 */
public class StudentNameComparator implements Comparator<StipendStudentQuarterAndLockInfoObject> {

    @Override
    public int compare(StipendStudentQuarterAndLockInfoObject first, StipendStudentQuarterAndLockInfoObject second) {
        String a = first.getStudent_name() == null ? "" : first.getStudent_name();
        String b = second.getStudent_name() == null ? "" : second.getStudent_name();
        return a.compareToIgnoreCase(b);
    }
}
