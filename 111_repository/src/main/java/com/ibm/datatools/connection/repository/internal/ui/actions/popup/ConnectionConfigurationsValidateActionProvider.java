/*
 * Puts the validate action into the connection configurations submenu on each context-menu fill,
 * and passes it the viewer and a snapshot of the selection to check when it runs.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConnectionConfigurationsValidateActionProvider extends CommonActionProvider {
  /**
   * One static action serves all instances of this provider, so its viewer and selection come from
   * whichever provider filled a menu last.
   */
  private static final ConnectionConfigurationsValidateAction action = new ConnectionConfigurationsValidateAction();
  
  protected ISelectionProvider selectionProvider;
  
  protected CommonViewer viewer;
  
  private ActionContributionItem ITEM;

  /* (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
   */
  public void init(ICommonActionExtensionSite aSite) {
     super.init(aSite);
     selectionProvider = aSite.getViewSite().getSelectionProvider();
     // Assumes the site's viewer is a CommonViewer; the action later refreshes tree nodes through
     // it.
     viewer = (CommonViewer)aSite.getStructuredViewer();
     ITEM = new ActionContributionItem(action);
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
   */
  @Override
  public void fillContextMenu(IMenuManager menu) {
    if(getContext() != null) {
      // The submenu must already exist, added earlier in the same fill by the group provider;
      // otherwise subMenu is null and add fails.
      IMenuManager subMenu = (IMenuManager)menu.find(ConnectionConfigurationsGroupProvider.CONNECTION_CONFIGURATIONS_MENU_ID);
      subMenu.add(ITEM);
      
      // Pass the information to the actual action
      action.setCommonViewer(viewer);
      action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection())); 
    }
   
  }
  
}
