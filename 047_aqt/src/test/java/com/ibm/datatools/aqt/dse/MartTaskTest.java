/*
 * Checks that a load task reads back the ROW lock mode from the procedure input it builds, even
 * when the mart's name holds a space.
 */
package com.ibm.datatools.aqt.dse;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite.LockModes;

import org.junit.jupiter.api.Test;

class MartTaskTest {

	@Test
	void theLockModeOfALoadTaskOfAMartWithASpaceInItsName() {
		// The third argument is null.
		String input = MartTask.LOAD.createProcedureInput("SALES MART", "ACCEL1", null, "ROW"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertSame(LockModes.ROW, MartTask.LOAD.getLockMode(input));
	}
}
