package com.ibm.datatools.server.profile.framework.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the server profile plug-in hands out from its icons folder (the deployment manager's too) are images there. */
class ServerProfileIconsTest {

	@Test
	void serverProfileAndWizardIconsAreImages() throws Exception {
		for (String icon : new String[] { "server_profile.gif", "import_wiz.gif", "export_wiz.gif" }) {
			try (InputStream in = Activator.class.getResourceAsStream("/icons/" + icon)) {
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}
