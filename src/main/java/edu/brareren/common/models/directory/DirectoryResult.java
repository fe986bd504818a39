package edu.brareren.common.models.directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One person returned by a directory query. It travels in a Bundle to the person screen and is
 * stored with Gson as JSON in the favorites preferences, so it must stay Serializable and
 * Gson-friendly.
 */
public class DirectoryResult implements Serializable {

    /**
     * Every attribute is a JSON array of strings, as directory entries may hold several values.
     * Callers read the first element. The first cn value (the common name) is the key under which
     * the person is saved as a favorite.
     */
    @SerializedName("cn")
    @Expose
    private List<String> cn = null;
    /**
     * Surname values. The search list groups people under the first character of the first sn
     * value, so every result needs at least one non-empty sn.
     */
    @SerializedName("sn")
    @Expose
    private List<String> sn = null;
    /**
     * Given names.
     */
    @SerializedName("givenName")
    @Expose
    private List<String> givenName = null;
    /**
     * Job titles.
     */
    @SerializedName("title")
    @Expose
    private List<String> title = null;
    /**
     * Department or unit names.
     */
    @SerializedName("department")
    @Expose
    private List<String> department = null;
    /**
     * Email addresses.
     */
    @SerializedName("mail")
    @Expose
    private List<String> mail = null;
    /**
     * Phone numbers.
     */
    @SerializedName("telephoneNumber")
    @Expose
    private List<String> telephoneNumber = null;

    public List<String> getCn() {
        return cn;
    }

    public List<String> getSn() {
        return sn;
    }

    public List<String> getGivenName() {
        return givenName;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<String> getDepartment() {
        return department;
    }

    public List<String> getMail() {
        return mail;
    }

    public List<String> getTelephoneNumber() {
        return telephoneNumber;
    }

}
