package edu.brareren.common.services;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Both builders write the same static retrofit field. A JSON or an XML client replaces whichever
 * was built before.
 */
public class RetrofitClient
{
    private static Retrofit retrofit = null;
    private static String lastBaseUrl;

    /**
     * Returns a Retrofit that uses the Gson converter for base_url.
     */
    public static Retrofit getClient(String base_url)
    {
        if(retrofit == null || base_url != lastBaseUrl) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }

        return retrofit;
    }

    public static Retrofit getXMLClient(String base_url)
    {
        if(retrofit == null || base_url != lastBaseUrl) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy())))
                    .build();
        }

        return retrofit;
    }


}
