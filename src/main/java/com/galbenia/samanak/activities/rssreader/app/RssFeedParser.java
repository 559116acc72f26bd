/*
 * Parses the feed at a stored URL with the platform SAX parser and returns the entries that
 * RssFeedHandler collected. Any I/O, configuration or parse exception is passed on to the caller
 * rather than caught.
 */
package com.galbenia.samanak.activities.rssreader.app;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import com.galbenia.samanak.activities.rssreader.app.model.RssItem;

public class RssFeedParser {

    private String feedUrl;

    public RssFeedParser(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public List<RssItem> parseFeed() throws IOException,
            ParserConfigurationException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        RssFeedHandler handler = new RssFeedHandler();
        // The string is handed to the parser as a URI, so the parser itself opens and reads the
        // resource.
        parser.parse(feedUrl, handler);

        return handler.getItems();
    }

}
