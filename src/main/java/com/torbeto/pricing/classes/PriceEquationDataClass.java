/*
 * Carries the inputs and intermediate values of one property price calculation as plain text:
 * location names and ids, per-level prices, land and building areas, building condition codes with
 * their Arabic descriptions and percentages, utility flags, floor and parking counts, and street
 * data. Every value is a String, so the class neither parses, validates nor relates fields; each
 * accessor pair only reads or assigns its own field. No constructor is declared, so a new instance
 * starts with every field null and is filled field by field through the setters. Being
 * Serializable, a filled instance can be written with Java object serialization because all of its
 * fields are Strings.
 */
package com.torbeto.pricing.classes;

import java.io.Serializable;

public class PriceEquationDataClass implements Serializable {
    /**
     * The location fields hold text exactly as the caller gives it. They are kept apart from
     * prcCityId, prcRegionId, prcDistrictId and prcSquareId below, so setting a city here leaves
     * its id unchanged, and the two can disagree until both are set.
     */
    private String city;
    private String region;
    private String district;

    private String square;
    private String bulidingNumber;

    private String pinNo;
    private String qars;
    /**
     * cityPrice, regionPrice, districtPrice and squarePrice are four independent strings, and
     * nothing here picks one level or combines them. Numeric use needs parsing by the caller,
     * where for example Double.parseDouble("1,500") throws NumberFormatException, so the text
     * format must be agreed on.
     */
    private String cityPrice;

    private String regionPrice;
    private String districtPrice;
    private String squarePrice;

    /**
     * Areas are text too, and an unset area is null rather than zero, so a caller that multiplies
     * landArea by a price must handle null before parsing.
     */
    private String landArea;
    private String buildingPrice;
    private String bulidingArea;

    private String bulidingDate;//المدة الزمنية المنقضية من تاريخ البناء
    /**
     * These _ID fields are separate from bulidingStatus, bulidingLocation and bulidingType further
     * down. The setters never copy between them, so a caller that needs both a code and its
     * display value sets each one.
     */
    private String buildingStatus_ID;//حالة المبني
    private String buildingSite_ID;//موقع المبني
    private String buildingType_ID;
    /**
     * The four utility fields accept any text, so the class does not restrict them to a yes or no
     * value; their meaning depends on what the caller writes.
     */
    private String electricity;//الكهرباء
    private String water;//المياه
    private String sewage;//الصرف الصحي
    private String phone;//الهاتف

    /**
     * Each finishing option is stored as an id, an Arabic description and, further down, a
     * percentage, all set independently. Changing the id alone leaves the description and
     * percentage from the previous choice in place.
     */
    private String buildingFinishing_ID;// تشطيب داخلي
    private String buildingFinishing_DescrAr;// تشطيب داخلي

    private String wallBuildingFinishing_ID; //تشطيب خارجي
    private String wallBuildingFinishing_DescrAr; //تشطيب خارجي

    private String centralAirconditioningFinishing_ID; //التكييف المركزي
    private String centralAirconditioning_DescrAr; //التكييف المركزي

    private String swimmingPoolFinishing_ID; //حمام سباحة
    private String swimmingPool_DescrAr; //حمام سباحة

    /**
     * carsCount is a string as well, so "0" and an unset null are different states that a caller
     * has to tell apart.
     */
    private String carsCount; //مواقف سيارات
    /**
     * The three floor counts are not derived from one another. With maxmumFloors "4" and
     * floorActualCount "3", floorAvailableCount stays whatever was last set, not "1", unless the
     * caller computes and sets it.
     */
    private String maxmumFloors;//الحد الاقصي للأدوار
    private String floorActualCount;//عدد الأدوار الحالية
    private String floorAvailableCount;//عدد الأدوار المتبقية

    /**
     * The percentage strings are stored exactly as given, so "15" and "0.15" are both accepted,
     * and the scale must be agreed on by whoever writes and reads them.
     */
    private String centralAirconditioningPercentage;
    private String swimmingPoolPercentage;
    private String buildingFinishingPercentage;
    private String wallBuildingFinishingPercentage;

    /**
     * newValue has no computation attached to it here, so it changes only through setNewValue.
     */
    private String newValue;
    private String bulidingStatus;
    private String bulidingLocation;
    private String bulidingType;

