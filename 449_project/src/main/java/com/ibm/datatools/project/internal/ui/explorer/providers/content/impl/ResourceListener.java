/*
 * Listens for workspace changes and walks each change tree with itself as the visitor. Project
 * changes, and files added to or removed from open design-nature projects, are handled on the
 * display thread while the notifying thread waits. Project handling refreshes the tree, removes
 * the root node of a removed project, passes renames to the content provider and records the names
 * of closed design projects with the plugin. The content provider is the shared state, and once
 * dispose clears it, visit stops at its null check.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

import com.ibm.datatools.project.ui.ProjectUIPlugin;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

/**
 * Keeps the Data Project Explorer in step with the workspace: renamed and deleted data design
 * projects, and files added to or removed from their folders.
 */
public class ResourceListener implements IResourceChangeListener, IResourceDeltaVisitor {

	/**
	 * Only files whose project carries this nature reach updateFile; files in other projects are
	 * skipped.
	 */
	private static final String DESIGN_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$

	protected IDataContentProvider cp;

	public ResourceListener(IDataContentProvider contentProvider) {
		this.cp = contentProvider;
	}

	private CommonViewer getViewer() {
		return cp.getViewer();
	}

	/**
	 * A closed project, or one whose natures cannot be read, counts as lacking the nature.
	 */
	private static boolean hasProjectDesignNature(IProject project) {
		try {
			return project.isOpen() && project.hasNature(DESIGN_NATURE);
		} catch (CoreException e) {
			return false;
		}
	}

	protected void updateFile(IResourceDelta delta) {
		IResource resource = delta.getResource();
		// The parent is looked up before the switch; a null parent means the file has no node to
		// refresh.
		Object parent = cp.getParent(resource);
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
		case IResourceDelta.REMOVED:
			// the folder node the file shows under lists its children anew
			if (parent != null) {
				getViewer().refresh(parent);
			}
			break;
		}
	}

	protected void updateProject(IResourceDelta aDelta) {
		IProject project = (IProject) aDelta.getResource();
		switch (aDelta.getKind()) {
		case IResourceDelta.ADDED:
			getViewer().refresh();
			break;
		case IResourceDelta.REMOVED:
			// Looked up under the old project before the rename is passed on; when it is null,
			// only the full refresh below runs.
			IDatabaseProject dataProject = cp.getRootProject(project);
			if ((aDelta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
				// a rename: the project's folders and models follow it to its new name
				IPath newPath = aDelta.getMovedToPath();
				IProject movedProject = project.getWorkspace().getRoot().getProject(newPath.lastSegment());
				cp.maintainProjectIntegrity(project, movedProject);
			}
			if (dataProject != null) {
				cp.removeProject(dataProject);
				getViewer().remove(dataProject);
			}
			getViewer().refresh();
			break;
		case IResourceDelta.CHANGED:
			if ((aDelta.getFlags() & IResourceDelta.OPEN) != 0) {
				// a closed project's natures cannot be read, so a design project's name is kept
				// while it is closed
				if (!project.isOpen() && cp.getRootProject(project) != null) {
					ProjectUIPlugin.registerProjectName(project.getName());
				} else if (project.isOpen()) {
					ProjectUIPlugin.unregisterProjectName(project.getName());
				}
			}
			// Only open, close or description changes refresh the tree; for example, a change
			// flagged only as content does not.
			if ((aDelta.getFlags() & (IResourceDelta.OPEN | IResourceDelta.DESCRIPTION)) != 0) {
				getViewer().refresh();
			}
			break;
		}
	}

	public boolean visit(final IResourceDelta aDelta) {
		// Returning false here also skips every child of this delta while the workbench shuts
		// down.
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().isClosing()) {
			return false;
		}
		IResource resource = aDelta.getResource();
		if (resource == null || cp == null || getViewer() == null || getViewer().getControl().isDisposed()) {
			return false;
		}
		if (resource.getType() == IResource.PROJECT) {
			syncExec(new Runnable() {
				public void run() {
					updateProject(aDelta);
				}
			});
		} else if (resource.getType() == IResource.FILE
				&& (aDelta.getKind() == IResourceDelta.ADDED || aDelta.getKind() == IResourceDelta.REMOVED)
				&& hasProjectDesignNature(resource.getProject())) {
			syncExec(new Runnable() {
				public void run() {
					updateFile(aDelta);
				}
			});
		}
		// Returning true lets the walk go on into children, which is how files below project and
		// folder deltas are reached.
		return true;
	}

	/**
	 * With no display, or a disposed one, the update is dropped; otherwise the calling thread
	 * blocks until it finishes.
	 */
	private static void syncExec(Runnable runnable) {
		Display d = Display.getDefault();
		if (d != null && !d.isDisposed()) {
			d.syncExec(runnable);
		}
	}

	/**
	 * Lets go of the content provider once the explorer no longer listens.
	 */
	public void dispose() {
		cp = null;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			try {
				// Calls visit on this delta and on each child whose parent's visit returned true.
				delta.accept(this);
			} catch (CoreException e) {
				// A failed walk is logged to the plugin log rather than thrown back to the
				// workspace.
				ProjectUIPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR, ProjectUIPlugin.PLUGIN_ID, e.getLocalizedMessage(), e));
			}
		}
	}
}
