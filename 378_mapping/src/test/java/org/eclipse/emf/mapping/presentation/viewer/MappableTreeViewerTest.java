package org.eclipse.emf.mapping.presentation.viewer;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;

import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The mapping editor's tree (under Xvfb) told of a selected line whose specification is gone, as an accepted discovered line. */
class MappableTreeViewerTest {

	@Test
	void aSelectedLineWithoutItsSpecificationSelectsNothing() {
		Shell shell = new Shell(Display.getDefault());
		try {
			MappableTreeViewer viewer = new MappableTreeViewer(shell, SWT.NONE);
			SelectionChangedEvent event = new SelectionChangedEvent(viewer,
					new StructuredSelection(MSLFactory.eINSTANCE.createMSLMapping()));
			assertDoesNotThrow(() -> viewer.selectionChanged(event));
		} finally {
			shell.dispose();
		}
	}
}
