/*
 * Same shape as DateAdapter: an empty field-access JAXB type named dateTimeAdapter that only
 * inherits from XmlAdapter.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dateTimeAdapter")
public class DateTimeAdapter
    extends XmlAdapter
{

}
