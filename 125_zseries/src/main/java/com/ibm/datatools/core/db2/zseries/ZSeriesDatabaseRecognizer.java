/*
 * Maps a live JDBC connection to a registered zSeries database definition by reading the product
 * version string from the connection's metadata. Only version strings with the "DSN10" prefix are
 * recognized, and the character at index 7 picks the new-function or conversion mode definition;
 * every other case returns null.
 */
package com.ibm.datatools.core.db2.zseries;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.IDatabaseRecognizer;

/**
 * Database recognizer for zSeries database
 */
public class ZSeriesDatabaseRecognizer implements IDatabaseRecognizer {

	/**
	 * Product key for the definition registry, used with one of the two version keys below for
	 * each lookup.
	 */
	public static final String PRODUCT = "DB2 UDB zSeries"; //$NON-NLS-1$

	public static final String VERSION10_NewFunctionMode = "V10 (New-Function Mode)"; //$NON-NLS-1$
	public static final String VERSION10_ConversionMode = "V10 (Conversion Mode)"; //$NON-NLS-1$

	public DatabaseDefinition recognize(Connection connection) {
		try {
			DatabaseMetaData dmd = connection.getMetaData();
			String completeVersion = dmd.getDatabaseProductVersion();
			if (completeVersion.startsWith("DSN10")) { //$NON-NLS-1$
				// the eighth character tells new-function mode apart from conversion mode
				char partialVersion = completeVersion.charAt(7);
				// Compares the character's code, so '5' to '9' (and any character above '4')
				// select new-function mode. For example, "DSN10015" has '5' at index 7, so it maps
				// to new-function mode.
				if (partialVersion > '4') {
					return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION10_NewFunctionMode);
				} else {
					return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION10_ConversionMode);
				}
			}
		} catch (Exception e) {
			// any exception is ignored and null is returned
		}
		// Reached when the prefix does not match, or after a swallowed exception such as a null
		// version string or one shorter than eight characters.
		return null;

	}

}
