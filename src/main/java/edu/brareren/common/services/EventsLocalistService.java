/*
 * Reads the Localist events API with the fixed pp=100 and days=60 parameters; Retrofit appends the
 * @Query values after them and leaves out any passed as null.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.events.localist.LocalistResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventsLocalistService {
    @GET("events?pp=100")
    Call<LocalistResult> getEventFeed(@Query("type") String eventType, @Query("start") String startDate, @Query("end") String endDate);

    @GET("events/search?days=60")
    Call<LocalistResult> search(@Query("search") String search);
}
