/*
 * Queries room data under the rooms base URL: buildings first, then a list of strings for one
 * building and date range, then the details of one room within them.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.rooms.Buildings;
import edu.brareren.common.models.rooms.RoomDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RoomsService 
{
    @GET("buildings/")
    Call<List<Buildings>> getBuildings();

    @GET("rooms/{startDate}/{endDate}/{building}")
    Call<List<String>> getRooms(@Path("startDate") String startDate, @Path("endDate") String endDate, @Path("building") String building);

    /**
     * Each of the four arguments is URL-encoded into its own segment, so a slash inside any of
     * them is sent as %2F.
     */
    @GET("rooms/{startDate}/{endDate}/{building}/{room}")
    Call<List<RoomDetails>> getDetails(@Path("startDate") String startDate, @Path("endDate") String endDate, @Path("building") String building, @Path("room") String room);
}
