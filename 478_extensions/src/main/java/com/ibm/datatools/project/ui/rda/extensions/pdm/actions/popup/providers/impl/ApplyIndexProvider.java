package com.ibm.datatools.project.ui.rda.extensions.pdm.actions.popup.providers.impl;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.rda.extensions.pdm.actions.popup.ApplyIndexAction;

import org.eclipse.jface.action.ActionContributionItem;

public class ApplyIndexProvider extends AbstractActionProvider {

	/**
	 * One action and one contribution item are shared by every instance of this provider, because
	 * both are static.
	 */
	private static final AbstractAction action = new ApplyIndexAction();
	private static final ActionContributionItem ITEM = new ActionContributionItem(
			action);

	/** the group to which the action of this provider will be added. **/
	private static final String GROUP_ID = "group.generate"; //$NON-NLS-1$

	public ApplyIndexProvider() {
		super();
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * Initiates the action contribution property such as text and image.
	 */
	protected void initActionContributionItem() {
	}

	/**
	 * Returns the group id to which the action of this provider will be added
	 * 
	 * @return the group id
	 */
	protected String getGroupID() {
		// The same group id is used by ApplyViewProvider, so both actions show up in the
		// "generate" menu group.
		return GROUP_ID;
	}

}
