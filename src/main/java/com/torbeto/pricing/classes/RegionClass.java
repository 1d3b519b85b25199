/*
 * Pairs one RegionObjectDetail, set by the constructor, with a list of DistrictClass objects that
 * stays null until setDistricts is called.
 */
package com.torbeto.pricing.classes;

import java.util.ArrayList;

public class RegionClass {
    /**
     * The getter hands out this same list, so items added through it change this region's
     * districts.
     */
    private ArrayList<DistrictClass> districts;
    private RegionObjectDetail mobCdeRegion;
    public RegionClass(RegionObjectDetail mobCdeRegion) {
        this.mobCdeRegion = mobCdeRegion;

    }

    public ArrayList<DistrictClass> getDistricts() {
        return districts;
    }

    public void setDistricts(ArrayList<DistrictClass> districts) {
        this.districts = districts;
    }

    public RegionObjectDetail getMobCdeRegion() {
        return mobCdeRegion;
    }

    public void setMobCdeRegion(RegionObjectDetail mobCdeRegion) {
        this.mobCdeRegion = mobCdeRegion;
    }
}
