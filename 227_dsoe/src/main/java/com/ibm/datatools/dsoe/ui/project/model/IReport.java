package com.ibm.datatools.dsoe.ui.project.model;

import org.eclipse.core.resources.IFile;

/**
 * A report is an implementation of INode. It represents a single node without any parent node. It
 * corresponds to report node in Model Management.
 * 
 * 
 */
public interface IReport extends INode {

	/**
	 * Returns the workspace file that backs this report.
	 */
	public IFile getIFile();

	public INode getVersion();
}
