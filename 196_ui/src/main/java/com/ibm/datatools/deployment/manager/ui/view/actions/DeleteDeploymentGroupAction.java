/*
 * Deletes the deployment groups in the current selection after a single confirmation dialog, and
 * ignores any other selected elements. Before each group is deleted, any editor open on it is
 * closed without saving. The groups view is refreshed once after every chosen group is gone.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorInput;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DeleteDeploymentGroupAction extends SelectionListenerAction 
{
	protected ISelectionProvider provider;
	
	public DeleteDeploymentGroupAction(String text, ISelectionProvider provider) 
	{
		super(text);
		// In JFace, text after a tab is shown in the accelerator column of a menu, so "Delete"
		// appears to the right of the label.
		setText(text + '\t' + "Delete");
		this.provider = provider; 
	}

	public void run() 
	{
		final ISelection sel = provider.getSelection();
		if (sel instanceof IStructuredSelection) 
		{
		 IStructuredSelection selection = (IStructuredSelection) sel;
		
		 List<IDeploymentGroup> deploymentGroupsToDelete = new ArrayList<IDeploymentGroup>(selection.size());
		 
		 for (Object o: selection.toArray()) 
		 {
		  if (o instanceof IDeploymentGroup) 
		  {
		   deploymentGroupsToDelete.add((IDeploymentGroup) o);
		  }
		 }
		 boolean okToDelete = false;
		 
		 // The dialog depends on the count: one group gets a message naming it, several get a
		 // message with the count, and none gets no dialog, so okToDelete stays false and nothing
		 // is deleted.
		 if (deploymentGroupsToDelete.size()==1) 
		 { //ask for confirmation to delete
			okToDelete = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
					ResourceLoader.VIEW_CONFIRM_GROUP_DELETE, NLS.bind(ResourceLoader.VIEW_DELETE_GROUP_MESSAGE, deploymentGroupsToDelete.get(0).getName()));
		 }
		 else if (deploymentGroupsToDelete.size()>1) 
		 { //Ask for confirmation to delete multiple files
			 okToDelete = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
					 ResourceLoader.VIEW_CONFIRM_MULTIPLE_GROUP_DELETE, NLS.bind(ResourceLoader.VIEW_DELETE_MULTIPLE_GROUP_MESSAGE, deploymentGroupsToDelete.size()));
		 }
		 if (okToDelete) 
		 {
		  IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		  for (IDeploymentGroup deploymentGroup : deploymentGroupsToDelete) 
		  {
			// Check whether the currently selected deployment group is opened by an editor
			// If it is then close the editor first.
			DeploymentGroupEditorInput input = new DeploymentGroupEditorInput(deploymentGroup);
			// findEditor matches editors by input equality, so a fresh input built for the group
			// finds an editor opened on an equal input.
			IEditorPart part = page.findEditor(input);
			if (part!=null)
			{
				// Passing false closes the editor without prompting, so its unsaved changes are
				// discarded before the group is deleted.
				page.closeEditor(part, false);
			}
			
			// Delete the deployment group.
			DeploymentGroupManager.getInstance().deleteDeploymentGroup(deploymentGroup);
		  }
		  // Refresh the view.
		  DeploymentGroupsContentProvider.getInstance().getViewer().refresh();
		 }
		}
	}
}
