/*
 * Selects a model node when its adapted file has no extension, or when the model is closed and the
 * extension is exactly ldm or ddm. Open models and other extensions are rejected.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.label;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class DisabledModelLabelSelector implements LabelSelector{
	
	private static final String LDM= "ldm";
	private static final String DDM = "ddm";

	public boolean select(Object element){
		IFile file = (IFile)((IAdaptable)element).getAdapter(IFile.class);
		// Example: a closed model backed by x.ddm returns true, an open x.ldm returns false, and a
		// closed x.xml returns false; the comparison is case-sensitive.
		if(file.getFileExtension() != null && 
				(((IModel)element).isOpen() || 
						(!file.getFileExtension().equals(LDM) && !file.getFileExtension().equals(DDM)))){
			return false;
		}else
			return true;
	}	
}
