package com.ibm.datatools.perf.repository.api;

public interface RSApiConstants {
	
	/**
	 * The minimal Repository Server compatibility level to work with this OPM version. The
	 * Repository Server compatibility level is read from the Repository Server database
	 * property table.
	 */
	public static final String MIN_REPOSITORY_COMPATIBILITY_LEVEL = "4.1.0.1";

	/**
	 * Trace component number used for the performance printer trace of this API.
	 */
	public static final int RS_API_PERF_PRINTER_TRACE_COMPONENT 				= 2;
	
	final static String COPYR3 = 
		"Licensed Materials - Property of IBM\n" +
		"5724-Y94\n" +
		" Copyright IBM Corp. 2011 All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.";

	final static String COPYRIGHT_SHORT =
		"Licensed Materials - Property of IBM\n" +
		"5724-Y94\n" +
		" Copyright IBM Corp. 2011 All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.";
}
