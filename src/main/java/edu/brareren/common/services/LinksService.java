/*
 * Fetches the list of links from the links/ endpoint under the mobile base URL.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.links.LinksResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LinksService {
    @GET("links/")
    Call<List<LinksResult>> getLinks();
}
