/*
 * Builds the ineligible and eligible statement views of the acceleration review on a real shell.
 * Each view gets an initStmtData event whose second element is a WTAAInfoImpl holding two
 * statements. The test then reads back the rows of the first table found in the shell. Statement 1
 * has reason code 0 and statement 2 has reason code 7; the ineligible view must list only
 * statement 2, and the eligible view only statement 1.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;

import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The ineligible statements of a table acceleration review (under Xvfb): the statements the
 * advisor gave a reason code are listed with their query number, reason and text; eligible ones
 * are left out, and listed in the eligible statements tab.
 */
class WTAAReviewIneligibleViewTest {

	/**
	 * The query number is derived as ten times the id, so statement 2 shows "20" in the query
	 * number column.
	 */
	private static WTAAStatementImpl statement(int id, int reason, String text) {
		WTAAStatementImpl stmt = new WTAAStatementImpl();
		stmt.setInstID(id);
		stmt.setQueryNo(id * 10);
		stmt.setReasonCode(reason);
		stmt.setSqlText(text);
		return stmt;
	}

	/**
	 * Searches depth-first in child order and returns the first Table met, or null when the tree
	 * has none. In that case the tests fail with a NullPointerException on getItemCount.
	 */
	private static Table findTable(org.eclipse.swt.widgets.Composite parent) {
		for (org.eclipse.swt.widgets.Control c : parent.getChildren()) {
			if (c instanceof Table)
				return (Table) c;
			if (c instanceof org.eclipse.swt.widgets.Composite) {
				Table t = findTable((org.eclipse.swt.widgets.Composite) c);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	@Test
	void theStatementsWithAReasonAreListed() {
		final PreferenceStore store = new PreferenceStore();
		// The instance is never assigned. Its getPreferenceStore answers with an in-memory store
		// that has nothing set.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		HashMap<Integer, WTAAStatementImpl> statements = new HashMap<Integer, WTAAStatementImpl>();
		statements.put(1, statement(1, 0, "SELECT 1 FROM T1"));
		statements.put(2, statement(2, 7, "SELECT 2 FROM T2"));
		WTAAInfoImpl info = new WTAAInfoImpl();
		info.setWTAAStatements(statements);

		Shell shell = new Shell(Display.getDefault());
		try {
			WTAAReviewIneligibleView view = new WTAAReviewIneligibleView(shell, null, null);
			// The first element of the event data is left null, and the info travels in the
			// second.
			view.initStmtData(new Event("initStmtData", new Object[] { null, info }));

			Table table = findTable(shell);
			assertEquals(1, table.getItemCount());
			// query number, reason code and statement text in their columns
			assertEquals("20", table.getItem(0).getText(1));
			assertEquals("7", table.getItem(0).getText(2));
			assertEquals("SELECT 2 FROM T2", table.getItem(0).getText(8));
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theEligibleStatementsAreListedWhenTheirViewWasBuiltWithoutAnalysis() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		HashMap<Integer, WTAAStatementImpl> statements = new HashMap<Integer, WTAAStatementImpl>();
		statements.put(1, statement(1, 0, "SELECT 1 FROM T1"));
		statements.put(2, statement(2, 7, "SELECT 2 FROM T2"));
		WTAAInfoImpl info = new WTAAInfoImpl();
		info.setWTAAStatements(statements);

		Shell shell = new Shell(Display.getDefault());
		try {
			WTAAReviewEligibleView view = new WTAAReviewEligibleView(shell, null, null);
			view.initStmtData(new Event("initStmtData", new Object[] { null, info }));

			Table table = findTable(shell);
			assertEquals(1, table.getItemCount());
			// The statement is compared by its equals, so the only row must carry statement 1
			// (reason 0) as its data.
			assertEquals(statements.get(1), table.getItem(0).getData());
		} finally {
			shell.dispose();
		}
	}
}
