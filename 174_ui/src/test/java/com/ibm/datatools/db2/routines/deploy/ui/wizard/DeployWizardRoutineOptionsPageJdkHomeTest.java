/*
 * Builds the Java fields of a deploy wizard options page on a bare SWT shell and checks that the
 * JDK home text can be typed into.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;

/** The JDK home field of a Java routine's options. */
class DeployWizardRoutineOptionsPageJdkHomeTest {

	@Test
	void theJdkHomeFieldTakesATypedPath() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// The page comes from a Mockito mock that runs real methods, so no constructor runs;
			// modifyText and populateVersionFields are stubbed to do nothing should building the
			// fields call them.
			DeployWizardRoutineOptionsPage page = mock(DeployWizardRoutineOptionsPage.class, CALLS_REAL_METHODS);
			doNothing().when(page).modifyText(any());
			doNothing().when(page).populateVersionFields();
			page.diagHandler = new WizardPageDiagnosisHandler(page);
			page.jdkHomeValue = "/no/jdk";
			page.createJavaFields(shell);
			assertTrue(page.jdkHomeText.getEditable());
		} finally {
			shell.dispose();
		}
	}
}
