package com.ibm.datatools.core.connection.polling.ui;

import com.ibm.datatools.core.connection.polling.IPollingConnection;
import com.ibm.datatools.core.connection.polling.PollingConnection;
import com.ibm.datatools.core.connection.polling.ui.preferences.PollingPreferenceConstants;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;

/**
 * Singleton-style manager that keeps one polling connection per connection profile, keyed by
 * profile name. It is created as an executable extension and follows profile and preference
 * changes.
 */
public class PollingConnectionManager implements IExecutableExtension, IProfileListener, Preferences.IPropertyChangeListener {
	private HashMap<String, IPollingConnection> pollingConnections = new HashMap<String, IPollingConnection>();
	private static PollingConnectionManager pollingConnectionManager;
	private PollingConnectionListener pollingConnectionListener;

	
	public PollingConnectionManager() {
		// getInstance() returns the most recently constructed instance, and null until one has
		// been constructed.
		pollingConnectionManager = this;
		pollingConnectionListener = new PollingConnectionListener();
		Activator.getDefault().getPluginPreferences().addPropertyChangeListener(this);
	}
	
	/**
	 * returns the singleton polling connection manager
	 * @return polling connection manager
	 */
	public static PollingConnectionManager getInstance() {
		return pollingConnectionManager;
	}
	
	/**
	 * returns the polling connection object for this connection profile
	 * or null if it hasn't been started
	 * @param profile associated connection profile
	 * @return IPollingConnection representing this profile and associated polliing information
	 */
	public IPollingConnection getPollingConnection(IConnectionProfile profile) {
		// The lookup is by name, so two profiles with the same name share one entry. Returns null
		// when the profile is not being tracked.
		return pollingConnections.get(profile.getName());
	}

	/**
	 * determines if the connection is valid or not
	 * @param profile
	 * @return true if valid, false if not.  will be true by default if not polling
	 */
	public boolean isConnectionValid(IConnectionProfile profile) {
		IPollingConnection connection = getPollingConnection(profile);
		// Untracked profiles count as valid.
		return connection != null ? connection.isValid() : true;
	}
	
	/**
	 * adds the polling connection for this connection profile if
	 * doesn't exist
	 * @param profile
	 */
	private void addPollingConnection(IConnectionProfile profile) {
		// Called for both profile additions and changes. An existing entry is reused so that
		// polling state survives edits to the profile, and it is only repointed when the profile
		// object differs.
		IPollingConnection pollingConnection = pollingConnections.get(profile.getName());
		if (pollingConnection == null) {
			pollingConnection = takeRenamedPollingConnection(profile);
		}
		
		// should never be more than one polling connection for a particular connection profile per session
		if (pollingConnection == null) {
			pollingConnection = new PollingConnection(profile);
		}
		
		// update connection with the correct profile
		else if (((PollingConnection) pollingConnection).getConnectionProfile() != profile) {
			((PollingConnection) pollingConnection).setConnectionProfile(profile);
		}
		
		setPollingOptionsFromPreferences(pollingConnection);
		
		// The same listener instance is added on each call, whether for an addition or a change.
		pollingConnection.addPollingConnectionListener(pollingConnectionListener);
		pollingConnections.put(profile.getName(), pollingConnection);
	}
	
	private IPollingConnection takeRenamedPollingConnection(IConnectionProfile profile) {
		Iterator<Map.Entry<String, IPollingConnection>> iterator = pollingConnections.entrySet().iterator();
		while (iterator.hasNext()) {
			IPollingConnection connection = iterator.next().getValue();
			IConnectionProfile oldProfile = ((PollingConnection) connection).getConnectionProfile();
			if (oldProfile == profile || (oldProfile != null && profile.getInstanceID() != null
					&& profile.getInstanceID().equals(oldProfile.getInstanceID()))) {
				iterator.remove();
				return connection;
			}
		}
		return null;
	}
	
	private void setPollingOptionsFromPreferences(IPollingConnection pollingConnection) {
		Preferences preferences = Activator.getDefault().getPluginPreferences();
		
		// get the polling interval
		boolean isPolling = preferences.getBoolean("polling.connection.polling"); //$NON-NLS-1$
		// An interval of 0 is passed when polling is disabled in the preferences.
		int pollingInterval = 0;
		if (isPolling) {
			pollingInterval = preferences.getInt("polling.connection.interval"); //$NON-NLS-1$
		}
		
		// get the automaticReconnect
		boolean automaticReconnect = false;
		String reconnectOption = preferences.getString("polling.connection.automatic.reconnect"); //$NON-NLS-1$
		// Only the exact RECONNECT option value turns automatic reconnect on; a missing or any
		// other value leaves it off.
		if (reconnectOption != null && reconnectOption.equals(PollingPreferenceConstants.ReconnectOptions.RECONNECT.eval())) {
			automaticReconnect = true;
		}
		
		// interval preference is in seconds, the connection expects milliseconds
		pollingConnection.setPollingInterval(pollingInterval * 1000);
		pollingConnection.setAutomaticReconnect(automaticReconnect);
	}

	/**
	 * remove the polling connection for this profile if
	 * it exists
	 * @param profile
	 */
	private void removePollingConnection(IConnectionProfile profile) {
		IPollingConnection pollingConnection = pollingConnections.remove(profile.getName());
		if (pollingConnection != null) {
			pollingConnection.removePollingConnectionListener(pollingConnectionListener);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		Activator.log(com.ibm.datatools.core.connection.polling.Activator.TRACE.INFO, this, "Polling Manager loaded"); //$NON-NLS-1$
		// Profile events are received only after the extension has been initialised, so profiles
		// that existed earlier are not tracked until they change.
		InternalProfileManager.getInstance().addProfileListener(this);
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener#profileAdded(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	public void profileAdded(IConnectionProfile profile) {
		Activator.log(com.ibm.datatools.core.connection.polling.Activator.TRACE.INFO, this, "Adding "+profile.getName()); //$NON-NLS-1$
		addPollingConnection(profile);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener#profileChanged(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	public void profileChanged(IConnectionProfile profile) {
		Activator.log(com.ibm.datatools.core.connection.polling.Activator.TRACE.INFO, this, "Changing "+profile.getName()); //$NON-NLS-1$
		addPollingConnection(profile);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.IProfileListener#profileDeleted(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	public void profileDeleted(IConnectionProfile profile) {
		Activator.log(com.ibm.datatools.core.connection.polling.Activator.TRACE.INFO, this, "Deleting "+profile.getName()); //$NON-NLS-1$
		removePollingConnection(profile);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Preferences.IPropertyChangeListener#propertyChange(org.eclipse.core.runtime.Preferences.PropertyChangeEvent)
	 */
	public void propertyChange(Preferences.PropertyChangeEvent event) {
		// Any preference change in this plug-in, whether or not it relates to polling, reapplies
		// the polling options to every tracked connection.
		Collection<IPollingConnection> collection = pollingConnections.values();
		for (IPollingConnection connection : collection) {
			setPollingOptionsFromPreferences(connection);
		}
	}
}
