/*
 * Lists the availability states a room can carry, bound to XML by each constant's name.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "roomAvailabilityStatus")
public enum RoomAvailabilityStatus {

    AVAIL_STATUS_BOOK,
    AVAIL_STATUS_ONREQUEST,
    AVAIL_STATUS_SOLD,
    AVAIL_STATUS_GUEST_EXCEED,
    AVAIL_STATUS_PARTIAL;

    public String value() {
        return name();
    }

    /**
     * Matches the exact, case-sensitive constant name; any other string throws
     * IllegalArgumentException.
     */
    public static RoomAvailabilityStatus fromValue(String v) {
        return valueOf(v);
    }

}
