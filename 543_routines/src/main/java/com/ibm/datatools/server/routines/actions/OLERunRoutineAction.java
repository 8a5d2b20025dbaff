/*
 * Runs a routine taken from the workbench selection: run() resolves the routine's connection and
 * passes the routine, its connection info and that info's shared connection to RunRoutine, which
 * shows the run view on the active window's shell. isEnabled narrows the inherited check to a
 * single selected item.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Opens routine for Run
 */
public class OLERunRoutineAction extends RunAction  {

    /**
     * Constructor
     */
    public OLERunRoutineAction()
    {
    }

	
	@Override
	public void run() 
	{ 
        IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
        Object selectedObj = selection.getFirstElement();
        
        // A first element that is not a Routine makes run() do nothing.
        if (selectedObj instanceof Routine)
        {
            Routine routine = (Routine) selectedObj;
            ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(routine);
			RunRoutine runRt = new RunRoutine((Routine)selectedObj, connectionInfo, connectionInfo.getSharedConnection());
			runRt.showRunView(ServerRoutinesPlugin.getDefault().getWorkbench()
			        .getActiveWorkbenchWindow().getShell());
			
        }
	}
	
	 @Override
	public boolean isEnabled(){
		
        if(!super.isEnabled())
            return false;
        
        IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
        // A null selection is not rejected here; only a size other than one disables the action.
        if( selection != null ) {
            if (selection.size() != 1) 
                return false;
        }

        return true;
	}
	
	 
}
