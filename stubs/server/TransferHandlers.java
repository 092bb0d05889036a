/*
 * Serves transfer requests from the in-memory SchoolData: register binds eleven route names to
 * methods of one shared instance, so it must run before those routes are served. A post's vacancy
 * is its sanctioned count minus the school's teachers on that post whose status is not "0".
 * postApplication scores each preference from several parts: two points per tenure year up to 20,
 * seniority points, five per wedlock or compassionate flag, and ten minus the rounded great-circle
 * distance in km, floored at zero. It then replaces the teacher's earlier application under the
 * same id. applicantRow combines an application with one preference to build the rows that the
 * applicant lists return.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.SchoolData.copy;
import static server.SchoolData.map;
import static server.SchoolData.str;
import static server.SchoolServer.fail;
import static server.SchoolServer.ok;

/**
 * Teacher transfer services of the server stand-in: schools with vacant posts, the teacher's
 * transfer application (its preferences, documents, PDF, deletion), the applicants for a post,
 * other applications from a school, and transfer orders.
 */
final class TransferHandlers {

    private final SchoolData data;

    private TransferHandlers(SchoolData data) {
        this.data = data;
    }

    static void register(Map<String, SchoolServer.Route> routes, SchoolData data) {
        TransferHandlers h = new TransferHandlers(data);
        routes.put("api/transfer_schools", h::transferSchools);
        routes.put("api/schools_by_tehsil", h::schoolsByTehsil);
        routes.put("api/post_transfer_application", h::postApplication);
        routes.put("api/delete_transfer_application", h::deleteApplication);
        routes.put("api/download_transfer_application", h::downloadApplication);
        routes.put("api/upload_transfer_document", h::uploadDocument);
        routes.put("api/transfer_applicants", h::applicants);
        routes.put("api/others_transfer_applications", h::othersApplications);
        routes.put("api/save_transfer_comment", h::saveComment);
        routes.put("api/admin_orders", h::adminOrders);
        routes.put("api/student_transfer_order_pdf", h::transferOrderPdf);
    }

    private Map<String, Object> requireTeacher(SchoolServer.Req r) {
        return data.require("teachers", "st_id", r.requireNumber("st_id", "sttr_teacher_idFk", "teacher_id"), "Teacher");
    }

    private int filled(String schoolId, String postId) {
        int count = 0;
        for (Map<String, Object> t : data.where("teachers", "st_school_idFk", schoolId)) {
            if (str(t, "st_post_idFk").equals(postId) && !str(t, "st_status").equals("0")) {
                count++;
            }
        }
        return count;
    }

    /**
     * The teacher posts of a school that have fewer staff than sanctioned.
     */
    private List<Object> vacantPosts(String schoolId) {
        List<Object> posts = new ArrayList<>();
        for (Map<String, Object> post : data.where("sanctioned_posts", "ssp_school_idFk", schoolId)) {
            if (!str(post, "ssp_type").equals("Teachers")) {
                continue;
            }
            int vacant = Integer.parseInt(str(post, "ssp_count")) - filled(schoolId, str(post, "ssp_id"));
            if (vacant > 0) {
                posts.add(map("post_id", str(post, "ssp_id"), "post_name", postName(post), "required_count", String.valueOf(vacant)));
            }
        }
        return posts;
    }

    private static String postName(Map<String, Object> post) {
        return str(post, "designation") + (str(post, "subject").isEmpty() ? "" : " (" + str(post, "subject") + ")");
    }

