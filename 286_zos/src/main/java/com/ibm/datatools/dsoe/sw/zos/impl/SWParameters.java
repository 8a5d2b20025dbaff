package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.Properties;

class SWParameters {

	String serviceLevel;

	String targetDatabase;

	String outputDir = "";

	String scope;

	String edited;

	String parallelism;

	String expParseInfor = "NO";

	String[] pmrNumber_parts = null;

	int convertToVersion; // final version where we used to convert to

	boolean convertToNFMode = false;

	String importMqt;

	/**
	 * Current version of DB2, -1 not filled , for functions : convert to NFM
	 */
	int currentVersion = -1;

	boolean currentNewFunctionMode = false;

	boolean useSP = false; // by default, do not use SP

	/**
	 * Reads and checks the service options. Required keys that are missing fail with message
	 * 26000001 naming the key; SP_USED is optional and defaults to NO.
	 */
	synchronized void load(Properties properties) throws InvalidConfigurationException {

		String value = null;
		String serviceLevel = null, scope = null, parallelism = null, expParseInfor = null, edited = null,
				outputDir = null;

		// Each getProperty().trim() throws NullPointerException on a missing key; the catch below
		// uses the values still null to work out which key was missing.
		try {
			serviceLevel = properties.getProperty("SERVICE_LEVEL").trim();
			scope = properties.getProperty("SERVICE_FILE_SCOPE").trim();
			parallelism = properties.getProperty("INCLUDE_PARALLELISM_STAT").trim();
			expParseInfor = properties.getProperty("INCLUDE_EXPLAIN_PARSE_INFOR")
					.trim();
			edited = properties.getProperty("USER_SYSTEM_INFO_EDITABLE").trim();
			outputDir = properties.getProperty("SERVICE_FILE_OUTPUT_DIR").trim();

			// SP_USED is not trimmed, so " YES" fails the YES/NO check below.
			value = properties.getProperty("SP_USED");

			// if it is null, set it as default, which will be NO.
			if (value == null) {
				value = "NO";
			}

		} catch (RuntimeException e) {
			String[] tokens = new String[1];

			// The checks follow the read order. The values are read into locals, so the first one
			// still null names the missing key and the fields keep their earlier values.
			if (serviceLevel == null) {
				tokens[0] = "SERVICE_LEVEL";
			} else if (scope == null) {
				tokens[0] = "SERVICE_FILE_SCOPE";
			} else if (parallelism == null) {
				tokens[0] = "INCLUDE_PARALLELISM_STAT";
			} else if (expParseInfor == null) {
				tokens[0] = "INCLUDE_EXPLAIN_PARSE_INFOR";
			} else if (edited == null) {
				tokens[0] = "USER_SYSTEM_INFO_EDITABLE";
			} else if (outputDir == null) {
				tokens[0] = "SERVICE_FILE_OUTPUT_DIR";
			}

			throw new InvalidConfigurationException(e, new OSCMessage(
					"26000001", tokens));
		}
		this.serviceLevel = serviceLevel;
		this.scope = scope;
		this.parallelism = parallelism;
		this.expParseInfor = expParseInfor;
		this.edited = edited;
		this.outputDir = outputDir;

		// Values are compared case-sensitively after trimming, so "yes" or "all" are rejected.
		if (!(serviceLevel.equals("SUBSYSTEM_LEVEL_SERVICE")
				|| serviceLevel.equals("DATABASE_LEVEL_SERVICE") || serviceLevel
				.equals("WORKLOAD_LEVEL_SERVICE"))) {
			String[] token = { "SERVICE_LEVEL" };
			OSCMessage mess = new OSCMessage("26000001", token);
			throw new InvalidConfigurationException(null, mess);
		}
		if (!(scope.equals("ALL") || scope.equals("DDL_ONLY") || scope
				.equals("STAT_ONLY"))) {
			String[] token = { "SERVICE_FILE_SCOPE" };
			OSCMessage mess = new OSCMessage("26000001", token);
			throw new InvalidConfigurationException(null, mess);
		}

		if (!(parallelism.equals("YES") || parallelism.equals("NO"))) {
			String[] token = { "INCLUDE_PARALLELISM_STAT" };
			OSCMessage mess = new OSCMessage("26000001", token);
			throw new InvalidConfigurationException(null, mess);
		}
		if (!(expParseInfor.equals("YES") || expParseInfor
				.equals("NO"))) {
			String[] token = { "INCLUDE_EXPLAIN_PARSE_INFOR" };
			OSCMessage mess = new OSCMessage("26000001", token);
			throw new InvalidConfigurationException(null, mess);
		}
		if (!(edited.equals("YES") || edited.equals("NO"))) {
			String[] token = { "USER_SYSTEM_INFO_EDITABLE" };
			OSCMessage mess = new OSCMessage("26000001", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// Validation happens before useSP is assigned, so a bad SP_USED leaves the previous useSP
		// unchanged.
		if (!(value.equals("YES") || value.equals("NO"))) {
			String[] tokens = new String[1];
			tokens[0] = "SP_USED";

			throw new InvalidConfigurationException(null, new OSCMessage(
					"26000001", tokens));
		} else {
			if (value.equals("YES")) { // yes, will use SP
				this.useSP = true;
			} else if (value.equals("NO")) {
				this.useSP = false;
			}
		}

	}

}
