/*
 * Reads library hours, contacts and an open flag from the mobile base URL; the open check puts the
 * caller's date-time string into the path, URL-encoded, and Gson turns the body into a Boolean.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.library.LibraryContactResult;
import edu.brareren.common.models.library.LibraryHourTypeResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LibraryService {
    @GET("library/hours/")
    Call<List<LibraryHourTypeResult>> getHours();

    @GET("library/contacts/")
    Call<List<LibraryContactResult>> getContacts();

    @GET("library/open/{currentDateTime}")
    Call<Boolean> getIsOpen(@Path("currentDateTime") String currentDateTime);
}
