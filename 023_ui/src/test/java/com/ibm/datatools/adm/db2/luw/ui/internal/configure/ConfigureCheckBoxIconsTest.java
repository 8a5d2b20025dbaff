package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * Configure's Automatic and Immediate marks, the task pages' error mark and their list buttons and catalog partition
 * mark have the images the plug-in's icon keys name.
 */
class ConfigureCheckBoxIconsTest {

	@Test
	void theIconKeysNameImagesOfThePlugin() throws Exception {
		for (String key : new String[] { IconManager.CHECKED_ICON, IconManager.UNCHECKED_ICON, IconManager.ERROR,
				IconManager.UPARROW_ICON, IconManager.DOWNARROW_ICON, IconManager.SELECT_PART_ICON,
				IconManager.DESELECT_PART_ICON, IconManager.REFRESH_ICON, IconManager.CATALOG_PART_ICON }) {
			String path = "/icons/" + key.substring(IconManager.DB2_LUW_UI_ICONS_FOLDER_URL.length()); //$NON-NLS-1$
			try (InputStream in = IconManager.class.getResourceAsStream(path)) {
				assertEquals(key == IconManager.ERROR ? 8 : 16, new ImageData(in).width, path);
			}
		}
	}
}
