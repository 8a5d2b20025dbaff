package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

/** The DB2 LUW task entries of the profile's, the database's and the instance's menus load their icons from this bundle's icons folder. */
class LUWMenuIconsTest {

	@Test
	void taskMenuIconsAreImagesOfTheBundle() throws Exception {
		URL bundle = IconManager.class.getProtectionDomain().getCodeSource().getLocation();
		for (String icon : new String[] { "start.gif", "stop.gif", "restart.gif", "rebind.gif", "quiesce.gif", "unquiesce.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"backupDatabase.gif", "restore.gif", "recover.png", "rollForward.gif", "comp-rollForward.gif", "stop_RollFwdDatabase.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"configure.gif", "config-automaint.gif", "config-dlogging.gif", "verify_db2_purecluster_status.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"manage_db2_purecluster_configuration.gif" }) { //$NON-NLS-1$
			try (InputStream in = new URL(bundle, "icons/" + icon).openStream()) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}
