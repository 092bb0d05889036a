/*
 * Gson model for a JSON object holding a nested Data object and two flags, "track" and "group",
 * each exposed through a getter and a setter.
 */
package pk.gov.valletia.sis.models.vimeo;

import com.google.gson.annotations.SerializedName;

public class Webvr {
    @SerializedName("data")
    private Data data;

    /**
     * A key that is absent in the JSON leaves this flag at the Java default, false, and likewise
     * for group.
     */
    @SerializedName("track")
    private boolean track;

    @SerializedName("group")
    private boolean group;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isTrack() {
        return track;
    }

    public void setTrack(boolean track) {
        this.track = track;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
