/*
 * Tests build a finished result in memory with result(), save it to a JUnit temporary directory
 * and load the returned path into a fresh object before comparing fields. The statement text and,
 * in one test, the names carry <, &, ' and double quotes, so the saved file must escape them and
 * loading must restore them exactly. The last test covers the failing paths: a result without an
 * end time, a missing file and a file of another root element each raise OSCIOException.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.WIAStatement;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;

/**
 * The result of a workload index advisor run saved to its file and loaded again (as the advisor
 * and its callers do): its times, status, phase, policies and figures, its statements with their
 * text and costs, its tables; a run is cancelled through it.
 */
public class WorkloadIndexAnalysisInfoImplTest {

	/**
	 * A finished run with both times set, one statement (frequency 3, costs 100 then 60) and one
	 * table APP.ORDERS; the save tests depend on the end time being set.
	 */
	private static WorkloadIndexAnalysisInfoImpl result() {
		WorkloadIndexAnalysisInfoImpl info = new WorkloadIndexAnalysisInfoImpl();
		info.setWorkloadName("W1");
		info.setBeginTS(Timestamp.valueOf("2026-01-02 03:04:05.6"));
		info.setEndTS(Timestamp.valueOf("2026-01-02 03:05:00.0"));
		info.setStatus(EventStatusType.FINISHED);
		info.setSessionID(42);
		info.setPhase(WIAPhase.CIR);
		info.setQueryWeightPolicy(QueryWeightPolicy.ESTIMATED_COST);
		info.setIndexRecommendPolicy(WIAIndexRecommendPolicy.QUERY_GAIN);
		info.setEstimatedDASDUsage(12.5);
		info.setPerformanceImprovement(40.0);
		WIAStatementsImpl stmts = new WIAStatementsImpl();
		WIAStatementImpl stmt = new WIAStatementImpl();
		// Holds <, & and ', which are special in XML, to check the text survives saving unchanged.
		stmt.setText("SELECT * FROM T WHERE A < 5 & B = 'x'");
		stmt.setFrequency(3);
		stmt.setOriginalEstimatedCost(100);
		stmt.setFinalEstimatedCost(60);
		stmts.add(stmt);
		info.setStatements(stmts);
		WIATablesImpl tables = new WIATablesImpl();
		WIATableImpl table = new WIATableImpl();
		table.setCreator("APP");
		table.setName("ORDERS");
		tables.add(table);
		info.setTables(tables);
		return info;
	}

	@Test
	void aResultIsSavedToItsFileAndLoadedAgain(@TempDir Path dir) throws Exception {
		String file = result().save(dir.toString());
		// The expected name is wiaInfo_ plus the begin time's year, month, day, hour, minute,
		// second and fraction joined by underscores, then .xml; the end time plays no part in it.
		assertEquals(dir.resolve("wiaInfo_2026_01_02_03_04_05_6.xml").toString(), file);

		WorkloadIndexAnalysisInfoImpl loaded = new WorkloadIndexAnalysisInfoImpl();
		assertTrue(loaded.load(file));
		assertEquals("W1", loaded.getWorkloadName());
		assertEquals(Timestamp.valueOf("2026-01-02 03:05:00.0"), loaded.getEndTS());
		assertEquals(EventStatusType.FINISHED, loaded.getStatus());
		assertEquals(42, loaded.getSessionID());
		assertEquals(WIAPhase.CIR, loaded.getPhase());
		assertEquals(QueryWeightPolicy.ESTIMATED_COST, loaded.getQueryWeightPolicy());
		assertEquals(WIAIndexRecommendPolicy.QUERY_GAIN, loaded.getIndexRecommendPolicy());
		assertEquals(40.0, loaded.getPerformanceImprovement(), 1e-9);
		// result() stored one statement and one table, so the first element of each iterator is
		// the one to check.
		WIAStatement stmt = loaded.getStatements().iterator().next();
		assertEquals("SELECT * FROM T WHERE A < 5 & B = 'x'", stmt.getText());
		assertEquals(3, stmt.getFrequency());
		assertEquals(60.0, stmt.getFinalEstimatedCost(), 1e-9);
		IATable table = loaded.getTables().iterator().next();
		assertEquals("APP.ORDERS", table.getCreator() + "." + table.getName());
	}

	@Test
	void namesWithQuotesAndAmpersandsAreSavedAndLoadedAgain(@TempDir Path dir) throws Exception {
		WorkloadIndexAnalysisInfoImpl info = result();
		info.setWorkloadName("Sales & \"Q1\"");
		// Cast to WIATableImpl to reach setCreator and setName on the table result() stored.
		WIATableImpl table = (WIATableImpl) info.getTables().iterator().next();
		table.setCreator("R&D");
		table.setName("ORDER\"S");
		String file = info.save(dir.toString());

		WorkloadIndexAnalysisInfoImpl loaded = new WorkloadIndexAnalysisInfoImpl();
		assertTrue(loaded.load(file));
		assertEquals("Sales & \"Q1\"", loaded.getWorkloadName());
		IATable loadedTable = loaded.getTables().iterator().next();
		assertEquals("R&D.ORDER\"S", loadedTable.getCreator() + "." + loadedTable.getName());
	}

	@Test
	void anUnfinishedResultIsNotSavedAndACancelledRunIsCancelling(@TempDir Path dir) throws Exception {
		WorkloadIndexAnalysisInfoImpl info = result();
		// Without an end time, save must throw and the directory must stay empty, so no partial
		// file is left behind.
		info.setEndTS(null);
		assertThrows(OSCIOException.class, () -> info.save(dir.toString()));
		assertEquals(0, new File(dir.toString()).list().length);

		// cancel needs no file; it turns the status of this FINISHED result into CANCELLING.
		info.cancel();
		assertEquals(EventStatusType.CANCELLING, info.getStatus());
		assertThrows(OSCIOException.class, () -> new WorkloadIndexAnalysisInfoImpl().load(dir.resolve("none.xml").toString()));
		// Well-formed XML with another root element; load must throw for it, as for the missing
		// file.
		Files.writeString(dir.resolve("bad.xml"), "<Other/>");
		assertThrows(OSCIOException.class, () -> new WorkloadIndexAnalysisInfoImpl().load(dir.resolve("bad.xml").toString()));
	}
}
