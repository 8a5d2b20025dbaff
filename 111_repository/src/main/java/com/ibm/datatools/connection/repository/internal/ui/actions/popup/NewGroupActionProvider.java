/*
 * Places the shared New Group action in the navigator context menu after slot1. Each time the menu
 * is built, it gives the action the viewer and current selection, so the action's enabled state
 * and run target follow what is selected.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class NewGroupActionProvider extends CommonActionProvider {

  /**
   * One static action is shared by every provider instance, so the viewer it holds is the one from
   * whichever provider filled a menu last.
   */
  private static final NewGroupAction action = new NewGroupAction();
    
  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;
  
  protected ActionContributionItem ITEM;
  
  
  @Override
  public void init(ICommonActionExtensionSite aSite)
  {
    super.init(aSite);
    selectionProvider = aSite.getViewSite().getSelectionProvider();
    viewer = (CommonViewer)aSite.getStructuredViewer();
    
    initActionContributionItem();
  }
  
  @Override
  public void fillContextMenu(IMenuManager menu) 
  {
    action.setCommonViewer(viewer);
    action.selectionChanged(new SelectionChangedEvent(selectionProvider,getContext().getSelection()));
    
    menu.insertAfter("slot1",action);
  }
  
  protected void initActionContributionItem() 
  {
    ITEM = new ActionContributionItem(action);
  }
}
