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
 * Staff services of the server stand-in: teachers and support staff, adding and editing
 * teachers, leadership and transfer logs, Insaf (IASP) teachers, complaints, concerns, mutual
 * transfer intents, transfer willingness and the HR leave services.
 */
final class StaffHandlers {

    /**
     * The keys that the app reads from every teacher (AppUtil.updateTeacherObj), with the value a
     * teacher gets when it has none.
     */
    private static final String[][] TEACHER_DEFAULTS = {
            {"st_gender", ""}, {"st_is_head", "No"}, {"st_subject_idFk", ""}, {"st_grade_idFk", ""}, {"st_designation_idFk", ""},
            {"st_designation", ""}, {"st_type_idFk", ""}, {"st_date_of_joining_in_service", ""},
            {"st_date_of_posting_in_current_school", ""}, {"st_personal_no", ""}, {"st_residential_address", ""},
            {"st_email_address", ""}, {"st_contact_no", ""}, {"st_marital_status", ""}, {"st_status", "1"},
            {"st_urdu_name", ""}, {"st_dob", ""}, {"st_dob_matric", ""}, {"st_dob_same_cnic", ""},
            {"st_verification_status", "Pending"}, {"st_professional_qualification", ""},
            {"st_increase_professional_qualification", ""}, {"st_certificates", ""}, {"st_certificate_last_year", ""},
            {"st_head_charge", ""}, {"st_is_dual_nationality", "No"}, {"st_dual_nationality", ""}, {"st_domicile_idFk", ""},
            {"st_date_of_joining_at_present_post", ""}, {"st_username", ""}, {"st_password", ""}, {"st_post_idFk", ""},
            {"st_mark_status", "pending"}, {"district_of_last_promotion", ""}, {"st_pic_url", ""},
            {"st_initial_appointment_district_idFk", ""}, {"st_initial_appointment_designation_idFk", ""},
            {"st_initial_appointment_subject_idFk", ""}, {"st_initial_appointment_grade_idFk", ""},
            {"st_transfer_status", ""}, {"st_pifra_status", "0"}, {"st_notified_seniority_no", ""}
    };

    private static final String[] SUPPORT_STAFF_DEFAULTS = {"snts_gender", "snts_designation_name", "snts_post_idFk",
            "snts_urdu_name", "snts_dob", "snts_verification_status"};

    private static final List<String> INSAF_REQUIRED = Arrays.asList("it_type", "it_name", "it_cnic", "it_email_address",
            "it_dob", "it_contact_no", "it_residential_address", "it_qualification_subject_idFk",
            "it_qualification_degree_level", "it_start_date");

    private static final Map<String, Object> AEO_WORDS = map("Pending", "Not Recommended", "Confirmed", "Yes");
    private static final Map<String, Object> DDEO_WORDS = map("Pending", "", "Confirmed", "Yes");

    private final SchoolData data;

    private StaffHandlers(SchoolData data) {
        this.data = data;
    }

