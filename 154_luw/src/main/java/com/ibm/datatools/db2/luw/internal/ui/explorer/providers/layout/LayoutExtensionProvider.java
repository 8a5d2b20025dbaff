/*
 * Records the chosen layout and forwards it to the server explorer manager obtained from the
 * service manager.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.layout;

import com.ibm.datatools.db2.luw.ui.services.IServerExplorerManager;
import com.ibm.datatools.db2.luw.ui.services.IServiceManager;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;

public class LayoutExtensionProvider implements  IServerExplorerLayoutExtensionProvider 
{	
	/**
	 * Static, so every instance shares the last layout enabled; it is null until enableLayout is
	 * first called.
	 */
	private static Layout currentLayout;

	public void enableLayout(Layout layout)
	{
		IServerExplorerManager serverExplorerManager = IServiceManager.INSTANCE.getServerExplorerManager();
		// Stored before forwarding, so getCurrentLayout reports the new layout even if forwarding
		// then throws.
		currentLayout=layout;	
		serverExplorerManager.enableLayout(layout);
	}

	public Layout getCurrentLayout()
	{
		return currentLayout;
	}
}
