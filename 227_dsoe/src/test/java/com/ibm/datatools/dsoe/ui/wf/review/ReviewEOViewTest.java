/*
 * Builds the expert-options info of one statement from four annotated lines, two of them
 * predicates, and runs ReviewEOView through createControl, initialize and update in that order. It
 * then checks the predicate tree, an edit of a filter factor, and the deployment script. Workflow
 * interfaces are dynamic proxies keyed on method name, so each test lists only the answers it
 * needs. The info and its candidate are rebuilt before every test, so an edit made in one test
 * never reaches another. The script test backs the explain tables with an in-memory H2 database.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfoImpl;
import com.ibm.datatools.dsoe.eo.zos.EOLineValue;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The expert options review (under Xvfb): the statement's predicates with their filter factors, the
 * candidates' given or found ones, and the script that deploys them read from the explain tables (H2).
 */
class ReviewEOViewTest {

	/**
	 * Returns the answer stored under the method's name, whatever the arguments are. An unlisted
	 * method returns false if its return type is boolean, which keeps unboxing from failing, and
	 * null otherwise.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			if (answers.containsKey(m.getName()))
				return answers.get(m.getName());
			return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
		});
	}

	/**
	 * Returns a one-line value whose end line equals its start line, with no clause end, blank
	 * type and name, and the given annotation text and predicate number. Lines that hold no
	 * predicate are given predicate number 0 here.
	 */
	private static EOLineValue line(int no, String text, int predNo, String annotations) {
		Map<String, Object> line = new HashMap<String, Object>();
		line.put("getLineNo", no);
		line.put("getEndLine", no);
		line.put("getClauseEndLine", -1);
		line.put("getText", text);
		line.put("getType", "");
		line.put("getName", "");
		line.put("getAnnotations", annotations);
		line.put("getPredicateNo", predNo);
		return new EOLineValue(proxy(AnnotateLineValue.class, line));
	}

	/**
	 * The statement info that both the view and the assertions read; it is rebuilt by statement()
	 * before each test.
	 */
	private EOInfoImpl info;

	/**
	 * The candidate data of predicate 1; the edit test reads its filter factor back after the view
	 * changes it.
	 */
	private EOPredicateData candidate;

	@BeforeEach
	void statement() throws Exception {
		UnstartedWorkbench.install();
		final PreferenceStore store = new PreferenceStore();
		// The anonymous subclass hands out an empty in-memory PreferenceStore, so no preference
		// file is read or written.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// predicate 1 is a candidate whose filter factor the user gave; predicate 2 is no candidate
		candidate = new EOPredicateData();
		candidate.setPredNo(1);
		// The tree later shows 0.5, a space and a suffix in the fourth column, while the
		// annotation's 0.04 stays in the third.
		candidate.setFF(0.5, true);
		EOLineValue where = line(3, "WHERE C1 = ?", 1, "PREDICATE_FF=0.04");
		where.setCandidate(true);
		where.setEoPredicateData(candidate);
		info = new EOInfoImpl();
		info.setLineValueList(Arrays.asList(line(1, "SELECT C1", 0, ""), line(2, "FROM T1", 0, ""), where,
				line(4, "  AND C2 > 3", 2, "PREDICATE_FF=0.33")));
	}

	/**
	 * Returns a z/OS context that answers getVSQL with sql and getConnection with conn. conn is
	 * null in tests that never query the explain tables.
	 */
	private IContext workflow(SQL sql, Connection conn) {
		Map<String, Object> project = new HashMap<String, Object>();
		project.put("getDBType", DatabaseType.DB2ZOS);
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("getProjectModel", proxy(IProjectModel.class, project));
		context.put("getDatabaseType", DatabaseType.DB2ZOS);
		context.put("getVSQL", sql);
		context.put("getConnection", conn);
		return proxy(IContext.class, context);
	}

	/**
	 * Returns the texts of a row's first four columns: the line, the candidate mark, the filter
	 * factor found, and the one the user gave.
	 */
	private static List<String> row(TreeItem item) {
		List<String> row = new ArrayList<String>();
		for (int i = 0; i < 4; i++)
			row.add(item.getText(i));
		return row;
	}

