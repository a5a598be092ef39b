package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The hotel element is used to represent a hotel within the response document.
 * <p>
 * <p>Java class for hotel complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="hotel">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}Address"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}Contacts" minOccurs="0"/>
 *         &lt;element name="IsMysteryHotel" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}Name"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}NextAvailableDate" minOccurs="0"/>
 *         &lt;element name="HotelPolicies" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://www.opentravel.org/OTA/2003/05}PolicyGroup" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}PropertyInfo"/>
 *         &lt;element name="LowestRate" type="{http://www.opentravel.org/OTA/2003/05}roomRatePerNight"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}TotalRate" minOccurs="0"/>
 *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}Type"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chainCode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="idContext" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nameCode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotel", propOrder = {
        "address",
        "contacts",
        "isMysteryHotel",
        "name",
        "nextAvailableDate",
        "hotelPolicies",
        "propertyInfo",
        "lowestRate",
        "totalRate",
        "type"
})
public class Hotel {

    // Fields are declared alphabetically, but output order comes from propOrder: Address,
    // Contacts, IsMysteryHotel, Name, NextAvailableDate, HotelPolicies, PropertyInfo, LowestRate,
    // TotalRate, Type. The four attributes are absent from propOrder because attributes carry no
    // order. Adding an element field means inserting it there.
    @XmlElement(name = "Address", required = true)
    protected Address address;
    // chainCode, id, idContext and nameCode are required attributes held as references, so each is
    // null until it is read or set.
    @XmlAttribute(name = "chainCode", required = true)
    protected String chainCode;
    // The wrapper for the Contact list, null when the Contacts element is absent.
    @XmlElement(name = "Contacts")
    protected Contacts contacts;
    // The wrapper for PolicyGroup entries, null when the HotelPolicies element is absent. It is
    // written after NextAvailableDate and before PropertyInfo.
    @XmlElement(name = "HotelPolicies")
    protected HotelPolicies hotelPolicies;
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "idContext", required = true)
    protected String idContext;
    // A Boolean wrapper, so null means the element was absent, which is distinct from false.
    @XmlElement(name = "IsMysteryHotel")
    protected Boolean isMysteryHotel;
    // The lowest rate uses RoomRatePerNight, while the optional TotalRate element has its own
    // TotalRate type.
    @XmlElement(name = "LowestRate", required = true)
    protected RoomRatePerNight lowestRate;
    // Name is a plain string element. nameCode is a separate required attribute and is not derived
    // from it.
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "nameCode", required = true)
    protected String nameCode;
    // @XmlSchemaType marks this as xs:dateTime, so both date and time parts are written. A
    // timezone is kept only if the input carried one; otherwise it stays undefined.
    @XmlElement(name = "NextAvailableDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar nextAvailableDate;
    @XmlElement(name = "PropertyInfo", required = true)
    protected PropertyInfo propertyInfo;
    @XmlElement(name = "TotalRate")
    protected TotalRate totalRate;
    @XmlElement(name = "Type", required = true)
    protected Type type;

    /**
     * Gets the value of the address property.
     *
     * @return possible object is
     * {@link Address }
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     */
    public void setAddress(Address value) {
        this.address = value;
    }

    /**
     * Gets the value of the contacts property.
     *
     * @return possible object is
     * {@link Contacts }
     */
    public Contacts getContacts() {
        return contacts;
    }

    /**
     * Sets the value of the contacts property.
     *
     */
    public void setContacts(Contacts value) {
        this.contacts = value;
    }

    /**
     * Gets the value of the isMysteryHotel property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isIsMysteryHotel() {
        // This returns the Boolean wrapper. Using it directly in a condition unboxes it and throws
        // NullPointerException when IsMysteryHotel was absent.
        return isMysteryHotel;
    }

    /**
     * Sets the value of the isMysteryHotel property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsMysteryHotel(Boolean value) {
        this.isMysteryHotel = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the nextAvailableDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getNextAvailableDate() {
        return nextAvailableDate;
    }

    /**
     * Sets the value of the nextAvailableDate property.
     *
     */
    public void setNextAvailableDate(XMLGregorianCalendar value) {
        this.nextAvailableDate = value;
    }

    /**
     * Gets the value of the hotelPolicies property.
     *
     * @return possible object is
     * {@link HotelPolicies }
     */
    public HotelPolicies getHotelPolicies() {
        return hotelPolicies;
    }

    /**
     * Sets the value of the hotelPolicies property.
     *
     */
    public void setHotelPolicies(HotelPolicies value) {
        this.hotelPolicies = value;
    }

    /**
     * Gets the value of the propertyInfo property.
     *
     * @return possible object is
     * {@link PropertyInfo }
     */
    public PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    /**
     * Sets the value of the propertyInfo property.
     *
     */
    public void setPropertyInfo(PropertyInfo value) {
        this.propertyInfo = value;
    }

    /**
     * Gets the value of the lowestRate property.
     *
     * @return possible object is
     * {@link RoomRatePerNight }
     */
    public RoomRatePerNight getLowestRate() {
        return lowestRate;
    }

    /**
     * Sets the value of the lowestRate property.
     *
     */
    public void setLowestRate(RoomRatePerNight value) {
        this.lowestRate = value;
    }

    /**
     * Gets the value of the totalRate property.
     *
     * @return possible object is
     * {@link TotalRate }
     */
    public TotalRate getTotalRate() {
        return totalRate;
    }

    /**
     * Sets the value of the totalRate property.
     *
     */
    public void setTotalRate(TotalRate value) {
        this.totalRate = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link Type }
     */
    public Type getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     */
    public void setType(Type value) {
        this.type = value;
    }

    /**
     * Gets the value of the chainCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChainCode() {
        return chainCode;
    }

    /**
     * Sets the value of the chainCode property.
     *
     */
    public void setChainCode(String value) {
        this.chainCode = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the idContext property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdContext() {
        return idContext;
    }

    /**
     * Sets the value of the idContext property.
     *
     */
    public void setIdContext(String value) {
        this.idContext = value;
    }

    /**
     * Gets the value of the nameCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameCode() {
        return nameCode;
    }

    /**
     * Sets the value of the nameCode property.
     *
     */
    public void setNameCode(String value) {
        this.nameCode = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}PolicyGroup" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "policyGroup"
    })
    public static class HotelPolicies {

        // There is no setter. Each PolicyGroup child becomes one entry, in document order.
        @XmlElement(name = "PolicyGroup")
        protected List<PolicyGroup> policyGroup;

        /**
         * Gets the value of the policyGroup property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the policyGroup property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPolicyGroup().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PolicyGroup }
         */
        public List<PolicyGroup> getPolicyGroup() {
            // The list is created lazily, so it is never null. The returned list is the live
            // field, and additions appear in the output.
            if (policyGroup == null) {
                policyGroup = new ArrayList<PolicyGroup>();
            }
            return this.policyGroup;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://www.opentravel.org/OTA/2003/05}Contact" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "contact"
    })
    public static class Contacts {

        // There is no setter. Each Contact child becomes one entry, in document order.
        @XmlElement(name = "Contact")
        protected List<Contact> contact;

        /**
         * Gets the value of the contact property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the contact property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContact().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Contact }
         */
        public List<Contact> getContact() {
            // The list is created on first call, so it is never null. An empty list means no
            // Contact children or an absent wrapper that was later created.
            if (contact == null) {
                contact = new ArrayList<Contact>();
            }
            return this.contact;
        }

    }

}
