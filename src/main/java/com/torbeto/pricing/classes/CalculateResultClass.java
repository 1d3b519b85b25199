/*
 * Wraps a single CalculateResultObject under one result field, and is Serializable so it can go
 * through Java serialization.
 */
package com.torbeto.pricing.classes;

import java.io.Serializable;

public class CalculateResultClass implements Serializable {

    private CalculateResultObject result;

    public CalculateResultObject getResult() {
        return result;
    }

    public void setResult(CalculateResultObject result) {
        this.result = result;
    }

}
