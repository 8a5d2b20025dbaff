// Stands in for the data tools IVirtualNodeServiceFactory (connectivity.sqm.core.ui): makes the folder
// nodes of the explorer under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

public interface IVirtualNodeServiceFactory {
	public IColumnNode makeColumnNode(String name, String displayName, Object parent);

	public IIndexNode makeIndexNode(String name, String displayName, Object parent);

	public IConstraintNode makeConstraintNode(String name, String displayName, Object parent);

	public IDependencyNode makeDependencyNode(String name, String displayName, Object parent);
}
