/*
 * EMF model object for one replication event: a BigInteger id, a message, an originator, a time as
 * an XMLGregorianCalendar, and a CReplicationSeverity that can be unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface CReplicationEvent extends EObject {

	BigInteger getId();
	void setId(BigInteger value);
	
	String getMessage();
	void setMessage(String value);
	
	String getOriginator();
	void setOriginator(String value);
	
	CReplicationSeverity getSeverity();
	void setSeverity(CReplicationSeverity value);
	void unsetSeverity();
	boolean isSetSeverity();
	
	XMLGregorianCalendar getTime();
	void setTime(XMLGregorianCalendar value);
	
}
