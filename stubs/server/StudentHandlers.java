package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.SchoolData.copy;
import static server.SchoolData.map;
import static server.SchoolData.str;
import static server.SchoolServer.fail;
import static server.SchoolServer.ok;

/**
 * Student services of the server stand-in: the student list, enrolment and its checks, edits,
 * status changes (promote, demote, retain, pass out, drop out, delete), photos, transfer-in
 * requests, edit requests, PEC registration, stipends, results, attendance, the student reports
 * and the centre model register (Retrofit).
 */
final class StudentHandlers {

    /**
     * The keys that the app reads from every student (AppUtil.updateStudentObj), with the value
     * a student gets when it has none.
     */
    private static final String[][] STUDENT_DEFAULTS = {
            {"s_verification_reason", ""}, {"s_status", "1"}, {"s_urdu_name", ""}, {"s_fg_urdu_name", ""},
            {"sce_attendance", ""}, {"s_school_distance", ""}, {"s_dropped_out", "0"}, {"s_is_editable", "1"},
            {"s_is_deletable", "1"}, {"s_unique_id", ""}, {"s_created_at", "2020-01-01 00:00:00"}, {"s_created_by", "1"},
            {"s_updated_at", "2020-01-01 00:00:00"}, {"s_updated_by", "1"}, {"s_pec_status", ""}, {"s_is_briklin", "No"},
            {"s_is_special", "No"}, {"s_kpztp_no", ""}, {"s_benificiary_name", ""}, {"s_guardian_cnic", ""}, {"s_major", ""},
            {"s_medium", ""}, {"s_emergency_campaign", ""}, {"s_emergency_campaign_year", ""}, {"s_is_repeating", "0"},
            {"s_shift", "Morning"}, {"s_promote_date", ""}, {"s_picture_url", ""}, {"s_form_b", ""}, {"s_enrollment_number", ""},
            {"s_father_name", ""}, {"s_father_cnic", ""}, {"s_mother_cnic", ""}, {"s_mother_name", ""},
            {"s_student_guardian_cnic", ""}, {"s_student_guardian_name", ""}, {"s_does_wear_glasses", "0"},
            {"s_does_use_hearing_aid", "0"}, {"s_does_use_walking_aid", "0"}, {"s_seeing_difficulty", "No difficulty"},
            {"s_hearing_difficulty", "No difficulty"}, {"s_walking_difficulty", "No difficulty"}, {"s_readwrite_difficulty", "No difficulty"},
            {"s_remembering_difficulty", "No difficulty"}, {"s_concentrating_difficulty", "No difficulty"}, {"s_income_bracket", ""},
            {"s_covid_status", ""}, {"s_religion", ""}, {"s_deworming_status", ""}, {"show_deworm", "true"}, {"edit_deworm", "true"},
            {"s_general_physical_health", ""}, {"s_height_feet", ""}, {"s_height_inches", ""}, {"s_weight", ""},
            {"s_blood_pressure_up", ""}, {"s_blood_pressure_down", ""}, {"s_temperature", ""}, {"s_pulse_rate", ""},
            {"s_respiratory_rate", ""}, {"s_skin_marks", ""}, {"s_skin_marks_detail", ""}, {"s_drug_history", ""},
            {"s_drug_history_detail", ""}, {"s_bunking_routine", ""}, {"s_bunking_routine_detail", ""},
            {"s_interest_substance", ""}, {"s_interest_substance_detail", ""}, {"s_academic_decline", ""},
            {"s_academic_decline_detail", ""}, {"s_late_coming", ""}, {"s_late_coming_detail", ""}, {"s_sleep_wake_cycle", ""},
            {"s_sleep_wake_cycle_detail", ""}, {"show_centre_model_register", "false"}, {"b_form_edit", "true"},
            {"is_dob_editable", "true"}, {"dob_nadra_verified", "false"}, {"is_father_cnic_editable", "true"},
            {"is_father_guardian_cnic_editable", "true"}, {"is_father_guardian_relation_editable", "true"}, {"s_is_refugee", "0"},
            {"s_refugee_status", ""}, {"s_refugee_card_no", ""}, {"s_ece_completed", "0"}, {"s_is_insaf_student", "0"},
            {"s_is_nchd_feeder", "0"}, {"s_nationality", "Pakistani"}, {"s_form_b_foreign", ""}, {"s_father_cnic_foreign", ""},
            {"s_student_guardian_cnic_foreign", ""}, {"s_fg_relation", ""}, {"s_fg_contact_no", ""}, {"s_address", ""},
            {"s_dob", ""}, {"s_gender", ""}, {"s_school_enrollment_date", ""}, {"s_school_enrolled_class", ""},
            {"s_class_admission_date", ""}
    };

