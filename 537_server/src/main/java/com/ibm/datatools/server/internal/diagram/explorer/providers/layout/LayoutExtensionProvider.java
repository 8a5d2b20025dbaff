package com.ibm.datatools.server.internal.diagram.explorer.providers.layout;

import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;

/**
 * Implements {@link IServerExplorerLayoutExtensionProvider}. It is used to enable layout through the server explorer manager.
 */
public class LayoutExtensionProvider implements IServerExplorerLayoutExtensionProvider {
	/**
	 * Static, so every instance of this provider reports the layout most recently enabled through
	 * any of them; it stays null until enableLayout is first called.
	 */
	private static Layout currentLayout;
	
	public void enableLayout(Layout layout) {
		IServerExplorerManager serverExplorerManager = IServiceManager.INSTANCE.getServerExplorerManager();
		// Recorded before the manager is told, so getCurrentLayout already returns the new layout
		// while the manager applies it.
		currentLayout = layout;
        serverExplorerManager.enableLayout(layout);

	}

	public Layout getCurrentLayout() {
		return currentLayout;
	}
	

}
