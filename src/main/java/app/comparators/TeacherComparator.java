package app.comparators;

import java.util.Comparator;

import pk.gov.valletia.sis.models.TeachersBySelectedSchoolSubObject;

/**
 * Orders teachers by name, ignoring case; a missing name sorts as empty.
 */
public class TeacherComparator implements Comparator<TeachersBySelectedSchoolSubObject> {

    @Override
    public int compare(TeachersBySelectedSchoolSubObject first, TeachersBySelectedSchoolSubObject second) {
        String a = first.getSt_name() == null ? "" : first.getSt_name();
        String b = second.getSt_name() == null ? "" : second.getSt_name();
        return a.compareToIgnoreCase(b);
    }
}
