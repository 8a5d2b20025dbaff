package com.ibm.datatools.transform.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TransformToPhysicalOptionsTest {

	/** The naming standard's default logical separator, "<Space>": the words of a logical name are joined by the physical separator. */
	@Test
	void upperCasePhysicalNameJoinsTheWordsOfASpaceSeparatedLogicalName() {
		TransformToPhysicalOptions options = new TransformToPhysicalOptions();
		options.setLogicalNameSeparator("<Space>"); //$NON-NLS-1$
		options.setPhysicalNameSeparator("_"); //$NON-NLS-1$
		options.setNameAsUpperCase(true);
		assertEquals("CUSTOMER_ID", options.getPhysicalName("Customer Id")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
