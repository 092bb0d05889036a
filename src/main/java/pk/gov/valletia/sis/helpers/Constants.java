/*
 * Gathers the string values the app shares between classes: relative server paths, broadcast
 * actions, Bundle and preference keys, level, status and dose values, message texts, and the field
 * keys of census, facility and person records. It also holds four small enums. Every value is a
 * fixed literal except the base address, which is worked out once from the "sis.server" system
 * property when the class first loads, so a later change to that property is not seen. getBaseUrl
 * turns the base address back into text and adds a slash for a path to follow. Many names share
 * one value, and either name reaches the same key.
 */
package pk.gov.valletia.sis.helpers;

import java.nio.charset.StandardCharsets;

import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Only static members. The field values are fixed in the source, apart from ENCRYPTED_BASE_URL,
 * which is computed when the class is initialised.
 */
public class Constants {

    /**
     * The server base address is one setting: the system property "sis.server". It is kept in the
     * Base64 form that AppUtil.decrypt reads back.
     */
    public static final String ENCRYPTED_BASE_URL = java.util.Base64.getEncoder().encodeToString(
            System.getProperty("sis.server", "http://127.0.0.1:8085").getBytes(StandardCharsets.UTF_8));

    /**
     * Being final and false, it makes both isDebug and isDebugMode report false; only editing this
     * line changes them.
     */
    private static final boolean DEBUG = false;

    // Server paths, relative to the server base address
    public static final String ACTION_CONFIRM_CORRECT_ENTRY = "api/confirm_correct_entry";
    /**
     * The paths have no leading slash because getBaseUrl supplies the one separator. For a base B,
     * this path becomes B/api/delete_student.
     */
    public static final String ACTION_DELETE_STUDENT = "api/delete_student";
    public static final String ACTION_DEMOTE = "api/demote_student";
    public static final String ACTION_DROP_OUT_STUDENT = "api/drop_out_student";
    public static final String ACTION_ENROLL_STUDENT = "api/enroll_student";
    /**
     * Ends in "student". PROMOTE_URL below ends in "students", so the two names reach different
     * server paths.
     */
    public static final String ACTION_PROMOTE = "api/promote_student";
    public static final String ACTION_REMOVE_INCORRECT_ENTRY = "api/remove_incorrect_entry";
    public static final String ACTION_UPDATE_STUDENT = "api/update_student";
    public static final String ADD_MUTUAL_AVAILABILITY_URL = "api/add_mutual_availability";
    public static final String API_INSAF_TEACHERS = "api/staff_insaf_teachers";
    public static final String API_INST_LEADERSHIP = "api/staff_inst_leadership";
    public static final String API_SCHOOL_TEACHERS = "api/staff_teachers";
    public static final String API_TRANSFER_LOGS = "api/staff_transfer_logs";
    /**
     * DELETE_TRANSFER_TYPE and DELETE_URL hold the same path, so a request sent under either name
     * reaches the same endpoint. RESEND_TRANSFER_TYPE and RESEND_URL pair up the same way.
     */
    public static final String DELETE_TRANSFER_TYPE = "api/delete_transfer_request";
    public static final String DELETE_URL = "api/delete_transfer_request";
    /**
     * FACILITY_INSERT has the same text as URL_SAVE_FACILITY, and FACILITY_UPDATE the same as
     * URL_UPDATE_FACILITY.
     */
    public static final String FACILITY_INSERT = "api/save_facility";
    public static final String FACILITY_UPDATE = "api/update_facility";
    public static final String GET_MUTUAL_AVAILABILITY_URL = "api/get_mutual_availability";
    public static final String GET_TEACHERS_FOR_MUTUAL_INTENT_URL = "api/get_teachers_for_mutual_intent";
    public static final String ACTION_VERIFY_STUDENT = "api/verify_student";
    public static final String ACTION_RETAIN = "api/retain_student";
    /**
     * IASP_TEACHERS_API and IASP_TEACHERS_LIST_URL are two different paths.
     * API_IASP_SCHOOLS_BY_TEHSIL is distinct from URL_SCHOOLS_BY_TEHSIL in the same way.
     */
    public static final String IASP_TEACHERS_API = "api/iasp_teachers";
    public static final String IASP_TEACHERS_LIST_URL = "api/iasp_teachers_list";
    public static final String ACTION_DELETE_STUDENT_REQUEST = "api/delete_student_request";
    public static final String API_IASP_SCHOOLS_BY_TEHSIL = "api/iasp_schools_by_tehsil";
    /**
     * Singular "pass_out_student", unlike the plural PASS_OUT_URL further down.
     */
    public static final String ACTION_PASS_OUT = "api/pass_out_student";
    public static final String ACTION_UPDATE_STUDENT_STATUS = "api/update_student_status";
    public static final String M_STUDENT_TRANSFER_ORDER_PDF = "api/student_transfer_order_pdf";
    public static final String API_SAVE_IASP_TEACHERS = "api/save_iasp_teachers";
    public static final String PASS_OUT_URL = "api/pass_out_students";
    public static final String PROMOTE_URL = "api/promote_students";
    public static final String QUICK_DATA_EDIT_ACTION = "api/quick_data_edit";
    public static final String REMOVE_MUTUAL_AVAILABILITY_URL = "api/remove_mutual_availability";
    public static final String RESEND_TRANSFER_TYPE = "api/resend_transfer_request";
    public static final String RESEND_URL = "api/resend_transfer_request";
    /**
     * Holds the same path as SAVE_RESULT_URL; STUDENT_RESULT_URL is a separate path.
     */
    public static final String RESULT_SAVE_TYPE = "api/save_student_result";
    public static final String ACTION_TRANSFER_IN_STUDENT = "api/transfer_in_student";
    public static final String SAVE_IASP_END_DATE_URL = "api/save_iasp_end_date";
    public static final String SAVE_RESULT_URL = "api/save_student_result";
    /**
     * SCHOOL_INFO_OFFLINE_KEY and SCHOOL_INFO_URL share "api/save_school_info". URL_SCHOOL_INFO is
     * the different path "api/school_info".
     */
    public static final String SCHOOL_INFO_OFFLINE_KEY = "api/save_school_info";
    public static final String SCHOOL_INFO_URL = "api/save_school_info";
    public static final String SERVICE_ABSENT_STUDENTS_PDF = "api/absent_students_pdf";
    public static final String SERVICE_ENROLLED_STUDENTS_PDF = "api/enrolled_students_pdf";
    public static final String SERVICE_REJECTED_STUDENTS_PDF = "api/rejected_students_pdf";
    public static final String SERVICE_REVAMP_ATTENDANCE = "api/revamp_attendance";
    /**
     * Its value is the promotion_students path, not URL_STUDENTS, whatever the name suggests.
     */
    public static final String STUDENT_LIST_URL = "api/promotion_students";
    public static final String STUDENT_RESULT_URL = "api/student_result";
    public static final String ACTION_ENROLL_CENTRE_STUDENT = "api/enroll_centre_student";
    public static final String UPDATE_MUTUAL_AVAILABILITY_URL = "api/update_mutual_availability";
    public static final String UPLOAD_PHOTO_URL = "api/upload_student_photo";
    public static final String URL_ACCOUNTS = "api/accounts";
    public static final String URL_ADD_TEACHER = "api/add_teacher";
    public static final String URL_ADMIN_ORDERS = "api/admin_orders";
    public static final String URL_CLASS_DATA = "api/class_data";
    public static final String URL_CLASS_REPORT = "api/class_report";
    public static final String URL_COMPLAINTS = "api/complaints";
    public static final String URL_CONFIGURATION = "api/configuration";
    public static final String URL_COUNCIL_MEETINGS = "api/council_meetings";
    public static final String URL_CPD_DATA_SCHOOL = "api/cpd_data_school";
    public static final String URL_DELETE_CONCERN = "api/delete_concern";
    public static final String URL_DELETE_TRANSFER_APPLICATION = "api/delete_transfer_application";
    public static final String URL_DOWNLOAD_TRANSFER_APPLICATION = "api/download_transfer_application";
    public static final String URL_EDIT_TEACHER = "api/edit_teacher";
    public static final String URL_ENROLLMENT_TARGET_COUNTS = "api/enrollment_target_counts";
    /**
     * The same path as ACTION_ENROLL_STUDENT. ACTION_ENROLL_CENTRE_STUDENT is a separate path.
     */
    public static final String URL_ENROLL_STUDENT = "api/enroll_student";
    public static final String URL_FETCH_TEACHER_WILLINGNESS = "api/fetch_teacher_willingness";
    public static final String URL_GET_CONCERNS = "api/get_concerns";
    public static final String URL_GIRLS_STIPEND = "api/girls_stipend";
    public static final String URL_LOCK_QUARTER = "api/lock_quarter";
    public static final String URL_LOGOUT = "api/logout";
    public static final String URL_NON_TEACHING_CONFIGURATION = "api/non_teaching_configuration";
    public static final String URL_OTHERS_TRANSFER_APPLICATIONS = "api/others_transfer_applications";
    public static final String URL_PEC_REGISTRATION = "api/pec_registration";
    public static final String URL_POST_TRANSFER_APPLICATION = "api/post_transfer_application";
    public static final String URL_REGISTERED_TABLETS = "api/registered_tablets";
    public static final String URL_SANCTIONED_POSTS = "api/sanctioned_posts";
    public static final String URL_SAVE_FACILITY = "api/save_facility";
    public static final String URL_SCHOOLS_BY_TEHSIL = "api/schools_by_tehsil";
    public static final String URL_SCHOOL_ACCOUNT = "api/school_account";
    public static final String URL_SCHOOL_CONFIGS = "api/school_configs";
    public static final String URL_SCHOOL_DAILY_DATA = "api/school_daily_data";
    public static final String URL_SCHOOL_FACILITY = "api/school_facility";
    public static final String URL_SCHOOL_INFO = "api/school_info";
    public static final String URL_SCHOOL_SBIP_STATUS = "api/school_sbip_status";
    public static final String URL_SCHOOL_SUMMARY_PDF = "api/school_summary_pdf";
    public static final String URL_SCHOOL_TEACHERS = "api/school_teachers";
    public static final String URL_STIPEND_REPORT = "api/stipend_report";
    public static final String URL_STIPEND_STUDENTS = "api/stipend_students";
    /**
     * Example: getBaseUrl() + URL_STUDENTS gives B/api/students for a base address B.
     */
    public static final String URL_STUDENTS = "api/students";
    public static final String URL_STUDENT_CONFIGURATION_DATA = "api/student_configuration_data";
    public static final String URL_STUDENT_EDIT_REQUESTS = "api/student_edit_requests";
    public static final String URL_SUMMARY = "api/summary";
    public static final String URL_SUPPORT_STAFF_DATA = "api/support_staff_data";
    public static final String URL_SYNC_TIME = "api/sync_time";
    public static final String URL_TEACHER_DATA = "api/teacher_data";
    public static final String URL_TEACHER_VERIFICATION_STATUS = "api/teacher_verification_status";
    public static final String URL_TRANSFER_APPLICANTS = "api/transfer_applicants";
    public static final String URL_TRANSFER_IN_REQUESTS = "api/transfer_in_requests";
    public static final String URL_TRANSFER_OUT_REQUESTS = "api/transfer_out_requests";
    public static final String URL_TRANSFER_SCHOOLS = "api/transfer_schools";
    public static final String URL_UPDATE_FACILITY = "api/update_facility";
    /**
     * The same path as ACTION_UPDATE_STUDENT. URL_UPDATE_TEACHER and URL_EDIT_TEACHER are two
     * different paths.
     */
    public static final String URL_UPDATE_STUDENT = "api/update_student";
    public static final String URL_UPDATE_TEACHER = "api/update_teacher";
    public static final String URL_UPLOAD_TRANSFER_DOCUMENT = "api/upload_transfer_document";
    public static final String URL_WATCHLIST = "api/watchlist";
    public static final String WILLINGNESS_ACTION = "api/save_teacher_willingness";
    /**
     * Declared after the alphabetical run, but it joins the base address in the same way as every
     * other path.
     */
    public static final String API_IASP_TEACHERS_BY_SCHOOL = "api/iasp_teachers_by_school";

