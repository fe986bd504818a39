package edu.brareren.common.models.events.localist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of one event occurrence, found under the event_instance key.
 */
public class EventInstance_ implements Serializable {

    /**
     * Local time, read with yyyy-MM-dd'T'HH:mm:ss; anything after the seconds, such as a zone
     * offset, is ignored.
     */
    @SerializedName("start")
    @Expose
    private String start;
    /**
     * Same form as start. May be null.
     */
    @SerializedName("end")
    @Expose
    private String end;
    /**
     * Must be present: callers unbox it without a null check.
     */
    @SerializedName("all_day")
    @Expose
    private Boolean allDay;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public Boolean getAllDay() {
        return allDay;
    }

}
