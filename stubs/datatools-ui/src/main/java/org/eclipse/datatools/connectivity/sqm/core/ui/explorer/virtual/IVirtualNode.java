// Stands in for the data tools explorer's IVirtualNode (connectivity.sqm.core.ui): a folder node of the
// database explorer that is no model object itself, with a parent and children.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public interface IVirtualNode {
	public String getName();

	public String getDisplayName();

	public Object getParent();

	public boolean hasChildren();

	public Object[] getChildrenArray();

	public void addChildren(Object child);

	public void addChildren(Collection children);

	public void removeChildren(Object child);

	public void removeAllChildren();

	/** The id of the group of nodes this node belongs to, e.g. for filters and sorting. */
	public String getGroupID();

	/**
	 * The connection of the database this node sits under: up the virtual parents to a model object,
	 * up its containers to the database; null for a node of a model that has no connection.
	 */
	public default ConnectionInfo getParentConnection() {
		Object current = getParent();
		while (current instanceof IVirtualNode) {
			current = ((IVirtualNode) current).getParent();
		}
		ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
		while (current instanceof EObject && !(current instanceof Database)) {
			current = containment.getContainer((EObject) current);
		}
		return current instanceof Database ? DatabaseConnectionRegistry.getInstance().getConnectionForDatabase((Database) current) : null;
	}
}
