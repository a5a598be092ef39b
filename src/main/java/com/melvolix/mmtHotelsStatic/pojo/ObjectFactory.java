package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _MMTHotelSearchResponse_QNAME = new QName("",
			"MMTHotelSearchResponse");

	private final static QName _MMTHotelSearchRequest_QNAME = new QName("",
			"MMTHotelSearchRequest");

	/**
	 * This tag differs from "MMTHotelSearchResponse" above only by the "s" after "Hotel", yet the
	 * two are separate elements with different classes. This one carries StaticHotelSearchResponse
	 * and the singular one carries SearchResponse. A one-letter change in either string changes
	 * which class a response is read into.
	 */
	private final static QName _MMTHotelsSearchResponse_QNAME = new QName("",
			"MMTHotelsSearchResponse");

	/**
	 * This request tag and "MMTHotelsDetailInfoResponse" below are declared side by side but have
	 * different stems. Their classes are StaticDataSearchRequest and StaticDataSearchResponse,
	 * names that share nothing with either tag.
	 */
	private final static QName _MMTHotelsDescriptiveInfoRequest_QNAME = new QName(
			"", "MMTHotelsDescriptiveInfoRequest");

	private final static QName _MMTHotelsDetailInfoResponse_QNAME = new QName(
			"", "MMTHotelsDetailInfoResponse");

	/**
	 * Tags for city, country and area lookups keep "Static" in their names ("MMTStatic..."), while
	 * the hotel info tags below drop it even though their classes carry the prefix.
	 */
	private final static QName _MMTStaticCitySearchRequest_QNAME = new QName(
			"", "MMTStaticCitySearchRequest");

	private final static QName _MMTStaticCitySearchResponse_QNAME = new QName(
			"", "MMTStaticCitySearchResponse");

	/**
	 * From here the hotel info tags omit "Static", while every class they carry starts with it.
	 */
	private final static QName _MMTHotelInfoSearchRequest_QNAME = new QName("",
			"MMTHotelInfoSearchRequest");

	private final static QName _MMTHotelInfoSearchResponse_QNAME = new QName(
			"", "MMTHotelInfoSearchResponse");

	private final static QName _MMTHotelAreaInfoSearchRequest_QNAME = new QName(
			"", "MMTHotelAreaInfoSearchRequest");

	private final static QName _MMTHotelAreaInfoSearchResponse_QNAME = new QName(
			"", "MMTHotelAreaInfoSearchResponse");

	private final static QName _MMTHotelMediaInfoSearchRequest_QNAME = new QName(
			"", "MMTHotelMediaInfoSearchRequest");

	private final static QName _MMTHotelMediaInfoSearchResponse_QNAME = new QName(
			"", "MMTHotelMediaInfoSearchResponse");

	private final static QName _MMTHotelRoomInfoSearchRequest_QNAME = new QName(
			"", "MMTHotelRoomInfoSearchRequest");

	private final static QName _MMTHotelRoomInfoSearchResponse_QNAME = new QName(
			"", "MMTHotelRoomInfoSearchResponse");

	private final static QName _MMTHotelContactInfoSearchRequest_QNAME = new QName(
			"", "MMTHotelContactInfoSearchRequest");

	private final static QName _MMTHotelContactInfoSearchResponse_QNAME = new QName(
			"", "MMTHotelContactInfoSearchResponse");

	private final static QName _MMTHotelFacilitiesSearchRequest_QNAME = new QName(
			"", "MMTHotelFacilitiesSearchRequest");

	private final static QName _MMTHotelFacilitiesSearchResponse_QNAME = new QName(
			"", "MMTHotelFacilitiesSearchResponse");

	private final static QName _MMTHotelAvailRequest_QNAME = new QName("",
			"MMTHotelAvailRequest");

	private final static QName _MMTHotelAvailResponse_QNAME = new QName("",
			"MMTHotelAvailResponse");

	/**
	 * Only this pair ends in RQ and RS instead of Request and Response. Their classes are
	 * BookingModificationRequest and BookingModificationResponse, so neither the class names nor
	 * the usual suffix lead to these tags.
	 */
	private final static QName _MMTHotelResModifyRQ_QNAME = new QName("",
			"MMTHotelResModifyRQ");

	private final static QName _MMTHotelResModifyRS_QNAME = new QName("",
			"MMTHotelResModifyRS");

	private final static QName _MMTHotelReservationRequest_QNAME = new QName(
			"", "MMTHotelReservationRequest");

	private final static QName _MMTHotelReservationResponse_QNAME = new QName(
			"", "MMTHotelReservationResponse");

	private final static QName _MMTHotelVoucherInfoRequest_QNAME = new QName(
			"", "MMTHotelVoucherInfoRequest");

	private final static QName _MMTHotelVoucherInfoResponse_QNAME = new QName(
			"", "MMTHotelVoucherInfoResponse");

	private final static QName _MMTHotelCancelRequest_QNAME = new QName("",
			"MMTHotelCancelRequest");

	private final static QName _MMTHotelCancelResponse_QNAME = new QName("",
			"MMTHotelCancelResponse");

	private final static QName _MMTAffiliateBalanceRequest_QNAME = new QName(
			"", "MMTAffiliateBalanceRequest");

	private final static QName _MMTRetrieveBookingRequest_QNAME = new QName("",
			"MMTRetrieveBookingRequest");

	private final static QName _MMTAffiliateBalanceResponse_QNAME = new QName(
			"", "MMTAffiliateBalanceResponse");

	private final static QName _MMTRetrieveBookingResponse_QNAME = new QName(
			"", "MMTRetrieveBookingResponse");

	private final static QName _MMTBookingIdRequest_QNAME = new QName("",
			"MMTBookingIdRequest");

	private final static QName _MMTBookingIdResponse_QNAME = new QName("",
			"MMTBookingIdResponse");

	private final static QName _MMTHotelReviewRequest_QNAME = new QName("",
			"MMTHotelReviewRequest");

	private final static QName _MMTHotelReviewResponse_QNAME = new QName("",
			"MMTHotelReviewResponse");

	private final static QName _MMTHotelDataRequest_QNAME = new QName("",
			"MMTHotelDataRequest");

	private final static QName _MMTHotelDataResponse_QNAME = new QName("",
			"MMTHotelDataResponse");

	private final static QName _MMTHotelFeedbackRequest_QNAME = new QName("",
			"MMTHotelFeedbackRequest");

	private final static QName _MMTHotelFeedbackResponse_QNAME = new QName("",
			"MMTHotelFeedbackResponse");

	private final static QName _MMTHotelSoaPingRequest_QNAME = new QName("",
			"MMTHotelSoaPingRequest");

	private final static QName _MMTHotelSoaPingResponse_QNAME = new QName("",
			"MMTHotelSoaPingResponse");

	private final static QName _MMTBookingPushRequest_QNAME = new QName("",
			"MMTBookingPushRequest");

	private final static QName _MMTBookingPushResponse_QNAME = new QName("",
			"MMTBookingPushResponse");

	private final static QName _MMTIcsuUserStatusRequest_QNAME = new QName("",
			"MMTIcsuUserStatusRequest");

	private final static QName _MMTIcsuUserStatusResponse_QNAME = new QName("",
			"MMTIcsuUserStatusResponse");

	/**
	 * The "MMTUpdated..." tags omit "Static", while their classes all begin with StaticUpdated.
	 */
	private final static QName _MMTUpdatedCitiesSearchRequest_QNAME = new QName(
			"", "MMTUpdatedCitiesSearchRequest");

	private final static QName _MMTUpdatedCitiesSearchResponse_QNAME = new QName(
			"", "MMTUpdatedCitiesSearchResponse");

	/**
	 * The tag is plural ("Areas"), while the type it carries, StaticUpdatedAreaSearchRequest, is
	 * singular.
	 */
	private final static QName _MMTUpdatedAreasSearchRequest_QNAME = new QName(
			"", "MMTUpdatedAreasSearchRequest");

	private final static QName _MMTUpdatedAreasSearchResponse_QNAME = new QName(
			"", "MMTUpdatedAreasSearchResponse");

	private final static QName _MMTUpdatedHotelsSearchRequest_QNAME = new QName(
			"", "MMTUpdatedHotelsSearchRequest");

	private final static QName _MMTUpdatedHotelsSearchResponse_QNAME = new QName(
			"", "MMTUpdatedHotelsSearchResponse");

	private final static QName _MMTUpdatedCountriesSearchRequest_QNAME = new QName(
			"", "MMTUpdatedCountriesSearchRequest");

	private final static QName _MMTUpdatedCountriesSearchResponse_QNAME = new QName(
			"", "MMTUpdatedCountriesSearchResponse");

	private final static QName _MMTStaticCountrySearchRequest_QNAME = new QName(
			"", "MMTStaticCountrySearchRequest");

	private final static QName _MMTStaticCountrySearchResponse_QNAME = new QName(
			"", "MMTStaticCountrySearchResponse");

	private final static QName _MMTStaticAreaSearchRequest_QNAME = new QName(
			"", "MMTStaticAreaSearchRequest");

	private final static QName _MMTStaticAreaSearchResponse_QNAME = new QName(
			"", "MMTStaticAreaSearchResponse");

	/**
	 * The two LMD tags are the only ones without the "MMT" prefix, and anything keyed on that
	 * prefix misses them. They are upper case, while their classes are spelled LmdDetailsRequest
	 * and LmdDetailsResponse.
	 */
	private final static QName _LMDDetailsRequest_QNAME = new QName("",
			"LMDDetailsRequest");

	private final static QName _LMDDetailsResponse_QNAME = new QName("",
			"LMDDetailsResponse");

	/**
	 * Related tags differ in case: "MMTHoldEcouponRequest" writes "Ecoupon", while
	 * "MMTValidateECouponRequest" writes "ECoupon". XML names are case-sensitive, so each spelling
	 * must stay exactly as it is. The Java classes follow the same split.
	 */
	private final static QName _MMTHoldEcouponRequest_QNAME = new QName("",
			"MMTHoldEcouponRequest");

	private final static QName _MMTHoldEcouponResponse_QNAME = new QName("",
			"MMTHoldEcouponResponse");

	private final static QName _MMTValidateECouponRequest_QNAME = new QName("",
			"MMTValidateECouponRequest");

	private final static QName _MMTValidateECouponResponse_QNAME = new QName(
			"", "MMTValidateECouponResponse");

	/**
	 * "MMTErrorResponse" is the only tag here with no request counterpart and the only error
	 * element declared.
	 */
	private final static QName _MMTErrorResponse_QNAME = new QName("",
			"MMTErrorResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.melvolix.mmtHotelsStatic.pojo
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link HotelResponse }
	 * 
	 */
	public HotelResponse createHotelResponse() {
		// Every create method below returns a new object on each call, with nothing pooled or
		// cached, so callers own what they get and may fill it in freely. The order of the methods
		// carries no meaning for JAXB.
		return new HotelResponse();
	}

	/**
	 * Create an instance of {@link Hotel }
	 * 
	 */
	public Hotel createHotel() {
		return new Hotel();
	}

	/**
	 * Create an instance of {@link Address }
	 * 
	 */
	public Address createAddress() {
		return new Address();
	}

	/**
	 * Create an instance of {@link GuestCount }
	 * 
	 */
	public GuestCount createGuestCount() {
		return new GuestCount();
	}

	/**
	 * Create an instance of {@link HotelReservationRS }
	 * 
	 */
	public HotelReservationRS createHotelReservationRS() {
		return new HotelReservationRS();
	}

	/**
	 * Create an instance of {@link Rate }
	 * 
	 */
	public Rate createRate() {
		return new Rate();
	}

	/**
	 * Create an instance of {@link RoomStayCandidate }
	 * 
	 */
	public RoomStayCandidate createRoomStayCandidate() {
		return new RoomStayCandidate();
	}

	/**
	 * Create an instance of {@link ResultPreference }
	 * 
	 */
	public ResultPreference createResultPreference() {
		return new ResultPreference();
	}

	/**
	 * Create an instance of {@link CancelReqDetail }
	 * 
	 */
	public CancelReqDetail createCancelReqDetail() {
		return new CancelReqDetail();
	}

	/**
	 * Create an instance of {@link ReservationGlobalInfo }
	 * 
	 */
	public ReservationGlobalInfo createReservationGlobalInfo() {
		return new ReservationGlobalInfo();
	}

	/**
	 * Create an instance of {@link HotelRoomInfoResponse }
	 * 
	 */
	public HotelRoomInfoResponse createHotelRoomInfoResponse() {
		// HotelRoomInfoResponse is not the type bound to "MMTHotelRoomInfoSearchResponse"; that
		// tag carries StaticHotelRoomInfoSearchResponse. No tag in this registry carries this
		// class.
		return new HotelRoomInfoResponse();
	}

	/**
	 * Create an instance of {@link Amenity }
	 * 
	 */
	public Amenity createAmenity() {
		return new Amenity();
	}

	/**
	 * Create an instance of {@link SearchRequest }
	 * 
	 */
	public SearchRequest createSearchRequest() {
		// SearchRequest has a factory here, but it is not the declared type of the
		// "MMTHotelSearchRequest" tag, which is declared as Object.
		return new SearchRequest();
	}

	/**
	 * Create an instance of {@link PolicyGroup }
	 * 
	 */
	public PolicyGroup createPolicyGroup() {
		return new PolicyGroup();
	}

	/**
	 * Create an instance of {@link ContactInfo }
	 * 
	 */
	public ContactInfo createContactInfo() {
		return new ContactInfo();
	}

	/**
	 * Create an instance of {@link Contact }
	 * 
	 */
	public Contact createContact() {
		return new Contact();
	}

	/**
	 * Create an instance of {@link RatePlan }
	 * 
	 */
	public RatePlan createRatePlan() {
		return new RatePlan();
	}

	/**
	 * Create an instance of {@link RoomInfo }
	 * 
	 */
	public RoomInfo createRoomInfo() {
		return new RoomInfo();
	}

	/**
	 * Create an instance of {@link ResultFacet }
	 * 
	 */
	public ResultFacet createResultFacet() {
		return new ResultFacet();
	}

	/**
	 * Create an instance of {@link PropertyInfo }
	 * 
	 */
	public PropertyInfo createPropertyInfo() {
		return new PropertyInfo();
	}

	/**
	 * Create an instance of {@link Criterion }
	 * 
	 */
	public Criterion createCriterion() {
		return new Criterion();
	}

	/**
	 * Create an instance of {@link RoomTariff }
	 * 
	 */
	public RoomTariff createRoomTariff() {
		return new RoomTariff();
	}

	/**
	 * Create an instance of {@link ResponseCode }
	 * 
	 */
	public ResponseCode createResponseCode() {
		return new ResponseCode();
	}

	/**
	 * Create an instance of {@link ReservationCriteria }
	 * 
	 */
	public ReservationCriteria createReservationCriteria() {
		return new ReservationCriteria();
	}

	/**
	 * Create an instance of {@link Mail }
	 * 
	 */
	public Mail createMail() {
		return new Mail();
	}

	/**
	 * Create an instance of {@link HotelFacilitiesResponse }
	 * 
	 */
	public HotelFacilitiesResponse createHotelFacilitiesResponse() {
		// HotelFacilitiesResponse is not the type bound to "MMTHotelFacilitiesSearchResponse";
		// that tag carries StaticHotelFacilitiesSearchResponse.
		return new HotelFacilitiesResponse();
	}

	/**
	 * Create an instance of {@link FacilityInfo }
	 * 
	 */
	public FacilityInfo createFacilityInfo() {
		return new FacilityInfo();
	}

	/**
	 * Create an instance of {@link Room }
	 * 
	 */
	public Room createRoom() {
		return new Room();
	}

	/**
	 * Create an instance of {@link RoomStay }
	 * 
	 */
	public RoomStay createRoomStay() {
		return new RoomStay();
	}

	/**
	 * Create an instance of {@link HotelMediaInfoResponse }
	 * 
	 */
	public HotelMediaInfoResponse createHotelMediaInfoResponse() {
		// HotelMediaInfoResponse is not the type bound to "MMTHotelMediaInfoSearchResponse"; that
		// tag carries StaticHotelMediaInfoSearchResponse.
		return new HotelMediaInfoResponse();
	}

	/**
	 * Create an instance of {@link Facet }
	 * 
	 */
	public Facet createFacet() {
		return new Facet();
	}

	/**
	 * Create an instance of {@link AreaInfo }
	 * 
	 */
	public AreaInfo createAreaInfo() {
		return new AreaInfo();
	}

	/**
	 * Create an instance of {@link CancellationCharges }
	 * 
	 */
	public CancellationCharges createCancellationCharges() {
		// This top-level CancellationCharges is not CancellationResponse.CancellationCharges. Its
		// nested CancelPenalties is also separate from Rate.CancelPenalties.
		return new CancellationCharges();
	}

	/**
	 * Create an instance of {@link HotelDetailInfo }
	 * 
	 */
	public HotelDetailInfo createHotelDetailInfo() {
		return new HotelDetailInfo();
	}

	/**
	 * Create an instance of {@link RoomType }
	 * 
	 */
	public RoomType createRoomType() {
		return new RoomType();
	}

	/**
	 * Create an instance of {@link GuestRecommendations }
	 * 
	 */
	public GuestRecommendations createGuestRecommendations() {
		return new GuestRecommendations();
	}

	/**
	 * Create an instance of {@link MultimediaInfo }
	 * 
	 */
	public MultimediaInfo createMultimediaInfo() {
		return new MultimediaInfo();
	}

	/**
	 * Create an instance of {@link AvailabilityCriteria }
	 * 
	 */
	public AvailabilityCriteria createAvailabilityCriteria() {
		return new AvailabilityCriteria();
	}

	/**
	 * Create an instance of {@link HotelReservation }
	 * 
	 */
	public HotelReservation createHotelReservation() {
		return new HotelReservation();
	}

	/**
	 * Create an instance of {@link SearchResult }
	 * 
	 */
	public SearchResult createSearchResult() {
		return new SearchResult();
	}

	/**
	 * Create an instance of {@link CancelPenalty }
	 * 
	 */
	public CancelPenalty createCancelPenalty() {
		return new CancelPenalty();
	}

	/**
	 * Create an instance of {@link DataResponse }
	 * 
	 */
	public DataResponse createDataResponse() {
		return new DataResponse();
	}

	/**
	 * Create an instance of {@link BookingModificationRequest }
	 * 
	 */
	public BookingModificationRequest createBookingModificationRequest() {
		return new BookingModificationRequest();
	}

	/**
	 * Create an instance of {@link BookingModificationResponse }
	 * 
	 */
	public BookingModificationResponse createBookingModificationResponse() {
		return new BookingModificationResponse();
	}

	/**
	 * Create an instance of {@link AvailabilityResponse }
	 * 
	 */
	public AvailabilityResponse createAvailabilityResponse() {
		return new AvailabilityResponse();
	}

	/**
	 * Create an instance of {@link AvailabilityResponse.Notes }
	 * 
	 */
	public AvailabilityResponse.Notes createAvailabilityResponseNotes() {
		// Notes is nested in AvailabilityResponse and has its own nested Entry. Both get factories
		// here, named by joining the enclosing class names.
		return new AvailabilityResponse.Notes();
	}

	/**
	 * Create an instance of {@link RetrieveBookingResponse }
	 * 
	 */
	public RetrieveBookingResponse createRetrieveBookingResponse() {
		return new RetrieveBookingResponse();
	}

	/**
	 * Create an instance of {@link RetrieveBookingRequest }
	 * 
	 */
	public RetrieveBookingRequest createRetrieveBookingRequest() {
		return new RetrieveBookingRequest();
	}

	/**
	 * Create an instance of {@link ReviewResponse }
	 * 
	 */
	public ReviewResponse createReviewResponse() {
		return new ReviewResponse();
	}

	/**
	 * Create an instance of {@link DataRequest }
	 * 
	 */
	public DataRequest createDataRequest() {
		return new DataRequest();
	}

	/**
	 * Create an instance of {@link ReviewRequest }
	 * 
	 */
	public ReviewRequest createReviewRequest() {
		return new ReviewRequest();
	}

	/**
	 * Create an instance of {@link AvailabilityRequest }
	 * 
	 */
	public AvailabilityRequest createAvailabilityRequest() {
		return new AvailabilityRequest();
	}

	/**
	 * Create an instance of {@link CancellationResponse }
	 * 
	 */
	public CancellationResponse createCancellationResponse() {
		return new CancellationResponse();
	}

	/**
	 * Create an instance of {@link BookingIdRequest }
	 * 
	 */
	public BookingIdRequest createBookingIdRequest() {
		return new BookingIdRequest();
	}

	/**
	 * Create an instance of {@link StaticDataSearchRequest }
	 * 
	 */
	public StaticDataSearchRequest createStaticDataSearchRequest() {
		return new StaticDataSearchRequest();
	}

	/**
	 * Create an instance of {@link StaticHotelContactInfoSearchResponse }
	 * 
	 */
	public StaticHotelContactInfoSearchResponse createStaticHotelContactInfoSearchResponse() {
		return new StaticHotelContactInfoSearchResponse();
	}

	/**
	 * Create an instance of {@link LmdDetailsResponse }
	 * 
	 */
	public LmdDetailsResponse createLmdDetailsResponse() {
		return new LmdDetailsResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelMediaInfoSearchResponse }
	 * 
	 */
	public StaticHotelMediaInfoSearchResponse createStaticHotelMediaInfoSearchResponse() {
		return new StaticHotelMediaInfoSearchResponse();
	}

	/**
	 * Create an instance of {@link CancellationRequest }
	 * 
	 */
	public CancellationRequest createCancellationRequest() {
		return new CancellationRequest();
	}

	/**
	 * Create an instance of {@link HoldEcouponRequest }
	 * 
	 */
	public HoldEcouponRequest createHoldEcouponRequest() {
		return new HoldEcouponRequest();
	}

	/**
	 * Create an instance of {@link ValidateECouponRequest }
	 * 
	 */
	public ValidateECouponRequest createValidateECouponRequest() {
		return new ValidateECouponRequest();
	}

	/**
	 * Create an instance of {@link StaticCitySearchResponse }
	 * 
	 */
	public StaticCitySearchResponse createStaticCitySearchResponse() {
		return new StaticCitySearchResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelFacilitiesSearchRequest }
	 * 
	 */
	public StaticHotelFacilitiesSearchRequest createStaticHotelFacilitiesSearchRequest() {
		return new StaticHotelFacilitiesSearchRequest();
	}

	/**
	 * Create an instance of {@link HotelVoucherInfoResponse }
	 * 
	 */
	public HotelVoucherInfoResponse createHotelVoucherInfoResponse() {
		return new HotelVoucherInfoResponse();
	}

	/**
	 * Create an instance of {@link StaticAreaSearchRequest }
	 * 
	 */
	public StaticAreaSearchRequest createStaticAreaSearchRequest() {
		return new StaticAreaSearchRequest();
	}

	/**
	 * Create an instance of {@link StaticCountrySearchRequest }
	 * 
	 */
	public StaticCountrySearchRequest createStaticCountrySearchRequest() {
		return new StaticCountrySearchRequest();
	}

	/**
	 * Create an instance of {@link IcsuUserStatusRequest }
	 * 
	 */
	public IcsuUserStatusRequest createIcsuUserStatusRequest() {
		return new IcsuUserStatusRequest();
	}

	/**
	 * Create an instance of {@link HotelVoucherInfoRequest }
	 * 
	 */
	public HotelVoucherInfoRequest createHotelVoucherInfoRequest() {
		return new HotelVoucherInfoRequest();
	}

	/**
	 * Create an instance of {@link StaticHotelInfoSearchRequest }
	 * 
	 */
	public StaticHotelInfoSearchRequest createStaticHotelInfoSearchRequest() {
		return new StaticHotelInfoSearchRequest();
	}

	/**
	 * Create an instance of {@link SearchResponse }
	 * 
	 */
	public SearchResponse createSearchResponse() {
		// SearchResponse is the type bound to the singular tag "MMTHotelSearchResponse".
		return new SearchResponse();
	}

	/**
	 * Create an instance of {@link StaticDataSearchResponse }
	 * 
	 */
	public StaticDataSearchResponse createStaticDataSearchResponse() {
		return new StaticDataSearchResponse();
	}

	/**
	 * Create an instance of {@link StaticUpdatedCitiesSearchRequest }
	 * 
	 */
	public StaticUpdatedCitiesSearchRequest createStaticUpdatedCitiesSearchRequest() {
		return new StaticUpdatedCitiesSearchRequest();
	}

	/**
	 * Create an instance of {@link StaticCountrySearchResponse }
	 * 
	 */
	public StaticCountrySearchResponse createStaticCountrySearchResponse() {
		return new StaticCountrySearchResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelFacilitiesSearchResponse }
	 * 
	 */
	public StaticHotelFacilitiesSearchResponse createStaticHotelFacilitiesSearchResponse() {
		return new StaticHotelFacilitiesSearchResponse();
	}

	/**
	 * Create an instance of {@link AffiliateBalanceResponse }
	 * 
	 */
	public AffiliateBalanceResponse createAffiliateBalanceResponse() {
		return new AffiliateBalanceResponse();
	}

	/**
	 * Create an instance of {@link BookingPushRequest }
	 * 
	 */
	public BookingPushRequest createBookingPushRequest() {
		return new BookingPushRequest();
	}

	/**
	 * Create an instance of {@link ErrorResponse }
	 * 
	 */
	public ErrorResponse createErrorResponse() {
		return new ErrorResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelRoomInfoSearchResponse }
	 * 
	 */
	public StaticHotelRoomInfoSearchResponse createStaticHotelRoomInfoSearchResponse() {
		return new StaticHotelRoomInfoSearchResponse();
	}

	/**
	 * Create an instance of {@link HotelFeedbackRequest }
	 * 
	 */
	public HotelFeedbackRequest createHotelFeedbackRequest() {
		return new HotelFeedbackRequest();
	}

	/**
	 * Create an instance of {@link HotelSoaPingRequest }
	 * 
	 */
	public HotelSoaPingRequest createHotelSoaPingRequest() {
		return new HotelSoaPingRequest();
	}

	/**
	 * Create an instance of {@link StaticUpdatedAreaSearchRequest }
	 * 
	 */
	public StaticUpdatedAreaSearchRequest createStaticUpdatedAreaSearchRequest() {
		return new StaticUpdatedAreaSearchRequest();
	}

	/**
	 * Create an instance of {@link StaticHotelAreaInfoSearchResponse }
	 * 
	 */
	public StaticHotelAreaInfoSearchResponse createStaticHotelAreaInfoSearchResponse() {
		return new StaticHotelAreaInfoSearchResponse();
	}

	/**
	 * Create an instance of {@link HoldEcouponResponse }
	 * 
	 */
	public HoldEcouponResponse createHoldEcouponResponse() {
		return new HoldEcouponResponse();
	}

	/**
	 * Create an instance of {@link HotelFeedbackResponse }
	 * 
	 */
	public HotelFeedbackResponse createHotelFeedbackResponse() {
		return new HotelFeedbackResponse();
	}

	/**
	 * Create an instance of {@link StaticUpdatedAreasSearchResponse }
	 * 
	 */
	public StaticUpdatedAreasSearchResponse createStaticUpdatedAreasSearchResponse() {
		return new StaticUpdatedAreasSearchResponse();
	}

	/**
	 * Create an instance of {@link ReservationRequest }
	 * 
	 */
	public ReservationRequest createReservationRequest() {
		return new ReservationRequest();
	}

	/**
	 * Create an instance of {@link StaticUpdatedCountriesSearchRequest }
	 * 
	 */
	public StaticUpdatedCountriesSearchRequest createStaticUpdatedCountriesSearchRequest() {
		return new StaticUpdatedCountriesSearchRequest();
	}

	/**
	 * Create an instance of {@link LmdDetailsRequest }
	 * 
	 */
	public LmdDetailsRequest createLmdDetailsRequest() {
		return new LmdDetailsRequest();
	}

	/**
	 * Create an instance of {@link StaticUpdatedHotelsSearchResponse }
	 * 
	 */
	public StaticUpdatedHotelsSearchResponse createStaticUpdatedHotelsSearchResponse() {
		return new StaticUpdatedHotelsSearchResponse();
	}

	/**
	 * Create an instance of {@link ValidateECouponResponse }
	 * 
	 */
	public ValidateECouponResponse createValidateECouponResponse() {
		return new ValidateECouponResponse();
	}

	/**
	 * Create an instance of {@link ReservationResponse }
	 * 
	 */
	public ReservationResponse createReservationResponse() {
		return new ReservationResponse();
	}

	/**
	 * Create an instance of {@link StaticCitySearchRequest }
	 * 
	 */
	public StaticCitySearchRequest createStaticCitySearchRequest() {
		return new StaticCitySearchRequest();
	}

	/**
	 * Create an instance of {@link BookingIdResponse }
	 * 
	 */
	public BookingIdResponse createBookingIdResponse() {
		return new BookingIdResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelMediaInfoSearchRequest }
	 * 
	 */
	public StaticHotelMediaInfoSearchRequest createStaticHotelMediaInfoSearchRequest() {
		return new StaticHotelMediaInfoSearchRequest();
	}

	/**
	 * Create an instance of {@link IcsuUserStatusResponse }
	 * 
	 */
	public IcsuUserStatusResponse createIcsuUserStatusResponse() {
		return new IcsuUserStatusResponse();
	}

	/**
	 * Create an instance of {@link StaticAreaSearchResponse }
	 * 
	 */
	public StaticAreaSearchResponse createStaticAreaSearchResponse() {
		return new StaticAreaSearchResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelContactInfoSearchRequest }
	 * 
	 */
	public StaticHotelContactInfoSearchRequest createStaticHotelContactInfoSearchRequest() {
		return new StaticHotelContactInfoSearchRequest();
	}

	/**
	 * Create an instance of {@link BookingPushResponse }
	 * 
	 */
	public BookingPushResponse createBookingPushResponse() {
		return new BookingPushResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelRoomInfoSearchRequest }
	 * 
	 */
	public StaticHotelRoomInfoSearchRequest createStaticHotelRoomInfoSearchRequest() {
		return new StaticHotelRoomInfoSearchRequest();
	}

	/**
	 * Create an instance of {@link AffiliateBalanceRequest }
	 * 
	 */
	public AffiliateBalanceRequest createAffiliateBalanceRequest() {
		return new AffiliateBalanceRequest();
	}

	/**
	 * Create an instance of {@link StaticHotelInfoSearchResponse }
	 * 
	 */
	public StaticHotelInfoSearchResponse createStaticHotelInfoSearchResponse() {
		return new StaticHotelInfoSearchResponse();
	}

	/**
	 * Create an instance of {@link StaticHotelAreaInfoSearchRequest }
	 * 
	 */
	public StaticHotelAreaInfoSearchRequest createStaticHotelAreaInfoSearchRequest() {
		return new StaticHotelAreaInfoSearchRequest();
	}

	/**
	 * Create an instance of {@link StaticUpdatedCountriesSearchResponse }
	 * 
	 */
	public StaticUpdatedCountriesSearchResponse createStaticUpdatedCountriesSearchResponse() {
		return new StaticUpdatedCountriesSearchResponse();
	}

	/**
	 * Create an instance of {@link StaticUpdatedHotelsSearchRequest }
	 * 
	 */
	public StaticUpdatedHotelsSearchRequest createStaticUpdatedHotelsSearchRequest() {
		return new StaticUpdatedHotelsSearchRequest();
	}

	/**
	 * Create an instance of {@link StaticHotelSearchResponse }
	 * 
	 */
	public StaticHotelSearchResponse createStaticHotelSearchResponse() {
		// StaticHotelSearchResponse is the type bound to the plural tag "MMTHotelsSearchResponse".
		return new StaticHotelSearchResponse();
	}

	/**
	 * Create an instance of {@link StaticUpdatedCitiesSearchResponse }
	 * 
	 */
	public StaticUpdatedCitiesSearchResponse createStaticUpdatedCitiesSearchResponse() {
		return new StaticUpdatedCitiesSearchResponse();
	}

	/**
	 * Create an instance of {@link HotelSoaPingResponse }
	 * 
	 */
	public HotelSoaPingResponse createHotelSoaPingResponse() {
		return new HotelSoaPingResponse();
	}

	/**
	 * Create an instance of {@link DoubleAdapter }
	 * 
	 */
	public DoubleAdapter createDoubleAdapter() {
		return new DoubleAdapter();
	}

	/**
	 * Create an instance of {@link StaticSearchCriteria }
	 * 
	 */
	public StaticSearchCriteria createStaticSearchCriteria() {
		return new StaticSearchCriteria();
	}

	/**
	 * Create an instance of {@link GeoLocation }
	 * 
	 */
	public GeoLocation createGeoLocation() {
		return new GeoLocation();
	}

	/**
	 * Create an instance of {@link ReservationGlobalInfoRS }
	 * 
	 */
	public ReservationGlobalInfoRS createReservationGlobalInfoRS() {
		return new ReservationGlobalInfoRS();
	}

	/**
	 * Create an instance of {@link Customer }
	 * 
	 */
	public Customer createCustomer() {
		return new Customer();
	}

	/**
	 * Create an instance of {@link VoucherDownload }
	 * 
	 */
	public VoucherDownload createVoucherDownload() {
		return new VoucherDownload();
	}

	/**
	 * Create an instance of {@link DateAdapter }
	 * 
	 */
	public DateAdapter createDateAdapter() {
		return new DateAdapter();
	}

	/**
	 * Create an instance of {@link Pos }
	 * 
	 */
	public Pos createPos() {
		return new Pos();
	}

	/**
	 * Create an instance of {@link ECouponDetails }
	 * 
	 */
	public ECouponDetails createECouponDetails() {
		return new ECouponDetails();
	}

	/**
	 * Create an instance of {@link MtrEarning }
	 * 
	 */
	public MtrEarning createMtrEarning() {
		return new MtrEarning();
	}

	/**
	 * Create an instance of {@link BookingID }
	 * 
	 */
	public BookingID createBookingID() {
		return new BookingID();
	}

	/**
	 * Create an instance of {@link CustomerLoyalty }
	 * 
	 */
	public CustomerLoyalty createCustomerLoyalty() {
		return new CustomerLoyalty();
	}

	/**
	 * Create an instance of {@link HotelInfo }
	 * 
	 */
	public HotelInfo createHotelInfo() {
		return new HotelInfo();
	}

	/**
	 * Create an instance of {@link CityResponse }
	 * 
	 */
	public CityResponse createCityResponse() {
		return new CityResponse();
	}

	/**
	 * Create an instance of {@link BookingModifyType }
	 * 
	 */
	public BookingModifyType createBookingModifyType() {
		return new BookingModifyType();
	}

	/**
	 * Create an instance of {@link UpdatedCountry }
	 * 
	 */
	public UpdatedCountry createUpdatedCountry() {
		return new UpdatedCountry();
	}

	/**
	 * Create an instance of {@link HotelReference }
	 * 
	 */
	public HotelReference createHotelReference() {
		return new HotelReference();
	}

	/**
	 * Create an instance of {@link Deadline }
	 * 
	 */
	public Deadline createDeadline() {
		return new Deadline();
	}

	/**
	 * Create an instance of {@link PayAuth }
	 * 
	 */
	public PayAuth createPayAuth() {
		return new PayAuth();
	}

	/**
	 * Create an instance of {@link AreaResponse }
	 * 
	 */
	public AreaResponse createAreaResponse() {
		return new AreaResponse();
	}

	/**
	 * Create an instance of {@link ModificationCharge }
	 * 
	 */
	public ModificationCharge createModificationCharge() {
		return new ModificationCharge();
	}

	/**
	 * Create an instance of {@link RadialDistance }
	 * 
	 */
	public RadialDistance createRadialDistance() {
		return new RadialDistance();
	}

	/**
	 * Create an instance of {@link AmountType }
	 * 
	 */
	public AmountType createAmountType() {
		return new AmountType();
	}

	/**
	 * Create an instance of {@link StaticHotelSearchRequest }
	 * 
	 */
	public StaticHotelSearchRequest createStaticHotelSearchRequest() {
		// No tag in this registry carries StaticHotelSearchRequest, so it cannot be wrapped as a
		// root element through this class.
		return new StaticHotelSearchRequest();
	}

	/**
	 * Create an instance of {@link GuestRecommendation }
	 * 
	 */
	public GuestRecommendation createGuestRecommendation() {
		return new GuestRecommendation();
	}

	/**
	 * Create an instance of {@link RoomRatePerNight }
	 * 
	 */
	public RoomRatePerNight createRoomRatePerNight() {
		return new RoomRatePerNight();
	}

	/**
	 * Create an instance of {@link BalanceInfo }
	 * 
	 */
	public BalanceInfo createBalanceInfo() {
		return new BalanceInfo();
	}

	/**
	 * Create an instance of {@link MemcacheMessage }
	 * 
	 */
	public MemcacheMessage createMemcacheMessage() {
		return new MemcacheMessage();
	}

	/**
	 * Create an instance of {@link ResponseError }
	 * 
	 */
	public ResponseError createResponseError() {
		return new ResponseError();
	}

	/**
	 * Create an instance of {@link AuthorizationResult }
	 * 
	 */
	public AuthorizationResult createAuthorizationResult() {
		return new AuthorizationResult();
	}

	/**
	 * Create an instance of {@link RequestCountryUpdatedParams }
	 * 
	 */
	public RequestCountryUpdatedParams createRequestCountryUpdatedParams() {
		return new RequestCountryUpdatedParams();
	}

	/**
	 * Create an instance of {@link RequestAreaUpdatedParams }
	 * 
	 */
	public RequestAreaUpdatedParams createRequestAreaUpdatedParams() {
		return new RequestAreaUpdatedParams();
	}

	/**
	 * Create an instance of {@link MealPlan }
	 * 
	 */
	public MealPlan createMealPlan() {
		return new MealPlan();
	}

	/**
	 * Create an instance of {@link Country }
	 * 
	 */
	public Country createCountry() {
		return new Country();
	}

	/**
	 * Create an instance of {@link Email }
	 * 
	 */
	public Email createEmail() {
		return new Email();
	}

	/**
	 * Create an instance of {@link PreferenceFacet }
	 * 
	 */
	public PreferenceFacet createPreferenceFacet() {
		return new PreferenceFacet();
	}

	/**
	 * Create an instance of {@link RequestCountryParams }
	 * 
	 */
	public RequestCountryParams createRequestCountryParams() {
		return new RequestCountryParams();
	}

	/**
	 * Create an instance of {@link DataSource }
	 * 
	 */
	public DataSource createDataSource() {
		return new DataSource();
	}

	/**
	 * Create an instance of {@link Promotion }
	 * 
	 */
	public Promotion createPromotion() {
		return new Promotion();
	}

	/**
	 * Create an instance of {@link RequestAreaParams }
	 * 
	 */
	public RequestAreaParams createRequestAreaParams() {
		return new RequestAreaParams();
	}

	/**
	 * Create an instance of {@link HotelReservationId }
	 * 
	 */
	public HotelReservationId createHotelReservationId() {
		return new HotelReservationId();
	}

	/**
	 * Create an instance of {@link Area }
	 * 
	 */
	public Area createArea() {
		return new Area();
	}

	/**
	 * Create an instance of {@link Facility }
	 * 
	 */
	public Facility createFacility() {
		return new Facility();
	}

	/**
	 * Create an instance of {@link CancellationPolicyRulesReq }
	 * 
	 */
	public CancellationPolicyRulesReq createCancellationPolicyRulesReq() {
		return new CancellationPolicyRulesReq();
	}

	/**
	 * Create an instance of {@link SpecialInstruction }
	 * 
	 */
	public SpecialInstruction createSpecialInstruction() {
		return new SpecialInstruction();
	}

	/**
	 * Create an instance of {@link Profile }
	 * 
	 */
	public Profile createProfile() {
		return new Profile();
	}

	/**
	 * Create an instance of {@link GuestRecommendationEnabled }
	 * 
	 */
	public GuestRecommendationEnabled createGuestRecommendationEnabled() {
		return new GuestRecommendationEnabled();
	}

	/**
	 * Create an instance of {@link Source }
	 * 
	 */
	public Source createSource() {
		return new Source();
	}

	/**
	 * Create an instance of {@link TimeSpan }
	 * 
	 */
	public TimeSpan createTimeSpan() {
		return new TimeSpan();
	}

	/**
	 * Create an instance of {@link Authentication }
	 * 
	 */
	public Authentication createAuthentication() {
		return new Authentication();
	}

	/**
	 * Create an instance of {@link AreaAttraction }
	 * 
	 */
	public AreaAttraction createAreaAttraction() {
		return new AreaAttraction();
	}

	/**
	 * Create an instance of {@link CustomerAddress }
	 * 
	 */
	public CustomerAddress createCustomerAddress() {
		return new CustomerAddress();
	}

	/**
	 * Create an instance of {@link StaticSearchResult }
	 * 
	 */
	public StaticSearchResult createStaticSearchResult() {
		return new StaticSearchResult();
	}

	/**
	 * Create an instance of {@link RequestHotelParams }
	 * 
	 */
	public RequestHotelParams createRequestHotelParams() {
		return new RequestHotelParams();
	}

	/**
	 * Create an instance of {@link TotalRate }
	 * 
	 */
	public TotalRate createTotalRate() {
		return new TotalRate();
	}

	/**
	 * Create an instance of {@link Requestor }
	 * 
	 */
	public Requestor createRequestor() {
		return new Requestor();
	}

	/**
	 * Create an instance of {@link RequestCityUpdatedParams }
	 * 
	 */
	public RequestCityUpdatedParams createRequestCityUpdatedParams() {
		return new RequestCityUpdatedParams();
	}

	/**
	 * Create an instance of {@link AuthorizationDetail }
	 * 
	 */
	public AuthorizationDetail createAuthorizationDetail() {
		return new AuthorizationDetail();
	}

	/**
	 * Create an instance of {@link ContactDetail }
	 * 
	 */
	public ContactDetail createContactDetail() {
		return new ContactDetail();
	}

	/**
	 * Create an instance of {@link PriceThreshold }
	 * 
	 */
	public PriceThreshold createPriceThreshold() {
		return new PriceThreshold();
	}

	/**
	 * Create an instance of {@link CountryResponse }
	 * 
	 */
	public CountryResponse createCountryResponse() {
		return new CountryResponse();
	}

	/**
	 * Create an instance of {@link SortOrder }
	 * 
	 */
	public SortOrder createSortOrder() {
		return new SortOrder();
	}

	/**
	 * Create an instance of {@link RoomRate }
	 * 
	 */
	public RoomRate createRoomRate() {
		return new RoomRate();
	}

	/**
	 * Create an instance of {@link VoucherInfoResult }
	 * 
	 */
	public VoucherInfoResult createVoucherInfoResult() {
		return new VoucherInfoResult();
	}

	/**
	 * Create an instance of {@link PayAuthRS }
	 * 
	 */
	public PayAuthRS createPayAuthRS() {
		return new PayAuthRS();
	}

	/**
	 * Create an instance of {@link ReservationGuest }
	 * 
	 */
	public ReservationGuest createReservationGuest() {
		return new ReservationGuest();
	}

	/**
	 * Create an instance of {@link ClientToken }
	 * 
	 */
	public ClientToken createClientToken() {
		return new ClientToken();
	}

	/**
	 * Create an instance of {@link RateRange }
	 * 
	 */
	public RateRange createRateRange() {
		return new RateRange();
	}

	/**
	 * Create an instance of {@link PromotionReferenceCode }
	 * 
	 */
	public PromotionReferenceCode createPromotionReferenceCode() {
		return new PromotionReferenceCode();
	}

	/**
	 * Create an instance of {@link LmdDetails }
	 * 
	 */
	public LmdDetails createLmdDetails() {
		return new LmdDetails();
	}

	/**
	 * Create an instance of {@link HotelContactInfoResponse }
	 * 
	 */
	public HotelContactInfoResponse createHotelContactInfoResponse() {
		// HotelContactInfoResponse is not the type bound to "MMTHotelContactInfoSearchResponse";
		// that tag carries StaticHotelContactInfoSearchResponse.
		return new HotelContactInfoResponse();
	}

	/**
	 * Create an instance of {@link HotelInfoResponse }
	 * 
	 */
	public HotelInfoResponse createHotelInfoResponse() {
		// HotelInfoResponse is not the type bound to "MMTHotelInfoSearchResponse"; that tag
		// carries StaticHotelInfoSearchResponse.
		return new HotelInfoResponse();
	}

	/**
	 * Create an instance of {@link RequestHotelUpdatedParams }
	 * 
	 */
	public RequestHotelUpdatedParams createRequestHotelUpdatedParams() {
		return new RequestHotelUpdatedParams();
	}

	/**
	 * Create an instance of {@link PayMode }
	 * 
	 */
	public PayMode createPayMode() {
		return new PayMode();
	}

	/**
	 * Create an instance of {@link DateTimeSpan }
	 * 
	 */
	public DateTimeSpan createDateTimeSpan() {
		return new DateTimeSpan();
	}

	/**
	 * Create an instance of {@link UpdatedArea }
	 * 
	 */
	public UpdatedArea createUpdatedArea() {
		return new UpdatedArea();
	}

	/**
	 * Create an instance of {@link Pagination }
	 * 
	 */
	public Pagination createPagination() {
		return new Pagination();
	}

	/**
	 * Create an instance of {@link Telephone }
	 * 
	 */
	public Telephone createTelephone() {
		return new Telephone();
	}

	/**
	 * Create an instance of {@link CancelPenaltyRule }
	 * 
	 */
	public CancelPenaltyRule createCancelPenaltyRule() {
		return new CancelPenaltyRule();
	}

	/**
	 * Create an instance of {@link ResultTransformer }
	 * 
	 */
	public ResultTransformer createResultTransformer() {
		return new ResultTransformer();
	}

	/**
	 * Create an instance of {@link ECoupon }
	 * 
	 */
	public ECoupon createECoupon() {
		return new ECoupon();
	}

	/**
	 * Create an instance of {@link Type }
	 * 
	 */
	public Type createType() {
		return new Type();
	}

	/**
	 * Create an instance of {@link PersonName }
	 * 
	 */
	public PersonName createPersonName() {
		return new PersonName();
	}

	/**
	 * Create an instance of {@link DateTimeAdapter }
	 * 
	 */
	public DateTimeAdapter createDateTimeAdapter() {
		return new DateTimeAdapter();
	}

	/**
	 * Create an instance of {@link UpdatedHotel }
	 * 
	 */
	public UpdatedHotel createUpdatedHotel() {
		return new UpdatedHotel();
	}

	/**
	 * Create an instance of {@link MailContent }
	 * 
	 */
	public MailContent createMailContent() {
		return new MailContent();
	}

	/**
	 * Create an instance of {@link Penalty }
	 * 
	 */
	public Penalty createPenalty() {
		return new Penalty();
	}

	/**
	 * Create an instance of {@link RequestCityParams }
	 * 
	 */
	public RequestCityParams createRequestCityParams() {
		return new RequestCityParams();
	}

	/**
	 * Create an instance of {@link PaymentCard }
	 * 
	 */
	public PaymentCard createPaymentCard() {
		return new PaymentCard();
	}

	/**
	 * Create an instance of {@link DistanceMeter }
	 * 
	 */
	public DistanceMeter createDistanceMeter() {
		return new DistanceMeter();
	}

	/**
	 * Create an instance of {@link HotelReferenceRS }
	 * 
	 */
	public HotelReferenceRS createHotelReferenceRS() {
		return new HotelReferenceRS();
	}

	/**
	 * Create an instance of {@link FacetValue }
	 * 
	 */
	public FacetValue createFacetValue() {
		return new FacetValue();
	}

	/**
	 * Create an instance of {@link AmountPercent }
	 * 
	 */
	public AmountPercent createAmountPercent() {
		return new AmountPercent();
	}

	/**
	 * Create an instance of {@link Media }
	 * 
	 */
	public Media createMedia() {
		return new Media();
	}

	/**
	 * Create an instance of {@link UpdatedCity }
	 * 
	 */
	public UpdatedCity createUpdatedCity() {
		return new UpdatedCity();
	}

	/**
	 * Create an instance of {@link SearchCriteria }
	 * 
	 */
	public SearchCriteria createSearchCriteria() {
		return new SearchCriteria();
	}

	/**
	 * Create an instance of {@link Tariff }
	 * 
	 */
	public Tariff createTariff() {
		return new Tariff();
	}

	/**
	 * Create an instance of {@link HotelAreaInfoResponse }
	 * 
	 */
	public HotelAreaInfoResponse createHotelAreaInfoResponse() {
		// HotelAreaInfoResponse is not the type bound to "MMTHotelAreaInfoSearchResponse"; that
		// tag carries StaticHotelAreaInfoSearchResponse.
		return new HotelAreaInfoResponse();
	}

	/**
	 * Create an instance of {@link CancelChargeBreakup }
	 * 
	 */
	public CancelChargeBreakup createCancelChargeBreakup() {
		return new CancelChargeBreakup();
	}

	/**
	 * Create an instance of {@link AgentPriceDetail }
	 * 
	 */
	public AgentPriceDetail createAgentPriceDetail() {
		return new AgentPriceDetail();
	}

	/**
	 * Create an instance of {@link Inclusion }
	 * 
	 */
	public Inclusion createInclusion() {
		return new Inclusion();
	}

	/**
	 * Create an instance of {@link VoucherInfoCriterion }
	 * 
	 */
	public VoucherInfoCriterion createVoucherInfoCriterion() {
		return new VoucherInfoCriterion();
	}

	/**
	 * Create an instance of {@link Rating }
	 * 
	 */
	public Rating createRating() {
		return new Rating();
	}

	/**
	 * Create an instance of {@link User }
	 * 
	 */
	public User createUser() {
		return new User();
	}

	/**
	 * Create an instance of {@link HotelResponse.Facilities }
	 * 
	 */
	public HotelResponse.Facilities createHotelResponseFacilities() {
		return new HotelResponse.Facilities();
	}

	/**
	 * Create an instance of {@link HotelResponse.HotelMedia }
	 * 
	 */
	public HotelResponse.HotelMedia createHotelResponseHotelMedia() {
		// Three different nested classes are called HotelMedia: this one,
		// HotelMediaInfoResponse.HotelMedia and MultimediaInfo.HotelMedia. RoomMedia repeats the
		// same way. Their factory methods stay distinct only because each name is the outer class
		// name followed by the nested one.
		return new HotelResponse.HotelMedia();
	}

	/**
	 * Create an instance of {@link HotelResponse.RoomMedia }
	 * 
	 */
	public HotelResponse.RoomMedia createHotelResponseRoomMedia() {
		return new HotelResponse.RoomMedia();
	}

	/**
	 * Create an instance of {@link HotelResponse.Rooms }
	 * 
	 */
	public HotelResponse.Rooms createHotelResponseRooms() {
		return new HotelResponse.Rooms();
	}

	/**
	 * Create an instance of {@link Hotel.Contacts }
	 * 
	 */
	public Hotel.Contacts createHotelContacts() {
		return new Hotel.Contacts();
	}

	/**
	 * Create an instance of {@link Hotel.HotelPolicies }
	 * 
	 */
	public Hotel.HotelPolicies createHotelHotelPolicies() {
		// The doubled "Hotel" comes from joining the outer class Hotel with the nested class
		// HotelPolicies, the naming rule every nested factory here follows.
		return new Hotel.HotelPolicies();
	}

	/**
	 * Create an instance of {@link Address.Areas }
	 * 
	 */
	public Address.Areas createAddressAreas() {
		return new Address.Areas();
	}

	/**
	 * Create an instance of {@link GuestCount.Ages }
	 * 
	 */
	public GuestCount.Ages createGuestCountAges() {
		return new GuestCount.Ages();
	}

	/**
	 * Create an instance of {@link HotelReservationRS.ReservationGuests }
	 * 
	 */
	public HotelReservationRS.ReservationGuests createHotelReservationRSReservationGuests() {
		return new HotelReservationRS.ReservationGuests();
	}

	/**
	 * Create an instance of {@link HotelReservationRS.RoomStayCandidates }
	 * 
	 */
	public HotelReservationRS.RoomStayCandidates createHotelReservationRSRoomStayCandidates() {
		return new HotelReservationRS.RoomStayCandidates();
	}

	/**
	 * Create an instance of {@link Rate.CancelPenalties }
	 * 
	 */
	public Rate.CancelPenalties createRateCancelPenalties() {
		// Rate.CancelPenalties and CancellationCharges.CancelPenalties are separate types with the
		// same simple name.
		return new Rate.CancelPenalties();
	}

	/**
	 * Create an instance of {@link Rate.FineprintPolicies }
	 * 
	 */
	public Rate.FineprintPolicies createRateFineprintPolicies() {
		return new Rate.FineprintPolicies();
	}

	/**
	 * Create an instance of {@link Rate.PromotionReferences }
	 * 
	 */
	public Rate.PromotionReferences createRatePromotionReferences() {
		return new Rate.PromotionReferences();
	}

	/**
	 * Create an instance of {@link Rate.RoomTariffs }
	 * 
	 */
	public Rate.RoomTariffs createRateRoomTariffs() {
		return new Rate.RoomTariffs();
	}

	/**
	 * Create an instance of {@link Rate.SpecialInstructions }
	 * 
	 */
	public Rate.SpecialInstructions createRateSpecialInstructions() {
		return new Rate.SpecialInstructions();
	}

	/**
	 * Create an instance of {@link RoomStayCandidate.GuestCounts }
	 * 
	 */
	public RoomStayCandidate.GuestCounts createRoomStayCandidateGuestCounts() {
		// RoomStayCandidate.GuestCounts has a capital "C". RoomStay.Guestcounts is a separate
		// class with a similar name.
		return new RoomStayCandidate.GuestCounts();
	}

	/**
	 * Create an instance of {@link ResultPreference.Facets }
	 * 
	 */
	public ResultPreference.Facets createResultPreferenceFacets() {
		// ResultPreference.Facets and PropertyInfo.Facets share a simple name but are separate
		// types.
		return new ResultPreference.Facets();
	}

	/**
	 * Create an instance of {@link CancelReqDetail.BookingIdList }
	 * 
	 */
	public CancelReqDetail.BookingIdList createCancelReqDetailBookingIdList() {
		return new CancelReqDetail.BookingIdList();
	}

	/**
	 * Create an instance of {@link ReservationGlobalInfo.ClientTokens }
	 * 
	 */
	public ReservationGlobalInfo.ClientTokens createReservationGlobalInfoClientTokens() {
		return new ReservationGlobalInfo.ClientTokens();
	}

	/**
	 * Create an instance of {@link ReservationGlobalInfo.HotelReservationIds }
	 * 
	 */
	public ReservationGlobalInfo.HotelReservationIds createReservationGlobalInfoHotelReservationIds() {
		// HotelReservationIds exists both here and in RetrieveBookingRequest, as two separate
		// types.
		return new ReservationGlobalInfo.HotelReservationIds();
	}

	/**
	 * Create an instance of {@link ReservationGlobalInfo.MtrEarnings }
	 * 
	 */
	public ReservationGlobalInfo.MtrEarnings createReservationGlobalInfoMtrEarnings() {
		return new ReservationGlobalInfo.MtrEarnings();
	}

	/**
	 * Create an instance of {@link HotelRoomInfoResponse.Rooms }
	 * 
	 */
	public HotelRoomInfoResponse.Rooms createHotelRoomInfoResponseRooms() {
		// HotelRoomInfoResponse.Rooms, HotelResponse.Rooms and RoomInfo.Rooms are three separate
		// types with one simple name.
		return new HotelRoomInfoResponse.Rooms();
	}

	/**
	 * Create an instance of {@link Amenity.Medias }
	 * 
	 */
	public Amenity.Medias createAmenityMedias() {
		return new Amenity.Medias();
	}

	/**
	 * Create an instance of {@link SearchRequest.PromotionReferenceCodes }
	 * 
	 */
	public SearchRequest.PromotionReferenceCodes createSearchRequestPromotionReferenceCodes() {
		// PromotionReferenceCodes is nested in both SearchRequest and AvailabilityRequest.
		// Rate.PromotionReferences is a different class with a shorter name.
		return new SearchRequest.PromotionReferenceCodes();
	}

	/**
	 * Create an instance of {@link SearchRequest.ResultPreferences }
	 * 
	 */
	public SearchRequest.ResultPreferences createSearchRequestResultPreferences() {
		return new SearchRequest.ResultPreferences();
	}

	/**
	 * Create an instance of {@link PolicyGroup.Policies }
	 * 
	 */
	public PolicyGroup.Policies createPolicyGroupPolicies() {
		return new PolicyGroup.Policies();
	}

	/**
	 * Create an instance of {@link ContactInfo.Contacts }
	 * 
	 */
	public ContactInfo.Contacts createContactInfoContacts() {
		return new ContactInfo.Contacts();
	}

	/**
	 * Create an instance of {@link Contact.ContactDetails }
	 * 
	 */
	public Contact.ContactDetails createContactContactDetails() {
		return new Contact.ContactDetails();
	}

	/**
	 * Create an instance of {@link RatePlan.Inclusions }
	 * 
	 */
	public RatePlan.Inclusions createRatePlanInclusions() {
		return new RatePlan.Inclusions();
	}

	/**
	 * Create an instance of {@link RatePlan.MealPlans }
	 * 
	 */
	public RatePlan.MealPlans createRatePlanMealPlans() {
		return new RatePlan.MealPlans();
	}

	/**
	 * Create an instance of {@link RatePlan.PaymentModes }
	 * 
	 */
	public RatePlan.PaymentModes createRatePlanPaymentModes() {
		return new RatePlan.PaymentModes();
	}

	/**
	 * Create an instance of {@link RoomInfo.Rooms }
	 * 
	 */
	public RoomInfo.Rooms createRoomInfoRooms() {
		return new RoomInfo.Rooms();
	}

	/**
	 * Create an instance of {@link ResultFacet.FacetValues }
	 * 
	 */
	public ResultFacet.FacetValues createResultFacetFacetValues() {
		// ResultFacet.FacetValues and Facet.FacetValues are separate types, and both differ from
		// the top-level FacetValue.
		return new ResultFacet.FacetValues();
	}

	/**
	 * Create an instance of {@link PropertyInfo.Amenities }
	 * 
	 */
	public PropertyInfo.Amenities createPropertyInfoAmenities() {
		// Amenities is nested separately in PropertyInfo, Room and RoomType, and the three are
		// distinct types.
		return new PropertyInfo.Amenities();
	}

	/**
	 * Create an instance of {@link PropertyInfo.Facets }
	 * 
	 */
	public PropertyInfo.Facets createPropertyInfoFacets() {
		return new PropertyInfo.Facets();
	}

	/**
	 * Create an instance of {@link PropertyInfo.MediaList }
	 * 
	 */
	public PropertyInfo.MediaList createPropertyInfoMediaList() {
		return new PropertyInfo.MediaList();
	}

	/**
	 * Create an instance of {@link PropertyInfo.Promotions }
	 * 
	 */
	public PropertyInfo.Promotions createPropertyInfoPromotions() {
		return new PropertyInfo.Promotions();
	}

	/**
	 * Create an instance of {@link PropertyInfo.RoomStays }
	 * 
	 */
	public PropertyInfo.RoomStays createPropertyInfoRoomStays() {
		return new PropertyInfo.RoomStays();
	}

	/**
	 * Create an instance of {@link Criterion.RoomStayCandidates }
	 * 
	 */
	public Criterion.RoomStayCandidates createCriterionRoomStayCandidates() {
		// Criterion.RoomStayCandidates is one of four nested classes with this simple name. The
		// others sit in HotelReservationRS, ReservationCriteria and AvailabilityCriteria, and all
		// four are separate types.
		return new Criterion.RoomStayCandidates();
	}

	/**
	 * Create an instance of {@link Criterion.StayDateRanges }
	 * 
	 */
	public Criterion.StayDateRanges createCriterionStayDateRanges() {
		return new Criterion.StayDateRanges();
	}

	/**
	 * Create an instance of {@link Criterion.SupplierCodes }
	 * 
	 */
	public Criterion.SupplierCodes createCriterionSupplierCodes() {
		return new Criterion.SupplierCodes();
	}

	/**
	 * Create an instance of {@link RoomTariff.Tariffs }
	 * 
	 */
	public RoomTariff.Tariffs createRoomTariffTariffs() {
		return new RoomTariff.Tariffs();
	}

	/**
	 * Create an instance of {@link ResponseCode.Errors }
	 * 
	 */
	public ResponseCode.Errors createResponseCodeErrors() {
		return new ResponseCode.Errors();
	}

	/**
	 * Create an instance of {@link ResponseCode.Warnings }
	 * 
	 */
	public ResponseCode.Warnings createResponseCodeWarnings() {
		return new ResponseCode.Warnings();
	}

	/**
	 * Create an instance of {@link ReservationCriteria.RoomStayCandidates }
	 * 
	 */
	public ReservationCriteria.RoomStayCandidates createReservationCriteriaRoomStayCandidates() {
		return new ReservationCriteria.RoomStayCandidates();
	}

	/**
	 * Create an instance of {@link Mail.ToList }
	 * 
	 */
	public Mail.ToList createMailToList() {
		return new Mail.ToList();
	}

	/**
	 * Create an instance of {@link Mail.BccList }
	 * 
	 */
	public Mail.BccList createMailBccList() {
		return new Mail.BccList();
	}

	/**
	 * Create an instance of {@link Mail.CcList }
	 * 
	 */
	public Mail.CcList createMailCcList() {
		return new Mail.CcList();
	}

	/**
	 * Create an instance of {@link HotelFacilitiesResponse.Facilities }
	 * 
	 */
	public HotelFacilitiesResponse.Facilities createHotelFacilitiesResponseFacilities() {
		// Facilities appears as a nested class in HotelFacilitiesResponse, HotelResponse and
		// FacilityInfo. These are separate types.
		return new HotelFacilitiesResponse.Facilities();
	}

	/**
	 * Create an instance of {@link FacilityInfo.Facilities }
	 * 
	 */
	public FacilityInfo.Facilities createFacilityInfoFacilities() {
		return new FacilityInfo.Facilities();
	}

	/**
	 * Create an instance of {@link Room.Amenities }
	 * 
	 */
	public Room.Amenities createRoomAmenities() {
		return new Room.Amenities();
	}

	/**
	 * Create an instance of {@link RoomStay.PayModes }
	 * 
	 */
	public RoomStay.PayModes createRoomStayPayModes() {
		return new RoomStay.PayModes();
	}

	/**
	 * Create an instance of {@link RoomStay.RoomTypes }
	 * 
	 */
	public RoomStay.RoomTypes createRoomStayRoomTypes() {
		return new RoomStay.RoomTypes();
	}

	/**
	 * Create an instance of {@link RoomStay.RatePlans }
	 * 
	 */
	public RoomStay.RatePlans createRoomStayRatePlans() {
		return new RoomStay.RatePlans();
	}

	/**
	 * Create an instance of {@link RoomStay.RoomRates }
	 * 
	 */
	public RoomStay.RoomRates createRoomStayRoomRates() {
		return new RoomStay.RoomRates();
	}

	/**
	 * Create an instance of {@link RoomStay.Guestcounts }
	 * 
	 */
	public RoomStay.Guestcounts createRoomStayGuestcounts() {
		// RoomStay.Guestcounts has a lower-case "c", while RoomStayCandidate.GuestCounts uses
		// upper case. They are separate classes, and each method name keeps its class's spelling.
		return new RoomStay.Guestcounts();
	}

	/**
	 * Create an instance of {@link HotelMediaInfoResponse.HotelMedia }
	 * 
	 */
	public HotelMediaInfoResponse.HotelMedia createHotelMediaInfoResponseHotelMedia() {
		return new HotelMediaInfoResponse.HotelMedia();
	}

	/**
	 * Create an instance of {@link HotelMediaInfoResponse.RoomMedia }
	 * 
	 */
	public HotelMediaInfoResponse.RoomMedia createHotelMediaInfoResponseRoomMedia() {
		return new HotelMediaInfoResponse.RoomMedia();
	}

	/**
	 * Create an instance of {@link Facet.FacetValues }
	 * 
	 */
	public Facet.FacetValues createFacetFacetValues() {
		return new Facet.FacetValues();
	}

	/**
	 * Create an instance of {@link AreaInfo.TransportationDetails }
	 * 
	 */
	public AreaInfo.TransportationDetails createAreaInfoTransportationDetails() {
		return new AreaInfo.TransportationDetails();
	}

	/**
	 * Create an instance of {@link AreaInfo.AreaAttractions }
	 * 
	 */
	public AreaInfo.AreaAttractions createAreaInfoAreaAttractions() {
		return new AreaInfo.AreaAttractions();
	}

	/**
	 * Create an instance of {@link CancellationCharges.CancelPenalties }
	 * 
	 */
	public CancellationCharges.CancelPenalties createCancellationChargesCancelPenalties() {
		return new CancellationCharges.CancelPenalties();
	}

	/**
	 * Create an instance of {@link HotelDetailInfo.ResultPreferences }
	 * 
	 */
	public HotelDetailInfo.ResultPreferences createHotelDetailInfoResultPreferences() {
		return new HotelDetailInfo.ResultPreferences();
	}

	/**
	 * Create an instance of {@link RoomType.Amenities }
	 * 
	 */
	public RoomType.Amenities createRoomTypeAmenities() {
		return new RoomType.Amenities();
	}

	/**
	 * Create an instance of {@link GuestRecommendations.IndividualGuestRecommendations }
	 * 
	 */
	public GuestRecommendations.IndividualGuestRecommendations createGuestRecommendationsIndividualGuestRecommendations() {
		return new GuestRecommendations.IndividualGuestRecommendations();
	}

	/**
	 * Create an instance of {@link MultimediaInfo.HotelMedia }
	 * 
	 */
	public MultimediaInfo.HotelMedia createMultimediaInfoHotelMedia() {
		return new MultimediaInfo.HotelMedia();
	}

	/**
	 * Create an instance of {@link MultimediaInfo.RoomMedia }
	 * 
	 */
	public MultimediaInfo.RoomMedia createMultimediaInfoRoomMedia() {
		return new MultimediaInfo.RoomMedia();
	}

	/**
	 * Create an instance of {@link AvailabilityCriteria.RoomStayCandidates }
	 * 
	 */
	public AvailabilityCriteria.RoomStayCandidates createAvailabilityCriteriaRoomStayCandidates() {
		return new AvailabilityCriteria.RoomStayCandidates();
	}

	/**
	 * Create an instance of {@link AvailabilityCriteria.SupplierCodes }
	 * 
	 */
	public AvailabilityCriteria.SupplierCodes createAvailabilityCriteriaSupplierCodes() {
		return new AvailabilityCriteria.SupplierCodes();
	}

	/**
	 * Create an instance of {@link HotelReservation.ReservationGuests }
	 * 
	 */
	public HotelReservation.ReservationGuests createHotelReservationReservationGuests() {
		// HotelReservation.ReservationGuests shares its simple name with the nested classes in
		// HotelReservationRS, BookingModificationRequest and BookingIdRequest. They are separate
		// types.
		return new HotelReservation.ReservationGuests();
	}

	/**
	 * Create an instance of {@link SearchResult.Hotels }
	 * 
	 */
	public SearchResult.Hotels createSearchResultHotels() {
		// SearchResult.Hotels is one of five nested Hotels classes; the others sit in
		// DataResponse, ReviewResponse, DataRequest and ReviewRequest. Each is its own type.
		return new SearchResult.Hotels();
	}

	/**
	 * Create an instance of {@link CancelPenalty.CancelPenaltyRules }
	 * 
	 */
	public CancelPenalty.CancelPenaltyRules createCancelPenaltyCancelPenaltyRules() {
		return new CancelPenalty.CancelPenaltyRules();
	}

	/**
	 * Create an instance of {@link DataResponse.Hotels }
	 * 
	 */
	public DataResponse.Hotels createDataResponseHotels() {
		return new DataResponse.Hotels();
	}

	/**
	 * Create an instance of {@link BookingModificationRequest.ModifyTypes }
	 * 
	 */
	public BookingModificationRequest.ModifyTypes createBookingModificationRequestModifyTypes() {
		return new BookingModificationRequest.ModifyTypes();
	}

	/**
	 * Create an instance of {@link BookingModificationRequest.ReservationGuests }
	 * 
	 */
	public BookingModificationRequest.ReservationGuests createBookingModificationRequestReservationGuests() {
		return new BookingModificationRequest.ReservationGuests();
	}

	/**
	 * Create an instance of {@link BookingModificationRequest.SpecialRequests }
	 * 
	 */
	public BookingModificationRequest.SpecialRequests createBookingModificationRequestSpecialRequests() {
		return new BookingModificationRequest.SpecialRequests();
	}

	/**
	 * Create an instance of {@link BookingModificationResponse.ModificationCharges }
	 * 
	 */
	public BookingModificationResponse.ModificationCharges createBookingModificationResponseModificationCharges() {
		return new BookingModificationResponse.ModificationCharges();
	}

	/**
	 * Create an instance of {@link AvailabilityResponse.Notes.Entry }
	 * 
	 */
	public AvailabilityResponse.Notes.Entry createAvailabilityResponseNotesEntry() {
		// The qualified new with no outer instance compiles only because Notes and Entry are both
		// static nested classes. Turning either into an inner class breaks this factory. The
		// method name joins all three class levels.
		return new AvailabilityResponse.Notes.Entry();
	}

	/**
	 * Create an instance of {@link RetrieveBookingResponse.HotelReservations }
	 * 
	 */
	public RetrieveBookingResponse.HotelReservations createRetrieveBookingResponseHotelReservations() {
		return new RetrieveBookingResponse.HotelReservations();
	}

	/**
	 * Create an instance of {@link RetrieveBookingRequest.HotelReservationIds }
	 * 
	 */
	public RetrieveBookingRequest.HotelReservationIds createRetrieveBookingRequestHotelReservationIds() {
		return new RetrieveBookingRequest.HotelReservationIds();
	}

	/**
	 * Create an instance of {@link ReviewResponse.Hotels }
	 * 
	 */
	public ReviewResponse.Hotels createReviewResponseHotels() {
		return new ReviewResponse.Hotels();
	}

	/**
	 * Create an instance of {@link DataRequest.Hotels }
	 * 
	 */
	public DataRequest.Hotels createDataRequestHotels() {
		return new DataRequest.Hotels();
	}

	/**
	 * Create an instance of {@link ReviewRequest.Hotels }
	 * 
	 */
	public ReviewRequest.Hotels createReviewRequestHotels() {
		return new ReviewRequest.Hotels();
	}

	/**
	 * Create an instance of {@link AvailabilityRequest.PromotionReferenceCodes }
	 * 
	 */
	public AvailabilityRequest.PromotionReferenceCodes createAvailabilityRequestPromotionReferenceCodes() {
		return new AvailabilityRequest.PromotionReferenceCodes();
	}

	/**
	 * Create an instance of {@link CancellationResponse.CancellationCharges }
	 * 
	 */
	public CancellationResponse.CancellationCharges createCancellationResponseCancellationCharges() {
		// CancellationResponse.CancellationCharges is a nested class, distinct from the top-level
		// CancellationCharges made by createCancellationCharges. The two share a simple name, so
		// imports decide which one a caller gets.
		return new CancellationResponse.CancellationCharges();
	}

	/**
	 * Create an instance of {@link BookingIdRequest.ReservationGuests }
	 * 
	 */
	public BookingIdRequest.ReservationGuests createBookingIdRequestReservationGuests() {
		return new BookingIdRequest.ReservationGuests();
	}

	/**
	 * Create an instance of {@link StaticDataSearchRequest.ResultPreferences }
	 * 
	 */
	public StaticDataSearchRequest.ResultPreferences createStaticDataSearchRequestResultPreferences() {
		// ResultPreferences is nested separately in StaticDataSearchRequest, SearchRequest and
		// HotelDetailInfo.
		return new StaticDataSearchRequest.ResultPreferences();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelContactInfoSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelContactInfoSearchResponse")
	public JAXBElement<StaticHotelContactInfoSearchResponse> createMMTHotelContactInfoSearchResponse(
			StaticHotelContactInfoSearchResponse value) {
		// Every element factory below follows one rule: the QName given to JAXBElement must name
		// the same tag as the @XmlElementDecl above the method. Unmarshalling goes by the
		// annotation, while marshalling writes the tag stored in the JAXBElement. If the two ever
		// differ, a value written here is not recognised when read back. The null scope makes the
		// element global, so it may stand as the document root. A null value gives an element
		// whose isNil() is true. Here the tag reads "MMTHotelContactInfoSearchResponse", while the
		// class has a Static prefix and no MMT prefix.
		return new JAXBElement<StaticHotelContactInfoSearchResponse>(
				_MMTHotelContactInfoSearchResponse_QNAME,
				StaticHotelContactInfoSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LmdDetailsResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "LMDDetailsResponse")
	public JAXBElement<LmdDetailsResponse> createLMDDetailsResponse(
			LmdDetailsResponse value) {
		// The tag is upper-case "LMDDetailsResponse" and the class is LmdDetailsResponse. The
		// constant follows the tag spelling, not the class.
		return new JAXBElement<LmdDetailsResponse>(_LMDDetailsResponse_QNAME,
				LmdDetailsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelMediaInfoSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelMediaInfoSearchResponse")
	public JAXBElement<StaticHotelMediaInfoSearchResponse> createMMTHotelMediaInfoSearchResponse(
			StaticHotelMediaInfoSearchResponse value) {
		// The tag drops the Static prefix that StaticHotelMediaInfoSearchResponse carries.
		return new JAXBElement<StaticHotelMediaInfoSearchResponse>(
				_MMTHotelMediaInfoSearchResponse_QNAME,
				StaticHotelMediaInfoSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CancellationRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelCancelRequest")
	public JAXBElement<CancellationRequest> createMMTHotelCancelRequest(
			CancellationRequest value) {
		// The tag says "Cancel" and the class says "Cancellation". The same split holds for
		// "MMTHotelCancelResponse" and CancellationResponse.
		return new JAXBElement<CancellationRequest>(
				_MMTHotelCancelRequest_QNAME, CancellationRequest.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticDataSearchRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelsDescriptiveInfoRequest")
	public JAXBElement<StaticDataSearchRequest> createMMTHotelsDescriptiveInfoRequest(
			StaticDataSearchRequest value) {
		// The tag shares nothing with the class name: "MMTHotelsDescriptiveInfoRequest" carries a
		// StaticDataSearchRequest. Searching the code for one will not turn up the other.
		return new JAXBElement<StaticDataSearchRequest>(
				_MMTHotelsDescriptiveInfoRequest_QNAME,
				StaticDataSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HoldEcouponRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHoldEcouponRequest")
	public JAXBElement<HoldEcouponRequest> createMMTHoldEcouponRequest(
			HoldEcouponRequest value) {
		// "Ecoupon" has a lower-case "c" in both the tag and the class, unlike the validate pair.
		return new JAXBElement<HoldEcouponRequest>(
				_MMTHoldEcouponRequest_QNAME, HoldEcouponRequest.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ValidateECouponRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTValidateECouponRequest")
	public JAXBElement<ValidateECouponRequest> createMMTValidateECouponRequest(
			ValidateECouponRequest value) {
		// "ECoupon" has an upper-case "C" in both the tag and the class, unlike the hold pair.
		return new JAXBElement<ValidateECouponRequest>(
				_MMTValidateECouponRequest_QNAME, ValidateECouponRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticCitySearchResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTStaticCitySearchResponse")
	public JAXBElement<StaticCitySearchResponse> createMMTStaticCitySearchResponse(
			StaticCitySearchResponse value) {
		// This tag keeps "Static", so it lines up with StaticCitySearchResponse except for the MMT
		// prefix.
		return new JAXBElement<StaticCitySearchResponse>(
				_MMTStaticCitySearchResponse_QNAME,
				StaticCitySearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelFacilitiesSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelFacilitiesSearchRequest")
	public JAXBElement<StaticHotelFacilitiesSearchRequest> createMMTHotelFacilitiesSearchRequest(
			StaticHotelFacilitiesSearchRequest value) {
		// The tag drops the Static prefix that StaticHotelFacilitiesSearchRequest carries.
		return new JAXBElement<StaticHotelFacilitiesSearchRequest>(
				_MMTHotelFacilitiesSearchRequest_QNAME,
				StaticHotelFacilitiesSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HotelVoucherInfoResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelVoucherInfoResponse")
	public JAXBElement<HotelVoucherInfoResponse> createMMTHotelVoucherInfoResponse(
			HotelVoucherInfoResponse value) {
		// Unlike the hotel info tags, this class carries no Static prefix. The tag is the class
		// name with MMT in front.
		return new JAXBElement<HotelVoucherInfoResponse>(
				_MMTHotelVoucherInfoResponse_QNAME,
				HotelVoucherInfoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticAreaSearchRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTStaticAreaSearchRequest")
	public JAXBElement<StaticAreaSearchRequest> createMMTStaticAreaSearchRequest(
			StaticAreaSearchRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<StaticAreaSearchRequest>(
				_MMTStaticAreaSearchRequest_QNAME,
				StaticAreaSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticCountrySearchRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTStaticCountrySearchRequest")
	public JAXBElement<StaticCountrySearchRequest> createMMTStaticCountrySearchRequest(
			StaticCountrySearchRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<StaticCountrySearchRequest>(
				_MMTStaticCountrySearchRequest_QNAME,
				StaticCountrySearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BookingIdRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTBookingIdRequest")
	public JAXBElement<BookingIdRequest> createMMTBookingIdRequest(
			BookingIdRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<BookingIdRequest>(_MMTBookingIdRequest_QNAME,
				BookingIdRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link IcsuUserStatusRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTIcsuUserStatusRequest")
	public JAXBElement<IcsuUserStatusRequest> createMMTIcsuUserStatusRequest(
			IcsuUserStatusRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<IcsuUserStatusRequest>(
				_MMTIcsuUserStatusRequest_QNAME, IcsuUserStatusRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HotelVoucherInfoRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelVoucherInfoRequest")
	public JAXBElement<HotelVoucherInfoRequest> createMMTHotelVoucherInfoRequest(
			HotelVoucherInfoRequest value) {
		// The tag is the class name HotelVoucherInfoRequest with MMT in front.
		return new JAXBElement<HotelVoucherInfoRequest>(
				_MMTHotelVoucherInfoRequest_QNAME,
				HotelVoucherInfoRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CancellationResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelCancelResponse")
	public JAXBElement<CancellationResponse> createMMTHotelCancelResponse(
			CancellationResponse value) {
		// "MMTHotelCancelResponse" carries CancellationResponse. That class has its own nested
		// CancellationCharges, distinct from the top-level class of that name.
		return new JAXBElement<CancellationResponse>(
				_MMTHotelCancelResponse_QNAME, CancellationResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelInfoSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelInfoSearchRequest")
	public JAXBElement<StaticHotelInfoSearchRequest> createMMTHotelInfoSearchRequest(
			StaticHotelInfoSearchRequest value) {
		// "MMTHotelInfoSearchRequest" differs from the Object-typed "MMTHotelSearchRequest" only
		// by "Info", yet this one is bound to StaticHotelInfoSearchRequest.
		return new JAXBElement<StaticHotelInfoSearchRequest>(
				_MMTHotelInfoSearchRequest_QNAME,
				StaticHotelInfoSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelSearchRequest")
	public JAXBElement<Object> createMMTHotelSearchRequest(Object value) {
		// This tag is declared with type Object rather than SearchRequest or any other bound
		// class, so nothing here ties "MMTHotelSearchRequest" to a concrete type. A document read
		// under this tag arrives as a JAXBElement<Object>, and callers have to check the runtime
		// type of getValue() before casting. When marshalling, the value passed in must be of a
		// class the same context knows, or the marshaller rejects it.
		return new JAXBElement<Object>(_MMTHotelSearchRequest_QNAME,
				Object.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SearchResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelSearchResponse")
	public JAXBElement<SearchResponse> createMMTHotelSearchResponse(
			SearchResponse value) {
		// Bound to SearchResponse under the singular tag "MMTHotelSearchResponse". The request tag
		// with the same stem is declared as Object, so in this pair only the response side is
		// typed.
		return new JAXBElement<SearchResponse>(_MMTHotelSearchResponse_QNAME,
				SearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticDataSearchResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelsDetailInfoResponse")
	public JAXBElement<StaticDataSearchResponse> createMMTHotelsDetailInfoResponse(
			StaticDataSearchResponse value) {
		// "MMTHotelsDetailInfoResponse" carries a StaticDataSearchResponse. As with the request
		// side, the tag and the class name are unrelated.
		return new JAXBElement<StaticDataSearchResponse>(
				_MMTHotelsDetailInfoResponse_QNAME,
				StaticDataSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedCitiesSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedCitiesSearchRequest")
	public JAXBElement<StaticUpdatedCitiesSearchRequest> createMMTUpdatedCitiesSearchRequest(
			StaticUpdatedCitiesSearchRequest value) {
		// The tag drops "Static", while the class StaticUpdatedCitiesSearchRequest keeps it.
		return new JAXBElement<StaticUpdatedCitiesSearchRequest>(
				_MMTUpdatedCitiesSearchRequest_QNAME,
				StaticUpdatedCitiesSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticCountrySearchResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTStaticCountrySearchResponse")
	public JAXBElement<StaticCountrySearchResponse> createMMTStaticCountrySearchResponse(
			StaticCountrySearchResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<StaticCountrySearchResponse>(
				_MMTStaticCountrySearchResponse_QNAME,
				StaticCountrySearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AvailabilityRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelAvailRequest")
	public JAXBElement<AvailabilityRequest> createMMTHotelAvailRequest(
			AvailabilityRequest value) {
		// The tag says "Avail" and the class says "Availability". "MMTHotelAvailResponse" and
		// AvailabilityResponse follow the same pattern.
		return new JAXBElement<AvailabilityRequest>(_MMTHotelAvailRequest_QNAME,
				AvailabilityRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelFacilitiesSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelFacilitiesSearchResponse")
	public JAXBElement<StaticHotelFacilitiesSearchResponse> createMMTHotelFacilitiesSearchResponse(
			StaticHotelFacilitiesSearchResponse value) {
		// The tag drops the Static prefix that StaticHotelFacilitiesSearchResponse carries.
		return new JAXBElement<StaticHotelFacilitiesSearchResponse>(
				_MMTHotelFacilitiesSearchResponse_QNAME,
				StaticHotelFacilitiesSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AffiliateBalanceResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTAffiliateBalanceResponse")
	public JAXBElement<AffiliateBalanceResponse> createMMTAffiliateBalanceResponse(
			AffiliateBalanceResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<AffiliateBalanceResponse>(
				_MMTAffiliateBalanceResponse_QNAME,
				AffiliateBalanceResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ReviewRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelReviewRequest")
	public JAXBElement<ReviewRequest> createMMTHotelReviewRequest(
			ReviewRequest value) {
		// The tag has "Hotel" in it, but the class is plain ReviewRequest.
		return new JAXBElement<ReviewRequest>(_MMTHotelReviewRequest_QNAME,
				ReviewRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BookingPushRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTBookingPushRequest")
	public JAXBElement<BookingPushRequest> createMMTBookingPushRequest(
			BookingPushRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<BookingPushRequest>(
				_MMTBookingPushRequest_QNAME, BookingPushRequest.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ErrorResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTErrorResponse")
	public JAXBElement<ErrorResponse> createMMTErrorResponse(ErrorResponse value) {
		// Like every element here, a null value builds a nil element rather than failing. The
		// single declared error tag uses the same empty namespace as the rest.
		return new JAXBElement<ErrorResponse>(_MMTErrorResponse_QNAME,
				ErrorResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelRoomInfoSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelRoomInfoSearchResponse")
	public JAXBElement<StaticHotelRoomInfoSearchResponse> createMMTHotelRoomInfoSearchResponse(
			StaticHotelRoomInfoSearchResponse value) {
		// The tag drops the Static prefix that StaticHotelRoomInfoSearchResponse carries.
		return new JAXBElement<StaticHotelRoomInfoSearchResponse>(
				_MMTHotelRoomInfoSearchResponse_QNAME,
				StaticHotelRoomInfoSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HotelFeedbackRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelFeedbackRequest")
	public JAXBElement<HotelFeedbackRequest> createMMTHotelFeedbackRequest(
			HotelFeedbackRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<HotelFeedbackRequest>(
				_MMTHotelFeedbackRequest_QNAME, HotelFeedbackRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HotelSoaPingRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelSoaPingRequest")
	public JAXBElement<HotelSoaPingRequest> createMMTHotelSoaPingRequest(
			HotelSoaPingRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<HotelSoaPingRequest>(
				_MMTHotelSoaPingRequest_QNAME, HotelSoaPingRequest.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DataRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelDataRequest")
	public JAXBElement<DataRequest> createMMTHotelDataRequest(DataRequest value) {
		// The tag has "Hotel" in it, but the class is plain DataRequest.
		return new JAXBElement<DataRequest>(_MMTHotelDataRequest_QNAME,
				DataRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ReviewResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelReviewResponse")
	public JAXBElement<ReviewResponse> createMMTHotelReviewResponse(
			ReviewResponse value) {
		// The tag has "Hotel" in it, but the class is plain ReviewResponse.
		return new JAXBElement<ReviewResponse>(_MMTHotelReviewResponse_QNAME,
				ReviewResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedAreaSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedAreasSearchRequest")
	public JAXBElement<StaticUpdatedAreaSearchRequest> createMMTUpdatedAreasSearchRequest(
			StaticUpdatedAreaSearchRequest value) {
		// The tag is plural, while the class StaticUpdatedAreaSearchRequest is singular; the
		// response class StaticUpdatedAreasSearchResponse is plural. Renaming either class means
		// changing its create method and the class literal here as well.
		return new JAXBElement<StaticUpdatedAreaSearchRequest>(
				_MMTUpdatedAreasSearchRequest_QNAME,
				StaticUpdatedAreaSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelAreaInfoSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelAreaInfoSearchResponse")
	public JAXBElement<StaticHotelAreaInfoSearchResponse> createMMTHotelAreaInfoSearchResponse(
			StaticHotelAreaInfoSearchResponse value) {
		// The tag drops the Static prefix that StaticHotelAreaInfoSearchResponse carries.
		return new JAXBElement<StaticHotelAreaInfoSearchResponse>(
				_MMTHotelAreaInfoSearchResponse_QNAME,
				StaticHotelAreaInfoSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HoldEcouponResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHoldEcouponResponse")
	public JAXBElement<HoldEcouponResponse> createMMTHoldEcouponResponse(
			HoldEcouponResponse value) {
		// The hold response keeps the lower-case "Ecoupon" of its request.
		return new JAXBElement<HoldEcouponResponse>(
				_MMTHoldEcouponResponse_QNAME, HoldEcouponResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HotelFeedbackResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelFeedbackResponse")
	public JAXBElement<HotelFeedbackResponse> createMMTHotelFeedbackResponse(
			HotelFeedbackResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<HotelFeedbackResponse>(
				_MMTHotelFeedbackResponse_QNAME, HotelFeedbackResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedAreasSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedAreasSearchResponse")
	public JAXBElement<StaticUpdatedAreasSearchResponse> createMMTUpdatedAreasSearchResponse(
			StaticUpdatedAreasSearchResponse value) {
		// Tag and class are both plural here, unlike the singular class on the request side.
		return new JAXBElement<StaticUpdatedAreasSearchResponse>(
				_MMTUpdatedAreasSearchResponse_QNAME,
				StaticUpdatedAreasSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ReservationRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelReservationRequest")
	public JAXBElement<ReservationRequest> createMMTHotelReservationRequest(
			ReservationRequest value) {
		// The tag has "Hotel" in it, but the class is plain ReservationRequest.
		return new JAXBElement<ReservationRequest>(
				_MMTHotelReservationRequest_QNAME, ReservationRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedCountriesSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedCountriesSearchRequest")
	public JAXBElement<StaticUpdatedCountriesSearchRequest> createMMTUpdatedCountriesSearchRequest(
			StaticUpdatedCountriesSearchRequest value) {
		// The tag drops "Static", while the class StaticUpdatedCountriesSearchRequest keeps it.
		return new JAXBElement<StaticUpdatedCountriesSearchRequest>(
				_MMTUpdatedCountriesSearchRequest_QNAME,
				StaticUpdatedCountriesSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveBookingRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTRetrieveBookingRequest")
	public JAXBElement<RetrieveBookingRequest> createMMTRetrieveBookingRequest(
			RetrieveBookingRequest value) {
		// The tag and the class differ only by the MMT prefix. The nested HotelReservationIds is a
		// separate type from ReservationGlobalInfo.HotelReservationIds.
		return new JAXBElement<RetrieveBookingRequest>(
				_MMTRetrieveBookingRequest_QNAME, RetrieveBookingRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LmdDetailsRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "LMDDetailsRequest")
	public JAXBElement<LmdDetailsRequest> createLMDDetailsRequest(
			LmdDetailsRequest value) {
		// The tag is upper-case "LMDDetailsRequest" and the class is LmdDetailsRequest, with no
		// MMT prefix on the tag.
		return new JAXBElement<LmdDetailsRequest>(_LMDDetailsRequest_QNAME,
				LmdDetailsRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedHotelsSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedHotelsSearchResponse")
	public JAXBElement<StaticUpdatedHotelsSearchResponse> createMMTUpdatedHotelsSearchResponse(
			StaticUpdatedHotelsSearchResponse value) {
		// The tag drops "Static", while the class StaticUpdatedHotelsSearchResponse keeps it.
		return new JAXBElement<StaticUpdatedHotelsSearchResponse>(
				_MMTUpdatedHotelsSearchResponse_QNAME,
				StaticUpdatedHotelsSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ValidateECouponResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTValidateECouponResponse")
	public JAXBElement<ValidateECouponResponse> createMMTValidateECouponResponse(
			ValidateECouponResponse value) {
		// The validate response keeps the upper-case "ECoupon" of its request.
		return new JAXBElement<ValidateECouponResponse>(
				_MMTValidateECouponResponse_QNAME,
				ValidateECouponResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveBookingResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTRetrieveBookingResponse")
	public JAXBElement<RetrieveBookingResponse> createMMTRetrieveBookingResponse(
			RetrieveBookingResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<RetrieveBookingResponse>(
				_MMTRetrieveBookingResponse_QNAME,
				RetrieveBookingResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ReservationResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelReservationResponse")
	public JAXBElement<ReservationResponse> createMMTHotelReservationResponse(
			ReservationResponse value) {
		// The tag has "Hotel" in it, but the class is plain ReservationResponse.
		return new JAXBElement<ReservationResponse>(
				_MMTHotelReservationResponse_QNAME, ReservationResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticCitySearchRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTStaticCitySearchRequest")
	public JAXBElement<StaticCitySearchRequest> createMMTStaticCitySearchRequest(
			StaticCitySearchRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<StaticCitySearchRequest>(
				_MMTStaticCitySearchRequest_QNAME, StaticCitySearchRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BookingIdResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTBookingIdResponse")
	public JAXBElement<BookingIdResponse> createMMTBookingIdResponse(
			BookingIdResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<BookingIdResponse>(_MMTBookingIdResponse_QNAME,
				BookingIdResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelMediaInfoSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelMediaInfoSearchRequest")
	public JAXBElement<StaticHotelMediaInfoSearchRequest> createMMTHotelMediaInfoSearchRequest(
			StaticHotelMediaInfoSearchRequest value) {
		// The tag drops the Static prefix that StaticHotelMediaInfoSearchRequest carries.
		return new JAXBElement<StaticHotelMediaInfoSearchRequest>(
				_MMTHotelMediaInfoSearchRequest_QNAME,
				StaticHotelMediaInfoSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link IcsuUserStatusResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTIcsuUserStatusResponse")
	public JAXBElement<IcsuUserStatusResponse> createMMTIcsuUserStatusResponse(
			IcsuUserStatusResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<IcsuUserStatusResponse>(
				_MMTIcsuUserStatusResponse_QNAME, IcsuUserStatusResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AvailabilityResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelAvailResponse")
	public JAXBElement<AvailabilityResponse> createMMTHotelAvailResponse(
			AvailabilityResponse value) {
		// "MMTHotelAvailResponse" carries AvailabilityResponse, whose nested Notes and Notes.Entry
		// have their own factories above.
		return new JAXBElement<AvailabilityResponse>(
				_MMTHotelAvailResponse_QNAME, AvailabilityResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticAreaSearchResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTStaticAreaSearchResponse")
	public JAXBElement<StaticAreaSearchResponse> createMMTStaticAreaSearchResponse(
			StaticAreaSearchResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<StaticAreaSearchResponse>(
				_MMTStaticAreaSearchResponse_QNAME,
				StaticAreaSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelContactInfoSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelContactInfoSearchRequest")
	public JAXBElement<StaticHotelContactInfoSearchRequest> createMMTHotelContactInfoSearchRequest(
			StaticHotelContactInfoSearchRequest value) {
		// The tag drops the Static prefix that StaticHotelContactInfoSearchRequest carries.
		return new JAXBElement<StaticHotelContactInfoSearchRequest>(
				_MMTHotelContactInfoSearchRequest_QNAME,
				StaticHotelContactInfoSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelRoomInfoSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelRoomInfoSearchRequest")
	public JAXBElement<StaticHotelRoomInfoSearchRequest> createMMTHotelRoomInfoSearchRequest(
			StaticHotelRoomInfoSearchRequest value) {
		// The tag drops the Static prefix that StaticHotelRoomInfoSearchRequest carries.
		return new JAXBElement<StaticHotelRoomInfoSearchRequest>(
				_MMTHotelRoomInfoSearchRequest_QNAME,
				StaticHotelRoomInfoSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BookingPushResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTBookingPushResponse")
	public JAXBElement<BookingPushResponse> createMMTBookingPushResponse(
			BookingPushResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<BookingPushResponse>(
				_MMTBookingPushResponse_QNAME, BookingPushResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AffiliateBalanceRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTAffiliateBalanceRequest")
	public JAXBElement<AffiliateBalanceRequest> createMMTAffiliateBalanceRequest(
			AffiliateBalanceRequest value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<AffiliateBalanceRequest>(
				_MMTAffiliateBalanceRequest_QNAME,
				AffiliateBalanceRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BookingModificationResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelResModifyRS")
	public JAXBElement<BookingModificationResponse> createMMTHotelResModifyRS(
			BookingModificationResponse value) {
		// "MMTHotelResModifyRS" carries BookingModificationResponse. The tag's RS suffix has no
		// counterpart in the class name.
		return new JAXBElement<BookingModificationResponse>(
				_MMTHotelResModifyRS_QNAME,
				BookingModificationResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BookingModificationRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelResModifyRQ")
	public JAXBElement<BookingModificationRequest> createMMTHotelResModifyRQ(
			BookingModificationRequest value) {
		// "MMTHotelResModifyRQ" carries BookingModificationRequest. The tag's RQ suffix has no
		// counterpart in the class name.
		return new JAXBElement<BookingModificationRequest>(
				_MMTHotelResModifyRQ_QNAME, BookingModificationRequest.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelInfoSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelInfoSearchResponse")
	public JAXBElement<StaticHotelInfoSearchResponse> createMMTHotelInfoSearchResponse(
			StaticHotelInfoSearchResponse value) {
		// The tag drops the Static prefix that StaticHotelInfoSearchResponse carries.
		return new JAXBElement<StaticHotelInfoSearchResponse>(
				_MMTHotelInfoSearchResponse_QNAME,
				StaticHotelInfoSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelAreaInfoSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelAreaInfoSearchRequest")
	public JAXBElement<StaticHotelAreaInfoSearchRequest> createMMTHotelAreaInfoSearchRequest(
			StaticHotelAreaInfoSearchRequest value) {
		// The tag drops the Static prefix that StaticHotelAreaInfoSearchRequest carries.
		return new JAXBElement<StaticHotelAreaInfoSearchRequest>(
				_MMTHotelAreaInfoSearchRequest_QNAME,
				StaticHotelAreaInfoSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedCountriesSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedCountriesSearchResponse")
	public JAXBElement<StaticUpdatedCountriesSearchResponse> createMMTUpdatedCountriesSearchResponse(
			StaticUpdatedCountriesSearchResponse value) {
		// The tag drops "Static", while the class StaticUpdatedCountriesSearchResponse keeps it.
		return new JAXBElement<StaticUpdatedCountriesSearchResponse>(
				_MMTUpdatedCountriesSearchResponse_QNAME,
				StaticUpdatedCountriesSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticHotelSearchResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelsSearchResponse")
	public JAXBElement<StaticHotelSearchResponse> createMMTHotelsSearchResponse(
			StaticHotelSearchResponse value) {
		// Declared as "MMTHotelsSearchResponse", with an "s", and bound to
		// StaticHotelSearchResponse. The singular "MMTHotelSearchResponse" belongs to
		// SearchResponse, so pick the factory by class, not by how the tag reads.
		return new JAXBElement<StaticHotelSearchResponse>(
				_MMTHotelsSearchResponse_QNAME, StaticHotelSearchResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedHotelsSearchRequest }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedHotelsSearchRequest")
	public JAXBElement<StaticUpdatedHotelsSearchRequest> createMMTUpdatedHotelsSearchRequest(
			StaticUpdatedHotelsSearchRequest value) {
		// The tag drops "Static", while the class StaticUpdatedHotelsSearchRequest keeps it.
		return new JAXBElement<StaticUpdatedHotelsSearchRequest>(
				_MMTUpdatedHotelsSearchRequest_QNAME,
				StaticUpdatedHotelsSearchRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HotelSoaPingResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelSoaPingResponse")
	public JAXBElement<HotelSoaPingResponse> createMMTHotelSoaPingResponse(
			HotelSoaPingResponse value) {
		// The tag and the class differ only by the MMT prefix.
		return new JAXBElement<HotelSoaPingResponse>(
				_MMTHotelSoaPingResponse_QNAME, HotelSoaPingResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StaticUpdatedCitiesSearchResponse }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTUpdatedCitiesSearchResponse")
	public JAXBElement<StaticUpdatedCitiesSearchResponse> createMMTUpdatedCitiesSearchResponse(
			StaticUpdatedCitiesSearchResponse value) {
		// The tag drops "Static", while the class StaticUpdatedCitiesSearchResponse keeps it.
		return new JAXBElement<StaticUpdatedCitiesSearchResponse>(
				_MMTUpdatedCitiesSearchResponse_QNAME,
				StaticUpdatedCitiesSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DataResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MMTHotelDataResponse")
	public JAXBElement<DataResponse> createMMTHotelDataResponse(DataResponse value) {
		// The tag has "Hotel" in it, but the class is plain DataResponse, whose nested Hotels is
		// separate from DataRequest.Hotels.
		return new JAXBElement<DataResponse>(_MMTHotelDataResponse_QNAME,
				DataResponse.class, null, value);
	}

}
