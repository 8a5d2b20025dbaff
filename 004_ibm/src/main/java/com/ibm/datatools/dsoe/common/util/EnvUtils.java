/*
 * Reads debug switches from the DB2OE_DEBUG_OPTIONS environment variable, and user options from a
 * key=value file named by QT_USER_OPTIONS. The isOptionEnabled checks read the environment on
 * every call. loadUserRuntimeOptions fills the shared userRuntimeOptions table, which stays empty
 * until it is called.
 */
package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Properties;

/**
 * The utilities for getting options set by environment variables
 *
 */
public class EnvUtils {
	final static String className="EnvUtils";
	
	public static enum DebugOptions {
		WIA_ZOS_DEBUG,
		RETAIN_DB2ADVIS_RESULT,
		OPEN_WSA_CONFILCT_THRESHOLD_PERF_PAGE,
		DERBY_TUNING,
		APE_PARSER_DEBUG,
		EO_DEBUG,
		SCA_DEBUG
	};
	
	private static String ENV_KEY = "DB2OE_DEBUG_OPTIONS";
	
	// Debug Option enabled
	public static boolean isOptionEnabled(DebugOptions option) {
		try {
			String env_str = System.getenv(ENV_KEY);
			if (env_str == null) {
				return false;
			}
			// A plain substring test: with the variable set to EO_DEBUG,SCA_DEBUG both options are
			// enabled, and any name that appears inside another name also matches.
			return env_str.contains(option.name());
		} catch (Throwable e) {
			return false;
		}
	}
	

	// Debug Option enabled
	public static boolean isOptionEnabled(String key) {
		try {
			String env_str = System.getenv(ENV_KEY);
			if (env_str == null) {
				return false;
			}
			return env_str.contains(key);
		} catch (Throwable e) {
			return false;
		}
	}
	
	// User Runtime Options
	public static Properties userRuntimeOptions = new Properties();
	/**
	 * Repeated calls add or overwrite keys in userRuntimeOptions and never clear it. The result is
	 * true only when the file exists and was read to its end.
	 */
	public static boolean loadUserRuntimeOptions() {
		boolean runok = false;
		try {
			String usrOptFilename = System.getenv("QT_USER_OPTIONS");
			if ((usrOptFilename != null) ) {
				File file = new File(usrOptFilename);
				if (file.exists() & file.isFile() & !file.isDirectory()) {
					BufferedReader br = new BufferedReader(new FileReader(usrOptFilename));
					String option_str;
					while ((option_str = br.readLine())!=null) {
						if (option_str.startsWith("#")) continue; // ignore comment line
						int idx = option_str.indexOf("=");
						// Lines with no = or with nothing after it are skipped. A line a = b gives
						// key a and value b after trimming, and a later duplicate key replaces the
						// earlier one.
						if (idx != -1 && option_str.length()>idx+1){
							String key = option_str.substring(0,idx);
							String value =option_str.substring(idx+1);
							userRuntimeOptions.put(key.trim(), value.trim());
						} 
					}
					br.close();
					runok = true;
				}
			}
		} catch (Throwable e) {
			if (Tracer.isEnabled()) 
				Tracer.exception(21, className, "loadUserRuntimeOptions()", e);
		}
		return runok;
	}
}
