/*
 * Holds one facility row for the list: a title, the account sent when the row is tapped, and a
 * display description.
 */
package com.galbenia.samanak.model;

public class AccountEntry {
    private String title;
    private String account;
    private String description;

    public AccountEntry() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
