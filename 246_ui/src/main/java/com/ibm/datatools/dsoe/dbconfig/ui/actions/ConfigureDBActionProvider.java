/*
 * Adds one shared ConfigureDBAction to a navigator context menu, nested one level deeper than the
 * other providers' actions. For a non-empty selection, it sets the viewer and the selection of the
 * action. Then it looks for the qtGroupMenu submenu and, inside it, the qtConfigGroupMenu submenu,
 * creating the inner submenu if it is missing. The action goes into the inner submenu. If the
 * inner submenu still cannot be found, the action goes into a separator group in slot3. With no
 * qtGroupMenu at all, the action goes into "additions".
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

/**
 * Contributes the configure database action to the context menu.
 * 
 */
public class ConfigureDBActionProvider extends AbstractActionProvider {

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * initialize the ActionContributionItem
	 * 
	 */ 
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	protected String getGroupID() {
		return "additions";
	}

	/**
	 * initialize ActionProvider
	 * 
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
	}

	/**
	 * fill the context menu
	 * 
	 * @param menu
	 */ 
	public void fillContextMenu(IMenuManager menu) {
		// No connection-type check follows, so the action is offered for any non-empty selection.
		if (getContext() == null || getContext().getSelection() == null
				|| getContext().getSelection().isEmpty()) {
			return;
		}

		getAction().setCommonViewer(viewer);
		((ConfigureDBAction) getAction()).selectionChanged(new SelectionChangedEvent(
				selectionProvider, this.getContext().getSelection()));
		
		IMenuManager submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");
		IMenuManager configSubmenu = null;
		
		if (submenu != null) {
			configSubmenu = (IMenuManager) submenu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu");
			if(configSubmenu == null){
				// Creates the configuration submenu with a separator after it. The code then looks
				// the submenu up again by id, so configSubmenu refers to the item that was just
				// added.
				submenu.add(new MenuManager(DBConstants.QT_MENU_DBCONFIG_GROUP_LABEL,"com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu"));
				submenu.add(new Separator());					
				configSubmenu = (IMenuManager) submenu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtConfigGroupMenu");
			}
		}
		
		if (configSubmenu != null) {
			configSubmenu.add(action);
		} else if(submenu != null) {
			//add a separator into slot3 and put the action into its group
			submenu.appendToGroup("slot3", new Separator("configGroupSeparator"));
			submenu.appendToGroup("configGroupSeparator", action);
		} else {
			// With no qtGroupMenu, the action goes straight into the "additions" group.
			menu.appendToGroup("additions", action);
		 }
	}

	/**
	 * ConfigureDBAction
	 * 
	 */
	private static final ConfigureDBAction action = new ConfigureDBAction();
}
