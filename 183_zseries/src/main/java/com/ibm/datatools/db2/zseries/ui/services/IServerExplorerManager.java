package com.ibm.datatools.db2.zseries.ui.services;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider.Layout;

/**
 * Implementations may ignore the request when nothing is ready to display it.
 */
public interface IServerExplorerManager
{
   /**
    * Enables the layout.
    * 
    * @param layout the layout to enable.
    */
   void enableLayout(Layout layout);
}
