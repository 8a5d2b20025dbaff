package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.diagram.notation.strategy.EdgeCompositeStrategy;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Edge;

/**
 * Override this class to provide better descriptions for composites involving
 * edges.
 * 
 */

public class DataToolsEdgeCompositeStrategy extends EdgeCompositeStrategy {

	/**
	 * Uses the edge's semantic element for the label when it has one, otherwise the edge itself,
	 * so a diagram-only edge still yields "{0} relationship" text.
	 */
	protected String getShortDescription(Edge edge) {
		String longDescription = "{0} relationship";

		EObject objectToCheckForLabelHandler = (edge.getElement() == null) ? edge : edge.getElement();
		String edgeLabel = getObjectName(objectToCheckForLabelHandler);

		// We now have the edge label, which might be, say, "Table". Now stick
		// that into the "{0} relationship" pattern.

		return MessageFormat.format(longDescription, edgeLabel);
	}
}
