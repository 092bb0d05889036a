package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.SchoolData.copy;
import static server.SchoolData.map;
import static server.SchoolData.str;
import static server.SchoolServer.fail;
import static server.SchoolServer.ok;

/**
 * School-level services of the server stand-in: configuration, the school's own records
 * (profile, facilities, accounts, posts, tablets, council meetings, targets), the officer
 * summaries, sync time, logout, the school reports and the Insaf school services.
 */
final class SchoolHandlers {

    private final SchoolData data;

    private SchoolHandlers(SchoolData data) {
        this.data = data;
    }

    static void register(Map<String, SchoolServer.Route> routes, SchoolData data) {
        SchoolHandlers h = new SchoolHandlers(data);
        routes.put("api/configuration", h::configuration);
        routes.put("api/school_configs", h::schoolConfigs);
        routes.put("api/non_teaching_configuration", r -> ok("", data.obj("non_teaching_configuration")));
        routes.put("api/student_configuration_data", r -> ok("", data.obj("student_configuration")));
        routes.put("api/class_data", h::classData);
        routes.put("api/school_info", r -> ok("", h.schoolInfo(data.requireSchool(r))));
        routes.put("api/save_school_info", h::saveSchoolInfo);
        routes.put("api/school_facility", h::schoolFacility);
        routes.put("api/save_facility", r -> h.saveFacility(r, false));
        routes.put("api/update_facility", r -> h.saveFacility(r, true));
        routes.put("api/accounts", h::accounts);
        routes.put("api/school_account", h::saveAccount);
        routes.put("api/sanctioned_posts", h::sanctionedPosts);
        routes.put("api/registered_tablets", r -> ok("", h.schoolRows("tablets", "tab_school_idFk", data.requireSchool(r))));
        routes.put("api/council_meetings", r -> ok("", h.schoolRows("council_meetings", "scm_school_idFk", data.requireSchool(r))));
        routes.put("api/enrollment_target_counts", h::enrollmentTargets);
        routes.put("api/summary", h::summary);
        routes.put("api/watchlist", h::watchlist);
        routes.put("api/cpd_data_school", h::cpdData);
        routes.put("api/school_sbip_status", h::sbipStatus);
        routes.put("api/sync_time", r -> ok("", map("u_last_sync_datetime", SchoolServer.now())));
        routes.put("api/logout", r -> ok("Logged out successfully", true));
        routes.put("api/school_summary_pdf", h::schoolSummaryPdf);
        routes.put("handle_insaf_school/get_insaf_schools", h::insafSchools);
        routes.put("handle_insaf_school/get_insaf_schools_detail", h::insafSchoolDetail);
        routes.put("handle_insaf_school/update_insaf_school_detail", h::updateInsafSchool);
    }

    /**
     * The id-columns that the app's tables key school rows by, taken from the school.
     */
    static void putArea(Map<String, Object> row, String prefix, Map<String, Object> school) {
        row.put(prefix + "school_idFk", str(school, "s_id"));
        row.put(prefix + "district_idFk", str(school, "s_district_idFk"));
        row.put(prefix + "tehsil_idFk", str(school, "s_tehsil_idFk"));
        row.put(prefix + "markaz_idFk", str(school, "s_markaz_idFk"));
    }

    /**
     * The level ids under the names that the app's CommonInfo rows take.
     */
    static void putLevelIds(Map<String, Object> row, Map<String, Object> school) {
        row.put("s_district_idFk", str(school, "s_district_idFk"));
        row.put("s_tehsil_idFk", str(school, "s_tehsil_idFk"));
        row.put("s_markaz_idFk", str(school, "s_markaz_idFk"));
        row.put("school_idFK", str(school, "s_id"));
    }

    private String token(Object value) {
        return Integer.toHexString(SchoolServer.GSON.toJson(value).hashCode());
    }

    /**
     * "data" is false when the app already holds the configuration with the same token.
     */
    private Object configuration(SchoolServer.Req r) {
        Map<String, Object> config = data.obj("configuration");
        String token = token(config);
        if (token.equals(r.get("config_token"))) {
            return ok("Configuration is up to date", false);
        }
        Map<String, Object> out = new LinkedHashMap<>(config);
        out.put("config_token", token);
        out.put("config_sync_time", SchoolServer.now());
        return ok("", out);
    }

