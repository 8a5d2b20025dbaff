/*
 * Drives the workload review's recommendation tab with a real index analysis result and with
 * proxies for the workload, session, editor service, project model and context. The shared review
 * helper fills the result with one table, one statement (11) and one recommended index, builds the
 * tab in a fresh shell and calls update. It then checks that the workload was asked for the given
 * result type at the context's time and that exactly one advisor tab with the expected title
 * appeared. Next it collects every table row and hands the tab to a per-test callback, and only
 * then disposes the shell. The instance fields record what the proxies were told, and JUnit makes
 * a new instance per test, so each test starts with them empty.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewWorkloadRecommendationTab;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadIndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadWhatIfAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;

/**
 * The index advisor and test candidate indexes reviews (under Xvfb) in the workload review's
 * Recommendations: the LUW workload's kept result, read back by the workload for the context's time of
 * that advisor, shows its recommended (or tested candidate) index among the review's indexes; its Test
 * Candidate Indexes hands the checked recommendations to the invoke tab's view and opens it, and an
 * index's statements open in a related statements tab.
 */
class WIAReviewViewTest {

	/**
	 * A proxy must not return null for a primitive return type, because unboxing null throws. Only
	 * boolean and int are covered here (false and 0); every other type gets null.
	 */
	private static Object defaultValue(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
	}

	/**
	 * Backs the session proxy: setAttribute stores into this map, and every other session call
	 * reads from it by its first argument.
	 */
	private final Map<String, Object> session = new HashMap<String, Object>();

	/**
	 * Each id passed to the editor service's selectMenuItem, in call order.
	 */
	private final List<String> menuItems = new ArrayList<String>();

	/**
	 * Every statement id passed to the workload's one-argument getStatements.
	 */
	private final List<Object> statementsAsked = new ArrayList<Object>();

	/** the tuned database's configuration, with the licence it reports; none read yet (no licence) unless a test sets it */
	private DBConfigCacheManager database;

	/**
	 * Sets the private dbstatus field by reflection, so the manager, built with null, reports the
	 * given licence without reading a database. The licence goes in as the enum constant's name,
	 * in the fourth constructor slot.
	 */
	private static DBConfigCacheManager databaseLicensed(ProductType licence) throws Exception {
		DBConfigCacheManager manager = new DBConfigCacheManager(null);
		java.lang.reflect.Field status = DBConfigCacheManager.class.getDeclaredField("dbstatus");
		status.setAccessible(true);
		status.set(manager, new DBConfigInfo("DB2LUW", "SALES", "11.5", licence.name(), "TUNER", "", "", ""));
		return manager;
	}

	/**
	 * Matches the button by its label text and returns null if there is none, which makes the
	 * callers fail with a NullPointerException.
	 */
	private static Button testCandidateIndexesButton(Control control) {
		List<Button> buttons = new ArrayList<Button>();
		TestControls.find((Composite) control, Button.class, buttons);
		for (Button button : buttons)
			if (OSCUIMessages.INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT.equals(button.getText()))
				return button;
		return null;
	}

