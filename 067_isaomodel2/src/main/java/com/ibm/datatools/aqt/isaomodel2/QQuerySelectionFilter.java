/*
 * Narrows a query selection by a timestamp range, minimum elapsed and execution times, a scope and
 * a user. The minimums and the scope can be unset, so isSet tells an absent bound from a zero one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface QQuerySelectionFilter extends EObject {
	XMLGregorianCalendar getFromTimestamp();
	void setFromTimestamp(XMLGregorianCalendar value);
	long getMinElapsedTimeSec();
	void setMinElapsedTimeSec(long value);
	void unsetMinElapsedTimeSec();
	boolean isSetMinElapsedTimeSec();
	long getMinExecutionTimeSec();
	void setMinExecutionTimeSec(long value);
	void unsetMinExecutionTimeSec();
	boolean isSetMinExecutionTimeSec();
	QScope getScope();
	void setScope(QScope value);
	void unsetScope();
	boolean isSetScope();
	XMLGregorianCalendar getToTimestamp();
	void setToTimestamp(XMLGregorianCalendar value);
	String getUser();
	void setUser(String value);
}
