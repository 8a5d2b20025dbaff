/*
 * Tests run ManufactureWorkload and RecommendationManager against an in-memory H2 database in DB2
 * mode. The workload and its TAM are java.lang.reflect.Proxy objects that answer named getters
 * from maps and give empty or zero values for everything else. The calls must come in order:
 * analyzeWorkload fills the info, the helper and the configuration, and insertWorkload then writes
 * ADVISE_WORKLOAD rows and returns their workload name. The design advisor's recommendations need
 * that name, and removeWorkload comes last. The H2 alias CALLDB2ADVIS routes the advisor call to
 * the static advis method, which writes the server-side rows the recommendation step reads back.
 */
package com.ibm.datatools.dsoe.wia.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexExtensionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMKeyType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoLUW;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wda.luw.db.DB2advisOperator;
import com.ibm.datatools.dsoe.wda.luw.exception.DBAdvisorException;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.luw.db.CatalogOperator;
import com.ibm.datatools.dsoe.wia.luw.impl.ManufactureWorkload;
import com.ibm.datatools.dsoe.wia.luw.impl.RecommendationManager;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadIndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkCandidateIndex;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;

/**
 * The LUW workload index advisor's workload on H2: a star join of S.F with S.D1 and S.D2 (its
 * optimizer hint asks for an MCFK index on F(D1ID, D2ID)) and a query on F.AMT using the existing
 * index S.FX1, as the workload's table access model (TAM) gives them.
 */
public class WorkloadIndexAdvisorForLUWTest {

	@Test
	void collectsTheWorkloadAndWritesItForTheDesignAdvisor() throws Exception {
		// Each test opens its own named in-memory database (wialuw, wialuw2, wialuw3), so tables
		// created in one test are not seen by another while its connection is open.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wialuw;MODE=DB2")) {
			Statement s = c.createStatement();
			// The table insertWorkload fills and removeWorkload empties; the later assertions read
			// FREQUENCY and WEIGHT back from it by workload name.
			s.execute("CREATE TABLE ADVISE_WORKLOAD(WORKLOAD_NAME CHAR(128), STATEMENT_NO INT, STATEMENT_TEXT CLOB, STATEMENT_TAG VARCHAR(256), FREQUENCY INT, IMPORTANCE DOUBLE, WEIGHT DOUBLE, COST_BEFORE DOUBLE, COST_AFTER DOUBLE, COMPILABLE CHAR(17))");
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.INDEXES(INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), LASTUSED DATE)");
			// This catalog row is the one the test expects to reach FX1 as its last-used date.
			s.execute("INSERT INTO SYSCAT.INDEXES VALUES('S', 'FX1', DATE '2024-05-06')");

			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(c);
			WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
			WIAConfiguration config = new WIAConfiguration();
			// Both statements get default schema S and the star-join diagnostic message, so
			// analysis should succeed and build one MCFK candidate.
			ManufactureWorkload manufacture = new ManufactureWorkload(new DB2advisOperator(dExec), new CatalogOperator(dExec),
					workload(tam("S", "S", true)), new WIAInfoHelper(info), config);

			// Must run before insertWorkload, which writes the statements this call collects.
			manufacture.analyzeWorkload();

			assertEquals(2, info.getStatements().size());
			assertEquals("S", config.getWorkloadSchema());
			WIAExistingIndex fx1 = info.getExistingIndexes().iterator().next();
			assertEquals("FX1", fx1.getName());
			// Marked used because statement 2's only table access (fAccess2) lists fx1 among its
			// accessed indexes.
			assertTrue(fx1.isOriginalUsed());
			assertEquals(java.sql.Date.valueOf("2024-05-06"), fx1.getLastUsed());
			// Only one diagnostic message exists, so the map has one entry and its first list is
			// the F candidate.
			List<McfkCandidateIndex> mcfk = config.getDatabaseInfo().getMcfkIndexMap().values().iterator().next();
			assertEquals("F", mcfk.get(0).getTable().getName());
			// the fact table's columns joining different dimension tables make one key each
			assertEquals(2, mcfk.get(0).getKeys().size());
			assertEquals(Arrays.asList("D1ID", "D2ID"), mcfk.get(0).getColumnNames());
			// The message's getStmtID is 1, which matches the INSTID of the first SQL, so that
			// statement is the related one.
			assertEquals(1, mcfk.get(0).getRelatedStatement().iterator().next().getInstanceID());
			// The length comes from the TAMColumn getter, which answers 8 for D2ID.
			assertEquals(8, config.getDatabaseInfo().getColumnLength(mcfk.get(0).getTable(), "D2ID"));

