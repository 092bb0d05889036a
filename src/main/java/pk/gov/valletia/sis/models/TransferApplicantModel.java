/*
 * Carries one transfer applicant's details as text: identity, post applied for, current school,
 * preference, status and rejection reason. It also holds a set of per-criterion scores and
 * circumstance flags. Values go in through the setters and come out through the getters unchanged,
 * and no setter parses or checks its input. The only computed results are the two totals, which
 * convert four of the score strings with AppUtil.getDouble and add them, so the scores stay text
 * until a total is asked for.
 */
package pk.gov.valletia.sis.models;

import pk.gov.valletia.sis.utils.AppUtil;

public class TransferApplicantModel {
    /**
     * Every field is a String with no initializer and there is no constructor, so each getter
     * returns null until its setter has run.
     */
    private String applicantName;
    /**
     * seniority_text, seniority and seniorityNumber are three separate fields with their own
     * accessors; setting one leaves the other two untouched.
     */
    private String seniority_text;
    private String appliedPost;
    private String notifiedSeniorityNoScore;
    private String qualificationDescription;
    private String serviceDescription;
    private String notifiedSeniorityNoDescription;
    private String disableScore;
    private String qualificationScore;
    private String wedlockScore;
    private String isDisable;
    private String note;
    private String tenureScore;
    private String divorceScore;
    private String compassionate;
    private String currentSchool;
    private String preferenceStatus;
    private String seniority;
    private String rejectedReason;
    private String medicalScore;
    private String serviceScore;
    private String appliedPostId;
    private String isDivorce;
    /**
     * meritScore is stored as given and is not derived from the other scores here, so it can
     * disagree with either computed total.
     */
    private String meritScore;
    private String compassionateScore;
    private String isWidow;
    private String tenure;
    /**
     * isWedLock and wedlock differ only in case and are distinct fields: setWedLock writes
     * isWedLock, which isWedLock() reads, while setWedlock writes wedlock, which getWedlock()
     * reads. Renaming either pair can silently cross them.
     */
    private String isWedLock;
    private String preference;
    private String wedlock;
    private String seniorityScore;
    private String widowScore;
    private String previousStatus;
    private String category;
    /**
     * distanceScore is read only by getTotalScoreWithDistance; the raw distance value plays no
     * part in either total.
     */
    private String distanceScore;
    private String seniorityNumber;
    private String medical;
    private String personalNo;
    private String distance;

    public String getApplicantName() {
        return applicantName;
    }

    public String getAppliedPost() {
        return appliedPost;
    }

    public String getAppliedPostId() {
        return appliedPostId;
    }

    public String getCategory() {
        return category;
    }

    public String getCompassionate() {
        return compassionate;
    }

    public String getCompassionateScore() {
        return compassionateScore;
    }

    public String getCurrentSchool() {
        return currentSchool;
    }

