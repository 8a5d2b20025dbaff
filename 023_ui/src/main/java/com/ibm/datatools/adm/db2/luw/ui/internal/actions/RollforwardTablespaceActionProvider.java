/*
 * Adds the shared RollforwardTablespaceAction to the submenu at the backuprestoremenu path of the
 * navigator context menu, before its slot2 entry. init records the view's selection provider and
 * the CommonViewer. fillContextMenu then passes them and the current selection to the action each
 * time the menu opens. Unlike RollforwardDatabaseActionProvider, it makes no check on the selected
 * element, so the item is offered whenever that submenu exists.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RollforwardTablespaceActionProvider extends CommonActionProvider {

  
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
  /**
   * One static instance serves every provider instance, so each menu fill overwrites its viewer
   * and selection.
   */
  private static final RollforwardTablespaceAction action = new RollforwardTablespaceAction();
  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;
  protected ActionContributionItem ITEM;

  public void init(ICommonActionExtensionSite aSite) {
    super.init(aSite);

    this.selectionProvider=aSite.getViewSite().getSelectionProvider();
    this.viewer = (CommonViewer) aSite.getStructuredViewer();

    this.initActionContributionItem();
  }

  
  public void fillContextMenu(IMenuManager menu) {
    IMenuManager submenu = 
      menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");
    // If no submenu is found, the action is skipped without any notice.
    if (submenu == null)
      return;
    
    action.setCommonViewer(this.viewer);
    action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

    submenu.insertBefore("slot2", action);
  }

  protected void initActionContributionItem() {
    ITEM = new ActionContributionItem(action);
  }
}
