package com.ibm.datatools.dsoe.tap.core.internal;

/**
 * Message codes for the TA Model.
 */
public class TAPMsgs {
	
	/**
	 * These codes are message identifiers and must match their entries in the message resources.
	 */
	public static final String FAILED_TO_WRITE="01010603";
	
	public static final String INVALID_XML_DOC="01010501";
	

}