    // Broadcast actions
    public static final String ACTION_SYNC_COMPLETED = "pk.gov.valletia.sis.SYNC_COMPLETED";
    /**
     * Holds the same action text as ACTION_SYNC_COMPLETED. An IntentFilter built with either name
     * matches a broadcast sent under the other.
     */
    public static final String ACTION_SYNC_FINISHED = "pk.gov.valletia.sis.SYNC_COMPLETED";
    /**
     * Shares the package prefix of the sync action but is a different action, so it is not matched
     * by the sync filter.
     */
    public static final String ACTION_TRANSFER_PREF_SELECTED = "pk.gov.valletia.sis.TRANSFER_PREF_SELECTED";

    // Intent extras and fragment arguments
    public static final String ARG_ACCOUNT_ID = "arg_account_id";
    public static final String ARG_ACCOUNT_TITLE = "arg_account_title";
    /**
     * "is_edit_mode" is the same key as KEY_IS_EDIT_MODE. The EXTRA_ edit keys use
     * "extra_is_edit_mode", so a Bundle value put under one form is not found under the other.
     */
    public static final String ARG_EDIT_MODE = "is_edit_mode";
    /**
     * The same key as KEY_CLASS_SECTION_ID. It differs from EXTRA_CLASS_SECTION_ID, whose text is
     * "extra_section_id".
     */
    public static final String CLASS_SECTION_ID_KEY = "class_section_id";
    /**
     * A filter value rather than a key. String.equals is case-sensitive, so "all" would not match
     * it.
     */
    public static final String DEFAULT_STATUS_FILTER = "All";
    public static final String EXTRA_CENTRE_REGISTER_LAYOUT = "extra_centre_register_layout";
    /**
     * EXTRA_CLASS_SECTION_ID and EXTRA_SECTION_ID share one key, so either reads what the other
     * wrote.
     */
    public static final String EXTRA_CLASS_SECTION_ID = "extra_section_id";
    public static final String EXTRA_DISTRICT_ID = "extra_district_id";
    /**
     * EXTRA_EDIT_MODE, EXTRA_IS_EDIT and EXTRA_IS_EDIT_MODE are three names for one key.
     */
    public static final String EXTRA_EDIT_MODE = "extra_is_edit_mode";
    public static final String EXTRA_FORM_CHANGED = "extra_form_changed";
    public static final String EXTRA_IS_EDIT = "extra_is_edit_mode";
    public static final String EXTRA_IS_EDIT_MODE = "extra_is_edit_mode";
    public static final String EXTRA_LIST_STYLE = "extra_list_style";
    public static final String EXTRA_PENDING_PHOTO_PATH = "extra_pending_photo_path";
    public static final String EXTRA_SCHOOL_ID = "extra_school_id";
    public static final String EXTRA_SCREEN_TYPE = "extra_screen_type";
    public static final String EXTRA_SECTION_ID = "extra_section_id";
    public static final String EXTRA_SOURCE_STYLE = "extra_source_style";
    public static final String EXTRA_STUDENT = "extra_student";
    public static final String EXTRA_TARGET_STYLE = "extra_target_style";
    public static final String EXTRA_TEHSIL_ID = "extra_tehsil_id";
    public static final String EXTRA_TRANSFER_TYPE = "extra_transfer_type";
    public static final String GRID_ITEM_INDEX = "grid_item_index";
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_CLASS_ID = "class_id";
    public static final String KEY_CLASS_SECTION_ID = "class_section_id";
    public static final String KEY_EXTRA_FILTER = "extra_filter";
    public static final String KEY_IS_EDIT_MODE = "is_edit_mode";
    public static final String KEY_LIST_MODE = "list_mode";
    /**
     * The same key as POSITION_KEY, so both names address one Bundle entry.
     */
    public static final String KEY_POSITION_IN_SUMMARY = "position";
    public static final String KEY_SCHOOL_DTO = "school_dto";
    public static final String KEY_SCHOOL_ID = "school_id";
    /**
     * The same text as SCHOOL_LEVEL_KEY in the preference keys. A Bundle and the preferences are
     * separate stores, so the shared text does not make them overlap.
     */
    public static final String KEY_SCHOOL_LEVEL = "school_level";
    public static final String KEY_SCHOOL_NAME = "school_name";
    public static final String KEY_STATUS_FILTER = "status_filter";
    public static final String KEY_SUB_CATEGORY_ID = "sub_category_id";
    public static final String KEY_SYNC_MESSAGE = "sync_message";
    public static final String POSITION_KEY = "position";
    public static final String SCREEN_TYPE = "screen_type";
    public static final String SELECTED_ID = "selected_id";
    public static final String SOURCE_NAME_KEY = "source_name";
    public static final String TAB_INDEX = "tab_index";

