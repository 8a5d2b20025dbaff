/*
 * Runs the Add Attribute and Add Key actions against one entity shape, with no workbench page and
 * no viewer. Each action's selection is replaced by the test's edit part, so its command works
 * only on that entity. The test checks that each command adds one attribute and one key to the
 * model.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.gef.commands.Command;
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

/** Add > Attribute and Add > Key on an entity shape of a logical IE diagram: the entity gets a new attribute or key. */
class AddAttributeTest {

	@BeforeAll
	static void platform() throws Exception {
		// Reuses ERDiagramEditPartsTest's platform set-up, so both test classes run on the same
		// set-up.
		ERDiagramEditPartsTest.platform();
	}

	private static IEEntityEditPart shapeOf(Entity entity) {
		// A bare notation node is enough here; its element is the only link between the edit part
		// and the entity.
		Node shape = NotationFactory.eINSTANCE.createNode();
		shape.setElement(entity);
		return new IEEntityEditPart(shape);
	}

	@Test
	void theSelectedEntityGetsAnAttributeAndAKey() {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName("Customer"); //$NON-NLS-1$
		pkg.getContents().add(entity);
		final IEEntityEditPart part = shapeOf(entity);

		// The page is null because the overridden getSelectedObjects spares the action from asking
		// a page for its selection.
		AddAttribute addAttribute = new AddAttribute((IWorkbenchPage) null) {
			protected List getSelectedObjects() {
				return Collections.singletonList(part);
			}
		};
		Command command = addAttribute.getCommand();
		assertTrue(command.canExecute());
		command.execute();
		// One command run adds exactly one attribute.
		assertEquals(1, entity.getAttributes().size());

		AddKeyAction addKey = new AddKeyAction((IWorkbenchPage) null) {
			protected List getSelectedObjects() {
				return Collections.singletonList(part);
			}
		};
		// The key command is run without checking canExecute first; the count of keys shows
		// whether it worked.
		addKey.getCommand().execute();
		assertEquals(1, entity.getKeys().size());
	}
}
