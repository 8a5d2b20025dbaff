package com.ibm.datatools.dsoe.tutorial.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

/**
 * The tutorial project wizard's page (the wizard itself needs the running workbench): while the
 * tutorial's sample files are not installed it tells so instead of offering queries to choose.
 */
class QuerySelectionPageTest {

	@Test
	void withoutTheTutorialFilesThePageSaysTheTutorialIsNotAvailable() {
		boolean installed = TutorialConstants.DEMO_CHECK_EXIST;
		TutorialConstants.DEMO_CHECK_EXIST = false;
		try {
			QuerySelectionPage page = new QuerySelectionPage("ProjectPage");

			assertEquals(OSCUIMessages.TUTORIAL_NOT_AVAILABLE, page.getErrorMessage());
			assertNull(page.getDescription());
		} finally {
			TutorialConstants.DEMO_CHECK_EXIST = installed;
		}
	}
}
