package com.ibm.datatools.metadata.discovery.result;

/**
 * How the results of a discovery run are handled; the schema matching configuration takes one
 * and the defaults keep every result.
 */
public class ResultHandlingConfig {

	public static ResultHandlingConfig getDefaultConfig() {
		return new ResultHandlingConfig();
	}
}
