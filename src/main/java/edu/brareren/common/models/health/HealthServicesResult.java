package edu.brareren.common.models.health;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One health service with its links, hours, address and contacts. It travels in a Bundle, so it and
 * its lists must stay Serializable.
 */
public class HealthServicesResult implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The location row is shown only when this is not null.
     */
    @SerializedName("address_title")
    @Expose
    private String addressTitle;
    /**
     * Any of the three lists may be null or missing, which hides that group.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("hours")
    @Expose
    private List<Hour> hours = null;
    @SerializedName("contacts")
    @Expose
    private List<Contact> contacts = null;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<Hour> getHours() {
        return hours;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

}
