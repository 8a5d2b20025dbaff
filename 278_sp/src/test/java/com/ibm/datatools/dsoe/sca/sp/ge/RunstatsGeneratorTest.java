/*
 * Fills a fresh H2 feedback table with five rows for HR.EMP and one for HR.DEPT, then checks what
 * RunstatsGenerator makes of it: the table records and their child recommendations, the RUNSTATS
 * text with and without the profile clause, one command per table, and a single error when every
 * RUNSTATS call returns 8. Logging is silenced once for the class, and each test opens and closes
 * its own database. The last test covers SPContext's plist input and message output on its own.
 */
package com.ibm.datatools.dsoe.sca.sp.ge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.sca.sp.da.SCASQLs;
import com.ibm.datatools.dsoe.sca.sp.exception.DSOESPException;
import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;
import com.ibm.datatools.dsoe.sca.sp.model.IStatsOption;
import com.ibm.datatools.dsoe.sca.sp.model.SCATable;
import com.ibm.datatools.dsoe.sca.sp.model.StatsUnitType;
import com.ibm.datatools.dsoe.sca.sp.util.DataTypeUtil;
import com.ibm.datatools.dsoe.sca.sp.util.SPContext;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The RUNSTATS statements the statistics advisor stored procedure makes from its filtered
 * statistics feedback (here an H2 table standing in for the DGTT SESSION.STAT_FEEDBACK_FILTERED).
 */
public class RunstatsGeneratorTest
{
	@BeforeAll
	static void quietLogger()
	{
		// Every SPLogger call lands on a proxy whose handler returns null, so the generator's
		// logging does nothing during these tests.
		SPLogger.setLogger((SPLogger.ISPLogger) Proxy.newProxyInstance(SPLogger.class.getClassLoader(),
				new Class<?>[] { SPLogger.ISPLogger.class }, (proxy, method, args) -> null));
	}

