/*
 * Parses a JSON summary response for one administrative level, turns each section into model
 * objects and replaces the matching local rows with them in one database transaction.
 * doInBackground reads "success" and stops early when "data" is a boolean or null. Otherwise it
 * converts each array into a list, stamps every object's level keys through updateSummary, then
 * deletes old rows and saves the lists. The pec_summary loop must run before the pec_result loop,
 * because it computes the best and worst pass percentages copied into every aggregated result.
 * onPostExecute hands the boolean outcome to the listener on the main thread.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.AEOSummary;
import pk.gov.valletia.sis.models.AEOTeacher;
import pk.gov.valletia.sis.models.CommonInfo;
import pk.gov.valletia.sis.models.LNDResult;
import pk.gov.valletia.sis.models.PECResult;
import pk.gov.valletia.sis.models.PECSummary;
import pk.gov.valletia.sis.models.SchoolResult;
import pk.gov.valletia.sis.models.TeacherSummary;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Runs once per instance, as AsyncTask requires; the response text and listener are fixed at
 * construction and the execute params are never read.
 */
public class ProcessSummaryTask extends AsyncTask {
    /**
     * Raw response body, parsed only in doInBackground.
     */
    private String json;
    /**
     * May be null, in which case the outcome is dropped.
     */
    private ITaskResultListener listener;

