/*
 * Runs the workload characteristics explorer on a one-statement workload whose access model
 * TAMProcessorZOSImpl builds from an explain saved as XML. It checks the summaries, the table
 * references and the join groups that result. Two more tests cover a run that is cancelled before
 * it starts and a workload that has no access model. The workload, its statement collection and
 * the iterator are proxies built in workload(), and the explain XML is assembled by section().
 */
package com.ibm.datatools.dsoe.wce.zos.analyze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodType;
import com.ibm.datatools.dsoe.tam.zos.impl.TAMProcessorZOSImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;
import com.ibm.datatools.dsoe.wce.zos.info.WorkloadCharacteristicInfoZOS;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The characteristics of a z/OS workload, explored from the access model built from its saved
 * explain (one statement scanning a table), as the invoke tab runs it: asynchronously, telling
 * the caller when it ends.
 */
class WorkloadCharacteristicExplorerProcessorTest {

	@Test
	void summarisesTheStatementsOfTheAccessModel(@TempDir Path workspace) throws Exception {
		// WORKSPACE_PATH is a static field, so this JUnit temporary folder stays in effect for any
		// later test in the same JVM.
		DSOEConstants.WORKSPACE_PATH = workspace.toString() + File.separator;
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		// The INSTID attribute "7" becomes the instance ID that every assertion below expects.
		attrs.put("INSTID", "7");
		SQL sql = SQLManager.create("SELECT * FROM U1.T1 WHERE C1 = 5", attrs);
		// The map is filled only after the workload exists, because building the access model
		// needs the workload. The proxy reads the map on each call, so getTAMInfo sees the model
		// once it has been put.
		Map<String, Object> tam = new HashMap<String, Object>();
		Workload workload = workload(sql, savedExplain(), tam);
		tam.put("TAM", new TAMProcessorZOSImpl().process(null, workload, new Properties()));

		// told::add is the completion callback, and the queue of capacity 1 holds the single
		// notification it should receive.
		BlockingQueue<Notification> told = new ArrayBlockingQueue<Notification>(1);
		WorkloadInfo result = new WorkloadCharacteristicExplorerProcessor().asyncProcess(null, workload, new Properties(), told::add);
		// poll waits up to 10 seconds and returns null on timeout, in which case the next line
		// fails with NullPointerException.
		Notification notification = told.poll(10, TimeUnit.SECONDS);

		assertSame(EventStatusType.FINISHED, notification.message);
		assertNull(notification.data);
		WorkloadCharacteristicInfo info = (WorkloadCharacteristicInfo) result;
		assertSame(EventStatusType.FINISHED, info.getStatus());
		// the saved explain has no statement table row, so its type is none of the four
		SummaryEntry others = info.getEntriesByStmtTypeSummary(WCEStmtType.OTHERS);
		assertEquals(List.of(7), others.getINSTIDList());
		// One statement out of one: round(1 * 10000.0 / 1) / 100.0 = 100.0.
		assertEquals(100.0, others.getPercentage());
		// The plan row's access type R shows up as a tablespace scan of instance 7.
		assertEquals(List.of(7), info.getEntriesByTableAccessSummary(WCETabAccessMethodType.TABLESPACE_SCAN).getINSTIDList());
		Iterator<TableReferenceConsolidation> refs = info.getAllEntriesByTableReferences();
		TableReferenceConsolidation t1 = refs.next();
		assertEquals("U1.T1", t1.getTable().getTableSchema() + "." + t1.getTable().getTableName());
		// 1000 is the BCARDF value given in the catalog section of the saved explain.
		assertEquals(1000, t1.getTable().getTableCard());
		assertEquals(1, t1.getTablespaceScanCount());
		assertEquals(List.of(7), t1.getRelatedINSTIDList());
		// The only table is U1.T1, so there is no second reference.
		assertEquals(false, refs.hasNext());
		// one table joins nothing
		assertEquals(0, info.getJoinTableGroups(List.of(7)).size());
	}

	/** A run cancelled from the invoke tab stops before its next statement and says so. */
	@Test
	void aCancelledRunStopsBeforeItsNextStatement(@TempDir Path workspace) throws Exception {
		DSOEConstants.WORKSPACE_PATH = workspace.toString() + File.separator;
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("INSTID", "7");
		SQL sql = SQLManager.create("SELECT * FROM U1.T1 WHERE C1 = 5", attrs);
		Workload workload = workload(sql, savedExplain(), new HashMap<String, Object>());
		TAMInfo tam = new TAMProcessorZOSImpl().process(null, workload, new Properties());

		// The status is RUNNING and cancel turns it into CANCELLING before explore starts, so
		// explore meets the request before its first statement. It ends CANCELLED with no
		// statement type counted.
		WorkloadCharacteristicInfoZOS info = new WorkloadCharacteristicInfoZOS();
		info.setStatus(EventStatusType.RUNNING);
		info.cancel();
		new WorkloadCharacteristicExplorerProcessor().explore(tam, info);

		assertSame(EventStatusType.CANCELLED, info.getStatus());
		assertEquals(false, info.getAllEntriesByStmtType().hasNext());
	}

