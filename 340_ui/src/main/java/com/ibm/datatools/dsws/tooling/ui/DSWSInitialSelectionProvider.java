/*
 * Chooses which entry the Eclipse server tooling preselects in its runtime, server and server-type
 * lists. Each overload scans its array in order, returns the first element whose id equals one
 * fixed Geronimo id, and otherwise falls back to the first element.
 */
package com.ibm.datatools.dsws.tooling.ui;

import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.ui.internal.viewers.InitialSelectionProvider;

public class DSWSInitialSelectionProvider extends InitialSelectionProvider {

	public IRuntimeType getInitialSelection(IRuntimeType[] runtimeTypes) {
		for ( int i = 0; i < runtimeTypes.length; i++ ) {			
			if(runtimeTypes[i].getId().equals( "org.apache.geronimo.generic.runtime.11" )) return runtimeTypes[i];	
		}	
		// With no match, the array must be non-empty, since index 0 of an empty array throws
		// ArrayIndexOutOfBoundsException.
		return runtimeTypes[0];
	}


	/**
	 * Compares each server's own id, not its server type id.
	 */
	public IServer getInitialSelection(IServer[] servers) {
		for ( int i = 0; i < servers.length; i++ ) {			
			if(servers[i].getId().equals( "org.apache.geronimo.generic.server.11r" )) return servers[i];
		}	
		return servers[0];
	}


	public IServerType getInitialSelection(IServerType[] serverTypes) {
		for ( int i = 0; i < serverTypes.length; i++ ) {
			if(serverTypes[i].getId().equals( "org.apache.geronimo.generic.server.11" )) return serverTypes[i];		
		}
				
		// Same fallback as for runtime types.
		return serverTypes[0];
	}

}
