package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** Configure's Automatic and Immediate marks have the images the plug-in's icon keys name. */
class ConfigureCheckBoxIconsTest {

	@Test
	void theCheckBoxKeysNameImagesOfThePlugin() throws Exception {
		for (String key : new String[] { IconManager.CHECKED_ICON, IconManager.UNCHECKED_ICON }) {
			String path = "/icons/" + key.substring(IconManager.DB2_LUW_UI_ICONS_FOLDER_URL.length()); //$NON-NLS-1$
			try (InputStream in = IconManager.class.getResourceAsStream(path)) {
				assertEquals(16, new ImageData(in).width, path);
			}
		}
	}
}
