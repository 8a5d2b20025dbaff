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
	 * any of them; until enableLayout is first called (the server explorer host that enables a
	 * layout is not in the workbench), the diagram folder layout.
	 */
	private static Layout currentLayout = Layout.VNODE;
	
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
