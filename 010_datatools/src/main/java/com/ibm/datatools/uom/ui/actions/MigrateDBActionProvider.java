/*
 * Adds a migrate action to the navigator context menu when exactly one LUWDatabase or connection
 * profile is selected. init records the view's selection provider and viewer. fillContextMenu
 * turns the selection into a ConnectionInfo, hands it and the viewer to the action, and inserts
 * the action into the submenu built by MigrateSubMenuActionProvider. Subclasses must assign action
 * in init, because a null action adds nothing.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class MigrateDBActionProvider extends CommonActionProvider {

	protected CommonViewer viewer;
	protected ISelectionProvider selectionProvider;
	/**
	 * This stays null here; each subclass creates its own action in init after calling super.init.
	 */
	protected MigrateDBAction action;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator
	 * .ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		this.selectionProvider = site.getViewSite().getSelectionProvider();
		// The cast assumes the site's viewer is a CommonViewer and throws ClassCastException
		// otherwise.
		this.viewer = (CommonViewer) site.getStructuredViewer();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action
	 * .IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {

		// This is null unless the submenu with this id was already added to this menu, so
		// MigrateSubMenuActionProvider's contribution must run first.
		IMenuManager submenu = menu.findMenuUsingPath(MigrateSubMenuActionProvider.MANAGE_MENU_ID);

		if (action == null || submenu == null || getContext() == null)
			return;

		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();
		// An empty selection or one with several elements adds no item.
		if (originalSelection.size() != 1)
			return;

		ConnectionInfo connInfo = null;

		// The element comes from the view's selection provider, not from the context selection
		// checked above.
		Object selObj = ((IStructuredSelection) selectionProvider.getSelection()).getFirstElement();
		if (selObj instanceof LUWDatabase)
			connInfo = DatabaseConnectionRegistry.getConnectionForDatabase((LUWDatabase) selObj);
		else if (selObj instanceof IConnectionProfile) {

			// The managed connection is looked up by the ConnectionInfo class name, and its raw
			// connection is cast to ConnectionInfo.
			IManagedConnection managedConn = ((IConnectionProfile) selObj)
					.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
			// A missing managed connection or connection leaves connInfo null.
			if (managedConn != null && managedConn.getConnection() != null)
				connInfo = (ConnectionInfo) managedConn.getConnection().getRawConnection();

		}

		// Other element types, or a database with no registered connection, add nothing.
		if (connInfo == null)
			return;

		// update the action of the selection
		action.selectionChanged(connInfo);
		action.setEnabled(true);
		action.setCommonViewer(viewer);

		// The action goes directly after the first slot separator, above anything placed at slot
		// 2.
		submenu.insertAfter(MigrateSubMenuActionProvider.MANAGE_MIGRATE_SLOT_1, action);
	}

	//@formatter:off
	public static String copyright() {
		return "Licensed Materials - Property of "
				+ "Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor."; 
	}
	//@formatter:on

}
