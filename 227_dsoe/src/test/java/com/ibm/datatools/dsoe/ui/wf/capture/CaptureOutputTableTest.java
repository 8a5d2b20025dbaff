/*
 * Fills a CaptureOutputTable with two statements through update, then finds the SWT table it built
 * by searching the shell's widget tree. It checks that rows keep the input order, that clicking
 * the first column's header sorts by query number, and that clearOutput reports no output and
 * disposes the table. The view is a stub whose methods do nothing, so only the output table's own
 * behaviour is tested.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;

/**
 * The captured statements of a capture view (under Xvfb): shown in the columns the view gives,
 * sorted by a column's header, cleared when the view's output goes.
 */
class CaptureOutputTableTest {

	/**
	 * Each statement carries only its query number as an attribute, which is what the first column
	 * shows and is sorted by.
	 */
	private static SQL sql(String text, int queryno) {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("QUERYNO", Integer.valueOf(queryno));
		return SQLManager.create(text, attrs);
	}

	@Test
	void theCapturedStatementsAreListedSortedAndCleared() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		try {
			// A stub view whose methods do nothing; it exists only to give the output table an
			// owner.
			AbstractTuningFunctionView view = new AbstractTuningFunctionView() {
				public Control createControl(Composite parent, int style) {
					return null;
				}

				public void destroy() {
				}

				public void initialize(IContext context) {
				}

				public void update(IContext context) {
				}
			};
			// The output table builds its widgets under the shell with the toolkit; neither exists
			// until update is called below.
			CaptureOutputTable output = new CaptureOutputTable(view, shell, toolkit);
			List<SQL> statements = new ArrayList<SQL>();
			// Added out of query-number order, with query 20 first, so that sorting has something
			// to change.
			statements.add(sql("SELECT * FROM T2", 20));
			statements.add(sql("SELECT * FROM T1", 10));
			// Headers and attribute ids match by position, giving column 0 the query number and
			// column 1 the statement text; the third argument is null.
			output.update(statements, new TableColumns(new String[] { "Query number", "Statement" },
					new String[] { "QUERYNO", "STMT_TEXT" }, null));

			assertTrue(output.hasOutput());
			Table table = findTable(shell);
			assertEquals(2, table.getItemCount());
			// Before any sort, rows keep the order of the list passed in.
			assertEquals("SELECT * FROM T2", table.getItem(0).getText(1));

			// sorting by the query number puts query 10 first
			table.getColumn(0).notifyListeners(SWT.Selection, new Event());
			assertEquals("SELECT * FROM T1", table.getItem(0).getText(1));
			// The query number is shown as the plain integer text 10.
			assertEquals("10", table.getItem(0).getText(0));

			output.clearOutput();
			assertFalse(output.hasOutput());
			// Clearing the output disposes the table widget itself, not just its rows.
			assertTrue(table.isDisposed());
		} finally {
			// The toolkit is disposed before the shell, and both are disposed even when an
			// assertion fails.
			toolkit.dispose();
			shell.dispose();
		}
	}

	/**
	 * Depth-first search that returns the first Table found among the children and their
	 * descendants, or null when there is none.
	 */
	private static Table findTable(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Table)
				return (Table) child;
			if (child instanceof Composite) {
				Table table = findTable((Composite) child);
				if (table != null)
					return table;
			}
		}
		return null;
	}
}
