/*
 * Holds a city's int id, a code and descrAr text. The constructor sets all three, and setters can
 * change them later.
 */
package com.torbeto.pricing.classes;

public class CityObjectDetail {

    private String descrAr;
    private int cdeCityId;
    private String code;

    /**
     * The arguments come in the order id, code, descrAr, which differs from the field order. A
     * swapped code and descrAr would still compile, because both are Strings.
     */
    public CityObjectDetail(int cdeCityId,String code, String descrAr) {
        this.cdeCityId = cdeCityId;
        this.code = code;
        this.descrAr = descrAr;
    }

    public int getCdeCityId() {
        return cdeCityId;
    }

    public void setCdeCityId(int cdeCityId) {
        this.cdeCityId = cdeCityId;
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