    private Object schoolConfigs(SchoolServer.Req r) {
        String schoolId = str(data.requireSchool(r), "s_id");
        Map<String, Object> configs = data.obj("school_configs");
        Map<String, Object> out = new LinkedHashMap<>(configs);
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) configs.getOrDefault("school_configs", new ArrayList<>())) {
            if (str(row, "fk_id").equals(schoolId)) {
                own.add(row);
            }
        }
        out.put("school_configs", own);
        List<Object> details = new ArrayList<>((List<Object>) configs.getOrDefault("config_details", new ArrayList<>()));
        for (Map<String, Object> d : data.list("districts")) {
            details.add(map("cd_type", "district", "cd_id", str(d, "id"), "cd_name", str(d, "name"), "cd_parent_id", ""));
        }
        for (Map<String, Object> t : data.list("tehsils")) {
            details.add(map("cd_type", "tehsil", "cd_id", str(t, "id"), "cd_name", str(t, "name"), "cd_parent_id", str(t, "district_id")));
        }
        for (Map<String, Object> s : (List<Map<String, Object>>) data.obj("configuration").getOrDefault("teacher_subjects", new ArrayList<>())) {
            details.add(map("cd_type", "education_subject", "cd_id", str(s, "sts_id"), "cd_name", str(s, "sts_name"), "cd_parent_id", ""));
        }
        out.put("config_details", details);
        return ok("", out);
    }

    int enrolledCount(String key, String value) {
        int count = 0;
        for (Map<String, Object> s : data.where("students", key, value)) {
            if (!str(s, "s_status").equals("0") && str(s, "s_verification_status").equals("Enrolled")) {
                count++;
            }
        }
        return count;
    }

    List<Map<String, Object>> sections(Map<String, Object> school) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> section : data.where("sections", "scs_school_idFk", str(school, "s_id"))) {
            Map<String, Object> row = copy(section);
            row.put("c_name", data.className(str(section, "scs_class_idFk")));
            row.put("total_enrolled", String.valueOf(enrolledCount("s_section_idFk", str(section, "scs_id"))));
            putArea(row, "scs_", school);
            row.putIfAbsent("scs_status", "1");
            row.putIfAbsent("scs_created_at", "2020-01-01 00:00:00");
            row.putIfAbsent("scs_created_by", "1");
            row.putIfAbsent("scs_updated_at", "2020-01-01 00:00:00");
            row.putIfAbsent("scs_updated_by", "1");
            row.putIfAbsent("scs_is_veranda", "No");
            row.putIfAbsent("show_deworm", "1");
            row.putIfAbsent("edit_deworm", "1");
            out.add(row);
        }
        return out;
    }

    private Object classData(SchoolServer.Req r) {
        return ok("", sections(data.requireSchool(r)));
    }

    private Map<String, Object> schoolInfo(Map<String, Object> school) {
        Map<String, Object> row = copy(school);
        row.putIfAbsent("s_second_shift_level", "");
        row.putIfAbsent("can_add_teacher", "1");
        return row;
    }

    /**
     * Every "s_*" field sent replaces the stored one, except the school id and its area.
     */
    private Object saveSchoolInfo(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        int changed = 0;
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("s_") && !key.equals("s_id") && !key.endsWith("_idFk")) {
                school.put(key, e.getValue());
                changed++;
            }
        }
        if (changed == 0) {
            throw new SchoolServer.ApiError(400, "No school information fields sent");
        }
        return ok("School information has been saved", schoolInfo(school));
    }

    private Object schoolFacility(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        Map<String, Object> facility = data.find("facilities", "si_school_idFk", str(school, "s_id"));
        if (facility == null) {
            return ok("No facility survey saved yet", false);
        }
        Map<String, Object> row = copy(facility);
        putArea(row, "si_", school);
        return ok("", row);
    }

    /**
     * Insert makes the school's survey (one per school); update needs the si_id of that survey.
     * Every "si_*" and "is_*" field sent is kept.
     */
    private Object saveFacility(SchoolServer.Req r, boolean update) {
        Map<String, Object> school = data.requireSchool(r);
        String schoolId = str(school, "s_id");
        Map<String, Object> facility = data.find("facilities", "si_school_idFk", schoolId);
        if (update) {
            String siId = r.requireNumber("si_id");
            if (facility == null || !str(facility, "si_id").equals(siId)) {
                return fail("No facility survey " + siId + " for school " + schoolId);
            }
        } else if (facility == null) {
            facility = map("si_id", data.nextId("facilities", "si_id", 600), "si_school_idFk", schoolId, "si_status", "1");
            data.list("facilities").add(facility);
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            if ((key.startsWith("si_") || key.startsWith("is_")) && !key.equals("si_id") && !key.endsWith("_idFk")) {
                facility.put(key, e.getValue());
            }
        }
        return ok("Facility information has been saved", map("si_id", Long.parseLong(str(facility, "si_id"))));
    }

    private Object accounts(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> account : data.where("accounts", "sa_school_idFk", str(school, "s_id"))) {
            Map<String, Object> row = copy(account);
            putArea(row, "sa_", school);
            rows.add(row);
        }
        String value = token(rows);
        if (value.equals(r.get("accounts_value"))) {
            return ok("Accounts are up to date", false);
        }
        return ok("", map("accounts_value", value, "accounts", rows));
    }

    /**
     * Saves one year's account of a school; with sa_id it changes that account.
     */
    private Object saveAccount(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String year = r.requireNumber("year");
        String saId = r.first("sa_id");
        Map<String, Object> account;
        if (!saId.isEmpty()) {
            account = data.require("accounts", "sa_id", saId, "Account");
            if (!str(account, "sa_school_idFk").equals(str(school, "s_id"))) {
                return fail("Account " + saId + " belongs to another school");
            }
        } else {
            account = null;
            for (Map<String, Object> row : data.where("accounts", "sa_school_idFk", str(school, "s_id"))) {
                if (str(row, "year").equals(year)) {
                    account = row;
                }
            }
            if (account == null) {
                account = map("sa_id", data.nextId("accounts", "sa_id", 300), "year", year, "sa_school_idFk", str(school, "s_id"));
                data.list("accounts").add(account);
            }
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().startsWith("sa_") && !e.getKey().equals("sa_id")) {
                account.put(e.getKey(), e.getValue());
            }
        }
        return ok("Account information has been saved", map("sa_id", str(account, "sa_id")));
    }

    /**
     * The school's posts, each with the count of staff now posted against it.
     */
    private Object sanctionedPosts(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> post : data.where("sanctioned_posts", "ssp_school_idFk", str(school, "s_id"))) {
            Map<String, Object> row = copy(post);
            putArea(row, "ssp_", school);
            row.put("ssp_filled", String.valueOf(filled(post)));
            rows.add(row);
        }
        return ok("", rows);
    }

    int filled(Map<String, Object> post) {
        String schoolId = str(post, "ssp_school_idFk");
        String postId = str(post, "ssp_id");
        int count = 0;
        for (Map<String, Object> t : data.where("teachers", "st_school_idFk", schoolId)) {
            if (str(t, "st_post_idFk").equals(postId) && !str(t, "st_status").equals("0")) {
                count++;
            }
        }
        for (Map<String, Object> s : data.where("support_staff", "snts_school_idFk", schoolId)) {
            if (str(s, "snts_post_idFk").equals(postId) && !str(s, "snts_status").equals("0")) {
                count++;
            }
        }
        return count;
    }

    private List<Map<String, Object>> schoolRows(String list, String key, Map<String, Object> school) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : data.where(list, key, str(school, "s_id"))) {
            Map<String, Object> out = copy(row);
            putArea(out, "", school);
            putLevelIds(out, school);
            rows.add(out);
        }
        return rows;
    }

    /**
     * The area's CPD rows per school, and per month summed over the area's schools.
     */
    private Object cpdData(SchoolServer.Req r) {
        List<Object> bySchool = new ArrayList<>();
        Map<String, Map<String, Object>> byMonth = new LinkedHashMap<>();
        for (Map<String, Object> school : data.schoolsInArea(r)) {
            for (Map<String, Object> row : data.where("cpd", "cpd_school_idFk", str(school, "s_id"))) {
                Map<String, Object> out = copy(row);
                out.put("s_name", str(school, "s_name"));
                out.put("s_emis_code", str(school, "s_emis_code"));
                putLevelIds(out, school);
                bySchool.add(out);
                Map<String, Object> month = byMonth.computeIfAbsent(str(row, "cpd_month"), m -> map("cpd_month", m,
                        "cpd_sessions", 0L, "cpd_schools", 0L, "cpd_attendance_total", 0L));
                month.put("cpd_sessions", (Long) month.get("cpd_sessions") + Long.parseLong(str(row, "cpd_sessions")));
                month.put("cpd_schools", (Long) month.get("cpd_schools") + 1);
                month.put("cpd_attendance_total", (Long) month.get("cpd_attendance_total") + Long.parseLong(str(row, "cpd_attendance")));
            }
        }
        List<Object> months = new ArrayList<>();
        String level = level(r);
        for (Map<String, Object> month : byMonth.values()) {
            long schools = (Long) month.remove("cpd_schools");
            long total = (Long) month.remove("cpd_attendance_total");
            month.put("cpd_sessions", String.valueOf(month.get("cpd_sessions")));
            month.put("cpd_attendance", String.valueOf(schools == 0 ? 0 : total / schools));
            month.put("s_district_idFk", r.first("districts_id"));
            month.put("s_tehsil_idFk", level.equals("district") ? "0" : r.first("tehsils_id"));
            month.put("s_markaz_idFk", level.equals("markaz") || level.equals("school") ? r.first("markazes_id") : "0");
            month.put("school_idFK", level.equals("school") ? r.first("schools_id", "school_id") : "0");
            months.add(month);
        }
        return ok("", map("cpd_months", months, "cpd_schools", bySchool));
    }

    private Object sbipStatus(SchoolServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> school : data.schoolsInArea(r)) {
            Map<String, Object> sbip = data.find("sbip_status", "sbip_school_idFk", str(school, "s_id"));
            int teachers = 0;
            for (Map<String, Object> t : data.where("teachers", "st_school_idFk", str(school, "s_id"))) {
                teachers += str(t, "st_status").equals("0") ? 0 : 1;
            }
            rows.add(map("district_id", str(school, "s_district_idFk"), "tehsil_id", str(school, "s_tehsil_idFk"),
                    "markaz_id", str(school, "s_markaz_idFk"), "school_id", str(school, "s_id"),
                    "school_name", str(school, "s_name"), "school_emis_code", str(school, "s_emis_code"),
                    "total_teachers", String.valueOf(teachers), "status", sbip == null ? "Not submitted" : str(sbip, "sbip_status")));
        }
        return ok("", rows);
    }

    /**
     * Target and enrolled count per class, summed over the schools of the area named by the
     * target_* fields.
     */
    private Object enrollmentTargets(SchoolServer.Req r) {
        String level = r.get("target_level");
        String area = r.first("target_area_id");
        List<Map<String, Object>> schools = new ArrayList<>();
        if (level.equalsIgnoreCase("school") && !area.isEmpty()) {
            schools.add(data.school(area));
        } else if (!area.isEmpty()) {
            schools = data.where("schools", "s_markaz_idFk", area);
        } else if (!r.first("target_tehsil_id").isEmpty()) {
            schools = data.where("schools", "s_tehsil_idFk", r.first("target_tehsil_id"));
        } else {
            schools = data.where("schools", "s_district_idFk", r.requireNumber("target_district_id"));
        }
        List<String> ids = SchoolData.ids(schools);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : data.list("classes")) {
            String classId = str(c, "class_id");
            long target = 0;
            for (Map<String, Object> t : data.where("enrollment_targets", "et_class_idFk", classId)) {
                if (ids.contains(str(t, "et_school_idFk"))) {
                    target += Long.parseLong(str(t, "et_target"));
                }
            }
            int enrolled = statusCounts("s_class_idFk", classId, ids)[0];
            rows.add(map("class_id", classId, "class_name", str(c, "c_name"), "target", String.valueOf(target),
                    "enrolled", String.valueOf(enrolled)));
        }
        return ok("", rows);
    }

    private String level(SchoolServer.Req r) {
        String level = r.get("r_level");
        if (!level.isEmpty()) {
            return level;
        }
        if (!r.first("schools_id", "school_id").isEmpty()) {
            return "school";
        }
        if (!r.first("markazes_id").isEmpty()) {
            return "markaz";
        }
        return !r.first("tehsils_id").isEmpty() ? "tehsil" : "district";
    }

    private String submittedId(SchoolServer.Req r) {
        return r.first("schools_id", "school_id", "markazes_id", "tehsils_id", "districts_id");
    }

    /**
     * Enrolment and teacher counts per school and per class of the area, as ProcessSummaryTask
     * reads them.
     */
    private Object summary(SchoolServer.Req r) {
        List<Map<String, Object>> schools = data.schoolsInArea(r);
        List<String> ids = SchoolData.ids(schools);
        List<Object> schoolSummary = new ArrayList<>();
        List<Object> teachersSummary = new ArrayList<>();
        List<Object> teachers = new ArrayList<>();
        for (Map<String, Object> school : schools) {
            int[] counts = statusCounts("s_school_idFk", str(school, "s_id"), null);
            schoolSummary.add(map("x_name", str(school, "s_name"), "hover_name", str(school, "s_emis_code"),
                    "enrolled", String.valueOf(counts[0]), "rejected", String.valueOf(counts[1]),
                    "pending", String.valueOf(counts[2]), "id", str(school, "s_id")));
            int total = 0;
            int verified = 0;
            int rejected = 0;
            for (Map<String, Object> t : data.where("teachers", "st_school_idFk", str(school, "s_id"))) {
                if (str(t, "st_status").equals("0")) {
                    continue;
                }
                total++;
                if (str(t, "st_verification_status").equals("Verified")) {
                    verified++;
                } else if (str(t, "st_verification_status").equals("Rejected")) {
                    rejected++;
                }
                teachers.add(map("teacher_name", str(t, "st_name"), "verification_status", str(t, "st_verification_status"),
                        "teacher_id", str(t, "st_id"), "designation", str(t, "st_designation"),
                        "subject", data.subjectName(str(t, "st_subject_idFk"))));
            }
            teachersSummary.add(map("x_name", str(school, "s_name"), "verified", String.valueOf(verified),
                    "rejected", String.valueOf(rejected), "total", String.valueOf(total),
                    "s_emis_code", str(school, "s_emis_code"),
                    "total_students", String.valueOf(enrolledCount("s_school_idFk", str(school, "s_id"))),
                    "can_add_teacher", str(school, "can_add_teacher").isEmpty() ? "0" : str(school, "can_add_teacher"),
                    "id", str(school, "s_id")));
        }
        List<Object> classSummary = new ArrayList<>();
        for (Map<String, Object> c : data.list("classes")) {
            int[] counts = statusCounts("s_class_idFk", str(c, "class_id"), ids);
            classSummary.add(map("x_name", str(c, "c_name"), "hover_name", str(c, "c_name"),
                    "enrolled", String.valueOf(counts[0]), "rejected", String.valueOf(counts[1]),
                    "pending", String.valueOf(counts[2]), "id", str(c, "class_id")));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("school_summary", schoolSummary);
        out.put("class_summary", classSummary);
        out.put("pec_summary", new ArrayList<>());
        out.put("teachers_summary", teachersSummary);
        out.put("teachers", teachers);
        out.put("pec_result", new ArrayList<>());
        out.put("lnd_result", new ArrayList<>());
        out.put("level", level(r));
        out.put("id_submitted", submittedId(r));
        out.put("latest_year", SchoolServer.today().substring(0, 4));
        return ok("", out);
    }

    /**
     * Counts of enrolled, rejected and pending students matching key = value (and, when given,
     * in one of the schools).
     */
    int[] statusCounts(String key, String value, List<String> schoolIds) {
        int[] counts = new int[3];
        for (Map<String, Object> s : data.where("students", key, value)) {
            if (str(s, "s_status").equals("0") || (schoolIds != null && !schoolIds.contains(str(s, "s_school_idFk")))) {
                continue;
            }
            String status = str(s, "s_verification_status");
            counts[status.equals("Enrolled") ? 0 : status.equals("Rejected") ? 1 : 2]++;
        }
        return counts;
    }

    private Object watchlist(SchoolServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> school : data.schoolsInArea(r)) {
            for (Map<String, Object> w : data.where("watchlist", "wl_school_idFk", str(school, "s_id"))) {
                Map<String, Object> row = copy(w);
                row.put("sss_school_emis_code", str(school, "s_emis_code"));
                row.put("sss_school_name", str(school, "s_name"));
                putArea(row, "", school);
                rows.add(row);
            }
        }
        return ok("", map("level", level(r), "id_submitted", submittedId(r), "watchlist", rows));
    }

    private Object schoolSummaryPdf(SchoolServer.Req r) {
        Map<String, Object> school = data.requireSchool(r);
        String schoolId = str(school, "s_id");
        List<String> lines = new ArrayList<>();
        lines.add("EMIS code: " + str(school, "s_emis_code"));
        int[] counts = statusCounts("s_school_idFk", schoolId, null);
        lines.add("Students enrolled: " + counts[0] + ", pending: " + counts[2] + ", rejected: " + counts[1]);
        lines.add("Teachers: " + data.where("teachers", "st_school_idFk", schoolId).size());
        for (Map<String, Object> section : sections(school)) {
            lines.add(str(section, "c_name") + " " + str(section, "scs_name") + ": " + str(section, "total_enrolled") + " students");
        }
        return ok("Summary generated", SchoolServer.pdfBase64(str(school, "s_name"), lines));
    }

    private Map<String, Object> insafSchoolRow(Map<String, Object> insaf) {
        Map<String, Object> school = data.school(str(insaf, "is_school_idFk"));
        Map<String, Object> row = copy(insaf);
        row.put("s_id", str(school, "s_id"));
        row.put("s_name", str(school, "s_name"));
        row.put("s_emis_code", str(school, "s_emis_code"));
        putArea(row, "s_", school);
        return row;
    }

    private Object insafSchools(SchoolServer.Req r) {
        List<String> ids = SchoolData.ids(data.schoolsInArea(r));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> insaf : data.list("insaf_schools")) {
            if (ids.contains(str(insaf, "is_school_idFk"))) {
                rows.add(insafSchoolRow(insaf));
            }
        }
        return ok("", rows);
    }

    private Map<String, Object> requireInsafSchool(SchoolServer.Req r) {
        String isId = r.first("is_id");
        if (!isId.isEmpty()) {
            return data.require("insaf_schools", "is_id", isId, "Insaf school");
        }
        String schoolId = r.requireNumber("school_id", "schools_id", "s_id");
        return data.require("insaf_schools", "is_school_idFk", schoolId, "Insaf school");
    }

    private Object insafSchoolDetail(SchoolServer.Req r) {
        Map<String, Object> row = insafSchoolRow(requireInsafSchool(r));
        List<Object> teachers = new ArrayList<>();
        for (Map<String, Object> t : data.where("insaf_teachers", "it_school_idFk", str(row, "s_id"))) {
            teachers.add(copy(t));
        }
        row.put("teachers", teachers);
        return ok("", row);
    }

    private Object updateInsafSchool(SchoolServer.Req r) {
        Map<String, Object> insaf = requireInsafSchool(r);
        int changed = 0;
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().startsWith("is_") && !e.getKey().equals("is_id") && !e.getKey().equals("is_school_idFk")) {
                insaf.put(e.getKey(), e.getValue());
                changed++;
            }
        }
        if (changed == 0) {
            throw new SchoolServer.ApiError(400, "No Insaf school fields sent");
        }
        return ok("Insaf school has been updated", insafSchoolRow(insaf));
    }
}