    /**
     * Posted enrolment fields stored under another key.
     */
    private static final Map<String, Object> RENAMED = map("s_name", "student_name");

    private static final List<String> NOT_STORED = Arrays.asList("s_id", "schools_id", "districts_id", "tehsils_id",
            "markazes_id", "u_session_id", "r_level", "school_id", "district_id", "tehsil_id", "markaz_id", "student_id",
            "s_explicit_overwrite");

    private final SchoolData data;

    private StudentHandlers(SchoolData data) {
        this.data = data;
    }

    static void register(Map<String, SchoolServer.Route> routes, SchoolData data) {
        StudentHandlers h = new StudentHandlers(data);
        routes.put("api/students", h::students);
        routes.put("api/promotion_students", h::students);
        routes.put("api/school_daily_data", h::dailyData);
        routes.put("api/enroll_student", h::enroll);
        routes.put("api/verify_student", h::verify);
        routes.put("api/update_student", h::update);
        routes.put("api/update_student_status", h::updateStatus);
        routes.put("api/delete_student_request", h::deleteRequest);
        routes.put("api/delete_student", r -> h.close(r, "deleted", "Student has been deleted"));
        routes.put("api/drop_out_student", r -> h.close(r, "dropped_out", "Student has been dropped out"));
        routes.put("api/pass_out_student", r -> h.close(r, "passed_out", "Student has been passed out"));
        routes.put("api/remove_incorrect_entry", r -> h.close(r, "incorrect", "Incorrect entry has been removed"));
        routes.put("api/confirm_correct_entry", h::confirmEntry);
        routes.put("api/promote_student", r -> h.move(r, true));
        routes.put("api/demote_student", r -> h.move(r, false));
        routes.put("api/retain_student", h::retain);
        routes.put("api/promote_students", h::promoteMany);
        routes.put("api/pass_out_students", h::passOutMany);
        routes.put("api/quick_data_edit", h::quickEdit);
        routes.put("api/upload_student_photo", h::uploadPhoto);
        routes.put("api/transfer_in_student", h::transferIn);
        routes.put("api/enroll_centre_student", h::enrollCentre);
        routes.put("api/transfer_in_requests", r -> h.transferRequests(r, "stl_to_school_idFk"));
        routes.put("api/transfer_out_requests", r -> h.transferRequests(r, "stl_from_school_idFk"));
        routes.put("api/resend_transfer_request", h::resendTransfer);
        routes.put("api/delete_transfer_request", h::deleteTransfer);
        routes.put("api/student_edit_requests", h::editRequests);
        routes.put("api/pec_registration", h::pecRegistration);
        routes.put("api/girls_stipend", h::stipendStudents);
        routes.put("api/stipend_students", h::stipendStudents);
        routes.put("api/lock_quarter", h::lockQuarter);
        routes.put("api/stipend_report", h::stipendReport);
        routes.put("api/student_result", h::studentResult);
        routes.put("api/save_student_result", h::saveResult);
        routes.put("api/revamp_attendance", h::revampAttendance);
        routes.put("api/class_report", h::classReport);
        routes.put("api/absent_students_pdf", r -> h.attendancePdf(r, "Absent"));
        routes.put("api/enrolled_students_pdf", r -> h.statusPdf(r, "Enrolled"));
        routes.put("api/rejected_students_pdf", r -> h.statusPdf(r, "Rejected"));
        routes.put("handle_students/central_model_register", h::centralModelRegister);
        routes.put("handle_students/central_model_status_update", h::centralModelStatus);
    }

    /**
     * A student as the app reads it: stored fields, the defaults for the rest, and the class,
     * section and area names and ids, with the moves its class allows.
     */
    Map<String, Object> studentOut(Map<String, Object> s) {
        Map<String, Object> row = copy(s);
        for (String[] d : STUDENT_DEFAULTS) {
            row.putIfAbsent(d[0], d[1]);
        }
        Map<String, Object> school = data.find("schools", "s_id", str(s, "s_school_idFk"));
        if (school != null) {
            row.put("s_district_idFk", str(school, "s_district_idFk"));
            row.put("s_tehsil_idFk", str(school, "s_tehsil_idFk"));
            row.put("s_markaz_idFk", str(school, "s_markaz_idFk"));
        }
        String classId = str(s, "s_class_idFk");
        row.put("c_name", data.className(classId));
        row.put("scs_name", data.sectionName(str(s, "s_section_idFk")));
        int index = classIndex(classId);
        int count = data.list("classes").size();
        row.put("is_promote_available", index >= 0 && index < count - 1 ? 1 : 0);
        row.put("is_demote_available", index > 0 ? 1 : 0);
        row.put("is_retain_available", index >= 0 ? 1 : 0);
        row.putIfAbsent("is_promote", false);
        row.putIfAbsent("is_demote", false);
        row.putIfAbsent("is_retain", false);
        return row;
    }

