package com.ibm.datatools.routines.core.ui.commonwidgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

/**
 * The collection ID browser of the run settings (z/OS explain collection) offers the collections holding the
 * package of the routine, the package being named by the procedure's external name or, without one, by the
 * procedure. An in-memory H2 database stands in for the z/OS catalog tables it reads.
 */
class DialogDCBrowserCollectionIdTest {

	@Test
	void offersTheCollectionsOfTheRoutinesPackage() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:collid;MODE=DB2")) { //$NON-NLS-1$
			Statement s = con.createStatement();
			s.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.SYSPACKAGE (COLLID VARCHAR(128), NAME VARCHAR(128))"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.SYSROUTINES (NAME VARCHAR(128), ROUTINETYPE CHAR(1), EXTERNAL_NAME VARCHAR(128))"); //$NON-NLS-1$
			s.execute("INSERT INTO SYSIBM.SYSPACKAGE VALUES ('COLL2', 'PAYPKG'), ('COLL1', 'PAYPKG'), ('OTHER', 'RATES')"); //$NON-NLS-1$
			s.execute("INSERT INTO SYSIBM.SYSROUTINES VALUES ('PAYROLL', 'P', 'PAYPKG'), ('RATES', 'P', NULL)"); //$NON-NLS-1$

			DialogDCBrowserCollectionId dialog = new DialogDCBrowserCollectionId(null, connectionInfo(con));
			assertEquals("PAYPKG", dialog.getPackageId("PAYROLL")); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("RATES", dialog.getPackageId("RATES")); //$NON-NLS-1$ //$NON-NLS-2$

			Vector<String> current = new Vector<String>(Arrays.asList("MYCOLL", " ")); //$NON-NLS-1$ //$NON-NLS-2$
			dialog.displayPackageCollid(current, dialog.getPackageId("PAYROLL")); //$NON-NLS-1$
			assertEquals(Arrays.asList("MYCOLL", "COLL1", "COLL2"), dialog.getCollectionIds()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			dialog.displayPackageCollid(current, null);
			assertEquals(Arrays.asList("MYCOLL", "COLL1", "COLL2", "OTHER"), dialog.getCollectionIds()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	private static ConnectionInfo connectionInfo(Connection con) {
		return (ConnectionInfo) Proxy.newProxyInstance(DialogDCBrowserCollectionIdTest.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class },
				(proxy, method, args) -> "getSharedConnection".equals(method.getName()) ? con : null); //$NON-NLS-1$
	}
}
