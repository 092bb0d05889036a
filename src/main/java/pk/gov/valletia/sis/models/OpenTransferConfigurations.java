/*
 * Mirrors the server's transfer settings as Gson reads them: one boolean per transfer kind, phase
 * numbers, texts to show, and nested promotion details. Each field is reached only through a
 * getter, with no setters, so a new state means deserializing a fresh object. The class and
 * PromotionInfo both implement Serializable so the whole object can go through Java serialization;
 * PromotionInfo must stay Serializable or writing the outer object throws
 * NotSerializableException.
 */
package pk.gov.valletia.sis.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Which transfer kinds are open now, their phases and the messages shown when one is closed.
 */
public class OpenTransferConfigurations implements Serializable {
    /**
     * A boolean whose key is missing from the JSON keeps Java's default of false, so an absent
     * kind reads the same as one the server sent as false.
     */
    @SerializedName("openMerit")
    private boolean openMerit;
    @SerializedName("promotion")
    private boolean promotion;
    @SerializedName("compassionate")
    private boolean compassionate;
    @SerializedName("disable")
    private boolean disable;
    @SerializedName("medical")
    private boolean medical;
    @SerializedName("wedlock")
    private boolean wedlock;
    @SerializedName("divorced")
    private boolean divorced;
    @SerializedName("widow")
    private boolean widow;
    @SerializedName("willingness")
    private boolean willingness;
    /**
     * An absent phase key leaves 0. Only open merit, promotion, compassionate, disability and
     * medical have a phase field of their own; wedlock, divorced, widow and willingness have none
     * here.
     */
    @SerializedName("transferPhase")
    private int transferPhase;
    @SerializedName("openMeritTransferPhase")
    private int openMeritTransferPhase;
    @SerializedName("promotionTransferPhase")
    private int promotionTransferPhase;
    @SerializedName("compassionateTransferPhase")
    private int compassionateTransferPhase;
    /**
     * The key string must match the JSON exactly, including the spelling "disablityTransferPhase",
     * which differs from the "disabilityMsg" key below; if it does not match, Gson leaves the
     * field at 0 without any error.
     */
    @SerializedName("disablityTransferPhase")
    private int disablityTransferPhase;
    @SerializedName("medicalTransferPhase")
    private int medicalTransferPhase;
    /**
     * Messages exist only for open merit, disability, medical, wedlock and willingness; the other
     * kinds have no text of their own in this object.
     */
    @SerializedName("openMeritMsg")
    private String openMeritMsg;
    @SerializedName("disabilityMsg")
    private String disabilityMsg;
    @SerializedName("medicalMsg")
    private String medicalMsg;
    @SerializedName("wedlockMsg")
    private String wedlockMsg;
    @SerializedName("willingness_error_message")
    private String willingness_error_message;
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test a flag.
     */
    @SerializedName("is_provisional")
    private String is_provisional;
    @SerializedName("phaseStartDate")
    private String phaseStartDate;
    @SerializedName("transferPhaseMsg")
    private String transferPhaseMsg;
    /**
     * Null when the reply lacks the promotionInfo key or sends null, so read it only after a null
     * check.
     */
    @SerializedName("promotionInfo")
    private PromotionInfo promotionInfo;

    /**
     * The teacher's latest promotion, shown with the open merit option.
     */
    public static class PromotionInfo implements Serializable {
        /**
         * All five promotion details are strings, seniority number and order date included, so no
         * number or date parsing happens here.
         */
        @SerializedName("designation")
        private String designation;
        @SerializedName("subject")
        private String subject;
        @SerializedName("grade")
        private String grade;
        @SerializedName("seniority_no")
        private String seniority_no;
        @SerializedName("order_date")
        private String order_date;

        public String getDesignation() {
            return designation;
        }

        public String getSubject() {
            return subject;
        }

        public String getGrade() {
            return grade;
        }

        public String getSeniority_no() {
            return seniority_no;
        }

        public String getOrder_date() {
            return order_date;
        }
    }

    public boolean isOpenMerit() {
        return openMerit;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public boolean isCompassionate() {
        return compassionate;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isMedical() {
        return medical;
    }

    public boolean isWedlock() {
        return wedlock;
    }

    public boolean isDivorced() {
        return divorced;
    }

    public boolean isWidow() {
        return widow;
    }

    public boolean isWillingness() {
        return willingness;
    }

    public int getTransferPhase() {
        return transferPhase;
    }

    public int getOpenMeritTransferPhase() {
        return openMeritTransferPhase;
    }

    public int getPromotionTransferPhase() {
        return promotionTransferPhase;
    }

    public int getCompassionateTransferPhase() {
        return compassionateTransferPhase;
    }

    public int getDisablityTransferPhase() {
        return disablityTransferPhase;
    }

    public int getMedicalTransferPhase() {
        return medicalTransferPhase;
    }

    public String getOpenMeritMsg() {
        return openMeritMsg;
    }

    public String getDisabilityMsg() {
        return disabilityMsg;
    }

    public String getMedicalMsg() {
        return medicalMsg;
    }

    public String getWedlockMsg() {
        return wedlockMsg;
    }

    public String getWillingness_error_message() {
        return willingness_error_message;
    }

    public String getIs_provisional() {
        return is_provisional;
    }

    public String getPhaseStartDate() {
        return phaseStartDate;
    }

    public String getTransferPhaseMsg() {
        return transferPhaseMsg;
    }

    public PromotionInfo getPromotionInfo() {
        return promotionInfo;
    }
}
