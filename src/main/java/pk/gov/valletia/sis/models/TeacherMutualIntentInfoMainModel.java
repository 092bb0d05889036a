/*
 * Holds the server's reply about a teacher's mutual transfer intent, filled by Gson through the
 * SerializedName keys, which must match the JSON field names exactly. The outer object carries a
 * success flag and a list of intents. Every member has only a getter, so the values stay as Gson
 * set them.
 */
package pk.gov.valletia.sis.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The server's record of the teacher's mutual transfer intent.
 */
public class TeacherMutualIntentInfoMainModel {
    @SerializedName("success")
    private boolean success;
    /**
     * Stays null when the reply has no data key, so callers check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<MutualIntent> data;

    /**
     * The intent: where the teacher wants to go and how to reach them.
     */
    public static class MutualIntent {
        @SerializedName("mt_id")
        private int mt_id;
        /**
         * District and tehsil ids arrive as Strings, while mt_id is parsed as an int and is 0 when
         * missing.
         */
        @SerializedName("mt_transfer_district_idFk")
        private String mt_transfer_district_idFk;
        @SerializedName("mt_transfer_tehsil_idFk")
        private String mt_transfer_tehsil_idFk;
        @SerializedName("mt_transfer_contact_no")
        private String mt_transfer_contact_no;

        public int getMt_id() {
            return mt_id;
        }

        public String getMt_transfer_district_idFk() {
            return mt_transfer_district_idFk;
        }

        public String getMt_transfer_tehsil_idFk() {
            return mt_transfer_tehsil_idFk;
        }

        public String getMt_transfer_contact_no() {
            return mt_transfer_contact_no;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<MutualIntent> getData() {
        return data;
    }
}
