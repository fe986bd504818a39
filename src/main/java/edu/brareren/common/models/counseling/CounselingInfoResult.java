package edu.brareren.common.models.counseling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import edu.brareren.common.models.health.Contact;

import java.util.List;

/**
 * Details of one counseling service: its contacts followed by up to two web addresses. Contacts
 * share the health Contact shape (title, email, phone).
 */
public class CounselingInfoResult {

    /**
     * Must be present (an empty array is fine): the list screen counts and indexes it without a
     * null check. A contact is shown by its email, or by its phone when it has no email.
     */
    @SerializedName("contacts")
    @Expose
    private List<Contact> contacts = null;
    /**
     * Shown as the Website row when not null.
     */
    @SerializedName("external_url")
    @Expose
    private String externalUrl;
    /**
     * Shown as the More Information row when not null.
     */
    @SerializedName("more_info_url")
    @Expose
    private String moreInfoUrl;

    public List<Contact> getContacts() {
        return contacts;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

}
