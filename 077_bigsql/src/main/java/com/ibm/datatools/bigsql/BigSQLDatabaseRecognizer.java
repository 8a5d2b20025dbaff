/*
 * Maps a live connection to a registered Big SQL database definition by the prefix of the version
 * string the server reports.
 */
package com.ibm.datatools.bigsql;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.IDatabaseRecognizer;

public class BigSQLDatabaseRecognizer implements IDatabaseRecognizer {
	
	private static final String VERSION10 = "1.0";
	private static final String VERSION30 = "3.0";
	private static final String PRODUCT = "Big SQL";
	
	public DatabaseDefinition recognize(Connection connection) {
		try {
			String version = connection.getMetaData().getDatabaseProductVersion();
			// A version starting with "2" maps to definition 1.0 and one starting with "SQL1006"
			// to 3.0; any other version, or any exception while reading metadata, yields null.
			if (version.startsWith("2")) {
				return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION10);
			} 
			else if (version.startsWith("SQL1006")){
				return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION30);
			} 
			else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

}