			String wlName = manufacture.insertWorkload();
			assertNotNull(wlName);
			PreparedStatement byName = c.prepareStatement("SELECT STATEMENT_NO, FREQUENCY, WEIGHT FROM ADVISE_WORKLOAD WHERE WORKLOAD_NAME = ? ORDER BY STATEMENT_NO");
			byName.setString(1, wlName);
			ResultSet rs = byName.executeQuery();
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
			assertEquals(4, rs.getInt(2));
			// The expected weight is frequency times the statement's total cost: NUM_EXECUTIONS 4
			// × getTotalCost 100.0 = 400.
			assertEquals(4 * 100.0, rs.getDouble(3), 1e-9);
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
			manufacture.removeWorkload();
			// Counting the whole table, not just this workload name, checks that no rows of any
			// workload are left behind.
			rs = s.executeQuery("SELECT COUNT(*) FROM ADVISE_WORKLOAD");
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}

	/**
	 * One run time is shared by the ADVISE_INSTANCE start time, the ADVISE_INDEX RUN_ID and the
	 * returned row, so rows written in one advis call carry the same time.
	 */
	private static final Timestamp RUN = Timestamp.valueOf("2024-01-02 03:04:05.0");

	/** the design advisor as the server runs it: an index on S.F(AMT ASC, D1ID DESC) halving statement 2's cost */
	public static ResultSet advis(Connection c, String workload, String creator, Timestamp runId, String output) throws Exception {
		// These four columns are the procedure's result shape, and H2 needs them even when it only
		// asks for the column list.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("WORKLOAD", Types.VARCHAR, 128, 0);
		rs.addColumn("CREATOR", Types.VARCHAR, 128, 0);
		rs.addColumn("RUN_ID", Types.TIMESTAMP, 26, 6);
		rs.addColumn("OUTPUT", Types.CLOB, 0, 0);
		// H2 calls the function with this special connection URL when it only wants the result
		// columns; returning here keeps the inserts below from running twice.
		if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
			return rs;
		// One completed advisor instance, keyed by the shared run time.
		PreparedStatement instance = c.prepareStatement("INSERT INTO ADVISE_INSTANCE VALUES(?, 'I', 'COMPLETED')");
		instance.setTimestamp(1, RUN);
		instance.execute();
		// The index row names AMT ascending and D1ID descending, matching its CREATE INDEX text;
		// its creator is whatever the caller passes in.
		PreparedStatement index = c.prepareStatement("INSERT INTO ADVISE_INDEX VALUES(?, 'IDX1', ?"
				+ ", 'F', 'S', '+AMT-D1ID', 'D', 3, 2, 10, 100, 'CREATE INDEX IDX1 ON S.F (AMT ASC, D1ID DESC)', 'N')");
		index.setTimestamp(1, RUN);
		index.setString(2, creator);
		index.execute();
		// JDBC keeps set parameters until they are cleared, so the workload name bound once below
		// also serves the second execute.
		PreparedStatement costs = c.prepareStatement("UPDATE ADVISE_WORKLOAD SET COST_BEFORE = ?, COST_AFTER = ? WHERE STATEMENT_NO = ? AND WORKLOAD_NAME = ?");
		costs.setString(4, workload);
		// Statement 2: cost 30 before and 15 after, the only saving in the workload.
		costs.setInt(1, 30);
		costs.setInt(2, 15);
		costs.setInt(3, 2);
		costs.execute();
		// Statement 1 keeps cost 100 before and after, so it adds nothing to the benefit.
		costs.setInt(1, 100);
		costs.setInt(2, 100);
		costs.setInt(3, 1);
		costs.execute();
		rs.addRow(workload, creator, RUN, "<advis/>");
		return rs;
	}

	@Test
	void recommendsTheDesignAdvisorsIndexWithItsBenefit() throws Exception {
		// NON_KEYWORDS lets EXISTS and MODE serve as column names in the ADVISE_INDEX and
		// ADVISE_INSTANCE tables below.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wialuw3;MODE=DB2;NON_KEYWORDS=EXISTS,MODE")) {
			Statement s = c.createStatement();
			s.execute("CREATE TABLE ADVISE_WORKLOAD(WORKLOAD_NAME CHAR(128), STATEMENT_NO INT, STATEMENT_TEXT CLOB, STATEMENT_TAG VARCHAR(256), FREQUENCY INT, IMPORTANCE DOUBLE, WEIGHT DOUBLE, COST_BEFORE DOUBLE, COST_AFTER DOUBLE, COMPILABLE CHAR(17))");
			s.execute("CREATE TABLE ADVISE_INSTANCE(START_TIME TIMESTAMP, MODE CHAR(1), STATUS CHAR(9))");
			s.execute("CREATE TABLE ADVISE_INDEX(RUN_ID TIMESTAMP, NAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128), COLNAMES VARCHAR(640), UNIQUERULE CHAR(1), NLEAF INT, NLEVELS SMALLINT, FIRSTKEYCARD BIGINT, FULLKEYCARD BIGINT, CREATION_TEXT CLOB, EXISTS CHAR(1))");
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.INDEXES(INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), LASTUSED DATE)");
			// Maps the procedure name to the static advis method of this class, so the advisor
			// call runs it inside H2.
			s.execute("CREATE ALIAS CALLDB2ADVIS FOR \"" + WorkloadIndexAdvisorForLUWTest.class.getName() + ".advis\"");

			// the advisor's own run (WorkloadIndexAdvisorForLUW, WIAInfoGenerator) first looks for the explain tables
			// through their DDL definitions (Input/Configure/LUWEXPLAIN.xml), which no part holds: its steps run here
			Properties props = new Properties();
			// The creator set here is the one the test later expects on the recommended index.
			props.setProperty("INDEX_CREATOR", "ADV");
			props.setProperty("SPACE_LIMIT", "100");
			WIAConfiguration config = new WIAConfiguration();
			config.validateConfig(props);
			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(c);
			WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
			WIAInfoHelper helper = new WIAInfoHelper(info);
			DB2advisOperator advisOp = new DB2advisOperator(dExec);
			// No star-join hint here, so no MCFK candidate takes part in the recommendation.
			ManufactureWorkload manufacture = new ManufactureWorkload(advisOp, new CatalogOperator(dExec),
					workload(tam("S", "S", false)), helper, config);
			manufacture.analyzeWorkload();
			String wlName = manufacture.insertWorkload();
			RecommendationManager rm = new RecommendationManager(config, helper);
			// Needs the name from insertWorkload, because advis updates costs only for rows with
			// that WORKLOAD_NAME.
			assertNotNull(rm.generateAdvisRcmd(dExec, advisOp, wlName));
			rm.setAllIndexSize();
			// The test expects the single index, which has a positive size, to survive this step
			// under SPACE_LIMIT 100.
			rm.removeIndexBySize();
			manufacture.removeWorkload();

			assertEquals(1, info.getRecommendedIndexes().size());
			WIARecommendedIndex idx = info.getRecommendedIndexes().iterator().next();
			assertEquals("ADV", idx.getCreator());
			assertEquals("IDX1", idx.getName());
			assertEquals(2, idx.getKeys().size());
			// statement 2 runs once at 30 before and 15 after; statement 1 keeps its cost
			assertEquals(15.0, idx.getBenefit(), 1e-9);
			// Total cost before is 4 × 100 for statement 1 plus 1 × 30 for statement 2, so 430.
			// The saving of 15 gives 1500 / 430, about 3.49 percent.
			assertEquals(15 * 100.0 / (4 * 100 + 30), info.getPerformanceImprovement(), 1e-9);
			assertTrue(idx.getSizeInMB() > 0);
			// The test expects both tables to be empty after removeWorkload, the advisor's index
			// row included.
			ResultSet rs = s.executeQuery("SELECT (SELECT COUNT(*) FROM ADVISE_WORKLOAD), (SELECT COUNT(*) FROM ADVISE_INDEX)");
			rs.next();
			assertEquals(0, rs.getInt(1));
			assertEquals(0, rs.getInt(2));
		}
	}

	@Test
	void statementsOfDifferentDefaultSchemasAreRefused() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wialuw2;MODE=DB2")) {
			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(c);
			ManufactureWorkload manufacture = new ManufactureWorkload(new DB2advisOperator(dExec), new CatalogOperator(dExec),
					workload(tam("S", "T", true)), new WIAInfoHelper(new WorkloadIndexAnalysisInfoForLUWImpl()), new WIAConfiguration());
			// Default schemas S and T differ, so analysis is expected to stop with
			// DBAdvisorException before any workload is written.
			assertThrows(DBAdvisorException.class, manufacture::analyzeWorkload);
		}
	}

	/** the TAM of the two statements, with their default schemas */
	private static TAMInfoLUW tam(String schema1, String schema2, boolean starJoinHint) {
		// Every column answers length 8.
		TAMColumn d1id = obj(TAMColumn.class, "getName", "D1ID", "getLength", 8);
		TAMColumn d2id = obj(TAMColumn.class, "getName", "D2ID", "getLength", 8);
		TAMColumn amt = obj(TAMColumn.class, "getName", "AMT", "getLength", 8);
		TAMColumn id = obj(TAMColumn.class, "getName", "ID", "getLength", 8);
		// The table's getters are a mutable copy of Map.of, because getTAMIndexes can only be
		// added once fx1 exists, and fx1 itself refers back to this table.
		Map<String, Object> f = new HashMap<String, Object>(Map.of("getSchema", "S", "getName", "F", "getCardinality", 10000.0,
				"getType", TAMTableType.UNTYPED_TABLE, "getTAMColumns", new TAMColumn[] { d1id, d2id, amt }));
		TAMTable fact = obj(TAMTable.class, f);
		TAMIndex fx1 = obj(TAMIndex.class, "getSchema", "S", "getName", "FX1", "getType", TAMIndexType.REG, "getUniqueRule",
				TAMUniqueRuleType.PERMIT_DUPLICATE, "getExtensionType", TAMIndexExtensionType.SIMPLE_INDEX, "getTAMTable", fact,
				"getTAMKeys", new TAMKey[] { obj(TAMKey.class, "getKeyType", TAMKeyType.COLUMN, "getTAMColumn", amt, "getOrderType",
						TAMOrderType.ASCENDING, "getSequence", 1) });
		// obj keeps a reference to f, so this late entry is still seen by the fact-table proxy.
		f.put("getTAMIndexes", new TAMIndex[] { fx1 });
		// Both dimension tables share the one ID column object.
		TAMTable dim1 = obj(TAMTable.class, "getSchema", "S", "getName", "D1", "getCardinality", 10.0, "getType",
				TAMTableType.UNTYPED_TABLE, "getTAMColumns", new TAMColumn[] { id });
		TAMTable dim2 = obj(TAMTable.class, "getSchema", "S", "getName", "D2", "getCardinality", 20.0, "getType",
				TAMTableType.UNTYPED_TABLE, "getTAMColumns", new TAMColumn[] { id });
		TAMTableAccess fAccess1 = obj(TAMTableAccess.class, "getTAMTable", fact);
		TAMTableAccess d1Access = obj(TAMTableAccess.class, "getTAMTable", dim1);
		TAMTableAccess d2Access = obj(TAMTableAccess.class, "getTAMTable", dim2);
		TAMStatement star = obj(TAMStatement.class, "getStmtID", 1, "getType", TAMStmtType.SELECT, "getTotalCost", 100.0,
				"getDefaultQualifier", schema1, "getJoinPredicates", new TAMPredicateJoin[] {
						join(fAccess1, d1Access, d1id), join(fAccess1, d2Access, d2id) });
		TAMStatement byAmount = obj(TAMStatement.class, "getStmtID", 2, "getType", TAMStmtType.SELECT, "getTotalCost", 30.0,
				"getDefaultQualifier", schema2);
		TAMTableAccess fAccess2 = obj(TAMTableAccess.class, "getTAMTable", fact, "getTAMStatement", byAmount, "getAccessedIndexes",
				new TAMIndex[] { fx1 });
		// The tokens give schema, table and the bracketed column list the candidate is built from.
		TAMDiagMessage hint = obj(TAMDiagMessage.class, "getObjSchema", "S", "getObjName", "F", "getStmtID", 1, "getMessageTokens",
				new String[] { "S", "F", "[D1ID, D2ID]" });
		Map<Object, TAMStatement> stmts = Map.of(1, star, 2, byAmount);
		// Answers the TAM queries by method name; any other method gets dflt's empty or zero
		// value.
		return (TAMInfoLUW) Proxy.newProxyInstance(TAMInfoLUW.class.getClassLoader(), new Class[] { TAMInfoLUW.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getTAMStatements":
				return new TAMStatement[] { star, byAmount };
			case "getTAMStatement":
				return stmts.get(a[0]);
			case "getTAMTables":
				return new TAMTable[] { fact, dim1, dim2 };
			case "getTAMTable":
				// The second argument is compared as the table name, so only F resolves and any
				// other name gives null.
				return "F".equals(a[1]) ? fact : null;
			case "getTAMTableAccesses":
				// Only statement 2's access is listed; statement 1's accesses are reachable only
				// through its join predicates.
				return new TAMTableAccess[] { fAccess2 };
			case "getTAMDiagMessages":
				// An empty array rather than null, so callers can iterate it with no hint present.
				return starJoinHint ? new TAMDiagMessage[] { hint } : new TAMDiagMessage[0];
			default:
				return dflt(m.getReturnType());
			}
		});
	}

	/**
	 * The fact table is always the left side, and its column is the foreign key that joins the
	 * dimension.
	 */
	private static TAMPredicateJoin join(TAMTableAccess lhs, TAMTableAccess rhs, TAMColumn lhsColumn) {
		return obj(TAMPredicateJoin.class, "getLHSTableAccess", lhs, "getRHSTableAccess", rhs, "getLHSColumnAccess",
				obj(TAMColumnAccess.class, "getTAMColumn", lhsColumn));
	}

	private static Workload workload(TAMInfoLUW tam) {
		HashMap<String, Object> a1 = new HashMap<String, Object>();
		a1.put("INSTID", 1);
		a1.put("NUM_EXECUTIONS", 4);
		// Statement 2 has no NUM_EXECUTIONS, which the benefit arithmetic in the recommendation
		// test treats as one run.
		HashMap<String, Object> a2 = new HashMap<String, Object>();
		a2.put("INSTID", 2);
		final List<SQL> list = Arrays.asList(
				SQLManager.create("SELECT F.AMT FROM S.F F, S.D1 D1, S.D2 D2 WHERE F.D1ID = D1.ID AND F.D2ID = D2.ID;", a1),
				SQLManager.create("SELECT AMT FROM S.F WHERE AMT > 100", a2));
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			switch (m.getName()) {
			case "getStatements":
				// The statement collection answers only iterator and size; every other call
				// returns null.
				return Proxy.newProxyInstance(SQLCollection.class.getClassLoader(), new Class[] { SQLCollection.class },
						(p1, m1, a) -> {
							if (m1.getName().equals("iterator")) {
								// A fresh iterator on each call, so the workload's statements can
								// be walked more than once.
								final Iterator<SQL> it = list.iterator();
								return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(),
										new Class[] { SQLIterator.class },
										(p2, m2, a3) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
							}
							return m1.getName().equals("size") ? (Object) list.size() : null;
						});
			case "getTAMInfo":
				return tam;
			case "getName":
				return "W1";
			default:
				return dflt(m.getReturnType());
			}
		});
	}

	/**
	 * Arguments alternate getter name and value; an odd count throws
	 * ArrayIndexOutOfBoundsException at the missing value.
	 */
	private static <T> T obj(Class<T> type, Object... nameValues) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < nameValues.length; i += 2)
			values.put((String) nameValues[i], nameValues[i + 1]);
		return obj(type, values);
	}

	/** an object answering the named getters with the given values and the others with nothing */
	private static <T> T obj(Class<T> type, Map<String, Object> values) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			// Without identity equals the proxy would return dflt's false for equals, never equal
			// even itself, and break lookups in hash maps and sets.
			if (m.getName().equals("equals"))
				return p == a[0];
			if (m.getName().equals("hashCode"))
				return System.identityHashCode(p);
			// Getters not in the map fall back to dflt, so unlisted arrays come back empty rather
			// than null.
			return values.containsKey(m.getName()) ? values.get(m.getName()) : dflt(m.getReturnType());
		}));
	}

	/**
	 * Primitive return types need a boxed zero, because a proxy handler returning null for them
	 * throws NullPointerException.
	 */
	private static Object dflt(Class<?> type) {
		if (type.isArray())
			return Array.newInstance(type.getComponentType(), 0);
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == long.class)
			return 0L;
		if (type == double.class)
			return 0.0;
		if (type == float.class)
			return 0f;
		// Objects and enums fall back to null.
		return null;
	}
}
