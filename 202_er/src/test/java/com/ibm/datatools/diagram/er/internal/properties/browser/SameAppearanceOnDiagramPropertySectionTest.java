/*
 * Builds SameAppearanceOnDiagramPropertySection on a shell for a node that shows a table and
 * carries a table style. It ticks the section's check box by hand, then checks that the table
 * gains the annotation named by StyleUtils.TABLESTYLE and that a refresh keeps the box ticked.
 * PropertySectionFixture provides the registry, core plugin, shell and tabbed page.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.er.internal.properties.sections.SameAppearanceOnDiagramPropertySection;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/** Same appearance on all diagrams: checked, the table keeps its shape's table style as its global style. */
class SameAppearanceOnDiagramPropertySectionTest {

	/**
	 * Returns the first check button in a depth-first walk of parent's widgets, or null if there
	 * is none.
	 */
	private static Button check(Composite parent) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Button && (control.getStyle() & SWT.CHECK) != 0) {
				return (Button) control;
			}
			Button found = control instanceof Composite ? check((Composite) control) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void checkedTheTableKeepsItsShapesStyle() throws Exception {
		Shell shell = PropertySectionFixture.shell();
		try {
			PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
			Node shape = NotationFactory.eINSTANCE.createNode();
			shape.setElement(table);
			// The shape has its own table style, which ticking the box is expected to keep on the
			// table.
			shape.getStyles().add(DatanotationFactory.eINSTANCE.createTableStyle());

			SameAppearanceOnDiagramPropertySection section = new SameAppearanceOnDiagramPropertySection();
			section.createControls(shell, PropertySectionFixture.page(new TabbedPropertySheetWidgetFactory()));
			section.setInput(null, new StructuredSelection(shape));
			section.refresh();
			Button same = check(shell);
			// A table without the table style annotation starts unticked.
			assertFalse(same.getSelection());

			same.setSelection(true);
			// setSelection fires no event, so Selection is sent explicitly to run the section's
			// listener.
			same.notifyListeners(SWT.Selection, new Event());
			// Ticking writes onto the semantic table itself, as an annotation under the TABLESTYLE
			// key.
			assertNotNull(table.getEAnnotation(StyleUtils.TABLESTYLE));
			// Refresh reads the box state again from the model, so it stays ticked only because
			// the annotation is there.
			section.refresh();
			assertTrue(same.getSelection());
		} finally {
			shell.dispose();
		}
	}
}
