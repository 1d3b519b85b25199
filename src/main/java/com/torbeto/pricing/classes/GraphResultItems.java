/*
 * Holds one row of graph data: city, region, district and square names, a building type, three
 * price doubles, a last date, two area values and three numbered graph name and result pairs. Each
 * field has a plain getter and setter with no checks or conversion. The object simply carries
 * whatever values were put into it.
 */
package com.torbeto.pricing.classes;

public class GraphResultItems {

    private String regionName;
    private String districtName;
    private String squareName;
    private String cityName;
    private String buildingType;
    /**
     * The price and area doubles default to 0.0 when never set, so a reader cannot tell a real
     * zero from a missing value.
     */
    private double priceAvg;
    private double finalEstimatedPrice;
    /**
     * Kept as text, so no date format is parsed or enforced here.
     */
    private String lastDate;
    private double lastPrice;
    /**
     * Nothing ties graphName1 to graphResult1 or to any other pair. Each setter changes only its
     * own field, so keeping matching numbers in step is up to the caller.
     */
    private String graphName1;
    private String graphName2;
    private String graphName3;
    /**
     * The results are Strings, unlike the double prices above, so any numeric value here comes in
     * and goes out as text.
     */
    private String graphResult1;
    private String graphResult2;
    private String graphResult3;
    /**
     * areaPerMeter and areaPerFoot are stored separately and neither is worked out from the other,
     * so setting one leaves the other as it was.
     */
    private double areaPerMeter;
    private double areaPerFoot;

    public double getAreaPerFoot() {
        return areaPerFoot;
    }

    public void setAreaPerFoot(double areaPerFoot) {
        this.areaPerFoot = areaPerFoot;
    }

    public double getAreaPerMeter() {
        return areaPerMeter;
    }

    public void setAreaPerMeter(double areaPerMeter) {
        this.areaPerMeter = areaPerMeter;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public double getFinalEstimatedPrice() {
        return finalEstimatedPrice;
    }

    public void setFinalEstimatedPrice(double finalEstimatedPrice) {
        this.finalEstimatedPrice = finalEstimatedPrice;
    }

    public String getGraphName1() {
        return graphName1;
    }

    public void setGraphName1(String graphName1) {
        this.graphName1 = graphName1;
    }

    public String getGraphName2() {
        return graphName2;
    }

    public void setGraphName2(String graphName2) {
        this.graphName2 = graphName2;
    }

    public String getGraphName3() {
        return graphName3;
    }

    public void setGraphName3(String graphName3) {
        this.graphName3 = graphName3;
    }

    public String getGraphResult1() {
        return graphResult1;
    }

    public void setGraphResult1(String graphResult1) {
        this.graphResult1 = graphResult1;
    }

    public String getGraphResult2() {
        return graphResult2;
    }

    public void setGraphResult2(String graphResult2) {
        this.graphResult2 = graphResult2;
    }

    public String getGraphResult3() {
        return graphResult3;
    }

    public void setGraphResult3(String graphResult3) {
        this.graphResult3 = graphResult3;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getPriceAvg() {
        return priceAvg;
    }

    public void setPriceAvg(double priceAvg) {
        this.priceAvg = priceAvg;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSquareName() {
        return squareName;
    }

    public void setSquareName(String squareName) {
        this.squareName = squareName;
    }
}
