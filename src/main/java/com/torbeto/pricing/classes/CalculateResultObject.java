/*
 * Holds one calculation result: two text fields, three esitmateValue numbers and a list of
 * ReceiptTableObject rows. Each is reached through a plain getter and setter pair with no checks
 * or conversion.
 */
package com.torbeto.pricing.classes;

import java.io.Serializable;
import java.util.ArrayList;

public class CalculateResultObject implements Serializable {

    private String details;
    private String result;
    /**
     * The three doubles default to 0.0 until set, so an estimate that was never filled reads as
     * zero rather than as missing.
     */
    private double esitmateValue;
    private double esitmateValueDown;
    private double esitmateValueUp;
    /**
     * Stays null until setReceiptTable is called. The getter hands back the same list object, so
     * changes made through it show in this object.
     */
    private ArrayList<ReceiptTableObject> receiptTable;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ReceiptTableObject> getReceiptTable() {
        return receiptTable;
    }

    public void setReceiptTable(ArrayList<ReceiptTableObject> receiptTable) {
        this.receiptTable = receiptTable;
    }

    public double getEsitmateValue() {
        return esitmateValue;
    }

    public void setEsitmateValue(double esitmateValue) {
        this.esitmateValue = esitmateValue;
    }

    public double getEsitmateValueDown() {
        return esitmateValueDown;
    }

    public void setEsitmateValueDown(double esitmateValueDown) {
        this.esitmateValueDown = esitmateValueDown;
    }

    public double getEsitmateValueUp() {
        return esitmateValueUp;
    }

    public void setEsitmateValueUp(double esitmateValueUp) {
        this.esitmateValueUp = esitmateValueUp;
    }
}
