/*
 * Adds one shared ChangeIDAction to a navigator context menu. fillContextMenu skips empty or
 * missing selections and selections whose connection DBConUtil.isUNO reports as UNO. It then gives
 * the action the current viewer and selection, and places it in the qtGroupMenu submenu when one
 * exists. When there is no such submenu, the action goes into the group named by
 * DBConstants.QT_MENU_LABEL. getConnectionInfo maps a catalog-object selection to its registered
 * connection.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * ChangeIDActionProvider 
 * Contributes the change ID action to the context menu.
 * 
 */
public class ChangeIDActionProvider extends AbstractActionProvider {

	/**
	 * Every instance of this provider returns the same static action.
	 */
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
		// ITEM wraps the shared action, and getActionContributionItem returns ITEM.
		ITEM = new ActionContributionItem(action);
	}

	protected String getGroupID() {
		return "additions";
	}

	/**
	 * initialize ActionProvider
	 * 
	 * @param aSite
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
	}

	/** 
	 * get the ConnectionInfo
	 * 
	 * @return ConnectionInfo
	 */
	public ConnectionInfo getConnectionInfo(IStructuredSelection selection) {
		if (selection == null)
			return null;

		ICatalogObject source = null;
		// A first element that is not a catalog object gives null. fillContextMenu reaches this
		// method only after it checks that the selection is not empty, so a first element exists.
		if (ICatalogObject.class.isAssignableFrom(selection.getFirstElement().getClass()))
			source = (ICatalogObject) selection.getFirstElement();

		if (source != null) {
			// The catalog database of the object is the key used for the lookup in the connection
			// registry.
			Database db = (Database) source.getCatalogDatabase();
			ConnectionInfo coninfo = (ConnectionInfo) DatabaseConnectionRegistry.getInstance()
					.getConnectionForDatabase(db);

			return coninfo;
		}
		return null;
	}

	/**
	 * fill the context menu
	 * 
	 * @param menu
	 */ 
	public void fillContextMenu(IMenuManager menu) {
		if (getContext() == null || getContext().getSelection() == null
				|| getContext().getSelection().isEmpty()) {
			return;
		}
		if(DBConUtil.isUNO(getConnectionInfo((IStructuredSelection)getContext().getSelection())))
		   return;
		// The action is static, so the viewer and the selection are pushed into it on every fill,
		// before it is shown.
		getAction().setCommonViewer(viewer);
		((ChangeIDAction) getAction()).selectionChanged(new SelectionChangedEvent(selectionProvider,
				this.getContext().getSelection()));
		IMenuManager submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");
		if (submenu != null) {
			submenu.add(action);
		} else {
			// This fallback uses the group named by DBConstants.QT_MENU_LABEL, not the "additions"
			// group that getGroupID returns.
			menu.appendToGroup(DBConstants.QT_MENU_LABEL, action);
		}

	}

	private static final ChangeIDAction action = new ChangeIDAction();
}
