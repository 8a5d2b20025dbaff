// Stands in for the data tools IServerExplorerRefreshService (connectivity.sqm.server.ui): reloads an
// element of the database explorer from its database and redraws it.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.services;

public interface IServerExplorerRefreshService {
	public void refresh(Object element);
}
