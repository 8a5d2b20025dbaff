/*
 * Gives access to the console UI services. Content and navigation services come from the console
 * explorer manager singleton, and the status decorator comes from the workbench decorator manager.
 * The refresh service and node factory are fixed instances, while the label service is one reused
 * object whose element is replaced on each request.
 */
package com.ibm.datatools.cac.console.ui.services;

import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.NodeFactory;
import com.ibm.datatools.cac.console.ui.virtual.INodeServiceFactory;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelService;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.PlatformUI;

/*
 * Services manager implementing IServicesManager
 */
public class ServicesManager implements IServicesManager {
	
	// creates a new base service factory instance
	private static final INodeServiceFactory serviceFactory = new NodeFactory();
	
	/**
	 * Built once per manager and returned on every call, so all callers share one refresh service.
	 */
	private ConsoleExplorerRefreshService refreshService = new ConsoleExplorerRefreshService();
	
	private LabelService labelService;
	
	public IConsoleExplorerContentService getConsoleExplorerContentService() {
		return ConsoleExplorerManager.INSTANCE.getConsoleExplorerContentService();
	}
	
	public IConsoleExplorerNavigationService getConsoleExplorerNavigationService() {	
		return ConsoleExplorerManager.INSTANCE.getConsoleExplorerNavigationService();
	}
	
	public IConsoleStatusDecorationService getServerStatusDecorationService(){
		final IDecoratorManager manager = PlatformUI.getWorkbench().getDecoratorManager();
		// Looks up the registered decorator by its id and casts it, so that decorator's label
		// provider must implement IConsoleStatusDecorationService.
		return (IConsoleStatusDecorationService)manager.getBaseLabelProvider("com.ibm.datatools.cac.console.ui.explorer.providers.decorators.ConsoleStateDecoration");		
	}
	
	public IConnectedConsoleDialog getConnectedServerDialog(){
		// A new service is made on each call, so a selection never carries over from an earlier
		// dialog.
		return new ConnectedConsoleDialogService();
	}

	public IConsoleExplorerRefreshService getConsoleExplorerRefreshService(){
		return refreshService;
	}
	
	public INodeServiceFactory getNodeServiceFactory(){
		return serviceFactory;
	}
	
	public Image getImageService(Object element){
		return getLabelService(element).getIcon();
	}
	
	/**
	 * The single LabelService is created on first use and then re-pointed at each new element. A
	 * caller holding an earlier result sees its element change, and getImageService changes it the
	 * same way.
	 */
	public ILabelService getLabelService(Object element) {
		if(labelService == null)
			labelService = new LabelService();
		labelService.setElement(element);
		return labelService;
	}
}
