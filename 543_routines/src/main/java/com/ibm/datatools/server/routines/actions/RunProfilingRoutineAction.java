package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutineProfiling;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Run Profiling... on a routine of the Data Source Explorer: the routine run with profiling (the
 * profiling run of the routines core UI, from the server) and its profile report. Written from its
 * provider (RunRoutineProfilingActionProvider) and its subclass (OLERunProfilingRoutineAction,
 * which runs the workbench's current selection).
 */
public class RunProfilingRoutineAction extends AbstractAction {

	private static final String TEXT = ServerRoutinesMessages.RUN_PROFILING_MENU_ACTION;

	public void initialize() {
		initializeAction(null, null, TEXT, TEXT);
	}

	public void run() {
		runRoutine((IStructuredSelection) event.getSelection());
	}

	/** The first selected routine run with profiling. */
	protected void runRoutine(IStructuredSelection selection) {
		Object selected = selection == null ? null : selection.getFirstElement();
		if (selected instanceof Routine) {
			new RunRoutineProfiling(true).showRunView(ServerRoutinesPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell(), (Routine) selected);
		}
	}
}
