package com.ibm.datatools.cac.console.ui.services;

import com.ibm.datatools.cac.console.ui.virtual.INodeServiceFactory;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;

/*
 * Services manager interface
 */
public interface IServicesManager {
	
	/**
	 * Created when the interface is first used. All callers share this one ServicesManager.
	 */
	public static final IServicesManager INSTANCE = new ServicesManager();
	
	/**
	 * provides access to console refresh service
	 */
	public IConsoleExplorerRefreshService getConsoleExplorerRefreshService();
	
	/**
	 * provides access to console explorer content service
	 */
	public IConsoleExplorerContentService getConsoleExplorerContentService();
	
	/**
	 * provides access to the console explorer navigation content provider
	 */
	public IConsoleExplorerNavigationService getConsoleExplorerNavigationService();
	
	/**
	 * provides access to decoration service
	 */
	public IConsoleStatusDecorationService getServerStatusDecorationService();
		
	/**
	 * provides access to the connect server dialog
	 */
	public IConnectedConsoleDialog getConnectedServerDialog();
	
	/**
	 * provides access to the label service
	 * @param element
	 */
	public ILabelService getLabelService(Object element);

	/**
	 * Returns the same static factory on every call.
	 */
	public INodeServiceFactory getNodeServiceFactory();
	
}
