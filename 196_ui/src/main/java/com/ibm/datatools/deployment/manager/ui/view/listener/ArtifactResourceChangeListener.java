package com.ibm.datatools.deployment.manager.ui.view.listener;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.DeployUIProvider;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.PlatformUI;

/**
 * Follows the workspace files of the deployment groups' artifacts: a moved artifact file keeps its
 * place in its groups under its new path (the groups are saved), and any added or removed file of
 * a kind the deploy UI providers handle makes the view's decorations be redone (a missing
 * artifact shows its error).
 */
public class ArtifactResourceChangeListener implements IResourceChangeListener {
	private final List<String> extensions = new ArrayList<String>();

	/** the file extensions of the artifacts the providers handle */
	public void init(List<DeployUIProvider<IDeployArtifact>> providers) {
		extensions.clear();
		for (DeployUIProvider<IDeployArtifact> p : providers) {
			if (p.getSupportedExtentions() != null) {
				extensions.addAll(p.getSupportedExtentions());
			}
		}
	}

	public void resourceChanged(IResourceChangeEvent event) {
		if (event.getDelta() == null) {
			return;
		}
		final boolean[] touched = { false };
		final List<IDeploymentGroup> moved = new ArrayList<IDeploymentGroup>();
		try {
			event.getDelta().accept(delta -> {
				IResource r = delta.getResource();
				if (r.getType() != IResource.FILE) {
					return true;
				}
				if (!extensions.isEmpty() && !extensions.contains(r.getFileExtension())) {
					return false;
				}
				if (delta.getKind() == IResourceDelta.ADDED || delta.getKind() == IResourceDelta.REMOVED) {
					touched[0] = true;
				}
				if (delta.getKind() == IResourceDelta.REMOVED && (delta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
					String oldPath = r.getFullPath().toString();
					String newPath = delta.getMovedToPath().toString();
					for (IDeploymentGroup g : DeploymentGroupManager.getInstance().getDeploymentGroups()) {
						for (IDeployArtifact a : g.getArtifacts()) {
							if (oldPath.equals(a.getFilePath())) {
								a.setFilePath(newPath);
								if (!moved.contains(g)) {
									moved.add(g);
								}
							}
						}
					}
				}
				return false;
			});
		} catch (CoreException e) {
			return;
		}
		for (IDeploymentGroup g : moved) {
			DeploymentGroupManager.getInstance().saveDeploymentGroup(g.getName());
		}
		if ((touched[0] || !moved.isEmpty()) && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().getDecoratorManager()
					.update(DeploymentManagerUIPlugin.DEPLOYMENT_MANAGER_ERROR_DECORATOR_ID));
		}
	}
}
