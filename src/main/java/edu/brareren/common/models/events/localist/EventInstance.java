/*
 * Wrapper that Gson fills from an object with an "event_instance" key, as found in each element of
 * an event's event_instances list; the inner EventInstance_ is null if that key is missing.
 */
package edu.brareren.common.models.events.localist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventInstance implements Serializable {

    @SerializedName("event_instance")
    @Expose
    private EventInstance_ eventInstance;

    public EventInstance_ getEventInstance() {
        return eventInstance;
    }

    public void setEventInstance(EventInstance_ eventInstance) {
        this.eventInstance = eventInstance;
    }
}
