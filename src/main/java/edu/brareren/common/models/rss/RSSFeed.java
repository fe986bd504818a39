package edu.brareren.common.models.rss;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * An RSS 2.0 document, read by Simple XML. Only the item elements of the channel are kept; every
 * other element and attribute is skipped.
 */
@Root(name = "rss", strict = false)
public class RSSFeed {

    /**
     * The item elements directly under rss/channel, in document order. Empty when the channel has
     * no items.
     */
    @Path("channel")
    @ElementList(entry = "item", inline = true, required = false)
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }
}
