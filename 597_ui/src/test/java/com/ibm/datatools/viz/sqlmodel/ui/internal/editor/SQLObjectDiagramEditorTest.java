package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.viz.sqlmodel.internal.TestPlatform;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The editors of UML notation diagrams of SQL objects (e.g. the storage diagram editors) are data diagram editors. */
class SQLObjectDiagramEditorTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void aNewEditorIsACleanDiagramEditor() {
		SQLObjectDiagramEditor editor = new SQLObjectDiagramEditor() {
		};
		assertTrue(editor instanceof DiagramEditor);
		assertTrue(editor instanceof com.ibm.datatools.diagram.internal.core.parts.AbstractDataDiagramEditor);
	}
}
