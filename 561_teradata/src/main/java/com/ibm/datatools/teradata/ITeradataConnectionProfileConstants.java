/*
 * Declares one string constant, a driver category identifier, for shared use.
 */
package com.ibm.datatools.teradata;

public interface ITeradataConnectionProfileConstants {
	public static final String TERADATA_CATEGORY_ID = "com.ibm.datatools.teradata.driverCategory"; //$NON-NLS-1$
}
