package com.ibm.datatools.adm.explorer.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * The Administration Explorer's profile and instance menus and its instance nodes load their icons
 * from this bundle's own icons folder.
 */
class ExplorerIconsTest {

	@Test
	void menuAndInstanceIconsAreImagesOfTheBundle() throws Exception {
		URL bundle = IconManager.class.getProtectionDomain().getCodeSource().getLocation();
		for (String key : new String[] { IconManager.CONNECT, IconManager.DISCONNECT, IconManager.PING, IconManager.DUPLICATE,
				IconManager.RENAME, IconManager.PROPERTIES, IconManager.REFRESH, IconManager.DB2INSTANCE }) {
			String name = key.substring(IconManager.ADMIN_UI_ICON_FOLDER.length());
			try (InputStream in = new URL(bundle, "icons/" + name).openStream()) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
