/*
 * Shares one manager through a static instance that forwards layout requests to a content provider
 * registered beforehand; until setServerExplorerContentProvider is called, or after it is given
 * null, enableLayout does nothing.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl.ServerExplorerContentProvider;
import com.ibm.datatools.db2.zseries.ui.services.IServerExplorerManager;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider.Layout;

public class ServerExplorerManager implements IServerExplorerManager
{
   public static final ServerExplorerManager INSTANCE = new ServerExplorerManager();
   
   private ServerExplorerContentProvider contentProvider;

   /**
    * A later call replaces the earlier provider, so only the most recently registered one receives
    * layout changes.
    */
   public void setServerExplorerContentProvider(ServerExplorerContentProvider contentProvider)
   {
      this.contentProvider = contentProvider;
   }
   
   public void enableLayout(Layout layout)
   {
      if (null != contentProvider)
      {
         contentProvider.enableLayout(layout);
      }
   }
}
