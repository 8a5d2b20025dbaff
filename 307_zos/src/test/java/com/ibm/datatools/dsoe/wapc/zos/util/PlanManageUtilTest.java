package com.ibm.datatools.dsoe.wapc.zos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wapc.zos.util.PlanManageUtil.PLANMGMT;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Whether a package's previous access plans are kept (plan management of its latest bind, read
 * from a SYSIBM.SYSPACKAGE shaped like DB2's, on H2), so that it can be reverted to them.
 */
public class PlanManageUtilTest {

	@Test
	void theLatestBindOfAPackageTellsItsPlanManagement() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:planmgmt1"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM");
			s.execute("CREATE TABLE SYSIBM.SYSPACKAGE (LOCATION VARCHAR(128), COLLID VARCHAR(128), NAME VARCHAR(128),"
					+ " VERSION VARCHAR(122), BINDTIME TIMESTAMP, PLANMGMT CHAR(1), PLANMGMTSCOPE CHAR(1))");
			s.execute("INSERT INTO SYSIBM.SYSPACKAGE VALUES ('', 'COLL1', 'PKG1', 'V1', '2026-01-01 10:00:00', 'B', 'A'),"
					+ " ('', 'COLL1', 'PKG1', 'V2', '2026-06-01 10:00:00', 'E', 'A'),"
					+ " ('', 'COLL1', 'PKG2', 'V1', '2026-06-01 10:00:00', 'O', 'A'),"
					+ " ('', 'COLL1', 'PKG3', 'V1', '2026-06-01 10:00:00', 'E', 'D')");

			// the latest bind of PKG1 keeps its original and previous plans
			assertEquals(PLANMGMT.EXTENDED, PlanManageUtil.checkPackageRevertable(SQLExecutorFactory.newDynamicSQLExecutor(c), "COLL1", "PKG1", null));
			// a version that is not the latest bind is not matched
			assertEquals(PLANMGMT.NULL, PlanManageUtil.checkPackageRevertable(SQLExecutorFactory.newDynamicSQLExecutor(c), "COLL1", "PKG1", "V1"));
			// plan management off, or a scope that keeps none
			assertEquals(PLANMGMT.NULL, PlanManageUtil.checkPackageRevertable(SQLExecutorFactory.newDynamicSQLExecutor(c), "COLL1", "PKG2", null));
			assertEquals(PLANMGMT.NULL, PlanManageUtil.checkPackageRevertable(SQLExecutorFactory.newDynamicSQLExecutor(c), "COLL1", "PKG3", null));
		}
	}
}
