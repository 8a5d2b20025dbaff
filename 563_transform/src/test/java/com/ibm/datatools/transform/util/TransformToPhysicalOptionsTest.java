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

	/** Separators with a meaning in regular expressions are taken as they stand, both ways. */
	@Test
	void separatorsAreReplacedAsTheyStand() {
		TransformToPhysicalOptions physical = new TransformToPhysicalOptions();
		physical.setLogicalNameSeparator("$"); //$NON-NLS-1$
		physical.setPhysicalNameSeparator("."); //$NON-NLS-1$
		physical.setNameAsUpperCase(true);
		assertEquals("CUSTOMER.ID", physical.getPhysicalName("Customer$Id")); //$NON-NLS-1$ //$NON-NLS-2$

		TransformToLogicalOptions logical = new TransformToLogicalOptions();
		logical.setLogicalNameSeparator("$"); //$NON-NLS-1$
		logical.setPhysicalNameSeparator("."); //$NON-NLS-1$
		logical.setNameAsUpperCase(true);
		assertEquals("CUSTOMER$ID", logical.getLogicalName("CUSTOMER.ID")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