    static void register(Map<String, SchoolServer.Route> routes, SchoolData data) {
        StaffHandlers h = new StaffHandlers(data);
        routes.put("api/school_teachers", h::teachers);
        routes.put("api/staff_teachers", h::teachers);
        routes.put("api/teacher_data", h::teacherData);
        routes.put("api/support_staff_data", h::supportStaff);
        routes.put("api/add_teacher", r -> h.saveTeacher(r, false));
        routes.put("api/update_teacher", r -> h.saveTeacher(r, true));
        routes.put("api/teacher_verification_status", h::verificationStatus);
        routes.put("api/staff_inst_leadership", h::leadership);
        routes.put("api/staff_transfer_logs", h::transferLogs);
        routes.put("api/staff_insaf_teachers", h::insafTeachers);
        routes.put("api/iasp_teachers", h::insafTeachersForAeo);
        routes.put("api/iasp_teachers_list", h::insafTeachers);
        routes.put("api/iasp_teachers_by_school", h::teachersBySchool);
        routes.put("api/iasp_schools_by_tehsil", h::schoolsByTehsil);
        routes.put("api/save_iasp_teachers", h::saveInsafTeachers);
        routes.put("api/save_iasp_end_date", h::saveInsafEndDate);
        routes.put("api/edit_teacher", h::editInsafTeacher);
        routes.put("api/complaints", h::complaints);
        routes.put("api/save_complaint", h::saveComplaint);
        routes.put("api/send_otp", h::sendOtp);
        routes.put("api/verify_otp", h::verifyOtp);
        routes.put("api/get_concerns", h::concerns);
        routes.put("api/save_concern", h::saveConcern);
        routes.put("api/delete_concern", h::deleteConcern);
        routes.put("api/get_mutual_availability", h::mutualIntents);
        routes.put("api/add_mutual_availability", r -> h.saveMutualIntent(r, false));
        routes.put("api/update_mutual_availability", r -> h.saveMutualIntent(r, true));
        routes.put("api/remove_mutual_availability", h::removeMutualIntent);
        routes.put("api/get_teachers_for_mutual_intent", h::teachersForMutualIntent);
        routes.put("api/fetch_teacher_willingness", h::willingness);
        routes.put("api/save_teacher_willingness", h::saveWillingness);
        routes.put("api/leave_types", h::leaveTypes);
        routes.put("api/request_leave", h::requestLeave);
    }

    Map<String, Object> teacherOut(Map<String, Object> t) {
        Map<String, Object> row = copy(t);
        for (String[] d : TEACHER_DEFAULTS) {
            row.putIfAbsent(d[0], d[1]);
        }
        Map<String, Object> school = data.find("schools", "s_id", str(t, "st_school_idFk"));
        if (school != null) {
            row.put("st_district_idFk", str(school, "s_district_idFk"));
            row.put("st_tehsil_idFk", str(school, "s_tehsil_idFk"));
            row.put("st_markaz_idFk", str(school, "s_markaz_idFk"));
        }
        if (!(row.get("degree_info") instanceof Map)) {
            row.put("degree_info", map("std_id", str(t, "std_id"), "std_subject", data.subjectName(str(t, "std_subject_idFk")),
                    "std_subject_idFk", str(t, "std_subject_idFk"), "std_year_of_completion", str(t, "std_year_of_completion"),
                    "std_level", str(t, "std_level")));
        }
        return row;
    }

    private Map<String, Object> requireTeacher(SchoolServer.Req r) {
        return data.require("teachers", "st_id", r.requireNumber("st_id", "teacher_id", "sttr_teacher_idFk"), "Teacher");
    }

