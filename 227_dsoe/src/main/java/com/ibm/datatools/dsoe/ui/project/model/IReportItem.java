package com.ibm.datatools.dsoe.ui.project.model;

/**
 * A report model is an implementation of INode. It represents a single node without any parent
 * node. It corresponds to report node in Model Management.
 * 
 * 
 */
public interface IReportItem extends INode {

	/**
	 * Removes the given report from this item.
	 */
	public void remove(IReport report);
}
