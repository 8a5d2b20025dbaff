/*
 * Drives the five radio buttons of DiagramPreferenceSorting against a crow's foot diagram that
 * carries a GMF sorting style, in both directions. A chosen button writes the style's sorting mode
 * and keys, and a style changed directly shows in the buttons after refresh. Buttons are taken in
 * widget order: natural order at index 0, alphabetical descending at index 3 and data type at
 * index 4.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The compartment sorting of a diagram's properties: the choice becomes the diagram's sorting style
 * (natural order no automatic sorting; alphabetical descending, data type ... the one sorting key) and
 * the section shows the style's choice.
 */
class DiagramPreferenceSortingTest {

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
	 * Collects every radio button under parent into found in depth-first order; the indices used
	 * below rely on this order.
	 */
	private static void radios(Composite parent, List<Button> found) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Button && (control.getStyle() & SWT.RADIO) != 0) {
				found.add((Button) control);
			} else if (control instanceof Composite) {
				radios((Composite) control, found);
			}
		}
	}

	@Test
	void theChosenSortingIsTheDiagramsSortingStyle() throws Exception {
		Composite parent = new Composite(shell, 0);
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		// The style is added to the diagram before the section is given it, and the assertions
		// read this same style object.
		SortingStyle style = NotationFactory.eINSTANCE.createSortingStyle();
		diagram.getStyles().add(style);

		DiagramPreferenceSorting section = new DiagramPreferenceSorting();
		section.createControls(parent, PropertySectionFixture.page(new TabbedPropertySheetWidgetFactory()));
		section.setInput(null, new StructuredSelection(diagram));
		section.refresh();
		List<Button> buttons = new ArrayList<>();
		radios(parent, buttons);
		// Five sorting choices; index 0 is the one selected for a style without automatic sorting.
		assertEquals(5, buttons.size());
		assertTrue(buttons.get(0).getSelection(), "no automatic sorting: natural order"); //$NON-NLS-1$

		// alphabetical, descending
		buttons.get(3).setSelection(true);
		// Setting the selection in code fires no event in SWT, so the Selection event is sent by
		// hand to run the section's listener.
		buttons.get(3).notifyListeners(SWT.Selection, new Event());
		assertEquals(Sorting.AUTOMATIC_LITERAL, style.getSorting());
		// Alphabetical descending becomes automatic sorting with a single key: the alphabetical
		// kind's string mapped to descending.
		assertEquals(Collections.singletonMap(DataSortingKind.ALPHABETICAL_LITERAL.toString(), SortingDirection.DESCENDING_LITERAL), style.getSortingKeys());

		// natural order again: automatic sorting off
		buttons.get(0).setSelection(true);
		// Choosing natural order again turns the style's sorting off; its keys are not checked
		// here.
		buttons.get(0).notifyListeners(SWT.Selection, new Event());
		assertEquals(Sorting.NONE_LITERAL, style.getSorting());

		// the style set elsewhere (data type) shows
		style.setSorting(Sorting.AUTOMATIC_LITERAL);
		// This change goes through the model, not the section, so only the refresh below can bring
		// the buttons up to date.
		style.setSortingKeys(Collections.singletonMap(DataSortingKind.DATA_TYPE_LITERAL.toString(), SortingDirection.ASCENDING_LITERAL));
		section.refresh();
		// The data type key, ascending, selects index 4 and clears index 0.
		assertTrue(buttons.get(4).getSelection());
		assertTrue(!buttons.get(0).getSelection());
	}
}
