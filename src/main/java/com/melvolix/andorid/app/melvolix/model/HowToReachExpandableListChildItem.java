package com.melvolix.andorid.app.melvolix.model;

/**
 * One leg of a route to a place: from where to where, by which vehicle, how long and at what
 * price.
 */
public class HowToReachExpandableListChildItem {
    private String startName;
    private String endName;
    private String vehicle;
    private String duration;
    private String price;
    private String url;

    public String getStartName() { return startName; }

    public void setStartName(String startName) { this.startName = startName; }

    public String getEndName() { return endName; }

    public void setEndName(String endName) { this.endName = endName; }

    public String getVehicle() { return vehicle; }

    public void setVehicle(String vehicle) { this.vehicle = vehicle; }

    public String getDuration() { return duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }

    public void setUrl(String url) { this.url = url; }
}
