/*
 * Answers whether a feature applies to a database version string: two checks need an exact "V95",
 * and one compares the number left after removing every "V" against 113.
 */
package com.ibm.datatools.cac.utils;

public class SupportedFeatures {
	private static final String VERSION_9 = "V9";
	private static final String VERSION_95 = "V95";
	private static final String VERSION_111 = "V111";
	private static final String VERSION_113 = "V113";

	public static boolean isXmURLSupported(String dbVersion) {
		return dbVersion.equals(VERSION_95);
	}

	public static boolean isLogSuffixSupported(String dbVersion) {
		return dbVersion.equals(VERSION_95);
	}
	
	public static boolean isUpdateDSNameSupported(String dbVersion) {
		return versionGreaterThanOrEqual(dbVersion, VERSION_113);
	}
	
	private static boolean versionGreaterThanOrEqual(String currentVersion, String minVersion) {
		try {
			// For example "V111" gives 111, below 113, so false; a null or non-numeric version
			// throws and is caught as false.
			int current = Integer.valueOf(currentVersion.replaceAll("V", ""));
			int min = Integer.valueOf(minVersion.replaceAll("V", ""));
			if (current >= min) {
				return true;
			}
			return false;
		} catch (Exception e) {
			// invalid version result
			return false;
		}
	}

}
