// Stands in for the data tools IServerExplorerNavigationService (connectivity.sqm.server.ui): the parent
// of an element in the database explorer's tree.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.services;

public interface IServerExplorerNavigationService {
	public Object getParent(Object element);
}
