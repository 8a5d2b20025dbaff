package com.ibm.datatools.routines.sybaseants.deploy.ui.actions;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Deploy... on the routines of a Sybase database in the Data Source Explorer: the routine deploy action, with the
 * routines of a Sybase catalog deployed (their SQL procedures and functions; the deploy wizard is the one the deploy
 * wizard providers give for Sybase).
 */
public class DeployAction extends com.ibm.datatools.db2.routines.deploy.ui.actions.DeployAction {

	public DeployAction(String label, boolean fromProjectExplorer) {
		super(label, CHECKTYPE | MULTISELECT, fromProjectExplorer);
	}

	/**
	 * Returns true if all objects of the selection that are in a database (catalog objects, the folders under them)
	 * are in a Sybase database, and at least one is.
	 */
	public static boolean isContainedBySybase(IStructuredSelection sel) {
		boolean found = false;
		for (Iterator<?> iter = sel.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			Database database = null;
			if (obj instanceof IVirtualNode) {
				Object parent = ((IVirtualNode) obj).getParent();
				while (parent instanceof IVirtualNode) {
					parent = ((IVirtualNode) parent).getParent();
				}
				if (parent instanceof ICatalogObject) {
					database = ((ICatalogObject) parent).getCatalogDatabase();
				} else if (parent instanceof Schema) {
					database = ((Schema) parent).getDatabase();
				}
			} else if (obj instanceof ICatalogObject) {
				database = ((ICatalogObject) obj).getCatalogDatabase();
			} else if (obj instanceof Schema) {
				database = ((Schema) obj).getDatabase();
			}
			if (database == null) {
				continue;
			}
			if (!isSybase(database)) {
				return false;
			}
			found = true;
		}
		return found;
	}

	/** A database is Sybase by the product of its connection's database definition, or else by its vendor. */
	public static boolean isSybase(Database database) {
		if (database == null) {
			return false;
		}
		ConnectionInfo conInfo = DatabaseConnectionRegistry.getConnectionForDatabase(database);
		String product = conInfo != null && conInfo.getDatabaseDefinition() != null
				? conInfo.getDatabaseDefinition().getProduct() : database.getVendor();
		return "Sybase".equalsIgnoreCase(product); //$NON-NLS-1$
	}

	/** The routines of a Sybase catalog are deployed when they are of a supported type. */
	@Override
	protected ICatalogObject loadRoutine(ICatalogObject routine) {
		Database database = ProjectHelper.getDatabase((SQLObject) routine);
		if (database == null) {
			database = DatabaseResolver.determineDatabase((SQLObject) routine);
		}
		if (isSybase(database)) {
			return routine instanceof Routine && isSupportedType((Routine) routine) ? routine : null;
		}
		return super.loadRoutine(routine);
	}
}
