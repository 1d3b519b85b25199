/*
 * Wraps a single GraphResultObject under one result field, which is null until setResult runs.
 */
package com.torbeto.pricing.classes;

public class GraphResultClass {

    private GraphResultObject result;

    public GraphResultObject getResult() {
        return result;
    }

    public void setResult(GraphResultObject result) {
        this.result = result;
    }
}
