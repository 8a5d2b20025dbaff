/*
 * Two separate in-memory H2 databases each hold a table T with one distinguishing row, and the
 * static executeQuery is called on each in turn. Reading the row back from each result set shows
 * which database answered the query. A query that did not run on the connection passed in would
 * return FIRST both times.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The SQL procedure generator's catalog queries (in-memory H2 databases stand in for two DB2
 * subsystems): each query runs on the connection it is given.
 */
class SqlProcedureGeneratorTest {

	@Test
	void aQueryRunsOnTheConnectionPassedIn() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps each named in-memory database alive until the JVM exits, instead
		// of dropping it when a connection closes; the two distinct names give two independent
		// databases.
		try (Connection first = DriverManager.getConnection("jdbc:h2:mem:spfirst;DB_CLOSE_DELAY=-1");
				Connection second = DriverManager.getConnection("jdbc:h2:mem:spsecond;DB_CLOSE_DELAY=-1")) {
			try (Statement st = first.createStatement()) {
				st.execute("CREATE TABLE T (NAME VARCHAR(10))");
				st.execute("INSERT INTO T VALUES ('FIRST')");
			}
			try (Statement st = second.createStatement()) {
				st.execute("CREATE TABLE T (NAME VARCHAR(10))");
				st.execute("INSERT INTO T VALUES ('SECOND')");
			}
			ResultSet rs = SqlProcedureGenerator.executeQuery(first, "SELECT NAME FROM T");
			assertTrue(rs.next());
			assertEquals("FIRST", rs.getString("NAME"));
			rs = SqlProcedureGenerator.executeQuery(second, "SELECT NAME FROM T");
			assertTrue(rs.next());
			assertEquals("SECOND", rs.getString("NAME"));
		}
	}
}
