/*
 * Gives access, through one shared instance, to the workbench's attribute decoration service and a
 * way to refresh an object's attribute decoration.
 */
package com.ibm.datatools.logical.internal.ui.explorer.decorators;

import org.eclipse.emf.ecore.EObject;

public interface LogicalModelDecoration {
	
	public static final LogicalModelDecoration eINSTANCE = new LogicalModelDecorationImpl();
	
	public IAttributeDecorationService getAttributeDecorationService();
	public void refreshAttributeDecoration(EObject object);
}
