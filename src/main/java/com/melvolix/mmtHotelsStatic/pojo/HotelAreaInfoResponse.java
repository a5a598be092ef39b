package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A wrapper element for the response to the HotelAreaInfo operation use to return requested Area detail for the provided HotelId.
 * <p>
 * <p>Java class for hotelAreaInfoResponse complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="hotelAreaInfoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AreaInfo" type="{http://www.opentravel.org/OTA/2003/05}areaInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hotelAreaInfoResponse", propOrder = {
        "areaInfo"
})
public class HotelAreaInfoResponse {

    // AreaInfo is optional, so a response may carry only the Id. Callers must expect null here.
    @XmlElement(name = "AreaInfo")
    protected AreaInfo areaInfo;
    // The attribute is named "Id" with a capital I, unlike Hotel's lowercase "id". The match is
    // case-sensitive. It is required but stays null until set.
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    /**
     * Gets the value of the areaInfo property.
     *
     * @return possible object is
     * {@link AreaInfo }
     */
    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    /**
     * Sets the value of the areaInfo property.
     *
     */
    public void setAreaInfo(AreaInfo value) {
        this.areaInfo = value;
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

}
