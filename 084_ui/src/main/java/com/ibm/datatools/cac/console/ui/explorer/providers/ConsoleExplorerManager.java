/*
 * Holds the console explorer's shared state: the active content service, the root node for known
 * servers, and one connection listener registered with the plugin's operator manager. Setting a
 * non-null service registers a fresh listener; setting null disposes and unregisters it and
 * empties the root node. initializeOperatorInfo hands operator info to that listener, so a
 * non-null service must have been set first. The navigation getter casts the content service, so
 * any service set must also implement the navigation interface.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers;

import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerConnectionManagedListener;
import com.ibm.datatools.cac.console.ui.services.IConsoleExplorerContentService;
import com.ibm.datatools.cac.console.ui.services.IConsoleExplorerNavigationService;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;

public class ConsoleExplorerManager
{
  public static final ConsoleExplorerManager INSTANCE = new ConsoleExplorerManager();
  /**
   * Looked up once when the class loads, so every listener change goes to the same manager.
   */
  private static final OperatorManager operatorManager = CACOperPlugin.getDefault()
    .getOperatorManager();

  private IRootNode knownServer;

  private IConsoleExplorerContentService consoleExplorerService;

  private ConsoleExplorerConnectionManagedListener connectionListener;

  private void initializeListeners()
  {
    // A listener of an earlier service is detached only; its connections stay open.
    if (connectionListener != null)
      operatorManager.removeListener(connectionListener);
    operatorManager.addListener(connectionListener = new ConsoleExplorerConnectionManagedListener());
  }

  private void removeListeners()
  {
    // Guards against a null service being set twice, or before any service was set.
    if (connectionListener != null)
    {
      // The listener is disposed before it is unregistered, and the field is cleared so a later
      // non-null service starts from a fresh listener.
      connectionListener.dispose();
      operatorManager.removeListener(connectionListener);
      connectionListener = null;
    }
  }

  public void setConsoleExplorerService(IConsoleExplorerContentService consoleExplorerService)
  {
    this.consoleExplorerService = consoleExplorerService;
    if (this.consoleExplorerService != null)
      initializeListeners();
    else
    {
      removeListeners();
      // The root node may still be null if setRootNode was never called.
      if (knownServer != null)
        knownServer.removeAllChildren();
    }
  }

  public void setRootNode(IRootNode knownServer)
  {
    this.knownServer = knownServer;
  }

  public IRootNode getRootKnownServerNode()
  {
    return knownServer;
  }

  public void initializeOperatorInfo(OperatorInfo info)
  {
    // Throws if no non-null service has been set since the listener was last removed, because the
    // listener is only created in setConsoleExplorerService.
    connectionListener.operatorInfoCreated(info);
  }

  public IConsoleExplorerContentService getConsoleExplorerContentService()
  {
    return this.consoleExplorerService;
  }

  public IConsoleExplorerNavigationService getConsoleExplorerNavigationService()
  {
    return (IConsoleExplorerNavigationService) this.consoleExplorerService;
  }
}
