/*
 * Singleton that forwards layout changes to the navigator content provider registered with it. The
 * content provider is replaced on each registration.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.db2.luw.ui.services.IServerExplorerManager;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider.Layout;

public class ServerExplorerManager implements IServerExplorerManager 
{
	public static final ServerExplorerManager INSTANCE = new ServerExplorerManager();
	
	private ServerExplorerContentProviderNav contentProvider;

	public void setServerExplorerContentProvider(ServerExplorerContentProviderNav contentProvider) 
	{
		this.contentProvider=contentProvider;
	}
	
	public void enableLayout(Layout layout)
	{
		// Before any provider is registered this does nothing. The layout argument is not passed
		// on; the provider is only told to enable its layout.
		if (contentProvider!=null)
			contentProvider.enableLayout();
	}

}
