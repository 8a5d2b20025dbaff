/*
 * Base for explorer layout providers. Subclasses must assign onDemandContentProvider, and every
 * child lookup here delegates to it. The constructor only stores the navigator content provider.
 * initializeKnownServers reads restored connections from the configuration and passes each one
 * through the manager singleton to its connection listener. The parent argument is not used.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.content.layout;

import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerConfiguration;
import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerContentProvider;
import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.explorer.providers.content.ConsoleExplorerContentProviderNav;
import com.ibm.datatools.cac.console.ui.services.ServicesManager;
import com.ibm.datatools.cac.console.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public abstract class AbstractLayoutProviderNav implements IConsoleExplorerLayoutProviderNav
{
  protected static final INodeServiceFactory virtualNodeFactory = ServicesManager.INSTANCE.getNodeServiceFactory();

  protected ConsoleExplorerContentProvider onDemandContentProvider;
  protected ConsoleExplorerContentProviderNav contentProvider;

  protected AbstractLayoutProviderNav(ConsoleExplorerContentProviderNav contentProvider)
  {
    this.contentProvider = contentProvider;
  }

  protected void addChilds(Object parent, Object[] childs)
  {
    // Only virtual nodes accept children; for any other parent the call does nothing.
    if (parent instanceof IVirtualNode)
    {
      int n = childs.length;
      for (int i = 0; i < n; i++) ((IVirtualNode) parent).addChildren(childs[i]);
      return;
    }
  }

  // At depth 2 the children of virtual nodes are searched instead of the nodes themselves
  protected Object findElement(Object[] viewers, Object element, int depth)
  {
    // The first match wins, and the instance found in the array is returned rather than the
    // argument; null means nothing matched. For example, at depth 2 with viewers [vnode(a, b), x]
    // and element b, b is found among the vnode's children, while x is still compared directly.
    int n = viewers.length;

    for (int i = 0; i < n; i++)
    {
      if ((depth == 2) && ((viewers[i] instanceof IVirtualNode)))
      {
        Object[] depthChilds = ((IVirtualNode) viewers[i]).getChildrenArray();
        int m = depthChilds.length;
        for (int k = 0; k < m; k++)
        {
          Object obj = depthChilds[k];
          // Children must be non-null, since equals is called on each child.
          if (obj.equals(element)) return obj;
        }
      }
      else if (viewers[i].equals(element))
      {
        return viewers[i];
      }
    }

    return null;
  }


  public Object[] getChildren(Object parentElement)
  {
    // Fails unless a subclass has set onDemandContentProvider.
    return onDemandContentProvider.getChildren(parentElement);
  }

  public void initializeKnownServers(Object parent)
  {
    OperatorInfo[] infos = new ConsoleExplorerConfiguration().getRestoredConnections();
    int n = infos.length;

    // Connections are registered in restored order; an empty result registers nothing.
    for (int i = 0; i < n; i++)
      ConsoleExplorerManager.INSTANCE.initializeOperatorInfo(infos[i]);
  }

  public void initializeDiscoveredServers(Object parent)
  {
  }

  public Object[] displayServerChildren(Object server)
  {
    return this.onDemandContentProvider.getChildren(server);
  }
}
