package com.ibm.datatools.project.internal.dev.project.wizard;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The development project wizard's JDBC and schema filter pages: the wizard builds every page's
 * control when it opens and asserts that each has one.
 */
class ProjDevConnectionPagesTest {

	@Test
	void bothPagesMakeAControl() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ProjDevNewCWJDBCPage jdbc = new ProjDevNewCWJDBCPage("ProjDevNewCWJDBCPage");
			jdbc.createControl(shell);
			assertNotNull(jdbc.getControl());
			ProjDevSchemaFilterWizardPage filter = new ProjDevSchemaFilterWizardPage("ProjDevSchemaFilterWizardPage");
			filter.createControl(shell);
			assertNotNull(filter.getControl());
		} finally {
			shell.dispose();
		}
	}
}
