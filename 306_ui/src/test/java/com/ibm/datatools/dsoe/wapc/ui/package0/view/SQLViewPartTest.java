/*
 * Builds one package pair holding a regressed statement and a statement found only in the target,
 * turns it into package summaries through ObjectParser, and gives them to the SQL view part
 * through a workflow session faked with dynamic proxies. The view part reads the selected menu
 * item's session data only after initialize receives the context, so createControl must run first
 * and initialize second. The test then checks the cells of the nine-column statement table row by
 * row. The stub helper fakes each interface: it answers the listed method names and gives zero,
 * false or null for everything else.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.result.OwnerSetImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackageImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackagePairImpl;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.package0.event.SQLEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The package statements view as 227's PackageSQLView creates it, on the package chosen in the
 * summary: its compared statements with their query numbers, cost change and costs, a statement on
 * one side only without the costs it lacks.
 */
class SQLViewPartTest {

	/**
	 * Created inside the test and disposed after it, so each test's widgets go away with that
	 * test.
	 */
	private Shell shell;

	@AfterEach
	void close() {
		// Still null when a test fails before creating the shell.
		if (shell != null)
			shell.dispose();
	}

	/** an instance of the interface answering from the map, 0/false/null otherwise */
	@SuppressWarnings("unchecked")
	static <T> T stub(Class<T> type, Map<String, Object> answers) {
		// Every call is routed through this one handler, with checks in a fixed order.
		return (T) Proxy.newProxyInstance(SQLViewPartTest.class.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			// A listed name wins for any arguments, and because it is checked first, a map could
			// even override hashCode or equals.
			if (answers.containsKey(m.getName()))
				return answers.get(m.getName());
			// hashCode and equals fall back to identity, so a stub equals only itself.
			if (m.getName().equals("hashCode"))
				return System.identityHashCode(p);
			if (m.getName().equals("equals"))
				return p == a[0];
			// Primitive results get zero or false, because a proxy handler that returns null for a
			// primitive return type makes the call throw NullPointerException; only boolean, int,
			// double and long are covered here.
			Class<?> r = m.getReturnType();
			if (r == boolean.class)
				return Boolean.FALSE;
			if (r == int.class)
				return Integer.valueOf(0);
			if (r == double.class)
				return Double.valueOf(0);
			if (r == long.class)
				return Long.valueOf(0);
			return null;
		});
	}

	/**
	 * isHasTotalCost answers true so the cost counts as present; the text embeds the query number,
	 * so 10 gives SELECT * FROM T10.
	 */
	private static Statement statement(int queryNo, double cost) {
		return stub(Statement.class, Map.of("getQueryNo", queryNo, "getTotalCost", cost, "isHasTotalCost", true, "getText",
				"SELECT * FROM T" + queryNo));
	}

	/**
	 * Searches depth-first for the first Table with exactly nine columns, which marks the
	 * statements table; returns null when none matches.
	 */
	private static Table findTable(Control c) {
		if (c instanceof Table && ((Table) c).getColumnCount() == 9)
			return (Table) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Table t = findTable(child);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	void listsThePackagesComparedStatements() throws Exception {
		UnstartedWorkbench.install();
		// The anonymous PrefUIPlugin below is never stored and is created only for what its
		// construction does; it returns this in-memory store, whose single entry maps key "6" to
		// 2.
		PreferenceStore store = new PreferenceStore();
		store.setValue("6", 2);
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};

		// The regression ratio 0.5 appears as 50.00 in column 3, and the costs 10.0 and 15.0
		// appear as 10.00 and 15.00 in columns 4 and 5. The category stays NO_CHANGE, so column 6
		// shows the no-change text even though the row is marked regressed.
		StatementEntry regressed = stub(StatementEntry.class, Map.of("getStmtID", 1, "isRegressed", true, "getRegressedRatio", 0.5,
				"getChangeCategory", StatementChangeCategory.NO_CHANGE, "getSqlText", "SELECT * FROM T10", "getSourceStatement",
				statement(10, 10.0), "getTargetStatement", statement(10, 15.0)));
		// No source statement is listed, so the stub returns null for it, false for isRegressed
		// and 0 for the ratio; the source cost column then shows the not-available text.
		StatementEntry added = stub(StatementEntry.class, Map.of("getStmtID", 2, "getChangeCategory", StatementChangeCategory.ADD,
				"getSqlText", "SELECT * FROM T20", "getTargetStatement", statement(20, 4.0)));
		PackagePairImpl pair = new PackagePairImpl("PKGA");
		PackageImpl source = new PackageImpl();
		source.setName("PKGA");
		source.setCollectionID("COLL1");
		// The source and target packages share the name PKGA and differ only by collection.
		PackageImpl target = new PackageImpl();
		target.setName("PKGA");
		target.setCollectionID("COLL2");
		pair.setSourcePackage(source);
		pair.setTargetPackage(target);
		pair.setStmtEntryList(new ArrayList<StatementEntry>(List.of(regressed, added)));
		// The count matches the two entries in the list.
		pair.setStmtCount(2);
		OwnerSetImpl owner = new OwnerSetImpl();
		owner.setOwnerName("OWNER1");
		owner.setPackagePairList(new ArrayList<PackagePair>(List.of(pair)));
		// The result stub answers getPackagePair with this pair whatever the arguments.
		owner.setResult(stub(PackageComparisonResult.class, Map.of("getPackagePair", pair)));
		List<Summary> summaries = ObjectParser.getPackageSummaryList(Collections.singletonList(owner));

		Result result = new Result("PAYROLL");
		result.setStartTime(Timestamp.valueOf("2024-03-01 10:15:30"));
		result.setStopTime(Timestamp.valueOf("2024-03-01 10:20:00"));
		// The SQL view takes a PackageSQLSessionData that holds the Result and the shown
		// summaries, rather than the Result alone.
		SQLEventHandlerAdapter.PackageSQLSessionData data = new SQLEventHandlerAdapter.PackageSQLSessionData();
		data.setResult(result);
		data.setShownPackageSummaryList(summaries);
		MenuItem item = new MenuItem("PAYROLL.SQL", "PAYROLL", null, null);
		item.setSessionData(data);
		Map<String, Object> session = new HashMap<String, Object>();
		// The session proxy below answers getAttribute from this map and returns null for every
		// other call.
		session.put("WORKFLOW_MENUITEM_SELECTED", item);
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
		// Uses the same product version string as the summary view test, reached through the
		// context's connection.
		DatabaseMetaData metaData = stub(DatabaseMetaData.class, Map.of("getDatabaseProductVersion", "DSN11015"));
		Connection connection = stub(Connection.class, Map.of("getMetaData", metaData));
		IContext context = stub(IContext.class, Map.of("getSession", iSession, "getConnection", connection));

		shell = new Shell(Display.getDefault());
		SQLViewPart part = new SQLViewPart();
		Control control = part.createControl(shell, SWT.NONE, DatabaseType.DB2ZOS);
		// initialize fills controls that createControl must already have made.
		part.initialize(context);

		TableItem[] rows = findTable(control).getItems();
		// Two rows, one per entry, with the first entry in the first row.
		assertEquals(2, rows.length);
		assertEquals("10", rows[0].getText(0));
		// Column 1 holds the short form of the regressed flag; column 2 is not checked.
		assertEquals(MessageTool.getBooleanShortcut(true), rows[0].getText(1));
		assertEquals("50.00", rows[0].getText(3));
		assertEquals("10.00", rows[0].getText(4));
		assertEquals("15.00", rows[0].getText(5));
		assertEquals(Messages.VIEW_STATEMENT_CHANGE_TYPE_NOCHANGE, rows[0].getText(6));
		// The target-only row holds query 20, a not-available source cost, a target cost of 4.00
		// and the add category text.
		assertEquals("20", rows[1].getText(0));
		assertEquals(MessageTool.getNA(), rows[1].getText(4));
		assertEquals("4.00", rows[1].getText(5));
		assertEquals(Messages.VIEW_STATEMENT_CHANGE_TYPE_ADD, rows[1].getText(6));
	}
}