    /**
     * The prc ids are Strings here, while RegionObjectDetail and SquareClass keep their ids as
     * int. Moving an id between them needs Integer.parseInt or String.valueOf, and parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    private String prcCityId;
    private String prcRegionId;
    private String prcDistrictId;
    private String prcSquareId;
    /**
     * streetCountMain and streetCountSub are kept as two separate strings. The class holds no
     * total of them, so any sum is computed by the caller.
     */
    private String streetCountMain;
    private String streetCountSub;
    private String areaAround;

    /**
     * Each getter returns the stored reference and each setter assigns its argument as is, null or
     * empty included, so a blank value overwrites an earlier one without complaint.
     */
    public String getStreetCountSub() {
        return streetCountSub;
    }

    public void setStreetCountSub(String streetCountSub) {
        this.streetCountSub = streetCountSub;
    }

    public String getStreetCountMain() {
        return streetCountMain;
    }

    public void setStreetCountMain(String streetCountMain) {
        this.streetCountMain = streetCountMain;
    }

    public String getAreaAround() {
        return areaAround;
    }

    public void setAreaAround(String areaAround) {
        this.areaAround = areaAround;
    }

    public String getPrcCityId() {
        return prcCityId;
    }

    public void setPrcCityId(String prcCityId) {
        this.prcCityId = prcCityId;
    }

    public String getPrcRegionId() {
        return prcRegionId;
    }

    public void setPrcRegionId(String prcRegionId) {
        this.prcRegionId = prcRegionId;
    }

    public String getPrcDistrictId() {
        return prcDistrictId;
    }

    public void setPrcDistrictId(String prcDistrictId) {
        this.prcDistrictId = prcDistrictId;
    }

    public String getPrcSquareId() {
        return prcSquareId;
    }

