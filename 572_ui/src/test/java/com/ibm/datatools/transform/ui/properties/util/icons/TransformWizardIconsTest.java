package com.ibm.datatools.transform.ui.properties.util.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.transform.ui.properties.util.resources.ImagePath;

/** The page images of the two transform wizards are images in the bundle's icons folder. */
class TransformWizardIconsTest {

	@Test
	void wizardPageImagesAreImages() throws Exception {
		for (String name : new String[] { ImagePath.TRANSFORM_TO_PHYSICAL_MODEL_WIZARD, ImagePath.TRANSFORM_TO_LOGICAL_MODEL_WIZARD }) {
			try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/" + name)) { //$NON-NLS-1$
				assertEquals(75, new ImageData(in).width, name);
			}
		}
	}
}
