package com.torbeto.pricing.classes;

import java.io.Serializable;

/**
 * One receipt row of a calculation result. Serializable, as it travels inside
 * CalculateResultClass.
 */
public class ReceiptTableObject implements Serializable {

    private String title;
    private String statement;
    private double value;

    public String getTitle() {
        return title;
    }

    public String getStatement() {
        return statement;
    }

    public double getValue() {
        return value;
    }
}
