package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.layout;

import com.ibm.datatools.db2.zseries.ui.services.IServerExplorerManager;
import com.ibm.datatools.db2.zseries.ui.services.IServiceManager;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;

/**
 * This class keeps the currently enabled layout and passes layout changes
 * on to the server explorer manager.
 */
public class LayoutExtensionProvider implements IServerExplorerLayoutExtensionProvider 
{
	/**
	 * The value is static, so every provider instance shares one current layout.
	 */
	private static Layout currentLayout;

	/**
	 * Set the global layout to be the layout passed in
	 * @param layout Layout must be a value in Layout
	 * @see Layout
	 */
	public void enableLayout(Layout layout)
	{
		IServerExplorerManager manager = IServiceManager.INSTANCE.getServerExplorerManager();

		// The layout is stored before the manager is told about it, so a failure in the manager
		// still leaves it recorded as current.
		currentLayout = layout;
		manager.enableLayout(layout);
	}
	
	/**
	 * @return Layout The currently enabled layout, or null if none was set
	 */
	public Layout getCurrentLayout()
	{
		return currentLayout;
	}
}