    // Preference keys
    public static final String EMIS_CODE = "emis_code";
    public static final String INITIAL_DATA_LOADED = "initial_data_loaded";
    /**
     * KEY_ATTENDANCE_DATE and KEY_ATTENDING_DATE are one preference key; a value written under
     * either name is read under the other. The request key ATTENDANCE_DATE has the same text as
     * well.
     */
    public static final String KEY_ATTENDANCE_DATE = "attendance_date";
    public static final String KEY_ATTENDING_DATE = "attendance_date";
    public static final String KEY_CONFIG_SYNC_TIME = "config_sync_time";
    public static final String KEY_CONFIG_TOKEN = "config_token";
    public static final String KEY_LAST_SYNC_TIME = "last_sync_time";
    /**
     * The same preference key as EMIS_CODE.
     */
    public static final String KEY_SCHOOL_CODE = "emis_code";
    /**
     * The same key as SYNC_COMPLETED, while KEY_SYNC_SUCCESS is a separate entry.
     */
    public static final String KEY_SYNC_COMPLETED = "sync_completed";
    public static final String KEY_SYNC_SUCCESS = "sync_success";
    /**
     * "last_r_level" is not the "r_level" preference that ProcessWatchlistTask compares the
     * answer's level with.
     */
    public static final String LAST_R_LEVEL = "last_r_level";
    /**
     * The same key as SELECTED_MONTH.
     */
    public static final String LAST_SEEN_MONTH_KEY = "selected_month";
    public static final String LAST_U_ID = "last_u_id";
    public static final String LOGOUT_DATE = "logout_date";
    public static final String KEY_TRANSFER_FEATURE_ENABLED = "transfer_feature_enabled";
    /**
     * The same text as the request key PARAM_ACCOUNTS_VALUE.
     */
    public static final String PREF_ACCOUNTS_VALUE = "accounts_value";
    public static final String PREF_KEY_TRANSFER_TITLE = "transfer_title";
    public static final String PREF_LATEST_YEAR = "latest_year";
    /**
     * The same key as SCHOOL_MEDIUM_KEY. It differs from the record keys s_medium and
     * S_MEDIUM_OF_EDUCATION, which hold "s_medium".
     */
    public static final String PREF_SCHOOL_MEDIUM = "school_medium";
    /**
     * "support_staff_sync_time" is a different key from SYNC_TIME_SUPPORT_STAFF's
     * "sync_time_support_staff", so a time written under one name is not seen under the other.
     */
    public static final String PREF_SUPPORT_STAFF_SYNC_TIME = "support_staff_sync_time";
    public static final String SCHOOL_LEVEL_KEY = "school_level";
    public static final String SCHOOL_MEDIUM_KEY = "school_medium";
    public static final String SCHOOL_STATUS_KEY = "school_status";
    public static final String SELECTED_MONTH = "selected_month";
    public static final String SYNC_COMPLETED = "sync_completed";
    /**
     * Each SYNC_TIME_ key is its own preference entry, so changing one leaves the times of the
     * other data kinds unchanged.
     */
    public static final String SYNC_TIME_ATTENDANCE = "sync_time_attendance";
    public static final String SYNC_TIME_CLASSES = "sync_time_classes";
    public static final String SYNC_TIME_EDIT_REQUESTS = "sync_time_edit_requests";
    public static final String SYNC_TIME_LEAVES = "sync_time_leaves";
    public static final String SYNC_TIME_REQUESTS = "sync_time_requests";
    public static final String SYNC_TIME_RESULTS = "sync_time_results";
    public static final String SYNC_TIME_SCHOOL_INFO = "sync_time_school_info";
    public static final String SYNC_TIME_STUDENTS = "sync_time_students";
    public static final String SYNC_TIME_SUPPORT_STAFF = "sync_time_support_staff";
    public static final String SYNC_TIME_TEACHERS = "sync_time_teachers";
    public static final String SYNC_TIME_TRANSFERS = "sync_time_transfers";
    public static final String S_MAX_KEY = "s_max_response_count";
    public static final String KEY_INSAF_STUDENT_ENABLED = "insaf_student_enabled";

    // Levels, user types and status values
    public static final String ACCOUNT_REQUEST_METHOD = "POST";
    /**
     * The dose values carry their count in the text: ONE_DOSES_TAKEN "dose_1", TWO_DOSES_TAKEN
     * "dose_2", BOOSTER_TAKEN "dose_3".
     */
    public static final String BOOSTER_TAKEN = "dose_3";
    /**
     * Capitalised status texts. String.equals would not match "promoted" or "PROMOTED".
     */
    public static final String STATUS_PROMOTED = "Promoted";
    public static final String STATUS_PASSOUT = "Passout";
    public static final String FIRST_BENEFICIARY_RELATION = "Mother";
    public static final String KEY_ENROLLED = "api/add_teacher";
    public static final String KEY_ENROLLMENT_DROPPED = "enrollment_dropped";
    public static final String KEY_ENROLLMENT_TRANSFERRED = "enrollment_transferred";
    public static final String KEY_TEACHER_ENROLLING = "api/update_teacher";
    public static final String KEY_UPDATING_ENROLLMENT = "api/update_teacher";
    /**
     * ProcessWatchlistTask.updateLevelIds compares against district, markaz, tehsil and school to
     * pick a key column. LEVEL_PROVINCE and LEVEL_TEACHER match none of them, so all four ids
     * become "0".
     */
    public static final String LEVEL_DISTRICT = "district";
    public static final String LEVEL_MARKAZ = "markaz";
    public static final String LEVEL_PROVINCE = "province";
    public static final String LEVEL_SCHOOL = "school";
    /**
     * The only level with no USER_TYPE_ counterpart below.
     */
    public static final String LEVEL_TEACHER = "teacher";
    public static final String LEVEL_TEHSIL = "tehsil";
    public static final String STATUS_DROPOUT = "Dropout";
    public static final String NONE = "none";
    public static final String ONE_DOSES_TAKEN = "dose_1";
    /**
     * REQUEST_TYPE_TRANSFER, TRANSFER_IN_REQUEST_TYPE and TRANSFER_REQUEST_TYPE all hold
     * "transfer_in". The "transfer_out" text is kept privately in ProcessTransferRequestTask.
     * Passing "transfer_in" to its protected constructor would make its delete touch only the rows
     * of that type.
     */
    public static final String REQUEST_TYPE_TRANSFER = "transfer_in";
    /**
     * Capitalised, unlike the lower-case LEVEL_ values, so "High" never equals any LEVEL_
     * constant.
     */
    public static final String SCHOOL_LEVEL_HIGH = "High";
    public static final String SCHOOL_LEVEL_MIDDLE = "Middle";
    public static final String SCHOOL_LEVEL_PRIMARY = "Primary";
    public static final String SECOND_BENEFICIARY_RELATION = "Father";
    /**
     * Lower-case, while the STATE_ values are capitalised. A request_status of "Approved", the
     * form ProcessTransferRequestTask's comment lists, equals STATE_APPROVED, but matches
     * SERVER_STATUS_APPROVED only with equalsIgnoreCase.
     */
    public static final String SERVER_STATUS_APPROVED = "approved";
    public static final String SERVER_STATUS_PENDING = "pending";
    public static final String SERVER_STATUS_REJECTED = "rejected";
    public static final String STATE_APPROVED = "Approved";
    public static final String STATE_PENDING = "Pending";
    public static final String STATE_REJECTED = "Rejected";
    public static final String TRANSFER_IN_REQUEST_TYPE = "transfer_in";
    public static final String TRANSFER_REQUEST_TYPE = "transfer_in";
    public static final String TRANSFER_STATUS_ALLOWED = "allowed";
    public static final String TWO_DOSES_TAKEN = "dose_2";
    /**
     * The same texts as the matching LEVEL_ values, so for example
     * USER_TYPE_TEHSIL.equals(LEVEL_TEHSIL) is true.
     */
    public static final String USER_TYPE_DISTRICT = "district";
    public static final String USER_TYPE_MARKAZ = "markaz";
    public static final String USER_TYPE_PROVINCE = "province";
    public static final String USER_TYPE_SCHOOL = "school";
    public static final String USER_TYPE_TEHSIL = "tehsil";
    public static final String VERIFICATION_STATUS_CORRECT = "correct";

    // Messages
    public static final String INVALID_DATE_RANGE_MESSAGE = "Date is outside the allowed range";
    /**
     * Both messages are fixed English texts. Changing them changes what is shown wherever they are
     * used.
     */
    public static final String REJECTION_REASON = "Rejected during verification. Please correct the record and submit it again.";

