/*
 * Offers an action that shows the Schemas flat folder of the selected profile's or database's
 * Database in the object list. An action is built for every matching selection; the base provider
 * enables it only when a Database was resolved.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

public class ShowConnectionSchemasActionProvider extends AbstractShowConnectionObjectsActionProvider {
	
	private class ShowConnectionSchemasInObjectListAction extends AbstractShowConnectionObjectsAction {
		
		public ShowConnectionSchemasInObjectListAction(Database database) {
			super(IAManager.FlatFolder_schemas, database);

			setImageDescriptor(ImageDescription.getSchemaDescriptor());
		}
		

		/* (non-Javadoc)
		 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider.AbstractShowConnectionObjectsAction#run()
		 */
		@Override
		public void run() {
			// Show the schemas folder of the database in the object list
			container = FlatFolderUtility.getFlatFolder(database, Schemas.class);
			
			// The folder is fetched at run time, just above, so the base run() wraps the Schemas
			// folder current at that moment.
			super.run();
		}

	}
	
	
	/**
	 * A new action is built on every call, with no check of isConnectionProfileSelected, so the
	 * entry appears for profiles and databases.
	 */
	public Action getAction(Database db) {
		return new ShowConnectionSchemasInObjectListAction(db);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
