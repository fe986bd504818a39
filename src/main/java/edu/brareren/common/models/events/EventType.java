package edu.brareren.common.models.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the events menu.
 */
public class EventType {

    /**
     * The events feed type id, sent as the type query parameter. Must not be null.
     */
    @SerializedName("event_id")
    @Expose
    private Integer eventID;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getEventID() {
        return eventID;
    }

    public String getName() {
        return name;
    }

}
