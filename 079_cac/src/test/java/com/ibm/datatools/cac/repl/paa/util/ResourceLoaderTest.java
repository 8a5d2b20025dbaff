/*
 * Asks the shared resource loader for an image name that has no file and expects null.
 */
package com.ibm.datatools.cac.repl.paa.util;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class ResourceLoaderTest {

	@Test
	void missingImageGivesNull() {
		Display.getDefault();
		assertNull(ResourceLoader.INSTANCE.queryImage("no_such_image.gif"));
	}
}
