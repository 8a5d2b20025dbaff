package com.ibm.datatools.project.ui.extensions.explorer.virtual;

import com.ibm.datatools.project.ui.node.IFolderNode;

import org.eclipse.core.resources.IFile;

/**
 * Represent a folder for grouping data diagram resources
 * 
 */
public interface IRootDiagramFolder extends IFolderNode {
	/**
	 * Gives the diagram model node for the given diagram file.
	 */
	public IDiagramModel getDiagramModel(IFile resource);
	
	public void setParent(Object parent);
}
