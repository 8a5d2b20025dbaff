package com.ibm.datatools.project.dev.informix.internal.explorer.providers.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;

/**
 * Where routines may be dropped in the Data Project Explorer: Informix procedures and functions on the
 * Stored Procedures and User-Defined Functions folders, DB2 functions only on the functions folder;
 * nothing on other nodes.
 */
class RoutineDropTargetsTest {

	@Test
	void routineFoldersTakeTheirRoutines() {
		SPFolder procedures = new SPFolder();
		UDFFolder functions = new UDFFolder();
		assertEquals(Status.OK_STATUS, new IDSProcedureDropHandler().validateDrop(procedures, 1, null));
		assertEquals(Status.OK_STATUS, new IDSFunctionDropHandler().validateDrop(functions, 1, null));
		assertEquals(Status.OK_STATUS, new DB2FunctionDropHandler().validateDrop(functions, 1, null));
		assertEquals(Status.CANCEL_STATUS, new DB2FunctionDropHandler().validateDrop(procedures, 1, null));
		assertEquals(Status.CANCEL_STATUS, new IDSProcedureDropHandler().validateDrop("a file", 1, null)); //$NON-NLS-1$
	}
}
