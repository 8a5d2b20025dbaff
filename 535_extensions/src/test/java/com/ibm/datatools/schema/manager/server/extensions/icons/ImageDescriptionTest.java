package com.ibm.datatools.schema.manager.server.extensions.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The open icon the Alter and Manage Privileges menu entries load is an image in the bundle's icons folder. */
class ImageDescriptionTest {

	@Test
	void openIconIsAnImage() throws Exception {
		try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/open.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
