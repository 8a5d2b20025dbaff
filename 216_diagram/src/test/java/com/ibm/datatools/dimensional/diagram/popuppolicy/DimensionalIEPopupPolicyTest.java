/*
 * Checks when DimensionalIEPopupPolicy applies to a selection: only for an IE entity edit part on
 * a dimensional logical diagram, and only once dimensional modelling is enabled for that diagram.
 * A plain logical diagram with modelling enabled gives false, and so does a selection that holds a
 * diagram rather than an entity part. Each check makes a fresh entity part through entityOn.
 */
package com.ibm.datatools.dimensional.diagram.popuppolicy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;

/** The dimensional popup menu items of an IE entity: on logical dimensional diagrams of models with dimensional modelling on. */
class DimensionalIEPopupPolicyTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * Builds an entity edit part whose node is inserted as a child of the given diagram, so the
	 * part's view sits inside that diagram.
	 */
	private static IEEntityEditPart entityOn(DataDiagram diagram) {
		Node shape = NotationFactory.eINSTANCE.createNode();
		diagram.insertChild(shape);
		return new IEEntityEditPart(shape);
	}

	@Test
	void entitiesOfLogicalDimensionalDiagramsWithDimensionalModellingOn() {
		DataDiagram dimensional = DatanotationFactory.eINSTANCE.createDataDiagram();
		dimensional.setKind(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
		DataDiagram logical = DatanotationFactory.eINSTANCE.createDataDiagram();
		logical.setKind(DataDiagramKind.LOGICAL_LITERAL);
		DimensionalIEPopupPolicy policy = new DimensionalIEPopupPolicy();

		// Checked before anything is enabled: the same kind of dimensional diagram is refused
		// while dimensional modelling is off.
		assertFalse(policy.appliesTo(new StructuredSelection(entityOn(dimensional)), null), "dimensional modelling off"); //$NON-NLS-1$
		DimensionalUIHelper.setEnabledFor(dimensional, true);
		// Enabled for the logical diagram too, so its refusal below comes from its kind alone.
		DimensionalUIHelper.setEnabledFor(logical, true);
		assertTrue(policy.appliesTo(new StructuredSelection(entityOn(dimensional)), null));
		assertFalse(policy.appliesTo(new StructuredSelection(entityOn(logical)), null), "a logical diagram"); //$NON-NLS-1$
		// The diagram itself is selected here, not an edit part.
		assertFalse(policy.appliesTo(new StructuredSelection(dimensional), null), "not an entity"); //$NON-NLS-1$
	}
}
