/*
 * Holds one help request type decoded by Gson from the help API, each field bound to a snake_case
 * JSON key by @SerializedName; HelpService returns a list of these from types/{type} and a single
 * one from submissions. Fields are filled either by Gson through reflection or by the public
 * setters, with no checks between them.
 */
package edu.brareren.common.models.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HelpType implements Serializable
{
    @SerializedName("attachment_allowed")
    @Expose
    private Boolean attachmentAllowed;
    @SerializedName("emails")
    @Expose
    private List<HelpEmail> emails = null;
    @SerializedName("expectation")
    @Expose
    private String expectation;
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds: a String for a string, null for
     * null, or a map or list for nested values. Callers must check the type before casting.
     */
    @SerializedName("info_url")
    @Expose
    private Object infoUrl;
    @SerializedName("info_url_name")
    @Expose
    private Object infoUrlName;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stays null rather than empty when the response has no phones key; emails behaves the same
     * way.
     */
    @SerializedName("phones")
    @Expose
    private List<HelpPhone> phones = null;
    @SerializedName("problem_placeholder")
    @Expose
    private String problemPlaceholder;
    @SerializedName("recipient")
    @Expose
    private String recipient;

    public Boolean getAttachmentAllowed() {
        return attachmentAllowed;
    }

    public void setAttachmentAllowed(Boolean attachmentAllowed) {
        this.attachmentAllowed = attachmentAllowed;
    }

    public List<HelpEmail> getEmails() {
        return emails;
    }

    public void setEmails(List<HelpEmail> emails) {
        this.emails = emails;
    }

    public String getExpectation() {
        return expectation;
    }

    public void setExpectation(String expectation) {
        this.expectation = expectation;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(Object infoUrl) {
        this.infoUrl = infoUrl;
    }

    public Object getInfoUrlName() {
        return infoUrlName;
    }

    public void setInfoUrlName(Object infoUrlName) {
        this.infoUrlName = infoUrlName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HelpPhone> getPhones() {
        return phones;
    }

    public void setPhones(List<HelpPhone> phones) {
        this.phones = phones;
    }

    public String getProblemPlaceholder() {
        return problemPlaceholder;
    }

    public void setProblemPlaceholder(String problemPlaceholder) {
        this.problemPlaceholder = problemPlaceholder;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

}
