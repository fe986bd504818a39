/*
 * Wrapper that Gson fills from a JSON object with an "event" key, handing out the Event_ record
 * inside through a getter and setter; the record is null when that key is absent.
 */
package edu.brareren.common.models.events.localist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Event implements Serializable {

    @SerializedName("event")
    @Expose
    private Event_ event;

    public Event_ getEvent() {
        return event;
    }

    public void setEvent(Event_ event) {
        this.event = event;
    }
}