	@Test
	void thePredicatesAreShownWithTheirFilterFactors() throws Exception {
		Map<String, Object> sqlAnswers = new HashMap<String, Object>();
		sqlAnswers.put("getInfo", info);
		// Only getInfo is answered, whatever type name is passed, so every info lookup receives
		// the EO info.
		IContext context = workflow(proxy(SQL.class, sqlAnswers), null);
		Shell shell = new Shell(Display.getDefault());
		ReviewEOView view = new ReviewEOView();
		view.setRuntimeContext(context);
		try {
			view.createControl(shell, SWT.NONE);
			view.initialize(context);
			view.update(context);

			Tree tree = TestControls.first(shell, Tree.class);
			assertEquals(4, tree.getItemCount());
			assertEquals(Arrays.asList("SELECT C1", "", "", ""), row(tree.getItem(0)));
			// the candidate: its filter factor found, and the one the user gave
			List<String> where = row(tree.getItem(2));
			assertEquals(Arrays.asList("WHERE C1 = ?", "Y", "0.04"), where.subList(0, 3));
			assertTrue(where.get(3).startsWith("0.5 "), where.get(3));
			assertEquals(Arrays.asList("  AND C2 > 3", "", "0.33", ""), row(tree.getItem(3)));
			// Predicate 1 of the info must resolve to the candidate data set on the WHERE line.
			assertEquals(candidate, info.getPredicate(1));
		} finally {
			view.destroy();
			shell.dispose();
		}
	}

	@Test
	void anEditedFilterFactorKeepingItsSuffixIsTaken() throws Exception {
		Map<String, Object> sqlAnswers = new HashMap<String, Object>();
		sqlAnswers.put("getInfo", info);
		IContext context = workflow(proxy(SQL.class, sqlAnswers), null);
		Shell shell = new Shell(Display.getDefault());
		ReviewEOView view = new ReviewEOView();
		view.setRuntimeContext(context);
		try {
			view.createControl(shell, SWT.NONE);
			view.initialize(context);
			view.update(context);
			Tree tree = TestControls.first(shell, Tree.class);
			// Row 2 is the WHERE line, the only candidate.
			TreeItem where = tree.getItem(2);
			// the editor opens with the shown value and its suffix; only the number is changed
			Text text = new Text(tree, SWT.NONE);
			// Only the number is replaced, so the text becomes 0.25 followed by the same suffix,
			// and the handler must accept that form.
			text.setText(where.getText(3).replace("0.5", "0.25"));
			// a rejected value opens an error dialog: close it so the check below reports it
			final List<Shell> before = Arrays.asList(Display.getDefault().getShells());
			// This is set once the handler returns, so a runnable still queued at that point
			// closes nothing. The one-element array lets the lambda see the change.
			final boolean[] done = new boolean[1];
			// If the handler opens a modal dialog, that dialog's event loop runs this runnable and
			// the handler can return. If no dialog opens, the runnable runs later, after done is
			// set, and does nothing.
			Display.getDefault().asyncExec(() -> {
				if (!done[0])
					for (Shell open : Display.getDefault().getShells())
						if (!before.contains(open) && !open.isDisposed())
							open.close();
			});
			// input is private, so it is called by reflection with an empty Event, the text and
			// the row.
			Method input = ReviewEOView.class.getDeclaredMethod("input", Event.class, Text.class, TreeItem.class);
			input.setAccessible(true);
			input.invoke(view, new Event(), text, where);
			done[0] = true;

			// The candidate holds the parsed number, and the row shows it again followed by its
			// suffix.
			assertEquals(0.25, candidate.getFF());
			assertTrue(where.getText(3).startsWith("0.25 "), where.getText(3));
		} finally {
			view.destroy();
			shell.dispose();
		}
	}

