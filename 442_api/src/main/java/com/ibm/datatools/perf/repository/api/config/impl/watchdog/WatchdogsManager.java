package com.ibm.datatools.perf.repository.api.config.impl.watchdog;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.common.pdb.PDBUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;

import javax.sql.DataSource;

/**
 * This class is responsible for installing and uninstalling of evmon cleaning
 * watchdogs on monitored databases. Watchdogs are only handled when the
 * Administration Task Scheduler is enabled on the monitored database.
 * 
 * Connections to monitored databases are obtained from the
 * {@link IRSConnectionService} with explicitly passed user name and password.
 * 
 */
public class WatchdogsManager
{

	private static final String	COPYRIGHT	= "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
												"5724-Y94\n" + //$NON-NLS-1$
												" Copyright IBM Corp. 2010 All Rights Reserved.\n" + //$NON-NLS-1$
												"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
												"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
												"IBM Corp.";																	//$NON-NLS-1$
	/**
	 * Name of table in which our watchdog logs its cleaning operations.
	 */
	final static String			LOGGING_TABLE_NAME			= "OPM_LOGGING";											//$NON-NLS-1$
	/**
	 * Qualified name of table in which our watchdog logs its cleaning
	 * operations.
	 */
	final static String			QUALIFIED_LOGGING_TABLE		= "OPM." + LOGGING_TABLE_NAME;								//$NON-NLS-1$

	private final static RsApiTracer		tracer						= RsApiTracer.getTracer( WatchdogsManager.class );

	/**
	 * Installer engine that allows to create and uninstall watchdogs.
	 */
	private final CleaningWatchdogInstaller	cleaningWatchdogInstaller;

	/**
	 * Reference to connection service that provides access to monitored
	 * databases.
	 */
	private final IRSConnectionService		connectionService;

	/**
	 * Singleton instance of this manager.
	 */
	private static WatchdogsManager			instance					= null;

	/**
	 * Get singleton instance. Take advantage of connection service (that can be
	 * obtained from OSGi).
	 * 
	 * @return singleton instance
	 */
	public static WatchdogsManager getInstance()
	{
		// The instance is created lazily on the first call. Later calls return the same instance
		// and never look up the service again.
		if ( instance == null )
		{
			// The service is looked up once. The anonymous wrapper forwards every call to this
			// captured reference for the lifetime of the singleton.
			final IRSConnectionService connectionService = (IRSConnectionService) Activator.getService( IRSConnectionService.class
					.getName() );
			IRSConnectionService wrappedConnectionService = new IRSConnectionService()
			{

				public DataSource getRepositoryServerDataSource()
				{
					return connectionService.getRepositoryServerDataSource();
				}

				public String getRepositoryProfileName()
				{
					return connectionService.getRepositoryProfileName();
				}

				public Connection getConnection( String connName, String username,
						String password ) throws Exception
				{
					Connection conn = connectionService.getConnection( connName,
							username, password );
					return conn;
				}

			};
			instance = new WatchdogsManager( wrappedConnectionService );
		}
		return instance;
	}

	/**
	 * Constructor.
	 * 
	 * @param connectionService
	 *          connection service used to connect to monitored databases
	 */
	public WatchdogsManager( IRSConnectionService connectionService )
	{
		this.connectionService = connectionService;
		// Each manager owns its own installer instance.
		cleaningWatchdogInstaller = new CleaningWatchdogInstaller();
	}

