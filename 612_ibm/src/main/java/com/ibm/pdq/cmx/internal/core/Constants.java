/*
 * Core processor name and version, plus the command ids that lead its request and error JSON
 * arrays.
 */
package com.ibm.pdq.cmx.internal.core;

public interface Constants {

	String PROCESSOR_NAME = "CMXCoreProcessor";

	int PROCESSOR_VERSION = 1;

	// message identifiers
	String CONNECT_TO_PROCESSOR_REQUEST = "1";

	String ERROR = "2";

	String CONNECT_TO_PROCESSOR_REPLY = "3";

}
