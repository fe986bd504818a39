/*
 * Lists health locations from the mobile base URL, then the services for a chosen location, whose
 * value Retrofit URL-encodes into the path after health/services/.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.health.HealthLocationResult;
import edu.brareren.common.models.health.HealthServicesResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HealthService {
    @GET("health/")
    Call<List<HealthLocationResult>> getHealth();

    @GET("health/services/{location}")
    Call<List<HealthServicesResult>> getServices(@Path("location") String location);
}
