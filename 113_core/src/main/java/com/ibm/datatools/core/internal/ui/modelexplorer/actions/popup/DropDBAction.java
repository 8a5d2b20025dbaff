package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.ui.dialogs.DBDropConfirmationDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.window.Window;

/**
 * Drops the selected catalog objects from their database, after the user confirms them in
 * the drop dialog.
 */
public class DropDBAction extends AbstractDBExplorerDropAction {

	public DropDBAction() {
		super();
	}

	public void run() {
		if (this.selection == null || isRestricted()) {
			return;
		}
		List<SQLObject> sqlObjects = new ArrayList<SQLObject>();
		for (Iterator it = this.selection.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof SQLObject) {
				sqlObjects.add((SQLObject) o);
			}
		}
		if (sqlObjects.isEmpty() || !openConfirmDialog(sqlObjects.toArray(new SQLObject[sqlObjects.size()]))) {
			return;
		}
		// Only catalog objects have a connection to drop them through.
		SQLObject first = sqlObjects.get(0);
		if (!(first instanceof ICatalogObject)) {
			return;
		}
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(((ICatalogObject) first).getCatalogDatabase());
		if (connectionInfo != null) {
			// the parents of the dropped objects (above their folders) are refreshed in the explorer once the drop job is done
			ArrayList<Object> parents = new ArrayList<Object>();
			for (SQLObject o : sqlObjects) {
				Object parent = IServicesManager.INSTANCE.getServerExplorerNavigationService().getParent(o);
				while (parent instanceof IVirtualNode) {
					parent = ((IVirtualNode) parent).getParent();
				}
				if (parent != null && !parents.contains(parent)) {
					parents.add(parent);
				}
			}
			DropMultipleObjects drop = new DropMultipleObjects(sqlObjects);
			drop.setJobAdapter(new DropDBJobChangeAdapter(sqlObjects.toArray(new SQLObject[sqlObjects.size()]), parents));
			drop.run(connectionInfo.getConnectionProfile());
		}
	}

	/**
	 * Shows the objects to drop and their impacted objects; true when the user confirms.
	 */
	protected boolean openConfirmDialog(SQLObject[] selectedObject) {
		DBDropConfirmationDialog dialog = new DBDropConfirmationDialog(selectedObject);
		dialog.open();
		return dialog.getReturnCode() == Window.OK;
	}
}
