/*
 * Holds one student's result record as read from, or written to, JSON by Gson. Each private field
 * is bound to a snake_case key through @SerializedName, and each getter and setter pair reads or
 * replaces only that one field, with no checks or conversion. Every value, including keys, dates,
 * flags and marks, is kept as a String, so callers must parse before comparing numerically or
 * adding. Marks are grouped by term (one, two, final) and by subject, each with an obtained and a
 * total field. There is no shared state and no required call order, and a key absent from the JSON
 * leaves its field null.
 */
package pk.gov.valletia.sis.models.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one. Gson can create the
 * object through it and then assign fields by reflection, which means each field stays null until
 * JSON or a setter supplies it.
 */
public class StudentResultData {


    @SerializedName("src_active")
    @Expose
    private String srcActive;
    @SerializedName("src_class_idFk")
    @Expose
    private String srcClassIdFk;
    /**
     * The timestamp is kept as raw text in whatever format the JSON carries. Nothing parses it, so
     * sorting or comparing these values as strings gives chronological order only when that format
     * sorts lexically.
     */
    @SerializedName("src_created_at")
    @Expose
    private String srcCreatedAt;
    /**
     * Like the other idFk fields, this holds only a key value as text, not a linked object, so
     * looking up the record it refers to is left to the caller.
     */
    @SerializedName("src_created_by_idFk")
    @Expose
    private String srcCreatedByIdFk;
    /**
     * The district, tehsil, markaz, school, class and section keys are independent strings.
     * Nothing here checks that they agree with each other, so code that filters by one cannot
     * assume the others match.
     */
    @SerializedName("src_district_idFk")
    @Expose
    private String srcDistrictIdFk;
    /**
     * The date of birth is also kept unparsed. Null and the empty string are different cases: Gson
     * gives null when the key is absent or holds JSON null, and gives an empty string when the
     * JSON sends "". Date handling must allow for both.
     */
    @SerializedName("src_dob")
    @Expose
    private String srcDob;
    /**
     * Stored exactly as received, separators included, so two values that differ only in
     * formatting compare as unequal under equals.
     */
    @SerializedName("src_fg_cnic")
    @Expose
    private String srcFgCnic;
    @SerializedName("src_fg_name")
    @Expose
    private String srcFgName;
    /**
     * Like the neighbouring identity fields, this one may be null when the key is absent, so code
     * that formats or masks it must check for null first.
     */
    @SerializedName("src_form_b")
    @Expose
    private String srcFormB;
    /**
     * Gson's String adapter also accepts a JSON number or boolean for a String field and stores
     * its text, so an id sent as 15 arrives as "15". A JSON object or array under this key makes
     * parsing fail with JsonSyntaxException. Ids must be compared with equals, not ==.
     */
    @SerializedName("src_id")
    @Expose
    private String srcId;
    @SerializedName("src_markaz_idFk")
    @Expose
    private String srcMarkazIdFk;
    /**
     * The roll number stays text, so leading zeros survive: "007" stays "007", whereas parsing it
     * to an int gives 7.
     */
    @SerializedName("src_roll_no")
    @Expose
    private String srcRollNo;
    @SerializedName("src_school_idFk")
    @Expose
    private String srcSchoolIdFk;
    @SerializedName("src_section_idFk")
    @Expose
    private String srcSectionIdFk;
    /**
     * Nothing in the class enforces uniqueness of srcStudentIdFk or srcId, so a list of these
     * objects can hold duplicates. Because equals and hashCode are not overridden, two objects
     * with identical fields are still unequal and land separately in a HashSet.
     */
    @SerializedName("src_student_idFk")
    @Expose
    private String srcStudentIdFk;
    @SerializedName("src_tehsil_idFk")
    @Expose
    private String srcTehsilIdFk;
    /**
     * The mark fields follow one pattern, src_term_ then one, two or final, then the subject, then
     * obtained or total. Each obtained value pairs with the total of the same term and subject.
     * Nothing here checks that obtained is at most total or that both are present.
     */
    @SerializedName("src_term_final_computer_obtained")
    @Expose
    private String srcTermFinalComputerObtained;
    /**
     * A caller needs both strings parsed to get a percentage. For example, obtained "45" and total
     * "50" give 45 * 100 / 50 = 90. Integer.parseInt throws NumberFormatException for null, for ""
     * and for decimal text such as "45.5", so each value needs checking before the arithmetic.
     */
    @SerializedName("src_term_final_computer_total")
    @Expose
    private String srcTermFinalComputerTotal;
    /**
     * Every subject is read independently, so if one subject is missing from the JSON, only its
     * own pair stays null while the rest are still filled.
     */
    @SerializedName("src_term_final_english_obtained")
    @Expose
    private String srcTermFinalEnglishObtained;
    @SerializedName("src_term_final_english_total")
    @Expose
    private String srcTermFinalEnglishTotal;
    @SerializedName("src_term_final_ethics_obtained")
    @Expose
    private String srcTermFinalEthicsObtained;
    @SerializedName("src_term_final_ethics_total")
    @Expose
    private String srcTermFinalEthicsTotal;
    /**
     * Multi-word subjects use underscores in the key and camel case in Java, as with
     * general_science here. Gson ignores keys that have no matching field, so a new subject in the
     * JSON is dropped until a field and accessor pair in this same form is added.
     */
    @SerializedName("src_term_final_general_science_obtained")
    @Expose
    private String srcTermFinalGeneralScienceObtained;
    @SerializedName("src_term_final_general_science_total")
    @Expose
    private String srcTermFinalGeneralScienceTotal;
    @SerializedName("src_term_final_islamiyat_obtained")
    @Expose
    private String srcTermFinalIslamiyatObtained;
    @SerializedName("src_term_final_islamiyat_total")
    @Expose
    private String srcTermFinalIslamiyatTotal;
    @SerializedName("src_term_final_maths_obtained")
    @Expose
    private String srcTermFinalMathsObtained;
    @SerializedName("src_term_final_maths_total")
    @Expose
    private String srcTermFinalMathsTotal;
    @SerializedName("src_term_final_quran_obtained")
    @Expose
    private String srcTermFinalQuranObtained;
    @SerializedName("src_term_final_quran_total")
    @Expose
    private String srcTermFinalQuranTotal;
    @SerializedName("src_term_final_social_studies_obtained")
    @Expose
    private String srcTermFinalSocialStudiesObtained;
    @SerializedName("src_term_final_social_studies_total")
    @Expose
    private String srcTermFinalSocialStudiesTotal;
    @SerializedName("src_term_final_urdu_obtained")
    @Expose
    private String srcTermFinalUrduObtained;
    @SerializedName("src_term_final_urdu_total")
    @Expose
    private String srcTermFinalUrduTotal;
    /**
     * Term one repeats the nine subjects of the final term with the same obtained and total
     * pairing. A per-term percentage is the sum of nine parsed obtained values over the sum of
     * nine totals; for example, 400 of 450 gives about 88.9 percent.
     */
    @SerializedName("src_term_one_computer_obtained")
    @Expose
    private String srcTermOneComputerObtained;
    @SerializedName("src_term_one_computer_total")
    @Expose
    private String srcTermOneComputerTotal;
    @SerializedName("src_term_one_english_obtained")
    @Expose
    private String srcTermOneEnglishObtained;
    @SerializedName("src_term_one_english_total")
    @Expose
    private String srcTermOneEnglishTotal;
    @SerializedName("src_term_one_ethics_obtained")
    @Expose
    private String srcTermOneEthicsObtained;
    @SerializedName("src_term_one_ethics_total")
    @Expose
    private String srcTermOneEthicsTotal;
    @SerializedName("src_term_one_general_science_obtained")
    @Expose
    private String srcTermOneGeneralScienceObtained;
    @SerializedName("src_term_one_general_science_total")
    @Expose
    private String srcTermOneGeneralScienceTotal;
    @SerializedName("src_term_one_islamiyat_obtained")
    @Expose
    private String srcTermOneIslamiyatObtained;
    @SerializedName("src_term_one_islamiyat_total")
    @Expose
    private String srcTermOneIslamiyatTotal;
    @SerializedName("src_term_one_maths_obtained")
    @Expose
    private String srcTermOneMathsObtained;
    @SerializedName("src_term_one_maths_total")
    @Expose
    private String srcTermOneMathsTotal;
    @SerializedName("src_term_one_quran_obtained")
    @Expose
    private String srcTermOneQuranObtained;
    @SerializedName("src_term_one_quran_total")
    @Expose
    private String srcTermOneQuranTotal;
    @SerializedName("src_term_one_social_studies_obtained")
    @Expose
    private String srcTermOneSocialStudiesObtained;
    @SerializedName("src_term_one_social_studies_total")
    @Expose
    private String srcTermOneSocialStudiesTotal;
    @SerializedName("src_term_one_urdu_obtained")
    @Expose
    private String srcTermOneUrduObtained;
    @SerializedName("src_term_one_urdu_total")
    @Expose
    private String srcTermOneUrduTotal;
    /**
     * Term two mirrors term one. Adding up across all terms means summing 27 obtained and 27 total
     * strings, any of which may be null, so each must be checked before parsing.
     */
    @SerializedName("src_term_two_computer_obtained")
    @Expose
    private String srcTermTwoComputerObtained;
    @SerializedName("src_term_two_computer_total")
    @Expose
    private String srcTermTwoComputerTotal;
    @SerializedName("src_term_two_english_obtained")
    @Expose
    private String srcTermTwoEnglishObtained;
    @SerializedName("src_term_two_english_total")
    @Expose
    private String srcTermTwoEnglishTotal;
    @SerializedName("src_term_two_ethics_obtained")
    @Expose
    private String srcTermTwoEthicsObtained;
    @SerializedName("src_term_two_ethics_total")
    @Expose
    private String srcTermTwoEthicsTotal;
    @SerializedName("src_term_two_general_science_obtained")
    @Expose
    private String srcTermTwoGeneralScienceObtained;
    @SerializedName("src_term_two_general_science_total")
    @Expose
    private String srcTermTwoGeneralScienceTotal;
    @SerializedName("src_term_two_islamiyat_obtained")
    @Expose
    private String srcTermTwoIslamiyatObtained;
    @SerializedName("src_term_two_islamiyat_total")
    @Expose
    private String srcTermTwoIslamiyatTotal;
    @SerializedName("src_term_two_maths_obtained")
    @Expose
    private String srcTermTwoMathsObtained;
    @SerializedName("src_term_two_maths_total")
    @Expose
    private String srcTermTwoMathsTotal;
    @SerializedName("src_term_two_quran_obtained")
    @Expose
    private String srcTermTwoQuranObtained;
    @SerializedName("src_term_two_quran_total")
    @Expose
    private String srcTermTwoQuranTotal;
    @SerializedName("src_term_two_social_studies_obtained")
    @Expose
    private String srcTermTwoSocialStudiesObtained;
    @SerializedName("src_term_two_social_studies_total")
    @Expose
    private String srcTermTwoSocialStudiesTotal;
    @SerializedName("src_term_two_urdu_obtained")
    @Expose
    private String srcTermTwoUrduObtained;
    @SerializedName("src_term_two_urdu_total")
    @Expose
    private String srcTermTwoUrduTotal;
    /**
     * No setter here touches srcUpdatedAt or srcUpdatedByIdFk. Changing a mark through a setter
     * therefore leaves both exactly as received until they are set explicitly.
     */
    @SerializedName("src_updated_at")
    @Expose
    private String srcUpdatedAt;
    @SerializedName("src_updated_by_idFk")
    @Expose
    private String srcUpdatedByIdFk;
    /**
     * Kept as text like the other fields, so range checks need parsing. Ordering as strings
     * matches numeric order only when every value has the same number of digits; for example,
     * "999" sorts after "1000".
     */
    @SerializedName("src_year")
    @Expose
    private String srcYear;

