package com.ibm.datatools.routines.java.editors.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

/** The Java section of a Java routine's Configuration page paints its arrow between the class and the source (leftRight.gif, where the loader looks). */
class JavaSectionArrowIconTest {

	@Test
	void theArrowIconIsAnImage() throws Exception {
		try (InputStream in = ResourceLoader.class.getResourceAsStream("/icons/leftRight.gif")) { //$NON-NLS-1$
			assertEquals(16, new ImageData(in).width);
		}
	}
}