    private Object transferSchools(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        String tehsil = r.first("tehsils_id");
        List<Map<String, Object>> area = !tehsil.isEmpty() ? data.where("schools", "s_tehsil_idFk", tehsil)
                : data.where("schools", "s_district_idFk", r.requireNumber("districts_id"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> school : area) {
            if (str(school, "s_id").equals(str(teacher, "st_school_idFk"))) {
                continue;
            }
            List<Object> vacant = vacantPosts(str(school, "s_id"));
            rows.add(map("s_id", str(school, "s_id"), "s_name", str(school, "s_name"), "s_emis_code", str(school, "s_emis_code"),
                    "transfer_msg", vacant.isEmpty() ? "No vacant post" : vacant.size() + " vacant post(s)",
                    "s_lat", str(school, "s_lat"), "s_lng", str(school, "s_lng"), "vacant_posts", vacant));
        }
        return ok("", rows);
    }

    private Object schoolsByTehsil(SchoolServer.Req r) {
        String tehsil = r.requireNumber("tehsils_id", "tehsil_id");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> school : data.where("schools", "s_tehsil_idFk", tehsil)) {
            rows.add(map("s_id", Long.parseLong(str(school, "s_id")), "s_name", str(school, "s_name"),
                    "s_emis_code", str(school, "s_emis_code"), "s_district_idFk", str(school, "s_district_idFk"),
                    "s_tehsil_idFk", str(school, "s_tehsil_idFk"), "s_markaz_idFk", str(school, "s_markaz_idFk")));
        }
        return ok("", rows);
    }

