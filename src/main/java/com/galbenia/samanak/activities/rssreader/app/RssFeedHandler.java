/*
 * Uses SAX callbacks to build one RssItem for each entry element, filling its title, link, id,
 * updated, author and summary. startElement sets an "in" flag for the tag it meets, characters
 * copies text into the current item, and endElement clears the flag and stores each finished
 * entry. Matching is by qualified name, so a prefixed tag such as "atom:entry" is not recognised.
 */
package com.galbenia.samanak.activities.rssreader.app;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.galbenia.samanak.activities.rssreader.app.model.RssItem;

public class RssFeedHandler extends DefaultHandler {

    /**
     * Finished entries, in document order; the same list object is returned by getItems.
     */
    private List<RssItem> items;
    private RssItem currentItem;
    private boolean inTitle;
    private boolean inLink;
    private boolean inId;
    private boolean inUpdated;
    private boolean inAuthor;
    private boolean inSummary;
    /**
     * The href attribute of the most recent link element; it is copied into the item on the next
     * characters call that comes while inLink is set.
     */
    private String linkHref;
    /**
     * Shared by title and summary, and cleared in startElement for each of them, so that text the
     * parser delivers in several chunks is put back together.
     */
    private StringBuilder textBuffer = new StringBuilder();

    public RssFeedHandler() {
        items = new ArrayList<RssItem>();
    }

    public List<RssItem> getItems() {
        return items;
    }

    /**
     * Only one branch runs per call, checked in the order shown, so if several flags are set,
     * title wins. Text outside an entry is ignored because currentItem is null. Title and summary
     * append every chunk and store the whole text so far. Id, updated and author store only the
     * first chunk, then clear their flag.
     */
    @Override
    public void characters(char ch[], int start, int length) {
        if (inTitle) {
            if (currentItem != null) {
                textBuffer.append(ch, start, length);
                currentItem.setTitle(textBuffer.toString());
            }
        } else if (inLink) {
            if (currentItem != null) {
                // Link text itself is not used; the saved href is stored, and the flag is cleared
                // on this first characters call.
                currentItem.setLink(linkHref);
                inLink = false;
            }
        } else if (inId) {
            if (currentItem != null) {
                currentItem.setId(new String(ch, start, length));
                inId = false;
            }
        } else if (inUpdated) {
            if (currentItem != null) {
                currentItem.setUpdated(new String(ch, start, length));
                inUpdated = false;
            }
        } else if (inAuthor) {
            if (currentItem != null) {
                currentItem.setAuthor(new String(ch, start, length));
                inAuthor = false;
            }
        } else if (inSummary) {
            if (currentItem != null) {
                textBuffer.append(ch, start, length);
                currentItem.setSummary(textBuffer.toString());
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Adds the item and clears currentItem, so that text after the entry is not written into
        // an item already in the list.
        if ("entry".equals(qName)) {
            items.add(currentItem);
            currentItem = null;
        } else if ("title".equals(qName)) {
            inTitle = false;
        } else if ("id".equals(qName)) {
            // inLink is also cleared here, at the end of an id element, as well as in characters.
            inLink = false;
            inId = false;
        } else if ("updated".equals(qName)) {
            inUpdated = false;
        } else if ("author".equals(qName)) {
            inAuthor = false;
        } else if ("summary".equals(qName)) {
            inSummary = false;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("entry".equals(qName)) {
            currentItem = new RssItem();
        } else if ("title".equals(qName)) {
            textBuffer.setLength(0);
            inTitle = true;
        } else if ("link".equals(qName)) {
            linkHref = attributes.getValue("href");
            inLink = true;
        } else if ("id".equals(qName)) {
            inId = true;
        } else if ("updated".equals(qName)) {
            inUpdated = true;
        } else if ("author".equals(qName)) {
            inAuthor = true;
        } else if ("summary".equals(qName)) {
            textBuffer.setLength(0);
            inSummary = true;
        }
    }

}
