/*
 * Opens a related statements dialog without blocking, for an index recommendation proxy whose
 * statements collection is itself a proxy over a list of two statements. It then finds the
 * dialog's first table and checks one row per statement, showing text, frequency, cost improvement
 * and average CPU time. One statement has unchanged costs and a negative CPU time.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAStatement;
import com.ibm.datatools.dsoe.wia.WIAStatementIterator;
import com.ibm.datatools.dsoe.wia.WIAStatements;
import com.ibm.datatools.dsoe.wia.impl.WIAStatementImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The related statements of an index the workload editor's index advisor tab recommends (under Xvfb): each statement
 * of the workload analysis is a row with its frequency, the improvement of its estimated cost and its average CPU time.
 */
class WIARelatedSQLDialogTest {

	/**
	 * Builds a statement with its instance ID, text, frequency, accumulated CPU time, and
	 * estimated cost before and after the advice.
	 */
	private static WIAStatementImpl statement(int id, String text, int frequency, double cpu, double before, double after) {
		WIAStatementImpl statement = new WIAStatementImpl();
		statement.setInstanceID(id);
		statement.setText(text);
		statement.setFrequency(frequency);
		statement.setAccumulatedCPUTime(cpu);
		statement.setOriginalEstimatedCost(before);
		statement.setFinalEstimatedCost(after);
		return statement;
	}

	@Test
	void theRecommendationsStatementsAreShownWithTheirGains() throws Exception {
		UnstartedWorkbench.install();
		List<WIAStatement> analysed = new ArrayList<WIAStatement>();
		// ID 7, run 4 times with 2.0 of CPU in total; its cost falls from 200 to 50.
		analysed.add(statement(7, "SELECT * FROM T1 WHERE C1 = ?", 4, 2.0, 200, 50));
		// no CPU time was recorded for this one
		analysed.add(statement(9, "SELECT C2 FROM T1", 1, -1.0, 80, 80));
		ClassLoader loader = getClass().getClassLoader();
		// Every method except iterator answers the list size, so this proxy supports only
		// iteration and count-style calls.
		WIAStatements statements = (WIAStatements) Proxy.newProxyInstance(loader, new Class<?>[] { WIAStatements.class },
				(proxy, m, args) -> {
					if (!m.getName().equals("iterator"))
						return analysed.size();
					// Each iterator() call makes a new list iterator, so every pass starts at the
					// first statement.
					Iterator<WIAStatement> it = analysed.iterator();
					// The iterator proxy answers hasNext from the list iterator and every other
					// method with next().
					return Proxy.newProxyInstance(loader, new Class<?>[] { WIAStatementIterator.class },
							(p, im, a) -> im.getName().equals("hasNext") ? it.hasNext() : it.next());
				});
		WIAIndexRecommendation recommendation = (WIAIndexRecommendation) Proxy.newProxyInstance(loader,
				new Class<?>[] { WIAIndexRecommendation.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "getRelevantSQLStatements": return statements;
					// IDs 7 and 9 match the instance IDs set on the two statements.
					case "getRelevantSQLStatementIDs": return new int[] { 7, 9 };
					default: return null;
					}
				});

		Shell shell = new Shell(Display.getDefault());
		// The dialog gets an editor created without init.
		WIARelatedSQLDialog dialog = new WIARelatedSQLDialog(shell, recommendation, new WCCEditor());
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			List<Table> tables = new ArrayList<Table>();
			TestControls.find(dialog.getShell(), Table.class, tables);
			Table table = tables.get(0);
			// Two rows, one per statement, in list order.
			assertEquals(2, table.getItemCount());
			assertEquals("SELECT * FROM T1 WHERE C1 = ?", table.getItem(0).getText(0));
			assertEquals("4", table.getItem(0).getText(2));
			// the estimated cost falls from 200 to 50: 75% better; 2 seconds of CPU over 4 runs
			assertEquals(75.0, Double.parseDouble(table.getItem(0).getText(3)), 0.001);
			assertEquals(0.5, Double.parseDouble(table.getItem(0).getText(4)), 0.001);
			// Equal costs of 80 before and after give (80 - 80) / 80 = 0% improvement.
			assertEquals(0.0, Double.parseDouble(table.getItem(1).getText(3)), 0.001);
			// The recorded CPU time of -1.0 appears as a dash instead of a number.
			assertEquals("-", table.getItem(1).getText(4));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
