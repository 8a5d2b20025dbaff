package com.ibm.datatools.db2.luw.module.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons of the Module and Plsql package folders' Create menus and of a module's Variables and Types tabs are images in the bundle's icons folder. */
class ModuleIconsTest {

	@Test
	void createMenuAndModuleTabIconsAreImages() throws Exception {
		for (String icon : new String[] { "module.gif", "plsqlpackage.gif", "variable.gif", "type.gif", "add.gif", "checked.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"unchecked.gif" }) { //$NON-NLS-1$
			try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/" + icon)) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}
