/*
 * Holds five values that the constructor sets once: openionID, openionType, userIP, openionText
 * and openionDateTime. There are no accessors, so the fields can be reached only by reflection or
 * by field-based tools.
 */
package com.torbeto.pricing.classes;

public class FeedbackClass {

    private String openionID;
    private int openionType;
    private String userIP;
    private String openionText;
    private String openionDateTime;

    public FeedbackClass(String openionID, int openionType, String userIP, String openionText, String openionDateTime) {
        this.openionID = openionID;
        this.openionType = openionType;
        this.userIP = userIP;
        this.openionText = openionText;
        this.openionDateTime = openionDateTime;
    }
}
