package com.ibm.datatools.core.connection.polling;

import com.ibm.datatools.core.connection.polling.i18n.Messages;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.DriverConnectionBase;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;

/**
 * This class is responsible for doing the actual work of obtaining a new connection
 * for when the lost connection is to be "softly" re-connected to
 * 
 *
 */
@SuppressWarnings("restriction")
public class SoftConnectJob extends Job {

	//Messages
	private static String AUTOMATIC_CONNECTION_TO = Messages.Polling_AUTOMATIC_CONNECTION_TO;
	private static String ATTEMPT_TO_RECONNECT_TO = Messages.Polling_ATTEMPT_TO_RECONNECT_TO;
	private static String FAILED = Messages.Polling_FAILED;
	private static String OPERATIONS = Messages.Polling_OPERATIONS;
	private static String SPACE = " "; //$NON-NLS-1$
	
	private IConnectionProfile profile;
	public static int count = 0;

	/**
	 * @param profile the profile that the job will work on
	 * @param block if true, the job runs as a user job with interactive priority. If false, it runs as a system job with low priority
	 */
	public SoftConnectJob(IConnectionProfile profile, boolean block) {
		// When block is true the job stays a user-visible job at INTERACTIVE priority.
		super(AUTOMATIC_CONNECTION_TO + SPACE + profile.getName());
		
		if (block){
			setPriority(Job.INTERACTIVE);
		}else {
			setSystem(true);
			setPriority(Job.DECORATE);
		}
		
		this.profile = profile;
	}

	/**
	 * Every failure becomes a WARNING status rather than an ERROR, so the listener treats it as a
	 * reconnect failure.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		
		//obtain a new connection from the server
		Activator.log(Activator.TRACE.ENTRY, this, profile.getName(), "Attempt to reconnect now");	 //$NON-NLS-1$
		try {
			recreateConnection();
			
			return Status.OK_STATUS;
		} catch (Exception connectionFailed) {
			
			IStatus status = createReconnectionFailedStatus(connectionFailed);
			return status;
		}
	}
	
	
	/**
	 * Returns silently when any link in the chain (managed connection, ConnectionInfoImpl,
	 * DriverConnectionBase) is absent, so the caller sees success even though nothing was
	 * reopened.
	 */
	private void recreateConnection() throws Exception {
		
		//obtain the managedConnection plugin
		IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$

        if (managedConnection != null && managedConnection.getConnection() != null) {
        	
        	//obtain the active connectionInfo plugin
        	ConnectionInfo connectionInfo = (ConnectionInfo)managedConnection.getConnection().getRawConnection();

	        if (connectionInfo != null && connectionInfo instanceof ConnectionInfoImpl) {
	        		        	
	        	IConnection rawConnection = ((ConnectionInfoImpl)connectionInfo).getJDBCConnectionWrapper();
	        		        	
	        	if (rawConnection instanceof DriverConnectionBase) {
	        		
	        		DriverConnectionBase connectionBase = (DriverConnectionBase) rawConnection;
	        		
	        		// Opening the wrapper creates the new JDBC connection; it is then swapped into
	        		// the ConnectionInfo so existing users of the shared connection get the fresh
	        		// one.
	        		connectionBase.open();
	        		
	        		Connection newConnection = (Connection) connectionBase.getRawConnection();
	        		
	        		if (newConnection != null){
	        			((ConnectionInfoImpl)connectionInfo).replaceSharedConnection(newConnection);
	        		}
	        		else if (connectionBase.getConnectException() != null){
	        			// If open() neither produced a connection nor recorded an exception, no
	        			// error is raised.
	        			throw (Exception) connectionBase.getConnectException();
	        		}
	        	}
	        }
        }
	}
	

	private IStatus createReconnectionFailedStatus(Exception exception) {
		SQLException sqle = null;
		if (exception instanceof SQLException){
			sqle = (SQLException) exception;
		}
        else {
        	// Non-SQL failures are wrapped so the status always carries an SQLException.
        	sqle = new SQLException(exception);
        }
		
		String message = ATTEMPT_TO_RECONNECT_TO + SPACE + profile.getName() + 
				SPACE + FAILED + SPACE + OPERATIONS;
		
		return PollingConnectionStatus.createWarningStatus(message, sqle);
	}
	
	
	/**
	 * Obtain a fresh valid connection from the server
	 * 
	 * @return the shared connection after it has been recreated
	 * @throws Exception if the connection could not be obtained
	 */
	public Connection getValidConnection() throws Exception {
		
		Activator.log(Activator.TRACE.INFO, this, profile.getName(), "Recreating Connection"); //$NON-NLS-1$
		//recreate the connection
		recreateConnection();
		
		//access the new connection object using the ConnectionInfo plugin
		IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		
		if (managedConnection != null && managedConnection.getConnection() != null){
			// The connection is null-checked here, as in recreateConnection.
			ConnectionInfo connectionInfo = (ConnectionInfo)managedConnection.getConnection().getRawConnection();
			
			if (connectionInfo != null){
				return connectionInfo.getSharedConnection();
			}
		}
		
		// Reached when no managed connection, connection or ConnectionInfo exists after recreating.
		throw new SQLException();
	}

}
