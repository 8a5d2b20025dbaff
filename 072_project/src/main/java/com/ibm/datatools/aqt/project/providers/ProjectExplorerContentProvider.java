/*
 * Builds the explorer tree under accelerator projects: the workspace root yields the accelerator
 * projects, and each project yields a Data Marts node and an SQL Scripts node. These yield the
 * project's marts and its top-level .sql files, and each mart yields its folder's members.
 * getParent walks these links back, and the pipelined hooks use both to replace the navigator's
 * resource children for accelerator projects only. Once a viewer is set, it listens for workspace
 * changes and refreshes that viewer on its UI thread.
 */
package com.ibm.datatools.aqt.project.providers;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.project.SQLScriptsFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

/**
 * The content of accelerator projects in the Project Explorer: an accelerator project holds its
 * Data Marts folder (the marts of the project, each with the files of its folder) and its SQL
 * Scripts folder (the SQL files of the project). In the Data Project Explorer it lists the workspace's
 * accelerator projects. The tree is refreshed when the workspace changes.
 * It overrides the resource content: the navigator hands it the resources it found under an
 * accelerator project, which the two folders replace.
 */
public class ProjectExplorerContentProvider implements IPipelinedTreeContentProvider, IResourceChangeListener {

	private static final Object[] NO_CHILDREN = new Object[0];

	private Viewer viewer;

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * The checks run in order: the root first, then anything that is or resolves to an accelerator
	 * project; a plain project without the nature resolves to null and falls through to no
	 * children.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IWorkspaceRoot) {
			return getAcceleratorProjects((IWorkspaceRoot) parentElement);
		}
		IAcceleratorProject project = toAcceleratorProject(parentElement);
		if (project != null) {
			// New node objects are made on each call; they still match earlier ones because the
			// nodes compare by their project.
			return new Object[] { new DataMartsFolder(project), new SQLScriptsFolder(project) };
		}
		if (parentElement instanceof DataMartsFolder) {
			return ((DataMartsFolder) parentElement).getParentProject().getMarts();
		}
		if (parentElement instanceof SQLScriptsFolder) {
			return getSQLScripts(((SQLScriptsFolder) parentElement).getParentProject().getProject());
		}
		if (parentElement instanceof IMart) {
			// Children are all members of the mart folder, files and subfolders alike; a mart with
			// no folder adapter, or whose folder is gone, has none.
			IFolder folder = (IFolder) ((IMart) parentElement).getAdapter(IFolder.class);
			try {
				if (folder != null && folder.exists()) {
					return folder.members();
				}
			} catch (CoreException e) {
				// a vanished mart folder has no files
			}
		}
		return NO_CHILDREN;
	}

	public Object getParent(Object element) {
		if (element instanceof DataMartsFolder) {
			return ((DataMartsFolder) element).getParentProject().getProject();
		}
		if (element instanceof SQLScriptsFolder) {
			return ((SQLScriptsFolder) element).getParentProject().getProject();
		}
		if (element instanceof IMart) {
			return new DataMartsFolder(((IMart) element).getParentProject());
		}
		// Only files sitting directly in an accelerator project map back to its SQL Scripts node;
		// other files, including those in mart folders, get null.
		if (element instanceof IFile && ((IFile) element).getParent() instanceof IProject) {
			IAcceleratorProject project = toAcceleratorProject(((IFile) element).getParent());
			if (project != null) {
				return new SQLScriptsFolder(project);
			}
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// Answers from the element's type alone without looking at the contents, so an empty marts
		// node or mart still reports children.
		return toAcceleratorProject(element) != null || element instanceof DataMartsFolder
				|| element instanceof SQLScriptsFolder || element instanceof IMart;
	}

	public void inputChanged(Viewer aViewer, Object oldInput, Object newInput) {
		// The workspace listener is added only when the first viewer arrives, so later input
		// changes do not add it again; dispose removes it.
		if (viewer == null && aViewer != null) {
			ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		}
		viewer = aViewer;
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		viewer = null;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// The field is copied into a local because dispose may clear it while the event is
		// handled; a missing or disposed control leaves nothing to refresh.
		final Viewer current = viewer;
		if (current == null || current.getControl() == null || current.getControl().isDisposed()) {
			return;
		}
		// Resource change events can arrive on threads other than the UI thread, so the refresh is
		// posted to the control's display and checks again that the control was not disposed in
		// the meantime.
		current.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!current.getControl().isDisposed()) {
					if (current instanceof StructuredViewer) {
						((StructuredViewer) current).refresh(true);
					} else {
						current.refresh();
					}
				}
			}
		});
	}

	public void getPipelinedChildren(Object aParent, Set theCurrentChildren) {
		// For an accelerator project, the resources the navigator found are dropped and replaced
		// by the two nodes; every other parent keeps its set as given.
		if (toAcceleratorProject(aParent) != null) {
			theCurrentChildren.clear();
			theCurrentChildren.addAll(Arrays.asList(getChildren(aParent)));
		}
	}

	public void getPipelinedElements(Object anInput, Set theCurrentElements) {
	}

	public Object getPipelinedParent(Object anObject, Object aSuggestedParent) {
		Object parent = getParent(anObject);
		// Falls back to the navigator's own suggestion for elements this provider has no parent
		// for, such as files inside mart folders.
		return parent != null ? parent : aSuggestedParent;
	}

	public PipelinedShapeModification interceptAdd(PipelinedShapeModification anAddModification) {
		return anAddModification;
	}

	public PipelinedShapeModification interceptRemove(PipelinedShapeModification aRemoveModification) {
		return aRemoveModification;
	}

	public boolean interceptRefresh(PipelinedViewerUpdate aRefreshSynchronization) {
		return false;
	}

	public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
		return false;
	}

	public void init(ICommonContentExtensionSite aConfig) {
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	private static IAcceleratorProject toAcceleratorProject(Object element) {
		if (element instanceof IAcceleratorProject) {
			return (IAcceleratorProject) element;
		}
		if (element instanceof IProject) {
			return AcceleratorProjectFactory.getInstance().getIAcceleratorProject((IProject) element);
		}
		return null;
	}

	private static Object[] getAcceleratorProjects(IWorkspaceRoot root) {
		List<IAcceleratorProject> projects = new ArrayList<IAcceleratorProject>();
		for (IProject project : root.getProjects()) {
			IAcceleratorProject acceleratorProject = toAcceleratorProject(project);
			if (acceleratorProject != null) {
				projects.add(acceleratorProject);
			}
		}
		return projects.toArray();
	}

	private static Object[] getSQLScripts(IProject project) {
		List<IResource> scripts = new ArrayList<IResource>();
		try {
			if (project.isOpen()) {
				for (IResource member : project.members()) {
					// Only files at the project's top level count, and the extension test ignores
					// case: Load.SQL is listed, but a .sql file in a subfolder is not.
					if (member.getType() == IResource.FILE && "sql".equalsIgnoreCase(member.getFileExtension())) { //$NON-NLS-1$
						scripts.add(member);
					}
				}
			}
		} catch (CoreException e) {
			// a closed or vanished project has no scripts
		}
		return scripts.toArray();
	}
}
