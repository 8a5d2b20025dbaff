package com.ibm.datatools.deployment.manager.ui;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

/**
 * The DeployUIProvider is an interface to help display and otherwise interact with 
 * IDeployArtifacts.
 * 
 * @param <ArtifactType> IDeployArtifacts or any of their sub-classes
 */
public interface DeployUIProvider<ArtifactType extends IDeployArtifact> {

	/**
	 * Extension point read by the plugin when it loads the UI providers.
	 */
	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.deployment.manager.ui.deployUIProvider";
	/**
	 * Attribute names inside each contribution to the extension point above: one names the
	 * provider class, the other the artifact class it handles.
	 */
	public static final String EXTENSION_POINT_PROVIDER_CLASS = "deployUIProviderClass";
	public static final String EXTENSION_POINT_ARTIFACT_CLASS = "artifactClass";
	
	/**
	 * Find the display name for this artifact.
	 * 
	 * @param artifact IDeployArtifact
	 * @return Name to display for the artifact
	 */
	public String getDisplayName(ArtifactType artifact);

	/**
	 * Find the project name for this artifact.
	 * 
	 * @param artifact
	 * @return Project name that the specified artifact is under
	 */
	public String getProjectName(ArtifactType artifact);

	/**
	 * Get the image for this artifact
	 * 
	 * @param item IDeployArtifact
	 * @return Image to display for the artifact
	 */
	public Image getDisplayImage(ArtifactType item);

	/**
	 * Find all the artifacts across the workspace.
	 * 
	 * @return List of IDeployArtifacts across the workspace
	 */
	public List<ArtifactType> getWorkspaceArtifacts();
	
	/**
	 * Find all the artifacts under the specified project. 
	 * 
	 * @param project 
	 * 
	 * @return List of IDeployArtifacts under the project
	 */
	public List<ArtifactType> getProjectArtifacts(IProject project);

	/**
	 * Find all artifacts in the given selection.
	 * 
	 * @param selection
	 * @return List of IDeployArtifacts under the selection
	 */
	public List<ArtifactType> getArtifactsFromSelection(IStructuredSelection selection);
	
	/**
	 * Get a list of file types (denoted by file extension) supported by the provider
	 * @return List of file types that the provider supports
	 */
	public List<String> getSupportedExtentions();
}
