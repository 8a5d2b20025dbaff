/*
 * Sends a change of tooling service properties to every properties listener held in DSWSListeners.
 * Each listener is called in turn, in the order it was registered, on the caller's thread. The
 * changed properties object itself is passed to each listener, not an event instance.
 */
package com.ibm.datatools.dsws.tooling.events;

import com.ibm.datatools.dsws.tooling.listeners.DSWSListeners;
import com.ibm.datatools.dsws.tooling.listeners.DSWSPropertiesListener;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceProperties;

import java.util.ArrayList;
import java.util.Iterator;

public class DSWSPropertiesEvent extends DSWSEvent {
    public DSWSPropertiesEvent(Object source) {
        super(source);
    }

	/**
	 * Iterates the shared list itself, so a listener that adds or removes a properties listener
	 * inside its callback makes the iterator throw ConcurrentModificationException.
	 */
	public static void fireDSWSPropertiesChangedEvent(ToolingServiceProperties propertiesChanged){
		ArrayList propertiesListeners = DSWSListeners.getPropertiesListeners();
		Iterator listeners = propertiesListeners.iterator();
		while (listeners.hasNext()) {
			DSWSPropertiesListener l = (DSWSPropertiesListener)listeners.next();
			l.propertiesChanged(propertiesChanged);
		}
	}
}
