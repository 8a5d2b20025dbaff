package com.ibm.datatools.cac.repl.vsam.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The VSAM tables and subscriptions page's data set tool items and the data set dialog's Go button show their icons. */
class TablesAndSubsToolBarIconsTest {

	@Test
	void eachIconIsAnImage() throws Exception {
		for (String name : new String[] { "insert", "clearcache", "restorefromcache", "savetocache", "run" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			try (InputStream in = ResourceLoader.class.getClassLoader()
					.getResourceAsStream(ImagePath.IMAGE_DIRECTORY + name + ".gif")) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
