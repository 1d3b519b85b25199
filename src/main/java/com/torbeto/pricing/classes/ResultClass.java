package com.torbeto.pricing.classes;

/**
 * The service's answer word under the name result, such as "OK".
 */
public class ResultClass {

    private String result;

    public String getResult() {
        return result;
    }
}
