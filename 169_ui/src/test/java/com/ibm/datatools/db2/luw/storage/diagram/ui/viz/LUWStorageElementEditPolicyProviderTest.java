/*
 * Checks that the edit policy provider tells storage diagrams from others by an annotation on the
 * notation diagram. For a storage diagram, provides must answer true and createEditPolicies must
 * install a policy under the role "PopupBarEditPolicy"; a diagram without the annotation is not
 * provided.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.CreateEditPoliciesOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

/** Storage diagrams get the storage popup bar (its diagram assistant off); other diagrams are left alone. */
class LUWStorageElementEditPolicyProviderTest {

	private final LUWStorageElementEditPolicyProvider provider = new LUWStorageElementEditPolicyProvider();

	/**
	 * With storage true the diagram gets an EAnnotation whose source is "StorageDiagram"; with
	 * false it is a bare diagram, so the annotation is the only difference the provider can see.
	 */
	private static DiagramEditPart diagram(boolean storage) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		if (storage) {
			EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource("StorageDiagram"); //$NON-NLS-1$
			diagram.getEAnnotations().add(annotation);
		}
		return new DiagramEditPart(diagram);
	}

	@Test
	void storageDiagramGetsThePopupBar() {
		DiagramEditPart part = diagram(true);
		assertTrue(provider.provides(new CreateEditPoliciesOperation(part)));
		// createEditPolicies is called directly after provides answered true; the assertion then
		// looks the policy up by its role string.
		provider.createEditPolicies(part);
		assertNotNull(part.getEditPolicy("PopupBarEditPolicy")); //$NON-NLS-1$
	}

	@Test
	void otherDiagramsAreNotProvided() {
		assertFalse(provider.provides(new CreateEditPoliciesOperation(diagram(false))));
	}
}