    // School census record keys
    public static final String KEY_ADOPTED_ORGANIZATION_NAME = "csl_adopted_organization_name";
    /**
     * The census keys all begin with "csl_" and are sorted alphabetically, which scatters related
     * keys. For example, the eleven ECE-room keys from one to ten plus katchi lie between
     * KEY_EIGHT_IN_ECE_ROOM and KEY_TWO_IN_ECE_ROOM.
     */
    public static final String KEY_AGE_APPROPRIATE_FURNITURE = "csl_age_appropriate_furniture";
    public static final String KEY_AGRICULTURE_BOOKS = "csl_agriculture_books";
    public static final String KEY_ANY_CORPORAL_PUNISHMENT_INCIDENT = "csl_any_corporal_punishment_incident";
    public static final String KEY_ANY_TERRORIST_ATTACK = "csl_any_terrorist_attack";
    public static final String KEY_ARTS_BOOKS = "csl_arts_books";
    public static final String KEY_ATLAS_BOOKS = "csl_atlas_books";
    public static final String KEY_BISCUITS = "csl_biscuits";
    public static final String KEY_BOUNDARY_WALLS_RECENTLY_CONSTRUCTED = "csl_boundary_walls_recently_constructed";
    public static final String KEY_BOUNDARY_WALL_HEIGHT = "csl_boundary_wall_height";
    public static final String KEY_BOUNDARY_WALL_HEIGHT_OUTSIDE = "csl_boundary_wall_height_outside";
    public static final String KEY_CANDIES = "csl_candies";
    /**
     * The facility request key for this item is SI_CANTEEN_AVAILABLE, "si_canteen_available", so a
     * csl_ key can't be turned into its si_ key by swapping the prefix.
     */
    public static final String KEY_CANTEEN = "csl_canteen";
    public static final String KEY_CARE_GIVER_TRAINING = "csl_care_giver_training";
    public static final String KEY_CHICKEN = "csl_chicken";
    public static final String KEY_CHICKPEA = "csl_chickpea";
    /**
     * The si_ counterpart adds "functional": SI_FUNCTIONAL_CLASSROOMS_NO_ELECTRICITY_WIRING.
     */
    public static final String KEY_CLASSROOMS_NO_ELECTRICITY_WIRING = "csl_classrooms_no_electricity_wiring";
    public static final String KEY_CLASSROOM_RECENTLY_CONSTRUCTED = "csl_classroom_recently_constructed";
    public static final String KEY_CORPORAL_PUNISHMENT_INCIDENT_NUMBERS = "csl_corporal_punishment_incident_numbers";
    public static final String KEY_CORPORAL_PUNISHMENT_INCIDENT_REASONS = "csl_corporal_punishment_incident_reasons";
    /**
     * The si_ counterpart is "si_has_corporal_punishment_incident_reported", with an extra "has".
     */
    public static final String KEY_CORPORAL_PUNISHMENT_INCIDENT_REPORTED = "csl_corporal_punishment_incident_reported";
    public static final String KEY_COUNCIL_KEY_DECISIONS = "csl_council_key_decisions";
    public static final String KEY_COUNCIL_NOTIFICATION_DATE = "csl_council_notification_date";
    public static final String KEY_CURRICULUM_GUIDE = "csl_curriculum_guide";
    public static final String KEY_DANGEROUS_CLASSROOMS_BY_DEPARTMENT = "csl_dangerous_classrooms_by_department";
    public static final String KEY_DATES = "csl_dates";
    public static final String KEY_DEBATING_SOCIETY = "csl_debating_society";
    public static final String KEY_DIGITAL_RESOURCE_ONLINE_TEACHING = "csl_digital_resource_online_teaching";
    public static final String KEY_ECE_KIT_REPLACE = "csl_ece_kit_replace";
    public static final String KEY_ECE_ROOM_CONDITION = "csl_ece_room_condition";
    public static final String KEY_ECE_ROOM_PAINTED = "csl_ece_room_painted";
    public static final String KEY_ECE_ROOM_SOURCE = "csl_ece_room_source";
    public static final String KEY_ECE_ROOM_WALLPOSTERS = "csl_ece_room_wallposters";
    public static final String KEY_ECE_ROOM_YEAR = "csl_ece_room_year";
    public static final String KEY_ECE_TEACHER_NAME = "csl_ece_teacher_name";
    public static final String KEY_ECE_TEACHER_PORTFOLIO = "csl_ece_teacher_portfolio";
    public static final String KEY_ECE_TRAINING_YEAR = "csl_ece_training_year";
    public static final String KEY_EGGS = "csl_eggs";
    /**
     * "eight" is one of the eleven ECE-room keys. Each is its own entry, so each count is read and
     * written under its own key.
     */
    public static final String KEY_EIGHT_IN_ECE_ROOM = "csl_eight_in_ece_room";
    public static final String KEY_EMERGENCY_EXIT = "csl_emergency_exit";
    public static final String KEY_ENGLISH_DICTIONARY = "csl_english_dictionary";
    public static final String KEY_ENVIRONMENT_BOOKS = "csl_environment_books";
    public static final String KEY_EXAM_HALL_RECENTLY_CONSTRUCTED = "csl_exam_hall_recently_constructed";
    public static final String KEY_FIRE_EXTINGUISHER = "csl_fire_extinguisher";
    public static final String KEY_FIRST_AID_KIT = "csl_first_aid_kit";
    public static final String KEY_FIVE_IN_ECE_ROOM = "csl_five_in_ece_room";
    public static final String KEY_FOUR_IN_ECE_ROOM = "csl_four_in_ece_room";
    public static final String KEY_FRUIT = "csl_fruit";
    public static final String KEY_FUNCTIONAL_TABLETS = "csl_functional_tablets";
    /**
     * The three core keys, KEY_HAS_OLDER_GENERATIONS and KEY_HAS_OTHER_MODELS are separate
     * entries. KEY_OTHER_MODELS is yet another key, apart from the has_ flag.
     */
    public static final String KEY_HAS_CORE_I3 = "csl_has_core_i3";
    public static final String KEY_HAS_CORE_I5 = "csl_has_core_i5";
    public static final String KEY_HAS_CORE_I7 = "csl_has_core_i7";
    public static final String KEY_HAS_DAY_CARE = "csl_has_day_care";
    public static final String KEY_HAS_ECE_EQUIPMENT = "csl_has_ece_equipment";
    public static final String KEY_HAS_ECE_STUDENTS_ONLY = "csl_has_ece_students_only";
    public static final String KEY_HAS_ICT = "csl_has_ict";
    public static final String KEY_HAS_MULTIMEDIA = "csl_has_multimedia";
    public static final String KEY_HAS_OLDER_GENERATIONS = "csl_has_older_generations";
    public static final String KEY_HAS_OTHER_MODELS = "csl_has_other_models";
    public static final String KEY_HAS_PRINTER = "csl_has_printer";
    public static final String KEY_HAS_RECENT_CONSTRUCTION = "csl_has_recent_construction";
    public static final String KEY_HAS_SMART_BOARD = "csl_has_smart_board";
    public static final String KEY_HISTORY_BOOKS = "csl_history_books";
    public static final String KEY_HOSTEL = "csl_hostel";
    public static final String KEY_HT_ECE_TRAINING = "csl_ht_ece_training";
    public static final String KEY_ICT_NAMES = "csl_ict_names";
    /**
     * Spelt "bandwidth" here, while SI_INTERNET_CONNECTION_BANDWITH holds
     * "si_internet_connection_bandwith". Each key must be used exactly as written.
     */
    public static final String KEY_INTERNET_CONNECTION = "csl_internet_connection";
    public static final String KEY_INTERNET_CONNECTION_BANDWIDTH = "csl_internet_connection_bandwidth";
    public static final String KEY_IS_RAMP = "csl_is_ramp";
    public static final String KEY_JUICES = "csl_juices";
    public static final String KEY_KATCHI_IN_ECE_ROOM = "csl_katchi_in_ece_room";
    public static final String KEY_LABS_RECENTLY_CONSTRUCTED = "csl_labs_recently_constructed";
    public static final String KEY_LIBRARY_RECENTLY_CONSTRUCTED = "csl_library_recently_constructed";
    public static final String KEY_MAGAZINE = "csl_magazine";
    public static final String KEY_MAIZE = "csl_maize";
    public static final String KEY_MATHEMATICS_BOOKS = "csl_mathematics_books";
    /**
     * The si_ counterpart is SI_HAS_METER_INSTALLED, with "has".
     */
    public static final String KEY_METER_INSTALLED = "csl_meter_installed";
    public static final String KEY_MILK = "csl_milk";
    /**
     * The si_ counterpart is SI_IS_MOBILE_COVERAGE_AREA, with "is"; the provider and type keys
     * differ only in the prefix.
     */
    public static final String KEY_MOBILE_COVERAGE_AREA = "csl_mobile_coverage_area";
    public static final String KEY_MOBILE_COVERAGE_PROVIDER = "csl_mobile_coverage_provider";
    public static final String KEY_MOBILE_COVERAGE_TYPE = "csl_mobile_coverage_type";
    public static final String KEY_NAAN_TIKKI = "csl_naan_tikki";
    public static final String KEY_NINE_IN_ECE_ROOM = "csl_nine_in_ece_room";
    public static final String KEY_NOMINATED_ECE_TEACHER = "csl_nominated_ece_teacher";
    /**
     * Each furniture count has its own key, so the two-, three- and four-seater numbers are kept
     * apart.
     */
    public static final String KEY_NO_OF_CHAIRS = "csl_no_of_chairs";
    public static final String KEY_NO_OF_FOUR_SEATERS = "csl_no_of_four_seaters";
    public static final String KEY_NO_OF_PERSONAL_CABINETS = "csl_no_of_personal_cabinets";
    public static final String KEY_NO_OF_STUDENT_CHAIRS = "csl_no_of_student_chairs";
    public static final String KEY_NO_OF_TABLES = "csl_no_of_tables";
    public static final String KEY_NO_OF_THREE_SEATERS = "csl_no_of_three_seaters";
    public static final String KEY_NO_OF_TREES = "csl_no_of_trees";
    public static final String KEY_NO_OF_TREES_THIS_YEAR = "csl_no_of_trees_this_year";
    public static final String KEY_NO_OF_TWO_SEATERS = "csl_no_of_two_seaters";
    public static final String KEY_ONE_IN_ECE_ROOM = "csl_one_in_ece_room";
    public static final String KEY_OTHER_FOOD = "csl_other_food";
    public static final String KEY_OTHER_MODELS = "csl_other_models";
    /**
     * KEY_OTHER_PRODUCTS and KEY_OTHER_PRODUCTS_NAME are a pair of separate keys. KEY_OTHER_FOOD
     * is another key, apart from both.
     */
    public static final String KEY_OTHER_PRODUCTS = "csl_other_products";
    public static final String KEY_OTHER_PRODUCTS_NAME = "csl_other_products_name";
    public static final String KEY_PACKET_CHIPS = "csl_packet_chips";
    public static final String KEY_PHILOSOPHY_BOOKS = "csl_philosophy_books";
    public static final String KEY_PSYCHOLOGY_BOOKS = "csl_psychology_books";
    public static final String KEY_READING_HOUR_SESSIONS = "csl_reading_hour_sessions";
    public static final String KEY_RECENT_CONSTRUCTION_YEAR = "csl_recent_construction_year";
    public static final String KEY_RELIGIOUS_BOOKS = "csl_religious_books";
    public static final String KEY_RICE = "csl_rice";
    /**
     * The si_ counterpart is SI_SAME_PLACE_UPGRADATION, "si_same_place_upgradation", without
     * "after".
     */
    public static final String KEY_SAME_PLACE_AFTER_UPGRADATION = "csl_same_place_after_upgradation";
    public static final String KEY_SAMOSA = "csl_samosa";
    public static final String KEY_SCIENCE_CLUB = "csl_science_club";
    public static final String KEY_SC_MEMBER_TRAINING = "csl_sc_member_training";
    public static final String KEY_SECURITY_TYPES = "csl_security_types";
    public static final String KEY_SEVEN_IN_ECE_ROOM = "csl_seven_in_ece_room";
    public static final String KEY_SIX_IN_ECE_ROOM = "csl_six_in_ece_room";
    public static final String KEY_SOFT_DRINKS = "csl_soft_drinks";
    public static final String KEY_TEACHING_LEARNING_AID_NAMES = "csl_teaching_learning_aid_names";
    public static final String KEY_TECHNOLOGY_BOOKS = "csl_technology_books";
    public static final String KEY_TEN_IN_ECE_ROOM = "csl_ten_in_ece_room";
    public static final String KEY_TERRORIST_ATTACK_NUMBERS = "csl_terrorist_attack_numbers";
    public static final String KEY_TERRORIST_ATTACK_REPORTED_POLICE = "csl_terrorist_attack_reported_police";
    public static final String KEY_TERRORIST_ATTACK_VICTIM = "csl_terrorist_attack_victim";
    public static final String KEY_THREE_IN_ECE_ROOM = "csl_three_in_ece_room";
    public static final String KEY_TOILETS_RECENTLY_CONSTRUCTED = "csl_toilets_recently_constructed";
    public static final String KEY_TREE_REGISTER = "csl_tree_register";
    public static final String KEY_TWO_IN_ECE_ROOM = "csl_two_in_ece_room";
    public static final String KEY_UNCOVERED_AREA_CONSTRUCTIONS = "csl_uncovered_area_constructions";
    public static final String KEY_UNCOVERED_AREA_SQFT = "csl_uncovered_area_sqft";
    public static final String KEY_URDU_DICTIONARY = "csl_urdu_dictionary";
    public static final String KEY_WAQF_SOURCE = "csl_waqf_source";
    public static final String KEY_WATER_QUALITY = "csl_water_quality";
    /**
     * The last census key. The facility request keys follow under the si_ prefix.
     */
    public static final String KEY_WHEAT = "csl_wheat";

