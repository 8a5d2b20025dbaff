package com.ibm.datatools.dsoe.wapc.ui.result.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.Section;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The plan compare tab as 227's compare result creates it (createControl before initialize): its
 * sections sit in one sash form, and a section's maximize button lets it fill the sash form until it
 * is pressed again.
 */
class SingleQueryAccessPathViewPartTest {

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	private static SashForm findSash(Control c) {
		if (c instanceof SashForm)
			return (SashForm) c;
		if (c instanceof Composite) {
			for (Control child : ((Composite) c).getChildren()) {
				SashForm s = findSash(child);
				if (s != null)
					return s;
			}
		}
		return null;
	}

	@Test
	void sectionMaximizesInTheTabAndRestores() {
		shell = new Shell(Display.getDefault());
		SingleQueryAccessPathViewPart tab = new SingleQueryAccessPathViewPart();
		Control control = tab.createControl(shell, SWT.NONE, null);
		SashForm sash = findSash(control);
		assertNotNull(sash);
		Section first = new Section(sash, Section.TITLE_BAR);
		new Section(sash, Section.TITLE_BAR);
		// addToolbarActions puts this button on the section's toolbar (beside a help button that
		// needs the running workbench)
		MaxMinAction maxMin = new MaxMinAction(first, sash);
		maxMin.run();
		assertEquals(first, sash.getMaximizedControl());
		maxMin.run();
		assertNull(sash.getMaximizedControl());
	}
}
