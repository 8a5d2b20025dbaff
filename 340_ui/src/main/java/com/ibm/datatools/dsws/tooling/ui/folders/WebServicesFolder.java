/*
 * Acts as the root tree folder that lists every web service in a database development project. On
 * the first getChildren call it loads all service metadata for the project's web-services
 * directory and creates one WebServiceFolder for each entry through createWebServiceFolder. That
 * method caches the child, adds it to the viewer, registers it for property-change notifications
 * and refreshes; deleteWebServiceFolder removes that registration before deleting the folder.
 * Double-clicking a service or operation node in the viewer runs the edit action on it.
 */
package com.ibm.datatools.dsws.tooling.ui.folders;

import com.ibm.datatools.dsws.tooling.listeners.DSWSListeners;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.actions.EditAction;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TreeSelection;

public class WebServicesFolder extends AbstractDSWSFolder implements IDoubleClickListener {
	/**
	 * Cached web service child folders, which getChildren returns directly once any exist.
	 */
	private ArrayList<WebServiceFolder> cache = new ArrayList<WebServiceFolder>();

	public WebServicesFolder() {
		super();
	}

	public WebServicesFolder(INode parent, String name, String displayName,
			FolderDefinition folder) {
		super(parent, name, displayName, folder);
		// Only this constructor registers the double-click listener, and it requires the common
		// viewer to exist already; the no-argument constructor registers nothing.
		getCommonViewer().addDoubleClickListener(this);
	}

	// //////////////////////////////////////////////////////////////////////
	// ITreeContentProvider Methods
	// //////////////////////////////////////////////////////////////////////
	public List<WebServiceFolder> getChildren() {
		// As with the operation folders, an empty cache means the project is searched again on
		// every call.
		if (!this.getCache().isEmpty()) {
			return this.getCache();
		}

		ArrayList<ToolingServiceMetadata> tsmList = ToolingServiceMetadata
				.getAllToolingServiceMetadata(getIProject().getName(),
						getModulePath());

		for (int i = 0; i < tsmList.size(); i++) {
			ToolingServiceMetadata metadata = tsmList.get(i);

			WebServiceFolder folder = createWebServiceFolder(metadata, true);
			// Initialising each child also reports its metadata errors and builds its operations
			// eagerly.
			folder.getChildren();
		}

		return this.getCache();
	}

	// //////////////////////////////////////////////////////////////////////
	// DSWSFolder Methods
	// //////////////////////////////////////////////////////////////////////
	public IProject getIProject() {
		// Precondition: the parent node is a DatabaseDevelopmentProject, or the cast fails.
		DatabaseDevelopmentProject project = (DatabaseDevelopmentProject) this
				.getParent();
		return project.getProject();
	}

	public ImageDescriptor getImageDescriptor() {
		return DSWSToolingUI.getDefault().getImageDescriptor("webservices"); //$NON-NLS-1$
	}

	public String getDisplayName() {
		return DSWSToolingUIMessages.FOLDER_WEBSERVICES;
	}

	public String getModulePath() {
		return ToolingServiceMetadata.getRootWebServicesDirectory(this
				.getIProject().getLocation().toString());
	}

	public IFolder getIFolder() {
		return getIFolder(ToolingServiceMetadata.DEFAULT_DIRECTORY_WEB_SERVICES);
	}

	// //////////////////////////////////////////////////////////////////////
	// IActionFilter Methods
	// //////////////////////////////////////////////////////////////////////

	public boolean testAttribute(Object target, String name, String value) {
		if (name.equals("CacheNotEmptyEnabled")) { //$NON-NLS-1$
			// True once any web service folder has been created in this project.
			return !getCache().isEmpty();
		} else if (name.equals("PasteWebServiceActionEnabled")) { //$NON-NLS-1$
			ArrayList copyCache = DSWSToolingUI.getDefault().getCopyCache();

			for (int i = 0; i < copyCache.size(); i++) {
				Object obj = copyCache.get(i);
				if (obj instanceof WebServiceFolder) {
					// A copied service enables paste only if it comes from a different project;
					// copies from this project do not count.
					if (!((WebServiceFolder) obj).getIProject().equals(this
							.getIProject())) {
						return true;
					}
				}
			}

			return false;
		}

		// Unrecognised attribute names default to enabled.
		return true;
	}

	public WebServicesFolder getWebServicesFolder() {
		return this;
	}

	public IFolder getIFolderWebService(String webserviceName) {
		// Builds a path relative to the project, for example the default web-services directory
		// followed by the platform separator and the service name.
		return getIFolder(ToolingServiceMetadata.DEFAULT_DIRECTORY_WEB_SERVICES
				+ File.separator + webserviceName);
	}

	// //////////////////////////////////////////////////////////////////////
	// Child Folder Methods
	// //////////////////////////////////////////////////////////////////////
	public WebServiceFolder createWebServiceFolder(ToolingServiceMetadata metadata,
			boolean addToCommonViewer) {
		String name = metadata.getServiceName();

		INodeServiceFactory nodeFactory = IServiceManager.INSTANCE
				.getNodeServiceFactory();
		IDatabaseDevelopmentProject devProject = 
				nodeFactory.makeDatabaseDevelopmentProjectNode(this.getIProject());
		FolderDefinition fd = new FolderDefinition(name, name,
				WebServiceFolder.class);
		WebServiceFolder folder = (WebServiceFolder) nodeFactory.makeGenericFolder(devProject, fd);

		folder.init(this, metadata);
		this.getCache().add(folder);

		if (addToCommonViewer && this.getCommonViewer() != null) {
			this.getCommonViewer().add(this, folder);
			sortCache();
		}

		// Registered after the folder is cached, so a properties change updates the folder through
		// its propertiesChanged method.
		DSWSListeners.addPropertiesListener(folder);
		refreshLocal();

		return folder;
	}

	public void deleteWebServiceFolder(WebServiceFolder folder,
			boolean removeFromCommonViewer) {
		// Unregistered first so the deleted folder stops receiving property updates.
		DSWSListeners
				.removePropertiesListener(folder);
		deleteFolder(folder, removeFromCommonViewer);
	}

	// //////////////////////////////////////////////////////////////////////
	// DSWSFolder Methods
	// //////////////////////////////////////////////////////////////////////
	public ArrayList<WebServiceFolder> getCache() {
		return this.cache;
	}

	public void doubleClick(DoubleClickEvent event) {
		// Only tree selections are handled, and only the first selected element is edited; any
		// other node type is ignored.
		if (event.getSelection() instanceof TreeSelection) {
			TreeSelection selection = (TreeSelection) event.getSelection();			
			Object object = selection.getFirstElement();
			if(object instanceof WebServiceFolder || object instanceof OperationFolder){
				new EditAction().run((AbstractDSWSFolder)object);	
			}
		}
	}

}
