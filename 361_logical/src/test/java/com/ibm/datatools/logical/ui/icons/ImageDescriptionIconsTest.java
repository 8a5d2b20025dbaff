package com.ibm.datatools.logical.ui.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.logical.internal.ui.explorer.decorators.impl.PrivacyDecorationService;

/** Every icon ImageDescription names (the logical model's objects in the explorer and the Add Data Object menus) is in the bundle's icons folder, and so is the domains' privacy decoration. */
class ImageDescriptionIconsTest {

	@Test
	void namedIconsAreImages() throws Exception {
		for (Field field : ImageDescription.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				field.setAccessible(true);
				String name = (String) field.get(null);
				if (name.endsWith(".gif")) { //$NON-NLS-1$
					try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/" + name)) { //$NON-NLS-1$
						assertEquals(16, new ImageData(in).width, name);
					}
				}
			}
		}
		try (InputStream in = ImageDescription.class.getResourceAsStream("/" + PrivacyDecorationService.DOMAIN_PRIVACY_DECORATION)) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