    /**
     * Getters return the stored reference directly, so they return null for any key absent from
     * the JSON. The flag here is text, so test it by string comparison rather than as a boolean.
     */
    public String getSrcActive() {
        return srcActive;
    }

    /**
     * Setters assign without trimming or validation, and whatever is set is written back out when
     * serialized. A null is written only if the Gson instance enables serializeNulls; otherwise
     * the key is left out.
     */
    public void setSrcActive(String srcActive) {
        this.srcActive = srcActive;
    }

    public String getSrcClassIdFk() {
        return srcClassIdFk;
    }

    public void setSrcClassIdFk(String srcClassIdFk) {
        this.srcClassIdFk = srcClassIdFk;
    }

    public String getSrcCreatedAt() {
        return srcCreatedAt;
    }

    public void setSrcCreatedAt(String srcCreatedAt) {
        this.srcCreatedAt = srcCreatedAt;
    }

    public String getSrcCreatedByIdFk() {
        return srcCreatedByIdFk;
    }

    public void setSrcCreatedByIdFk(String srcCreatedByIdFk) {
        this.srcCreatedByIdFk = srcCreatedByIdFk;
    }

    public String getSrcDistrictIdFk() {
        return srcDistrictIdFk;
    }

    public void setSrcDistrictIdFk(String srcDistrictIdFk) {
        this.srcDistrictIdFk = srcDistrictIdFk;
    }

