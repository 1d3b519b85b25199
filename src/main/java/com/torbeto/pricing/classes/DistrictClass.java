/*
 * Pairs one DistrictObjectDetail with the list of SquareClass entries under it, in the same
 * pattern CityClass uses for regions.
 */
package com.torbeto.pricing.classes;

import java.util.ArrayList;

public class DistrictClass {

    private DistrictObjectDetail mobCdeDistrict;

    /**
     * The constructor leaves this null, so readers need setPricingMobileCdeSquare to have run
     * first, or must check for null.
     */
    private ArrayList<SquareClass> pricingMobileCdeSquare;

    public DistrictClass(DistrictObjectDetail mobCdeDistrict) {
        this.mobCdeDistrict = mobCdeDistrict;
    }

    public ArrayList<SquareClass> getPricingMobileCdeSquare() {
        return pricingMobileCdeSquare;
    }

    public void setPricingMobileCdeSquare(ArrayList<SquareClass> pricingMobileCdeSquare) {
        this.pricingMobileCdeSquare = pricingMobileCdeSquare;
    }

    public DistrictObjectDetail getMobCdeDistrict() {
        return mobCdeDistrict;
    }

    public void setMobCdeDistrict(DistrictObjectDetail mobCdeDistrict) {
        this.mobCdeDistrict = mobCdeDistrict;
    }

}
