/*
 * Supplies CreateNicknameSchemaAction to a popup menu through AbstractAddActionProvider. Only the
 * action and the inherited ITEM are overridden, so the group and the building of ITEM come from
 * the base class.
 */
package com.ibm.datatools.project.integration.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.project.integration.ui.actions.CreateNicknameSchemaAction;

import org.eclipse.jface.action.ActionContributionItem;

public class CreateNicknameSchemaActionProvider extends AbstractAddActionProvider {

	/**
	 * Static, so every instance of this provider shares one action object.
	 */
	private static final AbstractAction action = new CreateNicknameSchemaAction();

	@Override
	protected AbstractAction getAction() {

		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {

		return ITEM;
	}
}
