package edu.brareren.common.models.common;

/**
 * A section header row in a mixed list, such as a day in the events feed or a first letter in the
 * directory search results. Adapters tell it apart from the other rows by its exact class.
 */
public class EventHeader {

    private String title;

    public EventHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
