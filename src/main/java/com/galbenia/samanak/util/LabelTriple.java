/*
 * Holds three independent label strings with plain getters and setters; each starts as null, and
 * nothing ties the three together or validates them.
 */
package com.galbenia.samanak.util;

public class LabelTriple {

    private String firstLabel;
    private String secondLabel;
    private String thirdLabel;

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;
    }

}
