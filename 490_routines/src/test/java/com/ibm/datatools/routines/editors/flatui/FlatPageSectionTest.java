/*
 * Builds a small FlatPageSection subclass with a WidgetFactory on a shell, finds its header parts
 * among the top composite's children and drives the toggle with synthetic mouse-up events. A
 * second test checks that a description set after the control exists is stored with its line break
 * turned into a space and is pushed to its label.
 */
package com.ibm.datatools.routines.editors.flatui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * A flat page section made by the flat editor's widget factory: a click on its header's toggle collapses
 * it (its client hidden), another click expands it again.
 */
class FlatPageSectionTest {

	static class OptionsSection extends FlatPageSection {
		OptionsSection(WidgetFactory wf) {
			// The factory is stored before any control is built, since createClient draws its
			// composite and label from fWf.
			fWf = wf;
			setHeaderText("Options"); //$NON-NLS-1$
		}

		protected Composite createClient(Composite parent) {
			Composite client = fWf.createComposite(parent);
			fWf.createLabel(client, "Result sets"); //$NON-NLS-1$
			return client;
		}

		public ISelection getSelection() {
			return StructuredSelection.EMPTY;
		}

		public void refresh() {
		}

		public void setSelection(ISelection selection, boolean reveal) {
		}
	}

	@Test
	void theHeaderToggleCollapsesAndExpandsTheSection() {
		Shell shell = new Shell(Display.getDefault());
		WidgetFactory wf = new WidgetFactory();
		OptionsSection section = new OptionsSection(wf);
		try {
			Composite top = (Composite) section.createControl(shell);
			// The loop keeps the last ToggleControl among the children; the header label is
			// expected as the first child.
			ToggleControl toggle = null;
			for (Control child : top.getChildren()) {
				if (child instanceof ToggleControl) {
					toggle = (ToggleControl) child;
				}
			}
			assertNotNull(toggle);
			assertTrue(((Label) top.getChildren()[0]).getText().equals("Options")); //$NON-NLS-1$
			assertTrue(section.getControl().getVisible());

			// A selected toggle means collapsed, so the section's control is hidden.
			click(toggle);
			assertTrue(toggle.getSelection());
			assertFalse(section.getControl().getVisible());

			click(toggle);
			assertFalse(toggle.getSelection());
			assertTrue(section.getControl().getVisible());
		} finally {
			// Disposal happens in finally, section first, then shell, then factory, so a failed
			// assertion leaves no widgets behind.
			section.dispose();
			shell.dispose();
			wf.dispose();
		}
	}

	@Test
	void aLaterDescriptionShowsAsStoredWithoutLineBreaks() {
		Shell shell = new Shell(Display.getDefault());
		WidgetFactory wf = new WidgetFactory();
		OptionsSection section = new OptionsSection(wf);
		try {
			section.setDescription("Result sets"); //$NON-NLS-1$
			section.createControl(shell);
			// This is set after createControl, so the label already exists and must be updated;
			// the newline becomes a single space.
			section.setDescription("Result sets\nof the procedure"); //$NON-NLS-1$
			assertEquals("Result sets of the procedure", section.getDescription()); //$NON-NLS-1$
			assertEquals(section.getDescription(), section.fDescriptionLabel.getText());
		} finally {
			section.dispose();
			shell.dispose();
			wf.dispose();
		}
	}

	private static void click(Control control) {
		// Only button 1 is set; notifyListeners calls the toggle's MouseUp listeners directly,
		// with no real mouse input.
		Event event = new Event();
		event.button = 1;
		control.notifyListeners(SWT.MouseUp, event);
	}
}
