package com.ibm.datatools.db2.luw.ui.services;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider.Layout;

/**
 * Service interface of Server Explorer manager.
 */
public interface IServerExplorerManager {
    /**
     * Enables the given layout.
     * 
     * @param layout the layout to enable.
     */
	public void enableLayout(Layout layout);
}
