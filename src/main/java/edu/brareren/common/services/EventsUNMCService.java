/*
 * Fetches the list of event types from the events endpoint under the mobile base URL.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.events.EventType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EventsUNMCService {
    @GET("events")
    Call<List<EventType>> getTypes();
}
