package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CGetTraceDataContent</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCGetTraceDataContent()
 * @model
 * @generated
 */
public interface CGetTraceDataContent extends EObject {

	CGetTraceDataEnum getValue();

	void setValue(CGetTraceDataEnum value);


	void unsetValue();

	boolean isSetValue();

	String getComponent();

	void setComponent(String value);

	BigInteger getDays();

	void setDays(BigInteger value);

	XMLGregorianCalendar getFrom();

	void setFrom(XMLGregorianCalendar value);

	String getSpec();

	void setSpec(String value);

	String getSymptom();

	void setSymptom(String value);

	XMLGregorianCalendar getTo();

	void setTo(XMLGregorianCalendar value);

} // CGetTraceDataContent
