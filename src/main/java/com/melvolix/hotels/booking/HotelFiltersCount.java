/*
 * Serializable holder of 32 int counters named for filter options: four price bands A to D, twelve
 * amenities, six star levels from five down to zero, four review thresholds and six property
 * kinds. It has no logic of its own: each getter returns its field and each setter overwrites it,
 * and a new instance starts with every counter at 0.
 */
package com.melvolix.hotels.booking;

import java.io.Serializable;

public class HotelFiltersCount implements Serializable {

	/**
	 * With default serialization and a fixed ID, a field added later reads as 0 from an older
	 * stream, and a field that has since been removed is skipped.
	 */
	private static final long serialVersionUID = 3648541088581721421L;
	
	
	/**
	 * These fields are package-private, so classes in com.melvolix.hotels.booking can read or
	 * change them directly without going through the setters.
	 */
	int priceFilterA;
	int priceFilterB;
	int priceFilterC;
	int priceFilterD;
	/**
	 * No setter checks its argument, so any int, including a negative one, is stored as given, and
	 * nothing here keeps the counters consistent with one another.
	 */
	int breakFast;
	int swimmingPool;
	int airConditioning;
	int parking;
    int freeWifi;
	int familyRooms;
	int roomService;
	int nonSmoking;
	int airportShuttle;
	int restaurant;
	int fitnessCenter;
	int spaAndWellnessCenter;
	/**
	 * The star counters run from fiveStar down to zeroStar, with no field for a level above five.
	 */
	int fiveStar;
	int fourStar;
	int threeStar;
	int twoStar;
	int oneStar;
	int zeroStar;
	/**
	 * Each review threshold is a separate field; setting sevenPlusReview does not change
	 * sixPlusReview or any other counter.
	 */
	int sixPlusReview;
	int sevenPlusReview;
	int eightPlusReview;
	int ninePlusReview;
	int apartement;
	int guestAccomdaations;
	int hostels;
	int resorts;
	int residencies;
	int farmStays;
	/**
	 * Bean property names come from the getters with the first letter lowered, so getPriceFilterA
	 * gives priceFilterA and getBreakFast gives breakFast.
	 */
	public int getPriceFilterA() {
		return priceFilterA;
	}
	public void setPriceFilterA(int priceFilterA) {
		this.priceFilterA = priceFilterA;
	}
	public int getPriceFilterB() {
		return priceFilterB;
	}
	public void setPriceFilterB(int priceFilterB) {
		this.priceFilterB = priceFilterB;
	}
	public int getPriceFilterC() {
		return priceFilterC;
	}
	public void setPriceFilterC(int priceFilterC) {
		this.priceFilterC = priceFilterC;
	}
	public int getPriceFilterD() {
		return priceFilterD;
	}
	public void setPriceFilterD(int priceFilterD) {
		this.priceFilterD = priceFilterD;
	}
	public int getBreakFast() {
		return breakFast;
	}
	public void setBreakFast(int breakFast) {
		this.breakFast = breakFast;
	}
	public int getSwimmingPool() {
		return swimmingPool;
	}
	public void setSwimmingPool(int swimmingPool) {
		this.swimmingPool = swimmingPool;
	}
	public int getAirConditioning() {
		return airConditioning;
	}
	public void setAirConditioning(int airConditioning) {
		this.airConditioning = airConditioning;
	}
	public int getParking() {
		return parking;
	}
	public void setParking(int parking) {
		this.parking = parking;
	}
	public int getFreeWifi() {
		return freeWifi;
	}
	public void setFreeWifi(int freeWifi) {
		this.freeWifi = freeWifi;
	}
	public int getFamilyRooms() {
		return familyRooms;
	}
	public void setFamilyRooms(int familyRooms) {
		this.familyRooms = familyRooms;
	}
	public int getRoomService() {
		return roomService;
	}
	public void setRoomService(int roomService) {
		this.roomService = roomService;
	}
	public int getNonSmoking() {
		return nonSmoking;
	}
	public void setNonSmoking(int nonSmoking) {
		this.nonSmoking = nonSmoking;
	}
	public int getAirportShuttle() {
		return airportShuttle;
	}
	public void setAirportShuttle(int airportShuttle) {
		this.airportShuttle = airportShuttle;
	}
	public int getRestaurant() {
		return restaurant;
	}
	public void setRestaurant(int restaurant) {
		this.restaurant = restaurant;
	}
	public int getFitnessCenter() {
		return fitnessCenter;
	}
	public void setFitnessCenter(int fitnessCenter) {
		this.fitnessCenter = fitnessCenter;
	}
	public int getSpaAndWellnessCenter() {
		return spaAndWellnessCenter;
	}
	public void setSpaAndWellnessCenter(int spaAndWellnessCenter) {
		this.spaAndWellnessCenter = spaAndWellnessCenter;
	}
	public int getFiveStar() {
		return fiveStar;
	}
	public void setFiveStar(int fiveStar) {
		this.fiveStar = fiveStar;
	}
	public int getFourStar() {
		return fourStar;
	}
	public void setFourStar(int fourStar) {
		this.fourStar = fourStar;
	}
	public int getThreeStar() {
		return threeStar;
	}
	public void setThreeStar(int threeStar) {
		this.threeStar = threeStar;
	}
	public int getTwoStar() {
		return twoStar;
	}
	public void setTwoStar(int twoStar) {
		this.twoStar = twoStar;
	}
	public int getOneStar() {
		return oneStar;
	}
	public void setOneStar(int oneStar) {
		this.oneStar = oneStar;
	}
	public int getZeroStar() {
		return zeroStar;
	}
	public void setZeroStar(int zeroStar) {
		this.zeroStar = zeroStar;
	}
	public int getSixPlusReview() {
		return sixPlusReview;
	}
	public void setSixPlusReview(int sixPlusReview) {
		this.sixPlusReview = sixPlusReview;
	}
	public int getSevenPlusReview() {
		return sevenPlusReview;
	}
	public void setSevenPlusReview(int sevenPlusReview) {
		this.sevenPlusReview = sevenPlusReview;
	}
	public int getEightPlusReview() {
		return eightPlusReview;
	}
	public void setEightPlusReview(int eightPlusReview) {
		this.eightPlusReview = eightPlusReview;
	}
	public int getNinePlusReview() {
		return ninePlusReview;
	}
	public void setNinePlusReview(int ninePlusReview) {
		this.ninePlusReview = ninePlusReview;
	}
	/**
	 * getApartement and setApartement form the property apartement, spelled as in the field, so
	 * renaming only one of them splits it into two separate properties.
	 */
	public int getApartement() {
		return apartement;
	}
	public void setApartement(int apartement) {
		this.apartement = apartement;
	}
	public int getGuestAccomdaations() {
		return guestAccomdaations;
	}
	public void setGuestAccomdaations(int guestAccomdaations) {
		this.guestAccomdaations = guestAccomdaations;
	}
	public int getHostels() {
		return hostels;
	}
	public void setHostels(int hostels) {
		this.hostels = hostels;
	}
	public int getResorts() {
		return resorts;
	}
	public void setResorts(int resorts) {
		this.resorts = resorts;
	}
	public int getResidencies() {
		return residencies;
	}
	public void setResidencies(int residencies) {
		this.residencies = residencies;
	}
	/**
	 * The counters are int, so the largest value a setter can store is 2147483647.
	 */
	public int getFarmStays() {
		return farmStays;
	}
	public void setFarmStays(int farmStays) {
		this.farmStays = farmStays;
	}
	
	
	
}
