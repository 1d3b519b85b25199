/*
 * Carries the full set of inputs for one calculation as thirty-seven String fields. A single
 * constructor fills them by copying each argument into the field of the same name. There are no
 * getters or setters, so after construction the values can be read only by reflection or by tools
 * that read fields directly. The field names start with an uppercase letter and keep their
 * spellings as written, so any name-based reading sees them exactly that way.
 */
package com.torbeto.pricing.classes;

public class CalculateSendObject {

    private String City;
    private String Region;
    private String District;
    private String Square;
    private String BulidingNumber;
    private String LandArea;
    private String Bulidingstatus;
    private String Bulidinglocation;
    private String Bulidingtype;
    private String Bulidingdate;
    /**
     * The four Prc ids sit beside the City, Region, District and Square text fields, but each is
     * set on its own, so nothing ties an id to its text.
     */
    private String PrcCityId;
    private String PrcRegionId;
    private String PrcDistrictId;
    private String PrcSquareId;
    private String SquarePrice;
    private String BuildingPrice;
    private String BulidingArea;
    private String CentralAirconditioning;
    private String SwimmingPool;
    private String BuildingFinishing;
    private String WallBuildingFinishing;
    private String StreetCount;
    private String CarsCount;
    private String FloorAvailableCount;
    private String NewValue;
    private String NewTitle;
    private String Electricity;
    private String Water;
    private String Sewage;
    private String Phone;
    private String SeaViewFlag;
    private String StreetCountMain;
    private String StreetCountSub;
    private String AreaAround;
    private String QuotasNumber;
    private String UserName;
    private String Source;

    /**
     * All arguments are positional Strings, so swapping two of them compiles without error and
     * puts values in the wrong fields. The argument order matches the field order above. Nothing
     * is parsed or checked, so prices, areas and counts stay text, and a null argument is stored
     * as null.
     */
    public CalculateSendObject(String city, String region, String district, String square, String bulidingNumber, String landArea, String bulidingstatus, String bulidinglocation, String bulidingtype, String bulidingdate, String prcCityId, String prcRegionId, String prcDistrictId, String prcSquareId, String squarePrice, String buildingPrice, String bulidingArea, String centralAirconditioning, String swimmingPool, String buildingFinishing, String wallBuildingFinishing, String streetCount, String carsCount, String floorAvailableCount, String newValue, String newTitle, String electricity, String water, String sewage, String phone, String seaViewFlag, String streetCountMain, String streetCountSub, String areaAround, String quotasNumber, String userName, String source) {
        City = city;
        Region = region;
        District = district;
        Square = square;
        BulidingNumber = bulidingNumber;
        LandArea = landArea;
        Bulidingstatus = bulidingstatus;
        Bulidinglocation = bulidinglocation;
        Bulidingtype = bulidingtype;
        Bulidingdate = bulidingdate;
        PrcCityId = prcCityId;
        PrcRegionId = prcRegionId;
        PrcDistrictId = prcDistrictId;
        PrcSquareId = prcSquareId;
        SquarePrice = squarePrice;
        BuildingPrice = buildingPrice;
        BulidingArea = bulidingArea;
        CentralAirconditioning = centralAirconditioning;
        SwimmingPool = swimmingPool;
        BuildingFinishing = buildingFinishing;
        WallBuildingFinishing = wallBuildingFinishing;
        StreetCount = streetCount;
        CarsCount = carsCount;
        FloorAvailableCount = floorAvailableCount;
        NewValue = newValue;
        NewTitle = newTitle;
        Electricity = electricity;
        Water = water;
        Sewage = sewage;
        Phone = phone;
        SeaViewFlag = seaViewFlag;
        StreetCountMain = streetCountMain;
        StreetCountSub = streetCountSub;
        AreaAround = areaAround;
        QuotasNumber = quotasNumber;
        UserName = userName;
        Source = source;
    }
}
