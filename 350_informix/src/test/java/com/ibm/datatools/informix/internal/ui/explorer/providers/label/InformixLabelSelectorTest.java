/*
 * Checks that the label selector picks a table only once it is locked, and a trigger only once it
 * is disabled. The table and trigger are fresh objects from the tables factory, so the first check
 * of each starts from the default state.
 */
package com.ibm.datatools.informix.internal.ui.explorer.providers.label;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesFactory;

/** The explorer shows locked tables and disabled triggers by their own label. */
class InformixLabelSelectorTest {

	@Test
	void selectsLockedTablesAndDisabledTriggersOnly() {
		InformixLabelSelector selector = new InformixLabelSelector();
		InformixTable table = TablesFactory.eINSTANCE.createInformixTable();
		assertFalse(selector.select(table));
		table.setLocked(true);
		assertTrue(selector.select(table));

		InformixTrigger trigger = TablesFactory.eINSTANCE.createInformixTrigger();
		assertFalse(selector.select(trigger));
		trigger.setDisabled(true);
		assertTrue(selector.select(trigger));

		// A plain string is not a model object, so the selector answers false rather than failing.
		assertFalse(selector.select("not a model object"));
	}
}
