package app.utils;

import java.util.Comparator;

import pk.gov.valletia.sis.models.StipendStudentQuarterAndLockInfoObject;

/**
 * Orders stipend students by section name, ignoring case; a missing section name sorts as empty.
 */
public class StudentSectionComparator implements Comparator<StipendStudentQuarterAndLockInfoObject> {

    @Override
    public int compare(StipendStudentQuarterAndLockInfoObject first, StipendStudentQuarterAndLockInfoObject second) {
        String a = first.getSection_name() == null ? "" : first.getSection_name();
        String b = second.getSection_name() == null ? "" : second.getSection_name();
        return a.compareToIgnoreCase(b);
    }
}
