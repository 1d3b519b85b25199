package com.torbeto.pricing.classes;

/**
 * A name and value pair shown as one row.
 */
public class PropertyDataClass {

    private String name;
    private String value;

    public PropertyDataClass(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
