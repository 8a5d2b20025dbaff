package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The connection line of Capture SQL for Tuning shows whether its profile is connected. */
class CaptureSQLConnectionIconsTest {

	@Test
	void connectedAndDisconnectedIconsAreImages() throws Exception {
		for (String name : new String[] { "connected", "disconnected" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = CaptureSQL.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}
