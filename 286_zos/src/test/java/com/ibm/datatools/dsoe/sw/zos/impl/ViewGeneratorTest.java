package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The service workload's view DDL: the view text read in sequence from the catalog's SYSVIEWS rows
 * (an in-memory H2 database stands in for DB2's catalog), behind a commented-out drop.
 */
class ViewGeneratorTest {

	@Test
	void aViewsDDLIsItsCatalogTextInSequence() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:sw;DB_CLOSE_DELAY=-1")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSVIEWS (CREATOR VARCHAR(128), NAME VARCHAR(128), SEQNO INT, TEXT VARCHAR(1500))");
			}
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO SYSIBM.SYSVIEWS VALUES ('U1', 'V1', ?, ?)")) {
				ps.setInt(1, 2); ps.setString(2, " FROM U1.T1"); ps.execute();
				ps.setInt(1, 1); ps.setString(2, "create view U1.V1 AS SELECT C1"); ps.execute();
			}
			View view = new View("U1", "V1");
			new ViewGenerator(10, true, con).generateDDLString(view);
			assertEquals("**DROP VIEW \"U1\".\"V1\";\r\n**COMMIT;\r\nCREATE view U1.V1 AS SELECT C1 FROM U1.T1;\r\nCOMMIT;\r\n\r\n",
					view.getViewDDLStr());
		}
	}
}
