package com.ibm.datatools.core.ui.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The model objects' Generate DDL, Analyze Impact and Show related menu items load their icons from the bundle's icons folder. */
class ModelMenuIconsTest {

	@Test
	void menuIconsAreImages() throws Exception {
		for (String name : new String[] { "generate_ddl", "analyzeImpact", "showrelated" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
