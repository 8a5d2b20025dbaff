package com.ibm.datatools.dsoe.explain.zos.impl.apg;

/**
 * Settings shared by the whole process, held in static state.
 */
class DVNProperties {

	/*
	 * decimalChar: the decimal symbol setting; "C" is used when none is set.
	 */
	private static String decimalChar = null;
	
	/**
	 * Passing null puts back the default of "C".
	 */
	static void setDecimalChar (String str) {
		decimalChar = str;
	}
	
	static String getDecimalChar () {
		if (decimalChar==null)
			return "C";  // default
		else 
			return decimalChar;
	}
}
