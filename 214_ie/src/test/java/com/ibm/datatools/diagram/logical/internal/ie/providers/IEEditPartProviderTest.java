/*
 * Builds a logical model with a supertype, a subtype, a generalization and its set, then asks the
 * IE edit part provider directly for edit parts, with no viewer. The node helper types a notation
 * node, binds it to a model element and inserts it into a diagram, so the provider sees both the
 * view's type and the kind of the diagram holding it.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEDiscriminatorNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments.IEKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEEntityNameEditPart;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** The edit parts of a logical IE diagram's views: entities, their name and key compartments, generalizations and their discriminators. */
class IEEditPartProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	private static Node node(DataDiagram diagram, String type, Object element) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(type);
		node.setElement((org.eclipse.emf.ecore.EObject) element);
		// Inserting the node gives it the diagram whose kind the provider checks.
		diagram.insertChild(node);
		return node;
	}

	@Test
	void theIEEditPartsOfLogicalDiagramViews() {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package pkg = f.createPackage();
		Entity person = f.createEntity();
		Entity employee = f.createEntity();
		pkg.getContents().add(person);
		pkg.getContents().add(employee);
		GeneralizationSet set = f.createGeneralizationSet();
		person.getGeneralizationSets().add(set);
		// Employee holds the generalization, Person is its supertype, and Person's set lists it.
		Generalization isA = f.createGeneralization();
		isA.setSupertype(person);
		employee.getGeneralizations().add(isA);
		set.getGeneralizations().add(isA);

		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setKind(DataDiagramKind.LOGICAL_LITERAL);
		IEEditPartProvider provider = new IEEditPartProvider();

		// An empty type on an entity's node yields the entity part itself; the typed nodes below
		// yield its child parts.
		assertInstanceOf(IEEntityEditPart.class, provider.createEditPart(node(diagram, "", person))); //$NON-NLS-1$
		assertInstanceOf(IEEntityNameEditPart.class, provider.createEditPart(node(diagram, "IEEntityName", person))); //$NON-NLS-1$
		assertInstanceOf(IEKeyListCompartmentEditPart.class,
				provider.createEditPart(node(diagram, "entity.ie.key.compartment", person))); //$NON-NLS-1$
		// The discriminator node's element is the set, and its type matches the text hint of
		// IEDiscriminatorView.
		assertInstanceOf(IEDiscriminatorNameEditPart.class, provider.createEditPart(node(diagram, "IEDiscriminator.name", set))); //$NON-NLS-1$
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		// The edge has no type; its generalization element alone selects the part.
		edge.setElement(isA);
		diagram.insertEdge(edge);
		assertInstanceOf(IEGeneralizationEditPart.class, provider.createEditPart(edge));

		DataDiagram physical = DatanotationFactory.eINSTANCE.createDataDiagram();
		physical.setKind(DataDiagramKind.PHYSICAL_LITERAL);
		// The same entity node in a physical diagram gets no IE edit part.
		assertNull(provider.createEditPart(node(physical, "", person)), "not a logical diagram"); //$NON-NLS-1$
	}
}
