package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.schema.manager.server.extensions.actions.AlterPrivilegesActionProvider;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Reuses the inherited privileges menu for a connection profile by briefly presenting the
 * profile's shared database as the selection.
 */
public class AlterDBPrivilegesActionProvider extends
		AlterPrivilegesActionProvider {

	/**
	 * Menu group into which the inherited provider places its entry.
	 */
	protected String getGroupID() {
		return "slot4";
	}

	/**
	 * Pre-processes the initial selection (the connection profile)
	 * by extracting the corresponding database connection and the database object out of
	 * it and then calls the actual implementation of AlterPrivilegesActionProvider. 
	 * After that, it restores the intial selection (the connection profile).
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {

		//Before invoking AlterPrivilegesActionProvider's implementation of
		//fillContextMenu() method, set the selection as the corresponding
		//database object from this connection profile.
		ISelection selection = getContext().getSelection();
		if(selection != null && selection instanceof IStructuredSelection){

			Object selObj = 
				((IStructuredSelection)selection).getFirstElement();

			// Only a connection profile is translated; any other selection reaches the superclass
			// unchanged.
			if(selObj instanceof IConnectionProfile){

				ManagedConnection managedConn = (ManagedConnection) ((IConnectionProfile)selObj).getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				// Without a managed connection or an open connection no database can be reached,
				// so the original selection is kept.
				if(managedConn != null){

					IConnection conn = managedConn.getConnection();
					if(conn != null){

						Database db = ((ConnectionInfo)conn.getRawConnection()).getSharedDatabase();
						getContext().setSelection(new StructuredSelection(db));
					}
				}
			}
		}

		// The superclass reads the swapped selection here, so the swap must happen before this
		// call and the restore after it.
		super.fillContextMenu(menu);

		//Clean up: restore the intial selection.  
		getContext().setSelection(selection);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	} 
}
