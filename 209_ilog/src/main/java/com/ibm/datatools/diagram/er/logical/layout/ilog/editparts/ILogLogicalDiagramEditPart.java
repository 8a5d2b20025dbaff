package com.ibm.datatools.diagram.er.logical.layout.ilog.editparts;

import com.ibm.datatools.diagram.er.layout.ilog.editparts.ILogDiagramEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.providers.VisibilityProvider;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The diagram edit part of logical data diagrams laid out by the graph layouts. As the logical diagrams' own
 * provider does, it starts the visibility provider (the show/hide of entities' compartments follows the IE
 * diagram editors as they open and close).
 */
public class ILogLogicalDiagramEditPart extends ILogDiagramEditPart {

	static {
		new VisibilityProvider();
	}

	public ILogLogicalDiagramEditPart(View view) {
		super(view);
	}
}
