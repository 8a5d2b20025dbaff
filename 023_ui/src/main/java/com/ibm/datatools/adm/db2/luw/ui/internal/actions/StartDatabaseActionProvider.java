/*
 * Offers the shared start-database action in the submenu at the managemenu path of the navigator
 * context menu. init saves the selection provider and CommonViewer. fillContextMenu resolves a
 * connection profile from the first selected element and returns if none is found or ModelHelper
 * does not report isDB2UDB. Otherwise it looks up the submenu, configures the action with the
 * viewer and current selection, and inserts it before slot1.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class StartDatabaseActionProvider extends CommonActionProvider {

  
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
  /**
   * Static and shared by all instances of this provider, so each fill replaces the action's viewer
   * and event.
   */
  private static final StartDatabaseAction action = new StartDatabaseAction();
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

    Object o = ((IStructuredSelection) getContext().getSelection()).getFirstElement();
 	    
    IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
	// Together with the isDB2UDB test below, this matches StartDatabaseAction.shouldBeEnabled, so
	// the menu entry appears exactly when that method would return true.
	if (cp == null) {
	    return;
	}
	ModelHelper mh = new ModelHelper(cp);
    if (mh.isDB2UDB()) {	   	          
      IMenuManager submenu =         
        menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
      // If the submenu is not present, the action is not offered even for a matching profile.
      if (submenu == null)
        return;
      
      action.setCommonViewer(this.viewer);
      action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

      submenu.insertBefore("slot1", action);
    }
  }

  protected void initActionContributionItem() {
    ITEM = new ActionContributionItem(action);
  }
}
