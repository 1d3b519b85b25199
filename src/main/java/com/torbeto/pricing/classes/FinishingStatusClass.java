/*
 * Holds one lookup entry made of descrAr text, descrEn text and an int id, all set by the
 * constructor.
 */
package com.torbeto.pricing.classes;

public class FinishingStatusClass {

    private String descrEn;
    private String descrAr;
    private int id;

    /**
     * The constructor takes descrAr before descrEn. Both are Strings, so passing them the other
     * way round compiles and swaps the two texts.
     */
    public FinishingStatusClass(String descrAr, String descrEn, int id) {
        this.descrAr = descrAr;
        this.descrEn = descrEn;
        this.id = id;
    }

    public String getDescrAr() {
        return descrAr;
    }

    public void setDescrAr(String descrAr) {
        this.descrAr = descrAr;
    }

    public String getDescrEn() {
        return descrEn;
    }

    public void setDescrEn(String descrEn) {
        this.descrEn = descrEn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
