package com.ibm.datatools.core.connection.polling.ui.model;

import com.ibm.datatools.core.connection.polling.IPollingConnection;
import com.ibm.datatools.core.connection.polling.PollingConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * List of polling connections with one listener, notified on each actual add or remove.
 */
public class PollingConnectionList {
	private List<IPollingConnection> pollingConnections;
	private InvalidConnectionListener listener;

	/**
	 * Default constructor
	 */
	public PollingConnectionList() {
		pollingConnections = new ArrayList<IPollingConnection>();
	}
	/**
	 * Adds the specified connection to the list
	 * @param connection
	 */
	public void add(IPollingConnection connection) {
		// Duplicates are ignored and no event is fired for them.
		if (!pollingConnections.contains(connection)){
			pollingConnections.add(connection);
			fireEvent();
		}
	}
	
	/**
	 * Removes the specified connection from the list
	 * @param connection
	 */
	public void remove(IPollingConnection connection) {
		// Removing a connection not in the list does nothing and fires no event.
		if (pollingConnections.contains(connection)){
			pollingConnections.remove(connection);
			fireEvent();
		}
	}
	
	/**
	 * Returns true if there are no connections in the list
	 * 
	 * @return
	 */
	public boolean isEmpty(){
		if (pollingConnections.size() == 0)
			return true;
		return false;
	}
	
	
	/**
	 * Returns the connection profile list of the connections in this list 
	 * @return
	 */
	public List<IConnectionProfile> getProfileList() {
		Iterator<IPollingConnection> iter = pollingConnections.iterator();
		List<IConnectionProfile> profileList = new ArrayList<IConnectionProfile>();
		PollingConnection pollingConnection = null;
		while (iter.hasNext()){
			IPollingConnection connection = iter.next();
			// Only PollingConnection entries can give a profile; other IPollingConnection entries
			// are skipped.
			if (connection instanceof PollingConnection) {
				pollingConnection = (PollingConnection)connection;
				profileList.add(pollingConnection.getConnectionProfile());
			}
		}

		return profileList;
	}
	
	/**
	 * Returns the associated polling connection for the specified <code>IConnectionProfile</code>
	 * @param profile
	 * @return
	 */
	public IPollingConnection getAssociatedPollingConnection(IConnectionProfile profile){
		Iterator<IPollingConnection> iter = pollingConnections.iterator();
		PollingConnection pollingConnection = null;
		while (iter.hasNext()){
			IPollingConnection connection = iter.next();
			if (connection instanceof PollingConnection) {
				pollingConnection = (PollingConnection)connection;
				// Matched with equals; the first match is returned, and null when no entry
				// matches.
				if (pollingConnection.getConnectionProfile().equals(profile))
					return pollingConnection;
			}
		}
		return null;

	}
	
	/**
	 * Adds the listener.
	 * 
	 * @param listener the listener
	 */
	public void addListener(InvalidConnectionListener listener) {
		// Only one listener is kept; adding another replaces the current one.
		this.listener = listener;
	}
	
	/**
	 * Removes the listener.
	 * 
	 * @param listener The InvalidConnectionListener that listens for poll status changes
	 */
	public void removeListener(InvalidConnectionListener listener) {
		// Removal compares with the current listener, which must not be null.
		if (this.listener.equals(listener))
			this.listener = null;
	}
	
	/**
	 * Fires the event
	 */
	private void fireEvent() {
		if (listener != null)
			listener.update();
	}
}
