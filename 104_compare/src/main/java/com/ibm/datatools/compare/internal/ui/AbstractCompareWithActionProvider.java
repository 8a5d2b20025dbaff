package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Puts a compare action in the navigator's context menu, in the subclass's group, when the action
 * is enabled for the selection.
 */
public abstract class AbstractCompareWithActionProvider extends AbstractActionProvider {

	public void fillContextMenu(IMenuManager menu) {
		if (getContext() == null || getContext().getSelection() == null || getContext().getSelection().isEmpty()) {
			return;
		}
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		if (getAction().isEnabled()) {
			menu.appendToGroup(getGroupID(), getActionContributionItem());
		}
	}
}
