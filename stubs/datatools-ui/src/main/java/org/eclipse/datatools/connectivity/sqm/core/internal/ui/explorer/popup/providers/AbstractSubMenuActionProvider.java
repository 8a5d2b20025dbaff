// Stands in for the data tools explorer's AbstractSubMenuActionProvider (connectivity.sqm.core.ui): an
// action provider whose action goes into a sub-menu of the context menu, found by its id.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public abstract class AbstractSubMenuActionProvider extends AbstractActionProvider {
	protected abstract String getSubMenuId();

	/** Whether the action shows for the current context; a subclass hides it for some selections. */
	protected boolean isActionVisible() {
		return true;
	}

	/** Adds the action, fed with the viewer and selection, to the sub-menu when the menu has it. */
	public void fillContextMenu(IMenuManager menu) {
		AbstractAction action = getAction();
		IContributionItem item = menu.find(getSubMenuId());
		if (action == null || !(item instanceof IMenuManager) || !isActionVisible()) {
			return;
		}
		action.setCommonViewer(viewer);
		if (getContext() != null) {
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		}
		((IMenuManager) item).add(getActionContributionItem());
	}
}
