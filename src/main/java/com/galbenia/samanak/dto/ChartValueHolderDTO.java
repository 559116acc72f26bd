package com.galbenia.samanak.dto;

/**
 * One slice of the spending chart: its label and its share of the total in percent, as
 * AppUtils2.buildChartValues fills it and ChartActivity reads it.
 */
public class ChartValueHolderDTO {

    private String name;

    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