    private static double km(Map<String, Object> a, Map<String, Object> b) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(str(a, "s_lat")));
            double lat2 = Math.toRadians(Double.parseDouble(str(b, "s_lat")));
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(Double.parseDouble(str(b, "s_lng")) - Double.parseDouble(str(a, "s_lng")));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String flag(SchoolServer.Req r, String key) {
        String v = r.get(key);
        return v.equals("1") || v.equalsIgnoreCase("true") ? "1" : "0";
    }

    /**
     * Scores a teacher's application and keeps it, replacing an earlier one of the same teacher.
     * "preferences_detail" holds [{"preference_no", "district_id", "tehsil_id", "school_id",
     * "post_id"}]; each post must be a vacant teacher post of that school.
     */
    private Object postApplication(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        String type = r.requireAny("sttr_type", "type");
        List<Object> prefs = r.jsonArray("preferences_detail");
        if (prefs.isEmpty()) {
            throw new SchoolServer.ApiError(400, "Parameter preferences_detail holds no preference");
        }
        Map<String, Object> from = data.school(str(teacher, "st_school_idFk"));
        int tenure = Math.max(0, Integer.parseInt(SchoolServer.today().substring(0, 4))
                - yearOf(str(teacher, "st_date_of_posting_in_current_school")));
        int tenureScore = Math.min(20, tenure * 2);
        String seniority = str(teacher, "st_notified_seniority_no");
        int seniorityScore = seniority.matches("\\d+") ? Math.max(0, 20 - Integer.parseInt(seniority) / 5) : 0;
        int wedlock = flag(r, "sttr_is_wedlock").equals("1") ? 5 : 0;
        int compassionate = 0;
        for (String key : new String[]{"sttr_is_disable", "sttr_is_medical", "sttr_is_divorce", "sttr_is_widow"}) {
            compassionate += flag(r, key).equals("1") ? 5 : 0;
        }
        List<Object> preferences = new ArrayList<>();
        for (Object item : prefs) {
            Map<String, Object> p = (Map<String, Object>) item;
            Map<String, Object> to = data.school(str(p, "school_id"));
            String postId = str(p, "post_id");
            Map<String, Object> post = data.require("sanctioned_posts", "ssp_id", postId, "Post");
            if (!str(post, "ssp_school_idFk").equals(str(to, "s_id"))) {
                throw new SchoolServer.ApiError(400, "Post " + postId + " is not a post of school " + str(to, "s_id"));
            }
            double distance = km(from, to);
            int distanceScore = (int) Math.max(0, 10 - Math.round(distance));
            preferences.add(map("school_to", str(to, "s_id"), "post_id", postId, "applied_post", postName(post),
                    "stp_preference_post_no", str(p, "preference_no"), "stp_preference_distance", String.format("%.1f", distance),
                    "stp_preference_distance_score", String.valueOf(distanceScore), "stp_status", "Pending",
                    "stp_merit_score", String.valueOf(tenureScore + seniorityScore + wedlock + compassionate + distanceScore)));
        }
        Map<String, Object> old = data.find("transfer_applications", "sttr_teacher_idFk", str(teacher, "st_id"));
        String applicationId = old != null ? str(old, "application_id") : data.nextId("transfer_applications", "application_id", 6100);
        if (old != null) {
            data.list("transfer_applications").remove(old);
        }
        Map<String, Object> app = map("application_id", applicationId, "sttr_teacher_idFk", str(teacher, "st_id"),
                "sttr_applicant_name", str(teacher, "st_name"), "sttr_personal_no", str(teacher, "st_personal_no"),
                "sttr_emis_code", str(from, "s_emis_code"), "school_from", str(from, "s_id"), "sttr_type", type,
                "sttr_tenure", String.valueOf(tenure), "sttr_tenure_score", String.valueOf(tenureScore),
                "sttr_seniority", seniority, "sttr_seniority_score", String.valueOf(seniorityScore),
                "sttr_cg_score", String.valueOf(compassionate), "sttr_wl_score", String.valueOf(wedlock),
                "sttr_compasionate", compassionate > 0 ? "Yes" : "No", "sttr_wedlock", wedlock > 0 ? "Yes" : "No",
                "sttr_is_disable", flag(r, "sttr_is_disable"), "sttr_is_medical", flag(r, "sttr_is_medical"),
                "sttr_is_divorce", flag(r, "sttr_is_divorce"), "sttr_is_widow", flag(r, "sttr_is_widow"),
                "sttr_is_wedlock", flag(r, "sttr_is_wedlock"), "sttr_category", type, "seniority_number", seniority,
                "sttr_spouse_cnic", r.get("sttr_spouse_cnic"), "sttr_spouse_district_idFk", r.get("sttr_spouse_district_idFk"),
                "status", "Submitted", "created_at", SchoolServer.now(), "preferences", preferences);
        data.list("transfer_applications").add(app);
        return ok("Transfer application has been submitted", map("application_id", applicationId, "preferences", preferences.size()));
    }

    private static int yearOf(String date) {
        return date.matches("\\d{4}-.*") ? Integer.parseInt(date.substring(0, 4)) : Integer.parseInt(SchoolServer.today().substring(0, 4));
    }

    private Map<String, Object> requireApplication(SchoolServer.Req r) {
        return data.require("transfer_applications", "application_id", r.requireNumber("application_id"), "Transfer application");
    }

    private Object deleteApplication(SchoolServer.Req r) {
        Map<String, Object> app = requireApplication(r);
        if (!str(app, "status").equals("Submitted")) {
            return fail("Transfer application is " + str(app, "status") + " and can no longer be deleted");
        }
        data.list("transfer_applications").remove(app);
        return ok("Transfer application has been deleted", map("application_id", str(app, "application_id")));
    }

    private Object downloadApplication(SchoolServer.Req r) {
        Map<String, Object> app = requireApplication(r);
        List<String> lines = new ArrayList<>();
        lines.add("Applicant: " + str(app, "sttr_applicant_name") + " (" + str(app, "sttr_personal_no") + ")");
        lines.add("Current school: " + str(app, "sttr_emis_code") + ", type: " + str(app, "sttr_type"));
        for (Map<String, Object> p : (List<Map<String, Object>>) app.get("preferences")) {
            Map<String, Object> school = data.find("schools", "s_id", str(p, "school_to"));
            lines.add("Preference " + str(p, "stp_preference_post_no") + ": " + (school == null ? str(p, "school_to") : str(school, "s_name"))
                    + " - " + str(p, "applied_post") + ", merit " + str(p, "stp_merit_score"));
        }
        return ok("Application generated", SchoolServer.pdfBase64("Transfer application " + str(app, "application_id"), lines));
    }

    private Object uploadDocument(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        String type = r.require("doc_type");
        String content = r.get("doc_text");
        if (content.isEmpty() && r.files.isEmpty()) {
            throw new SchoolServer.ApiError(400, "Required parameter missing: doc_text");
        }
        String ext = r.get("doc_ext").isEmpty() ? "jpg" : r.get("doc_ext");
        Map<String, Object> doc = map("doc_id", data.nextId("transfer_documents", "doc_id", 0), "teacher_id", str(teacher, "st_id"),
                "doc_type", type, "doc_name", r.get("doc_name"),
                "doc_path", "uploads/transfer/" + str(teacher, "st_id") + "_" + type + "." + ext,
                "size", content.isEmpty() ? r.files.values().iterator().next().bytes.length : content.length());
        data.list("transfer_documents").removeIf(d -> str(d, "teacher_id").equals(str(teacher, "st_id")) && str(d, "doc_type").equals(type));
        data.list("transfer_documents").add(doc);
        return ok("Document has been uploaded", copy(doc));
    }

    private Map<String, Object> applicantRow(Map<String, Object> app, Map<String, Object> pref) {
        Map<String, Object> row = new LinkedHashMap<>(app);
        row.remove("preferences");
        row.putAll(pref);
        row.put("stp_preference_post_idFk", str(pref, "post_id"));
        Map<String, Object> teacher = data.find("teachers", "st_id", str(app, "sttr_teacher_idFk"));
        row.put("st_transfer_status", teacher == null ? "" : str(teacher, "st_transfer_status"));
        for (String claim : new String[]{"disable", "medical", "divorce", "widow"}) {
            row.putIfAbsent("sttr_is_" + claim, "0");
            row.put("sttr_" + claim + "_score", str(row, "sttr_is_" + claim).equals("1") ? "5" : "0");
        }
        return row;
    }

    /**
     * The applications that ask for the post at the school, highest merit first.
     */
    private Object applicants(SchoolServer.Req r) {
        String schoolTo = r.requireNumber("school_to");
        String postId = r.requireNumber("post_id");
        data.school(schoolTo);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> app : data.list("transfer_applications")) {
            for (Map<String, Object> p : (List<Map<String, Object>>) app.get("preferences")) {
                if (str(p, "school_to").equals(schoolTo) && str(p, "post_id").equals(postId)) {
                    rows.add(applicantRow(app, p));
                }
            }
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt(str(m, "stp_merit_score"))).reversed());
        return ok(rows.isEmpty() ? "No applicant for this post" : "", rows);
    }

    /**
     * The applications of the teachers of a school, each with its first preference.
     */
    private Object othersApplications(SchoolServer.Req r) {
        String schoolFrom = r.requireNumber("school_from");
        data.school(schoolFrom);
        String self = r.first("st_id");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> app : data.where("transfer_applications", "school_from", schoolFrom)) {
            if (str(app, "sttr_teacher_idFk").equals(self)) {
                continue;
            }
            List<Map<String, Object>> prefs = (List<Map<String, Object>>) app.get("preferences");
            rows.add(applicantRow(app, prefs.isEmpty() ? new LinkedHashMap<>() : prefs.get(0)));
        }
        return ok(rows.isEmpty() ? "No other application from this school" : "", rows);
    }

    /**
     * Adds a remark to an application; later application lists carry its "comments".
     */
    private Object saveComment(SchoolServer.Req r) {
        Map<String, Object> app = requireApplication(r);
        String comment = r.require("comment");
        Object list = app.get("comments");
        if (!(list instanceof List)) {
            list = new ArrayList<>();
            app.put("comments", list);
        }
        Map<String, Object> row = map("comment", comment, "created_at", SchoolServer.now());
        ((List<Object>) list).add(row);
        return ok("Comment has been saved", map("application_id", str(app, "application_id"), "comments", ((List<Object>) list).size()));
    }

    private Object adminOrders(SchoolServer.Req r) {
        Map<String, Object> teacher = requireTeacher(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> order : data.where("transfer_orders", "st_id", str(teacher, "st_id"))) {
            rows.add(map("transfer_application_id", str(order, "application_id"),
                    "transfer_order_number", str(order, "order_no"),
                    "transfer_order_url", SchoolServer.baseUrl() + "api/student_transfer_order_pdf?application_id=" + str(order, "application_id")));
        }
        return ok("", rows);
    }

    private Object transferOrderPdf(SchoolServer.Req r) {
        Map<String, Object> order = data.require("transfer_orders", "application_id", r.requireNumber("application_id"), "Transfer order");
        Map<String, Object> teacher = data.find("teachers", "st_id", str(order, "st_id"));
        List<String> lines = new ArrayList<>();
        lines.add("Order no: " + str(order, "order_no") + ", dated " + str(order, "order_date"));
        lines.add("Teacher: " + (teacher == null ? str(order, "st_id") : str(teacher, "st_name")) + ", " + str(order, "designation"));
        lines.add("From school " + str(order, "from_school") + " to school " + str(order, "to_school"));
        lines.add("Status: " + str(order, "status"));
        return ok("Order generated", SchoolServer.pdfBase64("Transfer order", lines));
    }
}