    public String getSrcDob() {
        return srcDob;
    }

    public void setSrcDob(String srcDob) {
        this.srcDob = srcDob;
    }

    public String getSrcFgCnic() {
        return srcFgCnic;
    }

    public void setSrcFgCnic(String srcFgCnic) {
        this.srcFgCnic = srcFgCnic;
    }

    public String getSrcFgName() {
        return srcFgName;
    }

    public void setSrcFgName(String srcFgName) {
        this.srcFgName = srcFgName;
    }

    public String getSrcFormB() {
        return srcFormB;
    }

    public void setSrcFormB(String srcFormB) {
        this.srcFormB = srcFormB;
    }

    /**
     * Returns the same String instance on each call. Since String is immutable, callers cannot
     * change this object through the returned value, only through setSrcId.
     */
    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public String getSrcMarkazIdFk() {
        return srcMarkazIdFk;
    }

    public void setSrcMarkazIdFk(String srcMarkazIdFk) {
        this.srcMarkazIdFk = srcMarkazIdFk;
    }

    /**
     * Returns the roll number with any leading zeros intact. Converting it to a number for sorting
     * loses them and can throw on text that is not all digits.
     */
    public String getSrcRollNo() {
        return srcRollNo;
    }

    public void setSrcRollNo(String srcRollNo) {
        this.srcRollNo = srcRollNo;
    }

