package com.ibm.datatools.deployment.manager.core.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

public class DeploymentManagerUtil {
	
	/**
	 * Calculate the DeployArtifact references (within this DM Deployment Group) that are no longer valid and return
	 * the list of invalid artifact references. 
	 */
	public static List<IDeployArtifact> calculateInvalidArtifactReferences(IDeploymentGroup group) {
		// Empty when every artifact resolves; order follows the group's artifact list.
		List<IDeployArtifact> arts = new ArrayList<IDeployArtifact>();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IResource res;
		for(IDeployArtifact a : group.getArtifacts()) {
			// The stored path is resolved against the workspace root; findMember gives null when
			// nothing is there.
			res = root.findMember(new Path(a.getFilePath()));
			if(res == null || !res.exists()) {
				arts.add(a);
			}
		}
		return arts;
	}

	
	/**
	 * Determine whether this Artifacts reference is a valid reference
	 */
	public static boolean isArtifactReferenceValid(IDeployArtifact artifact) {
		return isArtifactReferenceValid(artifact.getFilePath());
	}
	
	/**
	 * Determine whether this Artifacts reference is a valid reference
	 */
	public static boolean isArtifactReferenceValid(String filePath) {

		IResource ires = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(filePath));
		// Uses the same test as calculateInvalidArtifactReferences, so both agree on what is
		// invalid.
		if (ires == null || !ires.exists()) {
			return false;
		}
		else {
			return true;
		}
	}
}
