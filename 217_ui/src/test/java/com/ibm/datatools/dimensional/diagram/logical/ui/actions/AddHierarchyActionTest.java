/*
 * Checks that AddHierarchyAction builds a command when the selection is an IE entity edit part and
 * builds none when it is a bare notation node. Each case gets its own action whose selected
 * objects are overridden to the single given object, so no workbench page or real selection is
 * needed.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.actions;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** Add > Hierarchy on a dimensional diagram: a hierarchy command for an entity shape (its dimension's), none for other shapes. */
class AddHierarchyActionTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * The page is null; the getSelectedObjects override supplies the one selected object instead.
	 */
	private static AddHierarchyAction selecting(final Object part) {
		return new AddHierarchyAction((IWorkbenchPage) null) {
			protected List getSelectedObjects() {
				return Collections.singletonList(part);
			}
		};
	}

	@Test
	void aHierarchyCommandForEntityShapesOnly() {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		pkg.getContents().add(entity);
		Node shape = NotationFactory.eINSTANCE.createNode();
		// The node's element is the entity, which sits in a package.
		shape.setElement(entity);

		assertNotNull(selecting(new IEEntityEditPart(shape)).getCommand(), "an entity shape"); //$NON-NLS-1$
		// The same node, not wrapped in an edit part, gives a null command.
		assertNull(selecting(shape).getCommand(), "not an entity shape"); //$NON-NLS-1$
	}
}
