/*
 * Callback that takes a status message text and the OperServer it concerns.
 */
package com.ibm.datatools.cac.monitoring;

import com.ibm.datatools.cac.server.oper.impl.OperServer;

public interface MAAAsyncMessageHandler {
	
	public void handleStatusUpdate(String output, OperServer operServer);

}
