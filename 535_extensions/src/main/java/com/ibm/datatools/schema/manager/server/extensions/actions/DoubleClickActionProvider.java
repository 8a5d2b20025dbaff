/*
 * Supplies the navigator with one RetargetDoubleClickAction kept in a static field, so all
 * provider instances reuse it. The contribution item wraps that action. fillActionBars passes the
 * viewer and the current selection to the action so it can update itself, except when the
 * selection is empty.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;

public class DoubleClickActionProvider extends AbstractActionProvider {

  ////////////////////
  // Static Members //
  ////////////////////

  private static final RetargetDoubleClickAction action = new RetargetDoubleClickAction();

  ////////////////////////
  // Abstract Methods & Implementations //
  ////////////////////////
  
  protected void initActionContributionItem() {
    // ITEM is built from getAction, so it always wraps the static action.
    ITEM = new ActionContributionItem(getAction());
  }

  ////////////////////////
  // Abstract Methods ////
  ////////////////////////

  protected AbstractAction getAction() {
    return action;
  }

  protected String getGroupID() {
    return "additions";
  }

  ////////////////////////
  // Methods /////////////
  ////////////////////////

  public void fillActionBars(IActionBars theActionBars) {

	 // With an empty selection the action keeps the viewer and enablement from its previous
	 // update.
	 if (getContext().getSelection().isEmpty()) return;
	  
    getAction().setCommonViewer(viewer);
    getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

  }
  
  protected ActionContributionItem getActionContributionItem() {
	    return ITEM;
	  }
  
}
