/*
 * Handles drag-and-drop of pureQuery static bind artifacts onto deployment groups in a navigator
 * view. validateDrop accepts only a deployment group or its artifacts folder as target, and
 * handleDrop marks the drop as a copy before delegating to run. run resolves the target to its
 * group, collects bind artifacts from the dropped selection and hands both to the shared
 * deployment utility.
 */
package com.ibm.datatools.deployment.provider.purequery.ui.dnd;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;
import com.ibm.datatools.deployment.provider.purequery.util.PureQueryProviderUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DropArtifactHandler extends CommonDropAdapterAssistant {
	
	@Override
	public IStatus handleDrop(CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, Object target) {
		// Setting detail to DROP_COPY tells SWT the drop is a copy, so the drag source is not
		// asked to remove its items.
		dropTargetEvent.detail = DND.DROP_COPY;
		boolean result = run(dropAdapter.getCurrentOperation(), dropTargetEvent.data, target);
		// run returns true on every path that does not throw, so this reports OK whenever
		// processing completes.
		return result ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	public boolean run(int operation, Object selection, Object target) {
		IDeploymentGroup group = null;
		if( target instanceof IDeploymentGroup )
		{
			group = (IDeploymentGroup)target;
		}
		else if(target instanceof DeploymentGroupArtifactsFolder)
		{
			group = ((DeploymentGroupArtifactsFolder)target).getDeploymentGroup();
		}
		// Any other target leaves group null and this assertion throws; validateDrop normally
		// keeps such targets from reaching here.
		Assert.isNotNull(group);

		// Get the DeploymentGroup from the dirty editor if appropriate
		List<Object> groupObjects = new ArrayList<Object>(1);
		groupObjects.add(DeploymentManagerUIUtil.getDeploymentGroupOrDirtyEditor(group));

		// Collect the pureQuery bind artifacts from the dropped selection
		List<IDeployArtifact> genericArtifacts = new ArrayList<IDeployArtifact>();
		genericArtifacts.addAll(getPureQueryBindArtifacts(selection));
		
		// Process the artifacts
		DeploymentManagerUIUtil.processArtifactsForDeploymentGroupsOrTheirDirtyEditors(groupObjects, genericArtifacts);
		return true;
	}

	protected List<IPureQueryStaticBindArtifact> getPureQueryBindArtifacts(Object source) {
		List<IPureQueryStaticBindArtifact> artifacts = new ArrayList<IPureQueryStaticBindArtifact>();
		// Drop data that is not a structured selection, including null, leaves the list empty, so
		// no artifacts are added.
		if( source instanceof IStructuredSelection )
		{
			IStructuredSelection selection = (IStructuredSelection)source;
			artifacts = PureQueryProviderUtil.getPureQueryArtifactsFromSelection(selection);
		}
		
		return artifacts;
	}
	
	@Override
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Only the target type decides acceptance; the operation and transfer type are ignored.
		boolean valid = (target instanceof IDeploymentGroup) || (target instanceof DeploymentGroupArtifactsFolder);
		return valid ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}
}
