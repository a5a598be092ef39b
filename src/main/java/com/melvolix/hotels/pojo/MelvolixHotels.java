/*
 * Carries one hotel's data as a plain serializable bean: identifiers, location, descriptions,
 * ratings, price range, facilities, booking flags and stay dates. It also holds a nested
 * PropertyTypeEnum and five static comparators that order hotels ascending by current cost,
 * minimum price, review score, distance or popularity. Every getter except getPropertyType carries
 * java.beans.Transient, which marks that property as transient for JavaBeans introspection and
 * encoders such as XMLEncoder; it does not affect Java serialization of the fields. The
 * comparators read only the getters, so they need no other setup.
 */
package com.melvolix.hotels.pojo;

import java.beans.Transient;
import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class MelvolixHotels implements Serializable {



	private static final long serialVersionUID = 5L;
	
	private int hotelID;
	private String  placeCode;
	private String cityID;
	private double distance;
	private int popularity;

	/**
	 * Stored as a plain String rather than as PropertyTypeEnum, so nothing limits it to the enum's
	 * texts.
	 */
	private String propertyType;
	private String bookDomesticWithoutCC;
	private String restUrl;
	

	private String cityName;
	private String hotelName;
	/**
	 * Latitude and longitude are boxed Doubles and stay null when unset. Primitive fields such as
	 * ranking or minPrice default to 0, so for those an unset value reads the same as a real zero.
	 */
	private Double latitude;
	private Double longitude;
	private String hotelUrl;
	private String address;
	private String hotelDescription;
	private String hotelDescriptionMelvolix;
	private String mainPhoto;
	private int ranking;
	private int exactClass;
	private double reviewScore;
	private int numberOfReviews;
	private int minPrice;
	private int maxPrice;
	/**
	 * Facilities are held twice, as this single String and as hotelFacilitiesList. The class never
	 * derives one from the other, so each must be set on its own.
	 */
	private String hotelFacilities;
	private int hotelTypeId;
	private int numberOfRooms;
	private String zip;
	private int rowId;
	/**
	 * Stored as a primitive double even though its accessors use Double. The getter boxes the
	 * value, so it never returns null, and passing null to setCurrentCost throws
	 * NullPointerException on unboxing.
	 */
	private double currentCost;
	private String currency;
	/**
	 * Has no access modifier, so other classes in this package can read and replace it directly.
	 */
	List<String> hotelFacilitiesList;
	private boolean cancellationStatus;
	private boolean breakfastStatus;

	private String checkIn;
	private String checkOut;

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	@Transient
	public String getRestUrl() {
		return restUrl;
	}
	public void setRestUrl(String restUrl) {
		this.restUrl = restUrl;
	}
	@Transient
	public boolean isCancellationStatus() {
		return cancellationStatus;
	}
	public void setCancellationStatus(boolean cancellationStatus) {
		this.cancellationStatus = cancellationStatus;
	}
	@Transient
	public boolean isBreakfastStatus() {
		return breakfastStatus;
	}
	public void setBreakfastStatus(boolean breakfastStatus) {
		this.breakfastStatus = breakfastStatus;
	}


	@Transient
	public int getHotelID() {
		return hotelID;
	}
	public void setHotelID(int hotelID) {
		this.hotelID = hotelID;
	}
	@Transient
	public String getPlaceCode() {
		return placeCode;
	}
	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}
	@Transient
	public String getCityID() {
		return cityID;
	}
	public void setCityID(String cityID) {
		this.cityID = cityID;
	}
	@Transient
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	@Transient
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	} 
	@Transient
	public String getHotelUrl() {
		return hotelUrl;
	}
	public void setHotelUrl(String hotelUrl) {
		this.hotelUrl = hotelUrl;
	}
	@Transient
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	@Transient
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	
	@Transient
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	@Transient
	public String getBookDomesticWithoutCC() {
		return bookDomesticWithoutCC;
	}
	public void setBookDomesticWithoutCC(String bookDomesticWithoutCC) {
		this.bookDomesticWithoutCC = bookDomesticWithoutCC;
	}
	@Transient
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	@Transient
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	@Transient
	public String getCheckIn() {
		return checkIn;
	}
	public void setCheckIn(String checkIn) {
		this.checkIn = checkIn;
	}
	@Transient
	public String getCheckOut() {
		return checkOut;
	}
	public void setCheckOut(String checkOut) {
		this.checkOut = checkOut;
	}
	@Transient
	public String getHotelFacilities() {
		return hotelFacilities;
	}
	public void setHotelFacilities(String hotelFacilities) {
		this.hotelFacilities = hotelFacilities;
	}
	@Transient
	public double getReviewScore() {
		return reviewScore;
	}
	public void setReviewScore(double reviewScore) {
		this.reviewScore = reviewScore;
	}
	@Transient
	public int getNumberOfReviews() {
		return numberOfReviews;
	}
	public void setNumberOfReviews(int numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}
	@Transient
	public int getRanking() {
		return ranking;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	@Transient
	public int getExactClass() {
		return exactClass;
	}
	public void setExactClass(int exactClass) {
		this.exactClass = exactClass;
	}
	@Transient
	public int getMinPrice() {
		return minPrice;
	}
	public void setMinPrice(int minPrice) {
		this.minPrice = minPrice;
	}
	@Transient
	public int getMaxPrice() {
		return maxPrice;
	}
	public void setMaxPrice(int maxPrice) {
		this.maxPrice = maxPrice;
	}
	@Transient
	public int getNumberOfRooms() {
		return numberOfRooms;
	}
	public void setNumberOfRooms(int numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}
	@Transient
	public int getHotelTypeId() {
		return hotelTypeId;
	}
	public void setHotelTypeId(int hotelTypeId) {
		this.hotelTypeId = hotelTypeId;
	}
	@Transient
	public String getHotelDescription() {
		return hotelDescription;
	}
	public void setHotelDescription(String hotelDescription) {
		this.hotelDescription = hotelDescription;
	}
	
	@Transient
	public String getHotelDescriptionMelvolix() {
		return hotelDescriptionMelvolix;
	}
	public void setHotelDescriptionMelvolix(String hotelDescriptionMelvolix) {
		this.hotelDescriptionMelvolix = hotelDescriptionMelvolix;
	}
	@Transient
	public String getMainPhoto() {
		return mainPhoto;
	}
	public void setMainPhoto(String mainPhoto) {
		this.mainPhoto = mainPhoto;
	}

	@Transient
	public int getRowId() {
		return rowId;
	}
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	@Transient
	public Double getCurrentCost() {
		return currentCost;
	}
	public void setCurrentCost(Double currentCost) {
		this.currentCost = currentCost;
	}
	@Transient
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	@Transient
	public int getPopularity() {
		return popularity;
	}
	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
	@Transient
	public List<String> getHotelFacilitiesList() {
		return hotelFacilitiesList;
	}
	public void setHotelFacilitiesList(List<String> hotelFacilitiesList) {
		this.hotelFacilitiesList = hotelFacilitiesList;
	}


	/**
	 * Labels for property sources; each constant's text equals its own name, so Airbnb.getText()
	 * returns "Airbnb".
	 */
	public enum PropertyTypeEnum {
		Booking("Booking"),
		Airbnb("Airbnb");
		private String text;
		PropertyTypeEnum(String text) {
			this.text = text;
		}
		public String getText() {
			return this.text;
		}
	}

	//sort by current price low to high
	public static Comparator<MelvolixHotels> CurrentPriceComparator = new Comparator<MelvolixHotels>() {
		@Override
		public int compare(MelvolixHotels p1, MelvolixHotels p2) {
			// Double.compare gives ascending order: costs of 95.0 and 120.5 yield a negative
			// result, so 95.0 sorts first, and NaN sorts after every number.
			return Double.compare(p1.getCurrentCost(), p2.getCurrentCost());
		}
	};

	//sort by price low to high
	public static Comparator<MelvolixHotels> PriceComparator = new Comparator<MelvolixHotels>() {
		@Override
		public int compare(MelvolixHotels p1, MelvolixHotels p2) {
			// Subtracts minimum prices to get ascending order: 80 against 120 gives -40, so the
			// hotel priced at 80 comes first.
			return p1.getMinPrice() - p2.getMinPrice();
		}
	};

	//sort by review
	public static Comparator<MelvolixHotels> ReviewComparator = new Comparator<MelvolixHotels>() {
		@Override
		public int compare(MelvolixHotels p1, MelvolixHotels p2) {
			// Ascending by review score, so 8.5 sorts before 9.1 and the best-rated hotels come
			// last unless the comparator is reversed.
			return Double.compare(p1.getReviewScore(), p2.getReviewScore());
		}
	};

	//sort by distance
	public static Comparator<MelvolixHotels> DistanceComparator = new Comparator<MelvolixHotels>() {
		@Override
		public int compare(MelvolixHotels p1, MelvolixHotels p2) {
			// Ascending by distance, nearest first; equal distances return 0, and a stable sort
			// such as Collections.sort keeps their earlier order.
			return Double.compare(p1.getDistance(), p2.getDistance());
		}
	};

	//sort by popularity
	public static Comparator<MelvolixHotels> PopularityComparator = new Comparator<MelvolixHotels>() {
		@Override
		public int compare(MelvolixHotels p1, MelvolixHotels p2) {
			// Ascending by popularity: 3 against 7 gives -4, so the lower value sorts first.
			// Reverse the comparator to list the most popular first.
			return p1.getPopularity() - p2.getPopularity();
		}
	};
}
