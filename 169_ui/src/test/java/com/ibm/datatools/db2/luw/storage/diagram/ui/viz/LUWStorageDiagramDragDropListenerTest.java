package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.db.models.db2.luw.LUWFactory;

/** The drop on a storage diagram takes table spaces, buffer pools, partition groups and the like dragged from the explorers, nothing else,
 * and the diagram makes the shapes of the components they are shown as. */
class LUWStorageDiagramDragDropListenerTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@AfterEach
	void clear() {
		LocalSelectionTransfer.getTransfer().setSelection(null);
	}

	private static boolean takes(Object... dragged) {
		LocalSelectionTransfer.getTransfer().setSelection(dragged == null ? null : new StructuredSelection(dragged));
		return ((AbstractDropTargetListener) new LUWStorageDiagramDragDropListener().getDropTargetListeners(null)[0]).canSupport();
	}

	@Test
	void storageObjectsAreTakenOthersRefused() {
		LUWFactory f = LUWFactory.eINSTANCE;
		assertTrue(takes(f.createLUWTableSpace(), f.createLUWBufferPool(), f.createLUWPartitionGroup()));
		assertFalse(takes(f.createLUWTableSpace(), "text")); //$NON-NLS-1$
		assertFalse(takes((Object[]) null));
	}

	@Test
	void aDroppedComponentGetsTheCommandMakingItsShape() {
		DropObjectsRequest drop = new DropObjectsRequest();
		drop.setObjects(Collections.singletonList(UMLFactory.eINSTANCE.createComponent()));
		drop.setLocation(new Point(10, 10));
		DiagramEditPart diagram = new DiagramEditPart(NotationFactory.eINSTANCE.createDiagram()) {
			{
				createDefaultEditPolicies(); // as its viewer has it do when it shows the diagram
			}
		};
		assertNotNull(diagram.getCommand(drop));
	}
}