    // School facility request keys
    public static final String SI_ADOPTED_ORGANIZATION_NAME = "si_adopted_organization_name";
    /**
     * The facility request keys begin with "si_". Only some of them share the suffix of a census
     * key, so each pair has to be matched by name, not by rule.
     */
    public static final String SI_ANY_CORPORAL_PUNISHMENT_INCIDENT = "si_any_corporal_punishment_incident";
    public static final String SI_ANY_TERRORIST_ATTACK = "si_any_terrorist_attack";
    public static final String SI_BOUNDARY_WALL_HEIGHT_OUTSIDE = "si_boundary_wall_height_outside";
    public static final String SI_CANTEEN_AVAILABLE = "si_canteen_available";
    public static final String SI_CORPORAL_PUNISHMENT_INCIDENT_NUMBERS = "si_corporal_punishment_incident_numbers";
    public static final String SI_CORPORAL_PUNISHMENT_INCIDENT_REASONS = "si_corporal_punishment_incident_reasons";
    public static final String SI_DANGEROUS_CLASSROOMS_BY_DEPARTMENT = "si_dangerous_classrooms_by_department";
    /**
     * SI_EMERGENCY_EXIT_AVAILABLE, SI_FIRE_EXTINGUISHER_AVAILABLE and SI_FIRST_AID_KIT_AVAILABLE
     * add "_available", which their census keys lack.
     */
    public static final String SI_EMERGENCY_EXIT_AVAILABLE = "si_emergency_exit_available";
    public static final String SI_FIRE_EXTINGUISHER_AVAILABLE = "si_fire_extinguisher_available";
    public static final String SI_FIRST_AID_KIT_AVAILABLE = "si_first_aid_kit_available";
    public static final String SI_FUNCTIONAL_CLASSROOMS_NO_ELECTRICITY_WIRING = "si_functional_classrooms_no_electricity_wiring";
    public static final String SI_HAS_CORPORAL_PUNISHMENT_INCIDENT_REPORTED = "si_has_corporal_punishment_incident_reported";
    /**
     * SI_HAS_DAY_CARE matches KEY_HAS_DAY_CARE after the prefix.
     * SI_HAS_DIGITAL_RESOURCE_ONLINE_TEACHING adds "has", which
     * KEY_DIGITAL_RESOURCE_ONLINE_TEACHING lacks.
     */
    public static final String SI_HAS_DAY_CARE = "si_has_day_care";
    public static final String SI_HAS_DIGITAL_RESOURCE_ONLINE_TEACHING = "si_has_digital_resource_online_teaching";
    public static final String SI_HAS_ICT = "si_has_ict";
    public static final String SI_HAS_METER_INSTALLED = "si_has_meter_installed";
    public static final String SI_HAS_READING_HOUR_SESSIONS = "si_has_reading_hour_sessions";
    public static final String SI_ICT_NAMES = "si_ict_names";
    public static final String SI_INTERNET_CONNECTION = "si_internet_connection";
    /**
     * The "bandwith" spelling is the key's literal text; the census key is spelt differently.
     */
    public static final String SI_INTERNET_CONNECTION_BANDWITH = "si_internet_connection_bandwith";
    public static final String SI_IS_MOBILE_COVERAGE_AREA = "si_is_mobile_coverage_area";
    public static final String SI_IS_RAMP = "si_is_ramp";
    public static final String SI_MOBILE_COVERAGE_PROVIDER = "si_mobile_coverage_provider";
    public static final String SI_MOBILE_COVERAGE_TYPE = "si_mobile_coverage_type";
    public static final String SI_SAME_PLACE_UPGRADATION = "si_same_place_upgradation";
    public static final String SI_SECURITY_TYPES = "si_security_types";
    public static final String SI_TEACHING_LEARNING_AID_NAMES = "si_teaching_learning_aid_names";
    public static final String SI_TERRORIST_ATTACK_NUMBERS = "si_terrorist_attack_numbers";
    public static final String SI_TERRORIST_ATTACK_REPORTED_POLICE = "si_terrorist_attack_reported_police";
    public static final String SI_TERRORIST_ATTACK_VICTIM = "si_terrorist_attack_victim";
    public static final String SI_UNCOVERED_AREA_CONSTRUCTIONS = "si_uncovered_area_constructions";
    /**
     * The last facility request key. The request and response field keys follow.
     */
    public static final String SI_UNCOVERED_AREA_SQFT = "si_uncovered_area_sqft";

