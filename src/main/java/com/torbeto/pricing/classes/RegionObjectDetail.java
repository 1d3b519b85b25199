/*
 * Holds one region record with its integer id, code and Arabic description, plus the id, code and
 * description of its city; each field is a plain value with its own setter.
 */
package com.torbeto.pricing.classes;

public class RegionObjectDetail {
    private int cdeRegionId;
    private String code;
    private String descrAr;
    private int cdeCityCdeCityId;

    private String cdeCityCode;
    private String cdeCityDescrAr;
    private int cdeCityId;

    /**
     * Only the region id, description and cdeCityCdeCityId are filled here. code, cdeCityCode and
     * cdeCityDescrAr start null and cdeCityId starts 0, so cdeCityId and cdeCityCdeCityId can
     * differ, for example 0 and 7, until setCdeCityId runs.
     */
    public RegionObjectDetail(int cdeRegionId, String descrAr, int cdeCityCdeCityId) {
        this.cdeRegionId = cdeRegionId;
        this.descrAr = descrAr;
        this.cdeCityCdeCityId = cdeCityCdeCityId;
    }

    public int getCdeCityCdeCityId() {
        return cdeCityCdeCityId;
    }

    public void setCdeCityCdeCityId(int cdeCityCdeCityId) {
        this.cdeCityCdeCityId = cdeCityCdeCityId;
    }

    public String getCdeCityCode() {
        return cdeCityCode;
    }

    public void setCdeCityCode(String cdeCityCode) {
        this.cdeCityCode = cdeCityCode;
    }

    public String getCdeCityDescrAr() {
        return cdeCityDescrAr;
    }

    public void setCdeCityDescrAr(String cdeCityDescrAr) {
        this.cdeCityDescrAr = cdeCityDescrAr;
    }

    public int getCdeCityId() {
        return cdeCityId;
    }

    public void setCdeCityId(int cdeCityId) {
        this.cdeCityId = cdeCityId;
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
