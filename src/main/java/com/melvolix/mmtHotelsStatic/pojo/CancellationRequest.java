package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are marked required, but nothing here checks them. A request built without either
 * is marshalled with that element simply absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancellationRequest", propOrder = {
    "cancelReqDetail",
    "pos"
})
public class CancellationRequest {

    @XmlElement(name = "CancelReqDetail", required = true)
    protected CancelReqDetail cancelReqDetail;
    @XmlElement(name = "POS", required = true)
    protected Pos pos;

    /**
     * Gets the value of the cancelReqDetail property.
     *
     * @return possible object is
     *         {@link CancelReqDetail }
     *
     */
    public CancelReqDetail getCancelReqDetail() {
        return cancelReqDetail;
    }

    /**
     * Sets the value of the cancelReqDetail property.
     *
     * @param value allowed object is
     *              {@link CancelReqDetail }
     *
     */
    public void setCancelReqDetail(CancelReqDetail value) {
        this.cancelReqDetail = value;
    }

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     *         {@link Pos }
     *
     */
    public Pos getPOS() {
        // The getter is named getPOS while the field is pos. With field access the getter name
        // does not affect the XML.
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param value allowed object is
     *              {@link Pos }
     *
     */
    public void setPOS(Pos value) {
        this.pos = value;
    }

}
