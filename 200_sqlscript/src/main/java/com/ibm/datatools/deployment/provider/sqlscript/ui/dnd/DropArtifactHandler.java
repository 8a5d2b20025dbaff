/*
 * Lets a common navigator drop a selection of query nodes onto a deployment group, or onto the
 * artifacts folder of one, and add them to that group as SQL script artifacts. validateDrop
 * accepts only those two target kinds. handleDrop passes the drop data and target to run and turns
 * its boolean into OK_STATUS or CANCEL_STATUS. run resolves the group, converts the selection
 * through SQLScriptProviderUtil, and hands the artifacts to DeploymentManagerUIUtil with the
 * single target it returns for that group.
 */
package com.ibm.datatools.deployment.provider.sqlscript.ui.dnd;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.util.SQLScriptProviderUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DropArtifactHandler 
extends CommonDropAdapterAssistant
{

	public DropArtifactHandler()
	{
		super();
	}
	
	public IStatus handleDrop(CommonDropAdapter dropAdapter,
			DropTargetEvent dropTargetEvent, Object target) 
	{
		boolean handledData = run(dropAdapter.getCurrentOperation(),dropTargetEvent.data,target);
		return handledData == true? Status.OK_STATUS : Status.CANCEL_STATUS ;
	}

	public boolean run(int currentOp,Object data, Object groupNode) 
	{
		// the target can be IDeploymentGroup or the Artifacts folder of a deployment group
		IDeploymentGroup deploymentGroup = null;
		if (groupNode instanceof IDeploymentGroup)
		{
			deploymentGroup = (IDeploymentGroup)groupNode;
		}else if (groupNode instanceof DeploymentGroupArtifactsFolder)
		{
			deploymentGroup = ((DeploymentGroupArtifactsFolder)groupNode).getDeploymentGroup();
		}
		// A target of any other type fails this assertion; validateDrop returns CANCEL_STATUS for
		// such targets before a drop reaches this point.
		Assert.isNotNull(deploymentGroup);
		
		boolean handledData = false;
		// Data that is not a structured selection leaves handledData false, so handleDrop reports
		// CANCEL_STATUS.
		if (data instanceof IStructuredSelection)
		{
			IStructuredSelection selection = (IStructuredSelection)data;

			List<ISQLScriptArtifact> convertedArtifacts = SQLScriptProviderUtil.getArtifactsFromSelection(selection);
			
			List<Object> targets = new ArrayList<Object>(1);
			targets.add(DeploymentManagerUIUtil.getDeploymentGroupOrDirtyEditor(deploymentGroup));
								
			// The copy is needed because generics are invariant: a List<ISQLScriptArtifact> cannot
			// be passed where List<IDeployArtifact> is expected.
			List<IDeployArtifact> genericArtifacts = new ArrayList<IDeployArtifact>(convertedArtifacts.size());
			genericArtifacts.addAll(convertedArtifacts);
			DeploymentManagerUIUtil.processArtifactsForDeploymentGroupsOrTheirDirtyEditors(targets, genericArtifacts);
			
			// This is set even when the selection held no queries and the artifact list is empty.
			handledData = true;
		}
		return handledData;
	}
	
	public IStatus validateDrop(Object target, int operation, TransferData transferType) 
	{
		boolean validated =  ((target instanceof IDeploymentGroup) || (target instanceof DeploymentGroupArtifactsFolder));	
		return validated ==true? Status.OK_STATUS : Status.CANCEL_STATUS ;
	}
}
