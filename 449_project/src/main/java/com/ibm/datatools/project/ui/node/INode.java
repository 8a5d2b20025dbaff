package com.ibm.datatools.project.ui.node;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.ui.IActionFilter;

/**
 * A node of the Data Project Explorer tree that keeps its own parent and list of children.
 */
public interface INode extends IVirtualNode, IActionFilter {

	Object getParent();

	/**
	 * The node's children; callers add to and remove from this list directly.
	 */
	List getChildren();
}
