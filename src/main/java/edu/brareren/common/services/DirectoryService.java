package edu.brareren.common.services;

import edu.brareren.common.models.directory.DirectoryResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DirectoryService {

    /**
     * Relative to the base URL ending in "directory/". The caller encodes the query, so it is inserted as given.
     */
    @GET("{query}/false")
    Call<List<DirectoryResult>> query(@Path(value = "query", encoded = true) String query);
}
