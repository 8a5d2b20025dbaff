package com.ibm.datatools.cac.console.ui.repl;

import com.ibm.datatools.cac.monitoring.MAAAsyncMessageHandler;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.utils.Tracing;

/**
 * Status updates the monitoring agent of a data server sends on its own: traced, and the server
 * refreshed so that the views showing it read its state again.
 */
public class MonitorAsyncMessageHandler implements MAAAsyncMessageHandler {

	public void handleStatusUpdate(String output, OperServer operServer) {
		Tracing.getInstance().traceMaa("", output); //$NON-NLS-1$
		if (operServer != null)
			RefreshManager.getInstance().refresh(operServer);
	}
}
