/*
 * Checks that setting a statement's preRun puts it in the run's pre list, and that adding it to
 * the post list moves it there, since a contained object has only one container.
 */
package com.ibm.db.models.db2.routine.extensions;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

class DB2RoutineRunTest {

	@Test
	void runSettingsHangOffTheRoutineWithTheirStatements() {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		DB2RoutineRun run = DB2RoutineExtensionsFactory.eINSTANCE.createDB2zSeriesRoutineRun();
		proc.getRoutineExtensions().add(run);
		DB2RoutineExecution pre = DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineExecution();
		pre.setStatement("SET CURRENT SCHEMA APP");
		pre.setPreRun(run);
		assertEquals(1, run.getPreExecution().size());
		assertTrue(run.getPostExecution().isEmpty());
		// Adding it here takes it out of the pre list, so preRun becomes null and postRun points
		// back to the run.
		run.getPostExecution().add(pre);
		assertNull(pre.getPreRun());
		assertSame(run, pre.getPostRun());
		assertSame(proc, run.eContainer());
	}
}