    // Request parameter and response field keys
    public static final String ATTENDANCE_DATE = "attendance_date";
    public static final String ATTENDANCE_VALUES = "attendance_values";
    /**
     * The _old/_new pairs hold two separate keys per field, for beneficiary, father, form B,
     * gender, date of birth, enrollment date, kpztp number, nationality and student name. They
     * differ from the record keys such as S_BENEFICIARY_NAME.
     */
    public static final String BENEFICIARY_CNIC_NEW = "beneficiary_cnic_new";
    public static final String BENEFICIARY_CNIC_OLD = "beneficiary_cnic_old";
    public static final String BENEFICIARY_CONTACT_NEW = "beneficiary_contact_new";
    public static final String BENEFICIARY_CONTACT_OLD = "beneficiary_contact_old";
    public static final String BENEFICIARY_NAME_NEW = "beneficiary_name_new";
    public static final String BENEFICIARY_NAME_OLD = "beneficiary_name_old";
    public static final String BENEFICIARY_RELATION_NEW = "beneficiary_relation_new";
    public static final String BENEFICIARY_RELATION_OLD = "beneficiary_relation_old";
    /**
     * CADRE_INFO and CADRE_OPTART both hold "st_cadre".
     */
    public static final String CADRE_INFO = "st_cadre";
    public static final String CADRE_OPTART = "st_cadre";
    /**
     * CLASS_ID holds the same text as S_CLASS_ID, "s_class_idFk". CLASS_ID_FK ("class_id_fk"),
     * CLASS_NAME ("class_name") and C_NAME ("c_name", also PARAM_CLASS_NAME) are three other keys.
     */
    public static final String CLASS_ID = "s_class_idFk";
    public static final String CLASS_ID_FK = "class_id_fk";
    public static final String CLASS_NAME = "class_name";
    public static final String CLASS_SEC_NAME = "class_sec_name";
    /**
     * The same key as ST_CNIC. PARAM_CNIC is the plain "cnic" and SNTS_CNIC is "snts_cnic".
     */
    public static final String CNIC = "st_cnic";
    public static final String COMPLETION_YEAR = "std_year_of_completion";
    /**
     * The same key as ST_COVID_STATUS, while KEY_COVID_STATUS is "s_covid_status".
     */
    public static final String COVID_DATA = "st_covid_status";
    public static final String C_NAME = "c_name";
    /**
     * Three date-of-birth keys with different texts: "st_dob" here, DOB "dob" and S_DOB "s_dob".
     */
    public static final String DATE_OF_BIRTH = "st_dob";
    /**
     * The same texts as PARAM_DEPUTATION_DEPARTMENT, PARAM_DEPUTATION_FROM and
     * PARAM_DEPUTATION_TILL.
     */
    public static final String DEPUTATION_DEPARTMENT = "st_deputation_department";
    public static final String DEPUTATION_FROM_DATE = "st_deputation_from_date";
    public static final String DEPUTATION_TILL_DATE = "st_deputation_till_date";
    public static final String DESIGNATION = "st_designation_idFk";
    /**
     * DISTRICT_ID, DISTRICT_ID_PARAM, KEY_DISTRICT_ID and PARAM_DISTRICT_ID are one key.
     * DISTRICT_ID_FK, KEY_DISTRICT_ID_FK and the plural KEY_DISTRICTS_ID are three different ones.
     */
    public static final String DISTRICT_ID = "district_id";
    public static final String DISTRICT_ID_FK = "district_id_fk";
    public static final String DISTRICT_ID_PARAM = "district_id";
    public static final String DOB = "dob";
    public static final String DOB_NEW = "dob_new";
    public static final String DOB_OLD = "dob_old";
    /**
     * "st_dual_nationality" differs from IS_DUAL_NATIONAL's "st_is_dual_nationality"; they are two
     * keys.
     */
    public static final String DUAL_NATIONALITY_OF = "st_dual_nationality";
    /**
     * "std_" with a d, unlike SUBJECT_ID's "st_subject_idFk". COMPLETION_YEAR and TEACHER_LEVEL
     * also use "std_".
     */
    public static final String EDUCATION_SUBJECT_ID = "std_subject_idFk";
    public static final String EMIS_NAME = "emis_name";
    public static final String END_DATE_KEY = "end_date";
    public static final String ENROLLMENT_DATE_NEW = "enrollment_date_new";
    public static final String ENROLLMENT_DATE_OLD = "enrollment_date_old";
    public static final String ENROLLMENT_NUMBER = "enrollment_number";
    public static final String PARAM_REMARKS = "remarks";
    public static final String PARAM_CONDITION = "condition";
    public static final String FATHER_CNIC_NEW = "father_cnic_new";
    public static final String FATHER_CNIC_OLD = "father_cnic_old";
    public static final String FATHER_NAME_NEW = "father_name_new";
    public static final String FATHER_NAME_OLD = "father_name_old";
    /**
     * "form_b" differs from KEY_B_FORM_NUMBER's "s_form_b" and from the FORM_B_OLD/FORM_B_NEW
     * pair.
     */
    public static final String FORM_B = "form_b";
    public static final String FORM_B_NEW = "form_b_new";
    public static final String FORM_B_OLD = "form_b_old";
    /**
     * PARAM_OLD_DISTRICT_ID, PARAM_OLD_SCHOOL_ID, PARAM_OLD_MARKAZ_ID and PARAM_OLD_TEHSIL_ID form
     * one set of four "old_" keys, scattered by the alphabetical order.
     */
    public static final String PARAM_OLD_DISTRICT_ID = "old_district_id";
    /**
     * The same key as ST_GENDER. S_GENDER and s_GENDER hold "s_gender" and SNTS_GENDER holds
     * "snts_gender".
     */
    public static final String GENDER = "st_gender";
    public static final String GENDER_NEW = "gender_new";
    public static final String GENDER_OLD = "gender_old";
    public static final String GRADE = "st_grade_idFk";
    public static final String PARAM_OLD_SCHOOL_ID = "old_school_id";
    public static final String HAS_CPD_TRAINING = "st_has_cpd_training";
    public static final String HAS_FOREIGN_TRAINING = "st_has_foreign_training";
    public static final String HAS_INDUCTION_TRAINING = "st_has_induction_training";
    /**
     * HAS_INSERVICE_TRAINING and HAS_IN_SERVICE_TRAINING hold the same text.
     */
    public static final String HAS_INSERVICE_TRAINING = "st_has_in_service_training";
    public static final String HAS_IN_SERVICE_TRAINING = "st_has_in_service_training";
    public static final String HAS_PROMOTED_TRAINING = "st_has_promoted_training";
    public static final String HAS_TRAININGS = "st_has_trainings";
    public static final String HEAD_CHARGE_TERM = "st_head_charge";
    public static final String PARAM_OLD_MARKAZ_ID = "old_markaz_id";
    /**
     * "it_id" is the same as PARAM_TEACHER_ID. KEY_TEACHER_ID, KEY_ST_ID and ST_ID hold the
     * different key "st_id".
     */
    public static final String ID_KEY = "it_id";
    public static final String INCREASE_PROFESSIONAL_QUALIFICATION = "st_increase_professional_qualification";
    /**
     * The same text as PARAM_IS_ON_DEPUTATION.
     */
    public static final String IS_DEPUTED = "st_is_deputed";
    public static final String IS_DUAL_NATIONAL = "st_is_dual_nationality";
    public static final String IS_HEAD = "st_is_head";
    /**
     * The same key as S_IS_INSAF_STUDENT. KEY_INSAF_STUDENT_ENABLED is a preference key, not this
     * field.
     */
    public static final String IS_INSAF_STUDENT = "s_is_insaf_student";
    public static final String IS_ZEWAR_E_TALEEM = "is_zewar_e_taleem";
    public static final String PARAM_IS_IASP = "is_iasp";
    public static final String PARAM_OLD_TEHSIL_ID = "old_tehsil_id";
    /**
     * JOINING_DATE and POSTING_DATE are two keys with two different texts.
     */
    public static final String JOINING_DATE = "st_date_of_joining_in_service";
    public static final String KEY_B_FORM_NUMBER = "s_form_b";
    public static final String KEY_COVID_STATUS = "s_covid_status";
    public static final String KEY_DEWORMING_STATUS = "s_deworming_status";
    /**
     * The plural keys KEY_DISTRICTS_ID/PARAM_DISTRICTS, PARAM_MARKAZES, PARAM_SCHOOLS and
     * PARAM_TEHSILS differ from the singular id keys.
     */
    public static final String KEY_DISTRICTS_ID = "districts_id";
    public static final String KEY_DISTRICT_ID = "district_id";
    /**
     * The "sttw_" keys end in capital "FK". JSON keys are case-sensitive, so "sttw_district_idfk"
     * would not match.
     */
    public static final String KEY_DISTRICT_ID_FK = "sttw_district_idFK";
    /**
     * KEY_START_MONTH and KEY_END_MONTH are a pair of separate keys.
     */
    public static final String KEY_END_MONTH = "end_month";
    public static final String KEY_LOCK_STATUS = "lock_status";
    public static final String KEY_MARKAZ_ID = "markaz_id";
    /**
     * KEY_PERSON_ID, S_PERSON_ID and PARAM_STUDENT_ID all hold "s_id". PERSON_ID is the separate
     * "person_id", and STUDENT_ID is "student_id".
     */
    public static final String KEY_PERSON_ID = "s_id";
    public static final String KEY_RELIGION = "s_religion";
    /**
     * "request_type" is the same text as the column that ProcessTransferRequestTask deletes by.
     */
    public static final String KEY_REQUEST_TYPE = "request_type";
    public static final String KEY_SCHOOL_ID_FK = "sttw_school_idFK";
    /**
     * KEY_SESSION_ID, KEY_U_SESSION_ID, PARAM_SESSION_ID, SESSION_ID, SESSION_ID_PARAM and
     * U_SESSION_ID are six names for the one key "u_session_id".
     */
    public static final String KEY_SESSION_ID = "u_session_id";
    public static final String KEY_START_MONTH = "start_month";
    public static final String KEY_ST_ID = "st_id";
    public static final String KEY_TEACHER_ID = "st_id";
    public static final String KEY_TEHSIL_ID = "tehsil_id";
    public static final String KEY_TEHSIL_ID_FK = "sttw_tehsil_idFK";
    public static final String KEY_U_SESSION_ID = "u_session_id";
    public static final String KEY_YEAR = "year";
    /**
     * The kpztp pair here differs from the record key S_KPZTP_NO, "s_kpztp_no".
     */
    public static final String KPZTP_NO_NEW = "kpztp_no_new";
    public static final String KPZTP_NO_OLD = "kpztp_no_old";
    /**
     * "section_id" differs from SECTION_ID_FK's "section_id_fk" and from S_SECTION_ID's
     * "s_section_idFk".
     */
    public static final String PARAM_SECTION_ID = "section_id";
    /**
     * "st_certificate_last_year" and NUMBER_OF_TRAINING_CERTIFICATES' "st_certificates" are two
     * different keys.
     */
    public static final String LATEST_TRAINING_YEAR = "st_certificate_last_year";
    /**
     * MARKAZ_ID, MARKAZ_ID_PARAM, KEY_MARKAZ_ID and PARAM_MARKAZ_ID are one key. MARKAZ_ID_FK is
     * "markaz_id_fk".
     */
    public static final String MARKAZ_ID = "markaz_id";
    public static final String MARKAZ_ID_FK = "markaz_id_fk";
    public static final String MARKAZ_ID_PARAM = "markaz_id";
    public static final String MOBILE = "st_contact_no";
    /**
     * The same key as ST_NAME; SNTS_NAME and STUDENT_NAME are other keys.
     */
    public static final String NAME = "st_name";
    public static final String NATIONALITY_NEW = "nationality_new";
    public static final String NATIONALITY_OLD = "nationality_old";
    public static final String NOTIFIED_SENIORITY_NO = "st_notified_seniority_no";
    public static final String NUMBER_OF_TRAINING_CERTIFICATES = "st_certificates";
    public static final String OFFSET = "offset";
    public static final String PARAM_ACCOUNTS_VALUE = "accounts_value";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_CLASS_NAME = "c_name";
    public static final String PARAM_CNIC = "cnic";
    public static final String PARAM_DATE = "date";
    public static final String PARAM_DEPUTATION_DEPARTMENT = "st_deputation_department";
    public static final String PARAM_DEPUTATION_FROM = "st_deputation_from_date";
    public static final String PARAM_DEPUTATION_TILL = "st_deputation_till_date";
    public static final String PARAM_DISTRICTS = "districts_id";
    public static final String PARAM_DISTRICT_ID = "district_id";
    /**
     * The four initial-appointment keys all end in "_idFk", except none; each is its own field.
     */
    public static final String PARAM_DISTRICT_OF_INITIAL_APPOINTMENT = "st_initial_appointment_district_idFk";
    public static final String PARAM_FLAG = "flag";
    public static final String PARAM_INITIAL_APPOINTMENT_DESIGNATION = "st_initial_appointment_designation_idFk";
    public static final String PARAM_INITIAL_APPOINTMENT_GRADE = "st_initial_appointment_grade_idFk";
    public static final String PARAM_INITIAL_APPOINTMENT_SUBJECT = "st_initial_appointment_subject_idFk";
    public static final String PARAM_IS_ON_DEPUTATION = "st_is_deputed";
    public static final String PARAM_MARITAL_STATUS = "st_marital_status";
    public static final String PARAM_MARKAZES = "markazes_id";
    public static final String PARAM_MARKAZ_ID = "markaz_id";
    /**
     * PARAM_REASON and REASON share "reason". PARAM_OTHER_REASON is the separate "other_reason".
     */
    public static final String PARAM_OTHER_REASON = "other_reason";
    public static final String PARAM_REASON = "reason";
    public static final String PARAM_REQUEST_FLAG = "request_flag";
    public static final String PARAM_SCHOOLS = "schools_id";
    public static final String PARAM_SCHOOL_ID = "school_id";
    public static final String PARAM_SESSION_ID = "u_session_id";
    public static final String PARAM_STUDENTS = "students";
    public static final String PARAM_STUDENT_ID = "s_id";
    /**
     * The same key as NOTIFIED_SENIORITY_NO.
     */
    public static final String PARAM_ST_NOTIFIED_SENIORITY_NO = "st_notified_seniority_no";
    public static final String PARAM_TEACHER_ID = "it_id";
    public static final String PARAM_TEHSILS = "tehsils_id";
    public static final String PARAM_TEHSIL_ID = "tehsil_id";
    /**
     * The same key as S_PEC_SUBJECT.
     */
    public static final String PEC_SUBJECT = "s_pec_subject";
    public static final String PERSONAL_NO = "st_personal_no";
    public static final String PERSON_ID = "person_id";
    public static final String POSTING_DATE = "st_date_of_posting_in_current_school";
    /**
     * "st_residential_address" is not S_ADDRESS, whose text is "s_address".
     */
    public static final String PRIMARY_ADDRESS = "st_residential_address";
    public static final String PRIMARY_EMAIL = "st_email_address";
    public static final String PROFESSIONAL_QUALIFICATION = "st_professional_qualification";
    public static final String REASON = "reason";
    public static final String REQUEST_ID = "request_id";
    /**
     * SCHOOL_ID, SCHOOL_ID_PARAM, PARAM_SCHOOL_ID and the Bundle key KEY_SCHOOL_ID all hold
     * "school_id". SCHOOL_ID_FK, KEY_SCHOOL_ID_FK and SELECTED_SCHOOL_ID differ.
     */
    public static final String SCHOOL_ID = "school_id";
    public static final String SCHOOL_ID_FK = "school_id_fk";
    public static final String SCHOOL_ID_PARAM = "school_id";
    public static final String SECTION_ID_FK = "section_id_fk";
    public static final String SECTION_NAME = "section_name";
    public static final String SELECTED_SCHOOL_ID = "selected_school_id";
    public static final String SESSION_ID = "u_session_id";
    public static final String SESSION_ID_PARAM = "u_session_id";
    /**
     * The six "snts_" keys form a set of their own, separate from the "st_" keys of the same
     * fields.
     */
    public static final String SNTS_CNIC = "snts_cnic";
    public static final String SNTS_DESIGNATION_NAME = "snts_designation_name";
    public static final String SNTS_GENDER = "snts_gender";
    public static final String SNTS_ID = "snts_id";
    public static final String SNTS_NAME = "snts_name";
    public static final String SNTS_PERSONAL_NO = "snts_personal_no";
    /**
     * The same key as TRAINING_TYPE.
     */
    public static final String SPECIAL_STUDENTS_TRAINING_TYPE = "st_special_students_training_type";
    public static final String STATUS = "status";
    /**
     * ProcessTransferRequestTask reads this key with getString, so one request without it makes
     * the whole answer fail.
     */
    public static final String STL_ID = "stl_id";
    public static final String STUDENT_ID = "student_id";
    public static final String STUDENT_NAME = "student_name";
    public static final String STUDENT_NAME_NEW = "student_name_new";
    public static final String STUDENT_NAME_OLD = "student_name_old";
    public static final String ST_CNIC = "st_cnic";
    public static final String ST_COVID_STATUS = "st_covid_status";
    public static final String ST_GENDER = "st_gender";
    public static final String ST_ID = "st_id";
    public static final String ST_NAME = "st_name";
    public static final String SUBJECT_ID = "st_subject_idFk";
    /**
     * Java names are case-sensitive, so S_ADDRESS and s_ADDRESS are two fields with the same
     * value. The same holds for the other upper- and lower-case pairs below.
     */
    public static final String S_ADDRESS = "s_address";
    public static final String s_ADDRESS = "s_address";
    /**
     * Holds "s_guardian_cnic", the same as s_guardian_cnic, while the other beneficiary keys use
     * the "s_benificiary_" spelling.
     */
    public static final String S_BENEFICIARY_CNIC = "s_guardian_cnic";
    /**
     * "benificiary" is the key's literal spelling and must be kept when reading or writing it.
     */
    public static final String S_BENEFICIARY_CONTACT = "s_benificiary_contact";
    public static final String S_BENEFICIARY_NAME = "s_benificiary_name";
    public static final String S_BENEFICIARY_RELATION = "s_benificiary_relation";
    public static final String s_benificiary = "s_benificiary_name";
    public static final String s_benificiary_contact = "s_benificiary_contact";
    public static final String s_benificiary_relation = "s_benificiary_relation";
    public static final String S_CLASS_ID = "s_class_idFk";
    /**
     * The same key as s_SCHOOL_DISTANCE.
     */
    public static final String S_DISTANCE = "s_school_distance";
    public static final String S_DOB = "s_dob";
    public static final String s_DOB = "s_dob";
    /**
     * S_EMERGENCY_CAMPAIGN and S_EMERGENCY_CAMPAIGN_YEAR each have a lower-case twin with the same
     * value.
     */
    public static final String S_EMERGENCY_CAMPAIGN = "s_emergency_campaign";
    public static final String s_emergency_campaign = "s_emergency_campaign";
    public static final String S_EMERGENCY_CAMPAIGN_YEAR = "s_emergency_campaign_year";
    public static final String s_emergency_campaign_year = "s_emergency_campaign_year";
    /**
     * Its value is "s_explicit_overwrite", the same as s_explicit_overwrite.
     */
    public static final String S_EXPLICIT_DUPLICATE = "s_explicit_overwrite";
    public static final String s_explicit_overwrite = "s_explicit_overwrite";
    /**
     * S_FATHER_CNIC_FOREIGN, S_FORM_B_FOREIGN and S_STUDENT_GUARDIAN_CNIC_FOREIGN are three
     * separate "_foreign" keys.
     */
    public static final String S_FATHER_CNIC_FOREIGN = "s_father_cnic_foreign";
    public static final String S_FG_RELATION = "s_fg_relation";
    public static final String s_FG_RELATION = "s_fg_relation";
    public static final String S_FORM_B_FOREIGN = "s_form_b_foreign";
    public static final String S_GENDER = "s_gender";
    public static final String s_GENDER = "s_gender";
    public static final String s_guardian_cnic = "s_guardian_cnic";
    public static final String S_IMPORT_SOURCE = "s_import_source";
    /**
     * The same key as s_SCHOOL_ENROLLMENT_DATE. The _old/_new enrollment-date keys are different.
     */
    public static final String S_INITIAL_ENROLL_DATE = "s_school_enrollment_date";
    public static final String S_IS_BRIKLIN = "s_is_briklin";
    public static final String s_is_briklin = "s_is_briklin";
    public static final String S_IS_INSAF_STUDENT = "s_is_insaf_student";
    public static final String S_IS_NCHD_FEEDER = "s_is_nchd_feeder";
    public static final String S_IS_SPECIAL = "s_is_special";
    public static final String s_is_special = "s_is_special";
    public static final String s_is_zewar_e_taleem = "s_kpztp_no";
    public static final String S_JOINT_EDU_AUTH = "s_joint_edu_auth";
    public static final String S_KPZTP_NO = "s_kpztp_no";
    /**
     * The same key as S_SUBJECT. S_SECOND_SUBJECT is a separate field.
     */
    public static final String s_major = "s_major";
    /**
     * The same key as S_MEDIUM_OF_EDUCATION.
     */
    public static final String s_medium = "s_medium";
    public static final String S_MEDIUM_OF_EDUCATION = "s_medium";
    /**
     * S_METRO_CORP, S_MUNICIPAL_COMMITTEE, S_MUNICIPAL_CORP, S_NEIGHBOR_COUNCIL,
     * S_PUNCHAYAT_COUNCIL, S_TEHSIL_COUNCIL and S_TOWN_COMMITTEE are seven separate keys of one
     * group, scattered by the sort.
     */
    public static final String S_METRO_CORP = "s_metro_corp";
    public static final String S_MUNICIPAL_COMMITTEE = "s_municipal_committee";
    public static final String S_MUNICIPAL_CORP = "s_municipal_corp";
    /**
     * A single key, unlike the NATIONALITY_OLD/NATIONALITY_NEW pair.
     */
    public static final String S_NATIONALITY = "s_nationality";
    public static final String S_NEIGHBOR_COUNCIL = "s_neighbor_council";
    public static final String S_PEC_SUBJECT = "s_pec_subject";
    public static final String S_PERSON_ID = "s_id";
    public static final String S_PUNCHAYAT_COUNCIL = "s_punchayat_council";
    public static final String s_SCHOOL_DISTANCE = "s_school_distance";
    public static final String s_SCHOOL_ENROLLMENT_DATE = "s_school_enrollment_date";
    public static final String S_SECOND_SUBJECT = "s_second_subject";
    /**
     * The same key as s_SECTION_ID.
     */
    public static final String S_SECTION_ID = "s_section_idFk";
    public static final String s_SECTION_ID = "s_section_idFk";
    public static final String S_STUDENT_GUARDIAN_CNIC_FOREIGN = "s_student_guardian_cnic_foreign";
    public static final String S_SUBJECT = "s_major";
    public static final String S_TEHSIL_COUNCIL = "s_tehsil_council";
    public static final String S_TOWN_COMMITTEE = "s_town_committee";
    /**
     * The same key as s_URDU_NAME.
     */
    public static final String S_URDU_NAME = "s_urdu_name";
    public static final String s_URDU_NAME = "s_urdu_name";
    /**
     * TARGET_AREA_ID, TARGET_DISTRICT_ID, TARGET_FILTER_ID, TARGET_LEVEL and TARGET_TEHSIL_ID are
     * five separate keys.
     */
    public static final String TARGET_AREA_ID = "target_area_id";
    public static final String TARGET_DISTRICT_ID = "target_district_id";
    public static final String TARGET_FILTER_ID = "target_filter_id";
    public static final String TARGET_LEVEL = "target_level";
    public static final String TARGET_TEHSIL_ID = "target_tehsil_id";
    public static final String TEACHER_LEVEL = "std_level";
    public static final String TEACHER_TYPE = "st_type_idFk";
    public static final String TEHSIL_ID = "tehsil_id";
    public static final String TEHSIL_ID_FK = "tehsil_id_fk";
    public static final String TEHSIL_ID_PARAM = "tehsil_id";
    public static final String TRAINING_INSTITUTE = "st_special_students_training_institute";
    public static final String TRAINING_TYPE = "st_special_students_training_type";
    /**
     * The plain "type", not KEY_REQUEST_TYPE's "request_type".
     */
    public static final String TYPE_KEY = "type";
    /**
     * The sixth name for "u_session_id".
     */
    public static final String U_SESSION_ID = "u_session_id";