	/**
	 * Reads a field declared on the owner's own class only. A field inherited from a superclass is
	 * not found and ends in an IllegalStateException.
	 */
	private static Object field(Object owner, String name) {
		try {
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	void theWorkloadReviewShowsTheIndexAdvisorsRecommendation() throws Exception {
		// database is still null here, so the context gives the tab no configuration manager.
		List<String> rows = review(WorkloadInfoType.WIA, "getWiaTimestamp", new WorkloadIndexAnalysisInfoForLUWImpl(),
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE, (tab, control) -> {
					// the database's licence not read: the licensed Test Candidate Indexes is off
					assertFalse(testCandidateIndexesButton(control).isEnabled());
				});
		assertTrue(rows.stream().anyMatch(r -> r.contains("IX_ORDERS_CUST")), rows::toString);
	}

	/** Test Candidate Indexes (the database licensed) hands the checked recommendations to the invoke tab's view and opens it */
	@Test
	void theReviewedRecommendationGoesToTheTestOfCandidateIndexes() throws Exception {
		WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
		// This must be set before review runs, because the context proxy reads this field each
		// time getDBConfigCacheManager is called.
		database = databaseLicensed(ProductType.QT);
		review(WorkloadInfoType.WIA, "getWiaTimestamp", info, OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE, (tab, control) -> {
			Button testCandidates = testCandidateIndexesButton(control);
			assertTrue(testCandidates.isEnabled());
			testCandidates.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		});
		// Exactly one menu item must have been selected, with this id compared as it stands.
		assertEquals(Arrays.asList("TAB04.CATEGORY02.MENUITEM08"), menuItems);
		assertSame(info, session.get("WIA_INFO_FOR_TEST_CANDIDATE_INDEXES"));
		// Only one index was recommended, so the set of checked indexes equals the set of all
		// recommended ones.
		assertEquals(new HashSet<Object>(info.getRecommendedIndexes()), session.get("WIA_SELECTED_INDEXES"));
	}

	@Test
	void theWorkloadReviewShowsTheTestedCandidateIndex() throws Exception {
		// The what-if result is accepted by review's index analysis parameter, so it is a subtype
		// and the same helper fills it. The callback does nothing.
		List<String> rows = review(WorkloadInfoType.WTCI, "getWtciTimestamp", new WorkloadWhatIfAnalysisInfoForLUWImpl(),
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_WHATIFTITLE, (tab, control) -> {
				});
		assertTrue(rows.stream().anyMatch(r -> r.contains("IX_ORDERS_CUST")), rows::toString);
	}

	/** the statements an index serves (the related SQL dialog's Show in Statements) open in a tab of their own */
	@Test
	void anIndexsStatementsShowInARelatedStatementsTab() throws Exception {
		List<String> rows = new ArrayList<String>();
		review(WorkloadInfoType.WIA, "getWiaTimestamp", new WorkloadIndexAnalysisInfoForLUWImpl(),
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE, (tab, control) -> {
					// The advisor tab's control sits directly in the advisors folder, so its
					// parent is that folder.
					CTabFolder advisors = (CTabFolder) control.getParent();
					WIAReviewView wiaView = (WIAReviewView) field(tab, "wiaView");
					// Asks for the statements related to id 11, the one statement the helper
					// linked to the index.
					wiaView.getEventDispatcher().sendEvent("showRelatedSQLTab", new int[] { 11 });
					// The related statements tab is added after the advisor tab and is the one
					// selected.
					assertEquals(2, advisors.getItemCount());
					assertEquals(OSCUIMessages.DIALOG_WIASQL, advisors.getItem(1).getText());
					assertSame(advisors.getItem(1), advisors.getSelection());
					collectRows(advisors.getItem(1).getControl(), rows);
				});
		// The workload was asked for statements once, with the list [11].
		assertEquals(Arrays.asList(11), statementsAsked);
		// Each row holds the cell texts, each followed by a pipe: the id taken from the INSTID
		// attribute and then the statement text.
		assertTrue(rows.get(0).startsWith("11|SELECT CUSTID FROM SALES.ORDERS|"), rows::toString);
	}

	/** the rows of the tables the workload review's advisor tab shows for a kept result of this type */
	private List<String> review(WorkloadInfoType type, String timeOfResult, WorkloadIndexAnalysisInfoForLUWImpl info, String title,
			BiConsumer<ReviewWorkloadRecommendationTab, Control> then) throws Exception {
		UnstartedWorkbench.installOnDisplay();
		final PreferenceStore store = new PreferenceStore();
		store.setValue("MAXIMUM_ROW_NUMBER", "1000");
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// The helper is built on info itself, so the table, statement and index added below are in
		// the very object the workload proxy returns.
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIATable table = helper.addTable("SALES", "ORDERS");
		WIAStatementImpl stmt = helper.addStatement(11);
		stmt.setFrequency(1);
		stmt.setOriginalEstimatedCost(80);
		stmt.setFinalEstimatedCost(20);
		WIARecommendedIndexImpl index = new WIARecommendedIndexImpl();
		index.setCreator("ADV");
		index.setName("IX_ORDERS_CUST");
		index.setTable(table);
		WIAKeyImpl key = new WIAKeyImpl();
		key.setName("CUSTID");
		key.setOrdering(WIAKeyOrder.ASC);
		index.getKeys().add(key);
		// Links the index to statement 11, which is what showRelatedSQLTab later asks for.
		helper.addIndexWithRelatedStmtments(index, Arrays.asList(11));

		Timestamp wiaTime = Timestamp.valueOf("2026-12-16 08:00:00");
		List<String> asked = new ArrayList<String>();
		// getWorkloadInfo logs the type and the time (its third argument). It returns info only
		// for the requested type at wiaTime, and null for any other type or time.
		Workload workload = (Workload) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> {
					if (m.getName().equals("getWorkloadInfo")) {
						asked.add(a[0] + " " + a[2]);
						return a[0] == type && wiaTime.equals(a[2]) ? info : null;
					}
					// Only the one-argument getStatements is served. It records the ids and,
					// whatever ids were asked for, returns a collection of a single SQL whose
					// INSTID is 11.
					if (m.getName().equals("getStatements") && a.length == 1) {
						statementsAsked.addAll((List<?>) a[0]);
						HashMap<String, Object> attrs = new HashMap<String, Object>();
						attrs.put("INSTID", 11);
						SQL sql = SQLManager.create("SELECT CUSTID FROM SALES.ORDERS", attrs);
						// One iterator is shared, so the collection can be walked only once. A
						// second iterator() call gets the same iterator, already used up.
						Iterator<SQL> it = Arrays.asList(sql).iterator();
						SQLIterator sqls = (SQLIterator) Proxy.newProxyInstance(getClass().getClassLoader(),
								new Class<?>[] { SQLIterator.class },
								(q, n, b) -> n.getName().equals("hasNext") ? it.hasNext() : n.getName().equals("next") ? it.next() : null);
						return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { SQLCollection.class },
								(q, n, b) -> n.getName().equals("iterator") ? sqls : defaultValue(n.getReturnType()));
					}
					// The workload's name is W1; every other call falls back to a default value.
					return m.getName().equals("getName") ? "W1" : defaultValue(m.getReturnType());
				});
		ISession s = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorklfowEditorService.class },
				(p, m, a) -> m.getName().equals("selectMenuItem") ? menuItems.add((String) a[0]) : defaultValue(m.getReturnType()));
		IProjectModel project = (IProjectModel) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectModel.class }, (p, m, a) -> defaultValue(m.getReturnType()));
		// The context answers DB2LUW for the database type and wiaTime for the method named by
		// timeOfResult, and otherwise hands out the proxies above. database is read on each call,
		// so the value a test sets takes effect.
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IContext.class },
				(p, m, a) -> m.getName().equals("getDatabaseType") ? DatabaseType.DB2LUW
						: m.getName().equals(timeOfResult) ? wiaTime
								: m.getName().equals("getSession") ? s
										: m.getName().equals("getService") ? service
												: m.getName().equals("getProjectModel") ? project
														: m.getName().equals("getDBConfigCacheManager") ? database : defaultValue(m.getReturnType()));

		Shell shell = new Shell(Display.getDefault());
		try {
			CTabFolder review = new CTabFolder(shell, 0);
			// The tab is built into the folder first, and only then given the context and
			// workload.
			ReviewWorkloadRecommendationTab tab = new ReviewWorkloadRecommendationTab(DatabaseType.DB2LUW);
			tab.createTab(review, new FormToolkit(shell.getDisplay()), false);

			tab.update(context, workload);

			assertTrue(asked.contains(type + " " + wiaTime), asked::toString);
			// The review's first tab holds a folder of advisor tabs, and a single kept result must
			// yield exactly one of them.
			CTabFolder advisors = (CTabFolder) review.getItem(0).getControl();
			assertEquals(1, advisors.getItemCount());
			assertEquals(title, advisors.getItem(0).getText());
			List<String> rows = new ArrayList<String>();
			collectRows(advisors.getItem(0).getControl(), rows);
			// Rows are collected before the callback runs, so rows from tabs the callback opens
			// are not in the returned list.
			then.accept(tab, advisors.getItem(0).getControl());
			return rows;
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Walks the control tree depth-first and adds one row per table item, each cell text followed
	 * by '|', for example "11|SELECT CUSTID FROM SALES.ORDERS|". Math.max keeps one cell for a
	 * table with no columns.
	 */
	private static void collectRows(Control control, List<String> rows) {
		if (control instanceof Table) {
			Table table = (Table) control;
			for (TableItem item : table.getItems()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < Math.max(1, table.getColumnCount()); i++)
					row.append(item.getText(i)).append('|');
				rows.add(row.toString());
			}
		}
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				collectRows(child, rows);
	}
}
