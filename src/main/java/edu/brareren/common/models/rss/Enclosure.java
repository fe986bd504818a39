package edu.brareren.common.models.rss;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The enclosure element of an RSS item, which carries the story image.
 */
@Root(name = "enclosure", strict = false)
public class Enclosure {

    /**
     * Protocol-relative address such as "//host/path/small/image.jpg". The list prefixes it with
     * "https:" and replaces "small" with "large".
     */
    @Attribute(name = "url", required = false)
    private String url;

    public String getUrl() {
        return url;
    }
}
