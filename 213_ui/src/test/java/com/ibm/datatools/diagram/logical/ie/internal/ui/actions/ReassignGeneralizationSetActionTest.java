/*
 * Checks when ReassignGeneralizationSetAction is enabled. An anonymous subclass feeds a fixed
 * selection into calculateEnabled instead of a workbench selection. Generalization edit parts
 * report a chosen supertype through an overridden getTarget, so no viewer or connections need to
 * be set up.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;

/** Alter Generalization Set: offered for generalizations of one supertype shape only. */
class ReassignGeneralizationSetActionTest {

	@BeforeAll
	static void platform() throws Exception {
		// The edit parts made in the test need the platform state that the ER edit parts test
		// prepares, set up once for the class.
		ERDiagramEditPartsTest.platform();
	}

	/** A generalization's connection ending on the supertype's shape (as its viewer would connect it). */
	private static IEGeneralizationEditPart branchTo(final EditPart supertype) {
		// Overriding getTarget stands in for a wired connection; two branches given the same
		// entity object therefore share one supertype.
		return new IEGeneralizationEditPart(NotationFactory.eINSTANCE.createEdge()) {
			public EditPart getTarget() {
				return supertype;
			}
		};
	}

	private static boolean enabledFor(final Object... selected) {
		// The null page is enough because the action is only asked whether it is enabled, never
		// run; the package-visible enabled method lets the test reach calculateEnabled.
		return new ReassignGeneralizationSetAction((IWorkbenchPage) null) {
			protected List getSelectedObjects() {
				return Arrays.asList(selected);
			}

			boolean enabled() {
				return calculateEnabled();
			}
		}.enabled();
	}

	@Test
	void generalizationsOfOneSupertypeOnly() {
		IEEntityEditPart person = new IEEntityEditPart(NotationFactory.eINSTANCE.createNode());
		IEEntityEditPart party = new IEEntityEditPart(NotationFactory.eINSTANCE.createNode());

		assertTrue(enabledFor(branchTo(person), branchTo(person)));
		assertFalse(enabledFor(branchTo(person), branchTo(party)), "two supertypes"); //$NON-NLS-1$
		// Mixing in an entity disables the action even when it is the very supertype the
		// generalization points to.
		assertFalse(enabledFor(branchTo(person), person), "an entity selected too"); //$NON-NLS-1$
	}
}
