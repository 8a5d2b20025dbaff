/*
 * Gives the summary view part a Result with two package summaries, PKGB then PKGA, through a
 * stubbed workflow session whose selected menu item carries the Result as its session data. The
 * connection's metadata reports a version string. After createControl and then initialize, the
 * test finds the view's tree. It checks that the packages come out sorted by name, that a
 * package's total count lands in column 5 and that this column is right-aligned.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The package comparison summary as 227's PackageSummaryView shows it: the result of the selected
 * history item lists its packages ordered by name, each with its source and target rows, and the
 * count columns right-aligned.
 */
class SummaryViewPartTest {

	private Shell shell;

	@AfterEach
	void close() {
		// The shell is null when a test fails before creating it.
		if (shell != null)
			shell.dispose();
	}

	/**
	 * Builds a summary with its total count and two detail rows, source in COLL1 and target in
	 * COLL2; each Detail is created with the summary as its parent and then set on it.
	 */
	private static Summary summary(String name, int total) {
		Summary s = new Summary();
		s.setName(name);
		s.setTotalCount(total);
		Detail source = new Detail(s);
		source.setType(Detail.Type.SOURCE);
		source.setCollectionID("COLL1");
		Detail target = new Detail(s);
		target.setType(Detail.Type.TARGET);
		target.setCollectionID("COLL2");
		s.setSourcePackageDetail(source);
		s.setTargetPackageDetail(target);
		return s;
	}

	/**
	 * Returns the first Tree found depth-first, or null when there is none.
	 */
	private static Tree findTree(Control c) {
		if (c instanceof Tree)
			return (Tree) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Tree t = findTree(child);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	void listsTheResultsPackagesByName() throws Exception {
		UnstartedWorkbench.install();
		Result result = new Result("PAYROLL");
		result.setStartTime(Timestamp.valueOf("2024-03-01 10:15:30"));
		result.setStopTime(Timestamp.valueOf("2024-03-01 10:20:00"));
		List<Summary> summaries = new ArrayList<Summary>();
		// Added out of name order, so the expected order can only come from sorting.
		summaries.add(summary("PKGB", 7));
		summaries.add(summary("PKGA", 3));
		result.setSummaryList(summaries);
		MenuItem item = new MenuItem("PAYROLL.SUMMARY", "PAYROLL", null, null);
		// The menu item carries the Result itself as its session data, not a wrapper.
		item.setSessionData(result);
		Map<String, Object> session = new HashMap<String, Object>();
		session.put("WORKFLOW_MENUITEM_SELECTED", item);
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
		// a z/OS V11 subsystem, as the toolbar asks its version of the connection's metadata
		DatabaseMetaData metaData = (DatabaseMetaData) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { DatabaseMetaData.class }, (p, m, a) -> m.getName().equals("getDatabaseProductVersion") ? "DSN11015" : null);
		// hashCode and equals answer by identity because a proxy cannot return null for their
		// primitive results; every other call returns null.
		Connection connection = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getMetaData":
						return metaData;
					case "hashCode":
						return System.identityHashCode(p);
					case "equals":
						return p == a[0];
					default:
						return null;
					}
				});
		// Answers only getSession and getConnection; any other call gives null.
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IContext.class },
				(p, m, a) -> m.getName().equals("getSession") ? iSession : m.getName().equals("getConnection") ? connection : null);

		shell = new Shell(Display.getDefault());
		SummaryViewPart part = new SummaryViewPart();
		Control control = part.createControl(shell, SWT.NONE, DatabaseType.DB2ZOS);
		// initialize reads the session and connection after createControl has built the tree.
		part.initialize(context);

		Tree tree = findTree(control);
		// getItems returns only top-level items, so this counts packages.
		TreeItem[] rows = tree.getItems();
		assertEquals(2, rows.length);
		assertEquals("PKGA", rows[0].getText(0));
		assertEquals("PKGB", rows[1].getText(0));
		// PKGB's total of 7 appears as text in column 5, the column whose alignment is checked
		// next.
		assertEquals("7", rows[1].getText(5));
		assertEquals(SWT.RIGHT, tree.getColumn(5).getAlignment());
	}
}
