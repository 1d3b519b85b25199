package com.torbeto.pricing.classes;

/**
 * What one GlobalHttpRequest got back: the body text and the status code it was given.
 */
public class ResponseClass {

    private String response;
    private int statusCode;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
