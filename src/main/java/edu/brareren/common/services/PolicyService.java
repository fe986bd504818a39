/*
 * Steps from policy types to categories to policies, all relative to .../mobile/v2/policies/, so
 * getPolicies(12) requests .../policies/12; categories are decoded as PolicyType lists.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.policies.Policy;
import edu.brareren.common.models.policies.PolicyType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PolicyService 
{
    @GET("types")
    Call<List<PolicyType>> getTypes();

    @GET("categories/{typeID}")
    Call<List<PolicyType>> getCategories(@Path("typeID") int typeID);

    @GET("{categoryID}")
    Call<List<Policy>> getPolicies(@Path("categoryID") int categoryID);
}
