package com.ibm.datatools.routines.ui.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The parameter table of a Java function's properties: a column for each heading.
 */
class ParamGUIUdfPropJavaTest {

	@Test
	void theParameterTableHasAColumnForEachHeading() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ParamGUIUdfPropJava gui = new ParamGUIUdfPropJava();
			gui.createTable(shell);
			assertEquals(4, gui.getTable().getTable().getColumnCount());
		} finally {
			shell.dispose();
		}
	}
}
