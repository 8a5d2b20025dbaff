/*
 * Builds a DetailViewPart in a real SWT shell over a one-workload comparison Result with stubbed
 * versions and session, then checks what its tables show. open assembles the preferences, the
 * version group, the Detail, the Result and a session proxy, creates the control and then
 * initializes the part. The tests differ only in their statements, the database type and whether
 * the Result looks filtered. Tables and buttons are found by a depth-first walk of the widget
 * tree, keyed by a header, a first cell or a label.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AbstractStatementInfo;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementDetail;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The result of a comparison of one LUW workload's two explain versions as 227's WorkloadDetailView
 * shows it: the earlier and later versions with their connection profiles, and the compared
 * statements with their costs and the later version's runtime metrics.
 */
class DetailViewPartTest {

	/**
	 * Set by open and disposed after each test, so no widgets carry over between tests.
	 */
	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	/**
	 * Answers by method name from the map, null for anything else, and loads the proxy with the
	 * stubbed type's own class loader.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> answers.get(m.getName()));
	}

	/**
	 * A depth-first search that returns the first Table whose column 0 header equals firstColumn,
	 * or null when no table matches.
	 */
	private static Table findTable(Control c, String firstColumn) {
		if (c instanceof Table && ((Table) c).getColumnCount() > 0 && ((Table) c).getColumn(0).getText().equals(firstColumn))
			return (Table) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Table t = findTable(child, firstColumn);
				if (t != null)
					return t;
			}
		return null;
	}

	/**
	 * Matches on the text of row 0, cell 0, which finds the versions table by its first row's
	 * label instead of by its header.
	 */
	private static Table findTableStartingWith(Control c, String firstCell) {
		if (c instanceof Table && ((Table) c).getItemCount() > 0 && ((Table) c).getItem(0).getText(0).equals(firstCell))
			return (Table) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Table t = findTableStartingWith(child, firstCell);
				if (t != null)
					return t;
			}
		return null;
	}

	/**
	 * Returns the index of the first column whose header text matches, or -1 when there is none.
	 */
	private static int column(Table table, String header) {
		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++)
			if (columns[i].getText().equals(header))
				return i;
		return -1;
	}

	@Test
	void showsTheComparedVersionsAndStatements() throws Exception {
		// One unchanged, regressed statement whose cost goes from 10 to 15. Only the target detail
		// carries runtime metrics, and they are keyed by the executions column's header text.
		StatementInformation statement = new StatementInformation();
		statement.setSqlText("SELECT * FROM EMP");
		statement.setChangeType(AbstractStatementInfo.StatementChangeType.NO_CHANGE);
		statement.setRegressed(true);
		statement.setOldCost(10);
		statement.setNewCost(15);
		statement.setSourceStatement(new StatementDetail());
		StatementDetail target = new StatementDetail();
		HashMap<String, String> metrics = new HashMap<String, String>();
		metrics.put(Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS, "42");
		target.setRuntimeMetricsMap(metrics);
		statement.setTargetStatement(target);
		List<StatementInformation> statements = new ArrayList<StatementInformation>();
		statements.add(statement);
		Control control = open(statements, DatabaseType.DB2LUW, false);

		// The versions table has an earlier row and a later row. In the later row, cell 1 is the
		// later version's connection profile, "DEVDB".
		Table versions = findTableStartingWith(control, Messages.VIEW_STATEMENT_COLUMN_EARLIER);
		assertEquals(2, versions.getItemCount());
		assertEquals(Messages.VIEW_STATEMENT_COLUMN_LATER, versions.getItem(1).getText(0));
		assertEquals("DEVDB", versions.getItem(1).getText(1));

		Table statementsTable = findTable(control, Messages.VIEW_STATEMENT_COLUMN_COST);
		assertEquals(1, statementsTable.getItemCount());
		// Column 5 shows the new cost, 15, with two decimals as "15.00".
		assertEquals("15.00", statementsTable.getItem(0).getText(5));
		// The metric reaches the row under the column whose header equals its map key, which is
		// why the key is the column header message.
		assertEquals("42", statementsTable.getItem(0).getText(column(statementsTable, Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS)));
		assertEquals("SELECT * FROM EMP", statementsTable.getItem(0).getText(column(statementsTable, Messages.VIEW_STATEMENT_COLUMN_TEXT)));
	}

	/** statements added or removed between the versions are not listed, two in a row neither */
	@Test
	void listsNoAddedOrRemovedStatements() throws Exception {
		// One statement each of ADD, REMOVE and TEXT_CHANGE, each with its type's name as SQL
		// text, so the row that stays names its own change type.
		List<StatementInformation> statements = new ArrayList<StatementInformation>();
		for (AbstractStatementInfo.StatementChangeType type : new AbstractStatementInfo.StatementChangeType[] {
				AbstractStatementInfo.StatementChangeType.ADD, AbstractStatementInfo.StatementChangeType.REMOVE,
				AbstractStatementInfo.StatementChangeType.TEXT_CHANGE }) {
			StatementInformation statement = new StatementInformation();
			statement.setSqlText(type.name());
			statement.setChangeType(type);
			statement.setSourceStatement(new StatementDetail());
			statement.setTargetStatement(new StatementDetail());
			statements.add(statement);
		}
		Control control = open(statements, DatabaseType.DB2LUW, false);

		Table statementsTable = findTable(control, Messages.VIEW_STATEMENT_COLUMN_COST);
		// Of the three, only the TEXT_CHANGE statement is listed.
		assertEquals(1, statementsTable.getItemCount());
		assertEquals("TEXT_CHANGE", statementsTable.getItem(0).getText(column(statementsTable, Messages.VIEW_STATEMENT_COLUMN_TEXT)));
	}

	/** unchecking the view option hides the runtime metrics columns of a z/OS workload's statements, and only them */
	@Test
	void hidesTheZOSRuntimeMetrics() throws Exception {
		// A z/OS view with no statements, where only the column widths matter; the shell is opened
		// before the option is toggled.
		Control control = open(new ArrayList<StatementInformation>(), DatabaseType.DB2ZOS, false);
		shell.open();
		Table statementsTable = findTable(control, Messages.VIEW_STATEMENT_COLUMN_COST);
		Button viewOptions = findButton(control, Messages.VIEW_COMMON_VIEW_OPTIONS);
		// Calling setSelection on an SWT button sends no event, so the selection event is fired by
		// hand to run the view's listener.
		viewOptions.setSelection(false);
		viewOptions.notifyListeners(SWT.Selection, new Event());

		int text = column(statementsTable, Messages.VIEW_STATEMENT_COLUMN_TEXT);
		// The text column sits at index 17. Each column from index 8 up to it must have width 0,
		// and its header is the failure message, while the TCOST column must keep a width above 0.
		assertEquals(17, text);
		for (int i = 8; i < text; i++)
			assertEquals(0, statementsTable.getColumn(i).getWidth(), statementsTable.getColumn(i).getText());
		assertTrue(statementsTable.getColumn(column(statementsTable, Messages.VIEW_STATEMENT_COLUMN_TCOST)).getWidth() > 0);
	}

	/**
	 * A depth-first search for the first Button with exactly this label; it returns null when none
	 * matches.
	 */
	private static Button findButton(Control c, String text) {
		if (c instanceof Button && ((Button) c).getText().equals(text))
			return (Button) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Button b = findButton(child, text);
				if (b != null)
					return b;
			}
		return null;
	}

	/** a post filter's result (its run's entry and times, the filtered statements) keeps the one-workload table */
	@Test
	void showsAFilteredResultOfOneWorkloadAsOneWorkload() throws Exception {
		// The same statement as in the first test, but without cost or metrics, because only the
		// layout and the row count are checked.
		StatementInformation statement = new StatementInformation();
		statement.setSqlText("SELECT * FROM EMP");
		statement.setChangeType(AbstractStatementInfo.StatementChangeType.NO_CHANGE);
		statement.setSourceStatement(new StatementDetail());
		statement.setTargetStatement(new StatementDetail());
		List<StatementInformation> statements = new ArrayList<StatementInformation>();
		statements.add(statement);
		Control control = open(statements, DatabaseType.DB2LUW, true);

		Table statementsTable = findTable(control, Messages.VIEW_STATEMENT_COLUMN_COST);
		// For a Result whose own source and target workload names were never set, the text column
		// must sit at index 14 and the single statement must still be listed.
		assertEquals(14, column(statementsTable, Messages.VIEW_STATEMENT_COLUMN_TEXT));
		assertEquals(1, statementsTable.getItemCount());
	}

	/**
	 * the view of a one-workload comparison result with the statements: as the history lists it, or
	 * (filtered) as a post filter rebuilds it, from its run's entry
	 */
	private Control open(List<StatementInformation> statements, DatabaseType dbType, boolean filtered) throws Exception {
		// Sets up the workbench before any plug-in or widget is made. The runtime metrics
		// preference starts true, so the metrics columns start visible and the z/OS test has
		// something to hide.
		UnstartedWorkbench.install();
		PreferenceStore store = new PreferenceStore();
		store.setValue("6", 2);
		store.setValue("WAPC_SHOW_RUNTIME_METRICS", true);
		// The plug-in's preference store is the test's own store and not a persisted one.
		PrefUIPlugin plugin = new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// the plug-in's preferences the view listens to, as a started bundle would have them
		Field preferences = Plugin.class.getDeclaredField("preferences");
		preferences.setAccessible(true);
		preferences.set(plugin, new Preferences());

		// Both versions report the same profile, "DEVDB", and the type CAPTURE; the first test
		// reads the profile back from the later row.
		ExplainVersionResult earlier = stub(ExplainVersionResult.class, Map.of("getConnectionProfileName", "DEVDB", "getType", ExplainVersionType.CAPTURE));
		ExplainVersionResult later = stub(ExplainVersionResult.class, Map.of("getConnectionProfileName", "DEVDB", "getType", ExplainVersionType.CAPTURE));
		VersionGroup group = stub(VersionGroup.class, Map.of("getOldExplainVersion", earlier, "getNewExplainVersion", later));
		Detail detail = new Detail();
		detail.setWorkloadName("PAYROLL");
		detail.setTargetWorkloadName("PAYROLL");
		detail.setVersionGroup(group);
		// Each ExplainInformationDetail is an inner instance bound to the Detail and wraps one
		// version: old for earlier, current for later.
		Detail.ExplainInformationDetail old = detail.new ExplainInformationDetail(detail);
		old.setDomain(earlier);
		Detail.ExplainInformationDetail current = detail.new ExplainInformationDetail(detail);
		current.setDomain(later);
		detail.setOldExplainInformation(old);
		detail.setNewExplainInformation(current);
		detail.setStatementList(statements);

		Result result = new Result("PAYROLL");
		// A filtered Result leaves its source and target workload names unset, so the only
		// workload names the view can get are the entry's.
		if (!filtered) {
			result.setSrcWorkload("PAYROLL");
			result.setTargetWorkloadName("PAYROLL");
		}
		result.setStartTime(Timestamp.valueOf("2024-03-01 10:15:30"));
		result.setStopTime(Timestamp.valueOf("2024-03-01 10:20:00"));
		// The run's entry supplies a description, both workload names and both connection URLs.
		// Every other entry method answers null.
		result.setEntry(stub(ComparisonResultEntry.class, Map.of("getDescription", "nightly", "getSourceWorkloadName",
				"PAYROLL", "getTargetWorkloadName", "PAYROLL", "getSourceConnectionURL", "jdbc:db2://localhost:50000/DEVDB",
				"getTargetConnectionURL", "jdbc:db2://localhost:50000/DEVDB")));
		result.setDetail(detail);
		// The menu item carries the Result as session data, and the session proxy answers
		// getAttribute from this map, with null for unknown keys.
		MenuItem item = new MenuItem("PAYROLL.DETAIL", "PAYROLL", null, null);
		item.setSessionData(result);
		Map<String, Object> session = new HashMap<String, Object>();
		session.put("WORKFLOW_MENUITEM_SELECTED", item);
		session.put("SOURCE_WORKLOAD_FOR_SHOW_COMPARISON",
				stub(Workload.class, Map.of("getName", "PAYROLL")));
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IContext.class },
				(p, m, a) -> m.getName().equals("getSession") ? iSession : null);

		// The control is created before initialize, so initialize fills widgets that already
		// exist.
		shell = new Shell(Display.getDefault());
		DetailViewPart part = new DetailViewPart();
		Control control = part.createControl(shell, SWT.NONE, dbType);
		part.initialize(context);
		return control;
	}
}
