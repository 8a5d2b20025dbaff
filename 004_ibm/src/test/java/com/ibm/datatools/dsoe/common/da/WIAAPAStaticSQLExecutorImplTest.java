package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * The access path analysis executor of the workload index advisor, run through the SQLJ runtime
 * stand-in on an in-memory H2 database holding the advisor's session tables.
 */
class WIAAPAStaticSQLExecutorImplTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wiaapa;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_COLUMNS (ID INTEGER, WEIGHT_EQUAL DOUBLE CHECK (WEIGHT_EQUAL >= 0),"
					+ " WEIGHT_RANGE DOUBLE, WEIGHT_IN DOUBLE, WEIGHT_GBOBDIS DOUBLE, WEIGHT_JOIN DOUBLE, WEIGHT_SELECT DOUBLE,"
					+ " BASIC_EQUAL_WRC DOUBLE, BASIC_RANGE_WRC DOUBLE, BASIC_IN_WRC DOUBLE, BASIC_JOIN_WRC DOUBLE,"
					+ " BASIC_GBOBDIST_WRC DOUBLE, BASIC_SELECT_WRC DOUBLE, WEIGHT_STAGE1 DOUBLE, WEIGHT_STAGE2 DOUBLE)");
			s.execute("INSERT INTO DB2OE.DSN_WIA_COLUMNS VALUES (1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_QBLOCK (SESSION_ID INTEGER, STMT_ID INTEGER, QBLOCKNO INTEGER,"
					+ " VIEW_ELIGIBLE VARCHAR(128), TYPE VARCHAR(8), QUALIFITIED_ROWS DOUBLE)");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void aSingleUpdateRunsAgainAfterAFailedBatch() throws Exception {
		WIAAPAStaticSQLExecutorImpl exec = new WIAAPAStaticSQLExecutorImpl(conn);
		// one row of column weights whose equal weight would turn negative, which the table refuses
		ParaType[] weightTypes = new ParaType[15];
		Arrays.fill(weightTypes, ParaType.DOUBLE);
		weightTypes[14] = ParaType.INTEGER;
		Object[] weights = new Object[15];
		Arrays.fill(weights, 1.0);
		weights[0] = -1.0;
		weights[14] = 1;
		assertThrows(OSCSQLException.class, () -> exec.executeBatchUpdate(15, weightTypes, weights));

		// the next query block is inserted at once, not queued behind the failed batch
		ParaType[] qblockTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.DOUBLE };
		assertEquals(1, exec.executeUpdate(3, qblockTypes, new Object[] { 7, 2, 1, null, "SELECT", 10.0 }));
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM DB2OE.DSN_WIA_QBLOCK WHERE SESSION_ID = 7")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
		exec.close();
	}
}
