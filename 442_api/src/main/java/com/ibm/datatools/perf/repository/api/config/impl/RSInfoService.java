/*
 * Answers configuration and status questions about the performance repository for API callers.
 * Most queries follow one pattern: take a repository connection from SqlCommons, hand the lookup
 * to a helper such as RSUtilities, turn any SQLException into an RSConfigException carrying the
 * connection-failure message id, and close the connection in a finally block. Server liveness is
 * checked with a socket client instead of JDBC. The tablespace management type is read from a
 * properties file found through two system properties. canRead and canUpdate combine the privilege
 * set from the OSGi service registry with the repository compatibility mode, and the only shared
 * state is the static tracer.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.activation.common.OPMProductFeature;
import com.ibm.datatools.perf.repository.api.config.ApiPrivilege;
import com.ibm.datatools.perf.repository.api.config.IApiPrivilegeService;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.config.RepositoryCompatibilityMode;
import com.ibm.datatools.perf.repository.api.config.RepositoryServerStatus;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.datatools.perf.repository.profile.TablespaceManagementType;
import com.ibm.datatools.perf.repository.trace.TraceUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.base.activation.OPMFeatureActivationManager;
import com.ibm.db2pm.server.master.PESCInternalErrorException;
import com.ibm.db2pm.server.master.PESCServerNotRespondingException;
import com.ibm.db2pm.server.master.PESCTimeoutException;
import com.ibm.db2pm.server.master.PESocketClient;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.osgi.framework.ServiceReference;

/**
 * Default implementation of the IRSInfoService interface.
 */
public class RSInfoService implements IRSInfoService {

	/**
	 * Assigns the static tracer, so every new instance fetches it again. Any Throwable is
	 * swallowed so construction never fails; on failure the field keeps whatever it held before,
	 * possibly null, which is why every trace call checks for null first.
	 */
	public RSInfoService() {
		try {
			tracer = RsApiTracer.getTracer(RSInfoService.class);
		} catch (Throwable t) {}
	}
	
	private static final String COPYRIGHT = new String("Licensed Materials - Property of IBM\n"
	+ "5724-F89\n"
	+ "5724-F90\n"
	+ "5655-J49\n"
	+ "5655-J50\n"
	+ "5697-H82\n"
	+ "\n"
	+ "(C) Copyright IBM Corp. 1985, 2009.\n");
	/**
	 * Shared by all instances and null until a constructor fetches it successfully; every method
	 * works with it absent.
	 */
	private static RsApiTracer tracer = null;
	/**
	 * Platform path separator, used when building the server properties file path.
	 */
	private static final String FILESEP = System.getProperty("file.separator");

	/**
	 * Reports ACTIVE only when a socket connection to the repository server opens without error. A
	 * server that does not respond maps to INACTIVE, while internal errors and timeouts map to
	 * UNKNOWN because they do not show that the server is down. Any other exception from the
	 * client propagates to the caller.
	 */
	public RepositoryServerStatus getRepositoryServerStatus() {
		PESocketClient pesc = null;
		RepositoryServerStatus serverStatus = RepositoryServerStatus.UNKNOWN;
		long millis = 0;

		// The start time is captured only when INFO tracing is enabled, so untraced calls skip the
		// clock lookup.
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime();
			tracer.trace(TraceLevel.INFO, "getRepositoryServerStatus(): start");
		}

