package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.popup.RetargetOpenAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.ICommonActionConstants;

/**
 * Makes the shared RetargetOpenAction the explorer's Open (double-click, Enter) of the selected node: a diagram opens
 * in its diagram editor.
 */
public class RetargetOpenProvider extends AbstractActionProvider {

	private static final AbstractAction action = new RetargetOpenAction();

	/** Runs the open action on the selection it was last given (its run opens the node its enablement found). */
	private final IAction open = new Action() {
		public void run() {
			if (action.isEnabled()) {
				action.run();
			}
		}
	};

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}

	/** Open is no entry of the context menu. */
	public void fillContextMenu(IMenuManager menu) {
	}

	public void fillActionBars(IActionBars actionBars) {
		if (getContext() != null && getContext().getSelection() != null && !getContext().getSelection().isEmpty()) {
			action.setCommonViewer(viewer);
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, open);
		}
	}
}
