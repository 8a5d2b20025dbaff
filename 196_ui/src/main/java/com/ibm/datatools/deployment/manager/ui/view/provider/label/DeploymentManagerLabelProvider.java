/*
 * Maps each kind of Deployment Manager view element to its display text and image through a chain
 * of instanceof tests in which the first match wins. Artifacts, both model artifacts and root
 * artifact nodes, share the artifactLabel format built from the workspace path. Results show their
 * formatted timestamp, and other elements fall back to LabelProvider's defaults. Group and
 * artifact images come from the plugin's image registry; folders and results use the workbench's
 * shared images, and only while the workbench runs.
 */
package com.ibm.datatools.deployment.manager.ui.view.provider.label;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupProfilesFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentManagerVirtualFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentResultsGroupNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.NewDeploymentGroupLinkNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootArtifactNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootProfileNode;

import java.text.DateFormat;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels and images of the Deployment Manager view's elements: deployment groups, their folders,
 * artifacts (file name and project), server profiles, results and the new group link.
 */
public class DeploymentManagerLabelProvider extends LabelProvider {
	public String getText(Object element) {
		if (element instanceof IDeploymentGroup) {
			return ((IDeploymentGroup) element).getName();
		}
		if (element instanceof DeploymentGroupProfilesFolder) {
			return ResourceLoader.DeploymentManager_VIEW_PROFILES_FOLDER;
		}
		if (element instanceof DeploymentGroupArtifactsFolder) {
			return ResourceLoader.DeploymentManager_ARTIFACTS;
		}
		if (element instanceof DeploymentManagerVirtualFolder) {
			return ((DeploymentManagerVirtualFolder) element).getName();
		}
		if (element instanceof IDeployArtifact) {
			return artifactLabel(((IDeployArtifact) element).getFilePath());
		}
		if (element instanceof RootArtifactNode) {
			return artifactLabel(((RootArtifactNode) element).getFilePath());
		}
		// Only the profile name is shown, so the same profile under two groups gets the same text
		// in both places.
		if (element instanceof ProfileNode) {
			return ((ProfileNode) element).getProfile().getName();
		}
		if (element instanceof RootProfileNode) {
			return ((RootProfileNode) element).getName();
		}
		if (element instanceof DeploymentResultsGroupNode) {
			return ((DeploymentResultsGroupNode) element).getDeploymentGroup().getName();
		}
		if (element instanceof IDeploymentResult) {
			IDeploymentResult r = (IDeploymentResult) element;
			// The timestamp uses the default locale's date-time format; a result with no timestamp
			// shows its group name instead.
			return r.getTimestamp() == null ? r.getGroupName() : DateFormat.getDateTimeInstance().format(r.getTimestamp());
		}
		if (element instanceof NewDeploymentGroupLinkNode) {
			return ResourceLoader.DeploymentManager_VIEW_CREATE_NEW_DEPLOYMENT_GROUP_BUTTON_LABEL;
		}
		// LabelProvider's default returns the element's toString, or an empty string for null.
		return super.getText(element);
	}

	/** @return "file.sql (project)" of a workspace path */
	static String artifactLabel(String filePath) {
		// Example: "/proj/sql/a.sql" has the segments proj, sql and a.sql, so with 3 > 1 the label
		// is "a.sql (proj)"; a one-segment path such as "/a.sql" is returned exactly as given,
		// leading slash included.
		Path path = new Path(filePath);
		return path.segmentCount() > 1 ? path.lastSegment() + " (" + path.segment(0) + ")" : filePath; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Image getImage(Object element) {
		if (element instanceof IDeploymentGroup) {
			// Group and artifact images come from the plugin's own registry, and they are returned
			// even when the workbench is not running.
			return ResourceLoader.INSTANCE.queryImageFromRegistry("deploymentGroup.gif"); //$NON-NLS-1$
		}
		if (element instanceof IDeployArtifact || element instanceof RootArtifactNode) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("artifact.gif"); //$NON-NLS-1$
		}
		// The shared workbench images need a running workbench, so without one every remaining
		// element gets no image.
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		if (element instanceof DeploymentGroupProfilesFolder || element instanceof DeploymentGroupArtifactsFolder
				|| element instanceof DeploymentManagerVirtualFolder || element instanceof DeploymentResultsGroupNode) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		// ProfileNode, RootProfileNode and the new group link reach the final return and are shown
		// without an image.
		if (element instanceof IDeploymentResult) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
		}
		return null;
	}
}
