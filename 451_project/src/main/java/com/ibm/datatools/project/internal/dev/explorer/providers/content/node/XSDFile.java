package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.IPath;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXSDFileNode;

/**
 * An XML schema file shown under a data development project's XML schema folder: the workspace
 * file itself, that also knows the folder node it shows under.
 */
@SuppressWarnings("restriction")
public class XSDFile extends File implements IXSDFileNode {

	private final INode parentNode;

	public XSDFile(IPath path, IWorkspace workspace, INode parentNode) {
		super(path, (Workspace) workspace);
		this.parentNode = parentNode;
	}

	/**
	 * The folder node the file shows under in the explorer.
	 */
	public INode getParentNode() {
		return parentNode;
	}
}
