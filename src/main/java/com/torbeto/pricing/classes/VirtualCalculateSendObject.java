/*
 * Collects the values of one price calculation as 41 String fields and fills them all at once
 * through a single constructor, which copies each parameter into the field of the same name. The
 * class declares no getters, setters or other methods, so once built its fields cannot be read or
 * changed through its own code. Unlike PriceEquationDataClass it is not Serializable. It also
 * keeps each finishing option as one string instead of an id, description and percentage.
 */
package com.torbeto.pricing.classes;

public class VirtualCalculateSendObject  {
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

    private String PrcCityId;
    private String PrcRegionId;
    private String PrcDistrictId;
    private String PrcSquareId;
    private String SquarePrice;
    private String BuildingPrice;
    private String BulidingArea;


    private String CentralAirconditioning;//التكييف المركزي
    private String SwimmingPool;//حمام سباحة
    private String BuildingFinishing;// تشطيب داخلي
    private String WallBuildingFinishing; //تشطيب خارجي

    /**
     * StreetCount sits beside StreetCountMain and StreetCountSub. The constructor sets all three
     * from separate arguments and does not check that they agree.
     */
    private String StreetCount;
    private String CarsCount;
    private String FloorAvailableCount;
    private String NewValue;
    private String NewTitle;
    private String Electricity;
    private String Water;
    private String Sewage;
    private String Phone;
    /**
     * SeaViewFlag is text like the utility fields, so any string is accepted as its value.
     */
    private String SeaViewFlag;

    /**
     * BuildingAge and Bulidingdate are both stored as given; neither is computed from the other.
     */
    private String BuildingAge;
    private String FloorActualCount;
    private String MaxmumFloors;

    private String BuildingSite_ID;


    private String StreetCountMain;
    private String StreetCountSub;
    private String AreaAround;
    private String QuotasNumber;
    private String UserName;
    private String Source;

    /**
     * All 41 parameters are Strings in positional order, so swapping two neighbours such as
     * squarePrice and buildingPrice still compiles and silently stores each value in the other's
     * field. Passing null for any unused value is accepted.
     */
    public VirtualCalculateSendObject(String city, String region, String district, String square, String bulidingNumber, String landArea, String bulidingstatus, String bulidinglocation, String bulidingtype, String bulidingdate, String prcCityId, String prcRegionId, String prcDistrictId, String prcSquareId, String squarePrice, String buildingPrice, String bulidingArea, String centralAirconditioning, String swimmingPool, String buildingFinishing, String wallBuildingFinishing, String streetCount, String carsCount, String floorAvailableCount, String newValue, String newTitle, String electricity, String water, String sewage, String phone, String seaViewFlag, String buildingAge, String floorActualCount, String maxmumFloors, String buildingSite_ID, String streetCountMain, String streetCountSub, String areaAround, String quotasNumber, String userName, String source) {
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
        BuildingAge = buildingAge;
        FloorActualCount = floorActualCount;
        MaxmumFloors = maxmumFloors;
        BuildingSite_ID = buildingSite_ID;
        StreetCountMain = streetCountMain;
        StreetCountSub = streetCountSub;
        AreaAround = areaAround;
        QuotasNumber = quotasNumber;
        UserName = userName;
        Source = source;
    }
}
