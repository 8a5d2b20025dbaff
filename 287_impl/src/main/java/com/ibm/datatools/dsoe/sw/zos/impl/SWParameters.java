/*
 * Reads five service settings from a Properties object, trims them and checks each against its
 * allowed values. Any missing or unknown value ends in an InvalidConfigurationException with
 * message "26000001", whose token is the property's name. The fields are written before the value
 * checks run, so a failed check still leaves the new values stored. load never assigns the version
 * and mode fields, which keep their defaults.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.Properties;

class SWParameters {
	String serviceLevel;
	String targetDatabase;
	/**
	 * load overwrites this with the trimmed property value, and no check follows, so an empty
	 * directory string is accepted.
	 */
	String outputDir="";
	String scope;
	String edited;
	String parallelism;
	String[] pmrNumber_parts=null;
	int convertToVersion;
	boolean convertToNFMode=false;
	String importMqt;
	int currentVersion=-1;
	boolean currentNewFunctionMode=false;
	
	void load(Properties properties) throws InvalidConfigurationException{

		// Locking on this makes two load calls on the same instance run one after the other.
		synchronized (this) {
			String serviceLevel = null, scope = null, parallelism = null, edited = null, outputDir = null;
			// get the parameter from the properties.
			try {
				// getProperty returns null for an absent key, so trim throws NullPointerException,
				// which the catch below handles.
				serviceLevel = ((String) properties.getProperty("SERVICE_LEVEL")).trim();
				scope = ((String) properties.getProperty("SERVICE_FILE_SCOPE")).trim();
				parallelism = ((String) properties.getProperty("INCLUDE_PARALLELISM_STAT")).trim();
				edited = ((String) properties.getProperty("USER_SYSTEM_INFO_EDITABLE")).trim();
				outputDir = ((String) properties.getProperty("SERVICE_FILE_OUTPUT_DIR")).trim();
			} catch (RuntimeException e) {
				// a missing property leaves its value unset; report the first one
				String[] token = new String[1];
				// Values are read in the same order as they are checked here, so the first null
				// one is the property that was missing.
				if (serviceLevel == null) {
					token[0] = "SERVICE_LEVEL";
				} else if (scope == null) {
					token[0] = "SERVICE_FILE_SCOPE";
				} else if (parallelism == null) {
					token[0] = "INCLUDE_PARALLELISM_STAT";
				} else if (edited == null) {
					token[0] = "USER_SYSTEM_INFO_EDITABLE";
				} else {
					// Reached only when the first four were read, so the output directory is the
					// missing one; if only SERVICE_FILE_SCOPE is absent, serviceLevel is set,
					// scope is null and its name is reported.
					token[0] ="SERVICE_FILE_OUTPUT_DIR";
				}
				throw new InvalidConfigurationException(e, new OSCMessage(
						"26000001", token));
			}
			this.serviceLevel = serviceLevel;
			this.scope = scope;
			this.parallelism = parallelism;
			this.edited = edited;
			this.outputDir = outputDir;

			// Matches are exact and case-sensitive after trimming, so "database_level_service"
			// fails.
			if (!(serviceLevel.equals("SUBSYSTEM_LEVEL_SERVICE")
					|| serviceLevel.equals("DATABASE_LEVEL_SERVICE") || serviceLevel
						.equals("WORKLOAD_LEVEL_SERVICE"))) {

				String token[] = new String[] { "SERVICE_LEVEL" };
				OSCMessage mess = new OSCMessage("26000001", token);
				// No exception lies behind a bad value, so the cause passed is null.
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(scope.equals("ALL") || scope.equals("DDL_ONLY") || scope
					.equals("STAT_ONLY"))) {

				String token[] = new String[] { "SERVICE_FILE_SCOPE"};
				OSCMessage mess = new OSCMessage("26000001", token);
				throw new InvalidConfigurationException(null, mess);

			}
			// Only the exact strings YES and NO pass; " YES " passes after trimming, "yes" does
			// not.
			if (!(parallelism.equals("YES") || parallelism.equals("NO"))) {

				String token[] = new String[] { "INCLUDE_PARALLELISM_STAT"};
				OSCMessage mess = new OSCMessage("26000001", token);
				throw new InvalidConfigurationException(null, mess);

			}
			if (!(edited.equals("YES") || edited.equals("NO"))) {

				String token[] = new String[] { "USER_SYSTEM_INFO_EDITABLE"};
				OSCMessage mess = new OSCMessage("26000001", token);
				throw new InvalidConfigurationException(null, mess);

			}
			
				
		}

	}
}
