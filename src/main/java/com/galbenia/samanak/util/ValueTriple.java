/*
 * Holds three independent string values with plain getters and setters; each starts as null, and
 * nothing here validates them or links them to one another.
 */
package com.galbenia.samanak.util;

public class ValueTriple {

    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;

    public String getPrimaryValue() {
        return primaryValue;
    }

    public void setPrimaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }

    public void setTertiaryValue(String tertiaryValue) {
        this.tertiaryValue = tertiaryValue;
    }

}
