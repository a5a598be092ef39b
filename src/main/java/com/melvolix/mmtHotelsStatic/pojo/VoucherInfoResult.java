package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for voucherInfoResult.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="voucherInfoResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VoucherContent" type="mailContent"/>
 *       &lt;/sequence>
 *       &lt;attribute name="mailSuccess" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "voucherInfoResult", propOrder = {
        "voucherContent"
})
public class VoucherInfoResult {

    // Reuses the MailContent type. The schema requires it, yet it reads null when absent and no
    // validation runs.
    @XmlElement(name = "VoucherContent", required = true)
    protected MailContent voucherContent;
    // A primitive boolean, so a missing mailSuccess attribute reads false, the same as an explicit
    // failure.
    @XmlAttribute(name = "mailSuccess", required = true)
    protected boolean mailSuccess;

    /**
     * Gets the value of the voucherContent property.
     *
     * @return possible object is
     * {@link MailContent }
     */
    public MailContent getVoucherContent() {
        return voucherContent;
    }

    /**
     * Sets the value of the voucherContent property.
     *
     * @param value allowed object is
     *              {@link MailContent }
     */
    public void setVoucherContent(MailContent value) {
        this.voucherContent = value;
    }

    /**
     * Gets the value of the mailSuccess property.
     */
    public boolean isMailSuccess() {
        return mailSuccess;
    }

    /**
     * Sets the value of the mailSuccess property.
     */
    public void setMailSuccess(boolean value) {
        this.mailSuccess = value;
    }

}
