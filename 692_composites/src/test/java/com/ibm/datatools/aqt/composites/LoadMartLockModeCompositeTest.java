/*
 * Checks the lock mode composite: TABLESET is chosen at start, lock modes map to and from
 * procedure values, and the chosen mode can still be read after its shell is disposed.
 */
package com.ibm.datatools.aqt.composites;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite.LockModes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class LoadMartLockModeCompositeTest {

	@Test
	void theChosenLockModeAndTheProcedureValue() {
		Shell shell = new Shell(Display.getDefault());
		try {
			LoadMartLockModeComposite composite = new LoadMartLockModeComposite(shell, SWT.NONE);
			// The constructor selects the first entry, which is TABLESET.
			assertSame(LockModes.TABLESET, composite.getLockMode());
			assertEquals("PARTITIONS", LockModes.PARTITIONS.getSPValue()); //$NON-NLS-1$
			// The lookup trims the value and ignores case, so " none " finds NONE.
			assertSame(LockModes.NONE, LockModes.getBySPValue(" none ")); //$NON-NLS-1$
			// A value that matches no mode gives null.
			assertNull(LockModes.getBySPValue("OFF")); //$NON-NLS-1$
		} finally {
			// Disposing in finally frees the shell even when an assertion fails.
			shell.dispose();
		}
	}

	@Test
	void theChosenLockModeIsKeptAfterTheDialogCloses() {
		Shell shell = new Shell(Display.getDefault());
		LoadMartLockModeComposite composite = new LoadMartLockModeComposite(shell, SWT.NONE);
		((Combo) composite.getChildren()[1]).select(LockModes.PARTITIONS.ordinal());
		// Disposing the shell disposes the combo, whose dispose listener stores PARTITIONS for
		// getLockMode to return afterwards.
		shell.dispose();
		assertSame(LockModes.PARTITIONS, composite.getLockMode());
	}
}
