/*
 * Label selector that accepts open models whose backing file has the ndm extension.
 */
package com.ibm.datatools.naming.ui.label;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class EnabledGlossarySelector implements  LabelSelector  {

	private static final String NDM = "ndm";

	public EnabledGlossarySelector() {		
	}

	public boolean select(Object element) {
		IFile file = (IFile)((IAdaptable) element).getAdapter(IFile.class);
		// The extension check is case sensitive, and files without an extension are never
		// selected.
		if (((IModel) element).isOpen() && file.getFileExtension() != null && file.getFileExtension().equals(NDM))
		  return true;
		else
		  return false;  
	}
}
