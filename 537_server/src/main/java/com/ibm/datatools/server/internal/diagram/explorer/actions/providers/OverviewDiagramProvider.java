/*
 * Adds one overview-diagram action to the diagram group of a navigator context menu. The action is
 * a single static instance shared by every provider. Each menu fill therefore rebinds it to the
 * current viewer and selection before the contribution item is appended.
 */
package com.ibm.datatools.server.internal.diagram.explorer.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.server.internal.diagram.explorer.actions.OverviewDiagramAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class OverviewDiagramProvider extends AbstractActionProvider {
	private static final OverviewDiagramAction action = new OverviewDiagramAction();
	private static final String DIAGRAM_GROUP = "group.diagram";
	
	@Override
	protected AbstractAction getAction() {
		// The view id is set again on every call because the same action object serves every
		// provider instance.
		action.setViewId(viewer.getNavigatorContentService().getViewerId());
		return action;
	}

	@Override
	protected String getGroupID() {
		return DIAGRAM_GROUP;
	}
	
	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
	@Override
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}
	
	@Override
	public void fillContextMenu(final IMenuManager menuManager) {
		// Nothing is added when there is no context or the selection is empty, so the action never
		// appears without something to act on.
		if(getContext() != null && getContext().getSelection() != null && !getContext().getSelection().isEmpty()) {
			getAction().setCommonViewer(viewer);
			getAction().selectionChanged(new SelectionChangedEvent(this.selectionProvider, getContext().getSelection()));
			menuManager.appendToGroup(DIAGRAM_GROUP, getActionContributionItem());
		}		
	}
}
