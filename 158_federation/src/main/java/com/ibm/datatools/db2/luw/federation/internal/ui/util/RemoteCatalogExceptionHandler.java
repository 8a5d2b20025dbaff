/*
 * Logs remote catalog exceptions as errors through the plug-in log, without showing a dialog.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.util;

import com.ibm.datatools.db2.luw.federation.ui.ServerExplorerUIPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.IRemoteCatalogExceptionHandler;

public class RemoteCatalogExceptionHandler implements
		IRemoteCatalogExceptionHandler {

	public void handleException(Throwable e) {
		String msg = e.getLocalizedMessage();
		// A null message becomes an empty string before it is logged.
		if(msg == null) {
			msg = "";
		}
		ServerExplorerUIPlugin.getDefault().log(msg, e);

	}

}
