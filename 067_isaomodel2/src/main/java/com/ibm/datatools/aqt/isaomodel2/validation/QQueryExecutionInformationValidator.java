/*
 * Declares boolean checks for query execution information: validate() for the whole object, then
 * one method per field. Times arrive as primitive long, so they can never be null. Result byte and
 * row counts use BigInteger, so they may be null or exceed the long range.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.QState;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.QQueryExecutionInformation}.
 */
public interface QQueryExecutionInformationValidator {
	boolean validate();

	boolean validateCpuTimeSec(long value);
	boolean validateElapsedTimeSec(long value);
	boolean validateErrorDescription(String value);
	boolean validateExecutionTimeSec(long value);
	boolean validateFetchTimeSec(long value);
	boolean validatePriority(String value);
	/**
	 * The long type puts no bound on the percent, so any range such as 0 to 100 must be enforced
	 * by the implementation.
	 */
	boolean validateProgressPercent(long value);
	boolean validateResultBytes(BigInteger value);
	boolean validateResultRows(BigInteger value);
	boolean validateSqlCode(String value);
	boolean validateSqlState(String value);
	boolean validateState(QState value);
	boolean validateSubmitTimestamp(XMLGregorianCalendar value);
	boolean validateWaitTimeSec(long value);
}
