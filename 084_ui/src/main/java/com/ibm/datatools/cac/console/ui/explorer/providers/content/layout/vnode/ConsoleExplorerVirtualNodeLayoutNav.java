/*
 * Concrete navigator layout whose only addition is to install a new ConsoleExplorerContentProvider
 * as the on-demand source, so every inherited child lookup goes through it.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.content.layout.vnode;

import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerContentProvider;
import com.ibm.datatools.cac.console.ui.explorer.providers.content.ConsoleExplorerContentProviderNav;
import com.ibm.datatools.cac.console.ui.explorer.providers.content.layout.AbstractLayoutProviderNav;

public class ConsoleExplorerVirtualNodeLayoutNav extends AbstractLayoutProviderNav 
{

  public ConsoleExplorerVirtualNodeLayoutNav(ConsoleExplorerContentProviderNav contentProvider)
  {
    super(contentProvider);
    // Assigned after super because the base constructor leaves this field unset.
    this.onDemandContentProvider = new ConsoleExplorerContentProvider();
  }

  private void organizeChildren(Object oldParent, Object newParent)
  {
  }

  public Object organizeChildren(Object oldParent)
  {
    return null;
  }
}
