package com.torbeto.pricing.utils;

/**
 * A key and value pair, shown as one contact row.
 */
public class KeyValueClass {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
