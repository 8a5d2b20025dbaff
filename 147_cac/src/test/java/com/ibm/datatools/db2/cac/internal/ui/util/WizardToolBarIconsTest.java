package com.ibm.datatools.db2.cac.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * The tool items of the Classic table wizards' copybook column pages, the index wizard's key columns and the
 * stored procedure wizard's parameters, and the copybook search button, show their icons.
 */
class WizardToolBarIconsTest {

	@Test
	void eachIconIsAnImage() throws Exception {
		for (String name : new String[] { "find_obj1", "collapseall", "expandall", "mapall", "GroupDefinition", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"occ_processing", "renameall", "rename_edit", "select_column", "editing_16" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			try (InputStream in = ResourceLoader.class.getClassLoader()
					.getResourceAsStream(ImagePath.IMAGE_DIRECTORY + name + ".gif")) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
