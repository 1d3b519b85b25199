package com.torbeto.pricing.classes;

/**
 * One building type from the lookups. sort orders the types for display.
 */
public class TypeClass {

    private String descrAr;
    private int id;
    private int sort;

    public TypeClass(String descrAr, int id, int sort) {
        this.descrAr = descrAr;
        this.id = id;
        this.sort = sort;
    }

    public String getDescrAr() {
        return descrAr;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }
}
