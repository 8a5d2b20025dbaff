/*
 * Opens the run settings dialog for a routine taken from the workbench selection. run() resolves
 * the routine's connection, fetches its parameters from the server and puts them into a new
 * RunOptions. It then loads the routine's stored run options into the same object and opens the
 * dialog with it. Any exception is printed and reported in an error dialog titled with the routine
 * name. isEnabled adds a single-item rule to the inherited check.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.util.DatabaseResolver;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingDialog;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;

import java.sql.SQLException;
import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Opens routine for Run Settings
 */
@SuppressWarnings("restriction")
public class OLERunSettingAction extends RunSettingsRoutineAction {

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
            RunSettingDialog rsDialog = new RunSettingDialog(ServerRoutinesPlugin.getDefault()
    			        .getWorkbench().getActiveWorkbenchWindow().getShell(), routine);
            
            try {
				Hashtable htRoutineParm = new Hashtable();
				// Parameters come from the server, not from the model, so the dialog reflects the
				// deployed signature. Any failure is printed and shown to the user, and the dialog is not opened.
				EList<Parameter> routineParameters = APIUtil.getParametersForRoutineFromServer(routine, connectionInfo);
				
				RunOptions rOptions = new RunOptions();
		        rOptions.setParameters( routineParameters );
		        // Stored run options are loaded into the same RunOptions after the server
		        // parameters are set, and the dialog receives that object before open().
		        RunUtility.loadRoutineRunOptions(routine, rOptions);
                rsDialog.setRunOptions(rOptions);
				rsDialog.open();
                
			} catch (SQLException e) {
				e.printStackTrace();
				showError(routine, e);
			} catch (Exception e) {
				e.printStackTrace();
				showError(routine, e);
			}
        }
	}
	
	 @Override
	public boolean isEnabled(){
		
        if(!super.isEnabled())
            return false;
 
        IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
        // A null selection passes; only a count other than one disables the action.
        if( selection != null ) {
            if (selection.size() != 1) 
                return false;
        }

 		return true;
	}

	private void showError(Routine routine, Exception e)
	{
		// The dialog title is the routine name and the message is the exception's toString(),
		// which includes its class name.
		MessageDialog.openError(ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
				routine.getName(), e.toString());
	}
	
	 
}
