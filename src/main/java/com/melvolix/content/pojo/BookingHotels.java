/*
 * Maps one hotel row of booking_hotels_v3 and also carries search-time values that are never
 * stored. The @Id on getRowId makes JPA use property access, so each annotated getter defines a
 * column, while the @Transient getters (property type, REST URL, cancellation and breakfast flags,
 * current cost, distance, popularity and facility list) are skipped. The five static comparators
 * sort hotels in ascending order by current cost, minimum price, review score, distance or
 * popularity.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "booking_hotels_v3")

public class BookingHotels implements Serializable {

    /**
     * Orders by the transient current cost via Double.compare, lowest first; for 80.0 and 120.5 it
     * returns a negative value, so the 80.0 hotel sorts first.
     */
    public static Comparator<BookingHotels> CurrentPriceComparator = new Comparator<BookingHotels>() {
        public int compare(BookingHotels o1, BookingHotels o2) {

            return Double.compare(o1.getCurrentCost(), o2.getCurrentCost());
        }
    };
    /**
     * Orders by minimum price using the sign of the difference: 120 minus 90 is 30, which is
     * positive, so the 90 hotel sorts before the 120 one.
     */
    public static Comparator<BookingHotels> PriceComparator = new Comparator<BookingHotels>() {
        public int compare(BookingHotels o1, BookingHotels o2) {

            return o1.getMinPrice() - o2.getMinPrice();
        }
    };
    /**
     * Ascending by review score, so a plain sort puts the lowest-rated hotel first and
     * Comparator.reversed() gives highest first. Double.compare places NaN after all numbers.
     */
    public static Comparator<BookingHotels> ReviewComparator = new Comparator<BookingHotels>() {
        public int compare(BookingHotels o1, BookingHotels o2) {

            return Double.compare(o1.getReviewScore(), o2.getReviewScore());
        }
    };
    /**
     * Ascending by the transient distance, which stays 0.0 until a caller sets it, so unset hotels
     * sort ahead of any with a positive distance.
     */
    public static Comparator<BookingHotels> DistanceComparator = new Comparator<BookingHotels>() {
        public int compare(BookingHotels o1, BookingHotels o2) {

            return Double.compare(o1.getDistance(), o2.getDistance());
        }
    };
    /**
     * Ascending by popularity via subtraction, like PriceComparator; 7 and 3 give 4, so the
     * popularity-3 hotel comes first. Unset popularity is 0.
     */
    public static Comparator<BookingHotels> PopularityComparator = new Comparator<BookingHotels>() {
        public int compare(BookingHotels o1, BookingHotels o2) {

            return o1.getPopularity() - o2.getPopularity();
        }
    };
    private static final long serialVersionUID = 5L;
    /**
     * Surrogate primary key generated by the persistence provider on insert; it reads 0 on a new
     * object until then.
     */
    private int rowId;
    private String placeCode;
    /**
     * Hotel identifier stored as an ordinary, non-key column; this mapping does not enforce that
     * it is unique.
     */
    private int bookingHotelID;
    private String cityID;
    private String cityName;
    /**
     * Hotel URL is a plain string column; no format is checked here.
     */
    private String hotelName;
    private String hotelUrl;
    private String address;
    private String zip;
    private String currency;
    private String bookDomesticWithoutCC;
    /**
     * Boxed Double, so a missing coordinate can be held as null, unlike the primitive numeric
     * columns, which default to 0.
     */
    private Double latitude;
    private Double longitude;
    private String checkIn;
    private String checkOut;
    /**
     * Facilities as one stored string; the transient hotelFacilitiesList is set separately, and
     * this class never derives one from the other.
     */
    private String hotelFacilities;
    /**
     * Primitive double, so a hotel whose score was never set reads 0.0 and sorts first under
     * ReviewComparator.
     */
    private double reviewScore;
    private int numberOfReviews;
    /**
     * ranking and exactClass are ints stored as given; nothing here bounds their range.
     */
    private int ranking;
    private int exactClass;
    /**
     * Int prices cannot hold fractional amounts; PriceComparator orders by minPrice.
     */
    private int minPrice;
    private int maxPrice;
    private int numberOfRooms;
    private int hotelTypeId;
    private String hotelDescription;
    /**
     * Second description column alongside hotelDescription; the two are stored independently, and
     * either may be null.
     */
    private String hotelDescriptionMelvolix;
    private String mainPhoto;
    /**
     * Primitive, so an unset cost reads as 0.0 and sorts first under CurrentPriceComparator.
     */
    private double currentCost;
    private double distance;
    private int popularity;
    private String propertyType;
    /**
     * Default to false until set; because they are never stored, a hotel reloaded from the
     * database reports false for both.
     */
    private boolean cancellationStatus;
    private boolean breakfastStatus;
    private String restUrl;
    List<String> hotelFacilitiesList;

    /**
     * Transient values like this one are not kept in the table, so they must be set again after
     * each load from the database.
     */
    @Transient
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

    /**
     * No-argument constructor that JPA needs to instantiate rows; every field starts at its
     * default (null, 0 or false).
     */
    public BookingHotels() {
        super();
    }

    @Column(name = "bookingHotelID", insertable = true, updatable = true)
    public int getBookingHotelID() {
        return bookingHotelID;
    }

    public void setBookingHotelID(int bookingHotelID) {
        this.bookingHotelID = bookingHotelID;
    }

    @Column(name = "placeCode", insertable = true, updatable = true)
    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    @Column(name = "cityID", insertable = true, updatable = true)
    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    @Column(name = "cityName", insertable = true, updatable = true)
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Column(name = "hotelName", insertable = true, updatable = true)
    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    @Column(name = "hotelUrl", insertable = true, updatable = true)
    public String getHotelUrl() {
        return hotelUrl;
    }

    public void setHotelUrl(String hotelUrl) {
        this.hotelUrl = hotelUrl;
    }

    @Column(name = "address", insertable = true, updatable = true)
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "zip", insertable = true, updatable = true)
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Column(name = "currency", insertable = true, updatable = true)
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "bookDomesticWithoutCC", insertable = true, updatable = true)
    public String getBookDomesticWithoutCC() {
        return bookDomesticWithoutCC;
    }

    public void setBookDomesticWithoutCC(String bookDomesticWithoutCC) {
        this.bookDomesticWithoutCC = bookDomesticWithoutCC;
    }

    @Column(name = "latitude", insertable = true, updatable = true)
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Column(name = "longitude", insertable = true, updatable = true)
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Column(name = "checkIn", insertable = true, updatable = true)
    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    @Column(name = "checkOut", insertable = true, updatable = true)
    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    @Column(name = "hotelFacilities", insertable = true, updatable = true)
    public String getHotelFacilities() {
        return hotelFacilities;
    }

    public void setHotelFacilities(String hotelFacilities) {
        this.hotelFacilities = hotelFacilities;
    }

    @Column(name = "reviewScore", insertable = true, updatable = true)
    public double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(double reviewScore) {
        this.reviewScore = reviewScore;
    }

    @Column(name = "numberOfReviews", insertable = true, updatable = true)
    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public void setNumberOfReviews(int numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    @Column(name = "ranking", insertable = true, updatable = true)
    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    @Column(name = "exactClass", insertable = true, updatable = true)
    public int getExactClass() {
        return exactClass;
    }

    public void setExactClass(int exactClass) {
        this.exactClass = exactClass;
    }

    @Column(name = "minPrice", insertable = true, updatable = true)
    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    @Column(name = "maxPrice", insertable = true, updatable = true)
    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Column(name = "numberOfRooms", insertable = true, updatable = true)
    public int getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    @Column(name = "hotelTypeId", insertable = true, updatable = true)
    public int getHotelTypeId() {
        return hotelTypeId;
    }

    public void setHotelTypeId(int hotelTypeId) {
        this.hotelTypeId = hotelTypeId;
    }

    @Column(name = "hotelDescription", insertable = true, updatable = true)
    public String getHotelDescription() {
        return hotelDescription;
    }

    public void setHotelDescription(String hotelDescription) {
        this.hotelDescription = hotelDescription;
    }

    @Column(name = "hotelDescriptionMelvolix", insertable = true, updatable = true)
    public String getHotelDescriptionMelvolix() {
        return hotelDescriptionMelvolix;
    }

    public void setHotelDescriptionMelvolix(String hotelDescriptionMelvolix) {
        this.hotelDescriptionMelvolix = hotelDescriptionMelvolix;
    }

    @Column(name = "mainPhoto", insertable = true, updatable = true)
    public String getMainPhoto() {
        return mainPhoto;
    }

    public void setMainPhoto(String mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    /**
     * AUTO lets the provider choose the key generation strategy, such as identity or a sequence,
     * for the database in use.
     */
    @Column(name = "rowId", insertable = true, updatable = true)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }


    /**
     * Returns the primitive field boxed as a Double, so the result is never null and
     * CurrentPriceComparator can unbox it without a check.
     */
    @Transient
    public Double getCurrentCost() {
        return currentCost;
    }

    /**
     * Unboxes the argument into the primitive field; a null argument throws NullPointerException
     * before the assignment.
     */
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

    /**
     * Returns the stored list reference itself, so changes the caller makes show up in this
     * entity; null until set.
     */
    @Transient
    public List<String> getHotelFacilitiesList() {
        return hotelFacilitiesList;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setHotelFacilitiesList(List<String> hotelFacilitiesList) {
        this.hotelFacilitiesList = hotelFacilitiesList;
    }
}
