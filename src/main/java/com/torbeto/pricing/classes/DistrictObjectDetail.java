/*
 * Describes one district with a district id, a region id, a code and descrAr text. It also has
 * four more fields whose names start with cdeRegion. Every field has a plain getter and setter.
 */
package com.torbeto.pricing.classes;

public class DistrictObjectDetail {

    private String descrAr;
    private String code;
    private int cdeDistrictId;
    private int cdeRegionId;

    /**
     * The constructor never sets these four. The ints read 0 and the Strings null until their
     * setters run, so a 0 here cannot be told apart from an unset value.
     */
    private int cdeRegionCdeCityId;
    private int cdeRegionCdeRegionId;
    private String cdeRegionCode;
    private String cdeRegionDescrAr;

    /**
     * Only the district id, region id and descrAr are taken, so code also stays null until setCode
     * runs. cdeRegionId and cdeRegionCdeRegionId are separate fields, and setting one leaves the
     * other unchanged.
     */
    public DistrictObjectDetail(int cdeDistrictId, int cdeRegionId, String descrAr) {
        this.cdeDistrictId = cdeDistrictId;
        this.cdeRegionId = cdeRegionId;
        this.descrAr = descrAr;
    }

    public int getCdeDistrictId() {
        return cdeDistrictId;
    }

    public void setCdeDistrictId(int cdeDistrictId) {
        this.cdeDistrictId = cdeDistrictId;
    }

    public int getCdeRegionCdeCityId() {
        return cdeRegionCdeCityId;
    }

    public void setCdeRegionCdeCityId(int cdeRegionCdeCityId) {
        this.cdeRegionCdeCityId = cdeRegionCdeCityId;
    }

    public int getCdeRegionCdeRegionId() {
        return cdeRegionCdeRegionId;
    }

    public void setCdeRegionCdeRegionId(int cdeRegionCdeRegionId) {
        this.cdeRegionCdeRegionId = cdeRegionCdeRegionId;
    }

    public String getCdeRegionCode() {
        return cdeRegionCode;
    }

    public void setCdeRegionCode(String cdeRegionCode) {
        this.cdeRegionCode = cdeRegionCode;
    }

    public String getCdeRegionDescrAr() {
        return cdeRegionDescrAr;
    }

    public void setCdeRegionDescrAr(String cdeRegionDescrAr) {
        this.cdeRegionDescrAr = cdeRegionDescrAr;
    }

    public int getCdeRegionId() {
        return cdeRegionId;
    }

    public void setCdeRegionId(int cdeRegionId) {
        this.cdeRegionId = cdeRegionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescrAr() {
        return descrAr;
    }

    public void setDescrAr(String descrAr) {
        this.descrAr = descrAr;
    }

}
