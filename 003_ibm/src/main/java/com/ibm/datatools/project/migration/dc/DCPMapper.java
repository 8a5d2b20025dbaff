/*
 * Turns a connection's vendor string into a product name and a raw server version string into a
 * display version. Callers pass the product name returned by mapDCVendor into mapDCVersion, which
 * tests version prefixes in a fixed order for that product. An unknown vendor, product or version
 * prefix yields null.
 */
package com.ibm.datatools.project.migration.dc;

import java.util.HashMap;

/**
 * Maps vendor and version strings to product names and versions.
 */
public class DCPMapper {
	
	public DCPMapper() {
		super();
	}
	
	protected final static String DC_LUW = "DB2/NT";
	protected final static String PRODUCT_LUW = "DB2 UDB";
	protected final static String LUW_VERSION81 = "V8.1";
	protected final static String LUW_VERSION82 = "V8.2";
	protected final static String LUW_VERSION9 = "V9.1";
	
	public static final String DC_Z = "DB2";
	public static final String PRODUCT_Z = "DB2 UDB zSeries";
	public static final String Z_VERSION7 = "V7";
	public static final String Z_VERSION8_NewFunctionMode = "V8 (New-Function Mode)";
	public static final String Z_VERSION8_CompatMode = "V8 (Compatibility Mode)";
	public static final String Z_VERSION9 = "V9";
	public static final String Z_VERSION9_NewFunctionMode = Z_VERSION9 + " (New-Function Mode)";
	public static final String Z_VERSION9_CompatMode = Z_VERSION9 + " (Compatibility Mode)";
	
	public static final String DC_I = "AS400";
	public static final String DC_IUDB = "DB2 UDB for AS/400";
	private static final String PRODUCT_I = "DB2 UDB iSeries";
	public static final String I_V5R1 = "V5R1";
	public static final String I_V5R2 = "V5R2";
	public static final String I_V5R3 = "V5R3";
	public static final String I_V5R4 = "V5R4";
	
	protected static HashMap providerConnectionMap = new HashMap();
	
	/**
	 * The match is exact and case-sensitive. A null vendor returns null, because equals is called
	 * on the constants rather than on the argument.
	 */
	public static String mapDCVendor(String vendor) {
		if (DC_LUW.equals(vendor)) {
			return PRODUCT_LUW;
		} else if (DC_Z.equals(vendor)) {
			return PRODUCT_Z;
		}
		else if (DC_I.equals(vendor) || DC_IUDB.equals(vendor)) {
			// The short and long AS/400 spellings both map to the same iSeries product name.
			return PRODUCT_I;
		}
		return null;
	}
	
	/**
	 * version must not be null when the product is one of the three known ones. For zSeries V8 and
	 * V9 it needs at least eight characters, or charAt(7) throws.
	 */
	public static String mapDCVersion(String product, String version) {

		if (PRODUCT_LUW.equals(product)) {
			// The SQL-prefixed and the dotted forms give the same result, so "SQL0801" and
			// "08.01.0000" both map to V8.1.
			if (version.startsWith("SQL0801") ||
				version.startsWith("08.01")
				) {
				return LUW_VERSION81;
			}
			else if (version.startsWith("SQL0802") ||
					 version.startsWith("08.02")
					 ) {
				return LUW_VERSION82;
			}
			else if (version.startsWith("SQL09") ||
					 version.startsWith("09")) {
				return LUW_VERSION9;
			}

		} else if (PRODUCT_Z.equals(product)) {
			if (version.startsWith("DSN07") ||
				version.startsWith("07")
				) {
				return (Z_VERSION7);
			} else if (version.startsWith("DSN08") ||
					   version.startsWith("08")) {
				// Compatibility mode unless the eighth character is above '4'
				if (version.charAt(7) > '4') {
					// "DSN08015" has '5' at index 7, which gives new-function mode. "DSN08011" has
					// '1' there, which gives compatibility mode.
					return (Z_VERSION8_NewFunctionMode);
				} else {
					return (Z_VERSION8_CompatMode);
				}
			} else if (version.startsWith("DSN09") ||
					   version.startsWith("09")) {
				// Compatibility mode unless the eighth character is above '4'
				if (version.charAt(7) > '4') {
					return (Z_VERSION9_NewFunctionMode);
				} else {
					return (Z_VERSION9_CompatMode);
				}
			}
		}
		else if (PRODUCT_I.equals(product)) {
			// The dotted forms are tried before the QSQ prefix, so "05.02.00" maps to V5R2
			// directly.
			if (version.startsWith("05.01")) {
				return I_V5R1;
			} else if (version.startsWith("05.02")) {
				return I_V5R2;
			}
			else if (version.startsWith("05.03")) {
				return I_V5R3;
			}
			else if (version.startsWith("05.04")) {
				return I_V5R4;
			}
			// release digit follows the "QSQ050" prefix
			if (version.startsWith("QSQ050")) {
				// "QSQ05030" has '3' at index 6 and maps to V5R3. Any digit outside 1 to 4 falls
				// through to null.
				char rel = version.charAt(6);
				if (rel == '1') { return I_V5R1; }
				else if (rel == '2') { return I_V5R2; }
				else if (rel == '3') { return I_V5R3; }
				else if (rel == '4') { return I_V5R4; }
			}
		}

		// No equivalent, return null
		return (null);
	}
}
