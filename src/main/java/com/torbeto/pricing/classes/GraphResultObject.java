package com.torbeto.pricing.classes;

import java.util.ArrayList;

/**
 * The graph rows under the name items.
 */
public class GraphResultObject {

    private ArrayList<GraphResultItems> items;

    public ArrayList<GraphResultItems> getItems() {
        return items;
    }
}