    public ProcessSummaryTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }


    /**
     * Exactly one of the markaz, district, tehsil or school keys gets submittedId and the other
     * three get "0". For example, level markaz with id "17" gives markaz "17" and district, tehsil
     * and school "0". Province sets all four to "0", and a level matching none of the constants
     * leaves the keys as they were.
     */
    private void updateSummary(String level, CommonInfo summary, String submittedId) {
        if (level.equals(Constants.LEVEL_MARKAZ)) {
            summary.setS_markaz_idFk(submittedId);
            summary.setS_district_idFk("0");
            summary.setS_tehsil_idFk("0");
            summary.setSchool_idFK("0");

        } else if (level.equals(Constants.LEVEL_DISTRICT)) {
            summary.setS_district_idFk(submittedId);
            summary.setS_tehsil_idFk("0");
            summary.setS_markaz_idFk("0");
            summary.setSchool_idFK("0");
        } else if (level.equals(Constants.LEVEL_TEHSIL)) {
            summary.setS_tehsil_idFk(submittedId);
            summary.setS_district_idFk("0");
            summary.setS_markaz_idFk("0");
            summary.setSchool_idFK("0");
        } else if (level.equals(Constants.LEVEL_SCHOOL)) {
            summary.setS_tehsil_idFk("0");
            summary.setS_district_idFk("0");
            summary.setS_markaz_idFk("0");
            summary.setSchool_idFK(submittedId);

        } else if (level.equals(Constants.LEVEL_PROVINCE)) {
            summary.setS_district_idFk("0");
            summary.setS_tehsil_idFk("0");
            summary.setS_markaz_idFk("0");
            summary.setSchool_idFK("0");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Set from the server's success flag and returned as is, except that a JSONException
        // anywhere resets it to false.
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);


            // A missing success key throws JSONException and the task reports false.
            result = jsonObject.getBoolean("success");
            // A boolean data field means there is nothing to apply, so the success flag is
            // returned and the database is left untouched.
            if (jsonObject.get("data") instanceof Boolean) {
                return result;
            }
            // A JSON null in data also skips all parsing and saving and returns the success flag.
            if (!jsonObject.isNull("data") && jsonObject.getJSONObject("data") != null) {


                JSONObject jsonData = jsonObject.getJSONObject("data");

                // Each section may arrive as a boolean instead of an array; that case becomes an
                // empty array so its loop does nothing. The key itself must be present, since
                // JSONObject.get throws JSONException for a missing key.
                JSONArray jsonSchoolSummary;
                if (jsonData.get("school_summary") instanceof Boolean) {
                    jsonSchoolSummary = new JSONArray();
                } else {
                    jsonSchoolSummary = jsonData.getJSONArray("school_summary");
                }

                JSONArray jsonClassSummary;
                if (jsonData.get("class_summary") instanceof Boolean) {
                    jsonClassSummary = new JSONArray();
                } else {
                    jsonClassSummary = jsonData.getJSONArray("class_summary");
                }


                JSONArray jsonPecSummary;
                if (jsonData.get("pec_summary") instanceof Boolean) {
                    jsonPecSummary = new JSONArray();
                } else {
                    jsonPecSummary = jsonData.getJSONArray("pec_summary");
                }


                JSONArray jsonTeachersSummary;

                if (jsonData.get("teachers_summary") instanceof Boolean) {
                    jsonTeachersSummary = new JSONArray();
                } else {
                    if (jsonData.has("teachers_summary")) {
                        jsonTeachersSummary = jsonData.getJSONArray("teachers_summary");
                    } else {
                        jsonTeachersSummary = new JSONArray();
                    }
                }


                JSONArray jsonTeachers;

                if (jsonData.get("teachers") instanceof Boolean) {
                    jsonTeachers = new JSONArray();
                } else {
                    jsonTeachers = jsonData.getJSONArray("teachers");

                }

                JSONArray jsonPECResult;
                if (jsonData.get("pec_result") instanceof Boolean) {
                    jsonPECResult = new JSONArray();
                } else {
                    jsonPECResult = jsonData.getJSONArray("pec_result");
                }

                // lnd_result is optional. It stays null when the key is absent, which later skips
                // the LND loop, while a boolean value gives an empty array.
                JSONArray jsonLndResult = null;
                if (jsonData.has("lnd_result")) {
                    if (jsonData.get("lnd_result") instanceof Boolean) {
                        jsonLndResult = new JSONArray();
                    } else {
                        jsonLndResult = jsonData.getJSONArray("lnd_result");
                    }
                }


                // level and id_submitted are required. level decides how the sections are parsed
                // and which key updateSummary fills.
                String level = jsonData.getString("level");
                String submittedId = jsonData.getString("id_submitted");
                String latestYear;
                // latest_year must parse as an int because it is stored as one. Without it the
                // previous calendar year is used, so during year N the preference becomes N-1.
                if (jsonData.has("latest_year")) {
                    latestYear = "" + jsonData.getString("latest_year");
                } else {
                    latestYear = "" + (Calendar.getInstance().get(Calendar.YEAR) - 1);
                }
                AppPreferences.putInt(Constants.PREF_LATEST_YEAR, Integer.parseInt(latestYear));

                // One list per local table. All lists are filled before any database work starts,
                // so a parse error ends the task before any old rows are deleted.
                ArrayList<AEOSummary> schoolSummaryArray = new ArrayList<>();
                ArrayList<AEOSummary> classSummaryArray = new ArrayList<>();
                ArrayList<TeacherSummary> teacherSummaryArray = new ArrayList<>();
                ArrayList<AEOTeacher> teachersArray = new ArrayList<>();
                ArrayList<PECSummary> pecSummaryArray = new ArrayList<>();
                ArrayList<PECResult> pecResultArray = new ArrayList<>();
                ArrayList<SchoolResult> schoolResultArray = new ArrayList<>();
                ArrayList<LNDResult> lndResultArray = new ArrayList<>();

                // Every school_summary entry must carry all six keys; a missing one throws and
                // fails the whole task.
                for (int i = 0; i < jsonSchoolSummary.length(); i++) {
                    JSONObject object = jsonSchoolSummary.getJSONObject(i);

                    String x_name = object.getString("x_name");
                    String hover = object.getString("hover_name");
                    String enrolled = object.getString("enrolled");
                    String rejected_count = object.getString("rejected");
                    String pending_count = object.getString("pending");
                    String id = object.getString("id");


                    AEOSummary aeoSummary = new AEOSummary();
                    aeoSummary.setX_name(x_name);
                    aeoSummary.setHover(hover);
                    aeoSummary.setPending_count(pending_count);
                    aeoSummary.setRejected_count(rejected_count);
                    aeoSummary.setEnrolled_count(enrolled);
                    aeoSummary.setId(id);
                    // The level is stored on each object as well as being reflected in the level
                    // keys set next.
                    aeoSummary.setLevel(level);
                    updateSummary(level, aeoSummary, submittedId);
                    schoolSummaryArray.add(aeoSummary);

                }


                // Same shape as school_summary, except that id is optional and defaults to "0".
                for (int i = 0; i < jsonClassSummary.length(); i++) {
                    JSONObject object = jsonClassSummary.getJSONObject(i);

                    String x_name = object.getString("x_name");
                    String hover = object.getString("hover_name");
                    String enrolled = object.getString("enrolled");
                    String rejected_count = object.getString("rejected");
                    String pending_count = object.getString("pending");
                    String id = "0";
                    if (object.has("id")) {
                        id = object.getString("id");
                    }


                    AEOSummary aeoSummary = new AEOSummary();
                    aeoSummary.setX_name(x_name);
                    aeoSummary.setHover(hover);
                    aeoSummary.setPending_count(pending_count);
                    aeoSummary.setRejected_count(rejected_count);
                    aeoSummary.setEnrolled_count(enrolled);
                    aeoSummary.setId(id);
                    aeoSummary.setLevel(level);
                    updateSummary(level, aeoSummary, submittedId);
                    classSummaryArray.add(aeoSummary);

                }

                // Running extremes of pass_percentage across all pec_summary rows. They start at
                // opposite ends of the double range so the first row sets both.
                double tempMax = -Double.MAX_VALUE;
                double tempMin = Double.MAX_VALUE;
                String tempMaxSchoolName = "";
                String tempMinSchoolName = "";
                // LND results and PEC summaries are parsed only above school level. At school
                // level both lists stay empty, yet their tables are still cleared below.
                if (!level.equals(Constants.LEVEL_SCHOOL)) {
                    if (jsonLndResult != null) {
                        for (int i = 0; i < jsonLndResult.length(); i++) {
                            LNDResult lndResult = new LNDResult();
                            JSONObject object = jsonLndResult.getJSONObject(i);
                            lndResult.setLr_month(object.getString("lr_month"));
                            lndResult.setLr_year(object.getString("lr_year"));
                            lndResult.setEnglish(object.getString("lr_eng_marks"));
                            lndResult.setUrdu(object.getString("lr_urdu_marks"));
                            lndResult.setMath(object.getString("lr_math_marks"));
                            // Each LND row takes its name and id from the next level down: tehsil
                            // rows use the markaz fields and district rows the tehsil fields.
                            // Markaz rows get empty strings, and province rows leave both unset.
                            if (level.equals(Constants.LEVEL_MARKAZ)) {
                                lndResult.setLr_name("");
                                lndResult.setLr_id("");
                            } else if (level.equals(Constants.LEVEL_TEHSIL)) {
                                lndResult.setLr_name(object.getString("m_name"));
                                lndResult.setLr_id(object.getString("lr_markaz_idFk"));
                            } else if (level.equals(Constants.LEVEL_DISTRICT)) {
                                lndResult.setLr_name(object.getString("t_name"));
                                lndResult.setLr_id(object.getString("lr_tehsil_idFk"));
                            }
                            updateSummary(level, lndResult, submittedId);
                            lndResultArray.add(lndResult);
                        }

                    }


                    // Every row feeds the same best and worst tracking, whatever its class or
                    // year.
                    for (int i = 0; i < jsonPecSummary.length(); i++) {
                        JSONObject object = jsonPecSummary.getJSONObject(i);
                        String pass_percentage = object.getString("pass_percentage");
                        String average_marks = object.getString("average_marks");
                        String class_name = object.getString("class");
                        String class_id = object.getString("class_id");
                        String year = object.getString("year");
                        String total_students = object.getString("total_students");
                        // The emis code, school name, school id and avg_marks are optional and
                        // stay empty strings when missing.
                        String s_emis_code = "";
                        if (object.has("s_emis_code")) {
                            s_emis_code = object.getString("s_emis_code");
                        }
                        String school_name = "";
                        if (object.has("school_name")) {
                            school_name = object.getString("school_name");
                        }
                        String school_id = "";
                        if (object.has("school_id")) {
                            school_id = object.getString("school_id");
                        }
                        String avg_marks = "";
                        if (object.has("avg_marks")) {
                            avg_marks = object.getString("avg_marks");
                        }
                        // Without school_max_class the maximum class is taken as "6".
                        String max_level = "6";
                        if (object.has("school_max_class")) {
                            max_level = object.getString("school_max_class");
                        }

                        // Track the schools with the highest and lowest pass percentage
                        if (Double.parseDouble(pass_percentage) > tempMax) {
                            // Strict comparisons keep the first school seen on a tie. With pass
                            // percentages "72.5", "88", "40", "88", the best is the first school
                            // at 88 and the worst the school at 40. pass_percentage must be
                            // numeric, since it is parsed as a double.
                            tempMax = Double.parseDouble(pass_percentage);
                            tempMaxSchoolName = school_name;
                        }
                        if (Double.parseDouble(pass_percentage) < tempMin) {
                            tempMin = Double.parseDouble(pass_percentage);
                            tempMinSchoolName = school_name;
                        }

                        PECSummary pecSummary = new PECSummary();
                        pecSummary.setPass_percentage(pass_percentage);
                        pecSummary.setAverage_marks(average_marks);
                        pecSummary.setClass_name(class_name);
                        pecSummary.setClass_id(class_id);
                        pecSummary.setYear(year);
                        pecSummary.setTotal_students(total_students);
                        pecSummary.setS_emis_code(s_emis_code);
                        pecSummary.setSchool_name(school_name);
                        pecSummary.setSchool_id(school_id);
                        // The optional avg_marks value is what fills the rank field.
                        pecSummary.setRank(avg_marks);
                        pecSummary.setMax_class(max_level);
                        updateSummary(level, pecSummary, submittedId);
                        pecSummaryArray.add(pecSummary);
                    }

                }

                // can_add_teacher and id are optional and default to "0"; the school name is read
                // from x_name.
                for (int i = 0; i < jsonTeachersSummary.length(); i++) {
                    JSONObject object = jsonTeachersSummary.getJSONObject(i);
                    String school_name = object.getString("x_name");
                    String verified = object.getString("verified");
                    String rejected_teachers = object.getString("rejected");
                    String total_teachers = object.getString("total");
                    String s_emis_code = object.getString("s_emis_code");
                    String total_students = object.getString("total_students");
                    String can_add_teacher = "0";
                    if (object.has("can_add_teacher")) {
                        can_add_teacher = object.getString("can_add_teacher");
                    }

                    String id = "0";
                    if (object.has("id")) {
                        id = object.getString("id");
                    }


                    TeacherSummary teacherSummary = new TeacherSummary();
                    teacherSummary.setX_name(school_name);
                    teacherSummary.setRejected_count(rejected_teachers);
                    teacherSummary.setEnrolled_count(verified);
                    teacherSummary.setTotal_teachers(total_teachers);
                    teacherSummary.setTotal_students(total_students);
                    teacherSummary.setS_emis_code(s_emis_code);
                    teacherSummary.setId(id);
                    teacherSummary.setLevel(level);
                    teacherSummary.setCan_add_teacher(can_add_teacher);
                    updateSummary(level, teacherSummary, submittedId);
                    teacherSummaryArray.add(teacherSummary);

                }

                // Teacher rows need all five keys; level and the level keys are attached the same
                // way as for the summaries.
                for (int i = 0; i < jsonTeachers.length(); i++) {
                    JSONObject object = jsonTeachers.getJSONObject(i);
                    String teacherName = object.getString("teacher_name");
                    String verificationStatus = object.getString("verification_status");
                    String teacherId = object.getString("teacher_id");
                    String designation = object.getString("designation");
                    String subject = object.getString("subject");

                    AEOTeacher aeoTeacher = new AEOTeacher();
                    aeoTeacher.setTeacher_name(teacherName);
                    aeoTeacher.setVerification_status(verificationStatus);
                    aeoTeacher.setTeacher_id(teacherId);
                    aeoTeacher.setDesignation(designation);
                    aeoTeacher.setSubject(subject);
                    aeoTeacher.setLevel(level);
                    updateSummary(level, aeoTeacher, submittedId);
                    teachersArray.add(aeoTeacher);

                }

                // Each row becomes either a PECResult or a SchoolResult, never both, depending on
                // level.
                for (int i = 0; i < jsonPECResult.length(); i++) {
                    JSONObject object = jsonPECResult.getJSONObject(i);

                    // Above school level the results are aggregated; at school level they are per school
                    if (!level.equals(Constants.LEVEL_SCHOOL)) {

                        // Aggregated rows must carry year, class and class_id, plus, for each of
                        // six subjects, the max, min and average and the schools holding the max
                        // and min.
                        String pecYear = object.getString("year");
                        String pecClass = object.getString("class");
                        String pec_class_id = object.getString("class_id");
                        String english_max_school_name, english_min_school_name, urdu_max_school_name, urdu_min_school_name, math_max_school_name,
                                math_min_school_name, sci_min_school_name, sci_max_school_name, isl_max_school_name, isl_min_school_name, ethics_max_school_name,
                                ethics_min_school_name;
                        String english_max, english_avg, english_min, urdu_max, urdu_min, urdu_min_avg, math_max, math_avg, math_min, sci_max, sci_avg, sci_min,
                                isl_max, isl_avg, isl_min, ethics_max, ethics_avg, ethics_min;

                        english_max_school_name = object.getString("english_max_school_name");
                        english_max = object.getString("english_max");
                        english_min = object.getString("english_min");
                        english_avg = object.getString("english_avg");
                        english_min_school_name = object.getString("english_min_school_name");

                        urdu_max = object.getString("urdu_max");
                        urdu_min = object.getString("urdu_min");
                        urdu_min_avg = object.getString("urdu_avg");
                        urdu_max_school_name = object.getString("urdu_max_school_name");
                        urdu_min_school_name = object.getString("urdu_min_school_name");

                        math_max = object.getString("math_max");
                        math_min = object.getString("math_min");
                        math_avg = object.getString("math_avg");
                        math_max_school_name = object.getString("math_max_school_name");
                        math_min_school_name = object.getString("math_min_school_name");

                        sci_max = object.getString("sci_max");
                        sci_min = object.getString("sci_min");
                        sci_avg = object.getString("sci_avg");
                        sci_max_school_name = object.getString("sci_max_school_name");
                        sci_min_school_name = object.getString("sci_min_school_name");

                        isl_max = object.getString("isl_max");
                        isl_min = object.getString("isl_min");
                        isl_avg = object.getString("isl_avg");
                        isl_max_school_name = object.getString("isl_max_school_name");
                        isl_min_school_name = object.getString("isl_min_school_name");

                        ethics_max = object.getString("ethics_max");
                        ethics_min = object.getString("ethics_min");
                        ethics_avg = object.getString("ethics_avg");
                        ethics_max_school_name = object.getString("ethics_max_school_name");
                        ethics_min_school_name = object.getString("ethics_min_school_name");

                        PECResult pecResult = new PECResult();
                        pecResult.setYear(pecYear);
                        pecResult.setClass_(pecClass);
                        pecResult.setClass_id(pec_class_id);
                        pecResult.setEnglish_max(english_max);
                        pecResult.setEnglish_min(english_min);
                        pecResult.setEnglish_avg(english_avg);
                        pecResult.setEnglish_max_school_name(english_max_school_name);
                        pecResult.setEnglish_min_school_name(english_min_school_name);
                        pecResult.setUrdu_max(urdu_max);
                        pecResult.setUrdu_min(urdu_min);
                        pecResult.setUrdu_avg(urdu_min_avg);
                        pecResult.setUrdu_max_school_name(urdu_max_school_name);
                        pecResult.setUrdu_min_school_name(urdu_min_school_name);
                        pecResult.setMath_max(math_max);
                        pecResult.setMath_min(math_min);
                        pecResult.setMath_avg(math_avg);
                        pecResult.setMath_max_school_name(math_max_school_name);
                        pecResult.setMath_min_school_name(math_min_school_name);
                        pecResult.setSci_max(sci_max);
                        pecResult.setSci_min(sci_min);
                        pecResult.setSci_avg(sci_avg);
                        pecResult.setSci_max_school_name(sci_max_school_name);
                        pecResult.setSci_min_school_name(sci_min_school_name);
                        pecResult.setIsl_max(isl_max);
                        pecResult.setIsl_min(isl_min);
                        pecResult.setIsl_avg(isl_avg);
                        pecResult.setIsl_max_school_name(isl_max_school_name);
                        pecResult.setIsl_min_school_name(isl_min_school_name);
                        pecResult.setEthics_max(ethics_max);
                        pecResult.setEthics_min(ethics_min);
                        pecResult.setEthics_avg(ethics_avg);
                        pecResult.setEthics_max_school_name(ethics_max_school_name);
                        pecResult.setEthics_min_school_name(ethics_min_school_name);
                        // Best and worst school come from the pass over all pec_summary rows, so
                        // every PECResult in one response gets the same four values. With an empty
                        // pec_summary the names stay empty and the percentages become the text
                        // forms of -Double.MAX_VALUE and Double.MAX_VALUE.
                        pecResult.setBest_school(tempMaxSchoolName);
                        pecResult.setBest_school_pass_percent(tempMax + "");
                        pecResult.setWorst_school(tempMinSchoolName);
                        pecResult.setWorst_school_pass_percent(tempMin + "");
                        updateSummary(level, pecResult, submittedId);
                        pecResultArray.add(pecResult);
                        // Skips the school-level branch below.
                        continue;
                    }


                    // At school level each row holds one school's average marks and rank per
                    // subject, and every key is required.
                    SchoolResult schoolResult = new SchoolResult();
                    String spsrs_school_name = object.getString("spsrs_school_name");

                    String total_students = object.getString("total_students");
                    String year = object.getString("year");
                    String s_class = object.getString("class");

                    String english_avg = object.getString("english_avg");
                    String spsrs_urdu_avg_marks = object.getString("spsrs_urdu_avg_marks");
                    String spsrs_math_avg_marks = object.getString("spsrs_math_avg_marks");
                    String spsrs_sci_avg_marks = object.getString("spsrs_sci_avg_marks");
                    String spsrs_isl_avg_marks = object.getString("spsrs_isl_avg_marks");
                    String spsrs_ethics_avg_marks = object.getString("spsrs_ethics_avg_marks");
                    String class_id = object.getString("class_id");

                    String urdu_rank = object.getString("urdu_rank");
                    String math_rank = object.getString("math_rank");
                    String sci_rank = object.getString("sci_rank");
                    String isl_rank = object.getString("isl_rank");
                    String ethics_rank = object.getString("ethics_rank");
                    String english_rank = object.getString("english_rank");
                    String max_level = object.getString("max_class");

                    schoolResult.setSpsrs_school_name(spsrs_school_name);
                    schoolResult.setTotal_students(total_students);
                    schoolResult.setYear(year);
                    schoolResult.setClass_(s_class);
                    schoolResult.setClass_id(class_id);
                    schoolResult.setLevel(level);
                    schoolResult.setEnglish_avg(english_avg);
                    schoolResult.setSpsrs_urdu_avg_marks(spsrs_urdu_avg_marks);
                    schoolResult.setSpsrs_math_avg_marks(spsrs_math_avg_marks);
                    schoolResult.setSpsrs_sci_avg_marks(spsrs_sci_avg_marks);
                    schoolResult.setSpsrs_isl_avg_marks(spsrs_isl_avg_marks);
                    schoolResult.setSpsrs_ethics_avg_marks(spsrs_ethics_avg_marks);
                    schoolResult.setUrdu_rank(urdu_rank);
                    schoolResult.setMath_rank(math_rank);
                    schoolResult.setSci_rank(sci_rank);
                    schoolResult.setIsl_rank(isl_rank);
                    schoolResult.setEnglish_rank(english_rank);
                    schoolResult.setEthics_rank(ethics_rank);
                    schoolResult.setMax_class(max_level);


                    updateSummary(level, schoolResult, submittedId);

                    schoolResultArray.add(schoolResult);
                }

                // The old rows are removed and the new ones stored in one transaction, so a failed save
                // keeps the old rows.
                SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
                db.beginTransaction();
                try {
                    // When the response level equals the stored "r_level" preference, each table
                    // is emptied entirely. Otherwise only the rows selected by the clause
                    // AppUtil.getWhereClause builds from level and submittedId are removed.
                    if (level.equals(AppPreferences.getString("r_level", ""))) {
                        DbHelper.getInstance().execSql("DELETE FROM school_summary");
                        DbHelper.getInstance().execSql("DELETE FROM class_summary");
                        DbHelper.getInstance().execSql("DELETE FROM pec_summary");
                        DbHelper.getInstance().execSql("DELETE FROM teacher_summary");
                        DbHelper.getInstance().execSql("DELETE FROM aeo_teachers");
                        DbHelper.getInstance().execSql("DELETE FROM pec_result");
                        DbHelper.getInstance().execSql("DELETE FROM table_lnd_results");
                    } else {
                        DbHelper.getInstance().execSql("DELETE FROM school_summary" + AppUtil.getWhereClause(level, submittedId));
                        DbHelper.getInstance().execSql("DELETE FROM class_summary" + AppUtil.getWhereClause(level, submittedId));
                        DbHelper.getInstance().execSql("DELETE FROM pec_summary" + AppUtil.getWhereClause(level, submittedId));
                        DbHelper.getInstance().execSql("DELETE FROM teacher_summary" + AppUtil.getWhereClause(level, submittedId));
                        DbHelper.getInstance().execSql("DELETE FROM aeo_teachers" + AppUtil.getWhereClause(level, submittedId));
                        DbHelper.getInstance().execSql("DELETE FROM pec_result" + AppUtil.getWhereClause(level, submittedId));
                        DbHelper.getInstance().execSql("DELETE FROM table_lnd_results" + AppUtil.getWhereClause(level, submittedId));
                    }


                    // Teachers is emptied whatever the level. school_result is always filtered by
                    // the level clause, even when the other tables were emptied.
                    DbHelper.getInstance().execSql("DELETE FROM Teachers");
                    DbHelper.getInstance().execSql("DELETE FROM school_result" + AppUtil.getWhereClause(level, submittedId));


                    DbHelper.getInstance().saveAllLists(schoolSummaryArray, classSummaryArray, pecSummaryArray, teacherSummaryArray, teachersArray, pecResultArray, schoolResultArray, lndResultArray);
                    // Reached only when every delete and the save return without throwing; without
                    // this call endTransaction discards all changes.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            }


        } catch (JSONException e) {
            // A missing key or a wrong type anywhere in the response lands here and reports false.
            Log.e("ProcessSummaryTask", e.getMessage());
            result = false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        // doInBackground returns a boolean on every path that completes, so this unboxing cast
        // holds.
        boolean result = (boolean) o;

        if (listener != null) {
            // Runs on the main thread; the message argument is always empty here.
            listener.onResult(result, "");
        }
    }
}
