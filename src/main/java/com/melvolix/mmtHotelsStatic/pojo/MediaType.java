/*
 * Maps the schema's Image, Video and Swf values to constants that keep their exact XML text, which
 * value() returns and fromValue() matches.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "mediaType")
@XmlEnum
public enum MediaType {


    /**
     * image type Media.
     *
     */
    @XmlEnumValue("Image")
    IMAGE("Image"),

    /**
     * Video type media.
     *
     */
    @XmlEnumValue("Video")
    VIDEO("Video"),

    /**
     * Shock wave file.
     *
     */
    @XmlEnumValue("Swf")
    SWF("Swf");
    private final String value;

    MediaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan of the constants: "Image" gives IMAGE, but "image" or null matches none
     * and throws IllegalArgumentException.
     */
    public static MediaType fromValue(String v) {
        for (MediaType c : MediaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
