package com.ibm.datatools.enablement.db2.cac.classic;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.IDatabaseRecognizer;

/**
 * <p>
 * This class provides the database recognizer of the IBM Classic JDBC
 * driver
 * </p>
 * 
 */
public class ClassicDatabaseRecognizer implements IDatabaseRecognizer {
	/**
	 * The product name of the database definition.
	 */
	private static final String PRODUCT = "DB2 Classic Integration"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.internal.core.definition.IDatabaseRecognizer#recognize(java.sql.Connection)
	 */
	public DatabaseDefinition recognize(Connection con) {
		try {
			DatabaseMetaData dmd = con.getMetaData();
			int major = 0;
			int minor = 0;
			// Only connections whose driver name contains "Classic JDBC Driver" are claimed. Any
			// other driver returns null, so another recognizer can handle it.
			if (!dmd.getDriverName().contains("Classic JDBC Driver")) {//$NON-NLS-1$
				return null;
			}
			
			major = dmd.getDatabaseMajorVersion();
			minor = dmd.getDatabaseMinorVersion();
			// Major and minor are joined with no separator. For example, 9 and 1 give "V91", and
			// 10 and 1 give "V101".
			String version = "V" + Integer.toString(major)	+ Integer.toString(minor);//$NON-NLS-1$

			// A major version of 0 falls back to the "V9" definition, whatever the minor value is.
			if (major == 0) {
				return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, "V9");//$NON-NLS-1$
			}

			return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, version);
		} catch (Exception ex) {

		}
		// This is reached when any call above throws, so a metadata failure returns null.
		return null;
	}

}
