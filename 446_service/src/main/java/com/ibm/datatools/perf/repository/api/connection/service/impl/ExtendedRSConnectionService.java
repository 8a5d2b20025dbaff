package com.ibm.datatools.perf.repository.api.connection.service.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeManager;
import com.ibm.datatools.perf.repository.api.connection.service.activation.Activator;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.common.sql.JDBCDriverManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.sql.DataSource;

/**
 * Implementation of {@link IExtendedRSConnectionService}.
 * 
 */
public class ExtendedRSConnectionService implements
		IExtendedRSConnectionService, IRSConnectionServiceChangeManager {

	/** The copyright string. */
	private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
					"0000-X00\n" + //$NON-NLS-1$
					" Copyright Example Corp 2011 All Rights Reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
					"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
					"Example Corp."; //$NON-NLS-1$

	/**
	 * The singleton instance of the connection service implementation.
	 */
	private static ExtendedRSConnectionService extendedRSConnectionService = null;

	/**
	 * The tracer to use for this class.
	 */
	private final IRsApiTracer TRACER = RsApiTracer
			.getTracer(ExtendedRSConnectionService.class);

	/**
	 * The list of connection service change listeners.
	 */
	private Set<IRSConnectionServiceChangeListener> connectionServiceChangeListeners;

	/**
	 * The trace level for debug messages.
	 */
	private final IRsApiTracer.TraceLevel TRACE_LEVEL =
			IRsApiTracer.TraceLevel.DEBUG;

	/**
	 * The connection pool data source for repository server.
	 */
	private RSConnectionPoolDataSource repositoryServerDataSource = null;

	/**
	 * Hiding the constructor of this singleton class.
	 */
	private ExtendedRSConnectionService() {
		// A HashSet, so adding the same listener twice never leads to a duplicate notification.
		this.connectionServiceChangeListeners =
				new HashSet<IRSConnectionServiceChangeListener>();
	}

	/**
	 * Provides access to the singleton instance of the
	 * {@link ExtendedRSConnectionService}.
	 * 
	 * @return Returns the instance of the extended repository server connection
	 *         service.
	 */
	public static synchronized ExtendedRSConnectionService getInstance() {
		if (extendedRSConnectionService == null) {
			extendedRSConnectionService = new ExtendedRSConnectionService();
		}
		return extendedRSConnectionService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeManager
	 * #addListener
	 * (com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener
	 * )
	 */
	public synchronized void addListener(
			IRSConnectionServiceChangeListener changeListener) {
		// Null listeners and duplicates are ignored silently, and a trace entry is written only
		// for an actual add.
		if ((changeListener != null)
				&& !this.connectionServiceChangeListeners
						.contains(changeListener)) {
			this.connectionServiceChangeListeners.add(changeListener);
			if (this.TRACER.levelmatches(TRACE_LEVEL)) {
				this.TRACER.trace(TRACE_LEVEL,
						"adding connection service change listener <" //$NON-NLS-1$
								+ changeListener
								+ "> to this connection service."); //$NON-NLS-1$
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeManager
	 * #removeListener(com.ibm.datatools.perf.repository.api.
	 * IRSConnectionServiceChangeListener)
	 */
	public synchronized void removeListener(
			IRSConnectionServiceChangeListener changeListener) {
		if ((changeListener != null)
				&& this.connectionServiceChangeListeners
						.contains(changeListener)) {
			this.connectionServiceChangeListeners.remove(changeListener);
			if (this.TRACER.levelmatches(TRACE_LEVEL)) {
				this.TRACER.trace(TRACE_LEVEL,
						"removing connection service change listener <" //$NON-NLS-1$
								+ changeListener
								+ "> from this connection service."); //$NON-NLS-1$
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.IRSConnectionService#
	 * getRepositoryServerDataSource()
	 */
	public synchronized DataSource getRepositoryServerDataSource() {
		// Stays null until setConnectionInformation has run, and again after closeConnectionPools.
		if (this.repositoryServerDataSource == null) {
			throw new IllegalStateException(
					"The connection information for OPM repository database has " //$NON-NLS-1$
							+ "not been set on the connection service."); //$NON-NLS-1$
		}
		return this.repositoryServerDataSource;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.
	 * IExtendedRSConnectionService#getConnection(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public synchronized Connection getConnection(String connName,
	        String username, String password) throws Exception {
		String SQL_STMT =
				"SELECT DATABASE_NAME, HOST_NAME, " //$NON-NLS-1$
		                + "PORT_NUMBER, LOCATION_NAME, DATABASE_TYPE " //$NON-NLS-1$
		                + "FROM DB2PM.CONNECTION_PROFILE " //$NON-NLS-1$
		                + "WHERE CONNECTION_NAME = ?"; //$NON-NLS-1$

		Connection conn = null;
		PreparedStatement stmt = null;
		DataSource ds = this.getRepositoryServerDataSource();
		// Taken before the try block, so if getConnection throws here nothing else has been opened
		// and there is nothing to close.
		Connection perfdbConnection = ds.getConnection();
		ResultSet rs = null;
		try {
			stmt = perfdbConnection.prepareStatement(SQL_STMT);
			stmt.setString(1, connName);
			stmt.execute();
			rs = stmt.getResultSet();

			String databaseName = null;
			String hostname = null;
			String port = null;
			String locationName = null;
			String databaseType = null;

			// If several profile rows match, the last row read wins; with no row databaseName
			// stays null and the call fails below.
			while (rs.next()) {
				databaseName = rs.getString(1);
				hostname = rs.getString(2);
				port = rs.getString(3);
				locationName = rs.getString(4);
				databaseType = rs.getString(5);
				// For a DB2_zOS profile the location name replaces the database name in the URL
				// built below.
				if ("DB2_zOS".equalsIgnoreCase(databaseType)) { //$NON-NLS-1$
					databaseName = locationName;
				}
			}

			if (databaseName == null) {
				throw new IllegalArgumentException(
						"No database found for connection name: " + connName); //$NON-NLS-1$
			}

			conn = JDBCDriverManager
					.getInstance()
					.getConnection(
							"jdbc:db2://" + hostname + ":" + port + "/" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									+ databaseName, username, password);
		} catch (Exception e) {
			throw e;
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			if (perfdbConnection != null) {
				perfdbConnection.close();
			}
		}

		return conn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService#
	 * getRepositoryProfileName()
	 */
	public synchronized String getRepositoryProfileName() {
		throw new UnsupportedOperationException(
				"the operation for getting the repository profile name is not yet implemented."); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService#
	 * setConnectionInformation(java.lang.String, java.lang.String,
	 * java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public synchronized void setConnectionInformation(String serverName,
			String databaseName, Integer portNumber, String userName,
			String password) throws ProfileBaseException {
		this.TRACER.trace(TRACE_LEVEL,
				"Setting type 2 or type 4 connection information."); //$NON-NLS-1$

		// check the connection information for validity
		RSConnectionServiceUtils.checkConnectionInformation(serverName,
				databaseName, portNumber, userName, password);

		// the change event, set only if the connection settings change
		IRSConnectionServiceChangeEvent changeEvent = null;

		// check, if the settings need to be updated and if no requests are
		// active
		if (isConnectionSwitchNecessary(serverName, databaseName, portNumber,
				userName, password)) {
			this.TRACER.trace(TRACE_LEVEL,
					"The connection settings for the connection service have changed."); //$NON-NLS-1$

			// This runs only when a data source exists, because isConnectionSwitchNecessary
			// returns false when there is none, so the previous settings can be read here.
			String previousConnectionURL = RSConnectionServiceUtils
					.getJDBCConnectionURL(
							this.repositoryServerDataSource.getServerName(),
							this.repositoryServerDataSource.getDatabaseName(),
							new Integer(
									this.repositoryServerDataSource
											.getPortNumber().intValue()));
			String currentConnectionURL = RSConnectionServiceUtils
					.getJDBCConnectionURL(serverName, databaseName, portNumber);

			changeEvent = new RSConnectionServiceChangeEvent(
					previousConnectionURL, currentConnectionURL,
					this.repositoryServerDataSource.getUserName(), userName);

			// Closing the pools sets the data source to null, and the block below then rebuilds it
			// with the new settings.
			if (isConnectionSwitchPossible()) {
				closeConnectionPools();
			} else {
				// A rejected switch leaves the old data source and its pools untouched, and no
				// listener is notified.
				throw new RSConfigException(
						Activator.bundleId,
						RSApiMessageId.CDPMA1167E_RSCON_OPM_REPOSITORY_SWITCH_NOT_POSSIBLE,
						currentConnectionURL, previousConnectionURL);
			}
		}

		// if the data source has not yet been set up, create it now
		if (this.repositoryServerDataSource == null) {
			this.repositoryServerDataSource = new RSConnectionPoolDataSource(
					serverName, databaseName, portNumber, userName, password);
			this.TRACER.trace(TRACE_LEVEL, "Creating new connection pools"); //$NON-NLS-1$
		}

		// if there was a change in the settings, notify the listeners about the
		// change event
		if (changeEvent != null) {
			// Listeners are called only after the new data source exists, so they can already use
			// the new settings.
			notifyListeners(changeEvent);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService#
	 * setConnectionInformation(java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public synchronized void setConnectionInformation(String databaseName,
			String userName, String password) throws ProfileBaseException {
		this.TRACER.trace(TRACE_LEVEL,
				"Setting type 2 connection information."); //$NON-NLS-1$

		// Type 2 connectivity passes null for server and port, and those nulls are compared
		// null-safely when checking for a change.
		setConnectionInformation(null, databaseName, null, userName, password);
	}

	/**
	 * Checks whether connection switch is necessary. Returns true, if the
	 * connection settings that were passed as parameters differ from the
	 * connection settings of the current connection service settings.
	 * 
	 * @param serverName
	 *            the server name. For type 2 connectivity this may be set to
	 *            null.
	 * @param databaseName
	 *            the database name.
	 * @param portNumber
	 *            the port number. For type 2 connectivity this may be set to
	 *            null.
	 * @param userName
	 *            the user name.
	 * @param password
	 *            the password.
	 * @return Returns true, if the repository server connection settings have
	 *         changed. Returns false, if there was no change in the connection
	 *         settings.
	 */
	private synchronized boolean isConnectionSwitchNecessary(
			String serverName, String databaseName, Integer portNumber,
			String userName, String password) {

		boolean result = false;

		// With no data source there is nothing to switch from, so the caller creates one instead
		// of raising a change event.
		if (this.repositoryServerDataSource == null) {
			result = false;
		} else if (!this.repositoryServerDataSource.getDatabaseName().equals(
				databaseName)
				|| !RSConnectionServiceUtils.nullSafeEquals(
						this.repositoryServerDataSource.getServerName(),
						serverName)
				|| !RSConnectionServiceUtils.nullSafeEquals(
						this.repositoryServerDataSource.getPortNumber(),
						portNumber)
				|| !RSConnectionServiceUtils.nullSafeEquals(
						this.repositoryServerDataSource.getUserName(), userName)
				|| !RSConnectionServiceUtils.nullSafeEquals(
						this.repositoryServerDataSource.getPassword(), password)) {
			result = true;
		}

		return result;
	}

	/**
	 * Checks whether a connection switch is necessary before the new connection
	 * information can be set.
	 * 
	 * @return Returns true if the new connection information can be safely set.
	 *         Returns false, if a switch is requested and is not possible.
	 */
	private synchronized boolean isConnectionSwitchPossible() {
		boolean result = false;

		if (this.repositoryServerDataSource == null) {
			result = true;
		} else {
			// A switch is refused while RSRequestManager reports active requests, so connections
			// in use are not torn down under them.
			if (!RSRequestManager.getInstance().areRequestsActive()) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Closes the connection pools. The pools will be disposed of even if there
	 * are still active requests. If the connection pools are not disposed of,
	 * the memory that they are hosted in is not freed up.
	 */
	public synchronized void closeConnectionPools() {
		this.TRACER.trace(TRACE_LEVEL, "Closing connection pools."); //$NON-NLS-1$

		if (this.repositoryServerDataSource != null) {
			this.repositoryServerDataSource.closeConnectionPool();
		}
		// Reset to null even when nothing was open, so getRepositoryServerDataSource throws until
		// new connection information is set.
		this.repositoryServerDataSource = null;
	}

	/**
	 * Not supported; connections to the monitored database require a user
	 * name and password.
	 */
	public synchronized Connection getConnection(String connName)
			throws Exception {

		throw new UnsupportedOperationException("This implementation of the "
				+ IExtendedRSConnectionService.class.getSimpleName()
				+ " only provides connections to the monitored database "
				+ "if a user name and password are provided.");
	}

	/**
	 * Notifies all connection service change listeners about the passed change
	 * event.
	 * 
	 * @param changeEvent
	 *            the change event.
	 */
	private synchronized void notifyListeners(
			IRSConnectionServiceChangeEvent changeEvent) {
		if (changeEvent != null) {
			if (this.TRACER.levelmatches(TRACE_LEVEL)) {
				this.TRACER
						.trace(TRACE_LEVEL,
								"Notifying all connection service change listeners about the change event: " //$NON-NLS-1$
										+ changeEvent);
			}

			// Iterates the live set while holding this object's lock, so a listener that adds or
			// removes listeners from another thread blocks until notification ends.
			Iterator<IRSConnectionServiceChangeListener> listenerIter = this.connectionServiceChangeListeners
					.iterator();

			while (listenerIter.hasNext()) {
				IRSConnectionServiceChangeListener listener = listenerIter
						.next();
				if (listener != null) {
					listener.connectionChanged(changeEvent);
				}
			}
		}
	}

}
