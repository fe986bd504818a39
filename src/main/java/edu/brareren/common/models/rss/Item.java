package edu.brareren.common.models.rss;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One story of an RSS feed. Elements not declared here are skipped.
 */
@Root(name = "item", strict = false)
public class Item {

    @Element(name = "title", required = false)
    private String title;
    /**
     * May hold markup in a CDATA section. The list shows it only for items with an enclosure.
     */
    @Element(name = "description", required = false)
    private String description;
    /**
     * Opened in a web view, with "news.cfm" replaced by "news_mobile.cfm".
     */
    @Element(name = "link", required = false)
    private String link;
    @Element(name = "enclosure", required = false)
    private Enclosure enclosure;
    /**
     * Image address used when there is no enclosure.
     */
    @Element(name = "unmcimage", required = false)
    private String unmcimage;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public Enclosure getEnclosure() {
        return enclosure;
    }

    public String getUnmcimage() {
        return unmcimage;
    }
}
