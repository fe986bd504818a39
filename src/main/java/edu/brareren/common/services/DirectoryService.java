package edu.brareren.common.services;

import edu.brareren.common.models.directory.DirectoryResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DirectoryService {

    /**
     * Relative to the base URL ending in "directory/". The query is encoded into a single segment.
     */
    @GET("{query}/false")
    Call<List<DirectoryResult>> query(@Path("query") String query);
}
