package com.ibm.datatools.aqt.dse.softwareupdate;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.SInformation;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;

import org.junit.jupiter.api.Test;

/**
 * A package whose simple version is higher than the active one can be deployed, also when its numbers have more digits.
 */
class SoftwareDeployWizardFirstPageTest {

	@Test
	void aTwoDigitMajorVersionIsNewerThanAOneDigitOne() {
		SInformation available = IsaoModelFactory.eINSTANCE.createSInformation();
		available.setSimpleVersion("10.1.0"); //$NON-NLS-1$
		SSourceVersion active = IsaoModelFactory.eINSTANCE.createSSourceVersion();
		active.setSimpleVersion("9.1.0"); //$NON-NLS-1$
		assertFalse(SoftwareDeployWizardFirstPage.isOlderThanActive(available, active));
	}
}
