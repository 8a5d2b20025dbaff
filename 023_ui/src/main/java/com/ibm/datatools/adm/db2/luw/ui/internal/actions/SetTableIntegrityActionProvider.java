/*
 * Adds the shared set-integrity action to the additions group of the navigator context menu on
 * every fill, with no check on the selected element. init captures the view's selection provider
 * and CommonViewer. fillContextMenu then passes these to the action together with a fresh event
 * that wraps the current selection.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class SetTableIntegrityActionProvider extends CommonActionProvider {

  /**
   * Static, so all provider instances configure the same action, and the most recent menu fill
   * decides its viewer and event.
   */
  private static final SetTableIntegrityAction action = new SetTableIntegrityAction();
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
    action.setCommonViewer(this.viewer);
    action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
    
    // Unlike the rollforward providers, no submenu lookup guards this insertion; the action goes
    // straight into the top-level menu group.
    menu.appendToGroup("additions", action);
  }

  protected void initActionContributionItem() {
    ITEM = new ActionContributionItem(action);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
}
