// Stands in for com.ibm.ccl.erf.birt.internal.utility.Utility of another product's report framework (not
// served).
package com.ibm.ccl.erf.birt.internal.utility;

public class Utility {

	/** The home folder of the BIRT engine (system property birt.home), or null where none is set. */
	public static String calculateBIRTEngineHome() {
		return System.getProperty("birt.home"); //$NON-NLS-1$
	}
}
