/*
 * Fills a WIADataPool by hand with two DW tables, STORE's primary key, one join predicate and one
 * statement, then runs WorkloadMartAdvisor on them over an in-memory H2 database in DB2 mode.
 * setUp builds the data, and advisor() hands it with the connection to a fresh advisor. Each test
 * then calls either initializeMartSet alone or the whole analyze. A test that changes the
 * statement must do so before advisor() is called.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.WAQTTR;
import com.ibm.datatools.dsoe.waqt.impl.Mart;
import com.ibm.datatools.dsoe.waqt.impl.WAQTEmptyRecommendation;
import com.ibm.datatools.dsoe.waqt.impl.WAQTStatementImpl;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The accelerator mart advisor on a workload of one statement joining a fact table (SALES) to a
 * dimension (STORE, joined on its primary key), as the index advisor's data pool holds it after
 * explain.
 */
class WorkloadMartAdvisorTest {

	/**
	 * Opened anew in setUp and closed in tearDown; H2 drops the in-memory database named waqt once
	 * its last connection closes, so tests share no tables.
	 */
	private Connection conn;
	/**
	 * JUnit creates a new test instance for each test method, so the pool and both maps start
	 * empty in every test.
	 */
	private final WIADataPool pool = new WIADataPool();
	private final HashMap<Integer, WAQTStatementImpl> stmts = new HashMap<Integer, WAQTStatementImpl>();
	private final HashMap<Integer, Integer> qblocks = new HashMap<Integer, Integer>();

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:waqt;MODE=DB2");
		WIATableData sales = table(1, "SALES", 5000000);
		WIATableData store = table(2, "STORE", 200);
		WIAColumnData storeId = column(store, 21, "STORE_ID");
		WIAColumnData salesStore = column(sales, 11, "STORE_ID");
		WIAIndexData pk = new WIAIndexData();
		pk.setCreator("DW");
		pk.setName("STOREPK");
		pk.setUniqueRule(WIAIndexUniqueRule.PRIMARY);
		WIAKeyData key = new WIAKeyData();
		key.setColumnData(storeId);
		key.setColumnID(storeId.getID());
		pk.addKeyData(key);
		store.addIndexData(pk);

		WIAQBlockData qb = new WIAQBlockData();
		qb.setStmtID(1);
		qb.setQBlockNo(1);
		WIAPredicateData join = new WIAPredicateData();
		join.setID(1);
		join.setStmtID(1);
		join.setQBlockNo(1);
		join.setQBlockData(qb);
		join.setType(WIAPredicateType.JOIN);
		// 0.005 is 1/200, STORE's cardinality: each SALES row matches on average 0.005 × 200 = 1
		// STORE row, as a join on STORE's primary key would.
		join.setFilterFactor(0.005);
		// The SALES side is added first; each column ref gets its own table ref, in the same
		// statement 1 and query block 1 as the predicate.
		join.addColumnRefData(columnRef(sales, salesStore));
		join.addColumnRefData(columnRef(store, storeId));
		pool.addPredicate(join);

		WAQTStatementImpl stmt = new WAQTStatementImpl();
		stmt.setStatementID(1);
		stmt.setStatementText("SELECT S.STORE_ID, SUM(AMOUNT) FROM DW.SALES S, DW.STORE T WHERE S.STORE_ID = T.STORE_ID GROUP BY S.STORE_ID");
		// Cost 90000 and CPU cost 2500, with frequency and weight 1; cheapStatementsGiveNoMart
		// lowers only the CPU cost, to 50.
		stmt.setOriginalCost(90000);
		stmt.setOriginalCPUCost(2500);
		stmt.setFrequency(1);
		stmt.setWeight(1);
		stmts.put(1, stmt);
		qblocks.put(1, 1);
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	/**
	 * Adds the table to the shared pool before returning it, so every table a test makes is in the
	 * pool; its creator is always DW.
	 */
	private WIATableData table(int id, String name, double card) {
		WIATableData t = new WIATableData();
		t.setID(id);
		t.setCreator("DW");
		t.setName(name);
		t.setCardinality(card);
		pool.addTable(t);
		return t;
	}

	/**
	 * Links the column both ways, to its table and into the table's column list; every column made
	 * here is non-nullable.
	 */
	private WIAColumnData column(WIATableData t, int id, String name) {
		WIAColumnData c = new WIAColumnData();
		c.setID(id);
		c.setName(name);
		c.setTableData(t);
		c.setNullable(false);
		t.addColumnData(c);
		return c;
	}

	/**
	 * Builds a new table ref on each call, fixed to statement 1 and query block 1, the only
	 * statement and block setUp defines.
	 */
	private WIAColumnRefData columnRef(WIATableData t, WIAColumnData c) {
		WIATableRefData tr = new WIATableRefData();
		tr.setTableData(t);
		tr.setStmtID(1);
		tr.setQBlockNo(1);
		WIAColumnRefData cr = new WIAColumnRefData();
		cr.setTableRefData(tr);
		cr.setColumnData(c);
		return cr;
	}

	private WorkloadMartAdvisor advisor() {
		// The reason is static state, so it is cleared before each advisor is built; otherwise a
		// reason recorded in an earlier test could still be returned by getReason.
		WAQTEmptyRecommendation.resetReason();
		return new WorkloadMartAdvisor(conn, pool, stmts, qblocks, null, new WAQTConfiguration());
	}

	/** the initial marts: one, of both tables and their 1:N join (STORE's side by its primary key), SALES its fact table */
	@Test
	void theInitialMartHoldsTheJoinedTablesWithTheFactTable() throws Exception {
		WorkloadMartAdvisor advisor = advisor();
		advisor.initializeMartSet();
		assertEquals(1, advisor.getMarts().size());
		Mart mart = (Mart) advisor.getMarts().get(0);
		ArrayList<String> tables = new ArrayList<String>();
		for (WAQTTR t : mart.getTableList())
			tables.add(t.getTableName());
		assertTrue(tables.contains("SALES") && tables.contains("STORE"), tables.toString());
		assertEquals(1, mart.getJoinIDList().size());
		assertEquals("DW.SALES", mart.getFactTable());
	}

	/** a statement under the CPU threshold makes no join: no mart, the reason recorded */
	@Test
	void cheapStatementsGiveNoMart() throws Exception {
		stmts.get(1).setOriginalCPUCost(50);
		WorkloadMartAdvisor advisor = advisor();
		advisor.initializeMartSet();
		// After initializeMartSet alone the mart list is null here, while analyze that finds
		// nothing leaves it empty, as the last test checks.
		assertNull(advisor.getMarts());
		assertEquals(2, WAQTEmptyRecommendation.getReason());
	}

	/** without the accelerator's AQT creator (a native library) the what-if keeps no statement: no mart recommended */
	@Test
	void withoutTheAQTCreatorNoMartIsRecommended() throws Exception {
		WorkloadMartAdvisor advisor = advisor();
		advisor.analyze();
		assertTrue(advisor.getMarts().isEmpty());
	}
}
