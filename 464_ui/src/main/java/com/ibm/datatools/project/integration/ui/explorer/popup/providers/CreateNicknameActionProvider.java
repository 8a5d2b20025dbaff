/*
 * Adds the CreateNicknameAction to the "additions" group of a popup menu. The single shared action
 * is wrapped in an ActionContributionItem and stored in the inherited ITEM.
 */
package com.ibm.datatools.project.integration.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.integration.ui.actions.CreateNicknameAction;

import org.eclipse.jface.action.ActionContributionItem;

public class CreateNicknameActionProvider extends AbstractActionProvider {

	/**
	 * Static, so every instance of this provider hands out the same action object.
	 */
	private static final AbstractAction action = new CreateNicknameAction();

	@Override
	protected String getGroupID() {

		return "additions"; //$NON-NLS-1$
	}

	@Override
	protected AbstractAction getAction() {

		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {

		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {

		// getActionContributionItem returns whatever ITEM holds, so it gives back this wrapper
		// only after this method has run.
		ITEM = new ActionContributionItem(getAction());
	}
}
