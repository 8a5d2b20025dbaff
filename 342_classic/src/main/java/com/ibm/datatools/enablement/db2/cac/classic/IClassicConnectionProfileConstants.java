package com.ibm.datatools.enablement.db2.cac.classic;

/**
 * IClassicConnectionProfileConstants
 * 
 * A public interface that contains all Connection Profile Related Constants.
 */
public interface IClassicConnectionProfileConstants {

	/**
	 * Classic driver category id for IBM DB2 data.
	 */
	public final static String CLASSIC_CATEGORY_ID = "com.ibm.datatools.enablement.db2.cac.classic.driverCategory"; //$NON-NLS-1$

}
