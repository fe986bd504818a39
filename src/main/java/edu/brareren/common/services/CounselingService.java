/*
 * Declares two Retrofit GETs relative to the mobile base URL: all counseling services, then the
 * info for one location, which is URL-encoded as a single path segment.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.counseling.CounselingInfoResult;
import edu.brareren.common.models.counseling.CounselingServiceResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CounselingService {

    @GET("counseling/")
    Call<List<CounselingServiceResult>> getCounseling();

    @GET("counseling/{location}")
    Call<CounselingInfoResult> getInfo(@Path("location") String location);

}
