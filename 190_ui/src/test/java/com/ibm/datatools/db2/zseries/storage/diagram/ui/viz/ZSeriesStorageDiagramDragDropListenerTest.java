/*
 * Checks which dragged objects a z/OS storage diagram drop accepts. Each check places the dragged
 * objects in the shared LocalSelectionTransfer, builds a fresh listener and asks its first drop
 * target listener whether it supports the drop.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/** The drop on a z/OS storage diagram takes table spaces, databases, storage groups and the like dragged from the explorers, nothing else. */
class ZSeriesStorageDiagramDragDropListenerTest {

	@BeforeAll
	static void platform() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	@AfterEach
	void clear() {
		// The transfer is shared, so clearing it keeps one test's selection from reaching the
		// next.
		LocalSelectionTransfer.getTransfer().setSelection(null);
	}

	private static boolean takes(Object... dragged) {
		// A null array becomes a null selection rather than an empty one.
		LocalSelectionTransfer.getTransfer().setSelection(dragged == null ? null : new StructuredSelection(dragged));
		return ((AbstractDropTargetListener) new ZSeriesStorageDiagramDragDropListener().getDropTargetListeners(null)[0]).canSupport();
	}

	@Test
	void storageObjectsAreTakenOthersRefused() {
		ZSeriesFactory f = ZSeriesFactory.eINSTANCE;
		assertTrue(takes(f.createZSeriesTableSpace(), f.createZSeriesDatabase(), f.createZSeriesStorageGroup()));
		// One foreign object in the drag makes the whole selection refused.
		assertFalse(takes(f.createZSeriesTableSpace(), "text")); //$NON-NLS-1$
		assertFalse(takes((Object[]) null));
	}
}
