package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Compare Access Plans on the database objects of the Data Source Explorer (AccessPlanCompareAction,
 * which tells itself when the object's database is not DB2 for z/OS).
 */
public class AccessPlanCompareActionProvider extends AbstractActionProvider {

	private static final AccessPlanCompareAction action = new AccessPlanCompareAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}
}
