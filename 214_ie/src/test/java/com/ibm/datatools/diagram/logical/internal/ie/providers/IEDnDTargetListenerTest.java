/*
 * Checks that the drag-and-drop listener service returns the IE drop listener only for the logical
 * diagram editor's id, and which objects that listener accepts.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.gmf.runtime.common.ui.services.dnd.core.DragDropListenerService;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** The drop from the explorers on the logical diagram editor: its listener registered for the editor, taking entities and packages holding them. */
class IEDnDTargetListenerTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void theLogicalEditorGetsTheIEDropListener() {
		// Listeners are looked up by editor id alone; the second argument is null.
		assertTrue(Arrays.asList(DragDropListenerService.getInstance().getDropTargetListeners("ERLogicalDiagramEditor", null)) //$NON-NLS-1$
				.contains(IEDropListener.getInstance()));
		// Any other editor id does not get the IE listener.
		assertFalse(Arrays.asList(DragDropListenerService.getInstance().getDropTargetListeners("SomeOtherEditor", null)) //$NON-NLS-1$
				.contains(IEDropListener.getInstance()));
	}

	@Test
	void entitiesAndPackagesHoldingThemAreDropped() {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		IEDropListener listener = (IEDropListener) IEDropListener.getInstance();
		Entity entity = f.createEntity();
		Package empty = f.createPackage();
		Package outer = f.createPackage();
		Package inner = f.createPackage();
		// Outer holds no entity of its own, only through Inner.
		outer.getChildren().add(inner);
		inner.getContents().add(f.createEntity());
		assertTrue(listener.isSupportedType(entity));
		// Accepted, so packages nested within the dropped package are searched for entities.
		assertTrue(listener.isSupportedType(outer));
		// A package with no entities anywhere is refused, as is an object from outside the model.
		assertFalse(listener.isSupportedType(empty));
		assertFalse(listener.isSupportedType("text")); //$NON-NLS-1$
	}
}
