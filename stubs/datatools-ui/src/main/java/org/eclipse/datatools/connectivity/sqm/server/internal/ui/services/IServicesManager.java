// Stands in for the data tools IServicesManager (connectivity.sqm.server.ui): hands out the database
// explorer's services (refresh, navigation, selection).
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.services;

public interface IServicesManager {
	public static final IServicesManager INSTANCE = new ServicesManager();

	public IServerExplorerRefreshService getServerExplorerRefreshService();

	public IServerExplorerNavigationService getServerExplorerNavigationService();

	public IServerExplorerContentService getServerExplorerContentService();
}
