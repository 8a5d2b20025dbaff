package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The routine editor's Debug link: a routine can be debugged only when its build options build it for
 * debug (Utility.isDebuggable); otherwise the editor asks for a deploy for debugging first.
 */
class UtilityDebuggableTest {

	@Test
	void onlyARoutineBuiltForDebugIsDebuggable() {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		assertFalse(Utility.isDebuggable(proc, null));

		DB2ExtendedOptions options = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
		proc.getExtendedOptions().add(options);
		assertFalse(Utility.isDebuggable(proc, null));

		options.setForDebug(true);
		assertTrue(Utility.isDebuggable(proc, null));
	}
}
