/*
 * Appends the server type in brackets to the labels of LUWGenericServer elements; for example,
 * type DB2 gives " [DB2]". All other elements are left as they are.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.decorators.impl;

import com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.decorators.IServerDecorationService;
import com.ibm.db.models.db2.luw.LUWGenericServer;

import org.eclipse.jface.viewers.IDecoration;

public class ServerDecorationService extends AbstractDecorationService
		implements IServerDecorationService {

	private void decorate(LUWGenericServer server, IDecoration decoration) {
		String serverType = server.getServerType();
		decoration.addSuffix(" [" + serverType + "]");
	}
    
	/**
	 * Entry point used by the decorator framework; it narrows to the server overload by type.
	 */
	public void decorate(Object element, IDecoration decoration) {
		if(element instanceof LUWGenericServer)
			decorate((LUWGenericServer)element, decoration);
	}
}
