package com.ibm.datatools.cac.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The search bar's clear tool item (the Classic replication views) shows its icon. */
class SearchBarIconTest {

	@Test
	void filterClearIconIsAnImage() throws Exception {
		try (InputStream in = ResourceLoader.class.getResource("/icons/filter_clear.gif").openStream()) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