    public String getSrcSchoolIdFk() {
        return srcSchoolIdFk;
    }

    public void setSrcSchoolIdFk(String srcSchoolIdFk) {
        this.srcSchoolIdFk = srcSchoolIdFk;
    }

    public String getSrcSectionIdFk() {
        return srcSectionIdFk;
    }

    public void setSrcSectionIdFk(String srcSectionIdFk) {
        this.srcSectionIdFk = srcSectionIdFk;
    }

    public String getSrcStudentIdFk() {
        return srcStudentIdFk;
    }

    public void setSrcStudentIdFk(String srcStudentIdFk) {
        this.srcStudentIdFk = srcStudentIdFk;
    }

    public String getSrcTehsilIdFk() {
        return srcTehsilIdFk;
    }

    public void setSrcTehsilIdFk(String srcTehsilIdFk) {
        this.srcTehsilIdFk = srcTehsilIdFk;
    }

    /**
     * Returns the raw text. Null means the key was absent or held JSON null, which differs from a
     * stored "0", so a caller that maps null to zero can no longer tell a missing mark from a zero
     * mark.
     */
    public String getSrcTermFinalComputerObtained() {
        return srcTermFinalComputerObtained;
    }

    /**
     * Accepts any text, including non-numeric values, so a value set here must already be in the
     * form that later parsing expects. For example, "45.5" makes Integer.parseInt throw, while
     * Double.parseDouble accepts it.
     */
    public void setSrcTermFinalComputerObtained(String srcTermFinalComputerObtained) {
        this.srcTermFinalComputerObtained = srcTermFinalComputerObtained;
    }

    /**
     * A total of "0" or null leaves no valid percentage for this subject. Integer division by a
     * parsed zero throws ArithmeticException, while double division gives Infinity, or NaN when
     * obtained is also zero.
     */
    public String getSrcTermFinalComputerTotal() {
        return srcTermFinalComputerTotal;
    }

    public void setSrcTermFinalComputerTotal(String srcTermFinalComputerTotal) {
        this.srcTermFinalComputerTotal = srcTermFinalComputerTotal;
    }

