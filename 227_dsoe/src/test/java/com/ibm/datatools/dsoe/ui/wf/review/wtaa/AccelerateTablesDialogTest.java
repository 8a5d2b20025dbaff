/*
 * Builds one started accelerator, ACCEL1, and two recommended tables: SALES.ORDERS, already on it,
 * and SALES.ITEMS, not on it. It creates the dialog without opening it and checks its three tables
 * in the order they are found: accelerators, tables to add, tables held. ITEMS must appear only in
 * the second list and ORDERS only in the third. Preferences come from an empty in-memory store,
 * set up first through an anonymous PrefUIPlugin.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * Accelerating the recommended tables (under Xvfb): for the accelerator chosen, the tables it
 * holds already are listed apart from those still to be added to it.
 */
class AccelerateTablesDialogTest {

	/**
	 * Every table made here is in schema SALES; only the name differs.
	 */
	private static WTAATableImpl table(String name) {
		WTAATableImpl table = new WTAATableImpl();
		table.setTabSchema("SALES");
		table.setTabName(name);
		return table;
	}

	@Test
	void theTablesTheAcceleratorHoldsAreListedApart() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		WTAAAcceleratorImpl accel = new WTAAAcceleratorImpl();
		accel.setAcceleratorName("ACCEL1");
		accel.setIsStarted(true);
		WTAATableImpl held = table("ORDERS");
		// This entry names ACCEL1, the same name set on the accelerator, and uses the table's own
		// schema and name as creator and name.
		WTAAAcceleratedTableImpl onAccel = new WTAAAcceleratedTableImpl();
		onAccel.setAcceleratorName("ACCEL1");
		onAccel.setCreator("SALES");
		onAccel.setName("ORDERS");
		held.addExistingIDAAs(onAccel);
		HashMap<String, WTAATableImpl> tables = new HashMap<String, WTAATableImpl>();
		// Keys are schema.name. No list depends on the map's order, since each list holds a single
		// table.
		tables.put("SALES.ORDERS", held);
		tables.put("SALES.ITEMS", table("ITEMS"));

		Shell shell = new Shell(Display.getDefault());
		AccelerateTablesDialog dialog = new AccelerateTablesDialog(shell, Collections.singletonList(accel), tables,
				new WTAAInfoImpl(), null);
		try {
			// create() builds the widgets without open(), so no event loop runs and the test does
			// not block.
			dialog.create();
			List<Table> found = new ArrayList<Table>();
			TestControls.find(dialog.getShell(), Table.class, found);
			// the accelerators, the tables to add, the tables held
			assertEquals(3, found.size());
			// The accelerator's name is in column 1 of its row.
			assertEquals("ACCEL1", found.get(0).getItem(0).getText(1));
			assertEquals(1, found.get(1).getItemCount());
			assertEquals("ITEMS", found.get(1).getItem(0).getText(0));
			assertEquals(1, found.get(2).getItemCount());
			assertEquals("ORDERS", found.get(2).getItem(0).getText(0));
			// Column 1 of the held tables list shows the schema.
			assertEquals("SALES", found.get(2).getItem(0).getText(1));
		} finally {
			// The dialog is closed before its parent shell is disposed.
			dialog.close();
			shell.dispose();
		}
	}
}
