/*
 * Builds the General section of a data diagram on a plain shell, gives it an IDEF1X diagram of the
 * Project Explorer view kind, and reads back its text fields. The shell is shared by the class and
 * made through PropertySectionFixture, which also sets up the registry and core plugin the section
 * needs. The checks cover the shown values, which field is editable, and that a rename reaches the
 * name field only while the section is not disposed.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationFactory;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The General tab of a data diagram's properties: its name and notation; the name is editable for diagrams of the
 * Data Project Explorer, and follows a rename made elsewhere while the tab shows it.
 */
class DiagramGeneralTest {

	private static Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		shell = PropertySectionFixture.shell();
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Searches parent's widget tree depth first for a Text at the given position. It descends into
	 * each non-Text composite with the index reduced by the Texts counted so far at this level,
	 * and returns null when nothing is found.
	 */
	private static Text field(Composite parent, int index) {
		int found = 0;
		for (Control control : parent.getChildren()) {
			if (control instanceof Composite && !(control instanceof Text)) {
				Text text = field((Composite) control, index - found);
				if (text != null) {
					return text;
				}
			}
			// found grows only for Text controls, so index 0 is the first Text met at this level
			// and 1 the second.
			if (control instanceof Text && found++ == index) {
				return (Text) control;
			}
		}
		return null;
	}

	@Test
	void showsTheDiagramsNameAndNotation() throws Exception {
		TabbedPropertySheetPage page = PropertySectionFixture.page(new TabbedPropertySheetWidgetFactory());
		Composite parent = new Composite(shell, 0);
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName("Orders"); //$NON-NLS-1$
		diagram.setNotation(DataDiagramNotation.IDEF1X_LITERAL);
		diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);

		DiagramGeneral section = new DiagramGeneral();
		section.createControls(parent, page);
		// The section takes its diagram from the selection; the part argument is left null.
		section.setInput(null, new StructuredSelection(diagram));
		section.refresh();
		// The name field is the first Text reached and the notation field the second.
		Text name = field(parent, 0);
		Text type = field(parent, 1);

		assertEquals("Orders", name.getText()); //$NON-NLS-1$
		// The name is editable because the diagram's view kind is Project Explorer; the notation
		// field is read only.
		assertTrue(name.getEditable());
		assertEquals("IDEF1X", type.getText()); //$NON-NLS-1$
		assertFalse(type.getEditable());

		// The model is renamed directly, with no call to refresh, so the field can only change if
		// the section listens to the diagram.
		diagram.setName("Sales orders"); //$NON-NLS-1$
		assertEquals("Sales orders", name.getText()); //$NON-NLS-1$

		section.dispose();
		// Once disposed, the section no longer follows the diagram, and the field keeps the last
		// name it showed.
		diagram.setName("Archived orders"); //$NON-NLS-1$
		assertEquals("Sales orders", name.getText()); //$NON-NLS-1$
	}
}
