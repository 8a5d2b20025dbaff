/*
 * Selects a model node only when the model is open and its adapted file's extension is exactly ldm
 * or ddm, which is the case-sensitive complement of the disabled selector.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.label;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class EnabledModelLabelSelector implements LabelSelector{
	
	private static final String LDM= "ldm";
	private static final String DDM = "ddm";

	public boolean select(Object element){
		IFile file = (IFile)((IAdaptable)element).getAdapter(IFile.class);
		// Example: an open x.ldm returns true, while a closed x.ldm, an open x.xml or a file with
		// no extension returns false.
		if(!((IModel)element).isOpen() || file.getFileExtension() == null ||
				(!file.getFileExtension().equals(LDM) && !file.getFileExtension().equals(DDM))){
			return false;
		}else
			return true;
	}	
}