		try {
			pesc = new PESocketClient();
			pesc.connect();
			
			// Reached only if connect returned normally; any of the caught exceptions skips this
			// assignment.
			serverStatus = RepositoryServerStatus.ACTIVE;
		} catch (PESCInternalErrorException e) {
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Internal error retrieving repository server status: " + e.toString());
			}
			serverStatus = RepositoryServerStatus.UNKNOWN;
		} catch (PESCServerNotRespondingException e) {
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, e.toString());
			}
			serverStatus = RepositoryServerStatus.INACTIVE;
		} catch (PESCTimeoutException e) {
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, e.toString());
			}
			serverStatus = RepositoryServerStatus.UNKNOWN;
		} finally {
			// Errors from disconnect are ignored so they cannot replace the computed status or
			// hide an exception already propagating.
			try {
				if (pesc != null) pesc.disconnect();
			}
			catch (Exception e) { }	
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime() - millis;
			tracer.trace(TraceLevel.INFO, "getRepositoryServerStatus(): end, " + serverStatus.toString());
		}		
		
		return serverStatus;
	}

	/**
	 * Answers in two stages: the feature activation manager is reloaded from the repository and
	 * asked about the feature for the given database type, and for EXTENDED_INSIGHT_MONITORING a
	 * true answer must also pass isExtendedInsightActivated. For example, a feature active for the
	 * database type while extended insight is not activated yields false. A false first answer is
	 * returned without the second query.
	 */
	public boolean isFeatureSupportedForDatabaseType(DatabaseType databaseType, OPMProductFeature productFeature) throws RSConfigException {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean result = false;
		
		// Ensure the caller has the required READ privilege
        final RSCompatibilityChecker checker = RSCompatibilityChecker.getInstance();
        // Runs before the try block, so a privilege or compatibility failure propagates unwrapped
        // and no connection is opened.
        checker.assertPrivilegeAndCompatibility(ApiPrivilege.READ);
		
		try {
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Checking supported feature <" + productFeature.name()
						+ "> for database type <" + databaseType.name() + ">.");
			}			
			
			// Grab a connection to the repository database
			connection = SqlCommons.getConnectionFromService();

			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Connected to OPM repository: " + connection.getMetaData().getURL());
			}			
			
			// Load the feature activation manager with data from the repository database
			OPMFeatureActivationManager.getInstance().initFromDatabase(connection);
			
			// Check for this feature on this database type
			result = OPMFeatureActivationManager.getInstance().isFeatureActiveForDatabase(databaseType, productFeature);
			
			// Traced as "preliminary" because the extended-insight case below may still overturn
			// it.
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Preliminary result is <" + result + ">.");
			}
			
			// Extended insight monitoring additionally requires extended insight to be activated
			if (result && productFeature == OPMProductFeature.EXTENDED_INSIGHT_MONITORING) {
				// This call repeats the READ privilege check and opens its own second connection
				// while the first one is still held.
				result = isExtendedInsightActivated();
				if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
					tracer.trace(TraceLevel.INFO, "Final result is <" + result + ">.");
				}
			}

		} catch (SQLException e) {
			// Every SQLException in the block, including the metadata call used only for tracing,
			// is reported with the same connection-failure message id.
			throw new RSConfigException(
					e, 
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		} finally {
			// Closed in reverse order of creation: result set, statement, then connection.
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(pstmt);
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
		return result;
	}

	/**
	 * Checks the READ privilege, opens a repository connection and delegates the query to
	 * RSUtilities. The result defaults to false and is overwritten only by a successful query; SQL
	 * failures become RSConfigException and the connection is always closed.
	 */
	public boolean isExtendedInsightActivated() throws RSConfigException {
		Connection connection = null;
		boolean isExtendedInsightActivated = false;

		// Start tracing
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
            tracer.trace(TraceLevel.INFO, "Retrieving extended insight activation status ...");
        }
		
		// Ensure the caller has the required READ privilege
        final RSCompatibilityChecker checker = RSCompatibilityChecker.getInstance();
        // A failed privilege or compatibility check propagates before any connection is requested.
        checker.assertPrivilegeAndCompatibility(ApiPrivilege.READ);
        
        try {
			// Grab a connection to the repository database
			connection = SqlCommons.getConnectionFromService();
			
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Connected to OPM repository: " + connection.getMetaData().getURL());
			}			

			// Query the repository database for extended insight activation
			isExtendedInsightActivated = RSUtilities.isExtendedInsightActivated(connection);
			
		} catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
		// Stop tracing
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
        	tracer.trace(TraceLevel.INFO, "Extended insight activation status = " + isExtendedInsightActivated);
		}
		
		return isExtendedInsightActivated;
	}

	/**
	 * Reads the tablespace management type from the server properties file instead of the
	 * database. Each failure, whether a missing system property, an unreadable file, a missing key
	 * or an unrecognised value, is traced and yields UNKNOWN instead of an exception.
	 */
	public TablespaceManagementType getRepositoryTablespaceManagementType() {
	    TablespaceManagementType tablespaceManagementType = TablespaceManagementType.UNKNOWN;
	    String propFileName = null;
        // Both this and the instance name must be set; if either is null the file path cannot be
        // built and the else branch below runs.
        String homedir = System.getProperty("db2pe.homedir");
        String instname = System.getProperty("db2pe.instance");
        FileInputStream inStream = null;
        final String TABLESPACE_TYPE_PROP = "peconfig.tablespace_type";

        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
        	tracer.trace(TraceLevel.INFO, "getRepositoryTablespaceManagementType(): start");
        }

        if (homedir != null && instname != null) {
            // Adds the separator only when it is missing, so home "/opt/pe" and "/opt/pe/" both
            // produce "/opt/pe/inst1/db2pesrv.prop" for instance "inst1" on a system whose
            // separator is "/".
            if (!homedir.endsWith(FILESEP))
                homedir += FILESEP;

            propFileName = homedir + instname + FILESEP + "db2pesrv.prop";
            
            if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
            	tracer.trace(TraceLevel.INFO, "Loading repository server properties from file '" + propFileName + "'");
            }
            
            try {
            	// A missing file raises FileNotFoundException, an IOException, so it lands in the
            	// IOException branch and leaves the result UNKNOWN.
            	inStream = new FileInputStream(propFileName);
                Properties properties = new Properties();
                properties.load(inStream);
                
                String tablespaceType = properties.getProperty(TABLESPACE_TYPE_PROP);
                if (tablespaceType != null) {
                	if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
                    	tracer.trace(TraceLevel.INFO, "Property loaded: '" + TABLESPACE_TYPE_PROP + "=" + tablespaceType + "'.");
                	}
                	try {
                		// Upper-casing lets the file use any letter case, but valueOf still needs
                		// an exact constant name; for example "abc" is looked up as "ABC", and an
                		// unknown name throws IllegalArgumentException, leaving UNKNOWN.
                		tablespaceManagementType = TablespaceManagementType.valueOf(tablespaceType.toUpperCase());
                	}
                	catch (IllegalArgumentException e) {
                	    if (tracer != null && tracer.levelmatches(TraceLevel.ERROR)) {
                	    	tracer.trace(TraceLevel.INFO, "The property '" + TABLESPACE_TYPE_PROP + "=" + tablespaceType + "' has an unknown value.");
                	    }
                    }
                }
                else {
                    if (tracer != null && tracer.levelmatches(TraceLevel.ERROR)) {
                    	tracer.trace(TraceLevel.INFO, "The property " + TABLESPACE_TYPE_PROP + " could not be found in the repository server property file '" + propFileName + "'.");
                    }                    
                }
            }
            catch (IOException e) {
                if (tracer != null && tracer.levelmatches(TraceLevel.ERROR)) {
                	tracer.trace(TraceLevel.ERROR, "The repository servere properties file cannot be loaded, reason: " + e.toString());
                }
            }
            finally {
                // Closed in finally so the file handle is released on every path; a failure while
                // closing is ignored since the result is already decided.
                if (inStream != null) {
                    try {
                        inStream.close();
                    }
                    catch (IOException e) { }
                }
            }
        }
        else {
            // The message prints both values so the trace shows which of the two system properties
            // was null.
            if (tracer != null && tracer.levelmatches(TraceLevel.ERROR)) {
            	tracer.trace(TraceLevel.ERROR, "The repository server properties file cannot be located. Either of the properties is null: "
            			+ "db2pe.homedir = " + homedir + ", "
            			+ "db2pe.instance" + " = " + instname
            	);
            }
        }
        
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
        	tracer.trace(TraceLevel.INFO, "getRepositoryTablespaceManagementType(): end, " + tablespaceManagementType);
        }
	    
	    return tablespaceManagementType;
	}

	/**
	 * Opens a repository connection and asks JDBCUtilities for the database name. Connection and
	 * metadata failures become RSConfigException with the connection-failure message id, and the
	 * connection is closed on every path.
	 */
	public String getRepositoryDatabaseName() throws RSConfigException {
		Connection connection = null;
		String databaseName = null;
		
		// Start tracing
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
            tracer.trace(TraceLevel.INFO, "Retrieving repository database name ...");
        }

		try {
			// Grab a connection to the repository database
			connection = SqlCommons.getConnectionFromService();
			
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Connected to OPM repository: " + connection.getMetaData().getURL());
			}			

			// The name is derived from the live connection, so it names the database the
			// connection service points to.
			databaseName = JDBCUtilities.getDatabaseName(connection);
		}
		catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
		// Stop tracing
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
        	tracer.trace(TraceLevel.INFO, "Repository database name = " + databaseName);
		}
		
		return databaseName;
	}

	/**
	 * Follows the same connect, delegate and close pattern as the database-name lookup, with the
	 * service level read by RSUtilities from the repository.
	 */
	public String getRepositoryDatabaseServiceLevel() throws RSConfigException {
		Connection connection = null;
		String repositoryDatabaseServiceLevel = null;

		// Start tracing
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
            tracer.trace(TraceLevel.INFO, "Retrieving repository service level ...");
        }
		
        try {
			// Grab a connection to the repository database
			connection = SqlCommons.getConnectionFromService();
			
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Connected to OPM repository: " + connection.getMetaData().getURL());
			}			

			// Left null if the helper throws; the SQLException branch then replaces the return
			// with an RSConfigException.
			repositoryDatabaseServiceLevel = RSUtilities.getRepositoryDatabaseServiceLevel(connection);
		}
		catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
        // Stop tracing
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
        	tracer.trace(TraceLevel.INFO, "Repository service level = " + repositoryDatabaseServiceLevel);
		}
        
		return repositoryDatabaseServiceLevel;
	}

	/**
	 * Reads the compatibility mode from the repository through RSUtilities. On an SQL failure the
	 * full stack trace is written at ERROR level before the exception is wrapped, and elapsed time
	 * is traced on success.
	 */
	public RepositoryCompatibilityMode getRepositoryCompatibilityMode() throws RSConfigException {
		Connection connection = null;
		RepositoryCompatibilityMode repositoryCompatibilityMode = null;
		long millis = 0;

		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime();
			tracer.trace(TraceLevel.INFO, "getRepositoryCompatibilityMode(): start");
		}

        try {
			connection = SqlCommons.getConnectionFromService();
			
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "Connected to OPM repository: " + connection.getMetaData().getURL());
			}			

			repositoryCompatibilityMode = RSUtilities.getRepositoryCompatibilityMode(connection);
		}
		catch (SQLException e) {
			// Closed here because this branch leaves the method by throwing before the later
			// finally block is reached.
			JDBCUtilities.closeSQLObjectSafely(connection);
			
			if (tracer != null && tracer.levelmatches(TraceLevel.ERROR)) { 
				// Records the whole cause chain, which the wrapped RSConfigException alone would
				// not put in the trace.
				tracer.trace(TraceLevel.ERROR, TraceUtilities.getThrowableStackAsString(e));
			}

			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		}
		
		try {
			repositoryCompatibilityMode = RSUtilities.getRepositoryCompatibilityMode(connection);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime() - millis;
			// Elapsed time is end minus start in milliseconds; a start of 1000 and an end of 1250
			// are traced as 250 ms.
			tracer.trace(TraceLevel.INFO, "getRepositoryCompatibilityMode(): end, " + millis + " ms, " + repositoryCompatibilityMode.name());
		}
		
		return repositoryCompatibilityMode;
	}

	/**
	 * Looks up the full privilege set on every call, so each check queries the service registry
	 * again.
	 */
	public boolean hasApiPrivilegeGranted(ApiPrivilege privilege) {
		Set<ApiPrivilege> apiPrivileges = getApiPrivileges();
			
		return apiPrivileges.contains(privilege);
	}

	/**
	 * Looks up IApiPrivilegeService in the bundle's service registry. If it is registered, its
	 * grantPrivileges result replaces the empty set; if not, the caller gets only READ. For
	 * example, with no service registered the result is {READ}, so UPDATE checks fail.
	 */
	public Set<ApiPrivilege> getApiPrivileges() {
		Set<ApiPrivilege> apiPrivileges = new HashSet<ApiPrivilege>();

		IApiPrivilegeService privilegeService = null;
		// Requires Activator.bundleContext to be set, which holds only while the bundle is active.
		ServiceReference serviceReference = Activator.bundleContext.getServiceReference(IApiPrivilegeService.class.getName());
		if (serviceReference != null) {
			privilegeService = (IApiPrivilegeService) Activator.bundleContext.getService(serviceReference);
		}

		if (privilegeService != null) {
			try {
				apiPrivileges = privilegeService.grantPrivileges();
			} finally {
				// Releases the service reference in finally so the registry's use count stays
				// balanced even if grantPrivileges throws.
				Activator.bundleContext.ungetService(serviceReference);
			}
		} else {
			if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
				tracer.trace(TraceLevel.INFO, "The API privilege service '" + IApiPrivilegeService.class.getName() +
						"' is not available."
				);
			}
			// READ is the default grant when the privilege service is absent.
			apiPrivileges.add(ApiPrivilege.READ);
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(TraceLevel.INFO, "API privileges = " + apiPrivileges.toString());
		}
			
		return apiPrivileges;
	}

	/**
	* @deprecated Delegates to {@link #getMonitoringStatus(int)}.
	*/
	@Deprecated
	public MonitoringStatus isMonitoringActive(int mdbID) throws RSConfigException {
		// Kept for existing callers; the status, its exceptions and its tracing all come from
		// getMonitoringStatus, with an extra start and end trace under the old name.
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(TraceLevel.INFO, "isMonitoringActive(" + mdbID + "): start");
		}
		
		MonitoringStatus monitoringStatus = getMonitoringStatus(mdbID);
            
        if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(TraceLevel.INFO, "isMonitoringActive(" + mdbID + "): end, " + monitoringStatus.name());
		}
		
        return monitoringStatus;
	}

	/**
	 * Looks up the monitoring status of one managed database by its ID through RSUtilities on a
	 * fresh repository connection. SQL failures become RSConfigException, and the connection is
	 * closed in finally on success and failure alike.
	 */
	public MonitoringStatus getMonitoringStatus(int managedDatabaseID) throws RSConfigException {
		Connection connection = null;
		MonitoringStatus monitoringStatus = null;
		long millis = 0;

		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime();
			tracer.trace(TraceLevel.INFO, "getMonitoringStatus(" + managedDatabaseID + "): start");
		}

		try {
			connection = SqlCommons.getConnectionFromService();
			// Unlike the other queries, nothing about the connection is traced before this
			// delegation.
			monitoringStatus = RSUtilities.getMonitoringStatus(connection, managedDatabaseID);
		}
		catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime() - millis;
			tracer.trace(TraceLevel.INFO, "getMonitoringStatus(" + managedDatabaseID + "): end, " + millis + " ms, " + monitoringStatus.name());
		}
		
		return monitoringStatus;
	}

	/**
	 * Returns the monitoring status of all managed databases keyed by numeric ID, built by
	 * RSUtilities from one repository query on a single connection.
	 */
	public HashMap<Integer, MonitoringStatus> getMonitoringStatusMappedByID() throws RSConfigException {
		Connection connection = null;
		HashMap<Integer, MonitoringStatus> map_id_status = null;
		long millis = 0;

		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime();
			tracer.trace(TraceLevel.INFO, "getMonitoringStatusMappedByID(): start");
		}

		try {
			connection = SqlCommons.getConnectionFromService();
			// Remains null when the helper throws, and the catch branch then turns that
			// SQLException into an RSConfigException.
			map_id_status = RSUtilities.getMonitoringStatusMappedByID(connection);
		}
		catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime() - millis;
			tracer.trace(TraceLevel.INFO, "getMonitoringStatusMappedByID(): end, " + millis + " ms, " + map_id_status.toString());
		}
		
		return map_id_status;
	}

	/**
	 * Same as the ID-keyed lookup but keyed by database name, using one connection that is closed
	 * on every path.
	 */
	public HashMap<String, MonitoringStatus> getMonitoringStatusMappedByName() throws RSConfigException {
		Connection connection = null;
		HashMap<String, MonitoringStatus> map_name_status = null;
		long millis = 0;

		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime();
			tracer.trace(TraceLevel.INFO, "getMonitoringStatusMappedByName(): start");
		}

		try {
			connection = SqlCommons.getConnectionFromService();
			map_name_status = RSUtilities.getMonitoringStatusMappedByName(connection);
		}
		catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB
			);
		}
		finally {
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			millis = Calendar.getInstance().getTime().getTime() - millis;
			tracer.trace(TraceLevel.INFO, "getMonitoringStatusMappedByName(): end, " + millis + " ms, " + map_name_status);
		}
		
		return map_name_status;
	}

	/**
	 * Reading needs both the READ privilege and a compatibility mode of READ_ONLY or FULL. The
	 * mode is queried only when READ is held, so without READ no repository connection is opened.
	 * For example, READ held with mode FULL gives true, and any mode other than the two listed
	 * gives false.
	 */
	public boolean canRead() throws RSConfigException {
		boolean canRead = false;
		
		if (hasApiPrivilegeGranted(ApiPrivilege.READ)) {
			// An RSConfigException from the mode query propagates instead of being treated as
			// false.
			RepositoryCompatibilityMode compatibilityMode = getRepositoryCompatibilityMode();
			if (RepositoryCompatibilityMode.READ_ONLY.equals(compatibilityMode) ||
					RepositoryCompatibilityMode.FULL.equals(compatibilityMode)) {
				canRead = true;
			}
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(TraceLevel.INFO, "canRead(): " + canRead);
		}
		
		return canRead;
	}

	/**
	 * Updating needs the UPDATE privilege and FULL mode only, so a READ_ONLY repository gives
	 * false even when UPDATE is granted. As in canRead, the repository is not contacted when the
	 * privilege is missing.
	 */
	public boolean canUpdate() throws RSConfigException {
		boolean canUpdate = false;
		
		if (hasApiPrivilegeGranted(ApiPrivilege.UPDATE)) {
			RepositoryCompatibilityMode compatibilityMode = getRepositoryCompatibilityMode();
			if (RepositoryCompatibilityMode.FULL.equals(compatibilityMode)) {
				canUpdate = true;
			}
		}
		
		if (tracer != null && tracer.levelmatches(TraceLevel.INFO)) {
			tracer.trace(TraceLevel.INFO, "canUpdate(): " + canUpdate);
		}
		
		return canUpdate;
	}

	/**
	 * Passes the level straight through from RSUtilities; unlike the repository lookups it opens
	 * no connection and checks no privilege.
	 */
	public String getApiServiceLevel() {
		String apiServiceLevel = RSUtilities.getApiServiceLevel();
		return apiServiceLevel;
	}

}
