package edu.brareren.common.models.events.localist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level answer of the events list and search calls: {"events": [{"event": {...}}, ...]}.
 */
public class LocalistResult {

    /**
     * Must be present: the feed checks its size without a null check.
     */
    @SerializedName("events")
    @Expose
    private List<Event> events = null;

    public List<Event> getEvents() {
        return events;
    }

}
