/*
 * EMF model object describing one tunnel: a value string, the local IP, bytes in and out as
 * BigInteger, and the time it has existed since as an XMLGregorianCalendar.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface CTunnel extends EObject {
    String getValue();

    void setValue(String v);

    BigInteger getInBytes();

    void setInBytes(BigInteger v);

    String getLocalIP();

    void setLocalIP(String v);

    BigInteger getOutBytes();

    void setOutBytes(BigInteger v);

    XMLGregorianCalendar getSince();

    void setSince(XMLGregorianCalendar v);
}
