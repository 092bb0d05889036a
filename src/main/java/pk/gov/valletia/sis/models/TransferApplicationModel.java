/*
 * Holds one transfer application: its id, type and applicant, the chosen preferences, attached
 * documents, yes/no circumstance flags, spouse details, the other party of a mutual transfer, and
 * any issued order. It is a plain bean whose getters and setters only move values in and out. Its
 * fields are declared between the accessors rather than together at the top. It is marked
 * Serializable.
 */
package pk.gov.valletia.sis.models;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferApplicationModel implements Serializable {
    private String transferApplicationId;
    /**
     * The preferences exist twice, as raw JSON text here and as the list below. Nothing in this
     * class converts one into the other, so a caller that changes one must update the other
     * itself.
     */
    private String transferPreferencesJsonString;
    /**
     * Starts as an empty list, so a fresh instance never returns null here, but
     * setTransferPreferencesList can replace it with any list, including null. The getter returns
     * this same list object, so changes made through it change the model.
     */
    private ArrayList<TransferPrefModel> transferPreferencesList = new ArrayList<>();
    private String transferType;
    /**
     * The six circumstance flags are primitive booleans, so they default to false and cannot be
     * left unset. Their setters drop the is prefix; for example, setDivorced writes isDivorced.
     */
    private boolean isDivorced;
    private boolean isMedical;
    private boolean isWedlock;
    private boolean isWidow;
    private boolean isDeleteAble;
    private boolean isDisable;

    public String getAppCreationDate() {
        return appCreationDate;
    }

    public void setAppCreationDate(String appCreationDate) {
        this.appCreationDate = appCreationDate;
    }

    /**
     * appCreationDate, transferOrderUrl, transferOrderNumber, applicationSubmissionDate,
     * spouseCnic and spouseStatus start as empty strings, while the other String fields start as
     * null, so a check for no value must handle both.
     */
    private String appCreationDate = "";

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    private String applicantId;
    /**
     * Like the preferences list, the documents list starts empty, and getTransferDocuments returns
     * the live list rather than a copy.
     */
    private ArrayList<TransferDocument> transferDocuments = new ArrayList<>();
    public String getTransferOrderUrl() {
        return transferOrderUrl;
    }

    public void setTransferOrderUrl(String transferOrderUrl) {
        this.transferOrderUrl = transferOrderUrl;
    }

    private String transferOrderUrl = "";

    public String getTransferOrderNumber() {
        return transferOrderNumber;
    }

    public void setTransferOrderNumber(String transferOrderNumber) {
        this.transferOrderNumber = transferOrderNumber;
    }

    private String transferOrderNumber = "";
    public String getApplicationSubmissionDate() {
        return applicationSubmissionDate;
    }

    public void setApplicationSubmissionDate(String applicationSubmissionDate) {
        this.applicationSubmissionDate = applicationSubmissionDate;
    }

    private String applicationSubmissionDate = "";

    public String getMutualPersonName() {
        return mutualPersonName;
    }

    public void setMutualPersonName(String mutualPersonName) {
        this.mutualPersonName = mutualPersonName;
    }

    public String getMutualPersonalNo() {
        return mutualPersonalNo;
    }

    public void setMutualPersonalNo(String mutualPersonalNo) {
        this.mutualPersonalNo = mutualPersonalNo;
    }

    public String getMutualTransferStatus() {
        return mutualTransferStatus;
    }

    public void setMutualTransferStatus(String mutualTransferStatus) {
        this.mutualTransferStatus = mutualTransferStatus;
    }

    /**
     * These fields describe the other party of a mutual transfer; mutualTransferStatus takes any
     * text, as no allowed values are checked here.
     */
    private String mutualPersonName;
    private String mutualPersonalNo;

    private String mutualTransferStatus;

    public String getMutualSchoolName() {
        return mutualSchoolName;
    }

    public void setMutualSchoolName(String mutualSchoolName) {
        this.mutualSchoolName = mutualSchoolName;
    }

    public String getMutualDistrictName() {
        return mutualDistrictName;
    }

    public void setMutualDistrictName(String mutualDistrictName) {
        this.mutualDistrictName = mutualDistrictName;
    }

    public String getMutualTehsilName() {
        return mutualTehsilName;
    }

    public void setMutualTehsilName(String mutualTehsilName) {
        this.mutualTehsilName = mutualTehsilName;
    }

    private String mutualSchoolName;
    private String mutualDistrictName;
    private String mutualTehsilName;

    public String getSpouseCnic() {
        return spouseCnic;
    }

    public void setSpouseCnic(String spouseCnic) {
        this.spouseCnic = spouseCnic;
    }

    private String spouseCnic="";

    public String getSpouseStatus() {
        return spouseStatus;
    }

    public void setSpouseStatus(String spouseStatus) {
        this.spouseStatus = spouseStatus;
    }

    private String spouseStatus="";

    public String getSpouseDistrictId() {
        return spouseDistrictId;
    }

    public void setSpouseDistrictId(String spouseDistrictId) {
        this.spouseDistrictId = spouseDistrictId;
    }

    /**
     * spouseDistrictId has no initializer, unlike spouseCnic and spouseStatus, so it is null until
     * set.
     */
    private String spouseDistrictId;

    public String getApplication_store_status() {
        return application_store_status;
    }

    public void setApplication_store_status(String application_store_status) {
        this.application_store_status = application_store_status;
    }

    private String application_store_status;

    public boolean isDeleteAble() {
        return isDeleteAble;
    }

    public void setDeleteAble(boolean deleteAble) {
        isDeleteAble = deleteAble;
    }

    public boolean isDivorced() {
        return isDivorced;
    }

    public void setDivorced(boolean divorced) {
        isDivorced = divorced;
    }

    public boolean isMedical() {
        return isMedical;
    }

    public void setMedical(boolean medical) {
        isMedical = medical;
    }

    public boolean isWedlock() {
        return isWedlock;
    }

    public void setWedlock(boolean wedlock) {
        isWedlock = wedlock;
    }

    public boolean isWidow() {
        return isWidow;
    }

    public void setWidow(boolean widow) {
        isWidow = widow;
    }


    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public ArrayList<TransferDocument> getTransferDocuments() {
        return transferDocuments;
    }

    public void setTransferDocuments(ArrayList<TransferDocument> transferDocuments) {
        this.transferDocuments = transferDocuments;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public ArrayList<TransferPrefModel> getTransferPreferencesList() {
        return transferPreferencesList;
    }

    public void setTransferPreferencesList(ArrayList<TransferPrefModel> transferPreferencesList) {
        this.transferPreferencesList = transferPreferencesList;
    }

    public String getTransferPreferencesJsonString() {
        return transferPreferencesJsonString;
    }

    public void setTransferPreferencesJsonString(String transferPreferencesJsonString) {
        this.transferPreferencesJsonString = transferPreferencesJsonString;
    }

    public String getTransferApplicationId() {
        return transferApplicationId;
    }

    public void setTransferApplicationId(String transferApplicationId) {
        this.transferApplicationId = transferApplicationId;
    }
}
