/*
 * Puts an UnloadLogicalImport action into the explorer's popup menu under "group.reorganize". The
 * group id and the action come from the overrides here. The contribution item lives in the
 * inherited ITEM field, so initActionContributionItem must run before getActionContributionItem
 * returns it.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.UnloadLogicalImport;

import org.eclipse.jface.action.ActionContributionItem;

public class UnloadLogicalImportProvider extends AbstractActionProvider {

	/**
	 * Static, so all provider instances share this one action object.
	 */
	private static final AbstractAction action = new UnloadLogicalImport();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "group.reorganize"; //$NON-NLS-1$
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
		// Builds a fresh contribution item around the shared action on each call, replacing ITEM.
		ITEM = new ActionContributionItem(action);
	}
}