    public String getSrcTermFinalEnglishObtained() {
        return srcTermFinalEnglishObtained;
    }

    public void setSrcTermFinalEnglishObtained(String srcTermFinalEnglishObtained) {
        this.srcTermFinalEnglishObtained = srcTermFinalEnglishObtained;
    }

    public String getSrcTermFinalEnglishTotal() {
        return srcTermFinalEnglishTotal;
    }

    public void setSrcTermFinalEnglishTotal(String srcTermFinalEnglishTotal) {
        this.srcTermFinalEnglishTotal = srcTermFinalEnglishTotal;
    }

    public String getSrcTermFinalEthicsObtained() {
        return srcTermFinalEthicsObtained;
    }

    public void setSrcTermFinalEthicsObtained(String srcTermFinalEthicsObtained) {
        this.srcTermFinalEthicsObtained = srcTermFinalEthicsObtained;
    }

    public String getSrcTermFinalEthicsTotal() {
        return srcTermFinalEthicsTotal;
    }

    public void setSrcTermFinalEthicsTotal(String srcTermFinalEthicsTotal) {
        this.srcTermFinalEthicsTotal = srcTermFinalEthicsTotal;
    }

    public String getSrcTermFinalGeneralScienceObtained() {
        return srcTermFinalGeneralScienceObtained;
    }

    public void setSrcTermFinalGeneralScienceObtained(String srcTermFinalGeneralScienceObtained) {
        this.srcTermFinalGeneralScienceObtained = srcTermFinalGeneralScienceObtained;
    }

    public String getSrcTermFinalGeneralScienceTotal() {
        return srcTermFinalGeneralScienceTotal;
    }

    public void setSrcTermFinalGeneralScienceTotal(String srcTermFinalGeneralScienceTotal) {
        this.srcTermFinalGeneralScienceTotal = srcTermFinalGeneralScienceTotal;
    }

    public String getSrcTermFinalIslamiyatObtained() {
        return srcTermFinalIslamiyatObtained;
    }

    public void setSrcTermFinalIslamiyatObtained(String srcTermFinalIslamiyatObtained) {
        this.srcTermFinalIslamiyatObtained = srcTermFinalIslamiyatObtained;
    }

    public String getSrcTermFinalIslamiyatTotal() {
        return srcTermFinalIslamiyatTotal;
    }

    public void setSrcTermFinalIslamiyatTotal(String srcTermFinalIslamiyatTotal) {
        this.srcTermFinalIslamiyatTotal = srcTermFinalIslamiyatTotal;
    }

    public String getSrcTermFinalMathsObtained() {
        return srcTermFinalMathsObtained;
    }

    public void setSrcTermFinalMathsObtained(String srcTermFinalMathsObtained) {
        this.srcTermFinalMathsObtained = srcTermFinalMathsObtained;
    }

    public String getSrcTermFinalMathsTotal() {
        return srcTermFinalMathsTotal;
    }

    public void setSrcTermFinalMathsTotal(String srcTermFinalMathsTotal) {
        this.srcTermFinalMathsTotal = srcTermFinalMathsTotal;
    }

    public String getSrcTermFinalQuranObtained() {
        return srcTermFinalQuranObtained;
    }

    public void setSrcTermFinalQuranObtained(String srcTermFinalQuranObtained) {
        this.srcTermFinalQuranObtained = srcTermFinalQuranObtained;
    }

    public String getSrcTermFinalQuranTotal() {
        return srcTermFinalQuranTotal;
    }

    public void setSrcTermFinalQuranTotal(String srcTermFinalQuranTotal) {
        this.srcTermFinalQuranTotal = srcTermFinalQuranTotal;
    }

    public String getSrcTermFinalSocialStudiesObtained() {
        return srcTermFinalSocialStudiesObtained;
    }

    public void setSrcTermFinalSocialStudiesObtained(String srcTermFinalSocialStudiesObtained) {
        this.srcTermFinalSocialStudiesObtained = srcTermFinalSocialStudiesObtained;
    }

    public String getSrcTermFinalSocialStudiesTotal() {
        return srcTermFinalSocialStudiesTotal;
    }

