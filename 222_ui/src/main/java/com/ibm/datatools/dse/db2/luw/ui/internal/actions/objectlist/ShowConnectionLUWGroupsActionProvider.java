/*
 * Offers a show-groups action for a database connection, but only for LUW databases. The inner
 * action finds or makes the Groups flat folder for its database when run. It stores that folder in
 * the inherited container field, then hands control to the base run.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.Groups;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

public class ShowConnectionLUWGroupsActionProvider extends AbstractShowConnectionObjectsActionProvider {

	/**
	 * Built with the database it acts on. The group label and icon are fixed in the constructor.
	 */
	private class ShowConnectionGroupsInObjectListAction extends AbstractShowConnectionObjectsActionProvider.AbstractShowConnectionObjectsAction {
		
		public ShowConnectionGroupsInObjectListAction(Database d) {
			super(IAManager.ShowGroupsAction_GroupsLabel, d);
			setImageDescriptor(ImageDescription.getGroupDescriptor());
		}

		/**
		 * container must be set before super.run(), since the base run works on that field. The
		 * same label is used for the folder as for the action.
		 */
		public void run() {
			container = FlatFolderUtility.getFlatFolder(database, Groups.class, IAManager.ShowGroupsAction_GroupsLabel);
			super.run();
		}
	}
	
	/**
	 * Returns null for any database that is not an LUWDatabase, including null, so callers must
	 * handle a missing action.
	 */
	public Action getAction(Database database) {
	    return database instanceof LUWDatabase? new ShowConnectionGroupsInObjectListAction(database) : null;
	}
	
    /**
     * Returns its own literal instead of the shared constant, so a change to the shared notice
     * does not reach it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
