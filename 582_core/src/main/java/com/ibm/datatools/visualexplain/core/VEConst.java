/*
 * Declares four public string constants whose values identify legacy database platform and version
 * combinations.
 */
package com.ibm.datatools.visualexplain.core;

public class VEConst {
	public final static String IVEDISP_ZOS_V8 = "LegacyDB2ZOS8"; //$NON-NLS-1$
	public final static String IVEDISP_LUW_V82 = "LegacyDB2LUW82"; //$NON-NLS-1$
	public final static String IVEDISP_LUW_V91 = "LegacyDB2LUW91"; //$NON-NLS-1$
	public final static String IVEDISP_LUW_V95 = "LegacyDB2LUW95"; //$NON-NLS-1$
}
