package com.ibm.datatools.dsoe.ui.eo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfoImpl;
import com.ibm.datatools.dsoe.eo.zos.EOLineValue;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.FFQueryType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * The filter factor wizard of the expert options review (under Xvfb): the statement formatted offline
 * for the user to give its host variables' values, then the counting queries' page for a candidate whose
 * filter factor is counted.
 */
class CalculateFFWizardTest {

	/**
	 * Walks the tree depth first, adding each item's first-column text before its children's, so
	 * the list follows the order on screen.
	 */
	private static List<String> texts(TreeItem[] items, List<String> into) {
		for (TreeItem item : items) {
			into.add(item.getText(0));
			texts(item.getItems(), into);
		}
		return into;
	}

	@Test
	void theStatementIsShownFormattedForItsHostVariables() throws Exception {
		UnstartedWorkbench.install();
		final PreferenceStore store = new PreferenceStore();
		// The anonymous plug-in is made only to answer with the store filled below.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// The statement has one host variable, the ?, and ends with the delimiter set further
		// down.
		SQL sql = SQLManager.create("SELECT C1 FROM T1 WHERE C1 = ? AND C2 > 3;", new HashMap());
		EOPredicateData counted = new EOPredicateData();
		counted.setPredNo(2);
		// Predicate number 2, analysed by direct counting, is the predicate of the candidate line
		// whose filter factor is counted.
		counted.setAnalyzeType(FFQueryType.DIRECTCOUNTING);
		EOLineValue line = new EOLineValue(null);
		line.setCandidate(true);
		line.setEoPredicateData(counted);
		EOInfoImpl info = new EOInfoImpl();
		info.setLineValueList(Arrays.asList(line));
		sql.addInfo(info);
		// Set before the wizard is made, so the trailing ; can be recognised as the delimiter.
		store.setValue("STATEMENT_DELIMITER", ";");

		Shell shell = new Shell(Display.getDefault());
		// Only the statement and the Integer array carry data; the other arguments are null or an
		// empty list.
		CalculateFFWizard wizard = new CalculateFFWizard(null, null, sql, new Integer[] { 1 }, new ArrayList<String>(), null);
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// Without blocking, open() returns at once so the pages can be inspected. The finally
		// block then closes the dialog and disposes the shell.
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			IWizardPage[] pages = wizard.getPages();
			assertEquals(2, pages.length);
			assertTrue(pages[0] instanceof InputLiteralValuesPage);
			assertTrue(pages[1] instanceof RunSQLPage);
			// The first Tree found under the first page's control holds the formatted statement.
			// Its columns come back qualified with T1, and the AND line is indented under WHERE.
			Tree tree = TestControls.first((Composite) pages[0].getControl(), Tree.class);
			// the delimiter is cut off before the statement is parsed and laid out
			assertEquals(Arrays.asList("SELECT T1.C1", "FROM T1", "WHERE T1.C1 = ?", "      AND T1.C2 > 3"),
					texts(tree.getItems(), new ArrayList<String>()));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
