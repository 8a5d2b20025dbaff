package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IPluginService;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.server.base.plugin.MonitoredDatabase;
import com.ibm.db2pm.server.base.plugin.OPMPluginUtilities;
import com.ibm.db2pm.server.base.plugin.definitions.IConnectionPlugin;
import com.ibm.db2pm.server.base.plugin.definitions.IConnectionPluginFactory;
import com.ibm.db2pm.server.connection.ConnectionException;

import java.sql.Connection;

/**
 * Connection tests for OMPE. Only the overload taking both the database and the OMPE server
 * address is implemented.
 */
public class PluginService implements IPluginService {

    private static final RsApiTracer tracer = RsApiTracer.getTracer(PluginService.class);
    
    /**
     * Tests the connection of an OMPE instance using the OMPE
     * replication plug-in. Not supported; always throws
     * {@link UnsupportedOperationException}.
     * 
     * @param managedDatabase The managed database to attach to OMPE
     * @param pluginFeatureConfiguration The feature configuration of the OMPE 
     *        plug-in which contains the required connection information.
     * @return True if the connection was successful, false otherwise. 
     * @throws IllegalArgumentException Thrown if one of the parameters is <code>null</code>
     * @throws ProfileBaseException Thrown on any error condition which cannot be
     *         mapped onto the error code scheme of this method.
     */
    public boolean testOMPEConnection(IManagedDatabase managedDatabase,
            IPluginFeatureConfiguration pluginFeatureConfiguration)
            throws IllegalArgumentException, ProfileBaseException {
        throw new UnsupportedOperationException("TEST OMPE");
    }

    /**
     * Tests the connection of an in-context OMPE instance using the OMPE
     * replication plug-in. Not supported; always throws
     * {@link UnsupportedOperationException}.
     * 
     * @param host The connection host name of the DB2 for z/OS instance
     * @param port The connection port of the DB2 for z/OS instance
     * @param racfGrpId The RACF group ID used for the OMPE connection
     * @param user A valid user name from the subsystem with sufficient privileges
     *        to create a DCL connection on the OMPE instance
     * @param password The password to use for this user
     * @return True if the connection was successful, false otherwise. 
     * @throws IllegalArgumentException Thrown if one of the parameters is <code>null</code>
     * @throws ProfileBaseException Thrown on any error condition which cannot be
     *         mapped onto the error code scheme of this method.
     */
    public boolean testOMPEConnection(String host, int port, String racfGrpId, 
            String user, String password)
            throws IllegalArgumentException, ProfileBaseException {
        throw new UnsupportedOperationException("TEST OMPE");
    }
    
	/**
	 * Tests the connection of an out-of-context OMPE instance using the OMPE
	 * replication plug-in. The test result is returned immediately.
	 * 
	 * @param dbHostName
	 *            The connection host name of the DB2 for z/OS instance.
	 * @param dbName
	 *            The connection subsystem of the DB2 for z/OS instance.
	 * @param dbPort
	 *            The connection port of the DB2 for z/OS instance.
	 * @param ompeHost
	 *            The host name or IP address of the OMPE server (monitoring z/OS
	 *            server)
	 * @param ompePort
	 *            The port of OMPE server.
	 * @param racfGrpId
	 *            The RACF group ID used for the OMPE connection.
	 * @param user
	 *            A valid user name from the subsystem with sufficient privileges
	 *            to create a DCL connection on the OMPE instance.
	 * @param password
	 *            The password to use for this user. If <code>null</code>, the
	 *            password stored in the repository is used.
	 * @return True if the connection was successful, false otherwise.
	 * @throws IllegalArgumentException
	 *             Thrown if one of the parameters is <code>null</code>.
	 * @throws ProfileBaseException
	 *             Thrown on any error condition which cannot be mapped onto the
	 *             error code scheme of this method.
	 */
    public boolean testOMPEConnection(java.lang.String dbHostName,
			java.lang.String dbName, int dbPort, java.lang.String ompeHost,
			int ompePort, java.lang.String racfGrpId,
			java.lang.String user, java.lang.String password)
			throws IllegalArgumentException, ProfileBaseException {

 	    // Only the password length is written to the trace, never the password.
 	    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, 
                new StringBuilder("Testing OMPE connection. Parameters: \nHOST: ")
                	.append(dbHostName).append("\nDBNAME: ")
                	.append(dbName).append("\nDBPORT: ")
                	.append(dbPort).append("\nOMPEHOST: ")
                	.append(ompeHost).append("\nOMPEPORT: ")
                	.append(ompePort).append("\nRACFGRPID: ")
                	.append(racfGrpId).append("\nUSER: ")
                	.append(user).append("\nPASSWORDLEN: ")
                	.append((password == null ? 0 : password.length()))
                	.toString());
 	    
