package com.torbeto.pricing.classes;

import java.util.ArrayList;

/**
 * The prices of one square under the name items.
 */
public class GetPriceResultObject {

    private ArrayList<GetPriceObject> items;

    public ArrayList<GetPriceObject> getItems() {
        return items;
    }
}
