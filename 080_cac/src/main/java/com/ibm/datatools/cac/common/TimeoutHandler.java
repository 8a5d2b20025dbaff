package com.ibm.datatools.cac.common;

import java.util.ArrayList;

/**
 * 
 *	Keeps track of servers that have timed out. Callers can check
 * 	whether a server has timed out before they attempt an operation
 * 	on it. After a successful connection to a server, the
 * 	<code>serverConnected()</code> method should be called.
 */
public class TimeoutHandler {
	/**
	 * Names of servers that have timed out.
	 */
	private ArrayList<String> timedoutServers = new ArrayList<String>();
	/**
	 * 
	 * Returns whether a server has timed out.
	 * 
	 * @param inServerName	Name of the server to query.
	 * @return				<code>true</code> if the server timed out or <code>false</code> if nothing found.
	 */
	public boolean hasServerTimedout(String inServerName) {
		
		// The list is created when the field is declared, so this null branch is a fallback only.
		if (timedoutServers != null)
			return this.timedoutServers.contains(inServerName);
		else
			return false;
	}
	/**
	 * Handles the adding of the timed-out server to the list.
	 * 
	 * @param inServerName	Name of the server to check.
	 */
	public void handleTimeout(String inServerName) {
		if (this.timedoutServers == null) {
			this.timedoutServers = new ArrayList<String>();
		}
		
		// Add the server to the list if non-existent.
		if (!this.timedoutServers.contains(inServerName))
			this.timedoutServers.add(inServerName);
	}
	/**
	 * Called when a server is finally connected; basically resetting the timeout flag on the server.
	 * 
	 * @param inServerName	Server to update.
	 */
	public void serverConnected(String inServerName) {
		if (this.timedoutServers != null) {
			// An unknown name is ignored; removing it is a no-op.
			if (this.timedoutServers.contains(inServerName))
				this.timedoutServers.remove(inServerName);
		}
	}
}