	/**
	 * Method establishes a connection to the monitored database.
	 * 
	 * @param connectionName
	 *          name of connection to use
	 * @param username
	 *          username to use
	 * @param password
	 *          password used for authentication of user to database
	 * @return an non-null connection
	 * @throws RSConfigException
	 *           connection cannot be established
	 */
	private Connection getConnectionToMonitoredDatabase( String connectionName,
			String username, String password ) throws RSConfigException
	{
		Connection connection;
		try
		{
			// Only the connection name and user name are traced. The password is left out of the
			// message.
			tracer.trace(
					IRsApiTracer.TraceLevel.DEBUG,
					new StringBuilder(
							"Calling connectionService.getConnection(connectionName=" ).append( connectionName ).append( ", username=" ).append( username ).append( ")" ).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			connection = this.connectionService.getConnection( connectionName,
					username, password );
		}
		catch ( Exception e )
		{
			throw new RSConfigException(
					e,
					Activator.bundleId,
					RSApiMessageId.CDPMA1156E_RSCON_NO_WATCHDOG_INSTALLED_CANNOT_CONNECT_TO_MON_DB,
					connectionName );
		}
		// A service that returns null without throwing is reported with the same message ID as a
		// thrown failure. Callers therefore only have to handle one ID for both cases.
		if ( connection == null )
		{
			throw new RSConfigException(
					Activator.bundleId,
					RSApiMessageId.CDPMA1156E_RSCON_NO_WATCHDOG_INSTALLED_CANNOT_CONNECT_TO_MON_DB,
					connectionName );
		}
		return connection;
	}

	/**
	 * Method checks if Administration Task Scheduler is enabled on the database
	 * we wish to operate on: the DB2_ATS_ENABLE registry variable must be turned
	 * on and the SYSTOOLSPACE table space must exist.
	 * 
	 * If ATS is enabled then method returns <tt>true</tt>, otherwise
	 * <tt>false</tt> is returned.
	 * 
	 * @param connection2monitoredDb
	 *          connection to monitored database
	 * @return <tt>true</tt> if ATS is enabled, otherwise <tt>false</tt>
	 * @throws RSConfigException
	 *           method failed to perform SQL queries on monitored database
	 */
	private boolean isAdminTaskSchedulerEnabled( Connection connection2monitoredDb )
			throws RSConfigException
	{
		// The CASE compares the registry value case-insensitively: YES, TRUE, 1 and ON all map to
		// 'YES', anything else to 'NO'. For example, 'on' gives 'YES' and 'false' gives 'NO'.
		boolean isAtsRegiesterValueTurnedOn = SqlCommons
				.doesQueryReturnsYESLiteral(
						connection2monitoredDb,
						"select case(upper(reg_var_value))  when 'YES' then 'YES'"
								+ " when 'TRUE' then 'YES'"
								+ " when '1' then 'YES'"
								+ " when 'ON' then 'YES' else 'NO' end"
								+ " as value  from table(REG_LIST_VARIABLES()) as REGISTRYINFO"
								+ " where reg_var_name='DB2_ATS_ENABLE' ", false,
						RSApiMessageId.CDPMA1157E_RSCON_NO_WATCHDOG_INSTALLED_MON_DB_OPERATION_FAILED );
		
		// A failure of this query is reported with a different message ID than a failure of the
		// registry query above.
		boolean doesSystoolspaceTblSpaceExits = SqlCommons
				.doesQueryReturnsYESLiteral(
						connection2monitoredDb,
						"SELECT 'YES' FROM SYSCAT.TABLESPACES WHERE TBSPACE = 'SYSTOOLSPACE'",
						false,
						RSApiMessageId.CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB );

		// ATS counts as enabled only when both checks pass. Both queries have already run at this
		// point, so the trace below always shows both results.
		boolean isAdminTaskSchedulerEnabled_returnValue = isAtsRegiesterValueTurnedOn
				& doesSystoolspaceTblSpaceExits;

		tracer.trace(
				IRsApiTracer.TraceLevel.INFO,
				new StringBuilder(
						"isAtsRegiesterValueTurnedOn=" ).append( isAtsRegiesterValueTurnedOn ).append( ", doesSystoolspaceTblSpaceExits=" ).append( doesSystoolspaceTblSpaceExits ).append( ", thus isAdminTaskSchedulerEnabled_returnValue=" ).append( isAdminTaskSchedulerEnabled_returnValue ).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		return isAdminTaskSchedulerEnabled_returnValue;
	}

	/**
	 * Append passed argument as warning exception in passed result object if an
	 * equal exception has not been added previously.
	 * 
	 * @param profileResult
	 *          profile operation result (holds all warnings)
	 * @param warningToAdd
	 *          warning to add
	 */
	private void addUniqueWarning( BasicProfileServiceResult profileResult,
			ProfileBaseException warningToAdd )
	{
		// Several install and uninstall calls may share one profileResult. Duplicates are detected
		// with equals(), so a new warning is dropped only if equals() matches one already stored.
		boolean isExceptionAlreadyIncluded = false;
		for ( ProfileBaseException ex : profileResult.getWarningExceptions() )
		{
			if ( ex.equals( warningToAdd ) )
			{
				isExceptionAlreadyIncluded = true;
				break;
			}
		}
		if ( !isExceptionAlreadyIncluded )
		{
			profileResult.addWarning( warningToAdd );
		}
	}

	/**
	 * Append warning saying that Administration Task Scheduler is not enabled on
	 * the database that we are currently on.
	 * 
	 * @param profileResult
	 *          result of profile operation (holds warnings)
	 */
	private void addWarningThatAtsNotEnabled( BasicProfileServiceResult profileResult )
	{
		// A new exception is created on every call. Whether it is suppressed as a duplicate
		// depends on ProfileBaseException.equals().
		RSConfigException exception = new RSConfigException(
				Activator.bundleId,
				RSApiMessageId.CDPMA1150E_RSCON_WARN_ADMIN_TASK_SCHEDULER_NOT_ACTIVE );
		addUniqueWarning( profileResult, exception );
	}

	/**
	 * Install watchdog as specified by passed parameters.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          result receiving non-fatal problems as warnings
	 * @param watchdogType
	 *          type of watchdog (any of predefined watchdog types)
	 * @param watchdogName
	 *          name of watchdog to create
	 * @param evmonNames
	 *          names of evmon cleaning watchdog is working on
	 * 
	 * @throws RSConfigException
	 *           thrown for any watchdog installation related or operation
	 *           related exception
	 */
	private void installWatchdog( String connectionName, String username,
			String password, int evmonCleaningTimeout,
			BasicProfileServiceResult profileResult,
			CleaningWatchdogInstaller.WatchdogType watchdogType, final String watchdogName,
			final String[] evmonNames ) throws RSConfigException
	{
		Connection connection = null;
		try
		{
			connection = getConnectionToMonitoredDatabase( connectionName,
					username, password );
		}
		catch ( RSConfigException rse )
		{ // handle just exception indicating problems with establishing
			// connection to monitored database (otherwise rethrow)
			if ( rse.getRSApiMessageId() != RSApiMessageId.CDPMA1156E_RSCON_NO_WATCHDOG_INSTALLED_CANNOT_CONNECT_TO_MON_DB )
			{
				throw rse;
			}
			addUniqueWarning( profileResult, rse );
			return; // terminate installation of watchdog when connection to
			// monitored database cannot be established
		}
		// Without ATS, no watchdog is created. The result gets a warning instead of an error, and
		// the connection is closed before returning.
		try
		{
		if ( !isAdminTaskSchedulerEnabled( connection ) )
		{
			addWarningThatAtsNotEnabled( profileResult );
			return;
		}
		// The schema "OPM" must stay the same as in uninstallEvmonWatchdog and
		// QUALIFIED_LOGGING_TABLE. Otherwise uninstallation would look for the watchdog in a
		// different schema.
		cleaningWatchdogInstaller.installCleaningWatchdog( watchdogType,
				connection, "OPM", watchdogName, evmonCleaningTimeout, evmonNames ); //$NON-NLS-1$
		}
		finally
		{
			JDBCUtilities.closeSQLObjectSafely( connection );
		}
	}

	/**
	 * Install watchdog cleaning UOW evmons on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of UoW
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installUowWatchdog( String connectionName, String username,
			String password, int legacyInstanceID, int evmonCleaningTimeout,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// Watchdog and evmon names are derived from legacyInstanceID. uninstallUowWatchdog must
		// derive the same names for the same ID to remove what is installed here. UOW and NLCK
		// watch two evmons each.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.TABLE_AGE_BASING_WATCHDOG,
				PDBUtilities.getUowWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities.getUowEvmonFirstName( legacyInstanceID ),
						PDBUtilities.getUowEvmonSecondName( legacyInstanceID ) } );
	}

	/**
	 * Install watchdog cleaning NLCK evmons on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of NLCK
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installNlckWatchdog( String connectionName, String username,
			String password, int legacyInstanceID, int evmonCleaningTimeout,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// Uses the same watchdog type as the UOW watchdog, with NLCK names.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.TABLE_AGE_BASING_WATCHDOG,
				PDBUtilities.getNlckWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities.getNlckEvmonFirstName( legacyInstanceID ),
						PDBUtilities
								.getNlckEvmonSecondName( legacyInstanceID ) } );
	}

	/**
	 * Install watchdog cleaning the DLCK evmon on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of DLCK
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installDlckWatchdog( String connectionName, String username,
			String password, int legacyInstanceID, int evmonCleaningTimeout,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// DLCK uses the legacy deadlock watchdog type and a single event monitor.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.LEGACY_DEADLOCK_WATCHDOG,
				PDBUtilities.getDlckWatchdogName( legacyInstanceID ),
				new String[] { PDBUtilities
						.getDlckEventMonitorName( legacyInstanceID ) } );
	}

	/**
	 * Install watchdog cleaning the WLMS evmon on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of WLMS
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installWlmsWatchdog( String connectionName, String username,
			String password, int legacyInstanceID, int evmonCleaningTimeout,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// WLMS has its own watchdog type and a single event monitor.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.WLMS_WATCHDOG,
				PDBUtilities.getWlmsWatchdogName( legacyInstanceID ),
				new String[] { PDBUtilities
						.getWlmsEventMonitorName( legacyInstanceID ) } );
	}

	/**
	 * Install watchdog cleaning the PKGC evmon on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of PKGCACHE
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installPkgcWatchdog( String connectionName, String username,
			String password, int legacyInstanceID, int evmonCleaningTimeout,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// PKGC has its own watchdog type and a single package cache evmon.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.PKGC_WATCHDOG,
				PDBUtilities.getPkgcWatchdogName( legacyInstanceID ),
				new String[] { PDBUtilities
						.getPckgCacheEvmonName( legacyInstanceID ) } );
	}

	/**
	 * Install watchdog cleaning UOW evmons on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER. Unlike
	 * {@link WatchdogsManager#installUowWatchdog(String, String, String, int, int, BasicProfileServiceResult) }
	 * this variant uses the HADR specific watchdog type and evmon names.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of UoW
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installUowForHadrWatchdog( String connectionName,
			String username, String password, int legacyInstanceID,
			int evmonCleaningTimeout, BasicProfileServiceResult profileResult )
			throws RSConfigException
	{
		// Differs from installUowWatchdog only in the HADR watchdog type and the HADR names.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.UOW_FOR_HADR_WATCHDOG,
				PDBUtilities.getUowForHadrWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities
								.getUowEvmonForHadrFirstName( legacyInstanceID ),
						PDBUtilities
								.getUowEvmonForHadrSecondName( legacyInstanceID ) } );
	}

	/**
	 * Install watchdog cleaning NLCK evmons on the database with provided
	 * connection details using the ADMINISTRATION TASK SCHEDULER. Unlike
	 * {@link WatchdogsManager#installNlckWatchdog(String, String, String, int, int, BasicProfileServiceResult) }
	 * this variant uses the HADR specific watchdog type and evmon names.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing installation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param legacyInstanceID
	 *          legacy identifier of instance that we are going to monitor
	 * @param evmonCleaningTimeout
	 *          timeout passed to the evmon cleaning watchdog
	 * @param profileResult
	 *          all non-fatal exceptions occurring during installation of NLCK
	 *          watchdog are appended as warnings to this result entry
	 * @throws RSConfigException
	 *           any kind of exception that occurred during watchdog installation
	 */
	public void installNlckForHadrWatchdog( String connectionName,
			String username, String password, int legacyInstanceID,
			int evmonCleaningTimeout, BasicProfileServiceResult profileResult )
			throws RSConfigException
	{
		// Differs from installNlckWatchdog only in the HADR watchdog type and the HADR names.
		installWatchdog( connectionName, username, password,
				evmonCleaningTimeout, profileResult,
				CleaningWatchdogInstaller.WatchdogType.NLCK_FOR_HADR_WATCHDOG,
				PDBUtilities.getNlckForHadrWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities
								.getNlckEvmonForHadrFirstName( legacyInstanceID ),
						PDBUtilities
								.getNlckEvmonForHadrSecondName( legacyInstanceID ) } );
	}

	/**
	 * Uninstall watchdog and evmons that were installed for watchdog and are
	 * stored in OPM schema.
	 * 
	 * @param connectionName
	 *          name of connection to use when performing uninstallation
	 * @param username
	 *          username to use when logging to database
	 * @param password
	 *          password to use when logging to database
	 * @param profileResult
	 *          result receiving non-fatal problems as warnings
	 * @param watchdogName
	 *          name of watchdog to uninstall
	 * @param evmonNames
	 *          names of evmons the watchdog is working on
	 * @throws RSConfigException
	 *           any kind of exception that occurred when connecting to database
	 *           or performing some SQL operation
	 */
	private void uninstallEvmonWatchdog( String connectionName, String username,
			String password, BasicProfileServiceResult profileResult,
			String watchdogName, String[] evmonNames ) throws RSConfigException
	{
		// Unlike installWatchdog, a failed connection is not turned into a warning here. The
		// RSConfigException propagates to the caller.
		Connection connection = getConnectionToMonitoredDatabase(
				connectionName, username, password );
		// The ATS check is repeated on uninstall. If ATS is disabled, nothing is removed and only
		// a warning is added.
		try
		{
		if ( !isAdminTaskSchedulerEnabled( connection ) )
		{
			addWarningThatAtsNotEnabled( profileResult );
			return;
		}
		// No watchdog type is needed here. Uninstallation is identified only by schema, watchdog
		// name and evmon names.
		cleaningWatchdogInstaller.uninstallCleaningWatchdogIfInstalled(
				connection, "OPM", watchdogName, evmonNames ); //$NON-NLS-1$
		}
		finally
		{
			JDBCUtilities.closeSQLObjectSafely( connection );
		}
	}

	/**
	 * @see WatchdogsManager#installUowWatchdog(String, String, String, int, int,
	 *      BasicProfileServiceResult)
	 */
	public void uninstallUowWatchdog( String connectionName, String username,
			String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// The names must match installUowWatchdog for the same legacyInstanceID.
		uninstallEvmonWatchdog( connectionName, username, password,
				profileResult,
				PDBUtilities.getUowWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities.getUowEvmonFirstName( legacyInstanceID ),
						PDBUtilities.getUowEvmonSecondName( legacyInstanceID ) } );
	}

