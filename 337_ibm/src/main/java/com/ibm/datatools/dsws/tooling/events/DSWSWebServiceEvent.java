/*
 * Tells the registered web service listeners that a project's deployment state on a named server
 * has changed. The state code, project name and server name are passed unchanged to each listener,
 * in the order the listeners were registered.
 */
package com.ibm.datatools.dsws.tooling.events;

import com.ibm.datatools.dsws.tooling.listeners.DSWSListeners;
import com.ibm.datatools.dsws.tooling.listeners.DSWSWebServiceListener;

import java.util.ArrayList;
import java.util.Iterator;

public class DSWSWebServiceEvent extends DSWSEvent {
    /**
     * State codes that are passed as newState and that listeners compare against.
     */
    public static final int DEPLOYED_STATE   = 0;
    public static final int UNDEPLOYED_STATE = 1;

    public DSWSWebServiceEvent(Object source) {
        super(source);
    }
    /**
     * Calls each listener synchronously; if one throws, the listeners after it are not called and
     * the exception reaches the caller.
     */
    public static void fireServiceStateChangedEvent(int newState, String projectName, String webServerName){
		ArrayList webServiceListeners = DSWSListeners.getWebServiceListeners();
		Iterator listeners = webServiceListeners.iterator();
		while (listeners.hasNext()){
			DSWSWebServiceListener l = (DSWSWebServiceListener)listeners.next();
			l.serviceStateChanged(newState, projectName, webServerName);
		}
    }
}
