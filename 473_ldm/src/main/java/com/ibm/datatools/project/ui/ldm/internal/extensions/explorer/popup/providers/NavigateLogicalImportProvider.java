/*
 * Puts a NavigateLogicalImport action into the explorer's popup menu under "group.edit". The base
 * provider takes the group id and the action from the overrides here. The contribution item is
 * read from the inherited ITEM field, which only initActionContributionItem fills.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.NavigateLogicalImport;

import org.eclipse.jface.action.ActionContributionItem;

public class NavigateLogicalImportProvider extends AbstractActionProvider {

	/**
	 * Static and final, so every contribution item this class creates wraps one shared action.
	 */
	private static final AbstractAction action = new NavigateLogicalImport();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "group.edit"; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return action;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getActionContributionItem()
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
	 */
	protected void initActionContributionItem() {
		// Creates a new wrapper each time and overwrites ITEM; nothing is kept from earlier calls.
		ITEM = new ActionContributionItem(action);
	}

}
