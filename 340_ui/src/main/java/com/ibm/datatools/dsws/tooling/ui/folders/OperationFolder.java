package com.ibm.datatools.dsws.tooling.ui.folders;

import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * An operation of a data web service in the Data Project Explorer, under its web service's folder: it shows the
 * operation's metadata (its name, its statement or procedure) and has no child folders.
 */
public class OperationFolder extends AbstractDSWSFolder {

	private final ArrayList<AbstractDSWSFolder> cache = new ArrayList<AbstractDSWSFolder>();

	public OperationFolder() {
		super();
	}

	public OperationFolder(INode parent, String name, String displayName, FolderDefinition folder) {
		super(parent, name, displayName, folder);
	}

	public void init(WebServiceFolder parentFolder, OperationMetadata metadata) {
		super.init(parentFolder, metadata);
	}

	public OperationMetadata getMetadata() {
		return (OperationMetadata) super.getMetadata();
	}

	public String getDisplayName() {
		return getMetadata().getName();
	}

	public String toString() {
		return getDisplayName();
	}

	/** An operation has no child folders. */
	public List<AbstractDSWSFolder> getChildren() {
		return cache;
	}

	public ArrayList<AbstractDSWSFolder> getCache() {
		return cache;
	}

	public ImageDescriptor getImageDescriptor() {
		return DSWSToolingUI.getImageDescriptor(getMetadata());
	}

	public WebServiceFolder getWebServiceFolder() {
		return (WebServiceFolder) getParentFolder();
	}

	public WebServicesFolder getWebServicesFolder() {
		return getWebServiceFolder().getWebServicesFolder();
	}

	public IProject getIProject() {
		return getWebServiceFolder().getIProject();
	}

	/** An operation is kept in its web service's directory. */
	public IFolder getIFolder() {
		return getWebServiceFolder().getIFolder();
	}

	/** Shows the operation's new metadata, in the explorer's tree if asked. */
	public OperationFolder updateFolder(OperationMetadata metadata, boolean updateCommonViewer) {
		setMetadata(metadata);
		if (updateCommonViewer) {
			runUpdateThread(this);
		}
		return this;
	}

	/** Drops what the folder holds once its operation is gone. */
	public void cleanup() {
		cache.clear();
		setMetadata(null);
	}
}
