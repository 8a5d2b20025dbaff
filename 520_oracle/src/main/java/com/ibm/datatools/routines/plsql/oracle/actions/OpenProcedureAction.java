/*
 * Opens each PL/SQL procedure in the current selection. run walks the selection and takes the
 * DB2Routine from each procedure node. It passes that routine to the opener from getOpener, sets
 * it on the opener, and runs it. An exception at any point stops the loop and is written to the
 * routines plugin log.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;

/**
 * Action for opening a PL/SQL procedure.
 *
 */
public class OpenProcedureAction extends OpenRoutineAction{
	/**
	 * Constructs an Action with no text label. Call setText() to label this
	 * Action.
	 */
	public OpenProcedureAction() {
	}


	/**
	 * Constructs an Action with a label.
	 * @param text String.
	 */
	protected OpenProcedureAction(String text) {
		setText(text);
	}

	public void run(IAction action) {
		if (selection == null)
			return;
		DB2Routine selItem = null;
		
		try {
			boolean result = false;
			Iterator resources = selection.iterator();

			while (resources.hasNext()) {
				Object obj = resources.next();
				// Both values are reset for each element. Without the reset, a non-procedure
				// element after a procedure would open the previous procedure again.
				selItem = null;
				result = false;
				
				if (obj instanceof IPLSQLProcedureNode)
					selItem = ((PLSQLProcedureNode)obj).getPLSQLProcedure();

				// instanceof is false for null. Elements that are not procedure nodes, and nodes
				// holding no procedure, therefore never reach the opener.
				if (selItem instanceof DB2Routine)
					result = true;
				
				if (result) {
					// The procedure goes into the inherited routine field first, and getOpener is
					// then asked for an opener for it.
					routine = selItem;
					IOpenRoutine openRoutine = getOpener(routine);
					openRoutine.setRoutine(routine);
					openRoutine.run();	
				}									
			}				
		} catch (final Exception e) {
			RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);
		}	
	}	
}
