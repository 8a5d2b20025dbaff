package com.ibm.datatools.aqt.dse.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The address of a new accelerator is a proper IPv4 address only when each octet is at most 255.
 */
class AddAcceleratorWizardPageTest {

	@Test
	void anIPv4AddressWithAnOctetAbove255IsNoProperAddress() {
		AddAcceleratorWizardPage page = new AddAcceleratorWizardPage("addAccelerator", null); //$NON-NLS-1$
		assertTrue(page.isProperIPAddress("10.1.2.255")); //$NON-NLS-1$
		assertFalse(page.isProperIPAddress("10.1.2.256")); //$NON-NLS-1$
	}
}
