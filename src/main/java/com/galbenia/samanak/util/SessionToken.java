/*
 * Pairs a token string with an expiry time; nothing here checks expiry, and callers choose the
 * unit of the time.
 */
package com.galbenia.samanak.util;

public class SessionToken {
    private String token;
    private long expiryTime;

    public String getToken() {
        return token;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
