/*
 * Represents one web service as a tree folder whose children are operation folders, one for each
 * operation in the service's metadata. Children are built lazily on the first getChildren call
 * through createOperationFolder, which adds each folder to the shared cache, adds it to the viewer
 * when one exists and refreshes. Errors recorded in the metadata are reported once, when the
 * folder is initialised. A properties-change notification reapplies the current metadata and
 * schedules a viewer update. setMetadata pushes new service metadata down to every cached
 * operation.
 */
package com.ibm.datatools.dsws.tooling.ui.folders;

import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.listeners.DSWSPropertiesListener;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceProperties;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;

public class WebServiceFolder extends AbstractDSWSFolder implements
		DSWSPropertiesListener {
	/**
	 * Operation child folders, filled only by createOperationFolder; getChildren returns this same
	 * list, not a copy.
	 */
	private ArrayList<OperationFolder> cache = new ArrayList<OperationFolder>();
	/**
	 * Cleared after the first report, so the error dialog appears at most once per folder
	 * instance, even if init runs again.
	 */
	private boolean displayExceptions = true;

	public WebServiceFolder() {
		super();
	}

	public WebServiceFolder(INode parent, String name, String displayName,
			FolderDefinition folder) {
		super(parent, name, displayName, folder);
	}

	// //////////////////////////////////////////////////////////////////////
	// ITreeNode Methods
	// //////////////////////////////////////////////////////////////////////
	public void init(WebServicesFolder parentFolder,
			ToolingServiceMetadata metadata) {
		super.init(parentFolder, metadata);

		// Runs after super.init so that getMetadata already returns the metadata passed in.
		processExceptions();
	}

	public String getDisplayName() {
		ToolingServiceMetadata metadata = getMetadata();

		// For example, a dirty service named Orders gives "Orders*", and with a server that text
		// is then bound into the host message pattern together with the server name.
		String foo = metadata.getServiceName();
		if (metadata.isDirty()) {
			foo = foo + "*"; //$NON-NLS-1$
		}

		if (metadata.hasServer()) {
			foo = NLS.bind(DSWSToolingUIMessages.FOLDER_WEBSERVICE_NAME_HOST,
					new Object[] { foo, getMetadata().getServerName() });
		}

		return foo;
	}

	// //////////////////////////////////////////////////////////////////////
	// ITreeContentProvider Methods
	// //////////////////////////////////////////////////////////////////////
	public List<OperationFolder> getChildren() {
		// An empty cache is treated as "not built yet", so a service with no operations queries
		// its metadata again on every call.
		if (!this.getCache().isEmpty()) {
			return this.getCache();
		}

		ArrayList<OperationMetadata> ops = getMetadata()
				.getAllOperationMetadata();

		for (int i = 0; i < ops.size(); i++) {
			OperationMetadata metadata = ops.get(i);

			// Passing true adds each folder to the viewer as it is created.
			OperationFolder folder = createOperationFolder(metadata, true);
			// Builds the operation's own children now instead of waiting for expansion.
			folder.getChildren();
		}

		return this.getCache();
	}

	// //////////////////////////////////////////////////////////////////////
	// DSWSFolder Methods
	// //////////////////////////////////////////////////////////////////////

	public ToolingServiceMetadata getMetadata() {
		// Callers rely on this folder's metadata always being ToolingServiceMetadata; anything
		// else fails the cast.
		return (ToolingServiceMetadata) super.getMetadata();
	}

	protected WebServicesFolder getParentFolder() {
		return (WebServicesFolder) super.getParentFolder();
	}

	public ImageDescriptor getImageDescriptor() {
		return DSWSToolingUI.getImageDescriptor(this.getMetadata());
	}

	private void processExceptions() {
		// Each exception is logged with the service name, then a single summary dialog names this
		// folder.
		if (getMetadata().hasExceptions() && this.displayExceptions) {
			ArrayList excs = getMetadata().getExceptions();
			for (int i = 0; i < excs.size(); i++) {
				Exception exc = (Exception) excs.get(i);

				String msg = NLS.bind(
						DSWSToolingUIMessages.WebServiceFolder_ERROR_IN_SERVICE,
						new Object[] {
								this.getMetadata().getServiceName(),
								exc.toString() });

				DSWSToolingUI.getDefault().handleException(msg, exc, false);
			}

			DSWSToolingUI
					.displayErrorDialog(
							null,
							NLS
									.bind(
											DSWSToolingUIMessages.WebServiceFolder_ERRORS_IN_SERVICE,
											new String[] { this.getName() }));

			this.displayExceptions = false;
		}
	}

	public String getModulePath() {
		return this.getMetadata().getModulePath();
	}

	public IProject getIProject() {
		return this.getWebServicesFolder().getIProject();
	}

	public IFolder getIFolder() {
		return getIFolder(getMetadata().getWebServicesDirectoryName());
	}

	// //////////////////////////////////////////////////////////////////////
	// IActionFilter Methods
	// //////////////////////////////////////////////////////////////////////

	public boolean testAttribute(Object target, String name, String value) {
		// Assumes the filter is only evaluated with a WebServiceFolder target; any other type
		// throws ClassCastException.
		WebServiceFolder folder = (WebServiceFolder) target;

		if (name.equals("IsLaunchWebServicesExplorerActionEnabled")) { //$NON-NLS-1$
			// Both launch actions need a server assigned and started; the test client also needs
			// the priced version and the metadata's test-client flag.
			if (folder.hasServer()
					&& DSWSServerUtil.isStarted(folder.getMetadata()
							.getIServer())) {
				return true;
			} else {
				return false;
			}
		} else if (name.equals("IsLaunchTestClientActionEnabled")) { //$NON-NLS-1$
			if (DSWSToolingUI.getDefault().isPricedVersion()
					&& folder.hasServer()
					&& folder.getMetadata().isIncludeTestClient()
					&& DSWSServerUtil.isStarted(folder.getMetadata()
							.getIServer())) {
				return true;
			} else {
				return false;
			}
		} else if (name.equals("PasteOperationActionEnabled")) { //$NON-NLS-1$
			// Paste is enabled as soon as any copied item is an operation folder; other copied
			// types are ignored.
			ArrayList copyCache = DSWSToolingUI.getDefault().getCopyCache();

			for (int i = 0; i < copyCache.size(); i++) {
				Object obj = copyCache.get(i);
				if (obj instanceof OperationFolder) {
					return true;
				}
			}

			return false;
		}

		// Attribute names not handled here are reported as enabled.
		return true;
	}

	// //////////////////////////////////////////////////////////////////////
	// Getters
	// //////////////////////////////////////////////////////////////////////
	public WebServicesFolder getWebServicesFolder() {
		return this.getParentFolder();
	}

	public String getWebServiceName() {
		return getMetadata().getServiceName();
	}

	public String getDataProjectName() {
		return getIProject().getName();
	}

	public String getWebServerName() {
		return getMetadata().getServerName();
	}

	// //////////////////////////////////////////////////////////////////////
	// Object Methods
	// //////////////////////////////////////////////////////////////////////
	public String toString() {
		return this.getDisplayName();
	}

	// //////////////////////////////////////////////////////////////////////
	// Child Folder Methods
	// //////////////////////////////////////////////////////////////////////

	public synchronized OperationFolder createOperationFolder(
			OperationMetadata metadata, boolean addToCommonViewer) {
		String name = metadata.getName();

		INodeServiceFactory nodeFactory = IServiceManager.INSTANCE
				.getNodeServiceFactory();
		IDatabaseDevelopmentProject devProject = 
				nodeFactory.makeDatabaseDevelopmentProjectNode(this.getIProject());
		FolderDefinition fd = new FolderDefinition(name, name,
				OperationFolder.class);
		OperationFolder folder = (OperationFolder) nodeFactory.makeGenericFolder(devProject, fd);

		folder.init(this, metadata);
		this.getCache().add(folder);

		if (addToCommonViewer && this.getCommonViewer() != null) {
			this.getCommonViewer().add(this, folder);
			sortCache();
		}

		// Refreshes on every creation, including those made while getChildren builds the list.
		refreshLocal();

		return folder;
	}

	public void setMetadata(ToolingServiceMetadata metadata) {
		super.setMetadata(metadata);

		// The cache is checked first, so getChildren returns the existing list here and never
		// builds children just to update them.
		if (!this.getCache().isEmpty()) {
			Iterator<OperationFolder> it = this.getChildren().iterator();

			while (it.hasNext()) {
				OperationFolder child = (OperationFolder) it.next();
				// Each operation's metadata is pointed at the new service metadata, keeping
				// children consistent with their parent.
				child.getMetadata().setServiceMetadata(metadata);
			}
		}
	}

	public WebServiceFolder updateFolder(ToolingServiceMetadata metadata,
			boolean updateCommonViewer) {
		this.setMetadata(metadata);

		if (updateCommonViewer) {
			// The viewer update runs only when the caller asks for it; the metadata is set in
			// either case.
			runUpdateThread(this);
		}

		return this;
	}

	public void deleteOperationFolder(OperationFolder folder,
			boolean removeFromCommonViewer) {
		deleteFolder(folder, removeFromCommonViewer);
	}

	// //////////////////////////////////////////////////////////////////////
	// DSWSFolder Methods
	// //////////////////////////////////////////////////////////////////////
	public ArrayList<OperationFolder> getCache() {
		return this.cache;
	}

	public boolean hasServer() {
		return this.getMetadata().hasServer();
	}

	// //////////////////////////////////////////////////////////////////////
	// DSWSPropertiesListener methods
	// //////////////////////////////////////////////////////////////////////
	public void propertiesChanged(ToolingServiceProperties properties) {
		// The properties argument is not read; the folder reapplies its current metadata and
		// always refreshes the viewer.
		this.updateFolder(this.getMetadata(), true);
	}
}
