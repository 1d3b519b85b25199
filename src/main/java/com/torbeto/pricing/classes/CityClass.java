/*
 * Pairs one CityObjectDetail with a list of RegionClass entries, in the same pattern DistrictClass
 * uses to hold its SquareClass entries.
 */
package com.torbeto.pricing.classes;

import java.util.ArrayList;

public class CityClass {

    private CityObjectDetail mobCdeCity;

    /**
     * The constructor does not set this, so it stays null until setCdeRegions is called.
     */
    private ArrayList<RegionClass> cdeRegions;

    public CityClass(CityObjectDetail mobCdeCity) {
        this.mobCdeCity = mobCdeCity;
    }

    public ArrayList<RegionClass> getCdeRegions() {
        return cdeRegions;
    }

    public void setCdeRegions(ArrayList<RegionClass> cdeRegions) {
        this.cdeRegions = cdeRegions;
    }

    public CityObjectDetail getMobCdeCity() {
        return mobCdeCity;
    }

    public void setMobCdeCity(CityObjectDetail mobCdeCity) {
        this.mobCdeCity = mobCdeCity;
    }
}
