package com.ibm.datatools.core.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The Show Properties button beside a property tab's lists (a table's relationships on its Details tab) shows its icon. */
class ShowPropertiesButtonIconTest {

	@Test
	void propIconIsAnImage() throws Exception {
		try (InputStream in = ShowPropertiesButton.class.getResourceAsStream("/icons/prop.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
