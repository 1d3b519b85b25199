/*
 * Groups the lists of finishing statuses, statuses, types and cities with a result string and a
 * details string. Every field starts null, and the getters return the stored objects without
 * copying, so a caller editing a returned list edits this result.
 */
package com.torbeto.pricing.classes;

import java.util.ArrayList;

public class SyncUserDataResult {
    private ArrayList<FinishingStatusClass> finishingStatus;
    private ArrayList<StatusClass> status;
    private ArrayList<TypeClass> type;
    private ArrayList<CityClass> cities;
    /**
     * result and details accept any text and are not tied to the lists, so setting result leaves
     * the four lists as they were.
     */
    private String result;
    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<FinishingStatusClass> getFinishingStatus() {
        return finishingStatus;
    }

    public void setFinishingStatus(ArrayList<FinishingStatusClass> finishingStatus) {
        this.finishingStatus = finishingStatus;
    }

    public ArrayList<StatusClass> getStatus() {
        return status;
    }

    public void setStatus(ArrayList<StatusClass> status) {
        this.status = status;
    }

    public ArrayList<TypeClass> getType() {
        return type;
    }

    public void setType(ArrayList<TypeClass> type) {
        this.type = type;
    }

    public ArrayList<CityClass> getCities() {
        return cities;
    }

    public void setCities(ArrayList<CityClass> cities) {
        this.cities = cities;
    }


}
