/*
 * An export action whose run does nothing except delegate to the inherited export behavior.
 */
package com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup;

import com.ibm.datatools.db2.routines.export.actions.ExportAction;

import org.eclipse.jface.action.IAction;

public class ExportRoutineAction extends ExportAction {

	@Override
	public void run(IAction action) {
		super.run(action);
	}	
	
}
