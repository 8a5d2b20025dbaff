/*
 * Names the static bind artifacts in the deployment manager UI and finds them. In the workspace it
 * finds every file with the pdqxml extension, in any folder of each open project. From a selection
 * it defers to PureQueryProviderUtil, which also takes xml files and Java compilation units that
 * have a primary type.
 */
package com.ibm.datatools.deployment.provider.purequery.ui;

import com.ibm.datatools.deployment.manager.ui.DeployUIProvider;
import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;
import com.ibm.datatools.deployment.provider.purequery.model.ModelFactory;
import com.ibm.datatools.deployment.provider.purequery.util.PureQueryProviderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

/**
 * The deployment manager UI of static bind artifacts: their names (the interface, or the
 * capture XML file), projects, and the workspace's capture XML files.
 */
public class PureQueryStaticBindUIProvider implements DeployUIProvider<IPureQueryStaticBindArtifact> {
	/**
	 * A null or empty interface name falls back to the file name, so "/app/capture.pdqxml" shows
	 * as "capture.pdqxml".
	 */
	public String getDisplayName(IPureQueryStaticBindArtifact artifact) {
		if (artifact.getInterfaceName() != null && artifact.getInterfaceName().length() > 0) {
			return artifact.getInterfaceName();
		}
		return new Path(artifact.getFilePath()).lastSegment();
	}

	/**
	 * The first segment of the artifact's workspace path, which is "app" for
	 * "/app/capture.pdqxml"; a path with no segments gives null.
	 */
	public String getProjectName(IPureQueryStaticBindArtifact artifact) {
		Path path = new Path(artifact.getFilePath());
		return path.segmentCount() > 0 ? path.segment(0) : null;
	}

	public Image getDisplayImage(IPureQueryStaticBindArtifact item) {
		return null;
	}

	public List<IPureQueryStaticBindArtifact> getWorkspaceArtifacts() {
		List<IPureQueryStaticBindArtifact> artifacts = new ArrayList<IPureQueryStaticBindArtifact>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			artifacts.addAll(getProjectArtifacts(project));
		}
		return artifacts;
	}

	public List<IPureQueryStaticBindArtifact> getProjectArtifacts(IProject project) {
		final List<IPureQueryStaticBindArtifact> artifacts = new ArrayList<IPureQueryStaticBindArtifact>();
		// A closed project is not visited, so it adds no artifacts.
		if (project.isOpen()) {
			try {
				// Returning true lets the visit go down into every folder. The extension test
				// ignores case, so CAPTURE.PDQXML counts, while xml and java files do not.
				project.accept(resource -> {
					if (resource.getType() == IResource.FILE && "pdqxml".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
						artifacts.add(ModelFactory.eINSTANCE.createIPureQueryStaticBindArtifact((IFile) resource));
					}
					return true;
				});
			} catch (CoreException e) {
				// a project that cannot be read gives no artifacts
			}
		}
		return artifacts;
	}

	public List<IPureQueryStaticBindArtifact> getArtifactsFromSelection(IStructuredSelection selection) {
		return PureQueryProviderUtil.getPureQueryArtifactsFromSelection(selection);
	}

	/**
	 * This is wider than the workspace scan, which takes only pdqxml files.
	 */
	public List<String> getSupportedExtentions() {
		return Arrays.asList("pdqxml", "xml", "java"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