    public void setSrcTermFinalSocialStudiesTotal(String srcTermFinalSocialStudiesTotal) {
        this.srcTermFinalSocialStudiesTotal = srcTermFinalSocialStudiesTotal;
    }

    public String getSrcTermFinalUrduObtained() {
        return srcTermFinalUrduObtained;
    }

    public void setSrcTermFinalUrduObtained(String srcTermFinalUrduObtained) {
        this.srcTermFinalUrduObtained = srcTermFinalUrduObtained;
    }

    public String getSrcTermFinalUrduTotal() {
        return srcTermFinalUrduTotal;
    }

    public void setSrcTermFinalUrduTotal(String srcTermFinalUrduTotal) {
        this.srcTermFinalUrduTotal = srcTermFinalUrduTotal;
    }

    /**
     * The term one accessors follow the same contract as the final-term ones: raw text goes in and
     * the same text comes out, with no parsing.
     */
    public String getSrcTermOneComputerObtained() {
        return srcTermOneComputerObtained;
    }

    public void setSrcTermOneComputerObtained(String srcTermOneComputerObtained) {
        this.srcTermOneComputerObtained = srcTermOneComputerObtained;
    }

    public String getSrcTermOneComputerTotal() {
        return srcTermOneComputerTotal;
    }

    public void setSrcTermOneComputerTotal(String srcTermOneComputerTotal) {
        this.srcTermOneComputerTotal = srcTermOneComputerTotal;
    }

    public String getSrcTermOneEnglishObtained() {
        return srcTermOneEnglishObtained;
    }

    public void setSrcTermOneEnglishObtained(String srcTermOneEnglishObtained) {
        this.srcTermOneEnglishObtained = srcTermOneEnglishObtained;
    }

    public String getSrcTermOneEnglishTotal() {
        return srcTermOneEnglishTotal;
    }

    public void setSrcTermOneEnglishTotal(String srcTermOneEnglishTotal) {
        this.srcTermOneEnglishTotal = srcTermOneEnglishTotal;
    }

    public String getSrcTermOneEthicsObtained() {
        return srcTermOneEthicsObtained;
    }

    public void setSrcTermOneEthicsObtained(String srcTermOneEthicsObtained) {
        this.srcTermOneEthicsObtained = srcTermOneEthicsObtained;
    }

    public String getSrcTermOneEthicsTotal() {
        return srcTermOneEthicsTotal;
    }

    public void setSrcTermOneEthicsTotal(String srcTermOneEthicsTotal) {
        this.srcTermOneEthicsTotal = srcTermOneEthicsTotal;
    }

    public String getSrcTermOneGeneralScienceObtained() {
        return srcTermOneGeneralScienceObtained;
    }

    public void setSrcTermOneGeneralScienceObtained(String srcTermOneGeneralScienceObtained) {
        this.srcTermOneGeneralScienceObtained = srcTermOneGeneralScienceObtained;
    }

    public String getSrcTermOneGeneralScienceTotal() {
        return srcTermOneGeneralScienceTotal;
    }

    public void setSrcTermOneGeneralScienceTotal(String srcTermOneGeneralScienceTotal) {
        this.srcTermOneGeneralScienceTotal = srcTermOneGeneralScienceTotal;
    }

    public String getSrcTermOneIslamiyatObtained() {
        return srcTermOneIslamiyatObtained;
    }

    public void setSrcTermOneIslamiyatObtained(String srcTermOneIslamiyatObtained) {
        this.srcTermOneIslamiyatObtained = srcTermOneIslamiyatObtained;
    }

    public String getSrcTermOneIslamiyatTotal() {
        return srcTermOneIslamiyatTotal;
    }

    public void setSrcTermOneIslamiyatTotal(String srcTermOneIslamiyatTotal) {
        this.srcTermOneIslamiyatTotal = srcTermOneIslamiyatTotal;
    }

    public String getSrcTermOneMathsObtained() {
        return srcTermOneMathsObtained;
    }

    public void setSrcTermOneMathsObtained(String srcTermOneMathsObtained) {
        this.srcTermOneMathsObtained = srcTermOneMathsObtained;
    }

    public String getSrcTermOneMathsTotal() {
        return srcTermOneMathsTotal;
    }

