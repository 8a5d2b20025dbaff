package com.ibm.datatools.aqt.dse.factories;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.utilities.AQTUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.dse.utilities.RemoveAcceleratorUtility;
import com.ibm.datatools.aqt.factories.DatabaseFactoryProvider;

import java.sql.Connection;

/**
 * Factory of DSE utilities for each different type of database
 * connection (the actual class of the returned objects depends on the concrete type of that database connection).
 *
 */
public abstract class DSEUtilityFactory {
	/**
	 * Single shared provider holding one Informix and one DB2 factory; callers pick the one
	 * matching their connection profile.
	 */
	public static final DatabaseFactoryProvider<DSEUtilityFactory> FACTORY 
						= new DatabaseFactoryProvider<>(new InformixDSEUtilityFactory(),
			                                            new DB2DSEUtilityFactory());
	
	/**
	 * util to retrieve DWA info
	 */
	public abstract DWAInfoUtility getDWAInfoUtility();
	
	/**
	 * whether the admin task scheduler is available
	 */
	public abstract boolean hasATS(Connection connection, String storedProcedure);
	
	/**
	 * Returns a utility bound to the given connection and accelerator; the caller owns the
	 * connection.
	 */
	public abstract RemoveAcceleratorUtility getRemoveAcceleratorUtility(Connection connection, Accelerator accelerator);
	
	/**
	 * util for the AQT functionality
	 */
	public abstract AQTUtility getAQTUtility(Connection connection);
	
}