    /**
     * The server base address with a trailing slash, ready for a relative path.
     */
    public static String getBaseUrl() {
        // Works the base address out again on every call, through AppUtil.decrypt, and adds one
        // slash. Example: a base B plus URL_WATCHLIST gives B/api/watchlist. A "sis.server" value
        // that already ends in a slash gives two slashes.
        return AppUtil.decrypt(ENCRYPTED_BASE_URL) + "/";
    }

    public static boolean isDebug() {
        // The same flag as isDebugMode, so the two always agree.
        return DEBUG;
    }

    public static boolean isDebugMode() {
        // Returns DEBUG, exactly as isDebug does.
        return DEBUG;
    }

    /**
     * Two enums can share constant names, such as ENROLLMENT in ListStyle and ListMode. They are
     * different types, so ListStyle.ENROLLMENT never equals ListMode.ENROLLMENT.
     */
    public enum ListStyle {
        SCHOOL_INFO,
        ENROLLMENT,
        ENROLLMENT_SUMMARY,
        ATTENDANCE_SUMMARY,
        SCHOOL_WISE,
        CLASS_WISE,
        SECTIONS,
        STUDENT,
        TEACHERS,
        AEO_TEACHER_SUMMARY,
        TRANSFER_IN_REQUEST,
        TRANSFER_OUT_REQUEST,
        PEC_REGISTRATION,
        BULK_STUDENT_PROMOTION,
        STUDENT_EDIT_REQUESTS,
        CMST_REGISTRATION,
        GIRLS_STIPEND,
        /**
         * The mixed case is part of the name. ListStyle.valueOf("SEARCH_STUDENT") throws
         * IllegalArgumentException; only "Search_Student" works.
         */
        Search_Student,
        QUICK_CHANGE,
        ACCOUNTS,
        FACILITIES,
        CENSUS,
        SANCTIONED_POSTS,
        TABLET_REGISTRATION,
        /**
         * PEC and PEC_REGISTRATION are two distinct constants.
         */
        PEC,
        SIF_REPORT,
        SCHOOL_SUMMARY,
        COUNCIL_MEETINGS,
        ENROLLMENT_TARGETS
    }

