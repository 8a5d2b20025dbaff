package com.ibm.datatools.cac.console.ui.wizards.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Import Connections: a connection profile read as name, address, port, user and password. */
class ImportConnectionPageTest {

	@Test
	void aProfileUrlWithoutAPortKeepsUserAndPasswordInPlace() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:cac:CACSAMP:tcp/HOST"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "CACUSER"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", "CACPWD"); //$NON-NLS-1$ //$NON-NLS-2$

		Vector info = new ImportConnectionPage(null).getConnectionInfo(null, properties, "SAMPLE"); //$NON-NLS-1$

		assertEquals("SAMPLE", info.get(0)); //$NON-NLS-1$
		assertEquals("CACUSER", info.get(3)); //$NON-NLS-1$
		assertEquals("CACPWD", info.get(4)); //$NON-NLS-1$
	}
}
