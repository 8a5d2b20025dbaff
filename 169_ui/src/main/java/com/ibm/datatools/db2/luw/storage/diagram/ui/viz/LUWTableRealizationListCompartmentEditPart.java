/*
 * Diagram edit part for a table realization list compartment, adding nothing to the superclass;
 * the constructor only passes the node view up.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.RealizationListCompartmentEditPart;

import org.eclipse.gmf.runtime.notation.Node;

public class LUWTableRealizationListCompartmentEditPart extends RealizationListCompartmentEditPart{

	public LUWTableRealizationListCompartmentEditPart(Node view) {
		super(view);
	}


}
