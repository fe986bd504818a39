/*
 * Holds one event record as Gson reads it from JSON: each field carries @SerializedName with the
 * snake_case key it is filled from, and @Expose so it is still mapped when Gson is set to use only
 * exposed fields. Nothing is parsed or checked here; strings, numbers and flags are kept as sent
 * and returned through plain getters and setters. Nested data goes to Geo, Filters, CustomFields
 * and a list of EventInstance wrappers, and Event wraps this whole record under the "event" key.
 */
package edu.brareren.common.models.events.localist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every field stays null when its key is missing or its JSON value is null, so wrapper types such
 * as Boolean and Float must be null-checked before unboxing; for example if (getFree()) throws
 * NullPointerException when "free" was absent.
 */
public class Event_ implements Serializable {

    /**
     * Numeric ids are read into Float, so an id sent as 42 arrives as 42.0f; call intValue() where
     * a whole number is needed. userId, createdBy, updatedBy, schoolId and venueId work the same
     * way.
     */
    @SerializedName("id")
    @Expose
    private Float id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Timestamps and dates are kept as the raw JSON strings; turning them into date types is left
     * to the caller, who must know the format that was sent.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string becomes
     * String, a number Double, an object a map, an array a list, and null stays null.
     */
    @SerializedName("facebook_id")
    @Expose
    private Object facebookId;
    /**
     * firstDate and lastDate are plain strings too, so comparing them as text only orders them
     * correctly if both use the same fixed-width format.
     */
    @SerializedName("first_date")
    @Expose
    private String firstDate;
    @SerializedName("last_date")
    @Expose
    private String lastDate;
    @SerializedName("hashtag")
    @Expose
    private String hashtag;
    @SerializedName("urlname")
    @Expose
    private String urlname;
    @SerializedName("user_id")
    @Expose
    private Float userId;
    @SerializedName("directions")
    @Expose
    private String directions;
    @SerializedName("allows_reviews")
    @Expose
    private Boolean allowsReviews;
    @SerializedName("allows_attendance")
    @Expose
    private Boolean allowsAttendance;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("room_number")
    @Expose
    private String roomNumber;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("created_by")
    @Expose
    private Float createdBy;
    @SerializedName("updated_by")
    @Expose
    private Float updatedBy;
    /**
     * cityId, neighborhoodId and campusId use the same Object mapping as facebookId rather than
     * Float, so callers must check the runtime type before casting; a numeric value arrives as
     * Double, not Float.
     */
    @SerializedName("city_id")
    @Expose
    private Object cityId;
    @SerializedName("neighborhood_id")
    @Expose
    private Object neighborhoodId;
    @SerializedName("school_id")
    @Expose
    private Float schoolId;
    @SerializedName("campus_id")
    @Expose
    private Object campusId;
    /**
     * Initialized to null rather than an empty list, so a missing "keywords" key leaves this null
     * and loops over it must check first; each element is an Object typed by its JSON value as
     * described for facebookId. tags behaves the same way.
     */
    @SerializedName("keywords")
    @Expose
    private List<Object> keywords = null;
    @SerializedName("tags")
    @Expose
    private List<Object> tags = null;
    @SerializedName("recurring")
    @Expose
    private Boolean recurring;
    @SerializedName("free")
    @Expose
    private Boolean free;
    @SerializedName("private")
    @Expose
    private Boolean _private;
    @SerializedName("verified")
    @Expose
    private Boolean verified;
    @SerializedName("rejected")
    @Expose
    private Boolean rejected;
    @SerializedName("sponsored")
    @Expose
    private Boolean sponsored;
    @SerializedName("venue_id")
    @Expose
    private Float venueId;
    @SerializedName("ticket_url")
    @Expose
    private String ticketUrl;
    /**
     * ticketCost is kept as text rather than a number, so any amount or wording sent passes
     * through unparsed.
     */
    @SerializedName("ticket_cost")
    @Expose
    private String ticketCost;
    @SerializedName("description_text")
    @Expose
    private String descriptionText;
    @SerializedName("photo_id")
    @Expose
    private Object photoId;
    /**
     * A count held as Float, so 120 views arrives as 120.0f.
     */
    @SerializedName("detail_views")
    @Expose
    private Float detailViews;
    /**
     * Each element is an EventInstance wrapper holding the object under "event_instance", so
     * reaching instance data takes getEventInstance() on every item, and that call may itself
     * return null.
     */
    @SerializedName("event_instances")
    @Expose
    private List<EventInstance> eventInstances = null;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("featured")
    @Expose
    private Boolean featured;
    @SerializedName("geo")
    @Expose
    private Geo geo;
    @SerializedName("filters")
    @Expose
    private Filters filters;
    /**
     * CustomFields declares no fields, so whatever arrives under "custom_fields" is discarded and
     * only an empty instance, or null when the key is missing or null, is kept.
     */
    @SerializedName("custom_fields")
    @Expose
    private CustomFields customFields;
    /**
     * URL fields are plain strings with no format check, so a malformed or empty value is stored
     * as given.
     */
    @SerializedName("localist_url")
    @Expose
    private String localistUrl;
    @SerializedName("localist_ics_url")
    @Expose
    private String localistIcsUrl;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("venue_url")
    @Expose
    private String venueUrl;

