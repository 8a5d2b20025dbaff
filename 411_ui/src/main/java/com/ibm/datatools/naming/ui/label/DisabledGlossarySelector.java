/*
 * Label selector that accepts closed models whose backing file has the ndm extension, the opposite
 * of the enabled selector, which requires an open model.
 */
package com.ibm.datatools.naming.ui.label;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class DisabledGlossarySelector implements LabelSelector  {
	
	private static final String NDM = "ndm";

	public DisabledGlossarySelector() {		
	}

	public boolean select(Object element) {
		// The element must be adaptable to an IFile and also be an IModel, or the casts fail.
		IFile file = (IFile)((IAdaptable) element).getAdapter(IFile.class); 
		
		if (!((IModel)element).isOpen() && file.getFileExtension() != null && file.getFileExtension().equals(NDM))
			return true;
		
		return false;
	}
}
