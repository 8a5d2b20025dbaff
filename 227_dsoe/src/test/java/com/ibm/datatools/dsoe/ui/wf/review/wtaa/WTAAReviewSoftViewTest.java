/*
 * Shows on a real shell that the soft error view empties its table when a later initStmtData event
 * carries no info. A WTAAInfoImpl with one statement of reason code 4 first fills the table with
 * one row. The same view is then given null in place of the info.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The soft error statements of a table acceleration review (under Xvfb): an analysis that brings
 * no info leaves no statements of the one before.
 */
class WTAAReviewSoftViewTest {

	@Test
	void anAnalysisWithNoInfoClearsTheStatementsOfTheOneBefore() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		WTAAStatementImpl stmt = new WTAAStatementImpl();
		stmt.setInstID(1);
		stmt.setReasonCode(4);
		stmt.setSqlText("SELECT 1 FROM T1");
		HashMap<Integer, WTAAStatementImpl> statements = new HashMap<Integer, WTAAStatementImpl>();
		statements.put(1, stmt);
		WTAAInfoImpl info = new WTAAInfoImpl();
		info.setWTAAStatements(statements);

		Shell shell = new Shell(Display.getDefault());
		try {
			WTAAReviewSoftView view = new WTAAReviewSoftView(shell, null, null);
			view.initStmtData(new Event("initStmtData", new Object[] { null, info }));
			List<Table> tables = new ArrayList<Table>();
			// The Table reference is kept across both events. If the view disposed and rebuilt its
			// table, getItemCount on the kept one would throw, so the test also expects the same
			// table to be cleared.
			TestControls.find(shell, Table.class, tables);
			assertEquals(1, tables.get(0).getItemCount());

			view.initStmtData(new Event("initStmtData", new Object[] { null, null }));
			assertEquals(0, tables.get(0).getItemCount());
		} finally {
			shell.dispose();
		}
	}
}
