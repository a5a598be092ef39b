/*
 * Maps a room tariff element through JAXB field access: a required Tariffs wrapper holds the
 * repeatable Tariff list, while the room number and extra bed count travel as attributes of the
 * same element. The wrapper builds its list lazily, so reading it never yields null.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roomTariff", propOrder = {"tariffs"})
public class RoomTariff {

    @XmlElement(name = "Tariffs", required = true)
    protected RoomTariff.Tariffs tariffs;
    @XmlAttribute(name = "roomNumber", required = true)
    protected String roomNumber;
    // Boxed Integer, so an absent attribute reads back as null rather than zero.
    @XmlAttribute(name = "ExtraBedsIncluded")
    protected Integer extraBedsIncluded;

    public RoomTariff.Tariffs getTariffs() {
        return tariffs;
    }

    public void setTariffs(RoomTariff.Tariffs value) {
        this.tariffs = value;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String value) {
        this.roomNumber = value;
    }

    public Integer getExtraBedsIncluded() {
        return extraBedsIncluded;
    }

    public void setExtraBedsIncluded(Integer value) {
        this.extraBedsIncluded = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tariff"})
    public static class Tariffs {

        @XmlElement(name = "Tariff", required = true)
        protected List<Tariff> tariff;

        // Hands back the live list; there is no setter, so tariffs are added through this
        // reference, and an empty list writes no Tariff children.
        public List<Tariff> getTariff() {
            if (tariff == null) {
                tariff = new ArrayList<Tariff>();
            }
            return this.tariff;
        }

    }

}