    public Float getId() {
        return id;
    }

    public void setId(Float id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(Object facebookId) {
        this.facebookId = facebookId;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getUrlname() {
        return urlname;
    }

    public void setUrlname(String urlname) {
        this.urlname = urlname;
    }

    public Float getUserId() {
        return userId;
    }

    public void setUserId(Float userId) {
        this.userId = userId;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public Boolean getAllowsReviews() {
        return allowsReviews;
    }

    public void setAllowsReviews(Boolean allowsReviews) {
        this.allowsReviews = allowsReviews;
    }

    public Boolean getAllowsAttendance() {
        return allowsAttendance;
    }

    public void setAllowsAttendance(Boolean allowsAttendance) {
        this.allowsAttendance = allowsAttendance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Float getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Float createdBy) {
        this.createdBy = createdBy;
    }

    public Float getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Float updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public Object getNeighborhoodId() {
        return neighborhoodId;
    }

    public void setNeighborhoodId(Object neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
    }

    public Float getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Float schoolId) {
        this.schoolId = schoolId;
    }

    public Object getCampusId() {
        return campusId;
    }

    public void setCampusId(Object campusId) {
        this.campusId = campusId;
    }

    public Boolean getRecurring() {
        return recurring;
    }

    public void setRecurring(Boolean recurring) {
        this.recurring = recurring;
    }

    public Boolean getFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    /**
     * Returns the field named _private, which holds the JSON "private" flag; it may be null, so
     * compare with Boolean.TRUE.equals(...) when a plain true or false is needed.
     */
    public Boolean getPrivate() {
        return _private;
    }

    public void setPrivate(Boolean _private) {
        this._private = _private;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Boolean getRejected() {
        return rejected;
    }

    public void setRejected(Boolean rejected) {
        this.rejected = rejected;
    }

    public Boolean getSponsored() {
        return sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    public Float getVenueId() {
        return venueId;
    }

    public void setVenueId(Float venueId) {
        this.venueId = venueId;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    public String getTicketCost() {
        return ticketCost;
    }

    public void setTicketCost(String ticketCost) {
        this.ticketCost = ticketCost;
    }

    /**
     * Returns the held list itself rather than a copy, so adding or removing items through it
     * changes this event; getTags and getEventInstances behave the same way.
     */
    public List<Object> getKeywords() {
        return keywords;
    }

    /**
     * Stores the given reference as is, null included; later changes the caller makes to that list
     * show up here as well.
     */
    public void setKeywords(List<Object> keywords) {
        this.keywords = keywords;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public Object getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Object photoId) {
        this.photoId = photoId;
    }

    public Float getDetailViews() {
        return detailViews;
    }

    public void setDetailViews(Float detailViews) {
        this.detailViews = detailViews;
    }

    /**
     * May return null when "event_instances" was missing, and otherwise the same list Gson built,
     * in the order the JSON array listed its items.
     */
    public List<EventInstance> getEventInstances() {
        return eventInstances;
    }

    public void setEventInstances(List<EventInstance> eventInstances) {
        this.eventInstances = eventInstances;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    /**
     * Geo and Filters are built as their own nested types; either is null when its key is missing
     * or set to null.
     */
    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public CustomFields getCustomFields() {
        return customFields;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    public String getLocalistUrl() {
        return localistUrl;
    }

    public void setLocalistUrl(String localistUrl) {
        this.localistUrl = localistUrl;
    }

    public String getLocalistIcsUrl() {
        return localistIcsUrl;
    }

    public void setLocalistIcsUrl(String localistIcsUrl) {
        this.localistIcsUrl = localistIcsUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVenueUrl() {
        return venueUrl;
    }

    public void setVenueUrl(String venueUrl) {
        this.venueUrl = venueUrl;
    }

}
