package com.galbenia.samanak.activities.rssreader.app.model;

/**
 * One entry of the news feed, filled by RssFeedHandler from the feed's elements; the list shows
 * its title and a click opens its link.
 */
public class RssItem {

    private String title;

    private String link;

    private String id;

    private String updated;

    private String author;

    private String summary;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
