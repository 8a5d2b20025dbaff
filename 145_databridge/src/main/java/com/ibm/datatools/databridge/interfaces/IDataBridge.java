/*
 * Shared contract: request parameter names, response encoding, and an execute method turning
 * request parameters into results.
 */
package com.ibm.datatools.databridge.interfaces;

import java.util.Map;

public interface IDataBridge {
	public static final String RETURN_DATA_ENCODING = "UTF8";
	public static final String DID_PARAMETER_NAME = "did";
	public static final String DVERSION_PARAMETER_NAME = "dversion";
	
	public Map<String, String> execute(Map<String, String[]> parameters) throws Exception;
}
