package pk.gov.valletia.sis.models.vimeo;

import A3.c_2;

/**
 * track and group are primitives, so they read false until set, while data starts out null.
 */
public class Webvr {
    @c_2("data")
    private Data data;

    @c_2("track")
    private boolean track;

    @c_2("group")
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
