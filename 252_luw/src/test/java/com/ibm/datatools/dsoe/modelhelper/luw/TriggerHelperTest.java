/*
 * Checks how TriggerHelper reads the REFERENCING names of a CREATE TRIGGER text and replaces
 * table, column and qualifier names in it.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TriggerHelperTest {

	private static final String TRIGGER = "CREATE TRIGGER ADMIN.AUDIT_RAISE AFTER UPDATE OF SALARY ON ADMIN.STAFF\n"
			+ "REFERENCING OLD AS O NEW AS N OLD_TABLE AS OT FOR EACH ROW MODE DB2SQL\n"
			+ "INSERT INTO ADMIN.AUDIT VALUES (N.ID, O.SALARY, N.SALARY)";

	@Test
	void readsTheTransitionNamesOfATrigger() {
		TriggerHelper.NameMapping names = TriggerHelper.mapTransitionNames(TRIGGER);
		assertEquals("O", names.getOldTransitionVariableName());
		assertEquals("N", names.getNewTransitionVariableName());
		assertEquals("OT", names.getOldTransitionTableName());
		// The trigger declares no NEW_TABLE, and that missing name comes back as an empty string
		// rather than null.
		assertEquals("", names.getNewTransitionTableName());
	}

	@Test
	void readsTheTransitionNamesOfACompoundTrigger() {
		// the ';' inside the body ends the parse with an error after the names
		TriggerHelper.NameMapping names = TriggerHelper.mapTransitionNames("CREATE TRIGGER ADMIN.T1 AFTER INSERT ON ADMIN.STAFF\n"
				+ "REFERENCING NEW AS N FOR EACH ROW MODE DB2SQL\n"
				+ "BEGIN ATOMIC INSERT INTO ADMIN.A VALUES (N.ID); INSERT INTO ADMIN.B VALUES (N.ID); END");
		assertEquals("N", names.getNewTransitionVariableName());
	}

	@Test
	void replacesTheTableAndTransitionNamesOfATrigger() {
		TriggerHelper helper = new TriggerHelper();
		List<TriggerHelper.ReplaceInfo> pairs = new ArrayList<TriggerHelper.ReplaceInfo>();
		// ReplaceInfo is an inner class, so each one is made through a TriggerHelper instance.
		pairs.add(helper.new ReplaceInfo("ADMIN.STAFF", "SESSION.STAFF_COPY", TriggerHelper.IdType.TABLE));
		pairs.add(helper.new ReplaceInfo("N", "NEWROW", TriggerHelper.IdType.TABLE));
		pairs.add(helper.new ReplaceInfo("SALARY", "PAY", TriggerHelper.IdType.COLUMN));
		// In the expected text, N is replaced only where it qualifies a column (N.ID, N.SALARY),
		// while NEW AS N in the REFERENCING clause keeps it. SALARY becomes PAY only in UPDATE OF,
		// and ADMIN.AUDIT_RAISE and ADMIN.AUDIT keep their names.
		assertEquals("CREATE TRIGGER ADMIN.AUDIT_RAISE AFTER UPDATE OF PAY ON SESSION.STAFF_COPY\n"
				+ "REFERENCING OLD AS O NEW AS N OLD_TABLE AS OT FOR EACH ROW MODE DB2SQL\n"
				// a name is replaced where it stands with the same qualifiers: O.SALARY is another name than SALARY
				+ "INSERT INTO ADMIN.AUDIT VALUES (NEWROW.ID, O.SALARY, NEWROW.SALARY)", TriggerHelper.replace(TRIGGER, pairs));
	}
}
