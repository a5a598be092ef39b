/*
 * Mutable holder for cuisine content: a list of image strings, two text fields and a list of
 * CuisinesItem entries. Each is set and read through plain accessors with no validation.
 */
package com.melvolix.andorid.app.melvolix.model;

import java.util.ArrayList;

public class CuisinesData {

    private ArrayList<String> cuisinesImage;
    private String cuisinesEatLocal;
    private String cuisinesEatState;
    private ArrayList<CuisinesItem> cuisinesList;

    public ArrayList<String> getCuisinesImage() {
        return cuisinesImage;
    }

    public void setCuisinesImage(ArrayList<String> cuisinesImage) {
        this.cuisinesImage = cuisinesImage;
    }

    public String getCuisinesEatLocal() {
        return cuisinesEatLocal;
    }

    public void setCuisinesEatLocal(String cuisinesEatLocal) {
        this.cuisinesEatLocal = cuisinesEatLocal;
    }

    public String getCuisinesEatState() {
        return cuisinesEatState;
    }

    public void setCuisinesEatState(String cuisinesEatState) {
        this.cuisinesEatState = cuisinesEatState;
    }

    public ArrayList<CuisinesItem> getCuisinesList() {
        return cuisinesList;
    }

    /**
     * The list is kept by reference, not copied, so later changes to the caller's list show
     * through getCuisinesList.
     */
    public void setCuisinesList(ArrayList<CuisinesItem> cuisinesList) {
        this.cuisinesList = cuisinesList;
    }
}
