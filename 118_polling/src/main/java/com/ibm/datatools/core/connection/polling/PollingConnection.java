package com.ibm.datatools.core.connection.polling;

import com.ibm.datatools.core.connection.polling.IPollingConnectionChangeEvent.PollingConnectionState;
import com.ibm.datatools.core.connection.polling.i18n.Messages;
import com.ibm.datatools.core.connection.polling.validation.IConnectionValidator;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ManagedConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionSharingListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.IConnectionSharingEnhancedListener;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Wraps one connection profile. It listens for open and close on the ConnectionInfo managed
 * connection and for SQL errors from shared connections. It runs the polling job, starts reconnect
 * jobs, and tells IPollingConnectionListener instances about each state change.
 */
public class PollingConnection extends ManagedConnectionAdapter implements
        IPollingConnection, IConnectionSharingEnhancedListener
{

    private IConnectionProfile profile;

    private PollingConnectionJob connectionPollingJob;
    private SoftConnectJob softConnectJob;
    private boolean isAutomaticReconnect;
    private boolean isConnectionValid;

    /**
     * Polling interval time in ms
     */
    private long pollingInterval;

    private ListenerList listenerList;

    public PollingConnection(IConnectionProfile profile)
    {
        this.profile = profile;
        this.listenerList = new ListenerList();
        // Set before startListeners, because that may fire events at once. No listeners can be
        // registered yet, so a CONNECTION_VALID event fired in the constructor reaches nobody.
        this.isConnectionValid = true;
        registerAsConnectionListener();

        // If profile is already connected, start the listeners
        if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
        {
            startListeners();
            // The profile is connected.  Set the polling connection state to valid
            firePollingConnectionChangedEvent(
                PollingConnectionState.CONNECTION_VALID, null);
        }

        // Set defaults
        isAutomaticReconnect = false;
        // Applied after the constructor may have started listeners. Polling stays off until
        // setPollingInterval is called with a value above 0.
        pollingInterval = 0;
    }

    private void registerAsConnectionListener()
    {
        IManagedConnection managedConnection = profile.getManagedConnection(
            "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");

        if (managedConnection != null)
        {
            managedConnection.addConnectionListener(this);
        }
    }

    private void deregisterAsConnectionListener()
    {
        IManagedConnection managedConnection = profile.getManagedConnection(
            "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");

        if (managedConnection != null)
        {
            managedConnection.removeConnectionListener(this);
        }
    }

    @Override
    public long getPollingInterval()
    {
        return pollingInterval;
    }

    @Override
    public boolean isValid()
    {
        return isConnectionValid;
    }

    @Override
    public void setValid(boolean isValid)
    {
        isConnectionValid = isValid;
    }

    @Override
    public void setPollingInterval(int milliSeconds)
    {
        // Nothing to do if the interval has not changed
        if (pollingInterval == milliSeconds)
        {
            return;
        }

        // Update polling interval
        pollingInterval = milliSeconds;

        // An interval of 0 or less stops polling and fires NOT_POLLING.
        if (isPolling())
        {
            // Restart polling with the new interval
            startPollingConnectionJob();
        }
        else
        {
            stopConnectionPollingJob(null);
        }
    }

    @Override
    public void setAutomaticReconnect(boolean isAutomaticReconnect)
    {
        this.isAutomaticReconnect = isAutomaticReconnect;
    }

    @Override
    public boolean isAutomaticReconnect()
    {
        return isAutomaticReconnect;
    }

    @Override
    public void opened(ConnectEvent event)
    {
        startListeners();
        firePollingConnectionChangedEvent(
            PollingConnectionState.CONNECTION_VALID, null);
        if (!isPolling())
        {
            // Drops the job reference, so continueConnectionPollingJob will not reschedule it.
            connectionPollingJob = null;
            firePollingConnectionChangedEvent(PollingConnectionState.NOT_POLLING, null);
            return;
        }
        startPollingConnectionJob();
    }

    @Override
    public void closed(ConnectEvent event)
    {
        stopConnectionPollingJob(null);
    }

    private void startPollingConnectionJob()
    {
        // Stop currently running connection polling job
        if (connectionPollingJob != null)
        {
            // Cancels the old job before a replacement is made, so two polling jobs never run for
            // one profile.
            connectionPollingJob.cancel();
        }

        IManagedConnection managedConnection = profile
                .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
        // Check if connection is open
        if ((managedConnection != null) && 
                (managedConnection.isConnected()))
        {
            // The profile must be connected.  Set the polling connection state to valid
            firePollingConnectionChangedEvent(PollingConnectionState.CONNECTION_VALID, null);

            // A new job is only created while the managed connection is open. Otherwise the old,
            // cancelled job reference stays in place.
            connectionPollingJob = new PollingConnectionJob(this, profile);
            isConnectionValid = true;
            connectionPollingJob
                    .addJobChangeListener(new PollingConnectionJobListener(
                            this));

            // Start the polling connection job
            continueConnectionPollingJob(true, null);
        }
    }

    /**
     * Handle a lost connection: stop polling, or trigger an automatic reconnect if enabled
     * 
     * @param e
     * @param blockDuringReconnect
     */
    void handleDetectedLostConnection(Throwable e, boolean blockDuringReconnect)
    {
        // The job is put to sleep and CONNECTION_INVALID is fired before anything else, so
        // listeners learn of the failure before any reconnect starts.
        pauseOnInvalidConnection(e);
        if (e instanceof UnrecoverableSQLException)
        {
            // An unrecoverable failure stops polling even when automatic reconnect is on.
            stopConnectionPollingJob(e);
            return;
        }
        else if (isAutomaticReconnect())
        {
            issueSoftConnect(blockDuringReconnect);
        }
        else
        {
            stopConnectionPollingJob(null);
        }
    }

    /**
     * Continue with other connection polling jobs
     * 
     * @param isValid
     * @param exception
     */
    void continueConnectionPollingJob(boolean isValid, Exception exception)
    {
        Activator.log(Activator.TRACE.INFO, this, profile.getName(), "Valid OK"); //$NON-NLS-1$
        if (isValid)
        {
            firePollingConnectionChangedEvent(
                PollingConnectionState.CONNECTION_VALID, exception);
        }
        else
        {
            // A failed reconnect fires RECONNECT_FAILED and then CONNECTION_INVALID, leaving
            // isValid() false.
            firePollingConnectionChangedEvent(
                PollingConnectionState.RECONNECT_FAILED, exception);
            firePollingConnectionChangedEvent(
                PollingConnectionState.CONNECTION_INVALID, exception);
        }

        // See if there is another monitoring job
        if (connectionPollingJob != null && isPolling())
        {
            // A job put to sleep by pauseOnInvalidConnection must be woken before it can be
            // scheduled again.
            if (connectionPollingJob.isSleeping())
            {
                connectionPollingJob.wakeUp();
            }
            // Use new delay when schedule job later on
            connectionPollingJob.schedule(getPollingInterval());
        }
    }

    private void pauseOnInvalidConnection(Throwable exception)
    {
        Activator.log(Activator.TRACE.INFO, this, profile.getName(),
            "Connection has failed"); //$NON-NLS-1$
        if (connectionPollingJob != null)
        {
            Activator.log(Activator.TRACE.INFO, this, profile.getName(), 
                    "Connection job is going to sleep"); //$NON-NLS-1$
            connectionPollingJob.sleep();
        }
        firePollingConnectionChangedEvent(PollingConnectionState.CONNECTION_INVALID,
              (Exception) exception);
    }

    /**
     * Stops the polling connection job and sets the state of the polling
     * connection to not polling
     * @param exception The exception that caused polling to stop
     */
    private void stopConnectionPollingJob(Throwable exception)
    {
        if (connectionPollingJob != null)
        {
            connectionPollingJob.cancel();
            connectionPollingJob = null;
        }
        firePollingConnectionChangedEvent(PollingConnectionState.NOT_POLLING,
            (Exception) exception);
    }

    /**
     * Returns whether connection polling job is actively polling or not
     * @return <b>true</b> if the polling connection job is polling
     */
    private boolean isPolling()
    {
        if (getPollingInterval() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Called when a connection failure is detected.  Triggers a reconnect attempt
     * @param blockDuringReconnect passed to the reconnect job as its blocking setting
     */
    private void issueSoftConnect(boolean blockDuringReconnect)
    {
        // Only one reconnect job at a time. Further failures are ignored until resetSoftConnectJob
        // clears it.
        if (softConnectJob != null)
        {
            return;
        }

        softConnectJob = new SoftConnectJob(profile, blockDuringReconnect);
        softConnectJob
                .addJobChangeListener(new SoftConnectJobListener(this));
        Activator.log(Activator.TRACE.INFO, this, profile.getName(), 
                "Scheduling reconnect"); //$NON-NLS-1$
        softConnectJob.schedule();
    }

    public void issueManualReconnect()
    {
        if (softConnectJob != null)
        {
            return;
        }

        // Manual reconnects always block.
        softConnectJob = new SoftConnectJob(profile, true);
        softConnectJob
                .addJobChangeListener(new ManualReconnectJobListener(this));
        Activator.log(Activator.TRACE.INFO, this, profile.getName(), 
                "Scheduling manual soft reconnect"); //$NON-NLS-1$
        softConnectJob.schedule();
    }

    void completeManualReconnection()
    {
        if (isPolling())
        {
            startPollingConnectionJob();
        }
        else
        {
            firePollingConnectionChangedEvent(PollingConnectionState.CONNECTION_VALID, null);
        }
    }

    void resetSoftConnectJob()
    {
        softConnectJob = null;
    }

    /**
     * Set up the connection listeners
     */
    private void startListeners()
    {
        ConnectionInfo connectionInfo = getConnectionInfoFromProfile();
        if (connectionInfo != null)
        {
            // Register the shared database as a connection sharing listener,
            // if it is one
            ConnectionSharingListener listener = getAssociatedDatabaseListener(connectionInfo);

            if (listener != null)
            {
                // Add the database listener
                connectionInfo.addConnectionSharingListener(listener);
            }
            
            // Only add the connection sharing listener if there is a validator associated with it
            if (PollingConnectionJob.findValidator(profile) != null) {
              // Registers for onSQLException and onError only when a validator exists, since
              // without one each SQL error would count as a lost connection.
              connectionInfo.addConnectionSharingListener(this);
            }
        }
    }

    /**
     * Return the Database listener for this connection info.
     * 
     * @param connectionInfo
     * @return
     */
    private ConnectionSharingListener getAssociatedDatabaseListener(
        ConnectionInfo connectionInfo)
    {
        // Get the Database object associated with this connection info.
        Database database = connectionInfo.getSharedDatabase();

        // Return associated listener
        if (database instanceof ConnectionSharingListener)
        {
            return (ConnectionSharingListener) database;
        }

        return null;
    }

    /**
     * Return the ConnectionInfo for the profile
     * 
     * @return
     */
    private ConnectionInfo getConnectionInfoFromProfile()
    {
        ConnectionInfo connectionInfo = null;
        IManagedConnection managedConnection = profile
                .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
        if (managedConnection != null)
        {
            IConnection co = managedConnection.getConnection();
            if ((co != null) && (co.getRawConnection() instanceof ConnectionInfo))
            {
                connectionInfo = (ConnectionInfo) co.getRawConnection();
            }
        }
        return connectionInfo;
    }

    @Override
    public void addPollingConnectionListener(IPollingConnectionListener listener)
    {
        listenerList.add(listener);
    }

    @Override
    public void removePollingConnectionListener(IPollingConnectionListener listener)
    {
        listenerList.remove(listener);
    }

    public void setCustomValidator(String customVendor)
    {
        if (connectionPollingJob != null)
        {
            connectionPollingJob.setCustomValidator(customVendor);
        }
    }

    @Override
    public String getValidatorName()
    {
        if (connectionPollingJob != null)
        {
            return connectionPollingJob.getValidatorName();
        }
        return null;
    }

    public IConnectionProfile getConnectionProfile()
    {
        return profile;
    }

    public void setConnectionProfile(IConnectionProfile profile)
    {
        // The listener is moved from the old profile's managed connection to the new one. It is
        // not added again to the ConnectionInfo sharing listeners.
        deregisterAsConnectionListener();
        this.profile = profile;
        registerAsConnectionListener();
    }

    /**
     * Fires a connection change event to all registered validation listeners
     * @param newState The new state of the polling connection
     * @param e The exception that caused the polling connection to change state
     */
    private void firePollingConnectionChangedEvent(
        PollingConnectionState newState, Exception e)
    {
        IPollingConnectionChangeEvent changeEvent = new PollingConnectionChangeEvent(
            this, profile, newState);
        if (changeEvent instanceof PollingConnectionChangeEvent)
        {
            ((PollingConnectionChangeEvent) changeEvent).setException(e);
        }
        // Only VALID and INVALID change isValid(). NOT_POLLING and the reconnect failure states
        // leave it as it was.
        if (newState == PollingConnectionState.CONNECTION_VALID)
        {
            isConnectionValid = true;
        }
        else if (newState == PollingConnectionState.CONNECTION_INVALID)
        {
            isConnectionValid = false;
        }
        // getListeners returns an array, so a listener may add or remove listeners while the event
        // is being sent.
        for (Object listener : listenerList.getListeners())
        {
            ((IPollingConnectionListener) listener).stateChanged(changeEvent);
        }
    }

    /**
     * Disconnect the profile
     * 
     * @param e
     */
    public void disconnect(Throwable e)
    {
        firePollingConnectionChangedEvent(
            PollingConnectionState.MANUAL_RECONNECT_FAILED, (Exception) e);
        profile.disconnect(null);
    }

    @Override
    public void onSQLException(ConnectionInfo connectionInfo,
        Connection databaseConnection, SQLException e)
    {
        try
        {
            // Determine if this is a real failure
            IConnectionProfile profileWithException = (connectionInfo == null) ? profile : connectionInfo
                    .getConnectionProfile();

            IConnectionValidator validator = PollingConnectionJob.findValidator(profileWithException);
            // Warnings are ignored. A null result from validate counts as a real failure, and a
            // non-null result means the connection still works. If validation itself throws, the
            // error is logged and the original exception is treated as a failure.
            if (e instanceof SQLWarning || (validator != null && validator.validate(profileWithException) != null))
            {
                return;
            }
        }
        catch (SQLException se)
        {
            // Log the validation failure and continue
            PollingConnectionStatus.logWarning(se.getMessage(), se);
        }

        // Log the exception
        String message = Messages.Polling_CONNECT_INVALID + " ";
        if (isAutomaticReconnect())
        {
            message += Messages.Polling_RECONNECT_ATTEMPT + "...";
        }
        PollingConnectionStatus.logWarning(message, e);

        handleDetectedLostConnection(e, true);
    }

    @Override
    public void onError(ConnectionInfo connectionInfo,
        Connection databaseConnection, Throwable e)
    {
        // We only care if its a NoClassDefFoundError
        if (e instanceof NoClassDefFoundError)
        {
            IConnectionProfile profileWithException = (connectionInfo == null) ? profile : connectionInfo
                    .getConnectionProfile();

            // Log the exception
            String message = Messages.bind(Messages.Polling_UNRECOVERABLE,
                profileWithException.getName());

            UnrecoverableSQLException exception = new UnrecoverableSQLException(
                profileWithException.getName(), e);

            // Log the exception
            PollingConnectionStatus.logWarning(message, exception);

            handleDetectedLostConnection(exception, true);
        }
    }

    @Override
    public void sharedConnectionAdded(ConnectionInfo paramConnectionInfo,
        Connection paramConnection)
    {
        // Do nothing
    }

    @Override
    public void sharedConnectionRemove(ConnectionInfo paramConnectionInfo,
        Connection paramConnection)
    {
        // Do nothing
    }

    @Override
    public void sharedDatabaseAdded(ConnectionInfo paramConnectionInfo,
        Database paramDatabase)
    {
        // Do nothing
    }

    @Override
    public void sharedDatabaseRemove(ConnectionInfo paramConnectionInfo,
        Database paramDatabase)
    {
        // Do nothing
    }
}
