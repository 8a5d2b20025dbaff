package com.ibm.datatools.dimensional.diagram.physical.ui.editparts;

import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.AddHierarchyActionBarEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERSemanticEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERTableDropElementEditPolicy;
import com.ibm.datatools.dimensional.diagram.policies.DimensionalContainerEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

/**
 * A table shape of a physical dimensional diagram (facts, dimension, outrigger or bridge tables too): the ER
 * table shape with the hierarchy popup bar and the dimensional semantic, drop and container policies, as the
 * view table shapes of these diagrams.
 */
public class DimensionalERBaseTableEditPart extends ERBaseTableEditPart {

	public DimensionalERBaseTableEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("PopupBarEditPolicy", new AddHierarchyActionBarEditPolicy()); //$NON-NLS-1$
		installEditPolicy("SemanticPolicy", new DimensionalERSemanticEditPolicy()); //$NON-NLS-1$
		installEditPolicy("DragDropPolicy", new DimensionalERTableDropElementEditPolicy()); //$NON-NLS-1$
		installEditPolicy("ContainerEditPolicy", new DimensionalContainerEditPolicy()); //$NON-NLS-1$
	}
}