    public void setPrcSquareId(String prcSquareId) {
        this.prcSquareId = prcSquareId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public String getBulidingNumber() {
        return bulidingNumber;
    }

    public void setBulidingNumber(String bulidingNumber) {
        this.bulidingNumber = bulidingNumber;
    }

    public String getPinNo() {
        return pinNo;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public String getQars() {
        return qars;
    }

    public void setQars(String qars) {
        this.qars = qars;
    }

    public String getCityPrice() {
        return cityPrice;
    }

    public void setCityPrice(String cityPrice) {
        this.cityPrice = cityPrice;
    }

    public String getRegionPrice() {
        return regionPrice;
    }

    public void setRegionPrice(String regionPrice) {
        this.regionPrice = regionPrice;
    }

    public String getDistrictPrice() {
        return districtPrice;
    }

    public void setDistrictPrice(String districtPrice) {
        this.districtPrice = districtPrice;
    }

    public String getSquarePrice() {
        return squarePrice;
    }

    public void setSquarePrice(String squarePrice) {
        this.squarePrice = squarePrice;
    }

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getBuildingPrice() {
        return buildingPrice;
    }

    public void setBuildingPrice(String buildingPrice) {
        this.buildingPrice = buildingPrice;
    }

    public String getBulidingArea() {
        return bulidingArea;
    }

    public void setBulidingArea(String bulidingArea) {
        this.bulidingArea = bulidingArea;
    }

    public String getBulidingDate() {
        return bulidingDate;
    }

    public void setBulidingDate(String bulidingDate) {
        this.bulidingDate = bulidingDate;
    }

    public String getBuildingStatus_ID() {
        return buildingStatus_ID;
    }

    public void setBuildingStatus_ID(String buildingStatus_ID) {
        this.buildingStatus_ID = buildingStatus_ID;
    }

    public String getBuildingSite_ID() {
        return buildingSite_ID;
    }

    public void setBuildingSite_ID(String buildingSite_ID) {
        this.buildingSite_ID = buildingSite_ID;
    }

    public String getBuildingType_ID() {
        return buildingType_ID;
    }

    public void setBuildingType_ID(String buildingType_ID) {
        this.buildingType_ID = buildingType_ID;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getSewage() {
        return sewage;
    }

    public void setSewage(String sewage) {
        this.sewage = sewage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBuildingFinishing_ID() {
        return buildingFinishing_ID;
    }

    public void setBuildingFinishing_ID(String buildingFinishing_ID) {
        this.buildingFinishing_ID = buildingFinishing_ID;
    }

    public String getBuildingFinishing_DescrAr() {
        return buildingFinishing_DescrAr;
    }

    public void setBuildingFinishing_DescrAr(String buildingFinishing_DescrAr) {
        this.buildingFinishing_DescrAr = buildingFinishing_DescrAr;
    }

    public String getWallBuildingFinishing_ID() {
        return wallBuildingFinishing_ID;
    }

    public void setWallBuildingFinishing_ID(String wallBuildingFinishing_ID) {
        this.wallBuildingFinishing_ID = wallBuildingFinishing_ID;
    }

    public String getWallBuildingFinishing_DescrAr() {
        return wallBuildingFinishing_DescrAr;
    }

    public void setWallBuildingFinishing_DescrAr(String wallBuildingFinishing_DescrAr) {
        this.wallBuildingFinishing_DescrAr = wallBuildingFinishing_DescrAr;
    }

    public String getCentralAirconditioningFinishing_ID() {
        return centralAirconditioningFinishing_ID;
    }

    public void setCentralAirconditioningFinishing_ID(String centralAirconditioningFinishing_ID) {
        this.centralAirconditioningFinishing_ID = centralAirconditioningFinishing_ID;
    }

    public String getCentralAirconditioning_DescrAr() {
        return centralAirconditioning_DescrAr;
    }

    public void setCentralAirconditioning_DescrAr(String centralAirconditioning_DescrAr) {
        this.centralAirconditioning_DescrAr = centralAirconditioning_DescrAr;
    }

    public String getSwimmingPoolFinishing_ID() {
        return swimmingPoolFinishing_ID;
    }

    public void setSwimmingPoolFinishing_ID(String swimmingPoolFinishing_ID) {
        this.swimmingPoolFinishing_ID = swimmingPoolFinishing_ID;
    }

    public String getSwimmingPool_DescrAr() {
        return swimmingPool_DescrAr;
    }

    public void setSwimmingPool_DescrAr(String swimmingPool_DescrAr) {
        this.swimmingPool_DescrAr = swimmingPool_DescrAr;
    }

    public String getCarsCount() {
        return carsCount;
    }

    public void setCarsCount(String carsCount) {
        this.carsCount = carsCount;
    }

    public String getMaxmumFloors() {
        return maxmumFloors;
    }

    public void setMaxmumFloors(String maxmumFloors) {
        this.maxmumFloors = maxmumFloors;
    }

    public String getFloorActualCount() {
        return floorActualCount;
    }

    public void setFloorActualCount(String floorActualCount) {
        this.floorActualCount = floorActualCount;
    }

    public String getFloorAvailableCount() {
        return floorAvailableCount;
    }

    public void setFloorAvailableCount(String floorAvailableCount) {
        this.floorAvailableCount = floorAvailableCount;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getBulidingStatus() {
        return bulidingStatus;
    }

    public void setBulidingStatus(String bulidingStatus) {
        this.bulidingStatus = bulidingStatus;
    }

    public String getBulidingLocation() {
        return bulidingLocation;
    }

    public void setBulidingLocation(String bulidingLocation) {
        this.bulidingLocation = bulidingLocation;
    }

    public String getBulidingType() {
        return bulidingType;
    }

    public void setBulidingType(String bulidingType) {
        this.bulidingType = bulidingType;
    }

    public String getCentralAirconditioningPercentage() {
        return centralAirconditioningPercentage;
    }

    public void setCentralAirconditioningPercentage(String centralAirconditioningPercentage) {
        this.centralAirconditioningPercentage = centralAirconditioningPercentage;
    }

    public String getSwimmingPoolPercentage() {
        return swimmingPoolPercentage;
    }

    public void setSwimmingPoolPercentage(String swimmingPoolPercentage) {
        this.swimmingPoolPercentage = swimmingPoolPercentage;
    }

    public String getBuildingFinishingPercentage() {
        return buildingFinishingPercentage;
    }

    public void setBuildingFinishingPercentage(String buildingFinishingPercentage) {
        this.buildingFinishingPercentage = buildingFinishingPercentage;
    }

    public String getWallBuildingFinishingPercentage() {
        return wallBuildingFinishingPercentage;
    }

    public void setWallBuildingFinishingPercentage(String wallBuildingFinishingPercentage) {
        this.wallBuildingFinishingPercentage = wallBuildingFinishingPercentage;
    }
}
