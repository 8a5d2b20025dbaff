package com.ibm.datatools.aqt.isaomodel2;

import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CGetReplicationEvents</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCGetReplicationEvents()
 * @model
 * @generated
 */
public interface CGetReplicationEvents extends EObject {

	XMLGregorianCalendar getFromTimestamp();

	void setFromTimestamp(XMLGregorianCalendar value);

	CReplicationSeverity getMinSeverity();

	void setMinSeverity(CReplicationSeverity value);


	void unsetMinSeverity();

	boolean isSetMinSeverity();

	XMLGregorianCalendar getToTimestamp();

	void setToTimestamp(XMLGregorianCalendar value);

} // CGetReplicationEvents
