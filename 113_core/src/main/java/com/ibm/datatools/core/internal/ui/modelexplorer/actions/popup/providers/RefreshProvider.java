package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RefreshProfileAction;

/**
 * Puts the refresh of the selected connection profile (its view and, when connected, its catalog) into an
 * explorer's context menu, in the group getGroup names, and binds it to the workbench's refresh command.
 */
public class RefreshProvider extends CommonActionProvider {

	private RefreshProfileAction refreshProfileAction;

	public void init(ICommonActionExtensionSite config) {
		super.init(config);
		refreshProfileAction = new RefreshProfileAction(config.getStructuredViewer());
	}

	protected RefreshProfileAction getRefreshProfileAction() {
		return refreshProfileAction;
	}

	/** The context menu group the refresh goes in. */
	public String getGroup() {
		return ICommonMenuConstants.GROUP_BUILD;
	}

	public void fillContextMenu(IMenuManager menu) {
		if (getContext() != null && getContext().getSelection() != null) {
			refreshProfileAction.selectionChanged(null, getContext().getSelection());
			menu.appendToGroup(getGroup(), refreshProfileAction);
		}
	}

	public void fillActionBars(IActionBars actionBars) {
		actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(), refreshProfileAction);
	}
}
