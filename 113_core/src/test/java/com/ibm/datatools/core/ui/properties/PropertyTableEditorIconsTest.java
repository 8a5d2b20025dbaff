package com.ibm.datatools.core.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** A property table's New and Delete tool items (a table space's containers on its Details tab) show their icons. */
class PropertyTableEditorIconsTest {

	@Test
	void newAndDeleteIconsAreImages() throws Exception {
		for (String name : new String[] { "new", "delete" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = PropertyTableEditor.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
