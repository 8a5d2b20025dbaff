package com.ibm.datatools.project.migration.dc;

import java.util.HashMap;

/**
 * 
 * This class provides static methods to help with the mappings between DC and
 * DTP concepts.
 * 
 * 
 */
public class DCPMapper {
    final protected static String DC_WORKSTATION = "WORKSTATION";
    final protected static String DC_LUW = "DB2/NT";

    final protected static String PRODUCT_LUW = "DB2 UDB";

    final protected static String LUW_VERSION81 = "V8.1";
    final protected static String LUW_VERSION82 = "V8.2";
    final protected static String LUW_VERSION9 = "V9.1";

    final public static String DC_Z = "DB2";

    final public static String PRODUCT_Z = "DB2 UDB zSeries";
    final public static String Z_VERSION7 = "V7";
    final public static String Z_VERSION8_NewFunctionMode = "V8 (New-Function Mode)";
    final public static String Z_VERSION8_CompatMode = "V8 (Compatibility Mode)";
	final public static String Z_VERSION9 = "V9";
	final public static String Z_VERSION9_NewFunctionMode = "V9 (New-Function Mode)";
	final public static String Z_VERSION9_CompatMode = "V9 (Compatibility Mode)";

    final public static String DC_I = "AS400";
    final public static String DC_IUDB = "DB2 UDB for AS/400";
    final private static String PRODUCT_I = "DB2 UDB iSeries";
    final public static String I_V5R1 = "V5R1";
    final public static String I_V5R2 = "V5R2";
    final public static String I_V5R3 = "V5R3";
	final public static String I_V5R4 = "V5R4";

    

    // map of stored connection providers.
    protected static HashMap providerConnectionMap = new HashMap();

    /**
     * map DC vendor names to DTP product names.
     * 
     * @param dcvendor
     * @return the DTP product name, or null if no mapping is found
     */
    public static String mapDCVendor(String dcvendor) {
	// Both DC names map to the same DTP product.
	if (DC_LUW.equals(dcvendor) || DC_WORKSTATION.equals(dcvendor)) {
	    return PRODUCT_LUW;
	}
	if (DC_Z.equals(dcvendor)) {
	    return PRODUCT_Z;
	}
	// Both AS/400 spellings map to iSeries. Any other vendor, including null, yields null.
	if (DC_I.equals(dcvendor) || DC_IUDB.equals(dcvendor)) {
		return PRODUCT_I;
	    }

	return null;
    }

    /**
     * map DC version to DTP version.  For DB2 UDB iSeries, the version string is 
     * either of the format QSQ050..., or of the format 05.04, 
     * so we accept both.
     * 
     * @param vendor
     * @param version
     * @return the DTP version, or null if no mapping is found
     */
    public static String mapDCVersion(String vendor, String version) {
	// The vendor passed in must already be a DTP product name, such as a result of mapDCVendor.
	// The version must not be null.
	if (PRODUCT_LUW.equals(vendor)) {
	    if (version.startsWith("SQL0801") || version.startsWith("08.01")) {
		return LUW_VERSION81;
	    }
	    // Any version starting with "V8" maps to V8.2, not V8.1.
	    if (version.startsWith("SQL0802") || version.startsWith("08.02") || version.startsWith("V8")) {
		return LUW_VERSION82;
	    }
		if (version.startsWith("SQL09") || version.startsWith("09")) {
			return LUW_VERSION9;
		}
	} else if (PRODUCT_Z.equals(vendor)) {
	    if (version.startsWith("DSN07") || version.startsWith("07")) {
		return Z_VERSION7;
	    }

	    // The mode is read from the eighth character, so the version needs at least 8 characters
	    // here. For example, "DSN08015" has '5' there and maps to New-Function Mode, while a digit
	    // of '4' or lower maps to Compatibility Mode.
	    if (version.startsWith("DSN08") || version.startsWith("08")) {
		char mode = version.charAt(7);
		if (mode > '4')
		    return Z_VERSION8_NewFunctionMode;
		else 
			return Z_VERSION8_CompatMode;

	    }
		// The same eighth-character rule applies as for V8.
		if (version.startsWith("DSN09") || version.startsWith("09")) {
			char mode = version.charAt(7);
			if (mode > '4')
				return Z_VERSION9_NewFunctionMode;
			else
				return Z_VERSION9_CompatMode;

		}
	} else if (PRODUCT_I.equals(vendor)) {
		// Dotted versions are matched by prefix, so "05.04.00" maps to V5R4.
		if (version.startsWith("05.01")) {
			return I_V5R1;
		} else if (version.startsWith("05.02")) {
			return I_V5R2;
		} else if (version.startsWith("05.03")) {
			return I_V5R3;
		} else if (version.startsWith("05.04")) {
			return I_V5R4;
		} else if (version.startsWith("QSQ050")) {
			// The release digit follows "QSQ050", so "QSQ0503" maps to V5R3. Any other digit falls
			// through to null.
			char release = version.charAt(6);
			if (release == '1') {
				return I_V5R1;
			} else if (release == '2') {
				return I_V5R2;
			} else if (release == '3') {
				return I_V5R3;
			} else if (release == '4') {
				return I_V5R4;
			}
		}
	}
	return null;
    }

}
