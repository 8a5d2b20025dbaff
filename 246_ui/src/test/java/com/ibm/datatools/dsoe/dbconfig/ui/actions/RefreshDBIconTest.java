package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The refresh icon the Refresh action and the subsystem information part load is an image in the bundle's icons folder. */
class RefreshDBIconTest {

	@Test
	void refreshIconIsAnImage() throws Exception {
		try (InputStream in = RefreshDBAction.class.getResourceAsStream("/icons/refreshDB.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
