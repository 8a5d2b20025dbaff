package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.ui.DBConstants;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * A single static action is shared by all provider instances, so they also share its selection
 * state.
 */
public class ShowStatusActionProvider extends AbstractActionProvider {
	private static final ShowStatusAction action = new ShowStatusAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		// ITEM wraps the same shared action instance.
		ITEM = new ActionContributionItem(action);
	}

	protected String getGroupID() {
		return "additions";

	}

	/**
	 * Initializes this action provider with the given action site.
	 * 
	 * @param anActionSite
	 *            the action site which provides access to all required context
	 */
	public void init(ICommonActionExtensionSite anActionSite) {
		// call super implementation - will store action site for further reference
		super.init(anActionSite);

		// NOTE: nothing further to do here as all contributions are dynamically added when
		// menu is displayed (see below)
	}

	/**
	 * Dynamically adds the show status action to the configuration submenu when the context
	 * menu is displayed.
	 * 
	 * @param menu
	 *            menu to which the new actions shall be added
	 */
	public void fillContextMenu(IMenuManager menu) {

		// check if we have a viewer context and a valid selection
		if (getContext() == null || getContext().getSelection() == null
				|| getContext().getSelection().isEmpty())
			return;

		// The action is refreshed with the current selection before it is added. Its enabled state
		// and the connection used by run both come from selectionChanged.
		getAction().setCommonViewer(this.viewer);
		getAction().selectionChanged(
				new SelectionChangedEvent(selectionProvider, getContext().getSelection()));

		IMenuManager qtActionGroupMenu = (IMenuManager) menu
				.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");

		IMenuManager addBromotionGroupManager = null;
		if (qtActionGroupMenu != null) {
			addBromotionGroupManager = (IMenuManager) qtActionGroupMenu
					.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu");
			// The configuration submenu is created on first use, followed by a separator. It is
			// looked up again to get the added manager.
			if (addBromotionGroupManager == null) {
				qtActionGroupMenu.add(new MenuManager(DBConstants.QT_MENU_DBCONFIG_GROUP_LABEL,
						"com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu"));
				qtActionGroupMenu.add(new Separator());
				addBromotionGroupManager = (IMenuManager) qtActionGroupMenu
						.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu");
			}
		}

		// Placement falls back from the configuration submenu to the query tuning menu, and then
		// to the root menu's "additions" group.
		if (addBromotionGroupManager != null) {
			addBromotionGroupManager.add(action);
		} else if (qtActionGroupMenu != null) {
			qtActionGroupMenu.add(action);
		} else {
			menu.appendToGroup("additions", action);
		}

	}
}
