/*
 * Offers an action that shows the selected connection's database itself in the object list,
 * wrapped in a DummyDatabaseFolder, and only when the selection was a connection profile.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DummyDatabaseFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

public class ShowConnectionDatabaseActionProvider extends AbstractShowConnectionObjectsActionProvider {
	
	private class ShowConnectionDatabaseInObjectListAction extends AbstractShowConnectionObjectsAction {
		
		public ShowConnectionDatabaseInObjectListAction(Database database) {
			super(IAManager.ShowAction_DatabaseLabel, database);
			
			setImageDescriptor(ImageDescription.getDatabaseDescriptor());
		}
		

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Show the database itself in the object list
			container = new DummyDatabaseFolder(database);
			
			// container was assigned just above, so the base run() shows the wrapper folder for
			// this database.
			super.run();
		}

	}


	public Action getAction(Database db) {
		// Returns null when a Database rather than a profile was selected, so this entry exists
		// only for profiles; the base provider still disables it if no database was resolved.
		if (isConnectionProfileSelected())
			return new ShowConnectionDatabaseInObjectListAction(db);
		else
			return null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