    private Object teachers(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : data.where("teachers", "st_school_idFk", str(school, "s_id"))) {
            rows.add(teacherOut(t));
        }
        return ok("", rows);
    }

    private Object teacherData(SchoolServer.Req r) {
        return ok("", teacherOut(requireTeacher(r)));
    }

    private Object supportStaff(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : data.where("support_staff", "snts_school_idFk", str(school, "s_id"))) {
            Map<String, Object> row = copy(s);
            for (String key : SUPPORT_STAFF_DEFAULTS) {
                row.putIfAbsent(key, "");
            }
            row.put("snts_district_idFk", str(school, "s_district_idFk"));
            row.put("snts_tehsil_idFk", str(school, "s_tehsil_idFk"));
            row.put("snts_markaz_idFk", str(school, "s_markaz_idFk"));
            rows.add(row);
        }
        return ok("", rows);
    }

    /**
     * Add needs name, 13-digit CNIC and designation, refuses a CNIC already on record; update
     * needs st_id. Every "st_*" field sent is kept.
     */
    private Object saveTeacher(SchoolServer.Req r, boolean update) {
        Map<String, Object> teacher;
        if (update) {
            teacher = requireTeacher(r);
        } else {
            Map<String, Object> school = data.requireSchool(r);
            r.require("st_name");
            r.requireNumber("st_designation_idFk");
            teacher = new LinkedHashMap<>();
            teacher.put("st_id", data.nextId("teachers", "st_id", 7000));
            teacher.put("st_school_idFk", str(school, "s_id"));
            teacher.put("st_status", "1");
            teacher.put("st_verification_status", "Pending");
            teacher.put("st_mark_status", "pending");
        }
        String cnic = r.params.containsKey("st_cnic") ? r.get("st_cnic").replace("-", "") : str(teacher, "st_cnic");
        if (!cnic.matches("\\d{13}")) {
            throw new SchoolServer.ApiError(400, "Parameter st_cnic must be 13 digits: " + cnic);
        }
        for (Map<String, Object> other : data.list("teachers")) {
            if (other != teacher && str(other, "st_cnic").equals(cnic) && !str(other, "st_status").equals("0")) {
                return fail("A teacher with CNIC " + cnic + " already exists");
            }
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("st_") && !key.equals("st_id") && !key.equals("st_school_idFk") && !key.equals("st_status")) {
                teacher.put(key, e.getValue());
            }
        }
        teacher.put("st_cnic", cnic);
        if (!r.first("std_id").isEmpty()) {
            teacher.put("std_id", r.get("std_id"));
        }
        if (!r.get("std_subject_idFk").isEmpty() || !r.get("std_year_of_completion").isEmpty() || !r.get("std_level").isEmpty()) {
            Map<String, Object> degree = map("std_id", r.first("std_id").isEmpty() ? str(teacher, "st_id") : r.get("std_id"),
                    "std_subject_idFk", r.get("std_subject_idFk"), "std_subject", data.subjectName(r.get("std_subject_idFk")),
                    "std_year_of_completion", r.get("std_year_of_completion"), "std_level", r.get("std_level"));
            teacher.put("degree_info", degree);
        }
        if (!update) {
            data.list("teachers").add(teacher);
        }
        return ok(update ? "Teacher information has been updated" : "Teacher has been added", teacherOut(teacher));
    }

    /**
     * The profile mark: "correct" once checked, "incorrect" when sent back for correction (flag 1
     * reopens the form's fields), "pending" before any check.
     */
    private Object verificationStatus(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        String schoolId = r.requireNumber("school_id", "schools_id");
        if (!str(teacher, "st_school_idFk").equals(schoolId)) {
            return fail("Teacher " + str(teacher, "st_id") + " is not posted in school " + schoolId);
        }
        String status = str(teacher, "st_mark_status").isEmpty() ? "pending" : str(teacher, "st_mark_status");
        return ok("", map("st_mark_status", status, "transfer", str(teacher, "st_transfer_status").isEmpty() ? "0" : "1",
                "flag", status.equals("incorrect") ? 1 : 0,
                "st_pifra_status", Integer.parseInt(str(teacher, "st_pifra_status").isEmpty() ? "0" : str(teacher, "st_pifra_status"))));
    }

    /**
     * The heads of the school: the present ones from the teachers, the earlier ones from the
     * leadership history.
     */
    private Object leadership(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : data.where("teachers", "st_school_idFk", str(school, "s_id"))) {
            if (str(t, "st_is_head").equals("Yes") && !str(t, "st_status").equals("0")) {
                rows.add(map("st_id", str(t, "st_id"), "st_name", str(t, "st_name"), "st_cnic", str(t, "st_cnic"),
                        "st_designation", str(t, "st_designation"), "from_date", str(t, "st_date_of_posting_in_current_school"),
                        "to_date", ""));
            }
        }
        for (Map<String, Object> h : data.where("leadership_history", "school_id", str(school, "s_id"))) {
            rows.add(map("st_id", str(h, "st_id"), "st_name", str(h, "st_name"), "st_cnic", str(h, "st_cnic"),
                    "st_designation", str(h, "st_designation"), "from_date", str(h, "from_date"), "to_date", str(h, "to_date")));
        }
        return ok("", rows);
    }

    private Object transferLogs(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> log : data.where("transfer_logs", "stt_school_idFk", str(school, "s_id"))) {
            Map<String, Object> row = copy(log);
            SchoolHandlers.putArea(row, "s_", school);
            row.put("school_idFK", str(school, "s_id"));
            rows.add(row);
        }
        return ok("", rows);
    }

    private Object insafTeachers(SchoolServer.Req r) {
        List<String> ids = SchoolData.ids(data.schoolsInArea(r));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : data.list("insaf_teachers")) {
            if (ids.contains(str(t, "it_school_idFk"))) {
                Map<String, Object> row = copy(t);
                row.put("it_id", Long.parseLong(str(t, "it_id")));
                rows.add(row);
            }
        }
        return ok("", rows);
    }

    /**
     * The AEO's list (InsafTeacherAdapter) names the same steps in its own words: a decision
     * still open at the AEO is "Not Recommended" (the AEO may request an edit), a confirmation
     * is "Yes", and a decision still open at the DDEO is no status yet.
     */
    private Object insafTeachersForAeo(SchoolServer.Req r) {
        Map<String, Object> out = (Map<String, Object>) insafTeachers(r);
        for (Map<String, Object> row : (List<Map<String, Object>>) out.get("data")) {
            row.put("it_aeo_status", AEO_WORDS.getOrDefault(str(row, "it_aeo_status"), str(row, "it_aeo_status")));
            row.put("it_ddeo_status", DDEO_WORDS.getOrDefault(str(row, "it_ddeo_status"), str(row, "it_ddeo_status")));
        }
        return out;
    }

    private Object teachersBySchool(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : data.where("teachers", "st_school_idFk", str(school, "s_id"))) {
            if (str(t, "st_status").equals("0")) {
                continue;
            }
            boolean insaf = false;
            String fromDate = "";
            for (Map<String, Object> it : data.list("insaf_teachers")) {
                if (str(it, "it_teacher_idFk").equals(str(t, "st_id")) || str(it, "it_cnic").equals(str(t, "st_cnic"))) {
                    insaf = true;
                    fromDate = str(it, "it_start_date");
                }
            }
            rows.add(map("st_id", str(t, "st_id"), "st_school_idFk", str(t, "st_school_idFk"), "st_name", str(t, "st_name"),
                    "st_cnic", str(t, "st_cnic"), "st_email_address", str(t, "st_email_address"), "st_dob", str(t, "st_dob"),
                    "st_contact_no", str(t, "st_contact_no"), "st_residential_address", str(t, "st_residential_address"),
                    "st_subject_idFk", str(t, "st_subject_idFk"),
                    "st_increase_professional_qualification", str(t, "st_increase_professional_qualification"),
                    "from_date", fromDate, "is_insaf_teacher", insaf));
        }
        return ok("", rows);
    }

    /**
     * {"data": {"schools": [...]}} as SchoolsByTehsilsMainObject reads it.
     */
    private Object schoolsByTehsil(SchoolServer.Req r) {
        String tehsil = r.requireNumber("tehsils_id", "tehsil_id");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> school : data.where("schools", "s_tehsil_idFk", tehsil)) {
            rows.add(map("s_id", Long.parseLong(str(school, "s_id")), "s_name", str(school, "s_name"),
                    "s_emis_code", str(school, "s_emis_code"), "s_district_idFk", str(school, "s_district_idFk"),
                    "s_tehsil_idFk", str(school, "s_tehsil_idFk"), "s_markaz_idFk", str(school, "s_markaz_idFk")));
        }
        return ok("", map("schools", rows));
    }

    /**
     * Each teacher in "iasp_teachers" needs every INSAF_REQUIRED field; otherwise nothing is
     * saved and the answer (HTTP 400) lists the missing fields under data.missing.
     */
    private Object saveInsafTeachers(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Object> list = r.jsonArray("iasp_teachers");
        if (list.isEmpty()) {
            throw new SchoolServer.ApiError(400, "Parameter iasp_teachers holds no teacher");
        }
        List<String> missing = new ArrayList<>();
        for (Object item : list) {
            Map<String, Object> t = (Map<String, Object>) item;
            for (String key : INSAF_REQUIRED) {
                if (str(t, key).trim().isEmpty() && !missing.contains(key)) {
                    missing.add(key);
                }
            }
        }
        if (!missing.isEmpty()) {
            Map<String, Object> out = fail("Teacher Parameter(s) missing!");
            out.put("data", map("missing", missing));
            return new SchoolServer.Reply(400, out);
        }
        List<Object> saved = new ArrayList<>();
        for (Object item : list) {
            Map<String, Object> t = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) item).entrySet()) {
                t.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            t.put("it_id", data.nextId("insaf_teachers", "it_id", 100));
            t.put("it_school_idFk", str(school, "s_id"));
            t.put("it_status", "Pending");
            t.put("it_aeo_status", "Pending");
            t.put("it_ddeo_status", "Pending");
            t.putIfAbsent("it_end_date", "");
            data.list("insaf_teachers").add(t);
            saved.add(copy(t));
        }
        Map<String, Object> out = ok(saved.size() + " teacher(s) have been saved", saved);
        return out;
    }

    private Object saveInsafEndDate(SchoolServer.Req r) {
        Map<String, Object> t = data.require("insaf_teachers", "it_id", r.requireNumber("it_id"), "Insaf teacher");
        String endDate = r.requireDate("end_date");
        if (endDate.compareTo(str(t, "it_start_date")) < 0 && endDate.matches("\\d{4}-.*")) {
            return fail("End date is before the start date " + str(t, "it_start_date"));
        }
        t.put("it_end_date", endDate);
        return ok("End date has been saved", copy(t));
    }

    private Object editInsafTeacher(SchoolServer.Req r) {
        Map<String, Object> t = data.require("insaf_teachers", "it_id", r.requireNumber("it_id"), "Insaf teacher");
        String action = r.require("action");
        String reason = r.require("reason");
        t.put("it_status", "Edit Requested");
        t.put("it_edit_action", action);
        t.put("it_edit_reason", reason.equalsIgnoreCase("other") ? r.require("other_reason") : reason);
        return ok("Edit request has been sent", copy(t));
    }

    private Object complaints(SchoolServer.Req r) {
        String cnic = r.require("cnic").replace("-", "");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : data.where("complaints", "cnic", cnic)) {
            rows.add(copy(c));
        }
        return ok(rows.isEmpty() ? "No complaints found" : "", rows);
    }

    /**
     * A new complaint of the teacher, listed afterwards under the teacher's CNIC.
     */
    private Object saveComplaint(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        String subject = r.require("subject");
        String detail = r.require("detail");
        long last = 1000;
        for (Map<String, Object> c : data.list("complaints")) {
            String no = str(c, "complaint_no").replaceAll("\\D", "");
            last = no.isEmpty() ? last : Math.max(last, Long.parseLong(no));
        }
        String number = "C-" + (last + 1);
        Map<String, Object> complaint = map("complaint_no", number, "status", "Pending", "cnic", str(teacher, "st_cnic"),
                "subject", subject, "detail", detail, "date", SchoolServer.today());
        data.list("complaints").add(complaint);
        return ok("Complaint " + number + " has been registered", copy(complaint));
    }

    /**
     * There is no SMS gateway here: the code is made and kept for the CNIC, and the answer
     * names the masked number it would go to and the code itself, so a test can enter it.
     */
    private Object sendOtp(SchoolServer.Req r) {
        String cnic = r.require("cnic").replace("-", "");
        Map<String, Object> teacher = data.find("teachers", "st_cnic", cnic);
        if (teacher == null) {
            return fail("No mobile number is registered with CNIC " + cnic);
        }
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        data.list("otps").removeIf(o -> str(o, "cnic").equals(cnic));
        data.list("otps").add(map("cnic", cnic, "otp", code));
        String mobile = str(teacher, "st_contact_no");
        String masked = mobile.length() > 4 ? mobile.substring(0, 4) + "*****" + mobile.substring(mobile.length() - 2) : mobile;
        return ok("OTP has been sent to " + masked, map("mobile", masked, "otp", code));
    }

    private Object verifyOtp(SchoolServer.Req r) {
        String cnic = r.require("cnic").replace("-", "");
        String code = r.require("otp");
        Map<String, Object> sent = data.find("otps", "cnic", cnic);
        if (sent == null) {
            return fail("No OTP was sent for CNIC " + cnic);
        }
        if (!str(sent, "otp").equals(code)) {
            return fail("OTP does not match");
        }
        data.list("otps").remove(sent);
        return ok("OTP verified", true);
    }

    private Object concerns(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : data.where("concerns", "stc_teacher_idFk", str(teacher, "st_id"))) {
            rows.add(copy(c));
        }
        return ok("", rows);
    }

    /**
     * Raises a concern, or with stc_id edits a pending one of the same teacher.
     */
    private Object saveConcern(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        String subject = r.require("stc_subject");
        String detail = r.require("stc_detail");
        Map<String, Object> concern;
        String stcId = r.first("stc_id");
        if (!stcId.isEmpty()) {
            concern = data.require("concerns", "stc_id", stcId, "Concern");
            if (!str(concern, "stc_teacher_idFk").equals(str(teacher, "st_id"))) {
                return fail("Concern " + stcId + " belongs to another teacher");
            }
            if (!str(concern, "stc_status").equals("Pending")) {
                return fail("Only a pending concern can be edited");
            }
        } else {
            concern = map("stc_id", data.nextId("concerns", "stc_id", 0), "stc_teacher_idFk", str(teacher, "st_id"),
                    "stc_status", "Pending", "stc_created_at", SchoolServer.today());
            data.list("concerns").add(concern);
        }
        concern.put("stc_subject", subject);
        concern.put("stc_detail", detail);
        return ok(stcId.isEmpty() ? "Concern has been raised" : "Concern has been updated", copy(concern));
    }

    private Object deleteConcern(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        Map<String, Object> concern = data.require("concerns", "stc_id", r.requireNumber("stc_id"), "Concern");
        if (!str(concern, "stc_teacher_idFk").equals(str(teacher, "st_id"))) {
            return fail("Concern " + str(concern, "stc_id") + " belongs to another teacher");
        }
        if (!str(concern, "stc_status").equals("Pending")) {
            return fail("Only a pending concern can be deleted");
        }
        data.list("concerns").remove(concern);
        return ok("Concern has been deleted", map("stc_id", str(concern, "stc_id")));
    }

    private Object mutualIntents(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : data.where("mutual_intents", "st_id", str(teacher, "st_id"))) {
            Map<String, Object> row = copy(m);
            row.put("mt_id", Long.parseLong(str(m, "mt_id")));
            rows.add(row);
        }
        return ok(rows.isEmpty() ? "No mutual intent added" : "", rows);
    }

    private Object saveMutualIntent(SchoolServer.Req r, boolean update) {
        Map<String, Object> teacher = requireTeacher(r);
        String district = r.requireNumber("mt_transfer_district_idFk");
        data.require("districts", "id", district, "District");
        String tehsil = r.get("mt_transfer_tehsil_idFk");
        if (!tehsil.isEmpty()) {
            Map<String, Object> t = data.require("tehsils", "id", tehsil, "Tehsil");
            if (!str(t, "district_id").equals(district)) {
                throw new SchoolServer.ApiError(400, "Tehsil " + tehsil + " is not in district " + district);
            }
        }
        String contact = r.require("mt_transfer_contact_no");
        if (!contact.matches("\\d{11}")) {
            throw new SchoolServer.ApiError(400, "Parameter mt_transfer_contact_no must be 11 digits: " + contact);
        }
        List<Map<String, Object>> own = data.where("mutual_intents", "st_id", str(teacher, "st_id"));
        Map<String, Object> intent;
        if (update) {
            if (own.isEmpty()) {
                return fail("No mutual intent to update");
            }
            intent = own.get(0);
        } else {
            if (!own.isEmpty()) {
                return fail("A mutual intent is already added");
            }
            intent = map("mt_id", data.nextId("mutual_intents", "mt_id", 0), "st_id", str(teacher, "st_id"));
            data.list("mutual_intents").add(intent);
        }
        intent.put("mt_transfer_district_idFk", district);
        intent.put("mt_transfer_tehsil_idFk", tehsil);
        intent.put("mt_transfer_contact_no", contact);
        return ok(update ? "Mutual intent has been updated" : "Mutual intent has been added", copy(intent));
    }

    private Object removeMutualIntent(SchoolServer.Req r) {
        String mtId = r.first("mt_id");
        Map<String, Object> intent;
        if (!mtId.isEmpty()) {
            intent = data.require("mutual_intents", "mt_id", mtId, "Mutual intent");
        } else {
            List<Map<String, Object>> own = data.where("mutual_intents", "st_id", str(requireTeacher(r), "st_id"));
            if (own.isEmpty()) {
                return fail("No mutual intent to remove");
            }
            intent = own.get(0);
        }
        data.list("mutual_intents").remove(intent);
        return ok("Mutual intent has been removed", true);
    }

    /**
     * The other teachers whose mutual intent points at the district (and tehsil) of this
     * teacher's school, with the same designation.
     */
    private Object teachersForMutualIntent(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        Map<String, Object> school = data.school(str(teacher, "st_school_idFk"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : data.list("mutual_intents")) {
            Map<String, Object> other = data.find("teachers", "st_id", str(m, "st_id"));
            if (other == null || other == teacher || !str(m, "mt_transfer_district_idFk").equals(str(school, "s_district_idFk"))
                    || (!str(m, "mt_transfer_tehsil_idFk").isEmpty() && !str(m, "mt_transfer_tehsil_idFk").equals(str(school, "s_tehsil_idFk")))
                    || !str(other, "st_designation_idFk").equals(str(teacher, "st_designation_idFk"))) {
                continue;
            }
            Map<String, Object> otherSchool = data.school(str(other, "st_school_idFk"));
            rows.add(map("cnic", str(other, "st_cnic"), "contact_no", str(m, "mt_transfer_contact_no"),
                    "d_name", data.name("districts", str(otherSchool, "s_district_idFk")),
                    "t_name", data.name("tehsils", str(otherSchool, "s_tehsil_idFk")),
                    "s_emis_code", str(otherSchool, "s_emis_code"), "s_name", str(otherSchool, "s_name"),
                    "s_lat", str(otherSchool, "s_lat"), "s_lng", str(otherSchool, "s_lng")));
        }
        return ok(rows.isEmpty() ? "No teacher found" : "", rows);
    }

    private Object willingness(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> w : data.where("willingness", "st_id", str(teacher, "st_id"))) {
            Map<String, Object> school = data.find("schools", "s_id", str(w, "sttw_school_idFK"));
            List<Object> info = new ArrayList<>();
            if (school != null) {
                info.add(map("s_id", str(school, "s_id"), "s_name", str(school, "s_name"), "s_emis_code", str(school, "s_emis_code")));
            }
            rows.add(map("sttw_district_idFK", Long.parseLong(str(w, "sttw_district_idFK")),
                    "sttw_tehsil_idFK", Long.parseLong(str(w, "sttw_tehsil_idFK")),
                    "sttw_school_idFK", Long.parseLong(str(w, "sttw_school_idFK")), "schoolsInfo", info));
        }
        if (rows.isEmpty()) {
            return ok("No willingness given yet", false);
        }
        return ok("", rows);
    }

    /**
     * "willingness_data" holds [{"sttw_district_idFK", "sttw_tehsil_idFK", "sttw_school_idFK"}];
     * it replaces the teacher's willingness. Each school must lie in the tehsil and district
     * named with it.
     */
    private Object saveWillingness(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        List<Object> items = r.jsonArray("willingness_data");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object item : items) {
            Map<String, Object> w = (Map<String, Object>) item;
            String schoolId = str(w, "sttw_school_idFK");
            Map<String, Object> school = data.school(schoolId);
            if (!str(school, "s_tehsil_idFk").equals(str(w, "sttw_tehsil_idFK"))
                    || !str(school, "s_district_idFk").equals(str(w, "sttw_district_idFK"))) {
                throw new SchoolServer.ApiError(400, "School " + schoolId + " is not in the tehsil and district given with it");
            }
            rows.add(map("st_id", str(teacher, "st_id"), "sttw_district_idFK", str(w, "sttw_district_idFK"),
                    "sttw_tehsil_idFK", str(w, "sttw_tehsil_idFK"), "sttw_school_idFK", schoolId));
        }
        data.list("willingness").removeAll(data.where("willingness", "st_id", str(teacher, "st_id")));
        data.list("willingness").addAll(rows);
        return ok("Willingness has been saved", rows.size());
    }

    /**
     * The HR answer: {"status": "1", "message", "data": {"leave_list", "district_list"}}, the
     * leave types that fit the employment type and gender sent.
     */
    private Object leaveTypes(SchoolServer.Req r) {
        String employment = r.get("employment_type");
        String gender = r.get("gender");
        List<Object> leaves = new ArrayList<>();
        for (Map<String, Object> l : data.list("leave_types")) {
            boolean genderFits = str(l, "gender").isEmpty() || str(l, "gender").equalsIgnoreCase(gender);
            boolean typeFits = str(l, "employment_type").isEmpty() || str(l, "employment_type").equalsIgnoreCase(employment);
            if (genderFits && typeFits) {
                leaves.add(map("leave_type_id", str(l, "leave_type_id"), "leave_type_name", str(l, "leave_type_name")));
            }
        }
        List<Object> districts = new ArrayList<>();
        for (Map<String, Object> d : data.list("districts")) {
            districts.add(map("id", str(d, "id"), "name", str(d, "name")));
        }
        return map("status", "1", "message", map("user", ""), "data", map("leave_list", leaves, "district_list", districts));
    }

    /**
     * Keeps a leave application. A refused one gets {"status": "0", "message": {"user": why}}.
     */
    private Object requestLeave(SchoolServer.Req r) {
        String refused = null;
        for (String key : new String[]{"officerid", "leave_type_id", "leave_from", "leave_to", "leave_purpose"}) {
            if (r.get(key).isEmpty() && refused == null) {
                refused = "Required field missing: " + key;
            }
        }
        if (refused == null && data.find("leave_types", "leave_type_id", r.get("leave_type_id")) == null) {
            refused = "Unknown leave type: " + r.get("leave_type_id");
        }
        if (refused == null && r.get("leave_to").compareTo(r.get("leave_from")) < 0 && r.get("leave_from").matches("\\d{4}-.*")) {
            refused = "Leave end date is before its start date";
        }
        if (refused != null) {
            return map("status", "0", "message", map("user", refused), "data", false);
        }
        Map<String, Object> leave = new LinkedHashMap<>();
        leave.put("leave_id", data.nextId("leaves", "leave_id", 0));
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String value = e.getValue();
            leave.put(e.getKey(), value.startsWith("[\"data:") ? "attachment(" + value.length() + " chars)" : value);
        }
        leave.put("status", "Submitted");
        data.list("leaves").add(leave);
        return map("status", "1", "message", map("user", "Leave application has been submitted"), "data", map("leave_id", leave.get("leave_id")));
    }
}
