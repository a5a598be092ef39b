package com.melvolix.response.pojo;

/**
 * Does not implement Serializable, unlike the other response classes here.
 */
public class DistanceJson implements Comparable<DistanceJson> {
    private String toPlaceCode;
    private double distance;
    private double relevance;
    private double drivingTime;

    /**
     * @return the toPlaceCode
     */
    public String getToPlaceCode() {
        return toPlaceCode;
    }

    /**
     * @param toPlaceCode
     *            the toPlaceCode to set
     */
    public void setToPlaceCode(String toPlaceCode) {
        this.toPlaceCode = toPlaceCode;
    }

    /**
     * @return the distance
     */
    public double getDistance() {
        return distance;
    }

    /**
     * @param distance
     *            the distance to set
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * @return the relevance
     */
    public double getRelevance() {
        return relevance;
    }

    /**
     * @param relevance
     *            the relevance to set
     */
    public void setRelevance(double relevance) {
        this.relevance = relevance;
    }

    /**
     * @return the drivingTime
     */
    public double getDrivingTime() {
        return drivingTime;
    }

    /**
     * @param drivingTime
     *            the drivingTime to set
     */
    public void setDrivingTime(double drivingTime) {
        this.drivingTime = drivingTime;
    }

    public DistanceJson(String toPlaceCode, double distance, double relevance, double drivingTime) {
        this.toPlaceCode = toPlaceCode;
        this.distance = distance;
        this.relevance = relevance;
        this.drivingTime = drivingTime;
    }

    /**
     * The no-argument form leaves toPlaceCode null and every number at 0.0.
     */
    public DistanceJson() {
    }

    // Orders by descending relevance.
    @Override
    public int compareTo(DistanceJson obj2) {
        // Double.compare puts NaN above every number, so a NaN relevance sorts first. Equal
        // relevance compares as 0: List.sort keeps such entries in their input order, but a
        // TreeSet keeps only one of them.
        return Double.compare(obj2.relevance, this.relevance);
    }
}
