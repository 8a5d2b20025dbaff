package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * Configure's Automatic and Immediate marks, its parameters' information link and the object list's Update Statistics
 * and Convert to Column Organized items have the images the plug-in's icon keys name.
 */
class ConfigureCheckBoxIconsTest {

	@Test
	void theIconsTheKeysNameAreImages() throws Exception {
		for (String key : new String[] { IconManager.CHECKED_ICON, IconManager.UNCHECKED_ICON, IconManager.CONFIGURE_INFO_ICON,
				IconManager.REORG_TABLE_ICON, IconManager.DB2_LUW_UI_ICONS_FOLDER_URL + "convert_columnstore.gif" }) { //$NON-NLS-1$
			String path = "/icons/" + key.substring(IconManager.DB2_LUW_UI_ICONS_FOLDER_URL.length()); //$NON-NLS-1$
			try (InputStream in = IconManager.class.getResourceAsStream(path)) {
				assertEquals(16, new ImageData(in).width, path);
			}
		}
	}
}
