package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import org.eclipse.swt.widgets.Composite;
import org.junit.jupiter.api.Test;

/** The filter table's value check: a within-minutes filter takes a list of positive minutes for IN. */
class FilterTableValidatorTest {

	@Test
	void withinMinutesInListOfPositiveMinutesIsValid() {
		OSCWizardPage page = new OSCWizardPage("filter", "filter", null) {
			public void createControl(Composite parent) {
			}
		};
		new FilterTableValidator(page).validate("INTERVAL", "IN", "5, 10", "WITHIN_MINUTES");
		assertTrue(page.isPageComplete());
		assertNull(page.getErrorMessage());
	}
}
