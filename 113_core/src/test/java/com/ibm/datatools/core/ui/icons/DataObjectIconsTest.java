package com.ibm.datatools.core.ui.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * The Add Data Object and Create items for aliases, MQTs and directories load their icons
 * from this bundle's own icons folder.
 */
class DataObjectIconsTest {

	@Test
	void dataObjectIconsAreImagesOfTheBundle() throws Exception {
		URL bundle = ImageDescription.class.getProtectionDomain().getCodeSource().getLocation();
		for (String name : new String[] { "alias", "mqt", "directory" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try (InputStream in = new URL(bundle, "icons/" + name + ".gif").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