    public void setSrcTermOneMathsTotal(String srcTermOneMathsTotal) {
        this.srcTermOneMathsTotal = srcTermOneMathsTotal;
    }

    public String getSrcTermOneQuranObtained() {
        return srcTermOneQuranObtained;
    }

    public void setSrcTermOneQuranObtained(String srcTermOneQuranObtained) {
        this.srcTermOneQuranObtained = srcTermOneQuranObtained;
    }

    public String getSrcTermOneQuranTotal() {
        return srcTermOneQuranTotal;
    }

    public void setSrcTermOneQuranTotal(String srcTermOneQuranTotal) {
        this.srcTermOneQuranTotal = srcTermOneQuranTotal;
    }

    public String getSrcTermOneSocialStudiesObtained() {
        return srcTermOneSocialStudiesObtained;
    }

    public void setSrcTermOneSocialStudiesObtained(String srcTermOneSocialStudiesObtained) {
        this.srcTermOneSocialStudiesObtained = srcTermOneSocialStudiesObtained;
    }

    public String getSrcTermOneSocialStudiesTotal() {
        return srcTermOneSocialStudiesTotal;
    }

    public void setSrcTermOneSocialStudiesTotal(String srcTermOneSocialStudiesTotal) {
        this.srcTermOneSocialStudiesTotal = srcTermOneSocialStudiesTotal;
    }

    public String getSrcTermOneUrduObtained() {
        return srcTermOneUrduObtained;
    }

    public void setSrcTermOneUrduObtained(String srcTermOneUrduObtained) {
        this.srcTermOneUrduObtained = srcTermOneUrduObtained;
    }

    public String getSrcTermOneUrduTotal() {
        return srcTermOneUrduTotal;
    }

    public void setSrcTermOneUrduTotal(String srcTermOneUrduTotal) {
        this.srcTermOneUrduTotal = srcTermOneUrduTotal;
    }

    /**
     * Each term's getters are independent, so reading term two never falls back to term one or
     * final values when its own field is null.
     */
    public String getSrcTermTwoComputerObtained() {
        return srcTermTwoComputerObtained;
    }

    public void setSrcTermTwoComputerObtained(String srcTermTwoComputerObtained) {
        this.srcTermTwoComputerObtained = srcTermTwoComputerObtained;
    }

    public String getSrcTermTwoComputerTotal() {
        return srcTermTwoComputerTotal;
    }

    public void setSrcTermTwoComputerTotal(String srcTermTwoComputerTotal) {
        this.srcTermTwoComputerTotal = srcTermTwoComputerTotal;
    }

    public String getSrcTermTwoEnglishObtained() {
        return srcTermTwoEnglishObtained;
    }

    public void setSrcTermTwoEnglishObtained(String srcTermTwoEnglishObtained) {
        this.srcTermTwoEnglishObtained = srcTermTwoEnglishObtained;
    }

    public String getSrcTermTwoEnglishTotal() {
        return srcTermTwoEnglishTotal;
    }

    public void setSrcTermTwoEnglishTotal(String srcTermTwoEnglishTotal) {
        this.srcTermTwoEnglishTotal = srcTermTwoEnglishTotal;
    }

    public String getSrcTermTwoEthicsObtained() {
        return srcTermTwoEthicsObtained;
    }

    public void setSrcTermTwoEthicsObtained(String srcTermTwoEthicsObtained) {
        this.srcTermTwoEthicsObtained = srcTermTwoEthicsObtained;
    }

    public String getSrcTermTwoEthicsTotal() {
        return srcTermTwoEthicsTotal;
    }

    public void setSrcTermTwoEthicsTotal(String srcTermTwoEthicsTotal) {
        this.srcTermTwoEthicsTotal = srcTermTwoEthicsTotal;
    }

    public String getSrcTermTwoGeneralScienceObtained() {
        return srcTermTwoGeneralScienceObtained;
    }

    public void setSrcTermTwoGeneralScienceObtained(String srcTermTwoGeneralScienceObtained) {
        this.srcTermTwoGeneralScienceObtained = srcTermTwoGeneralScienceObtained;
    }

    public String getSrcTermTwoGeneralScienceTotal() {
        return srcTermTwoGeneralScienceTotal;
    }

