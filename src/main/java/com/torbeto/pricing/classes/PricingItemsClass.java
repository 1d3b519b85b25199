package com.torbeto.pricing.classes;

/**
 * A pricing item's name and value.
 */
public class PricingItemsClass {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
