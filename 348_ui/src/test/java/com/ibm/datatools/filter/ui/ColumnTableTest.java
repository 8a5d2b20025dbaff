package com.ibm.datatools.filter.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.filter.ui.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The conditions of a stored folder filter shown again in the filter wizard's condition table:
 * each LIKE condition read back as its operator and value, and OR as "meet any condition".
 */
class ColumnTableTest {

	@Test
	void readsBackTheStoredConditions() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			ColumnTable table = new ColumnTable(shell, null, new ConnectionFilterImpl("{0} LIKE 'ORD%' OR {1} NOT LIKE '%TMP%' OR {2} LIKE '%_HIST'"));
			table.initializeValues(true);
			assertArrayEquals(new String[] { IAManager.STARTS_WITH_COMBO_LABEL, IAManager.NOT_CONTAIN_COMBO_LABEL, IAManager.ENDS_WITH_COMBO_LABEL }, table.getOperators());
			assertArrayEquals(new String[] { "ORD", "TMP", "_HIST" }, table.getValues());
			assertFalse(table.isAnded());
			assertTrue(table.hasExpression() && table.hasEmptyExpression() && !table.hasQuoteInExpression());

			ColumnTable empty = new ColumnTable(shell, null, null);
			empty.initializeValues(false);
			assertArrayEquals(new String[] { "" }, empty.getValues());
			assertFalse(empty.hasExpression());
			assertTrue(empty.isAnded());
		} finally {
			shell.dispose();
		}
	}
}
