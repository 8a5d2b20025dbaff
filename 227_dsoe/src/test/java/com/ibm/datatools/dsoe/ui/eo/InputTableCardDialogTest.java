/*
 * Opens the table cardinality dialog twice over two tables reported with zero cardinality. The
 * first time no cardinality is given; the second time one table has 1500. Each time it checks the
 * table rows and whether OK is enabled. A small subclass exposes the OK button, and a recursive
 * search finds the Table control.
 */
package com.ibm.datatools.dsoe.ui.eo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.eo.zos.db.TableCardEqual0;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** The cardinality input of the filter factor wizard: the tables counted as empty, OK only once one has a cardinality. */
class InputTableCardDialogTest {

	@Test
	void listsTheEmptyTablesAndAllowsOkOnlyWithAPositiveCardinality() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TableCardEqual0 orders = new TableCardEqual0("SHOP.ORDERS");
			TableCardEqual0 items = new TableCardEqual0("SHOP.ITEMS");
			Dialog4Test none = new Dialog4Test(shell, Arrays.asList(orders, items));
			none.setBlockOnOpen(false);
			none.open();
			Table table = find(none.getShell());
			assertEquals(2, table.getItemCount());
			assertEquals("SHOP.ORDERS", table.getItem(0).getText(0));
			// A cardinality that was never set shows as 0.0, the text form of a double.
			assertEquals("0.0", table.getItem(0).getText(1));
			// With no positive cardinality among the tables, OK starts disabled.
			assertFalse(none.ok().isEnabled());
			none.close();

			// Only the second table gets a cardinality, and that alone is enough for OK to be
			// enabled.
			items.setCard(1500);
			// A fresh dialog over the same objects shows the changed cardinality, since the first
			// dialog is already closed.
			Dialog4Test given = new Dialog4Test(shell, Arrays.asList(orders, items));
			given.setBlockOnOpen(false);
			given.open();
			assertEquals("1500.0", find(given.getShell()).getItem(1).getText(1));
			assertTrue(given.ok().isEnabled());
			given.close();
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Depth-first search that returns the first Table under the control, or null when there is
	 * none.
	 */
	private static Table find(Control control) {
		if (control instanceof Table)
			return (Table) control;
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Table t = find(child);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/**
	 * Exposes the protected getButton so the test can read the OK button's state.
	 */
	private static class Dialog4Test extends InputTableCardDialog {
		Dialog4Test(Shell shell, List<TableCardEqual0> all) {
			super(shell, all);
		}

		org.eclipse.swt.widgets.Button ok() {
			return getButton(IDialogConstants.OK_ID);
		}
	}
}
