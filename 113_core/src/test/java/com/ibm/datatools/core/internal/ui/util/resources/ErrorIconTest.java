package com.ibm.datatools.core.internal.ui.util.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The task editors' Validate and Run buttons, when the command's checks disable them, show the error mark that tells why. */
class ErrorIconTest {

	@Test
	void errorIconIsAnImage() throws Exception {
		try (InputStream in = ResourceLoader.class.getResourceAsStream("/icons/error.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
