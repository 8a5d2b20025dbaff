/*
 * Deletes deployment results from the registry after confirmation. The targets are either the
 * individually selected results or, when a results group node comes first in the selection, every
 * result of that node's group. updateSelection decides whether the action is enabled: a group node
 * must be the only selected element and its group must have a latest result, while a selection
 * starting with a result is judged by DeploymentManagerUIUtil. The groups view is refreshed after
 * the deletions.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentResultsRegistry;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentResultsGroupNode;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DeleteDeploymentResultAction extends SelectionListenerAction 
{
	protected ISelectionProvider provider;
	
	public DeleteDeploymentResultAction(String text, ISelectionProvider provider) {
		super(text);		
		setText(text);
		this.provider = provider; 
	}

	public void run() 
	{
		final ISelection sel = provider.getSelection();
		if (sel instanceof IStructuredSelection) 
		{
			 IStructuredSelection selection = (IStructuredSelection) sel;
			
			 // Despite its name, this list holds deployment results, not groups.
			 List<IDeploymentResult> deploymentGroupsToDelete = new ArrayList<IDeploymentResult>();
			 
			 // If the selected node is not a deployment results group node
			 if (!(selection.getFirstElement() instanceof DeploymentResultsGroupNode))
			 {
				 // Use just the deployment results selected by the user
				 for (Object o: selection.toArray()) 
				 {
					 // Non-result elements in a mixed selection are skipped.
					 if (o instanceof IDeploymentResult) 
					 {
						 deploymentGroupsToDelete.add((IDeploymentResult) o);
					 }
				 }
			 }
			 else
			 {
				 // If all the deployment results for a group selected then add all the
				 // deployment results for that group to the list of the results to be deleted.
				 deploymentGroupsToDelete = DeploymentResultsRegistry.getInstance()
						 .getGroupDeploymentResults(
								 ((DeploymentResultsGroupNode)selection.getFirstElement())
								 				.getDeploymentGroup());
			 }
	
			 boolean okToDelete = false;
			 
			 // An empty list shows no dialog, so nothing is deleted and the view is not refreshed.
			 if (!deploymentGroupsToDelete.isEmpty())
			 {
				okToDelete = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
					ResourceLoader.DeleteDeploymentResultAction_CONFIRM_DELETE_MSG_TITLE, ResourceLoader.DeleteDeploymentResultAction_CONFIRM_DELETE_MSG_DESCRIPTION);
			 }
						 
			 if (okToDelete) 
			 {
			  // The deletions loop over an array copy rather than the list, which in the group
			  // case came straight from the registry.
			  IDeploymentResult[] results = new IDeploymentResult[deploymentGroupsToDelete.size()];
			  results = deploymentGroupsToDelete.toArray(results);
			  for (IDeploymentResult deploymentResult : results)
			  {
				  DeploymentResultsRegistry.getInstance().deleteDeploymentResult(deploymentResult);
			  }
		  
			  // Refresh the view.
			  DeploymentGroupsContentProvider.getInstance().getViewer().refresh();
			}
		}
	}
	
	/**
	 * Only the first element picks the rule. A group node needs a latest result and must be the
	 * only selected element; a selection of a group node plus one result has size 2 and is
	 * disabled. A selection starting with a result is passed to isValidDeploymentResultSelection
	 * with false, and anything else disables the action.
	 */
	protected boolean updateSelection(IStructuredSelection selection) 
	{
		// false if group[]selected ... e.g. when results[] and group[] selected enable should be false
		boolean enableAction = false;
		
		if (selection.getFirstElement() instanceof DeploymentResultsGroupNode)
		{
			IDeploymentGroup group = 
					((DeploymentResultsGroupNode)selection.getFirstElement()).getDeploymentGroup();
			
			boolean hasResults = (DeploymentResultsRegistry.getInstance().getGroupLatestDeploymentResult(group) != null);
			
			enableAction = hasResults && selection.size()==1;
		}
		else if (selection.getFirstElement()instanceof IDeploymentResult)
		{
			enableAction = DeploymentManagerUIUtil.isValidDeploymentResultSelection(selection, false);
		}
		return enableAction;
	}
}
