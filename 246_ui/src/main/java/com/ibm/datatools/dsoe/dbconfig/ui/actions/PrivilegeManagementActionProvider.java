/*
 * Contributes the single PrivilegeManagementAction to navigator context menus. The action is a
 * static field, so every provider instance shares it and the connection state it stores. When the
 * menu opens, the provider feeds it the current selection and places it in the Query Tuner submenu
 * or the additions group.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class PrivilegeManagementActionProvider extends AbstractActionProvider {
	private static final PrivilegeManagementAction action = new PrivilegeManagementAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}
	
	/**
	 * @return String
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "additions";
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
	}

	public void fillContextMenu(IMenuManager menu) {
		if (getContext() != null && getContext().getSelection() != null
				&& !getContext().getSelection().isEmpty()) {
			// A selection event is built from the menu context so the action recomputes its
			// enablement and connection fields before it is shown.
			getAction().setCommonViewer(viewer);
			getAction().selectionChanged(
					new SelectionChangedEvent(selectionProvider, getContext()
							.getSelection()));

			// add to the Query Tuner submenu if present, otherwise to the additions group
			IMenuManager submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");
			if (submenu != null) {
				submenu.add(action);
			}else{
				 menu.appendToGroup("additions", action);
			}
		}
	}
}
