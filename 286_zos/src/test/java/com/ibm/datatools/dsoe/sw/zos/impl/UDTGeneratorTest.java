package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

/**
 * The service workload's distinct type DDL (an in-memory H2 database stands in for DB2's
 * SYSDATATYPES): a type whose source the target version cannot take stops the run with the
 * conversion message.
 */
class UDTGeneratorTest {

	@Test
	void aDecfloatTypeForAVersion8TargetStopsWithTheConversionMessage() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:swudt;DB_CLOSE_DELAY=-1")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSDATATYPES (SCHEMA VARCHAR(128), NAME VARCHAR(128), SOURCESCHEMA VARCHAR(128),"
						+ " SOURCETYPE VARCHAR(128), LENGTH INT, SCALE INT, SUBTYPE CHAR(1), ENCODING_SCHEME CHAR(1))");
				st.execute("INSERT INTO SYSIBM.SYSDATATYPES VALUES ('U1', 'MONEY', 'SYSIBM', 'DECFLOAT', 16, 0, ' ', 'E')");
			}
			SWRoutine.clearSqlExecutor(); // the catalog reads of a run are on its connection
			List udts = new ArrayList();
			udts.add(new String[] { "U1", "MONEY" });
			ServiceWorkoadException ex = assertThrows(ServiceWorkoadException.class,
					() -> new UDTGenerator(con, 8, true).generateUdtDDL(udts));
			assertEquals("26999999", ex.getOSCMessage().getResourceID());
		}
	}
}
