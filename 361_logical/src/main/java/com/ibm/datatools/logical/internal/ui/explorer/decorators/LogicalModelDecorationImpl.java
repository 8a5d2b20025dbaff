/*
 * Finds the attribute decorator by its id in the workbench decorator manager and, when one is
 * available, asks it to refresh the given object's decoration.
 */
package com.ibm.datatools.logical.internal.ui.explorer.decorators;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.PlatformUI;

public class LogicalModelDecorationImpl implements LogicalModelDecoration {

	
		
	public IAttributeDecorationService getAttributeDecorationService() {
		IDecoratorManager manager = PlatformUI.getWorkbench().getDecoratorManager();
		// Yields null when the manager has no enabled decorator with this id.
		return (IAttributeDecorationService)manager.getBaseLabelProvider("com.ibm.datatools.logical.internal.ui.explorer.AttributeDecoration");
	}
	

	public void refreshAttributeDecoration(EObject object) {
		// Looks the service up again for the call, so each refresh queries the decorator manager
		// twice.
		if(getAttributeDecorationService()!=null) {
			getAttributeDecorationService().refreshDecoration(object);
		}		
	}

}
