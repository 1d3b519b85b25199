/*
 * Wraps a list of PriceEquationDataClass entries. GlobalVars keeps one shared instance, and its
 * list stays null until setPriceEquationData runs.
 */
package com.torbeto.pricing.classes;

import java.util.ArrayList;

public class GetPriceEquationData {

    private ArrayList<PriceEquationDataClass> priceEquationData;

    public ArrayList<PriceEquationDataClass> getPriceEquationData() {
        return priceEquationData;
    }

    public void setPriceEquationData(ArrayList<PriceEquationDataClass> priceEquationData) {
        this.priceEquationData = priceEquationData;
    }
}
