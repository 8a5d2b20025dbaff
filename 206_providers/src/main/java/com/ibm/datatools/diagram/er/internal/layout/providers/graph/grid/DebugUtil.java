package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import org.eclipse.draw2d.graph.Node;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

/**
 * Names the model object of a graph node in the layout's debug output.
 */
public class DebugUtil {

	/** The model object of the node's edit part, else the node's data. */
	public static Object getEObject(Node node) {
		if (node.data instanceof IGraphicalEditPart) {
			return ((IGraphicalEditPart) node.data).resolveSemanticElement();
		}
		return node.data;
	}
}
