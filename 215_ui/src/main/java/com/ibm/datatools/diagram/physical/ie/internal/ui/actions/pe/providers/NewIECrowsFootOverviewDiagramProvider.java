/*
 * Supplies the model explorer popup menu with one action that creates an IE overview diagram
 * through NewDiagramAction, labelled from ResourceLoader and shown with the ER overview diagram
 * icon. The action lives in a static field, built once and shared by every instance of the
 * provider. initActionContributionItem wraps it in the inherited ITEM contribution that
 * getActionContributionItem returns.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.pe.providers;

import org.eclipse.jface.action.ActionContributionItem;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.diagram.core.icons.ImageDescription;
import com.ibm.datatools.diagram.internal.core.popups.NewDiagramAction;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.datatools.diagram.physical.ie.internal.ui.actions.pe.NewIECrowsFootOverviewDiagram;

/**
 * The explorer entry that adds an overview diagram (IE notation) of a diagram folder's schema: its tables and their relationships.
 */
public class NewIECrowsFootOverviewDiagramProvider extends AbstractActionProvider {

	/**
	 * Static, so every instance of this provider hands out the same action.
	 */
	private static final AbstractAction action = new NewDiagramAction(new NewIECrowsFootOverviewDiagram(),
			ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_OVERVIEW, ImageDescription.getERDiagramOverviewDescriptor());

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		// Returns ITEM as it stands; it is assigned only in initActionContributionItem.
		return ITEM;
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}
}
