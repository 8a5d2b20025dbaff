package com.ibm.datatools.diagram.core.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * An interface for an {@link IVirtualNode} element which contains
 * {@link IDiagram} elements
 * 
 */
public interface IDiagramFolder extends IVirtualNode
{

	/**
	 * @param d
	 * @return True if this folder has an IDiagram associated with the given
	 *         Diagram (this includes both opened and unopened diagrams)
	 */
	public boolean hasDiagram(Diagram d);

	/**
	 * This method is used to disconnect the node from the model element.
	 */
	public void detach();
}
