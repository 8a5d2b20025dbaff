/*
 * Explorer tree node for one operator connection, backed by an OperatorInfo that supplies its
 * connection state, command, address and port. The matching OperServer is resolved lazily on first
 * use and then cached, and action-filter tests are delegated to it. A refresh updates the node in
 * the content service and also refreshes the server, but only if one was already resolved. Search
 * exposes the display name, address and port as three texts.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.console.ui.services.IConsoleExplorerContentService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.ui.IActionFilter;

public class OperatorNode
  extends VirtualNode
  implements IOperatorNode, ISearchable, IActionFilter
{
  private boolean shouldDisconnect = false;
  private OperatorInfo operatorInfo = null;
  private OperServer operServer = null;
  
  public OperatorNode(Object parent, String name, String displayName, OperatorInfo info)
  {
    super(name, displayName, parent);
    this.operatorInfo = info;
  }
  
  public boolean isConnected()
  {
    return this.operatorInfo.isConnected();
  }
  
  public void disconnect()
  {
    this.operatorInfo.disconnect(false);
  }
  
  public boolean testAttribute(Object target, String name, String value)
  {
    // Resolving the server here can create it, so the first menu test on a node builds its
    // OperServer.
    return getOperServer().testAttribute(target, name, value);
  }
  
  public OperServer getOperServer()
  {
    // Prefers the server the OperatorInfo already holds and creates a new OperServer from that
    // info only when none exists. The result is cached, so later calls return the same instance.
    if (this.operServer == null)
    {
      this.operServer = this.operatorInfo.getServer();
      if (this.operServer == null) {
        this.operServer = new OperServer(this.operatorInfo);
      }
    }
    return this.operServer;
  }
  
  public OperatorInfo getOperatorInfo()
  {
    return this.operatorInfo;
  }
  
  public String getGroupID()
  {
    return "core.db2.cac.Oper";
  }
  
  /**
   * Returns the command held by the OperatorInfo.
   */
  public CacCmd getCommand()
  {
    return this.operatorInfo.getCommand();
  }
  
  public boolean isSystemObject()
  {
    return false;
  }
  
  public void refresh()
  {
    IConsoleExplorerContentService contentService = IServicesManager.INSTANCE.getConsoleExplorerContentService();
    // When no content service is registered, the tree update is skipped but the server refresh
    // below still runs.
    if (contentService != null) {
      contentService.refreshNode(this);
    }
    // Only a server that was already resolved is refreshed; refresh never forces one to be
    // created.
    if (this.operServer != null) {
      this.operServer.refresh();
    }
  }
  
  public String getSearchText(int index)
  {
    // Index 0 is the display name, 1 the address and 2 the port; any other index yields an empty
    // string, which matches the count of 3 below.
    if (index == 0) {
      return getDisplayName();
    }
    if (index == 1) {
      return getOperatorInfo().getAddress();
    }
    if (index == 2) {
      return getOperatorInfo().getPort();
    }
    return "";
  }
  
  public int getSearchCount()
  {
    return 3;
  }
}
