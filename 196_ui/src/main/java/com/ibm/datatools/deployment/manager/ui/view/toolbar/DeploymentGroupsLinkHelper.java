package com.ibm.datatools.deployment.manager.ui.view.toolbar;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorInput;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.ILinkHelper;

/**
 * 
 * Provides support to link the editor with the selection in the 
 * Deployment Manager View. The link editor with view preference is handled 
 * by the view automatically so all we need to do here is implement
 * activateEditor(...) and findSelection(...)
 */
public class DeploymentGroupsLinkHelper implements ILinkHelper {

	
	public void activateEditor(IWorkbenchPage aPage,
			IStructuredSelection aSelection) {
		
		// Make sure the selection is a DeploymentGroup before trying to link
		if (aSelection != null && !aSelection.isEmpty() 
		    && aSelection.getFirstElement() instanceof IDeploymentGroup){
			
			// Find the DG editor for this group - first create an editor input w/ this DG
			IDeploymentGroup dg = (IDeploymentGroup) aSelection.getFirstElement();
			// A new input is built so findEditor can match an open editor by input equality rather
			// than by this exact object.
			DeploymentGroupEditorInput dgi = new DeploymentGroupEditorInput(dg);
			
			// Ask the workbench page for this editor
			IEditorPart editor = aPage.findEditor(dgi);
			
			// If one is found activate it
			if (editor != null)
				aPage.bringToTop(editor);
		}
	}

	/**
	 * Returns null when the editor input is not a deployment group input or carries no group,
	 * leaving the view selection unchanged.
	 */
	public IStructuredSelection findSelection(IEditorInput anInput) {		
		// Determine that the input is a DeploymentGroupEditorInput
		if (anInput instanceof DeploymentGroupEditorInput){
			
			// Get the selected deployment group from the editor
			DeploymentGroupEditorInput dgi = (DeploymentGroupEditorInput) anInput;
			// The editor input's group is used only for its name; the selection is built from the
			// manager's instance so it matches the object shown in the tree.
			IDeploymentGroup gcopy = dgi.getDeploymentGroup();
			if (gcopy != null){
				
				// Get a DeploymentGroup with this name from the DG manager
				IDeploymentGroup group = DeploymentGroupManager.getInstance().getDeploymentGroup(gcopy.getName());
				if (group == null)
					return null;
				// Expanding one level makes the group's children visible before selecting it.
				DeploymentGroupsContentProvider.getInstance().getViewer().expandToLevel(group, 1);
				return new StructuredSelection(group);
			}
		}
		return null;	
	}
}
