/*
 * Holds one teacher record that Gson fills from the JSON keys named in each annotation, and that
 * Android can flatten into a Parcel and rebuild. writeToParcel and the Parcel constructor must
 * handle the eight fields in one order, the int id first and then seven strings, because a Parcel
 * stores values without names. There are no setters, so values come only from JSON or from a
 * parcel.
 */
package pk.gov.valletia.sis.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An Insaf teacher with the AEO's and DDEO's decisions; parcelable so a list of them can go into
 * fragment arguments.
 */
public class InsafTeacherSubObject implements Parcelable {
    @SerializedName("it_id")
    private int it_id;
    @SerializedName("it_name")
    private String it_name;
    @SerializedName("it_type")
    private String it_type;
    @SerializedName("it_status")
    private String it_status;
    @SerializedName("it_aeo_status")
    private String it_aeo_status;
    @SerializedName("it_ddeo_status")
    private String it_ddeo_status;
    @SerializedName("it_start_date")
    private String it_start_date;
    @SerializedName("it_end_date")
    private String it_end_date;

    /**
     * Android calls this static CREATOR to rebuild each object from a parcel and to allocate an
     * array of the right size when a parcelled list is read back.
     */
    public static final Creator<InsafTeacherSubObject> CREATOR = new Creator<InsafTeacherSubObject>() {
        @Override
        public InsafTeacherSubObject createFromParcel(Parcel in) {
            return new InsafTeacherSubObject(in);
        }

        @Override
        public InsafTeacherSubObject[] newArray(int size) {
            return new InsafTeacherSubObject[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes Java's default one, so this empty constructor keeps
     * a no-argument form available.
     */
    public InsafTeacherSubObject() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one method but
     * not the other shifts every later read.
     */
    protected InsafTeacherSubObject(Parcel in) {
        it_id = in.readInt();
        it_name = in.readString();
        it_type = in.readString();
        it_status = in.readString();
        it_aeo_status = in.readString();
        it_ddeo_status = in.readString();
        it_start_date = in.readString();
        it_end_date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(it_id);
        dest.writeString(it_name);
        dest.writeString(it_type);
        dest.writeString(it_status);
        dest.writeString(it_aeo_status);
        dest.writeString(it_ddeo_status);
        dest.writeString(it_start_date);
        dest.writeString(it_end_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIt_id() {
        return it_id;
    }

    public String getIt_name() {
        return it_name;
    }

    public String getIt_type() {
        return it_type;
    }

    public String getIt_status() {
        return it_status;
    }

    public String getIt_aeo_status() {
        return it_aeo_status;
    }

    public String getIt_ddeo_status() {
        return it_ddeo_status;
    }

    public String getIt_start_date() {
        return it_start_date;
    }

    public String getIt_end_date() {
        return it_end_date;
    }
}
