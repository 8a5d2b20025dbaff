package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.util.ConService;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * 
 * ServiceFactory. This is an abstract class that is just setup for
 * subclassing. This class should never acutally be instantiated. From it's
 * subclasses we can then return objects of type ServiceFactory.
 * 
 * 
 */
public abstract class ServiceFactory {
	private static final String ORACLE_BUNDLE = "com.ibm.datatools.routines.dbservices.oracle.plsql"; //$NON-NLS-1$
	private static final String ORACLE_FACTORY = "com.ibm.datatools.routines.dbservices.oracle.plsql.services.OracleServiceFactory"; //$NON-NLS-1$

	public static DatabaseService createDatabaseService(ConnectionInfo conInfo,
			Connection con) throws SQLException, Exception {
		// Creates a service whose type matches the server platform of the connection.
		ServiceFactory factory = null;
		try {
			factory = getFactory(conInfo);
		} catch (Exception ex) {
        // The exception is handed to ConService first, then rethrown unchanged to the caller.
        ConService.checkException(ex, conInfo, con);
			throw ex;
		}
		return factory.getDatabaseService(conInfo, con);

	}

	public static DatabaseService createDatabaseService(Database database,
			Connection con) throws SQLException, Exception {
		// Resolves the connection info for the given database, then uses the same path as the
		// other overload.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
		return createDatabaseService(conInfo, con);

	}

	protected abstract DatabaseService getDatabaseService(ConnectionInfo conInfo,
			java.sql.Connection con) throws Exception;

	private static ServiceFactory getFactory(ConnectionInfo coninfo)
			throws SQLException, Exception {
		ServiceFactory factory = null;
		// Pick the factory matching the database platform
		DB2Version dbNameVersion = DB2Version.getSharedInstance(coninfo);
		// Checks run in order, 390, then 400, then UNO, then Cloudscape, and the first match wins.
		if (dbNameVersion.isDB390()) {
			factory = new OS390ServiceFactory();
		} else if (dbNameVersion.isDB400()) {
			factory = new AS400ServiceFactory();
		} else if (dbNameVersion.isUNO()) {
			factory = new UNOServiceFactory();
		} else if (dbNameVersion.isIBMCloudscape()) {
			factory = new IBMCloudscapeServiceFactory();
		} else if (dbNameVersion.isOracle() && Platform.getBundle(ORACLE_BUNDLE) != null) {
			// the Oracle PL/SQL services' factory, in their own plug-in (which uses this one)
			factory = (ServiceFactory) Platform.getBundle(ORACLE_BUNDLE).loadClass(ORACLE_FACTORY).getDeclaredConstructor().newInstance();
		} else {
			// Any other platform is rejected with MSG_ERROR_121 rather than given a default
			// factory.
			throw new Exception(DbServicesMessages.MSG_ERROR_121);
		}

		return factory;
	}
}