    /**
     * The set of list modes, kept apart from ListStyle even where the names match.
     */
    public enum ListMode {
        ENROLLMENT,
        ENROLLMENT_SUMMARY,
        ATTENDANCE_SUMMARY,
        BULK_STUDENT_PROMOTION,
        TEACHERS,
        TEACHERS_ATTENDANCE,
        /**
         * Mixed case as with Search_Student, so valueOf needs "NonTeaching" exactly.
         */
        NonTeaching,
        INST_LEADERSHIP,
        TRANSFERS,
        INSAF
    }

    /**
     * Stored by ordinal in the student rows: 0 rejected, 1 pending, 2 enrolled.
     */
    public enum StatusType {
        /**
         * Ordinal 0. Inserting or reordering constants would change which stored number maps to
         * which status.
         */
        REJECTED,
        PENDING,
        /**
         * Ordinal 2, the highest. StatusType.values()[3] would throw
         * ArrayIndexOutOfBoundsException, so only 0 to 2 map to a status.
         */
        COMPLETED
    }

    /**
     * Shares several names with ListStyle, such as SCHOOL_WISE and CLASS_WISE, but is a separate
     * type.
     */
    public enum SummaryType {
        SCHOOL_WISE,
        CLASS_WISE,
        STUDENT_STAT_SUMMARY,
        ENROLLMENT_SUMMARY,
        ATTENDANCE_SUMMARY,
        BULK_STUDENT_PROMOTION,
        AEO_TEACHER_SUMMARY,
        /**
         * Declared last, so its ordinal is 7.
         */
        WATCH_LIST
    }
}
