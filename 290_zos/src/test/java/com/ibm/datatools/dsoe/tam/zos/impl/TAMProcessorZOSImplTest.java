/*
 * Runs TAMProcessorZOSImpl.process on a workload built from JDK dynamic proxies, which hold one
 * statement, one saved explain loaded from XML and a last explain task ID. The tests cover a build
 * that finishes, a build cancelled part way through, and a workload without explain info, which
 * must throw DSOEException. savedExplain builds its single plan row from the column aliases in
 * ExplainerSQLs' query, sets each of them to "0", then overrides the few that describe the scanned
 * table.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The access model of a z/OS workload built from the saved explain of its statement (a scan of a
 * work file in one query block), as of the workload's last explain task.
 */
class TAMProcessorZOSImplTest {

	@Test
	void buildsTheStatementsOfTheWorkloadsLastExplainTask(@TempDir Path workspace) throws Exception {
		// the workbench's Derby database of the tuning tools lives in the workspace
		DSOEConstants.WORKSPACE_PATH = workspace.toString() + File.separator;
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		// The built statement reports this INSTID as its ID: "7" here gives getStmtID 7.
		attrs.put("INSTID", "7");
		SQL sql = SQLManager.create("SELECT * FROM U1.T1 WHERE C1 = 5", attrs);
		ExplainInfoImpl info = savedExplain();

		// The workload's last explain task, 12, is expected back as the model's explain task ID.
		TAMInfo tam = new TAMProcessorZOSImpl().process(null, workload(sql, info, 12), new Properties());

		assertSame(EventStatusType.FINISHED, ((TAMInfoZOSImpl) tam).getStatus());
		assertEquals(12, ((TAMInfoZOSImpl) tam).getExplainTaskID());
		// One statement in the workload gives one statement in the model.
		assertEquals(1, tam.getTAMStatements().length);
		TAMStatement stmt = tam.getTAMStatements()[0];
		assertEquals(7, stmt.getStmtID());
	}

	@Test
	void aBuildTheUserCancelsEndsCancelled(@TempDir Path workspace) throws Exception {
		DSOEConstants.WORKSPACE_PATH = workspace.toString() + File.separator;
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("INSTID", "7");
		SQL sql = SQLManager.create("SELECT * FROM U1.T1 WHERE C1 = 5", attrs);
		final Workload workload = workload(sql, savedExplain(), 12);
		TAMProcessorZOSImpl processor = new TAMProcessorZOSImpl();
		// The test plants the thread and keeps the TAMInfoZOSImpl it sets on that thread, so the
		// proxy below can cancel it and the test can read its status afterwards.
		processor.tamThread = new TAMThread();
		final TAMInfoZOSImpl tam = processor.tamThread.tamInfo = new TAMInfoZOSImpl();
		// the user cancels while the statement is being built
		Workload canceled = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			// Each request for the explain info first cancels, so the cancel lands while the
			// statement is being built.
			if (m.getName().equals("getExplainInfo"))
				tam.cancel();
			// Every call, the cancelling one included, then goes on to the real proxy workload, so
			// the build still gets its data.
			return m.invoke(workload, args);
		});

		processor.process(null, canceled, new Properties());

		assertSame(EventStatusType.CANCELLED, tam.getStatus());
	}

	@Test
	void aWorkloadWithoutExplainedStatementsFails() {
		// No INSTID attribute; the workload gets null explain info and last explain task 0.
		SQL sql = SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", new HashMap<String, Object>());
		assertThrows(DSOEException.class, () -> new TAMProcessorZOSImpl().process(null, workload(sql, null, 0), new Properties()));
	}

	/** a saved explain of one plan step: a scan of a work file */
	private static ExplainInfoImpl savedExplain() throws Exception {
		Map<String, String> values = new LinkedHashMap<String, String>();
		Set<String> cols = new LinkedHashSet<String>();
		// Collects each alias that follows AS in the explain query, upper-cased. The LinkedHashSet
		// keeps first-seen order and drops repeats, so the names in the cols attribute match the R
		// element's attributes one for one.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(1, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		for (String c : cols)
			values.put(c, "0");
		// Name-value pairs. put keeps the place of a name already present and adds a new name at
		// the end.
		String[] row = { "PQUERYNO", "100", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0",
				"PACCESSTYPE", "R", "PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "W",
				"PQBLOCK_TYPE", "SELECT" };
		// Steps by two: row[i] is the name and row[i + 1] its value, so the array must have an
		// even length.
		for (int i = 0; i < row.length; i += 2)
			values.put(row[i], row[i + 1]);
		StringBuilder r = new StringBuilder("<R");
		for (Map.Entry<String, String> e : values.entrySet())
			r.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		// The SQL element's cols attribute lists the same names, in the same order, as the
		// attributes of the single R row.
		StringBuffer xml = new StringBuffer("<EPData>"
				+ "<ExplainInfo sqlText=\"SELECT * FROM U1.T1 WHERE C1 = 5\" dbVersion=\"DSN11015\" db2Version=\"11\" db2Mode=\"5\" status=\"Completed\">"
				+ "<ExplainParameters QUERYNO=\"100\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ "<SQL no=\"1\" key=\"NO\" cols=\"" + String.join(",", cols) + "\">" + r + "/></SQL></EPData>");
		ExplainInfoImpl info = new ExplainInfoImpl();
		info.load(xml, null);
		return info;
	}

	private static Workload workload(SQL stmt, ExplainInfoImpl info, int lastExplainTask) {
		final List<SQL> list = List.of(stmt);
		final SQLCollection collection = (SQLCollection) Proxy.newProxyInstance(SQLCollection.class.getClassLoader(),
				new Class[] { SQLCollection.class }, (p, m, args) -> {
					// Each iterator() call gets a fresh iterator over the list, so the statements
					// can be walked more than once.
					if (m.getName().equals("iterator")) {
						final Iterator<SQL> it = list.iterator();
						return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class[] { SQLIterator.class },
								(p2, m2, a2) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
					}
					// size gives 1; every other collection method returns null.
					return m.getName().equals("size") ? (Object) list.size() : null;
				});
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			switch (m.getName()) {
			case "getStatements":
				return collection;
			case "getExplainInfo":
				return info;
			case "getLastExplainTaskId":
				// Returned as the workload's last explain task, autoboxed to Integer.
				return lastExplainTask;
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
