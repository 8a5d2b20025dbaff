/*
 * Builds an explained statement from a hand-made saved explain and a minimal z/OS hint model, then
 * checks three paths: deployHint on an in-memory H2 database in DB2 mode must write the
 * statement's plan row into U1.PLAN_TABLE under the hint's name; ZOSPlanLockdownHandler must give
 * the plan's records and insert script; and the model's property list must parse back with
 * PListParser. explained and hint make new objects on each call, so no test sees another's
 * changes.
 */
package com.ibm.datatools.dsoe.vph.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.eo.zos.util.PListParser;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.zos.lockdown.ILockdownInfo;
import com.ibm.datatools.dsoe.vph.zos.lockdown.ZOSPlanLockdownHandler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The z/OS plan hint service on an explained statement (a saved explain of a table space scan of
 * U1.T1, QUERYNO 1): H2 stands in for a DB2 for z/OS before version 10 new function mode, whose
 * hints are the statement's plan rows written to the SQLID's PLAN_TABLE under the hint's name; a
 * plan lockdown gives the insert script of the statement's plan; the hint procedure's input is a
 * property list.
 */
class ZOSVPHAdaptorTest {

	/**
	 * Collects the column aliases ("AS name", upper-cased, in order of first appearance,
	 * duplicates dropped) of the query text ExplainerSQLs.getSQL returns for this number and the
	 * arguments shown, so a section can carry every column that query selects.
	 */
	private static Set<String> columns(int sqlNo) {
		Set<String> cols = new LinkedHashSet<String>();
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/**
	 * One SQL element with a single R row: every collected column starts as "0", then name-value
	 * pairs override or add, e.g. ("PTNAME", "T1") sets PTNAME; the cols attribute lists the keys
	 * in the same order as the row's attributes because the map keeps insertion order, and an odd
	 * number of arguments fails at i + 1.
	 */
	private static String section(int sqlNo, String key, String... nameValues) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String c : columns(sqlNo))
			values.put(c, "0");
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\"><R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/></SQL>").toString();
	}

	/**
	 * The SQL's text matches the explain's sqlText, and the explain parameters QUERYNO 1 and SQLID
	 * U1 match the deployment parameters hint gives.
	 */
	static SQL explained() throws Exception {
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C1 FROM U1.T1\" dbVersion=\"DSN10015\" db2Version=\"10\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT", "PAPPLNAME", "", "PPROGNAME", "DSNTEP2")
				+ section(2, "U1.T1", "BCREATOR", "U1", "BNAME", "T1", "BTYPE", "T", "BCARDF", "100000", "BNPAGESF", "5000",
						"BSTATSTIME", "2024-01-01 00:00:00.0", "BALTEREDTS", "2024-01-01 00:00:00.0", "BDBNAME", "DB1", "BTSNAME", "TS1")
				+ section(14, "DB1.TS1", "SDBNAME", "DB1", "SNAME", "TS1", "SCREATOR", "U1", "SBPOOL", "BP0", "SPARTITIONS", "0",
						"SSTATSTIME", "2024-01-01 00:00:00.0")
				+ "</EPData>");
		ExplainInfoImpl explainInfo = new ExplainInfoImpl();
		explainInfo.load(explain, null);
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1", new HashMap());
		sql.addInfo(explainInfo);
		return sql;
	}

	/**
	 * HINTNAME H1 is the name the deployed rows must carry in OPTHINT, SQLID U1 names the schema
	 * whose PLAN_TABLE receives them, and QUERYNO 1 matches the explain; the one statement gets no
	 * rules.
	 */
	private static IHintCustomizationModel hint() {
		IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
		model.setPlatform(DBPlatform.ZOS);
		model.setVersion(DBVersion.V10);
		String[][] params = { { "QUERYNO", "1" }, { "APPLNAME", "" }, { "PROGNAME", "DSNTEP2" }, { "COLLID", "" },
				{ "VERSION", "" }, { "HINTNAME", "H1" }, { "SQLID", "U1" } };
		for (String[] p : params)
			model.getDeploymentParameters().addProperty(p[0], p[1]);
		model.getStatementList().add(HintCustomizationModelFactory.newStatementHintCustomizationInstance("SELECT C1 FROM U1.T1"));
		return model;
	}

	@Test
	void aFullHintIsTheStatementsPlanUnderTheHintsName() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while the JVM runs; the
		// lockdown test uses a database of its own name, so the two never share tables.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:vphzos;MODE=DB2;DB_CLOSE_DELAY=-1")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA U1");
				// H2 starts empty, so the test creates the PLAN_TABLE the deployment writes to and
				// the query below reads.
				s.execute("CREATE TABLE U1.PLAN_TABLE(QUERYNO INTEGER, QBLOCKNO SMALLINT, APPLNAME VARCHAR(24), PROGNAME VARCHAR(128), "
						+ "PLANNO SMALLINT, METHOD SMALLINT, CREATOR VARCHAR(128), TNAME VARCHAR(128), TABNO SMALLINT, ACCESSTYPE CHAR(2), "
						+ "MATCHCOLS SMALLINT, ACCESSCREATOR VARCHAR(128), ACCESSNAME VARCHAR(128), SORTN_JOIN CHAR(1), SORTC_JOIN CHAR(1), "
						+ "PREFETCH CHAR(1), PAGE_RANGE CHAR(1), PARALLELISM_MODE CHAR(1), ACCESS_DEGREE SMALLINT, JOIN_DEGREE SMALLINT, "
						+ "WHEN_OPTIMIZE CHAR(1), PRIMARY_ACCESSTYPE CHAR(1), COLLID VARCHAR(128), VERSION VARCHAR(122), "
						+ "OPTHINT VARCHAR(128), HINT_USED VARCHAR(128))");
			}
			// The deployment gets empty properties and null as its last argument; on failure the
			// problems are shown in the assertion message.
			IHintDeploymentResult result = new ZOSVPHAdaptor().deployHint(hint(), explained(), con, new Properties(), null);
			assertTrue(result.isHintDeployed(), String.valueOf(result.getProblems()));
			try (Statement s = con.createStatement();
					ResultSet rs = s.executeQuery("SELECT QUERYNO, TNAME, ACCESSTYPE, OPTHINT FROM U1.PLAN_TABLE")) {
				assertTrue(rs.next());
				assertEquals(1, rs.getInt(1));
				assertEquals("T1", rs.getString(2));
				// ACCESSTYPE is CHAR(2), so the stored R comes back padded with a blank and is
				// trimmed before the compare.
				assertEquals("R", rs.getString(3).trim());
				assertEquals("H1", rs.getString(4));
			}
		}
	}

	@Test
	void aLockdownGivesTheInsertScriptOfThePlan() throws Exception {
		// No tables are created here: the records and the script come from the explained
		// statement.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:lockdown;MODE=DB2")) {
			Properties props = new Properties();
			// The columns property lists the three PLAN_TABLE columns the lockdown is given to
			// work with.
			props.put(ZOSPlanLockdownHandler.TARGET_PLAN_TABLE_COLUMNS_PROP, Arrays.asList("QUERYNO", "TNAME", "ACCESSTYPE"));
			List<SQL> stmts = Collections.singletonList(explained());
			ILockdownInfo info = new ZOSPlanLockdownHandler().generateLockdownInfo(con,
					com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator.create(stmts).iterator(), props);
			assertEquals("LOCK-DYN", info.getHintName(0));
			assertEquals("T1", info.getPlanTableRecords(0).get(0).get("TNAME"));
			// No schema precedes PLAN_TABLE and the table name is quoted as 'T1', the form
			// PlanTableUtility.generateInsertScript gives when its schema is null.
			assertTrue(info.getHintScript(0).startsWith("INSERT INTO PLAN_TABLE ("), info.getHintScript(0));
			assertTrue(info.getHintScript(0).contains("'T1'"), info.getHintScript(0));
		}
	}

	@Test
	void theHintProceduresInputIsAPropertyListOfTheCustomization() throws Exception {
		// DeploymentParameters is a list whose first entry maps each parameter name to its value
		// as a string, so QUERYNO is compared with "1", not 1.
		Map<?, ?> plist = (Map<?, ?>) PListParser.parse(hint().toPlist());
		assertEquals("Hint Management Stored procedure Input", plist.get("Document Type Name"));
		Map<?, ?> deployment = (Map<?, ?>) ((List<?>) plist.get("DeploymentParameters")).get(0);
		assertEquals("H1", deployment.get("HINTNAME"));
		assertEquals("1", deployment.get("QUERYNO"));
	}
}
