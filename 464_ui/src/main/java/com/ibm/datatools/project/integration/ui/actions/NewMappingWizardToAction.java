/*
 * Prefills the new-mapping wizard's target files from the current selection: a selected file, or
 * an adaptable element that adapts to a file, becomes a one-element target list, and anything else
 * leaves the wizard untouched.
 */
package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IStructuredSelection;

public class NewMappingWizardToAction extends NewMappingWizardAction {
	
	public void prefillValues(MSLNewEditorWizard wizard) {
		// Only the first selected element is considered, and the selection is assumed to be
		// structured.
		Object obj = ((IStructuredSelection) getSelection()).getFirstElement();
		
		if (obj instanceof IFile) {
			// Single file selected
			List list = new ArrayList(1);
			list.add(obj);
			wizard.setTargetFiles(list);
			
		} else if (obj instanceof IAdaptable) {
			IResource res = (IResource) ((IAdaptable)obj).getAdapter(IResource.class);
			
			if (res != null && res instanceof IFile) {
				List list = new ArrayList(1);
				list.add(res);
				wizard.setTargetFiles(list);
			}
		}
	}
}
