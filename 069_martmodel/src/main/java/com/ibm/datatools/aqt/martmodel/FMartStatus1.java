/*
 * Declares one mart's status record: name, state, diagnostic text, task progress list, last load
 * and update timestamps, and memory use in megabytes.
 */
package com.ibm.datatools.aqt.martmodel;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface FMartStatus1 extends EObject {

	String getDiagnostic();

	void setDiagnostic(String value);

	EList<FTaskProgress> getTask();

	XMLGregorianCalendar getLastLoadTimestamp();

	void setLastLoadTimestamp(XMLGregorianCalendar value);

	XMLGregorianCalendar getLastUpdateTimestamp();

	void setLastUpdateTimestamp(XMLGregorianCalendar value);

	BigInteger getMemoryConsumptionInMB();

	void setMemoryConsumptionInMB(BigInteger value);

	String getName();

	void setName(String value);

	FStatus getStatus();

	void setStatus(FStatus value);

	/**
	 * Status alone among these attributes has unset/isSet, so an absent status can be told apart
	 * from a set one.
	 */
	void unsetStatus();

	boolean isSetStatus();

}
