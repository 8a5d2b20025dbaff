/*
 * Checks which edit parts the logical dimensional edit part provider creates for notation nodes.
 * Nodes are built in memory under diagrams of a chosen kind. An entity shape, an attribute row
 * nested in the shape's non-key compartment, and a hierarchy node each get their dimensional edit
 * part. The same entity shape on a plain logical diagram gets none. The platform is started once
 * before the test.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.dimensional.diagram.logical.ui.editpart.DimensionalIEEntityEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEMeasureListItemEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.HierarchyIEListItemEditPart;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** The edit parts of logical dimensional diagrams: entity shapes, their measures and hierarchies; none on other diagrams. */
class DimensionalIEEditPartProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * Builds a node of the given type for the element and inserts it as a child of the diagram, so
	 * the node has that diagram, and therefore its kind, as its container.
	 */
	private static Node node(DataDiagram diagram, String type, EObject element) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(type);
		node.setElement(element);
		diagram.insertChild(node);
		return node;
	}

	@Test
	void entityShapesWithTheirMeasuresAndHierarchies() {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		Entity sales = LogicalDataModelFactory.eINSTANCE.createEntity();
		// The entity sits in a package and the attribute in the entity, mirroring the nesting of
		// the row under the entity's shape built below.
		pkg.getContents().add(sales);
		Attribute amount = LogicalDataModelFactory.eINSTANCE.createAttribute();
		sales.getAttributes().add(amount);
		DataDiagram dimensional = DatanotationFactory.eINSTANCE.createDataDiagram();
		dimensional.setKind(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
		DimensionalIEEditPartProvider provider = new DimensionalIEEditPartProvider();

		// With an empty type, only the entity element and the diagram are left to select the
		// entity shape's edit part.
		Node shape = node(dimensional, "", sales); //$NON-NLS-1$
		assertInstanceOf(DimensionalIEEntityEditPart.class, provider.createEditPart(shape));
		// an attribute's row sits in the non-key compartment of its entity's shape
		Node nonKey = NotationFactory.eINSTANCE.createNode();
		nonKey.setType("entity.ie.nonkey.compartment"); //$NON-NLS-1$
		nonKey.setElement(sales);
		shape.insertChild(nonKey);
		// The row is nested diagram, shape, compartment, row, the same chain in which an
		// attribute's row sits under its entity's shape.
		Node row = NotationFactory.eINSTANCE.createNode();
		row.setType("IEEntityNonKey"); //$NON-NLS-1$
		row.setElement(amount);
		nonKey.insertChild(row);
		// The entity carries no fact extension, so this assertion rests on the row's type and its
		// nesting alone.
		assertInstanceOf(DimensionalIEMeasureListItemEditPart.class, provider.createEditPart(row));
		// A fresh hierarchy with no owner, placed directly under the dimensional diagram, still
		// gets the hierarchy list item edit part.
		assertInstanceOf(HierarchyIEListItemEditPart.class,
				provider.createEditPart(node(dimensional, "IE.Hierarchy", DimensionalFactory.eINSTANCE.createHierarchy()))); //$NON-NLS-1$

		DataDiagram logical = DatanotationFactory.eINSTANCE.createDataDiagram();
		logical.setKind(DataDiagramKind.LOGICAL_LITERAL);
		// The same entity under a plain logical diagram gets null, so the provider has to refuse
		// nodes by the diagram's kind; the message names the case if the assertion fails.
		assertNull(provider.createEditPart(node(logical, "", sales)), "a logical diagram"); //$NON-NLS-1$
	}
}
