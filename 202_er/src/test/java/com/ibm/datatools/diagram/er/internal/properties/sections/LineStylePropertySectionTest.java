/*
 * Builds LineStylePropertySection on a shell for an edge that has a line style and changes its
 * line width combo from 1 to 3. It then checks that the edge's named integer style lineWidth holds
 * 3 and that no visible, non-empty group without a combo is shown. The tabbed page it needs is a
 * local subclass allocated without running any constructor; its widget factory comes from a static
 * field set first.
 */
package com.ibm.datatools.diagram.er.internal.properties.sections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.IntValueStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/** The Appearance section of a relationship: its line width chosen becomes the edge's line width style; no font or colour group. */
class LineStylePropertySectionTest {

	/** The tabbed page as far as a section uses it (its widget factory). */
	static class Page extends TabbedPropertySheetPage {
		/**
		 * Static, so the page needs no setup after allocation: getWidgetFactory returns whatever
		 * was last stored here.
		 */
		static TabbedPropertySheetWidgetFactory factory;

		/**
		 * Never runs here, since the page is allocated without a constructor call.
		 */
		Page() {
			super(null);
		}

		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	/**
	 * Returns the first control of the given type in a depth-first walk, testing each child before
	 * its descendants; null if none matches.
	 */
	private static Control find(Composite parent, Class<?> type) {
		for (Control control : parent.getChildren()) {
			if (type.isInstance(control)) {
				return control;
			}
			Control found = control instanceof Composite ? find((Composite) control, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void theChosenLineWidthIsTheEdgesLineWidth() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			// Stored before the page is made, as the factory the page will hand to the section.
			Page.factory = new TabbedPropertySheetWidgetFactory();
			java.lang.reflect.Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			// allocateInstance creates the Page without running Page() or the
			// TabbedPropertySheetPage constructor.
			Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
			Edge edge = NotationFactory.eINSTANCE.createEdge();
			// A freshly made line style shows as width 1 in the combo.
			edge.getStyles().add(NotationFactory.eINSTANCE.createLineStyle());

			LineStylePropertySection section = new LineStylePropertySection();
			section.createControls(shell, page);
			section.setInput(null, new StructuredSelection(edge));
			section.refresh();
			Combo lineWidth = (Combo) find(shell, Combo.class);
			assertEquals("1", lineWidth.getText()); //$NON-NLS-1$
			lineWidth.select(lineWidth.indexOf("3")); //$NON-NLS-1$
			// Selecting a combo item in code fires no event, so Selection is sent explicitly;
			// notifyListeners builds an event when given null.
			lineWidth.notifyListeners(SWT.Selection, null);

			// The chosen width is read back from a named int value style called lineWidth on the
			// edge.
			IntValueStyle width = (IntValueStyle) edge.getNamedStyle(NotationPackage.eINSTANCE.getIntValueStyle(), "lineWidth"); //$NON-NLS-1$
			assertEquals(3, width.getIntValue());
			Group fontsAndColors = (Group) find(shell, Group.class);
			// Passes when the first group found is hidden, empty or contains a combo; a visible,
			// non-empty group with no combo fails.
			assertFalse(fontsAndColors.getVisible() && fontsAndColors.getChildren().length > 0 && find(fontsAndColors, Combo.class) == null);
		} finally {
			shell.dispose();
		}
	}
}
