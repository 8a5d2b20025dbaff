/*
 * Puts a LoadLogicalImport action into the explorer's popup menu under "group.reorganize". The
 * base provider reads the group id and the action. It relies on initActionContributionItem having
 * filled the inherited ITEM field before getActionContributionItem hands that item out.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.LoadLogicalImport;

import org.eclipse.jface.action.ActionContributionItem;

public class LoadLogicalImportProvider extends AbstractActionProvider {

	/**
	 * Static, so all instances of this provider share one action, and every item built here wraps
	 * it.
	 */
	private static final AbstractAction action = new LoadLogicalImport();
	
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
		// Each call builds a fresh item around the shared action and replaces the previous ITEM.
		ITEM = new ActionContributionItem(action);
	}
}
