/*
 * Tests WorkloadReporter.generateReport with a workload made by a dynamic proxy, whose statements
 * come from WorkloadTableReportTest.explained. Tables are merged by creator and name. The
 * WORKLOAD_SHOW_TABLE_REPORT setting is static, so each test resets it afterwards.
 */
package com.ibm.datatools.dsoe.report.workload.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The table report of a workload: each table once, with the references of every statement explained on it. */
class WorkloadReporterTest {

	/** a workload of the statements, each with one explain (the one its SQL holds) */
	private static Workload workload(final List<SQL> statements) {
		final SQLCollection collection = new SQLCollection() {
			public SQLIterator iterator() {
				final Iterator<SQL> it = statements.iterator();
				return new SQLIterator() {
					public boolean hasNext() { return it.hasNext(); }
					public SQL next() { return it.next(); }
				};
			}
			public int size() { return statements.size(); }
			public void close() {}
		};
		// Only three methods answer. A single timestamp is listed, so the latest explain is that
		// one, and getExplainInfo returns the explain the SQL itself holds, whatever timestamp is
		// passed. Any other call throws, failing the test if the reporter needs more.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class }, (proxy, m, args) -> {
			switch (m.getName()) {
			case "getStatements": return collection;
			case "listExplainTimestamp": return Arrays.asList(Timestamp.valueOf("2024-01-02 03:05:00"));
			case "getExplainInfo": return ((SQL) args[0]).getInfo(ExplainInfo.class.getName());
			default: throw new UnsupportedOperationException(m.getName());
			}
		});
	}

	@AfterEach
	void defaults() throws Exception {
		// initialize(null) empties the shared configuration, so the next test gets the default
		// YES.
		new WorkloadReporter().initialize(null);
	}

	@Test
	void aTableOfSeveralStatementsIsReportedOnce() throws Exception {
		SQL one = WorkloadTableReportTest.explained(10, ""), two = WorkloadTableReportTest.explained(10, "");
		// The references of one statement alone set the baseline. Two statements on the same table
		// U1.T1 then give one entry holding both sets of references, twice as many.
		int refs = new WorkloadReporter().generateReport(null, workload(Arrays.asList(one))).get(0).getReferences().size();
		List<TableContent> tables = new WorkloadReporter().generateReport(null, workload(Arrays.asList(one, two)));
		assertEquals(1, tables.size());
		assertEquals("U1.T1", tables.get(0).getTbCreater() + "." + tables.get(0).getTbName());
		assertEquals(2 * refs, tables.get(0).getReferences().size());
	}

	@Test
	void noTableReportWhenThePreferencesTurnItOff() throws Exception {
		Properties off = new Properties();
		off.setProperty("WORKLOAD_SHOW_TABLE_REPORT", "NO");
		// A different reporter makes the report, yet the NO still applies because the class holds
		// the configuration.
		new WorkloadReporter().initialize(off);
		assertTrue(new WorkloadReporter().generateReport(null, workload(Arrays.asList(WorkloadTableReportTest.explained(10, "")))).isEmpty());
	}
}
