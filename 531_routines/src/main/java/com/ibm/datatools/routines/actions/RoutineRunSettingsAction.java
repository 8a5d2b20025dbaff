/*
 * Context-menu action that edits and stores run settings for routines. For each selected routine
 * node, run opens a RunSettingDialog given a new RunOptions, and saves a run profile through
 * RunRoutine.saveRunProfile only when the dialog ends with OK. updateSelection enables the action
 * only if every selected element is a DB2 routine node that is not working offline and whose first
 * extended-options entry is built.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingDialog;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class RoutineRunSettingsAction extends Actions {

	/**
	 * Default Construtor
	 */
	public RoutineRunSettingsAction()	{
		super("Run Setting");		
	}

	/**
	 * @param text
	 */
	public RoutineRunSettingsAction(String text) {		
		super(text);		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.ui.actions.Actions#run()
	 */
	public void run()
	{
		Iterator iterSel=getSelection().iterator();
        Object obj =null;				
		while(iterSel.hasNext())
		{
			obj=iterSel.next();
			Routine routine = ((IRoutineNode)obj).getRoutine();
			RunSettingDialog rsDialog = new RunSettingDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), routine);
			RunOptions rOptions = new RunOptions();
			rsDialog.setRunOptions(rOptions);
			rsDialog.open();
			// A cancelled dialog saves nothing, and the loop moves on to the next selected
			// routine.
			if(rsDialog.isOK())
			{
				RunRoutine.saveRunProfile(routine, rsDialog);
			}
			
		
		}
		return;
	}
	
	/**
	 * This function determines whether the action should be enabled 
	 * on the basis of the input selection.
	 */
	public boolean updateSelection(IStructuredSelection selection)
	{		
		// Starts true, so a null or empty selection leaves the action enabled. Example: selecting
		// a built procedure and then an unbuilt UDF gives true after the first element, then
		// false, and returns at the second.
		boolean ret = true;
		if (selection!=null)
		{
			for(Iterator iter = selection.iterator(); iter.hasNext(); )
			{
				boolean curr = false;
				Object obj = iter.next();
				if(obj!=null && obj instanceof IRoutineNode)
				{
					Routine r = ((IRoutineNode)obj).getRoutine();
					ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(r);
					// Working offline for any selected routine disables the action at once,
					// whatever its build state.
					if (Utility.isWorkingOffline(coninfo)) return false;
					if(r instanceof DB2Routine)
					{
						EList extOptList = ((DB2Routine)r).getExtendedOptions();
						if (extOptList!=null && extOptList.size() >0){
							DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
							curr= extOpts.isBuilt();
						}
			        }
				}
				 ret = (ret && curr);
				 // curr stays false for non-routine nodes, non-DB2 routines, a missing options
				 // list or an unbuilt routine, so any of these ends the loop with false.
				 if (ret==false) return ret; // selecting an object that doesn't support extended options will set ret to false
			}
		}
		return ret;
	}
}
