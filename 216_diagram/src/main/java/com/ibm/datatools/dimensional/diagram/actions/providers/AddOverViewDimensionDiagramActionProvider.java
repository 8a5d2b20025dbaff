/*
 * Supplies the model explorer popup menu with the overview dimension diagram action.
 * initActionContributionItem wraps that action in a JFace contribution item stored in the
 * inherited ITEM field, which getActionContributionItem then returns.
 */
package com.ibm.datatools.dimensional.diagram.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dimensional.diagram.actions.AddOverViewDimensionDiagramAction;

import org.eclipse.jface.action.ActionContributionItem;

public class AddOverViewDimensionDiagramActionProvider extends AbstractActionProvider{

	/**
	 * Static, so one action object is shared by every instance of this provider and by each
	 * contribution item built from it.
	 */
	private static final AbstractAction action = new AddOverViewDimensionDiagramAction();
	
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
		ITEM = new ActionContributionItem(getAction());
	}
}
