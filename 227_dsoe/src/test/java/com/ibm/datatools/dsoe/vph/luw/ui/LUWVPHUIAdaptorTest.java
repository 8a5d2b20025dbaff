package com.ibm.datatools.dsoe.vph.luw.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.vph.common.ui.api.IValidationOptionsPage;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.HintDeploymentReportPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The LUW plan hint screens as the plan hint panels get them from the LUW UI adaptor (under Xvfb):
 * the validation options ask for an optimization profile name before the hints are validated.
 */
class LUWVPHUIAdaptorTest {

	@Test
	void theValidationOptionsNeedAProfileName() {
		LUWVPHUIAdaptor adaptor = new LUWVPHUIAdaptor();
		assertTrue(adaptor.getHintDeploymentReportPage(null) instanceof HintDeploymentReportPage);
		IValidationOptionsPage page = adaptor.getValidationOptionsPage();
		Shell shell = new Shell(Display.getDefault());
		try {
			Control control = page.createControl(shell, SWT.NONE);
			// the profile schema and name are empty
			IProblems problems = page.getProblems();
			assertEquals(2, problems.size());
			assertEquals(Messages.INVALID_PROFILE_SCHEMA, problems.getAllProblems().get(0).getMessage());
			assertEquals(Messages.INVALID_PROFILE_NAME, problems.getAllProblems().get(1).getMessage());
			java.util.List<Text> texts = new java.util.ArrayList<Text>();
			TestControls.find((Composite) control, Text.class, texts);
			for (Text t : texts)
				if (t.getText().isEmpty())
					t.setText("VPHPROFILE1");
			assertEquals(0, page.getProblems().size());
		} finally {
			shell.dispose();
		}
	}
}
