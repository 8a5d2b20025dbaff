/*
 * Maps the vendor and version strings that a data connection reports onto product names and
 * version labels. mapDCVendor's result is meant to be passed as the vendor argument of
 * mapDCVersion, which then reads the version string's prefix. PRODUCT_I is private, so callers
 * outside the class can get that value only from mapDCVendor. Both methods return null for input
 * they do not recognise.
 */
package com.ibm.datatools.project.migration.dc;

import java.util.HashMap;

public class DCPMapper {
	protected final static String DC_WORKSTATION = "WORKSTATION";
	protected final static String DC_LUW = "DB2/NT";
	protected final static String PRODUCT_LUW = "DB2 UDB";
	protected final static String LUW_VERSION81 = "V8.1";
	protected final static String LUW_VERSION82 = "V8.2";
	protected final static String LUW_VERSION9 = "V9.1";
	
	public final static String DC_Z = "DB2";
	public final static String PRODUCT_Z = "DB2 UDB zSeries";
	public final static String Z_VERSION7 = "V7";
	public final static String Z_VERSION8_NewFunctionMode = "V8 (New-Function Mode)";
	public final static String Z_VERSION8_CompatMode = "V8 (Compatibility Mode)";
	public final static String Z_VERSION9 = "V9";

	public final static String DC_I = "AS400";
	public final static String DC_IUDB = "DB2 UDB for AS/400";
	private final static String PRODUCT_I = "DB2 UDB iSeries";
	public final static String I_V5R1 = "V5R1";
	public final static String I_V5R2 = "V5R2";
	public final static String I_V5R3 = "V5R3";
	public final static String I_V5R4 = "V5R4";
	

	protected static HashMap providerConnectionMap = new HashMap();


	/**
	 * Two spellings map to each of the LUW and iSeries products, for example "DB2/NT" and
	 * "WORKSTATION" both give "DB2 UDB". A null argument matches nothing and yields null.
	 */
	public static String mapDCVendor(String dcvendor){
		if(DC_LUW.equals(dcvendor) || DC_WORKSTATION.equals(dcvendor)){
			return 	PRODUCT_LUW;		
		}else if(DC_Z.equals(dcvendor)){
			return 	PRODUCT_Z;		
		}else if(DC_I.equals(dcvendor) || DC_IUDB.equals(dcvendor)){
			return PRODUCT_I;
		}
		return null;
	}

	/**
	 * The prefixes tested depend on the vendor. Version must be non-null whenever the vendor is
	 * one of the three products, because startsWith is called on it.
	 */
	public static String mapDCVersion(String vendor, String version){
		if(PRODUCT_LUW.equals(vendor)){
			if(version.startsWith("SQL0801") || version.startsWith("08.01")){
				return LUW_VERSION81;
			}else if(version.startsWith("SQL0802") ||version.startsWith("08.02") || version.startsWith("V8")){
				return LUW_VERSION82;
			}else if(version.startsWith("SQL09") || version.startsWith("09")){
				return LUW_VERSION9;
			}
		}else if(PRODUCT_Z.equals(vendor)){
			if(version.startsWith("DSN07") || version.startsWith("07")){
				return Z_VERSION7;
			}else if(version.startsWith("DSN08") || version.startsWith("08")){
				// Needs at least eight characters. For example, "DSN08015" has '5' at index 7,
				// which is above '4', so it gives New-Function Mode; "DSN08014" gives
				// Compatibility Mode.
				char m = version.charAt(7);
				if (m > '4') {
					return Z_VERSION8_NewFunctionMode;
				}
				return Z_VERSION8_CompatMode;
			
			}else if(version.startsWith("DSN09") || version.startsWith("09")){
				return Z_VERSION9;
			}
		}else if(PRODUCT_I.equals(vendor)){
			if(version.startsWith("05.01")){
				return I_V5R1;
			}else if(version.startsWith("05.02")){
				return I_V5R2;		
			}else if(version.startsWith("05.03")){
				return I_V5R3;
			}else if(version.startsWith("05.04")){
				return I_V5R4;
				
			}
			// e.g. QSQ05013: the character after "QSQ050" selects the release
			else if(version.startsWith("QSQ050")){
				char r = version.charAt(6);
				if (r == '1') {
					return I_V5R1;
				}else if (r == '2') {
					return I_V5R2;
				}else if (r == '3') {
					return I_V5R3;
				}else if (r == '4') {
					return I_V5R4;
				}
			}

		}
		// Reached for an unknown vendor or an unmatched prefix, including a QSQ050 string whose
		// release digit is outside 1–4.
		return null;
	}
}
