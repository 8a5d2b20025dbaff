package com.ibm.datatools.project.integration.ui.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The tables' Create Nickname menu item loads its icon from the bundle's icons folder. */
class NicknameIconTest {

	@Test
	void nicknameIconIsAnImage() throws Exception {
		try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/nickname.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
