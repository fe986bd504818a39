/*
 * Talks to the help base URL: getTypes loads help types for an int path value, and submit posts a
 * multipart form whose response Gson decodes as one HelpType.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.help.HelpType;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface HelpService 
{
    @GET("types/{type}")
    Call<List<HelpType>> getTypes(@Path("type") int type);

    @Multipart
    @POST("submissions")
    Call<HelpType> submit(@Part("problem") RequestBody problem, @Part("type_id") RequestBody typeId, @Part("name") RequestBody name, @Part("phone") RequestBody phone, @Part("email") RequestBody email);
}
