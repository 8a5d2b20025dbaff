package com.ibm.datatools.db2.zseries.storage.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.db2.zseries.storage.ui.UiPlugin;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class ResourceLoaderTest {

	/** An image the plug-in cannot load is no image, not an error of the plug-in's image registry. */
	@Test
	void imageNotLoadedIsNull() {
		Display.getDefault();
		new UiPlugin();
		assertNull(ResourceLoader.INSTANCE.queryImageFromRegistry("none.gif"));
	}
}
