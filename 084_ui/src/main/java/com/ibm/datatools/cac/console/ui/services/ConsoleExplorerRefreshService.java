package com.ibm.datatools.cac.console.ui.services;

/**
 * Refreshes an element of the console explorer (and its subtree).
 */
public class ConsoleExplorerRefreshService implements IConsoleExplorerRefreshService {

	public void refresh(Object source) {
		IConsoleExplorerContentService contentService = IServicesManager.INSTANCE.getConsoleExplorerContentService();
		if (contentService != null)
			contentService.refreshNode(source);
	}
}
