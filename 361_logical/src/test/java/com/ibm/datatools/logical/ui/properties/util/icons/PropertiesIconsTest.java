package com.ibm.datatools.logical.ui.properties.util.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.eclipse.swt.graphics.ImageData;

import com.ibm.datatools.logical.ui.properties.util.resources.ImagePath;

/** The key and attribute decorations, overlays and table buttons are images on the class path where ImageDescription and ResourceLoader.queryImage read them. */
class PropertiesIconsTest {

	@Test
	void loadedIconsAreImages() throws Exception {
		StringBuilder paths = new StringBuilder();
		for (Field field : ImagePath.class.getFields()) {
			String name = (String) field.get(null);
			if (name.endsWith(".gif") && !name.startsWith(ImagePath.IMAGE_DIRECTORY)) //$NON-NLS-1$
				paths.append(ImagePath.IMAGE_DIRECTORY).append(name).append(' ');
		}
		for (String name : new String[] { "attrib_group", "checkboxselected", "checkboxcleared", "new", "delete", "uparrow", "downarrow", "trans", "logical_model", "domain_model" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			paths.append(ImagePath.IMAGE_DIRECTORY).append(name).append(".gif "); //$NON-NLS-1$
		paths.append("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
		for (String path : paths.toString().trim().split(" ")) { //$NON-NLS-1$
			try (InputStream in = ImageDescription.class.getClassLoader().getResourceAsStream(path)) {
				assertEquals(16, new ImageData(in).width, path);
			}
		}
	}
}