    private int classIndex(String classId) {
        List<Map<String, Object>> classes = data.list("classes");
        for (int i = 0; i < classes.size(); i++) {
            if (str(classes.get(i), "class_id").equals(classId)) {
                return i;
            }
        }
        return -1;
    }

    private Map<String, Object> requireStudent(SchoolServer.Req r) {
        return data.require("students", "s_id", r.requireNumber("s_id", "student_id", "user_id", "person_id"), "Student");
    }

    /**
     * The section must exist in the school and belong to the class.
     */
    private Map<String, Object> requireSection(String schoolId, String classId, String sectionId) {
        Map<String, Object> section = data.require("sections", "scs_id", sectionId, "Section");
        if (!str(section, "scs_school_idFk").equals(schoolId) || !str(section, "scs_class_idFk").equals(classId)) {
            throw new SchoolServer.ApiError(400, "Section " + sectionId + " is not a section of class " + classId + " in school " + schoolId);
        }
        return section;
    }

    private Object students(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String classId = r.first("class_id", "s_class_idFk");
        String sectionId = r.first("class_section_id", "s_section_idFk");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : data.where("students", "s_school_idFk", str(school, "s_id"))) {
            if ((classId.isEmpty() || str(s, "s_class_idFk").equals(classId))
                    && (sectionId.isEmpty() || str(s, "s_section_idFk").equals(sectionId))) {
                rows.add(studentOut(s));
            }
        }
        return ok("", rows);
    }

    private Object dailyData(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String date = isoDate(r.requireDate("date"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : data.where("attendance", "sa_date", date)) {
            Map<String, Object> s = data.find("students", "s_id", str(a, "sa_student_idFk"));
            if (s != null && str(s, "s_school_idFk").equals(str(school, "s_id"))) {
                Map<String, Object> row = copy(a);
                row.put("student_name", str(s, "student_name"));
                row.put("s_class_idFk", str(s, "s_class_idFk"));
                row.put("s_section_idFk", str(s, "s_section_idFk"));
                rows.add(row);
            }
        }
        return ok("", rows);
    }

    /**
     * Another student of the school with the same Form-B, or the same name with the same father
     * CNIC, is a duplicate.
     */
    private Map<String, Object> duplicateOf(String schoolId, String exceptId, String name, String formB, String fatherCnic) {
        for (Map<String, Object> s : data.where("students", "s_school_idFk", schoolId)) {
            if (str(s, "s_id").equals(exceptId) || str(s, "s_status").equals("0")) {
                continue;
            }
            if (!formB.isEmpty() && formB.equals(str(s, "s_form_b"))) {
                return s;
            }
            if (!fatherCnic.isEmpty() && fatherCnic.equals(str(s, "s_father_cnic")) && name.equalsIgnoreCase(str(s, "student_name"))) {
                return s;
            }
        }
        return null;
    }

    private void apply(Map<String, Object> student, SchoolServer.Req r) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            if (NOT_STORED.contains(key)) {
                continue;
            }
            if (RENAMED.containsKey(key)) {
                student.put((String) RENAMED.get(key), e.getValue());
            } else if (key.startsWith("s_")) {
                student.put(key, e.getValue());
            }
        }
        student.put("s_updated_at", SchoolServer.now());
    }

    private Object verify(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String name = r.require("s_name");
        requireSection(str(school, "s_id"), r.requireNumber("s_class_idFk"), r.requireNumber("s_section_idFk"));
        Map<String, Object> dup = duplicateOf(str(school, "s_id"), r.first("s_id"), name, r.get("s_form_b"), r.get("s_father_cnic"));
        if (dup != null && !r.get("s_explicit_overwrite").equals("1")) {
            return fail("A student with the same record already exists: " + str(dup, "student_name") + " (" + str(dup, "s_id") + ")");
        }
        return ok("Student information verified", true);
    }

    /**
     * A new student goes in as Pending; a duplicate is refused unless the app sends
     * s_explicit_overwrite "1".
     */
    private Object enroll(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String schoolId = str(school, "s_id");
        String name = r.require("s_name");
        requireSection(schoolId, r.requireNumber("s_class_idFk"), r.requireNumber("s_section_idFk"));
        r.requireDate("s_dob");
        r.require("s_gender");
        Map<String, Object> dup = duplicateOf(schoolId, "", name, r.get("s_form_b"), r.get("s_father_cnic"));
        if (dup != null && !r.get("s_explicit_overwrite").equals("1")) {
            return fail("A student with the same record already exists: " + str(dup, "student_name") + " (" + str(dup, "s_id") + ")");
        }
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("s_id", data.nextId("students", "s_id", 900000));
        apply(student, r);
        student.put("s_school_idFk", schoolId);
        student.put("s_verification_status", "Pending");
        student.put("s_status", "1");
        student.putIfAbsent("s_school_enrollment_date", SchoolServer.today());
        student.put("s_school_enrolled_class", r.get("s_class_idFk"));
        student.put("s_class_admission_date", SchoolServer.today());
        student.put("s_created_at", SchoolServer.now());
        data.list("students").add(student);
        return ok("Student has been enrolled successfully", studentOut(student));
    }

    private Object update(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        if (str(student, "s_status").equals("0")) {
            return fail("Student " + str(student, "s_id") + " is no longer on the school roll");
        }
        String schoolId = str(student, "s_school_idFk");
        String classId = r.first("s_class_idFk");
        String sectionId = r.first("s_section_idFk");
        if (!classId.isEmpty() || !sectionId.isEmpty()) {
            requireSection(schoolId, classId.isEmpty() ? str(student, "s_class_idFk") : classId,
                    sectionId.isEmpty() ? str(student, "s_section_idFk") : sectionId);
        }
        String name = r.params.containsKey("s_name") ? r.get("s_name") : str(student, "student_name");
        Map<String, Object> dup = duplicateOf(schoolId, str(student, "s_id"), name,
                r.params.containsKey("s_form_b") ? r.get("s_form_b") : str(student, "s_form_b"),
                r.params.containsKey("s_father_cnic") ? r.get("s_father_cnic") : str(student, "s_father_cnic"));
        if (dup != null && !r.get("s_explicit_overwrite").equals("1")) {
            return fail("A student with the same record already exists: " + str(dup, "student_name") + " (" + str(dup, "s_id") + ")");
        }
        apply(student, r);
        return ok("Student information has been updated", studentOut(student));
    }

    private Object updateStatus(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        String condition = r.get("condition");
        student.put("s_status_condition", condition);
        student.put("s_status_reason", r.get("reason"));
        student.put("s_updated_at", SchoolServer.now());
        return ok("Student status has been updated", studentOut(student));
    }

    /**
     * Takes a student off the roll: later student lists carry it with s_status "0", which the
     * app reads as removed.
     */
    private Object close(SchoolServer.Req r, String how, String message) {
        Map<String, Object> student = requireStudent(r);
        if (str(student, "s_status").equals("0")) {
            return fail("Student " + str(student, "s_id") + " is already off the school roll");
        }
        student.put("s_status", "0");
        student.put("s_close_type", how);
        student.put("s_close_reason", r.first("remarks", "reason"));
        if (how.equals("dropped_out")) {
            student.put("s_dropped_out", "1");
        }
        student.put("s_updated_at", SchoolServer.now());
        return ok(message, map("s_id", str(student, "s_id"), "s_status", "0"));
    }

    /**
     * A request, kept for approval, to take a student off the roll; the student stays listed
     * until it is deleted.
     */
    private Object deleteRequest(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        String reason = r.first("remarks", "reason");
        if (reason.isEmpty()) {
            throw new SchoolServer.ApiError(400, "Required parameter missing: remarks or reason");
        }
        for (Map<String, Object> request : data.where("delete_requests", "student_id", str(student, "s_id"))) {
            if (str(request, "status").equals("Pending")) {
                return fail("A delete request for this student is already pending");
            }
        }
        Map<String, Object> request = map("request_id", data.nextId("delete_requests", "request_id", 0),
                "student_id", str(student, "s_id"), "reason", reason, "status", "Pending", "created_at", SchoolServer.now());
        data.list("delete_requests").add(request);
        return ok("Delete request has been sent", copy(request));
    }

    private Object confirmEntry(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        student.put("s_verification_status", "Enrolled");
        student.put("s_verification_reason", "");
        return ok("Entry has been confirmed", studentOut(student));
    }

    private Object move(SchoolServer.Req r, boolean up) {
        Map<String, Object> student = requireStudent(r);
        String toClass = r.requireNumber("to_class_idFk");
        String toSection = r.requireNumber("to_section_idFk");
        int from = classIndex(str(student, "s_class_idFk"));
        int to = classIndex(toClass);
        if (to < 0 || (up ? to <= from : to >= from)) {
            return fail("Class " + toClass + " is not a " + (up ? "higher" : "lower") + " class for this student");
        }
        requireSection(str(student, "s_school_idFk"), toClass, toSection);
        student.put("s_class_idFk", toClass);
        student.put("s_section_idFk", toSection);
        student.put("s_promote_date", SchoolServer.today());
        student.put(up ? "is_promote" : "is_demote", true);
        return ok(up ? "Student has been promoted" : "Student has been demoted",
                map("s_id", str(student, "s_id"), "s_promote_date", SchoolServer.today(), "s_class_idFk", toClass, "s_section_idFk", toSection));
    }

    private Object retain(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        student.put("s_is_repeating", "1");
        student.put("is_retain", true);
        student.put("s_class_admission_date", SchoolServer.today());
        return ok("Student has been retained", map("s_id", str(student, "s_id"), "s_class_admission_date", SchoolServer.today()));
    }

    private List<Map<String, Object>> studentsOfSection(SchoolServer.Req r, String idsKey) {
        String fromClass = r.requireNumber("from_class_idFk");
        String fromSection = r.requireNumber("from_section_idFk");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String id : r.require(idsKey).split("[,\\s]+")) {
            if (id.isEmpty()) {
                continue;
            }
            Map<String, Object> s = data.require("students", "s_id", id, "Student");
            if (!str(s, "s_class_idFk").equals(fromClass) || !str(s, "s_section_idFk").equals(fromSection)) {
                throw new SchoolServer.ApiError(400, "Student " + id + " is not in class " + fromClass + " section " + fromSection);
            }
            chosen.add(s);
        }
        return chosen;
    }

    /**
     * Promotes the section's enrolled students, the ones the app lists for promotion, except the
     * ones named in s_id, whom the teacher did not mark.
     */
    private Object promoteMany(SchoolServer.Req r) {
        List<String> kept = Arrays.asList(r.get("s_id").split("[,\\s]+"));
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> s : data.where("students", "s_section_idFk", r.requireNumber("from_section_idFk"))) {
            if (str(s, "s_class_idFk").equals(r.requireNumber("from_class_idFk")) && !str(s, "s_status").equals("0")
                    && str(s, "s_verification_status").equals("Enrolled") && !kept.contains(str(s, "s_id"))) {
                chosen.add(s);
            }
        }
        String toClass = r.requireNumber("to_class_idFk");
        String toSection = r.requireNumber("to_section_idFk");
        if (!chosen.isEmpty()) {
            requireSection(str(chosen.get(0), "s_school_idFk"), toClass, toSection);
        }
        for (Map<String, Object> s : chosen) {
            s.put("s_class_idFk", toClass);
            s.put("s_section_idFk", toSection);
            s.put("s_promote_date", SchoolServer.today());
            s.put("is_promote", true);
        }
        return ok(chosen.size() + " students have been promoted", map("promoted", chosen.size()));
    }

    private Object passOutMany(SchoolServer.Req r) {
        List<Map<String, Object>> chosen = studentsOfSection(r, "passout_student_ids");
        for (Map<String, Object> s : chosen) {
            s.put("s_status", "0");
            s.put("s_close_type", "passed_out");
        }
        return ok(chosen.size() + " students have been passed out", map("passed_out", chosen.size()));
    }

    /**
     * "students" holds {"data": [{"s_id", "s_religion", "s_form_b", "s_covid_status",
     * "s_deworming_status"}]}; each named student gets the values sent.
     */
    private Object quickEdit(SchoolServer.Req r) {
        int updated = 0;
        for (Object item : r.jsonArray("students")) {
            Map<String, Object> change = (Map<String, Object>) item;
            Map<String, Object> s = data.require("students", "s_id", str(change, "s_id"), "Student");
            for (Map.Entry<String, Object> e : change.entrySet()) {
                if (!e.getKey().equals("s_id") && e.getKey().startsWith("s_")) {
                    s.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            updated++;
        }
        return ok(updated + " students have been updated", true);
    }

    private Object uploadPhoto(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        String ext = r.first("file_ext");
        boolean hasFile = !r.files.isEmpty() || !r.get("file_content").isEmpty();
        if (!hasFile) {
            throw new SchoolServer.ApiError(400, "Required parameter missing: file_content");
        }
        String path = "uploads/students/" + str(student, "s_id") + "." + (ext.isEmpty() ? "jpg" : ext);
        student.put("s_picture_url", path);
        data.list("photos").add(map("s_id", str(student, "s_id"), "path", path,
                "size", r.files.isEmpty() ? r.get("file_content").length() : r.files.values().iterator().next().bytes.length));
        return ok("Photo has been uploaded", map("suf_file_path", path));
    }

    /**
     * A request to move a student of another school into this one: it waits as Pending until
     * the receiving school enrols it.
     */
    private Object transferIn(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        Map<String, Object> student = requireStudent(r);
        String classId = r.requireNumber("class_id");
        String sectionId = r.requireNumber("section_id");
        requireSection(str(school, "s_id"), classId, sectionId);
        if (str(student, "s_school_idFk").equals(str(school, "s_id"))) {
            return fail("Student is already in this school");
        }
        for (Map<String, Object> open : data.where("transfer_requests", "stl_student_idFk", str(student, "s_id"))) {
            if (str(open, "stl_status").equals("Pending")) {
                return fail("A transfer request for this student is already pending (" + str(open, "stl_id") + ")");
            }
        }
        Map<String, Object> request = map("stl_id", data.nextId("transfer_requests", "stl_id", 4000),
                "stl_student_idFk", str(student, "s_id"), "stl_from_school_idFk", str(student, "s_school_idFk"),
                "stl_to_school_idFk", str(school, "s_id"), "stl_class_idFk", classId, "stl_section_idFk", sectionId,
                "stl_status", "Pending", "stl_transfer_in_date", r.first("stl_transfer_in_date").isEmpty() ? SchoolServer.today() : r.get("stl_transfer_in_date"),
                "remarks", r.get("remarks"));
        data.list("transfer_requests").add(request);
        return ok("Transfer request has been sent", map("stl_id", str(request, "stl_id")));
    }

    /**
     * Enrols a student: with a pending transfer-in request (stl_id) the student moves into the
     * receiving school and the request is accepted; without one the student is enrolled where
     * it is.
     */
    private Object enrollCentre(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        String stlId = r.first("stl_id");
        if (!stlId.isEmpty()) {
            Map<String, Object> request = data.require("transfer_requests", "stl_id", stlId, "Transfer request");
            if (!str(request, "stl_student_idFk").equals(str(student, "s_id"))) {
                throw new SchoolServer.ApiError(400, "Transfer request " + stlId + " is for another student");
            }
            if (!str(request, "stl_status").equals("Pending")) {
                return fail("Transfer request is " + str(request, "stl_status"));
            }
            student.put("s_school_idFk", str(request, "stl_to_school_idFk"));
            student.put("s_class_idFk", str(request, "stl_class_idFk"));
            student.put("s_section_idFk", str(request, "stl_section_idFk"));
            student.put("s_class_admission_date", SchoolServer.today());
            request.put("stl_status", "Accepted");
        } else if (str(student, "s_verification_status").equals("Enrolled") && !str(student, "s_status").equals("0")) {
            return fail("Student is already enrolled");
        }
        student.put("s_status", "1");
        student.put("s_verification_status", "Enrolled");
        return ok("Student has been enrolled in the school", studentOut(student));
    }

    private Object transferRequests(SchoolServer.Req r, String schoolKey) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> request : data.where("transfer_requests", schoolKey, str(school, "s_id"))) {
            Map<String, Object> s = data.find("students", "s_id", str(request, "stl_student_idFk"));
            Map<String, Object> row = s == null ? new LinkedHashMap<>() : studentOut(s);
            row.putAll(request);
            Map<String, Object> other = data.find("schools", "s_id", str(request, "stl_to_school_idFk"));
            row.put("request_status", str(request, "stl_status"));
            row.put("request_school_id", str(other, "s_id"));
            row.put("request_district_id", str(other, "s_district_idFk"));
            row.put("request_tehsil_id", str(other, "s_tehsil_idFk"));
            row.put("request_markaz_id", str(other, "s_markaz_idFk"));
            rows.add(row);
        }
        return ok("", rows);
    }

    private Object resendTransfer(SchoolServer.Req r) {
        Map<String, Object> request = data.require("transfer_requests", "stl_id", r.requireNumber("stl_id"), "Transfer request");
        String personId = r.first("person_id");
        if (!personId.isEmpty() && !personId.equals(str(request, "stl_student_idFk"))) {
            throw new SchoolServer.ApiError(400, "Transfer request " + str(request, "stl_id") + " is for another student");
        }
        request.put("stl_status", "Pending");
        request.put("stl_resent_at", SchoolServer.now());
        return ok("Transfer request has been sent again", copy(request));
    }

    private Object deleteTransfer(SchoolServer.Req r) {
        Map<String, Object> request = data.require("transfer_requests", "stl_id", r.requireNumber("stl_id"), "Transfer request");
        if (!str(request, "stl_status").equals("Pending")) {
            return fail("Only a pending transfer request can be deleted");
        }
        data.list("transfer_requests").remove(request);
        return ok("Transfer request has been deleted", map("stl_id", str(request, "stl_id")));
    }

    private Object editRequests(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> request : data.where("edit_requests", "school_id_fk", str(school, "s_id"))) {
            rows.add(copy(request));
        }
        return ok("", rows);
    }

    private Object pecRegistration(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> reg : data.where("pec_registrations", "pr_school_idFk", str(school, "s_id"))) {
            Map<String, Object> row = copy(reg);
            Map<String, Object> s = data.find("students", "s_id", str(reg, "pr_student_idFk"));
            row.put("student_name", s == null ? "" : str(s, "student_name"));
            row.put("c_name", data.className(str(reg, "pr_class_idFk")));
            rows.add(row);
        }
        return ok("", rows);
    }

    /**
     * The stipend quarters of the school's students with each quarter's lock.
     */
    private Object stipendStudents(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : data.where("stipend_quarters", "s_school_idFk", str(school, "s_id"))) {
            Map<String, Object> s = data.find("students", "s_id", str(q, "s_student_idFk"));
            if (s == null || str(s, "s_status").equals("0")) {
                continue;
            }
            rows.add(map("s_id", str(s, "s_id"), "s_year", Long.parseLong(str(q, "s_year")),
                    "s_start_month", Long.parseLong(str(q, "s_start_month")), "s_end_month", Long.parseLong(str(q, "s_end_month")),
                    "s_is_locked", Long.parseLong(str(q, "s_is_locked")), "student_name", str(s, "student_name"),
                    "section_name", data.className(str(s, "s_class_idFk")) + " " + data.sectionName(str(s, "s_section_idFk"))));
        }
        return ok("", rows);
    }

    private List<Map<String, Object>> quarter(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String start = r.requireNumber("start_month");
        String end = r.requireNumber("end_month");
        String year = r.requireNumber("year");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> q : data.where("stipend_quarters", "s_school_idFk", str(school, "s_id"))) {
            if (str(q, "s_start_month").equals(start) && str(q, "s_end_month").equals(end) && str(q, "s_year").equals(year)) {
                rows.add(q);
            }
        }
        if (rows.isEmpty()) {
            throw new SchoolServer.ApiError(404, "No stipend quarter " + start + "-" + end + "/" + year);
        }
        return rows;
    }

    private Object lockQuarter(SchoolServer.Req r) {
        List<Map<String, Object>> rows = quarter(r);
        for (Map<String, Object> q : rows) {
            if (str(q, "s_is_locked").equals("1")) {
                return fail("This quarter is already locked");
            }
        }
        for (Map<String, Object> q : rows) {
            q.put("s_is_locked", "1");
        }
        return ok("Quarter has been locked", map("s_is_locked", 1, "students", rows.size()));
    }

    private Object stipendReport(SchoolServer.Req r) {
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> q : quarter(r)) {
            Map<String, Object> s = data.find("students", "s_id", str(q, "s_student_idFk"));
            lines.add((s == null ? str(q, "s_student_idFk") : str(s, "student_name")) + " - "
                    + (str(q, "s_is_locked").equals("1") ? "locked" : "open"));
        }
        return ok("Report generated", SchoolServer.pdfBase64("Stipend quarter " + r.get("start_month") + "-" + r.get("end_month") + "/" + r.get("year"), lines));
    }

    private Object studentResult(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        String year = r.requireNumber("year");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> result : data.where("results", "src_student_idFk", str(student, "s_id"))) {
            if (str(result, "src_year").equals(year)) {
                rows.add(copy(result));
            }
        }
        return ok(rows.isEmpty() ? "No result saved for " + year : "", rows);
    }

    /**
     * Keeps every "src_*" mark sent for the student's year, adding the year's record if there
     * is none.
     */
    private Object saveResult(SchoolServer.Req r) {
        Map<String, Object> student = requireStudent(r);
        String year = r.requireNumber("year", "src_year");
        Map<String, Object> result = null;
        for (Map<String, Object> row : data.where("results", "src_student_idFk", str(student, "s_id"))) {
            if (str(row, "src_year").equals(year)) {
                result = row;
            }
        }
        if (result == null) {
            result = map("src_id", data.nextId("results", "src_id", 0), "src_student_idFk", str(student, "s_id"), "src_year", year,
                    "src_school_idFk", str(student, "s_school_idFk"), "src_class_idFk", str(student, "s_class_idFk"),
                    "src_section_idFk", str(student, "s_section_idFk"), "src_created_at", SchoolServer.now());
            data.list("results").add(result);
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("src_term_")) {
                if (key.endsWith("_obtained") && !e.getValue().isEmpty() && !e.getValue().matches("\\d+(\\.\\d+)?")) {
                    throw new SchoolServer.ApiError(400, "Parameter " + key + " must be a number: " + e.getValue());
                }
                result.put(key, e.getValue());
            }
        }
        result.put("src_updated_at", SchoolServer.now());
        return ok("Result has been saved", copy(result));
    }

    /**
     * The app sends dates as dd-MM-yyyy; the data keeps yyyy-MM-dd.
     */
    private static String isoDate(String date) {
        return date.matches("\\d{2}-\\d{2}-\\d{4}") ? date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) : date;
    }

    /**
     * The marked attendance of the area's students on the date, one row per student.
     */
    private Object revampAttendance(SchoolServer.Req r) {
        String date = r.requireDate("attendance_date");
        String iso = isoDate(date);
        List<String> ids = SchoolData.ids(data.schoolsInArea(r));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : data.where("attendance", "sa_date", iso)) {
            Map<String, Object> s = data.find("students", "s_id", str(a, "sa_student_idFk"));
            if (s == null || !ids.contains(str(s, "s_school_idFk")) || str(s, "s_status").equals("0")) {
                continue;
            }
            rows.add(map("student_id", str(s, "s_id"), "student_name", str(s, "student_name"),
                    "student_class_id", str(s, "s_class_idFk"), "student_class_name", data.className(str(s, "s_class_idFk")),
                    "student_section_id", str(s, "s_section_idFk"), "student_section_name", data.sectionName(str(s, "s_section_idFk")),
                    "attendance_status", str(a, "sa_status"), "attendance_date", date));
        }
        return ok(rows.isEmpty() ? "No attendance marked on " + date : "", rows);
    }

    private Object classReport(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String classId = r.requireNumber("class_id");
        String sectionId = r.first("class_section_id");
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> s : data.where("students", "s_school_idFk", str(school, "s_id"))) {
            if (str(s, "s_class_idFk").equals(classId) && (sectionId.isEmpty() || str(s, "s_section_idFk").equals(sectionId))
                    && !str(s, "s_status").equals("0")) {
                lines.add(str(s, "s_enrollment_number") + "  " + str(s, "student_name") + "  " + str(s, "s_verification_status"));
            }
        }
        return ok("Report generated", SchoolServer.pdfBase64(str(school, "s_name") + " - " + data.className(classId), lines));
    }

    /**
     * The app names no day with this request (AttendanceSummaryFragment sends only the area and
     * session), so the list is of today.
     */
    private Object attendancePdf(SchoolServer.Req r, String status) {
        String date = SchoolServer.today();
        List<String> ids = SchoolData.ids(data.schoolsInArea(r));
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> a : data.where("attendance", "sa_date", date)) {
            Map<String, Object> s = data.find("students", "s_id", str(a, "sa_student_idFk"));
            if (s != null && ids.contains(str(s, "s_school_idFk")) && str(a, "sa_status").equals(status)) {
                lines.add(str(s, "student_name") + "  " + data.className(str(s, "s_class_idFk")));
            }
        }
        return ok("Report generated", SchoolServer.pdfBase64(status + " students on " + date, lines));
    }

    private Object statusPdf(SchoolServer.Req r, String status) {
        List<String> ids = SchoolData.ids(data.schoolsInArea(r));
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> s : data.list("students")) {
            if (ids.contains(str(s, "s_school_idFk")) && str(s, "s_verification_status").equals(status) && !str(s, "s_status").equals("0")) {
                lines.add(str(s, "student_name") + "  " + data.className(str(s, "s_class_idFk")));
            }
        }
        return ok("Report generated", SchoolServer.pdfBase64(status + " students", lines));
    }

    /**
     * Registers a student with a teacher for the centre model test; the answer is
     * RegisterCMSTResponseModel ({"message"}).
     */
    private Object centralModelRegister(SchoolServer.Req r) {
        r.require("us_session_id");
        Map<String, Object> student = data.require("students", "s_id", r.requireNumber("student_id"), "Student");
        Map<String, Object> teacher = data.require("teachers", "st_id", r.requireNumber("teacher_id"), "Teacher");
        String type = r.require("type");
        SchoolServer.Upload picture = r.files.get("picture");
        Map<String, Object> row = map("cmsr_id", data.nextId("central_model_registrations", "cmsr_id", 0),
                "student_id", str(student, "s_id"), "teacher_id", str(teacher, "st_id"), "cmsr_type", type, "cmsr_status", "Registered",
                "picture_path", picture == null ? "" : "uploads/cmst/" + picture.fileName);
        data.list("central_model_registrations").add(row);
        Map<String, Object> out = ok("Student has been registered", row);
        return out;
    }

    private Object centralModelStatus(SchoolServer.Req r) {
        r.require("us_session_id");
        Map<String, Object> row = data.require("central_model_registrations", "cmsr_id", r.requireNumber("cmsr_id"), "Registration");
        if (!str(row, "student_id").equals(r.get("student_id")) || !str(row, "teacher_id").equals(r.get("teacher_id"))) {
            throw new SchoolServer.ApiError(400, "Registration " + str(row, "cmsr_id") + " is for another student or teacher");
        }
        row.put("cmsr_status", "Verified");
        return ok("Registration has been verified", row);
    }
}
