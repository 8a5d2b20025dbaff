/*
 * Adds one shared Locate Connection Configuration action to a named sub menu of the navigator
 * context menu. init records the site's selection provider and viewer and wraps the action in a
 * contribution item. fillContextMenu then adds that item and gives the action the viewer and the
 * context's current selection, which the action reads when it runs.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Adds the Locate Connection Configuration action to the Connection
 * Configurations sub menu.
 */
public class LocateConnectionConfigurationActionProvider extends CommonActionProvider {

  /**
   * Static, so every provider instance shares one action. That is why the viewer and selection are
   * set again on each menu fill rather than once in init.
   */
  private static final LocateConnectionConfigurationAction action = new LocateConnectionConfigurationAction();
  
  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;

  private ActionContributionItem ITEM;


  @Override
  public void init(ICommonActionExtensionSite aSite)
  {
    super.init(aSite);
    selectionProvider = aSite.getViewSite().getSelectionProvider();
    viewer = (CommonViewer)aSite.getStructuredViewer();

    ITEM = new ActionContributionItem(action);
  }

  @Override
  public void fillContextMenu(IMenuManager menu)
  {
    if(getContext() != null)
    {
        IMenuManager subMenu = (IMenuManager)menu.find("com.ibm.datatools.connection.repository.internal.ui.actions.popup.ConnectionConfigurationsMenu");
        subMenu.add(ITEM);
        action.setCommonViewer(viewer);
        action.selectionChanged(new SelectionChangedEvent(selectionProvider,getContext().getSelection()));
    }
  }

}
