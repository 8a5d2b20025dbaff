package com.ibm.datatools.project.ui.external;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * This is label provider class for the Database Explorer view filter.
 */


public class ExplorerLabelProviderForExternalProject extends LabelProvider implements ILabelProvider 
{
  private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
  private static final WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
  
  public String getText(Object element) 
  {
	    // Virtual nodes show their display name. All other elements get the workbench label.
	    if (element instanceof IVirtualNode) {
	    	return ((IVirtualNode) element).getDisplayName();
	    } 
	    return workbenchProvider.getText(element);
	    
  }
		
  public Image getImage(Object element) 
  {
    // Virtual nodes get their icon from the data tools label service. All other elements get the workbench image.
    if (element instanceof IVirtualNode) {
    	return imageService.getLabelService(element).getIcon();
    }
    return workbenchProvider.getImage(element);
  }
}
