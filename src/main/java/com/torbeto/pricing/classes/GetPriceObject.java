/*
 * Holds a land price and a building price as Strings, not parsed here. The landPrice and
 * buildingPrice fields in GlobalVars are doubles, so moving a value between them needs conversion.
 */
package com.torbeto.pricing.classes;

public class GetPriceObject {

    private String landPrice;
    private String buildingPrice;

    public String getLandPrice() {
        return landPrice;
    }

    public void setLandPrice(String landPrice) {
        this.landPrice = landPrice;
    }

    public String getBuildingPrice() {
        return buildingPrice;
    }

    public void setBuildingPrice(String buildingPrice) {
        this.buildingPrice = buildingPrice;
    }
}
