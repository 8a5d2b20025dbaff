/*
 * Carries the execution details of one query: timings, progress, result size, SQL code and state,
 * priority, error text and submit time. The long fields and the state have unset and isSet
 * methods, so a missing measurement can be told apart from a value of zero.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface QQueryExecutionInformation extends EObject {
	long getCpuTimeSec();
	void setCpuTimeSec(long cpuTimeSec);
	void unsetCpuTimeSec();
	boolean isSetCpuTimeSec();
	long getElapsedTimeSec();
	void setElapsedTimeSec(long elapsedTimeSec);
	void unsetElapsedTimeSec();
	boolean isSetElapsedTimeSec();
	String getErrorDescription();
	void setErrorDescription(String errorDescription);
	long getExecutionTimeSec();
	void setExecutionTimeSec(long executionTimeSec);
	void unsetExecutionTimeSec();
	boolean isSetExecutionTimeSec();
	long getFetchTimeSec();
	void setFetchTimeSec(long fetchTimeSec);
	void unsetFetchTimeSec();
	boolean isSetFetchTimeSec();
	String getPriority();
	void setPriority(String value);
	long getProgressPercent();
	void setProgressPercent(long value);
	void unsetProgressPercent();
	boolean isSetProgressPercent();
	/**
	 * BigInteger holds counts beyond the range of long; these two fields have no unset or isSet
	 * pair.
	 */
	BigInteger getResultBytes();
	void setResultBytes(BigInteger value);
	BigInteger getResultRows();
	void setResultRows(BigInteger value);
	String getSqlCode();
	void setSqlCode(String value);
	String getSqlState();
	void setSqlState(String value);
	QState getState();
	void setState(QState value);
	void unsetState();
	boolean isSetState();
	/**
	 * XMLGregorianCalendar is the javax.xml.datatype form of an XML Schema dateTime.
	 */
	XMLGregorianCalendar getSubmitTimestamp();
	void setSubmitTimestamp(XMLGregorianCalendar value);
	long getWaitTimeSec();
	void setWaitTimeSec(long value);
	void unsetWaitTimeSec();
	boolean isSetWaitTimeSec();
}
