/*
 * Puts ShowStatusAction into a navigator context menu. One static action instance is shared by
 * every provider, and fillContextMenu refreshes it with the current selection before placing it.
 * The action goes into the qtConfigGroupMenu submenu under qtGroupMenu, and that submenu is
 * created when qtGroupMenu exists without it. Without qtGroupMenu, the action is appended to the
 * standard additions group.
 */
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
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class ShowStatusActionProvider extends AbstractActionProvider {
	/**
	 * Because this is static, enablement and the connection fields set by selectionChanged are
	 * shared across all provider instances.
	 */
	private static final ShowStatusAction action = new ShowStatusAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		// Wraps the shared action in the ITEM field that getActionContributionItem returns.
		ITEM = new ActionContributionItem(action);
	}

	protected String getGroupID() {
		return ICommonMenuConstants.GROUP_ADDITIONS;
	}

	public ShowStatusActionProvider() {

	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);

	}

	public void fillContextMenu(IMenuManager menu) {
		// With no context, no selection or an empty selection, nothing is added to the menu.
		if (getContext() != null && getContext().getSelection() != null
				&& !getContext().getSelection().isEmpty()) {
			// A synthetic SelectionChangedEvent makes the action recompute its enablement and
			// connection fields before the menu is shown.
			getAction().setCommonViewer(viewer);
			getAction().selectionChanged(
					new SelectionChangedEvent(selectionProvider, getContext()
							.getSelection()));

			IMenuManager parent = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");
			IMenuManager currentGroup = null;
			// if the qt menu group exists, look for its configuration group
			if (parent != null) {
				currentGroup = (IMenuManager) parent
						.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu");
				// if the configuration group does not exists, create it
				if (currentGroup == null) {
					parent
							.add(new MenuManager(DBConstants.QT_MENU_DBCONFIG_GROUP_LABEL,
									"com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu"));
					parent.add(new Separator());
					// The submenu is looked up again after adding, so currentGroup refers to the
					// manager now inside parent. A separator follows it.
					currentGroup = (IMenuManager) parent
							.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu");
				}
			}

			if (currentGroup != null) {
				// the configuration group exists
				currentGroup.add(action);
			} else {
				// otherwise add to the qt menu group, or to the additions group
				if (parent != null) {
					parent.add(action);
				} else {
					menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS,
							action);
				}
			}

		}
	}

}
