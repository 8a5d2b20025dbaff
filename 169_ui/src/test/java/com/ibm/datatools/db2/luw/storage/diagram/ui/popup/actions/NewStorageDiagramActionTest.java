/*
 * Checks that running the new storage diagram action on a database's diagram folder creates a
 * storage diagram under that database. The platform is started once for the class. The action is
 * subclassed so that its refreshView hook records the created diagram instead of updating a view.
 * The folder is handed to the action through selectionChanged, and then run is called. The test
 * then checks where the diagram was attached and what it was named.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;


import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWDatabaseDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

/** New Storage Diagram on the storage diagrams folder of a database makes a storage diagram in the database. */
class NewStorageDiagramActionTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void makesAStorageDiagramInTheDatabase() {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWDatabaseDiagramFolder folder = new LUWDatabaseDiagramFolder(database);
		// A one-element array lets the anonymous subclass store the diagram it receives, because a
		// captured local variable would have to be effectively final.
		Diagram[] shown = new Diagram[1];
		NewStorageDiagramAction action = new NewStorageDiagramAction() {
			// The override both checks the folder and container that the action passes and
			// captures the diagram; the fourth argument is ignored.
			protected void refreshView(Diagram diagram, IDiagramFolder diagramFolder, EObject diagramContainer, IStorageDiagram ignore) {
				assertSame(folder, diagramFolder);
				assertSame(database, diagramContainer);
				shown[0] = diagram;
			}
		};
		// The provider is a do-nothing stub whose getSelection returns null, so the folder reaches
		// the action only through the event's StructuredSelection.
		action.selectionChanged(new SelectionChangedEvent(new ISelectionProvider() {
			public void addSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public ISelection getSelection() {
				return null;
			}

			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public void setSelection(ISelection selection) {
			}
		}, new StructuredSelection(folder)));

		// run comes after selectionChanged, so the folder is already the current selection when
		// the diagram is made.
		action.run();

		assertNotNull(shown[0]);
		// The diagram is expected to sit inside an EAnnotation rather than directly in the
		// database, so its container is cast to one.
		EAnnotation annotation = (EAnnotation) shown[0].eContainer();
		assertEquals("LUWStorageDiagram", annotation.getSource()); //$NON-NLS-1$
		assertSame(database, annotation.eContainer());
		// A fresh database with no diagrams yields the name StorageDiagram1.
		assertEquals("StorageDiagram1", shown[0].getName()); //$NON-NLS-1$
		// Besides its container annotation, the diagram carries its own annotation whose source is
		// StorageDiagram.
		assertNotNull(shown[0].getEAnnotation("StorageDiagram")); //$NON-NLS-1$
	}
}