	@Test
	void aWorkloadWithoutAccessModelIsRefused() {
		// No saved explain and an empty model map, so the workload's getTAMInfo answers null.
		SQL sql = SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", new HashMap<String, Object>());
		Workload workload = workload(sql, null, new HashMap<String, Object>());
		// The refusal is thrown by asyncProcess itself, so the callback, which does nothing, is
		// not waited for.
		assertThrows(DSOEException.class,
				() -> new WorkloadCharacteristicExplorerProcessor().asyncProcess(null, workload, new Properties(), n -> { }));
	}

	/** a saved explain of one plan step, a scan of table U1.T1, with the table's catalog row */
	private static ExplainInfoImpl savedExplain() throws Exception {
		// The saved explain has a header with the statement text, section 1 with one plan row
		// scanning U1.T1, section 2 with that table's catalog row, and section 14 keyed by
		// DB1.TS1, the database and tablespace named in section 2, with every column defaulted.
		StringBuffer xml = new StringBuffer("<EPData>"
				+ "<ExplainInfo sqlText=\"SELECT * FROM U1.T1 WHERE C1 = 5\" dbVersion=\"DSN11015\" db2Version=\"11\" db2Mode=\"5\" status=\"Completed\">"
				+ "<ExplainParameters QUERYNO=\"100\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "100", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0",
						"PACCESSTYPE", "R", "PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT")
				+ section(2, "U1.T1", "BTYPE", "T", "BCARDF", "1000", "BNPAGES", "20", "BTSNAME", "TS1", "BDBNAME", "DB1")
				+ section(14, "DB1.TS1")
				+ "</EPData>");
		ExplainInfoImpl info = new ExplainInfoImpl();
		// The second argument of load is null.
		info.load(xml, null);
		return info;
	}

	/** the rows of one explain or catalog SQL: each column it selects, 0 (a time: a timestamp) unless given */
	private static String section(int sqlNo, String key, String... given) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		// The columns come from the SQL text that ExplainerSQLs returns for this number, by
		// matching every "AS name" alias case-insensitively. The row therefore carries each column
		// that SQL selects.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find()) {
			String c = m.group(1).toUpperCase();
			// Columns whose names end in TIME or EDTS, such as PBIND_TIME, get a timestamp,
			// because "0" is not a time; every other column gets "0".
			values.put(c, c.matches(".*(TIME|EDTS)") ? "2024-01-02 03:04:05.0" : "0");
		}
		// The given pairs, read two at a time, override the defaults. An existing key keeps its
		// place in the LinkedHashMap, while a key the SQL does not select is added at the end.
		for (int i = 0; i < given.length; i += 2)
			values.put(given[i], given[i + 1]);
		StringBuilder r = new StringBuilder("<R");
		for (Map.Entry<String, String> e : values.entrySet())
			r.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		// This produces one SQL element with a single R row. Its cols attribute lists the
		// attribute names in the same order as the row.
		return "<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\">" + r + "/></SQL>";
	}

	/** a workload of one statement, its saved explain and the access model built from it */
	private static Workload workload(SQL stmt, ExplainInfoImpl info, Map<String, Object> tam) {
		final List<SQL> list = List.of(stmt);
		// The collection answers iterator and size; every other method answers null.
		final SQLCollection collection = (SQLCollection) Proxy.newProxyInstance(SQLCollection.class.getClassLoader(),
				new Class[] { SQLCollection.class }, (p, m, args) -> {
					if (m.getName().equals("iterator")) {
						// Each iterator call takes a new iterator over the list, so the statements
						// can be walked more than once.
						final Iterator<SQL> it = list.iterator();
						return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class[] { SQLIterator.class },
								(p2, m2, a2) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
					}
					return m.getName().equals("size") ? (Object) list.size() : null;
				});
		// The answers are fixed except getTAMInfo, which looks up the map each time it is called.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			switch (m.getName()) {
			case "getStatements":
				return collection;
			case "getExplainInfo":
				return info;
			case "getTAMInfo":
				return tam.get("TAM");
			case "getLastExplainTaskId":
				return 12;
			case "getId":
				return 1;
			case "getName":
				return "W1";
			default:
				return null;
			}
		});
	}
}
