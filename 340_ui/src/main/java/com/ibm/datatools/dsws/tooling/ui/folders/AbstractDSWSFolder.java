package com.ibm.datatools.dsws.tooling.ui.folders;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * A folder of the data web services in the Data Project Explorer (the web services of a project, a service, an
 * operation): it holds the metadata it shows, its parent folder and its cached child folders, and keeps the
 * explorer's tree in step when children are added, removed or changed.
 */
public abstract class AbstractDSWSFolder extends GenericFolder implements Comparable<AbstractDSWSFolder> {

	/** The id of the Data Project Explorer. */
	public static final String PROJECT_EXPLORER = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	private Object metadata;

	private AbstractDSWSFolder parentFolder;

	public AbstractDSWSFolder() {
		super();
	}

	public AbstractDSWSFolder(INode parent, String name, String displayName, FolderDefinition folder) {
		super(parent, name, displayName, folder);
	}

	/** Sets the folder's parent folder and the metadata it shows. */
	public void init(AbstractDSWSFolder parent, Object metadata) {
		this.parentFolder = parent;
		this.metadata = metadata;
	}

	public Object getMetadata() {
		return metadata;
	}

	public void setMetadata(Object metadata) {
		this.metadata = metadata;
	}

	protected AbstractDSWSFolder getParentFolder() {
		return parentFolder;
	}

	/** The data development project the folder belongs to. */
	public abstract IProject getIProject();

	/** The child folders read so far. */
	public abstract List<? extends AbstractDSWSFolder> getCache();

	/** The Web Services folder of the folder's project. */
	public abstract WebServicesFolder getWebServicesFolder();

	/** The child folder of the name among those read; null when there is none. */
	public AbstractDSWSFolder getChildNamed(String name) {
		for (AbstractDSWSFolder child : getCache()) {
			if (child.getName().equals(name)) {
				return child;
			}
		}
		return null;
	}

	/** The folder's directory in the project. */
	public abstract IFolder getIFolder();

	/** The folder at the path relative to the project. */
	public IFolder getIFolder(String relativePath) {
		return getIProject().getFolder(relativePath.replace(File.separatorChar, '/'));
	}

	/** Drops the child folders read, so that they are read again. */
	public void flushCache() {
		getCache().clear();
	}

	/** The web services settings of the folder's project (Properties > Web Services). */
	public WebServicesPreferenceStore getPreferenceStore() {
		return new WebServicesPreferenceStore(getIProject());
	}

	/** Whether the project's web services are deployed again whenever they change. */
	public boolean isAutoDeploy() {
		return getPreferenceStore().isAutoDeploy();
	}

	/** The connection of the folder's project. */
	public ConnectionProfile getConnectionProfile() {
		return DSWSToolingUI.getConnectionProfile(getIProject());
	}

	/** The database of the connection of the folder's project. */
	public Database getDatabase() {
		return DSWSToolingUI.getDatabase(getIProject());
	}

	/** Makes the folder's directory in the project when it is not there. */
	public void createDirectory() {
		IFolder folder = getIFolder();
		try {
			if (!folder.exists()) {
				folder.create(true, true, null);
			}
		} catch (CoreException e) {
			DSWSToolingUI.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e, false);
		}
	}

	/** Refreshes the project's resources under the folder (the whole project when the folder is not there). */
	public void refreshLocal() {
		try {
			IProject project = getIProject();
			if (project != null && project.isAccessible()) {
				project.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
		} catch (CoreException e) {
			// the tree shows what was read before
		}
	}

	/** Sorts the child folders by name. */
	public void sortCache() {
		Collections.sort(getCache());
	}

	/** Folders are ordered by name, ignoring case (the tree's order, and the paste action's of the copied folders). */
	public int compareTo(AbstractDSWSFolder other) {
		return getName().compareToIgnoreCase(other.getName());
	}

	/** Removes a child folder, and from the explorer's tree if asked. */
	public void deleteFolder(AbstractDSWSFolder folder, boolean removeFromCommonViewer) {
		getCache().remove(folder);
		CommonViewer viewer = getCommonViewer();
		if (removeFromCommonViewer && viewer != null) {
			viewer.remove(folder);
		}
	}

	/** Shows the folder's new label and children in the explorer's tree, in the display thread. */
	public void runUpdateThread(final AbstractDSWSFolder folder) {
		final CommonViewer viewer = getCommonViewer();
		if (viewer == null || viewer.getControl().isDisposed()) {
			return;
		}
		viewer.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!viewer.getControl().isDisposed()) {
					viewer.refresh(folder, true);
				}
			}
		});
	}

	/** Selects the folder in the explorer's tree. */
	public void select() {
		CommonViewer viewer = getCommonViewer();
		if (viewer != null) {
			viewer.setSelection(new StructuredSelection(this), true);
		}
	}

	/** Expands the folder in the explorer's tree. */
	public void expandNode() {
		CommonViewer viewer = getCommonViewer();
		if (viewer != null) {
			viewer.expandToLevel(this, 1);
		}
	}

	/** The tree of the Data Project Explorer when it is open in the workbench, else null. */
	public CommonViewer getCommonViewer() {
		if (!PlatformUI.isWorkbenchRunning() || Display.getCurrent() == null) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(PROJECT_EXPLORER);
		return view instanceof CommonNavigator ? ((CommonNavigator) view).getCommonViewer() : null;
	}
}
