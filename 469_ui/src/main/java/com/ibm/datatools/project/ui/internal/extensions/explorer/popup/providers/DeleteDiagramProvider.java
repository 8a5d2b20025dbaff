/*
 * Supplies the explorer's delete-diagram action: one DeleteDataDiagram held in a static field is
 * wrapped in a contribution item and, when action bars are filled, is given this provider's viewer
 * and registered as the global Delete handler.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.DeleteDataDiagram;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;

public class DeleteDiagramProvider extends AbstractActionProvider {	
	/**
	 * Static, so every provider instance returns the same action, and each fillActionBars call
	 * rebinds it to that provider's viewer.
	 */
	private final static DeleteDataDiagram action = new DeleteDataDiagram();
	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		this.ITEM = new ActionContributionItem(getAction());
	}
	
	public void fillActionBars(IActionBars actionBars) {
		// Null action bars are skipped; otherwise the viewer is set before the action is
		// registered for the Delete command.
		if (actionBars != null) {
			getAction().setCommonViewer(viewer);
			actionBars.setGlobalActionHandler(
				ActionFactory.DELETE.getId(), action);
		}
	}
}
