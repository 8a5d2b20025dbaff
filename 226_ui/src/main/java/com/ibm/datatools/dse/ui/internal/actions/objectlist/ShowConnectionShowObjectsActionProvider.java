package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

/**
 * Offers the show objects dialog action, but only when a connection profile was selected.
 */
public class ShowConnectionShowObjectsActionProvider extends AbstractShowConnectionObjectsActionProvider {

	/**
	 * Action that opens the show objects dialog of the active object list editor.
	 */
	private class ShowConnectionShowObjectsDialogAction extends AbstractShowConnectionObjectsAction {

		/**
		 * The database is only handed to the base constructor; run() never reads it.
		 */
		public ShowConnectionShowObjectsDialogAction(Database database) {
			super(IAManager.ShowCustomQueryAction_MoreQueriesActionName, database);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			// Neither sets container nor calls super.run(). It acts on whichever object list
			// editor is active and does nothing when none is.
			ObjectListEditor ole = ObjectListUtility.getActiveObjectListEditor();
			if (ole != null) {
				ole.showShowObjectsDialog();
			}
		}

	}
	
	/**
	 * Returns the show objects dialog action, only when a connection profile is selected.
	 */
	public Action getAction(Database db) {
		return isConnectionProfileSelected() ? new ShowConnectionShowObjectsDialogAction(db) : null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
