/*
 * Accepts a navigator drop of routine selections onto a deployment group, either on the group node
 * itself or on its folder under the Artifacts node. validateDrop judges only the target type, so
 * the dropped data is inspected later, in run. handleDrop passes the adapter's current operation
 * and the event data to run, and maps its boolean to an OK or CANCEL status. run resolves the
 * group, turns the selection into routine artifacts and hands them to the deployment manager
 * utility for that group or its dirty editor.
 */
package com.ibm.datatools.deployment.provider.routines.ui.dnd;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.ui.util.ArtifactUtils;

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

/**
 * Accepts the drop of stored procedure folders and routines to
 * deployment groups.
 */
public class DropStoredProcedureHandler extends CommonDropAdapterAssistant {

	/**
	 * run returns true on every path that finishes, so a completed drop always reports OK_STATUS;
	 * a failed assertion or utility error propagates instead.
	 */
	@Override
	public IStatus handleDrop(CommonDropAdapter dropAdapter,
			DropTargetEvent dropTargetEvent, Object target) {
		boolean success = run(dropAdapter.getCurrentOperation(), dropTargetEvent.data, target);
		return success ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * The target must be one of the two types that validateDrop accepts; any other target leaves
	 * deploymentGroup null.
	 */
	public boolean run(int operation, Object data, Object target) {
		IDeploymentGroup deploymentGroup = null;

		if (target instanceof IDeploymentGroup) {
			// Deployment group.
			deploymentGroup = (IDeploymentGroup)target;
		}
		else if (target instanceof DeploymentGroupArtifactsFolder) {
			// Deployment group folder node under Artifacts node.
			deploymentGroup = ((DeploymentGroupArtifactsFolder)target).
					getDeploymentGroup();	
		}
		
		// A null group fails here with an Eclipse assertion error, before any data is touched.
		Assert.isNotNull(deploymentGroup);

		// Data that is not a structured selection is skipped, yet run still returns true.
		if (data instanceof IStructuredSelection) {
			List<IRoutineArtifact> routineArtifacts = 
					ArtifactUtils.getIRoutineArtifacts((IStructuredSelection)data);
			// Capacity one, since exactly one handle (group or dirty editor) goes in; the utility
			// takes a list of groups.
			List<Object> deploymentGroups = new ArrayList<Object>(1);
			
			// Get deployment group handle. If there is a dirty editor associated with
			// the deployment group, the handle is set to the dirty editor.
			deploymentGroups.add(DeploymentManagerUIUtil.
					getDeploymentGroupOrDirtyEditor(deploymentGroup));

			// Copies the routine artifacts into a list typed by the base artifact interface, as
			// the utility expects; an empty selection still passes an empty list on.
			List<IDeployArtifact> deployArtifacts = 
					new ArrayList<IDeployArtifact>(routineArtifacts.size());			
			deployArtifacts.addAll(routineArtifacts);			
			DeploymentManagerUIUtil.processArtifactsForDeploymentGroupsOrTheirDirtyEditors(
					deploymentGroups, deployArtifacts);
		}
		
		return true;
	}
	
	/**
	 * Operation and transfer type are not checked, so any data dropped on a group node is accepted
	 * at this stage.
	 */
	@Override
	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		boolean success = false;

		if (target instanceof IDeploymentGroup) {
			// Deployment group.
			success = true;
		}
		else if (target instanceof DeploymentGroupArtifactsFolder) {
			// Deployment group folder node under Artifacts node.
			success = true;
		}
		
		return success ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

}