    public void setSrcTermTwoGeneralScienceTotal(String srcTermTwoGeneralScienceTotal) {
        this.srcTermTwoGeneralScienceTotal = srcTermTwoGeneralScienceTotal;
    }

    public String getSrcTermTwoIslamiyatObtained() {
        return srcTermTwoIslamiyatObtained;
    }

    public void setSrcTermTwoIslamiyatObtained(String srcTermTwoIslamiyatObtained) {
        this.srcTermTwoIslamiyatObtained = srcTermTwoIslamiyatObtained;
    }

    public String getSrcTermTwoIslamiyatTotal() {
        return srcTermTwoIslamiyatTotal;
    }

    public void setSrcTermTwoIslamiyatTotal(String srcTermTwoIslamiyatTotal) {
        this.srcTermTwoIslamiyatTotal = srcTermTwoIslamiyatTotal;
    }

    public String getSrcTermTwoMathsObtained() {
        return srcTermTwoMathsObtained;
    }

    public void setSrcTermTwoMathsObtained(String srcTermTwoMathsObtained) {
        this.srcTermTwoMathsObtained = srcTermTwoMathsObtained;
    }

    public String getSrcTermTwoMathsTotal() {
        return srcTermTwoMathsTotal;
    }

    public void setSrcTermTwoMathsTotal(String srcTermTwoMathsTotal) {
        this.srcTermTwoMathsTotal = srcTermTwoMathsTotal;
    }

    public String getSrcTermTwoQuranObtained() {
        return srcTermTwoQuranObtained;
    }

    public void setSrcTermTwoQuranObtained(String srcTermTwoQuranObtained) {
        this.srcTermTwoQuranObtained = srcTermTwoQuranObtained;
    }

    public String getSrcTermTwoQuranTotal() {
        return srcTermTwoQuranTotal;
    }

    public void setSrcTermTwoQuranTotal(String srcTermTwoQuranTotal) {
        this.srcTermTwoQuranTotal = srcTermTwoQuranTotal;
    }

    public String getSrcTermTwoSocialStudiesObtained() {
        return srcTermTwoSocialStudiesObtained;
    }

    public void setSrcTermTwoSocialStudiesObtained(String srcTermTwoSocialStudiesObtained) {
        this.srcTermTwoSocialStudiesObtained = srcTermTwoSocialStudiesObtained;
    }

    public String getSrcTermTwoSocialStudiesTotal() {
        return srcTermTwoSocialStudiesTotal;
    }

    public void setSrcTermTwoSocialStudiesTotal(String srcTermTwoSocialStudiesTotal) {
        this.srcTermTwoSocialStudiesTotal = srcTermTwoSocialStudiesTotal;
    }

    public String getSrcTermTwoUrduObtained() {
        return srcTermTwoUrduObtained;
    }

    public void setSrcTermTwoUrduObtained(String srcTermTwoUrduObtained) {
        this.srcTermTwoUrduObtained = srcTermTwoUrduObtained;
    }

    /**
     * Every mark accessor pair in the class has this same shape. Adding a subject therefore means
     * two fields and four accessors for each of the three terms.
     */
    public String getSrcTermTwoUrduTotal() {
        return srcTermTwoUrduTotal;
    }

    public void setSrcTermTwoUrduTotal(String srcTermTwoUrduTotal) {
        this.srcTermTwoUrduTotal = srcTermTwoUrduTotal;
    }

    public String getSrcUpdatedAt() {
        return srcUpdatedAt;
    }

    /**
     * Stored as given with no format imposed, so a value set here is serialized verbatim.
     */
    public void setSrcUpdatedAt(String srcUpdatedAt) {
        this.srcUpdatedAt = srcUpdatedAt;
    }

    public String getSrcUpdatedByIdFk() {
        return srcUpdatedByIdFk;
    }

    public void setSrcUpdatedByIdFk(String srcUpdatedByIdFk) {
        this.srcUpdatedByIdFk = srcUpdatedByIdFk;
    }

    public String getSrcYear() {
        return srcYear;
    }

    /**
     * Like every other accessor, this one affects no other field, so setters may be called in any
     * order.
     */
    public void setSrcYear(String srcYear) {
        this.srcYear = srcYear;
    }
}
