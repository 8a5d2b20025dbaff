/*
 * Contributes a show-properties action under the properties group. The action is created lazily
 * and wrapped in a contribution item, which is stored in the inherited ITEM field and returned
 * later.
 */
package com.ibm.datatools.core.base.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;

public class ShowPropertiesActionProvider extends AbstractActionProvider {
  private ShowPropertiesAction action = null;
	
  @Override
	protected String getGroupID() {
		return "group.properties"; //$NON-NLS-1$
	}
	
  @Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;	
	}
	
  @Override
  protected void initActionContributionItem() {
    // getAction reuses the cached action, so repeated init calls wrap the same instance.
    ITEM = new ActionContributionItem(getAction());
  }
  
  @Override
  protected AbstractAction getAction() {
    if (action == null) {
      action = new ShowPropertiesAction();
    }
    return action;
  }
}
