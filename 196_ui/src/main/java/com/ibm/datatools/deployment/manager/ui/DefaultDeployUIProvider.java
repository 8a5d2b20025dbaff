/*
 * Supplies default display data for any deploy artifact: one shared registry image, plus a project
 * name and a display name split from the artifact's file path at its second slash; the listing
 * methods return an empty list or null.
 */
package com.ibm.datatools.deployment.manager.ui;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

public class DefaultDeployUIProvider implements DeployUIProvider<IDeployArtifact> {

	@Override
	public Image getDisplayImage(IDeployArtifact item) {
		return ResourceLoader.INSTANCE.queryImageFromRegistry("artifact.gif");
	}

	@Override
	public String getDisplayName(IDeployArtifact artifact) {
		// The search starts at index 1 to skip the leading slash. For "/proj/dir/a.sql" idx is 5,
		// giving "dir/a.sql". With no second slash idx is -1 and the whole path is returned.
		int idx = artifact.getFilePath().indexOf('/',1); 
		String filename = artifact.getFilePath().substring(idx+1); 
		return filename;
	}	

	@Override
	public String getProjectName(IDeployArtifact artifact) {
		int idx = artifact.getFilePath().indexOf('/',1); 
		// The same split gives "proj" for "/proj/dir/a.sql".
		String project = artifact.getFilePath().substring(1,idx); 
		return project;
	}

	@Override
	public List<IDeployArtifact> getWorkspaceArtifacts() {
		return new ArrayList<IDeployArtifact>();
	}

	@Override
	public List<IDeployArtifact> getProjectArtifacts(IProject project) {
		return null;
	}

	@Override
	public List<IDeployArtifact> getArtifactsFromSelection(IStructuredSelection selection) {
		return null;
	}

	@Override
	public List<String> getSupportedExtentions() {
		return null;
	}


}
