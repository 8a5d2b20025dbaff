/*
 * Checks the SourceString section of a routine's Source tab. Update copies the body of the
 * procedure's Source into the StyledText the section attaches. The text is read-only because the
 * procedure belongs to no resource set, and it is cleared once the procedure has no source.
 */
package com.ibm.datatools.modeler.properties.routine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;

/** The Source tab: a routine's body in the SQL editor's viewer, read-only outside a resource set. */
class SourceStringTest {

	@Test
	void theSourceTabShowsARoutinesBody() throws Exception {
		TestPlatform.start();
		Shell shell = new Shell(Display.getDefault());
		try {
			Composite tab = new Composite(shell, SWT.NONE);
			tab.setLayout(new FormLayout());
			SourceString element = new SourceString(tab, new TabbedPropertySheetWidgetFactory(), null);
			Procedure procedure = SQLRoutinesFactory.eINSTANCE.createProcedure();
			Source source = SQLRoutinesFactory.eINSTANCE.createSource();
			source.setBody("BEGIN RETURN; END");
			procedure.setSource(source);

			element.update(procedure, false);
			StyledText text = (StyledText) element.getAttachedControl();
			assertEquals("BEGIN RETURN; END", text.getText());
			// The procedure is in no resource, so the text must not be editable.
			assertFalse(text.getEditable());

			// Removing the source and updating again checks that the previous body is not kept:
			// the text falls back to the empty string.
			procedure.setSource(null);
			element.update(procedure, false);
			assertEquals("", text.getText());
		} finally {
			shell.dispose();
		}
	}
}
