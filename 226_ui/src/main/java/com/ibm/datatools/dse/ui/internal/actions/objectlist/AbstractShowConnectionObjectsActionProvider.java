/*
 * Builds menu actions that show objects of a database in the object list editor when the single
 * selected object is a connection profile or a database. getAction(ISelection) turns the selection
 * into its Database, records whether it was a profile, and asks the subclass for an action through
 * getAction(Database); subclasses read that flag during this same call. The inner action wraps a
 * container chosen by the subclass in a selection, opens or activates the editor for the
 * database's connection, and hands the selection to it.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.datatools.adm.explorer.ui.workingsets.DBAdapterFactory;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditorInput;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public abstract class AbstractShowConnectionObjectsActionProvider implements ObjectListActionProvider {
	
	/**
	 * Set by every getAction(ISelection) call whose selection is a profile or a database, and read
	 * by subclasses through isConnectionProfileSelected while getAction(Database) runs; any other
	 * selection leaves the previous value in place.
	 */
	private boolean profileSelected = false;
	
	public abstract class AbstractShowConnectionObjectsAction extends Action {
		
		protected final Database database;
		/**
		 * Object to show; subclasses assign it in run() before calling super.run(), because the
		 * base run() only wraps whatever value it holds at that moment.
		 */
		protected Object container;
		
		public AbstractShowConnectionObjectsAction(String label, Database database) {
			super(label);
			this.database = database;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {
			
			StructuredSelection ssel = new StructuredSelection(container);

			activateObjectList(ssel);
		}
		
		protected void activateObjectList(StructuredSelection ssel) {
			// Get the object list context of the database
			ObjectListContext context = ObjectListContext.contextForContainer(database);
			// Open or activate the object list editor for its connection
			ConnectionInfo conninfo = context.getConnectionInfo();

			ObjectListEditorInput oleinput = new ObjectListEditorInput(conninfo,
					ssel);
			// The editor input pairs the connection info with the selection, so the editor that is
			// opened or reused belongs to this database's connection.
			ObjectListEditor ole = AdminExplorerSelectionListener
					.activateOrOpenObjectList(database, oleinput);
			// Pass the selection to the editor as if it came from the Admin Explorer
			ole.sourceSelectionChanged(ObjectListUtility.getAdminExplorerView(), ssel);
		}

	}
	
	/**
	 * Subclass hook: returns the action for the resolved database, or null to offer none; db may
	 * be null, and the caller then disables the returned action.
	 */
	protected abstract Action getAction(Database database);

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.ObjectListActionProvider#getAction(org.eclipse.jface.viewers.ISelection)
	 */
	public Action getAction(ISelection selection) {
		Object selobj = ObjectListUtility.getSingleSelectedObject(selection);
		if (selobj instanceof IConnectionProfile || selobj instanceof Database) {
			// Must be set before getAction(db) below, because subclasses use it to decide whether
			// to return an action.
			profileSelected = selobj instanceof IConnectionProfile;
			// Find the database parent
			Database db = null;
			DBAdapterFactory factory = new DBAdapterFactory();
			// Resolves a profile or a database to its Database; the result may be null.
			db = (Database) factory.getAdapter(selobj, Database.class);
			Action action = getAction(db);
			// An action whose database could not be resolved is still returned, only disabled.
			if (action != null)
				action.setEnabled(db != null);
			return action;
		} else {
			return null;
		}
	}

	protected boolean isConnectionProfileSelected() {
		return profileSelected ;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
