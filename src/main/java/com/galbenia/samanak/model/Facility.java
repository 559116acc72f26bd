/*
 * Plain holder for a code, a label and an integer limit. The limit starts at 0 and the strings
 * start at null until their setters are called.
 */
package com.galbenia.samanak.model;

public class Facility {
    private String code;
    private String label;
    private int limit;

    public Facility() {
        super();
    }

    public String getLabel() {
        return this.label;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLimit() {
        return this.limit;
    }
}
