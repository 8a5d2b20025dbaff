/*
 * Contributes the HADR manage action to the Manage submenu of the navigator context menu. It uses
 * the same first-element test as the setup provider: a connection profile must be found, and
 * ModelHelper must report isDB2UDB, a version above V8.2 and no multiple partitions. On each
 * qualifying call the single static action is reconfigured with the viewer and a new selection
 * event. getNumberOfDBPartition separately runs a catalog count over a JDBC connection.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * @see CommonActionProvider
 */
public class HadrManageActionProvider extends CommonActionProvider  {

	protected ISelectionProvider selectionProvider;

	protected CommonViewer viewer;

	private static final HadrManageAction action = new HadrManageAction();

	/**
	 * init
	 * 
	 * @param aSite
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		viewer = (CommonViewer) aSite.getStructuredViewer();

		initActionContributionItem();
	}

	/**
	 * fillContextMenu - Only added for a single-partition DB2 database newer than V8.2
	 * 
	 * @param menupar
	 */
	public void fillContextMenu(IMenuManager menupar) {
		Object o = ((IStructuredSelection) getContext().getSelection())
				.getFirstElement();

		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		
		if (cp == null)
			return;

	      ModelHelper mh = new ModelHelper(cp);
	      
	      if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2") && !mh.hasMultiplePartitions()){
				// The Manage submenu is looked up by the ID that ManageSubmenuActionProvider gives
				// it. If that submenu is not in this menu, the method returns without adding
				// anything.
				IMenuManager menu = menupar.findMenuUsingPath(ManageSubmenuActionProvider.MANAGE_MENU_ID);
		
				if (menu == null) return;
	
				action.setEnabled(true);
				action.setCommonViewer(viewer);
				action.selectionChanged(new SelectionChangedEvent(selectionProvider,
					getContext().getSelection()));
				// The action is placed before the slot4 separator that ManageSubmenuActionProvider
				// creates.
				menu.insertBefore("slot4", action);
			
		}
	}

	// Contribution item for the action
	protected ActionContributionItem ITEM;

	/**
	 * initialize Contribution Item
	 * 
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}

	/**
	 * @return copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

	public int getNumberOfDBPartition(Connection conn) {
		// Counts the SYSCAT.DBPARTITIONGROUPDEF rows whose DBPGNAME is IBMDEFAULTGROUP.
		String strQuery = "SELECT COUNT(*) FROM SYSCAT.DBPARTITIONGROUPDEF WHERE DBPGNAME='IBMDEFAULTGROUP'";
		// The result stays -1 when the connection is closed, when the query throws, or when no row
		// comes back.
		int intChk = -1;

		ResultSet rsDbm = null;
		Statement stmtDbm = null;

		try {
			if (conn.isClosed())
				return intChk;

			stmtDbm = conn.createStatement();
			rsDbm = stmtDbm.executeQuery(strQuery);
			// COUNT(*) yields one row; if there were more, the loop would keep the last value
			// read.
			while (rsDbm.next()) {
				intChk = rsDbm.getInt(1);
			}
			return intChk;
		} catch (SQLException e) {
			DMToolsPlugin.log(e);
			return intChk;
		} finally {
			// The result set is closed before its statement. A failure in either close is
			// swallowed, so the count already computed is still returned.
			try {
				if (rsDbm != null)
					rsDbm.close();
				if (stmtDbm != null)
					stmtDbm.close();
			} catch (SQLException f) {
				// a failure while closing is ignored
			}
		}
	}

}
