package com.galbenia.samanak.activities.rssreader.app;

// Empty class without members.
class RssReaderMarker {}
