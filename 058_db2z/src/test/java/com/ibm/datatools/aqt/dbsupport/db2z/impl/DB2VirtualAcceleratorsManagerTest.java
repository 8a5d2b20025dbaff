package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.junit.jupiter.api.Test;

/**
 * DB2 for z/OS stood in for by H2, holding the catalog of a virtual accelerator's tables
 * (SYSACCEL.SYSACCELERATEDTABLES).
 */
class DB2VirtualAcceleratorsManagerTest {

	@Test
	void aCancelledRemovalOfTablesIsNotCommittedLater() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:virtual;MODE=DB2")) { //$NON-NLS-1$
			try (Statement stmt = con.createStatement()) {
				stmt.execute("CREATE SCHEMA SYSACCEL"); //$NON-NLS-1$
				stmt.execute("CREATE TABLE SYSACCEL.SYSACCELERATEDTABLES (ACCELERATORNAME VARCHAR(128), CREATOR VARCHAR(128), NAME VARCHAR(128))"); //$NON-NLS-1$
				stmt.execute("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES VALUES ('VIRT1', 'SALES', 'ORDERS')"); //$NON-NLS-1$
			}
			TTableReference table = IsaoModelFactory.eINSTANCE.createTTableReference();
			table.setSchema("SALES"); //$NON-NLS-1$
			table.setName("ORDERS"); //$NON-NLS-1$
			NullProgressMonitor monitor = new NullProgressMonitor();
			monitor.setCanceled(true);
			// the statements are logged to the workbench, which is not running here
			new DB2VirtualAcceleratorsManager(con) {
				@Override
				protected void logSql(String statement) {
				}
			}.removeTables("VIRT1", Collections.singletonList(table), new SubProgressMonitor(monitor, 50)); //$NON-NLS-1$
			con.commit();
			try (Statement stmt = con.createStatement();
					ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM SYSACCEL.SYSACCELERATEDTABLES")) { //$NON-NLS-1$
				rs.next();
				assertEquals(1, rs.getInt(1));
			}
		}
	}
}