		// Set only when the caller passed no password, so a supplied password is never overridden.
		String passwordFromPerfDB = null;
		if (password == null) { // check if password is stored in repository
			passwordFromPerfDB = SqlCommons
					.callWithoutTransaction(new SqlCommons.CallableWithConnection<String>() {
						public String call(Connection connection)
								throws ProfileBaseException {
							// The stored password is looked up by port, database name and host
							// name.
							InstancesViewDAO inViewDAO = new InstancesViewDAO();

							try {
								inViewDAO.retrieveInstancePassword(connection,
										dbPort, dbName, dbHostName);

								// check if there is a result
								if (!inViewDAO.nextEntry()) {
									// No stored entry leaves the password null, and null is then
									// passed to the monitored database.
									return null;
								}
								
								// return result
								return (String) inViewDAO.getPassword();
							} finally {
								inViewDAO.close();
							}
						}

					});
		}

		// if passwordFromPerfDB was not null take it instead of the supplied password from the arguments
		if (passwordFromPerfDB != null) {
			// password is reassigned here, so it cannot be captured by the anonymous classes.
			// Those classes use only dbPort, dbName and dbHostName.
			password = passwordFromPerfDB;
		}

		// get the OPM plugin implementation
		Object obj = OPMPluginUtilities.getOPMPluginImplementation(
				IConnectionPluginFactory.class, DatabaseType.DB2_zOS);

		tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
				new StringBuilder("Retrieved OPM Plugin: ").append(
						obj == null ? null : obj.getClass().getName()).toString());

		// A missing factory or one of the wrong type ends in RSConfigException rather than a
		// ClassCastException.
		IConnectionPluginFactory icpf = null;
		if (obj instanceof IConnectionPluginFactory) {
			icpf = (IConnectionPluginFactory) obj;
		}

		// check if factory retrieved
		if (icpf == null) {
			throw new RSConfigException(
					Activator.bundleId,
					RSApiMessageId.CDPMA1154E_RSCON_OMPE_CONNECTION_FAILED,
					"Internal error occurred, please contact IBM support.");
		}

		tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
				new StringBuilder("Retrieved factory: ").append(
						icpf.getClass().getName()).toString());

		// create monitored database
		MonitoredDatabase monitoredDb = new MonitoredDatabase() {
			// Fixes the database type to DB2ZOS for this test.
			public MonitoredDatabase.dbTypeEnum getDBType() {
				return MonitoredDatabase.dbTypeEnum.DB2ZOS;
			}
		};

		// configure monitored DB
		monitoredDb.setHostName(dbHostName);
		monitoredDb.setDbName(dbName);
		monitoredDb.setDbPort(dbPort);
		monitoredDb.setUserName(user);
		// The password comes either from the caller or from the repository.
		monitoredDb.setPassword(password);

		// create OMPE client class
		MonitoredDatabase db2zosMonitoredDB = icpf
				.createZOSMonitoredDatabase(monitoredDb, ompeHost, ompePort,
						racfGrpId);

		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Creating plugin ");
		
		// create plugin and attach
		IConnectionPlugin plugin = icpf.createPlugin(null, db2zosMonitoredDB,
				-1, null);
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
				new StringBuilder("Plugin created: ").append(
						plugin.getClass().getName()).toString());
		// Only ConnectionException is mapped to the OMPE connection failure. Other exceptions
		// propagate unchanged.
		try {
			// try to connect to the plugin
			boolean result = plugin.canConnect();
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
					new StringBuilder("Connection result: ").append(result)
							.toString());
			// A false result is returned as is, not turned into an exception.
			return result;
		} catch (ConnectionException e) {
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Connection exception: ", e);
			throw new RSConfigException(Activator.bundleId,
					RSApiMessageId.CDPMA1154E_RSCON_OMPE_CONNECTION_FAILED, e
							.getLocalizedMessage());
		}
	}
}
