package com.ibm.datatools.dsoe.common.ui;

/**
 * Receives the events of the topics it was added for.
 */
public interface Listener {

	void handleEvent(Event event);
}