    public String getDisableScore() {
        return disableScore;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceScore() {
        return distanceScore;
    }

    public String getDivorceScore() {
        return divorceScore;
    }

    public String getMedical() {
        return medical;
    }

    public String getMedicalScore() {
        return medicalScore;
    }

    public String getMeritScore() {
        return meritScore;
    }

    public String getNote() {
        return note;
    }

    public String getNotifiedSeniorityNoDescription() {
        return notifiedSeniorityNoDescription;
    }

    public String getNotifiedSeniorityNoScore() {
        return notifiedSeniorityNoScore;
    }

    public String getPersonalNo() {
        return personalNo;
    }

    public String getPreference() {
        return preference;
    }

    public String getPreferenceStatus() {
        return preferenceStatus;
    }

    public String getPreviousStatus() {
        return previousStatus;
    }

    public String getQualificationDescription() {
        return qualificationDescription;
    }

    public String getQualificationScore() {
        return qualificationScore;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getSeniorityNumber() {
        return seniorityNumber;
    }

    public String getSeniorityScore() {
        return seniorityScore;
    }

    public String getSeniority_text() {
        return seniority_text;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getTenure() {
        return tenure;
    }

    public String getTenureScore() {
        return tenureScore;
    }

    /**
     * Passes distanceScore, tenureScore, qualificationScore and serviceScore through
     * AppUtil.getDouble, adds them, and autoboxes the double sum into a Double. The other scores
     * held here (merit, seniority, notified seniority, medical, wedlock, widow, divorce, disable
     * and compassionate) are not part of either total. Example: if getDouble yields 5, 10, 3 and 2
     * for those four strings, the result is 20.0.
     */
    public Double getTotalScoreWithDistance(){
        return AppUtil.getDouble(distanceScore)+AppUtil.getDouble(tenureScore)+AppUtil.getDouble(qualificationScore)+AppUtil.getDouble(serviceScore);
    }
    /**
     * Same sum as getTotalScoreWithDistance but without distanceScore, so the two totals differ by
     * the converted distance score. With 10, 3 and 2 for tenure, qualification and service this
     * returns 15.0, while the other total, with a distance of 5, returns 20.0.
     */
    public Double getTotalScoreWithoutDistance(){
        return AppUtil.getDouble(tenureScore)+AppUtil.getDouble(qualificationScore)+AppUtil.getDouble(serviceScore);
    }

    public String getWedlock() {
        return wedlock;
    }

    public String getWedlockScore() {
        return wedlockScore;
    }

    public String getWidowScore() {
        return widowScore;
    }

    /**
     * Despite the boolean-style names, isDisable, isDivorce, isWedLock and isWidow return the
     * stored String exactly as it was set, not a boolean, so callers must compare the text
     * themselves.
     */
    public String isDisable() {
        return isDisable;
    }

    public String isDivorce() {
        return isDivorce;
    }

    public String isWedLock() {
        return isWedLock;
    }

    public String isWidow() {
        return isWidow;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setAppliedPost(String appliedPost) {
        this.appliedPost = appliedPost;
    }

    public void setAppliedPostId(String appliedPostId) {
        this.appliedPostId = appliedPostId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCompassionate(String compassionate) {
        this.compassionate = compassionate;
    }

    public void setCompassionateScore(String compassionateScore) {
        this.compassionateScore = compassionateScore;
    }

    public void setCurrentSchool(String currentSchool) {
        this.currentSchool = currentSchool;
    }

    /**
     * setDisable, setDivorce, setWedLock and setWidow store into the is-prefixed fields that the
     * is-getters read back. The matching score for each condition lives in its own separate Score
     * field and is not touched by these setters.
     */
    public void setDisable(String disable) {
        isDisable = disable;
    }

    public void setDisableScore(String disableScore) {
        this.disableScore = disableScore;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceScore(String distanceScore) {
        this.distanceScore = distanceScore;
    }

    public void setDivorce(String divorce) {
        isDivorce = divorce;
    }

    public void setDivorceScore(String divorceScore) {
        this.divorceScore = divorceScore;
    }

    public void setMedical(String medical) {
        this.medical = medical;
    }

    public void setMedicalScore(String medicalScore) {
        this.medicalScore = medicalScore;
    }

    public void setMeritScore(String meritScore) {
        this.meritScore = meritScore;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNotifiedSeniorityNoDescription(String notifiedSeniorityNoDescription) {
        this.notifiedSeniorityNoDescription = notifiedSeniorityNoDescription;
    }

    public void setNotifiedSeniorityNoScore(String notifiedSeniorityNoScore) {
        this.notifiedSeniorityNoScore = notifiedSeniorityNoScore;
    }

    public void setPersonalNo(String personalNo) {
        this.personalNo = personalNo;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public void setPreferenceStatus(String preferenceStatus) {
        this.preferenceStatus = preferenceStatus;
    }

    public void setPreviousStatus(String previousStatus) {
        this.previousStatus = previousStatus;
    }

    public void setQualificationDescription(String qualificationDescription) {
        this.qualificationDescription = qualificationDescription;
    }

    public void setQualificationScore(String qualificationScore) {
        this.qualificationScore = qualificationScore;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public void setSeniorityNumber(String seniorityNumber) {
        this.seniorityNumber = seniorityNumber;
    }

    public void setSeniorityScore(String seniorityScore) {
        this.seniorityScore = seniorityScore;
    }

    public void setSeniority_text(String seniority_text) {
        this.seniority_text = seniority_text;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setTenureScore(String tenureScore) {
        this.tenureScore = tenureScore;
    }

    public void setWedLock(String wedLock) {
        isWedLock = wedLock;
    }

    public void setWedlock(String wedlock) {
        this.wedlock = wedlock;
    }

    public void setWedlockScore(String wedlockScore) {
        this.wedlockScore = wedlockScore;
    }

    public void setWidow(String widow) {
        isWidow = widow;
    }

    public void setWidowScore(String widowScore) {
        this.widowScore = widowScore;
    }
}
