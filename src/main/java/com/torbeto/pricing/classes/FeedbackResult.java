/*
 * Wraps a ResultClass. The constructor creates a new one, so getResult is not null unless
 * setResult(null) is called.
 */
package com.torbeto.pricing.classes;

public class FeedbackResult {

    ResultClass result;

    public FeedbackResult() {
        result = new ResultClass();
    }

    public ResultClass getResult() {
        return result;
    }

    public void setResult(ResultClass result) {
        this.result = result;
    }
}
