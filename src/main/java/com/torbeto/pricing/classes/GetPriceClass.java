/*
 * Wraps a single GetPriceResultObject under one result field, which is null until setResult is
 * called.
 */
package com.torbeto.pricing.classes;

public class GetPriceClass {

    private GetPriceResultObject result;

    public GetPriceResultObject getResult() {
        return result;
    }

    public void setResult(GetPriceResultObject result) {
        this.result = result;
    }
}
