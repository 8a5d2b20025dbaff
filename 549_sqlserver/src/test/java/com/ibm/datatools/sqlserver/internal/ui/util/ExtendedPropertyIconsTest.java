package com.ibm.datatools.sqlserver.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The New and Delete tool items of a SQL Server object's Extended Properties tab show their icons. */
class ExtendedPropertyIconsTest {

	@Test
	void newAndDeleteIconsAreImages() throws Exception {
		for (String name : new String[] { "new", "delete" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = ResourceLoader.class.getClassLoader()
					.getResourceAsStream("com/ibm/datatools/modeler/properties/util/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
