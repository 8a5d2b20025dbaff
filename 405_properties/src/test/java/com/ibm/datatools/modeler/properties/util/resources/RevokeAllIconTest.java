package com.ibm.datatools.modeler.properties.util.resources;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;

/** The revoke-all tool item of a user's Privileges tab shows its icon. */
class RevokeAllIconTest {

	@Test
	void revokeAllIconLoads() throws Exception {
		TestPlatform.start();
		Display.getDefault();
		assertNotNull(ResourceLoader.getResourceLoader().queryImage(ImagePath.DELETE_ALL_ICON));
	}
}
