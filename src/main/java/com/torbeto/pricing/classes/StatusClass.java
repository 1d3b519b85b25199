/*
 * Holds one status's descrAr text and its id, both set once in the constructor. Only descrAr has a
 * getter.
 */
package com.torbeto.pricing.classes;

/**
 * One building status from the lookups.
 */
public class StatusClass {

    private String descrAr;
    private int id;

    public StatusClass(String descrAr, int id) {
        this.descrAr = descrAr;
        this.id = id;
    }

    public String getDescrAr() {
        return descrAr;
    }
}
