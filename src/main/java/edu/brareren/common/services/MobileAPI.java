/*
 * Builds typed Retrofit service proxies, pairing each service interface with its base URL and with
 * the JSON or XML client from RetrofitClient. Every getter asks RetrofitClient for a client and
 * creates a new proxy on each call, keeping nothing in MobileAPI itself. The relative paths
 * declared in the interfaces are resolved against these bases.
 */
package edu.brareren.common.services;

public class MobileAPI
{
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, and resolves endpoint paths
     * without a leading slash beneath it, so health/ here becomes .../mobile/v2/health/.
     */
    private static final String BASE_URL = "https://api.campus.example/mobile/v2/";
    private static final String HELP_BASE_URL = "https://api.campus.example/help/v1/";
    private static final String LOCALIST_BASE_URL = "http://events.campus.example/api/2/";
    private static final String UNMC_ROOMS_BASE_URL = "https://api.campus.example/rooms/json/";
    private static final String NEWS_BASE_URL = "https://app1.campus.example/feed/";
    private static final String YOUTUBE_BASE_URL = "https://www.googleapis.com/youtube/v3/";
    private static final String BLOG_BASE_URL = "https://blog.campus.example/";

    /**
     * Appending directory/ makes the {query}/false path resolve beneath it, so query("smith")
     * requests .../mobile/v2/directory/smith/false; policies/ below works the same way for
     * PolicyService.
     */
    public static DirectoryService getDirectoryService() { return RetrofitClient.getClient(BASE_URL + "directory/").create(DirectoryService.class); }

    public static HealthService getHealthService() {
        return RetrofitClient.getClient(BASE_URL).create(HealthService.class);
    }

    public static PolicyService getPolicyService() {
        return RetrofitClient.getClient(BASE_URL + "policies/").create(PolicyService.class);
    }

    public static SportsService getSportsService() {
        return RetrofitClient.getClient(BASE_URL).create(SportsService.class);
    }

    public static LinksService getLinksService() {
        return RetrofitClient.getClient(BASE_URL).create(LinksService.class);
    }

    public static SocialService getSocialService() {
        return RetrofitClient.getClient(BASE_URL).create(SocialService.class);
    }

    public static VideoService getVideosService() {
        return RetrofitClient.getClient(YOUTUBE_BASE_URL).create(VideoService.class);
    }

    public static NewsService getNewsService()
    {
        return RetrofitClient.getClient(BASE_URL).create(NewsService.class);
    }

    public static HelpService getHelpService()
    {
        return RetrofitClient.getClient(HELP_BASE_URL).create(HelpService.class);
    }

    /**
     * Both RSS getters use the XML client, so SimpleXML rather than Gson parses the feeds; they
     * differ only in base URL.
     */
    public static RSSService getUNMCNewsRSSService() {
        return RetrofitClient.getXMLClient(NEWS_BASE_URL).create(RSSService.class);
    }
    public static RSSService getUNMCBlogRSSService() {
        return RetrofitClient.getXMLClient(BLOG_BASE_URL).create(RSSService.class);
    }

    public static EventsUNMCService getEventsUNMCService() {
        return RetrofitClient.getClient(BASE_URL).create(EventsUNMCService.class);
    }

    public static EventsLocalistService getEventsLocalistService() {
        return RetrofitClient.getClient(LOCALIST_BASE_URL).create(EventsLocalistService.class);
    }

    public static RoomsService getRoomsService()
    {
        return RetrofitClient.getClient(UNMC_ROOMS_BASE_URL).create(RoomsService.class);
    }

    public static LibraryService getLibraryService() {
        return RetrofitClient.getClient(BASE_URL).create(LibraryService.class);
    }

    public static CounselingService getCounseling() {return RetrofitClient.getClient(BASE_URL).create(CounselingService.class);}

}
