package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.db.models.db2.luw.LUWFactory;

/** The drop on a storage diagram takes table spaces, buffer pools, partition groups and the like dragged from the explorers, nothing else. */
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
}
