package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for doubleAdapter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doubleAdapter")
public class DoubleAdapter
        extends XmlAdapter {

}
