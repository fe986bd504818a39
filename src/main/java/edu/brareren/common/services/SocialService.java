/*
 * Fetches the list of social entries from socials/ under the mobile base URL.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.social.SocialResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SocialService {
    @GET("socials/")
    Call<List<SocialResult>> getSocial();
}