	@Test
	void theDeploymentScriptCopiesTheExplainRowsOfTheCandidates() throws Exception {
		// A named in-memory H2 database lasts only as long as its last connection, so closing this
		// connection drops all the tables.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:eo")) {
			try (Statement s = conn.createStatement()) {
				s.execute("CREATE SCHEMA EXP");
				// The explain tables sit under EXP, the schema that the explain info reports. They
				// hold one predicate row for query 7 and selectivity rows for its predicates 1 and
				// 2, all with the same explain timestamp.
				s.execute("CREATE TABLE EXP.DSN_PREDICAT_TABLE (QUERYNO INT, EXPLAIN_TIME VARCHAR(26), PREDNO INT, TEXT VARCHAR(100))");
				s.execute("INSERT INTO EXP.DSN_PREDICAT_TABLE VALUES (7, '2026-12-16-08.00.00.000000', 1, 'C1 = ''A''')");
				s.execute("CREATE TABLE EXP.DSN_PREDICATE_SELECTIVITY (QUERYNO INT, EXPLAIN_TIME VARCHAR(26), PREDNO INT, "
						+ "INSTANCE INT, SELECTIVITY DOUBLE, ASSUMPTION VARCHAR(8))");
				s.execute("INSERT INTO EXP.DSN_PREDICATE_SELECTIVITY VALUES (7, '2026-12-16-08.00.00.000000', 1, 0, 0.04, 'NORMAL')");
				s.execute("INSERT INTO EXP.DSN_PREDICATE_SELECTIVITY VALUES (7, '2026-12-16-08.00.00.000000', 2, 0, 0.33, 'NORMAL')");
			}
			Map<String, Object> firstRow = new HashMap<String, Object>();
			// The first plan-table record supplies the bind time and query number, and both match
			// the inserted rows.
			firstRow.put("BIND_TIME", "2026-12-16-08.00.00.000000");
			firstRow.put("QUERYNO", "7");
			Map<String, Object> query = new HashMap<String, Object>();
			query.put("getPlanTableRecords", Arrays.asList(firstRow));
			Map<String, Object> explain = new HashMap<String, Object>();
			explain.put("getQuery", proxy(Query.class, query));
			explain.put("getSchema", "TUNER");
			explain.put("getSqlText", "SELECT C1 FROM T1 WHERE C1 = 'A'");
			explain.put("getExplainTableSchema", "EXP");
			Map<String, Object> sqlAnswers = new HashMap<String, Object>();
			// Unlike the helper, this proxy answers getInfo by the class name it is passed: EOInfo
			// gets the EO info and any other name gets the explain info. Every other call returns
			// null.
			SQL sql = (SQL) Proxy.newProxyInstance(SQL.class.getClassLoader(), new Class<?>[] { SQL.class },
					(p, m, args) -> "getInfo".equals(m.getName())
							? (EOInfo.class.getName().equals(args[0]) ? info : proxy(ExplainInfo.class, explain)) : null);
			IContext context = workflow(sql, conn);

			Shell shell = new Shell(Display.getDefault());
			ReviewEOView view = new ReviewEOView();
			view.setRuntimeContext(context);
			// The one-element array lets the runnable hand the script text out.
			final String[] script = new String[1];
			try {
				view.createControl(shell, SWT.NONE);
				view.initialize(context);
				view.update(context);
				// the script opens in a dialog: read it there and close it
				Display.getDefault().asyncExec(() -> {
					for (Shell open : Display.getDefault().getShells())
						if (open != shell && !open.isDisposed() && com.ibm.datatools.dsoe.ui.OSCUIMessages.SELECTIVITY_DEPLOY_PROFILE.equals(open.getText())) {
							List<StyledText> texts = new ArrayList<StyledText>();
							TestControls.find(open, StyledText.class, texts);
							for (StyledText t : texts)
								if ((t.getStyle() & SWT.READ_ONLY) != 0 && (t.getStyle() & SWT.MULTI) != 0)
									script[0] = t.getText();
							open.close();
						}
				});
				view.generateDeployScript();
			} finally {
				view.destroy();
				shell.dispose();
			}
			String text = script[0];
			// The target schema and query number appear as !-delimited markers, while the explain
			// timestamp and the row values are copied literally.
			assertTrue(text.contains("INSERT INTO !TARGETSCHEMA!.DSN_PREDICAT_TABLE (QUERYNO, EXPLAIN_TIME, PREDNO, TEXT) VALUES "
					+ "(!QUERYNO!, '2026-12-16-08.00.00.000000', 1, 'C1 = ''A''');"), text);
			// only the candidate's selectivity row is copied, and then overridden by its filter factor
			assertTrue(text.contains("INSERT INTO !TARGETSCHEMA!.DSN_PREDICATE_SELECTIVITY (QUERYNO, EXPLAIN_TIME, PREDNO, "
					+ "INSTANCE, SELECTIVITY, ASSUMPTION) VALUES (!QUERYNO!, '2026-12-16-08.00.00.000000', 1, 0, 0.04, 'NORMAL');"), text);
			// Predicate 2 is no candidate, so its selectivity row must not be copied.
			assertTrue(!text.contains(", 2, 0, 0.33,"), text);
			// The update sets the user's 0.5 with instance 1 and assumption OVERRIDE on the copied
			// row, matched by query marker, explain timestamp and predicate number.
			assertTrue(text.contains("SET INSTANCE = 1, SELECTIVITY = 0.5, ASSUMPTION='OVERRIDE' WHERE QUERYNO = !QUERYNO! AND "
					+ "EXPLAIN_TIME = '2026-12-16-08.00.00.000000' AND PREDNO = 1;"), text);
		}
	}
}
