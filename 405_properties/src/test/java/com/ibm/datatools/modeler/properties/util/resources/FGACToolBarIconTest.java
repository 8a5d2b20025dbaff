package com.ibm.datatools.modeler.properties.util.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The New tool item of a table's row permissions and column masks (its Details tab) shows its icon. */
class FGACToolBarIconTest {

	@Test
	void addIconIsAnImage() throws Exception {
		try (InputStream in = ResourceLoader.class.getClassLoader()
				.getResourceAsStream("com/ibm/datatools/modeler/properties/util/icons/add.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
