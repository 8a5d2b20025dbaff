package com.ibm.datatools.changecmd.db2.luw.fe;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/** An unload's db2hpu command is made for a server that does not tell its operating system, as for Unix. */
class LuwHPUnloadChgCommandTest {

	@Test
	void anUnloadOnAServerOfUnknownSystemIsQuotedForUnix() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SHOPB"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty("com.ibm.dbtools.cme.db.instance", "db2inst1"); //$NON-NLS-1$ //$NON-NLS-2$
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getBaseProperties".equals(m.getName()) ? properties : null); //$NON-NLS-1$
		LuwHPUnloadChgCommand unload = new LuwHPUnloadChgCommand(
				"UNLOAD TABLESPACE SELECT ID FROM DB2INST1.ORDERS; OUTPUT (\"/tmp/DB2INST1_ORDERS.DEL\") FORMAT DEL;"); //$NON-NLS-1$
		unload.setConnectionProfile(profile);
		String command = unload.getDB2Command().getCommand(0);
		assertTrue(command.startsWith("echo 'UNLOAD TABLESPACE") && command.contains("db2hpu -f stdin  -i db2inst1 -d SHOPB"), command); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
