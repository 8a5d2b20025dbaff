/*
 * Checks that a table keeps its accelerator list and its eligible statement list free of repeats.
 * The accelerator list holds one entry per accelerator name and drops an entry whose name is null.
 * The statement list holds one entry per instance ID.
 */
package com.ibm.datatools.dsoe.wtaa.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class WTAATableImplTest {

	private static WTAAAcceleratedTableImpl on(String accelerator) {
		WTAAAcceleratedTableImpl t = new WTAAAcceleratedTableImpl();
		t.setAcceleratorName(accelerator);
		return t;
	}

	@Test
	void aTableIsOnEachAcceleratorOnceAndItsStatementsOnceEach() {
		WTAATableImpl table = new WTAATableImpl();
		WTAAAcceleratedTableImpl a1 = on("ACCEL1");
		table.addExistingIDAAs(a1);
		table.addExistingIDAAs(on("ACCEL1"));
		table.addExistingIDAAs(on(null));
		WTAAAcceleratedTableImpl a2 = on("ACCEL2");
		table.addExistingIDAAs(a2);
		// Four adds leave two entries: the second ACCEL1 and the nameless one are dropped.
		assertEquals(2, table.getExistingIDAAsList().size());
		// The lookup returns the stored object itself, and null for a name that no entry carries.
		assertSame(a2, WTAAAcceleratedTableImpl.findMatchingAcceleratedTable("ACCEL2", table.getExistingIDAAsList()));
		assertNull(WTAAAcceleratedTableImpl.findMatchingAcceleratedTable("ACCEL3", table.getExistingIDAAsList()));

		WTAAStatementImpl s = new WTAAStatementImpl();
		s.setInstID(4);
		WTAAStatementImpl again = new WTAAStatementImpl();
		again.setInstID(4);
		table.addEligibleStmt(s);
		table.addEligibleStmt(again);
		// Two distinct objects with instance ID 4 count as one statement.
		assertEquals(1, table.getEligibleStmtList().size());
	}
}