	private static Connection feedback() throws Exception
	{
		// System.nanoTime makes each database name distinct, so every call gets its own empty
		// in-memory database, which H2 drops when this connection is closed.
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:sca" + System.nanoTime());
		Statement s = conn.createStatement();
		s.execute("CREATE SCHEMA SESSION");
		s.execute("CREATE TABLE " + SCASQLs.DGTT_FEEDBACK_FILTERED + "(TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
				+ " IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), COLNAME VARCHAR(128), COLNO SMALLINT, NUMCOLUMNS SMALLINT,"
				+ " COLGROUPCOLNO VARCHAR(254), TYPE CHAR(10), REASON CHAR(8), DBNAME CHAR(8), TSNAME CHAR(8), PROFILE_ACTION CHAR(1))");
		// Thirteen placeholders, matching the thirteen columns above and the thirteen values of
		// each row below.
		PreparedStatement ps = conn.prepareStatement("INSERT INTO " + SCASQLs.DGTT_FEEDBACK_FILTERED
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
		Object[][] rows = {
				// EMP: a column's cardinality, a column group's frequency (columns 2 and 5, named by
				// its member rows) and an index's frequency on 2 key columns; no profile yet
				{ "HR", "EMP", "", "", "DEPTNO", -1, 1, "", "C", "BASIC", "DB1", "TS1", "" },
				{ "HR", "EMP", "", "", "", -1, 2, "00020005", "F", "CORRELAT", "DB1", "TS1", "" },
				{ "HR", "EMP", "", "", "WORKDEPT", 2, 2, "00020005", "F", "CORRELAT", "DB1", "TS1", "" },
				{ "HR", "EMP", "", "", "JOB", 5, 2, "00020005", "F", "CORRELAT", "DB1", "TS1", "" },
				{ "HR", "EMP", "HR", "XEMP1", "", -1, 2, "00020005", "F", "SKEWED", "DB1", "TS1", "" },
				// DEPT: table statistics, it has a profile
				{ "HR", "DEPT", "", "", "", -1, 0, "", "T", "MISSING", "DB1", "TS2", "U" } };
		for (Object[] r : rows)
		{
			for (int i = 0; i < r.length; i++)
				ps.setObject(i + 1, r[i]);
			ps.executeUpdate();
		}
		return conn;
	}

	@Test
	void recordsOfTheTablesAndTheirStatements() throws Exception
	{
		try (Connection conn = feedback())
		{
			List<SCATable> tables = RunstatsGenerator.generateCMDRecords(conn);
			// Six rows name two tables, HR.EMP and HR.DEPT, so two records come back.
			assertEquals(2, tables.size());
			SCATable dept = tables.get(0), emp = tables.get(1);
			assertEquals("HR.DEPT", dept.getName());
			// Only DEPT's row carries PROFILE_ACTION U; EMP's rows leave it empty, so EMP has no
			// profile.
			assertTrue(dept.hasProfile());
			assertEquals("HR.EMP", emp.getName());
			assertFalse(emp.hasProfile());
			// only the rows that are not column group members (COLNO -1) are the table's recommendations
			assertEquals(3, emp.getChildren().size());
			assertEquals(StatsUnitType.Column, emp.getChildren().get(0).getUnitType());
			assertEquals(StatsUnitType.ColumnGroup, emp.getChildren().get(1).getUnitType());
			IStatsOption ix = emp.getChildren().get(2);
			assertEquals(StatsUnitType.Index, ix.getUnitType());
			assertEquals("HR.XEMP1", ix.getName());

			// The text is compared in the flattened form DataTypeUtil gives, so the line and space
			// layout of the generated statement does not matter.
			String empStmt = DataTypeUtil.removeNewLineAndMultiSpaceChars(emp.getRUNSTATSP_ROFILE_TXT());
			// Each clause traces to the rows: DBNAME.TSNAME gives DB1.TS1, the group's member rows
			// give WORKDEPT, JOB, the index row's NUMCOLUMNS 2 gives NUMCOLS 2, and EMP, having no
			// profile, ends with SET PROFILE while DEPT below ends with UPDATE PROFILE.
			assertEquals("RUNSTATS TABLESPACE DB1.TS1 TABLE(HR.EMP) COLUMN(DEPTNO) COLGROUP(WORKDEPT, JOB) FREQVAL COUNT 10 MOST"
					+ " INDEX(HR.XEMP1 KEYCARD FREQVAL NUMCOLS 2 COUNT 10 MOST) SET PROFILE", empStmt);
			// DEPT's single T row yields COLUMN(ALL).
			assertEquals("RUNSTATS TABLESPACE DB1.TS2 TABLE(HR.DEPT) COLUMN(ALL) UPDATE PROFILE",
					DataTypeUtil.removeNewLineAndMultiSpaceChars(dept.getRUNSTATSP_ROFILE_TXT()));
			// without the profile clause
			assertEquals("RUNSTATS TABLESPACE DB1.TS2 TABLE(HR.DEPT) COLUMN(ALL)",
					DataTypeUtil.removeNewLineAndMultiSpaceChars(dept.getRUNSTATS()));

			// unchecking the column group leaves it out of the statement
			emp.getChildren().get(1).setChecked(false);
			// The text is read again after the change, so it reflects the children's checked flags
			// at call time, not at the time the records were built.
			String without = DataTypeUtil.removeNewLineAndMultiSpaceChars(emp.getRUNSTATSP_ROFILE_TXT());
			assertFalse(without.contains("COLGROUP"), without);
			assertTrue(without.contains("COLUMN(DEPTNO)"), without);
		}
	}

	@Test
	void generateCmdGivesOneStatementATable() throws Exception
	{
		try (Connection conn = feedback())
		{
			List<String> cmds = RunstatsGenerator.generateCmd(conn);
			assertEquals(2, cmds.size());
			// the first slot holds the last table's statement
			assertTrue(cmds.get(0).contains("TABLE(HR.EMP)"), cmds.get(0));
			// With these two tables the commands come in the reverse of the order
			// generateCMDRecords gives the records.
			assertTrue(cmds.get(1).contains("TABLE(HR.DEPT)"), cmds.get(1));
		}
	}

	@Test
	void runstatsFailingForEveryTableIsAnError() throws Exception
	{
		try (Connection feedback = feedback())
		{
			// the utility ends with return code 8 for each table
			CallableStatement failing = (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { CallableStatement.class },
					(proxy, method, args) -> method.getName().equals("getInt") ? Integer.valueOf(8)
							: method.getName().equals("execute") ? Boolean.FALSE : null);
			// Only prepareCall is intercepted and hands back the failing statement; every other
			// call goes to the real H2 connection.
			Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
					(proxy, method, args) -> method.getName().equals("prepareCall") ? failing : method.invoke(feedback, args));
			// Both tables fail, yet a single message comes back: one DSOESPException whose return
			// code is ERROR, not one per table.
			List<Object> messages = RunstatsGenerator.generateAndUpdateProfile(conn);
			assertEquals(1, messages.size());
			assertEquals(DSOESPException.ERROR, ((DSOESPException) messages.get(0)).getReturnCode());
		}
	}

	@Test
	void contextReadsItsInputAndWritesMessages()
	{
		SPContext ctx = new SPContext();
		ctx.loadProps("<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>"
				+ "<key>TABLE_CREATOR</key><string>HR</string><key>EXECUTE</key><string>Y</string>"
				+ "<key>MAX</key><integer>5</integer></dict></plist>");
		assertEquals("HR", ctx.getProperty("TABLE_CREATOR"));
		assertTrue(ctx.getPropertyBoolean("EXECUTE"));
		assertEquals("5", ctx.getProperty("MAX"));
		// A key that is absent yields an empty string, not null.
		assertEquals("", ctx.getProperty("NONE"));

		ctx.addMessage("done");
		ctx.addMessageException(new DSOESPException("No statistics recommendations were found.", 4));
		String xml = ctx.getMessages();
		assertTrue(xml.contains("<key>key</key><string>SCASP_INFI</string>"), xml);
		// The exception, built with return code 4, is written under SCASP_JVM00000W together with
		// its text.
		assertTrue(xml.contains("<string>SCASP_JVM00000W</string>"), xml);
		assertTrue(xml.contains("<string>No statistics recommendations were found.</string>"), xml);
		assertTrue(ctx.getContextXml().contains("<key>TABLE_CREATOR</key><string>HR</string>"));
	}
}
