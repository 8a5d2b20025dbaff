/*
 * Adds the configure-database action to a navigator context menu. On each menu fill it gives the
 * action the current viewer and selection. It then places the action in a named submenu if that
 * submenu exists, or otherwise in a menu group.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.ui.DBConstants;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Provides the menu item for {@link ConfigureDBAction}.
 */
public class ConfigureDBActionProvider extends AbstractActionProvider {

	/**
	 * One static action instance is shared by every provider instance, along with the viewer and
	 * selection it was last given.
	 */
	private static final ConfigureDBAction action = new ConfigureDBAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	protected String getGroupID() {
		return "additions";
	}

	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
	}

	public void fillContextMenu(IMenuManager menu) {
		// No context, no selection or an empty selection means no menu entry is added.
		if (getContext() == null || getContext().getSelection() == null || getContext().getSelection().isEmpty()) return;
		getAction().setCommonViewer(viewer);
		// The action gets the current selection before it is added, so it reflects the target
		// being right-clicked.
		getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		// The submenu is looked up by ID on every fill; if it is absent, the action goes into the
		// group named by DBConstants.QT_MENU_LABEL instead.
		IMenuManager submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");
		if (submenu != null) submenu.add(action);
		else menu.appendToGroup(DBConstants.QT_MENU_LABEL, action);
	}

}
