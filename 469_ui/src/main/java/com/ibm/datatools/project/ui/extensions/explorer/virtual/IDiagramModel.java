/*
 * Describes an adaptable explorer model node that can say whether it holds a given notation
 * diagram and return the matching IDiagram node for it.
 */
package com.ibm.datatools.project.ui.extensions.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.Diagram;

public interface IDiagramModel extends IAdaptable, IModel {
	public boolean hasDiagram(Diagram diagram);

	public IDiagram getDiagram(Diagram diagram);
}
