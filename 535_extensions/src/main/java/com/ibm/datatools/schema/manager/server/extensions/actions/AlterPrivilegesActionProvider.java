/*
 * Navigator action provider whose single AlterPrivilegesAction lives in a static field, so every
 * provider instance works with the same action object. fillActionBars ignores empty selections;
 * otherwise it hands the viewer and the current selection to the action so the action recomputes
 * its enablement.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;

public class AlterPrivilegesActionProvider extends AbstractActionProvider {

  ////////////////////
  // Static Members //
  ////////////////////

  private static final AlterPrivilegesAction action = new AlterPrivilegesAction();

  ////////////////////////
  // Abstract Methods & Implementations //
  ////////////////////////
  
  protected void initActionContributionItem() {
    // The contribution item wraps the shared action and is what getActionContributionItem returns.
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

	 // Because the action is shared, an empty selection leaves it with the enablement set by the
	 // last non-empty selection.
	 if (getContext().getSelection().isEmpty()) return;
	  
    getAction().setCommonViewer(viewer);
    getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

  }
  
  protected ActionContributionItem getActionContributionItem() {
	    return ITEM;
	  }
  
}
