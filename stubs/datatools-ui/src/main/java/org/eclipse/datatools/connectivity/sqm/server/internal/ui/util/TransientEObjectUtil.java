// Stands in for the data tools server explorer's TransientEObjectUtil (connectivity.sqm.server.ui): the
// connection of an object of a live (catalog) model, found by its database.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.util;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class TransientEObjectUtil {

	/** The connection of the database the object belongs to; null for an object of no connected database. */
	public static ConnectionInfo getConnectionInfo(EObject object) {
		ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
		EObject current = object;
		while (current != null && !(current instanceof Database)) {
			current = containment.getContainer(current);
		}
		return current == null ? null : DatabaseConnectionRegistry.getInstance().getConnectionForDatabase((Database) current);
	}

	/**
	 * An id of an object of a live (catalog) model, which has no resource: its connection's name, then the names of
	 * its containers down to it, separated by slashes.
	 */
	public static String getEObjectId(EObject object) {
		ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
		StringBuffer id = new StringBuffer();
		for (EObject current = object; current != null; current = containment.getContainer(current)) {
			org.eclipse.emf.ecore.EStructuralFeature name = current.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			id.insert(0, name == null ? current.eClass().getName() : String.valueOf(current.eGet(name))).insert(0, '/');
		}
		ConnectionInfo info = getConnectionInfo(object);
		return (info == null ? "" : info.getName()) + id; //$NON-NLS-1$
	}
}