	/**
	 * @see WatchdogsManager#installNlckWatchdog(String, String, String, int, int,
	 *      BasicProfileServiceResult)
	 */
	public void uninstallNlckWatchdog( String connectionName, String username,
			String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// The names must match installNlckWatchdog for the same legacyInstanceID.
		uninstallEvmonWatchdog( connectionName, username, password,
				profileResult,
				PDBUtilities.getNlckWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities.getNlckEvmonFirstName( legacyInstanceID ),
						PDBUtilities
								.getNlckEvmonSecondName( legacyInstanceID ) } );
	}

	/**
	 * @see WatchdogsManager#installDlckWatchdog(String, String, String, int, int,
	 *      BasicProfileServiceResult)
	 */
	public void uninstallDlckWatchdog( String connectionName, String username,
			String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		uninstallEvmonWatchdog(
				connectionName,
				username,
				password,
				profileResult,
				PDBUtilities.getDlckWatchdogName( legacyInstanceID ),
				new String[] { PDBUtilities
						.getDlckEventMonitorName( legacyInstanceID ) } );
	}

	/**
	 * @see WatchdogsManager#installWlmsWatchdog(String, String, String, int, int,
	 *      BasicProfileServiceResult)
	 */
	public void uninstallWlmsWatchdog( String connectionName, String username,
			String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		uninstallEvmonWatchdog(
				connectionName,
				username,
				password,
				profileResult,
				PDBUtilities.getWlmsWatchdogName( legacyInstanceID ),
				new String[] { PDBUtilities
						.getWlmsEventMonitorName( legacyInstanceID ) } );
	}

	/**
	 * @see WatchdogsManager#installPkgcWatchdog(String, String, String, int, int,
	 *      BasicProfileServiceResult)
	 */
	public void uninstallPkgcWatchdog( String connectionName, String username,
			String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		uninstallEvmonWatchdog(
				connectionName,
				username,
				password,
				profileResult,
				PDBUtilities.getPkgcWatchdogName( legacyInstanceID ),
				new String[] { PDBUtilities
						.getPckgCacheEvmonName( legacyInstanceID ) } );
	}

	/**
	 * @see WatchdogsManager#installUowForHadrWatchdog(String, String, String,
	 *      int, int, BasicProfileServiceResult)
	 */
	public void uninstallUowForHadrWatchdog( String connectionName,
			String username, String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// The names must match installUowForHadrWatchdog for the same legacyInstanceID.
		uninstallEvmonWatchdog( connectionName, username, password,
				profileResult,
				PDBUtilities.getUowForHadrWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities
								.getUowEvmonForHadrFirstName( legacyInstanceID ),
						PDBUtilities
								.getUowEvmonForHadrSecondName( legacyInstanceID ) } );
	}

	/**
	 * @see WatchdogsManager#installNlckForHadrWatchdog(String, String, String,
	 *      int, int, BasicProfileServiceResult)
	 */
	public void uninstallNlckForHadrWatchdog( String connectionName,
			String username, String password, int legacyInstanceID,
			BasicProfileServiceResult profileResult ) throws RSConfigException
	{
		// The names must match installNlckForHadrWatchdog for the same legacyInstanceID.
		uninstallEvmonWatchdog( connectionName, username, password,
				profileResult,
				PDBUtilities.getNlckForHadrWatchdogName( legacyInstanceID ),
				new String[] {
						PDBUtilities
								.getNlckEvmonForHadrFirstName( legacyInstanceID ),
						PDBUtilities
								.getNlckEvmonForHadrSecondName( legacyInstanceID ) } );
	}
}
