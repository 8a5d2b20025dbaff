// Written for 612_ibm: the capture file comparator's error (in no part), from its caller PDQComparator.
package com.ibm.pdq.runtime.internal.repository.pdqcompare;

/** A capture file to compare is missing or can not be read. */
public class PDQDiffReportException extends Exception {

	private static final long serialVersionUID = 1L;

	public PDQDiffReportException(String message, Throwable cause) {
		super(message, cause);
	}
}
