/*
 * Group row for a how-to-reach list: a travel option's title, mode, duration and price, with its
 * child rows, plus two static comparators for sorting the options. Duration and price are stored
 * as strings and are turned into numbers only inside the comparators, on each comparison.
 */
package com.melvolix.andorid.app.melvolix.model;

import java.util.ArrayList;
import java.util.Comparator;

public class HowToReachExpandableListGroupItem {
    private String title;
    private String mode;
    private String duration;
    private String price;
    private ArrayList<HowToReachExpandableListChildItem> childItems;

    //Comparator to compare according to duration
    public static Comparator<HowToReachExpandableListGroupItem> durationComparator = new Comparator<HowToReachExpandableListGroupItem>() {
        @Override
        public int compare(HowToReachExpandableListGroupItem item1, HowToReachExpandableListGroupItem item2) {
            // Both durations are parsed as ints, so a null or non-numeric duration throws
            // NumberFormatException partway through a sort. For example, "90" against "45" gives
            // 45, which places the second item first.
            return Integer.parseInt(item1.getDuration())-(Integer.parseInt(item2.getDuration()));
        }
    };

    //Comparator to compare according to price
    public static Comparator<HowToReachExpandableListGroupItem> priceComparator = new Comparator<HowToReachExpandableListGroupItem>() {
        @Override
        public int compare(HowToReachExpandableListGroupItem item1, HowToReachExpandableListGroupItem item2) {
            String price1=item1.getPrice();
            String price2=item2.getPrice();
            // A null price sorts before any number, and two nulls compare equal. Otherwise both
            // prices are parsed as ints, so null against "500" gives -1, while "300" against "500"
            // gives -200.
            if(price1==null){ return price2==null ? 0 : -1; }
            else if(price2==null){ return 1; }
            else { return Integer.parseInt(price1)-Integer.parseInt(price2); }
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ArrayList<HowToReachExpandableListChildItem> getChildItems() {
        return childItems;
    }

    public void setChildItems(ArrayList<HowToReachExpandableListChildItem> childItems) {
        this.childItems = childItems;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
