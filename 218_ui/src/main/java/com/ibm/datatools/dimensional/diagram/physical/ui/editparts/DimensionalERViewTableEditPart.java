/*
 * Edit part for database views on dimensional physical diagrams. It reuses the ER view edit part
 * and installs dimensional policies for the popup bar, semantic commands, drag-and-drop and
 * container behaviour.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editparts;

import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.AddHierarchyViewActionBarEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERSemanticEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERTableDropElementEditPolicy;
import com.ibm.datatools.dimensional.diagram.policies.DimensionalContainerEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

public class DimensionalERViewTableEditPart extends ERViewTableEditPart {

	public DimensionalERViewTableEditPart(View view) {
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies()
	{
		// The dimensional policies are installed after the superclass defaults, so each one
		// registered under an existing role key replaces the ER policy for that role.
		super.createDefaultEditPolicies();
		installEditPolicy("PopupBarEditPolicy", new AddHierarchyViewActionBarEditPolicy());
		installEditPolicy("SemanticPolicy", new DimensionalERSemanticEditPolicy());
        installEditPolicy("DragDropPolicy", new DimensionalERTableDropElementEditPolicy());
        installEditPolicy("ContainerEditPolicy", new DimensionalContainerEditPolicy());
	}
}
