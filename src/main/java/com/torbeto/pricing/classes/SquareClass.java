/*
 * Holds one square record with its id, code, Arabic description and qars, along with fields
 * describing its district and that district's region; each field has a plain getter and setter.
 */
package com.torbeto.pricing.classes;

public class SquareClass {
    /**
     * cdeSquareId is not set by the constructor. Every square built through it has id 0 until
     * setCdeSquareId is called, so two such squares cannot be told apart by id.
     */
    private int cdeSquareId;
    private String code;
    private String descrAr;
    private int cdeDistrictCdeDistrictId;

    private String cdeDistrictCode;
    private String cdeDistrictDescrAr;
    private int cdeDistrictId;
    private int cdeDistrictCdeRegionId;
    /**
     * qars is kept as a String, unlike the int ids around it.
     */
    private String qars;
    /**
     * Takes the district id first and the description second, and fills only those two fields.
     * cdeDistrictId and cdeDistrictCdeRegionId stay 0, and the string fields other than descrAr
     * stay null.
     */
    public SquareClass(int cdeDistrictCdeDistrictId, String descrAr) {
        this.cdeDistrictCdeDistrictId = cdeDistrictCdeDistrictId;
        this.descrAr = descrAr;
    }

    public int getCdeDistrictCdeDistrictId() {
        return cdeDistrictCdeDistrictId;
    }

    public void setCdeDistrictCdeDistrictId(int cdeDistrictCdeDistrictId) {
        this.cdeDistrictCdeDistrictId = cdeDistrictCdeDistrictId;
    }

    public int getCdeDistrictCdeRegionId() {
        return cdeDistrictCdeRegionId;
    }

    public void setCdeDistrictCdeRegionId(int cdeDistrictCdeRegionId) {
        this.cdeDistrictCdeRegionId = cdeDistrictCdeRegionId;
    }

    public String getCdeDistrictCode() {
        return cdeDistrictCode;
    }

    public void setCdeDistrictCode(String cdeDistrictCode) {
        this.cdeDistrictCode = cdeDistrictCode;
    }

    public String getCdeDistrictDescrAr() {
        return cdeDistrictDescrAr;
    }

    public void setCdeDistrictDescrAr(String cdeDistrictDescrAr) {
        this.cdeDistrictDescrAr = cdeDistrictDescrAr;
    }

    public int getCdeDistrictId() {
        return cdeDistrictId;
    }

    public void setCdeDistrictId(int cdeDistrictId) {
        this.cdeDistrictId = cdeDistrictId;
    }

    public int getCdeSquareId() {
        return cdeSquareId;
    }

    public void setCdeSquareId(int cdeSquareId) {
        this.cdeSquareId = cdeSquareId;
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
    public String getQars() {
        return qars;
    }

    public void setQars(String qars) {
        this.qars = qars;
    }



}
