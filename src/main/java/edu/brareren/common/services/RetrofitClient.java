/*
 * Builds the Retrofit instances behind MobileAPI: getClient attaches a Gson converter,
 * getXMLClient a lenient SimpleXML one, and both pass the builder through withApi so requests can
 * be sent to another host. Both write the same static field, so it holds whichever client, JSON or
 * XML, was built last.
 */
package edu.brareren.common.services;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitClient
{
    private static Retrofit retrofit = null;
    private static String lastBaseUrl;

    public static Retrofit getClient(String base_url)
    {
        if(retrofit == null || base_url != lastBaseUrl) {
            retrofit = withApi(new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create()))
                    .build();

        }

        return retrofit;
    }

    public static Retrofit getXMLClient(String base_url)
    {
        if(retrofit == null || base_url != lastBaseUrl) {
            // createNonStrict lets the Persister skip XML elements and attributes that the model
            // classes do not map, and AnnotationStrategy honours @Convert annotations on those
            // classes.
            retrofit = withApi(new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()))))
                    .build();
        }

        return retrofit;
    }

    /**
     * When the system property edu.brareren.api is set (for example "http://127.0.0.1:8080"),
     * every request goes to its scheme, host and port, keeping path and query. Unset, the builder
     * is returned untouched.
     */
    private static Retrofit.Builder withApi(Retrofit.Builder builder) {
        HttpUrl api = HttpUrl.parse(System.getProperty("edu.brareren.api", ""));
        return api == null ? builder : builder.client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme(api.scheme()).host(api.host()).port(api.port()).build()).build())).build());
    }
}
