/*
 * Holds a school offered for transfer: its id, name, EMIS code, a message, coordinates as text and
 * a list of vacant posts. Because both this class and TransferSchoolPost are Serializable, the
 * school and its posts can be written out together.
 */
package pk.gov.valletia.sis.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A school offered for a transfer, with its location, message and vacant posts.
 */
public class TransferSchoolModel implements Serializable {
    private String schoolId;
    private String schoolName;
    private String schoolEmisCode;
    private String transferMsg;
    /**
     * Latitude and longitude are text and must be parsed before use.
     */
    private String lat;
    private String lng;
    /**
     * Starts as an empty list, so getVacantPostsList returns null only after
     * setVacantPostsList(null). The getter returns this same instance, so posts added to it change
     * the model.
     */
    private ArrayList<TransferSchoolPost> vacantPostsList = new ArrayList<>();

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolEmisCode() {
        return schoolEmisCode;
    }

    public void setSchoolEmisCode(String schoolEmisCode) {
        this.schoolEmisCode = schoolEmisCode;
    }

    public String getTransferMsg() {
        return transferMsg;
    }

    public void setTransferMsg(String transferMsg) {
        this.transferMsg = transferMsg;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public ArrayList<TransferSchoolPost> getVacantPostsList() {
        return vacantPostsList;
    }

    /**
     * Replaces the list reference, so a reference to the old list no longer reflects the model.
     */
    public void setVacantPostsList(ArrayList<TransferSchoolPost> vacantPostsList) {
        this.vacantPostsList = vacantPostsList;
    }
}
