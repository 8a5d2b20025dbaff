/*
 * Opens a run settings dialog for each selected routine. Each dialog gets a new RunOptions object.
 * updateSelection enables the action only when every selected element is a built DB2 routine node
 * whose project profile is online. The loop stops at the first element that fails.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingDialog;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Action class for Run->Setting 
 * 
 */
public class RoutineRunSettingsAction extends Actions {
	
	public RoutineRunSettingsAction(){
		super("Run Setting");
	}
	
	public RoutineRunSettingsAction(String text){
		super(text);
	}
	
	/**
	 * Performs this action.
	 */
	public void run(){
		Iterator iterSel = getSelection().iterator();
		Object obj = null;
		
		// The dialogs are created and opened one after another, one per selected routine.
		while (iterSel.hasNext()) {
			obj = iterSel.next();
			Routine routine = ((IRoutineNode)obj).getRoutine();
			RunSettingDialog rsDialog = new RunSettingDialog(
					RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), routine);
			// A fresh RunOptions is made for each routine, so options set in one dialog are not
			// passed to the next.
			RunOptions rOptions = new RunOptions();
			rsDialog.setRunOptions(rOptions);
			rsDialog.open();
		}
		return;
	}
	
	/**
	 * Validate the selection
	 * 
	 * @return true if the selection is valid , false otherwise
	 */
	public boolean updateSelection(IStructuredSelection selection) {
		// Starts true, so a null or empty selection enables the action.
		boolean ret = true;
		boolean curr;
		Object obj;
		if (selection != null) {
			Iterator iter = selection.iterator();
			while (iter.hasNext()) {
				obj = iter.next();
				// Reset for each element, so anything other than a built DB2 routine node counts
				// as failing.
				curr = false;
				if (obj != null && obj instanceof IRoutineNode) {
					Routine r =((IRoutineNode)obj).getRoutine();
					IProject project = ProjectHelper.getProject(r);
					IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
					boolean isWorkingOffline = ConnectionProfileUtility.isWorkingOffline(profile);
					// test using [DB2] upper-level models to verify that the routine has been built
					if (isWorkingOffline)
					{
						// One routine whose profile works offline disables the action for the
						// whole selection.
						ret = false;
						break;
					}
					else if (r instanceof DB2Routine) {
						EList extOptList = ((DB2Routine) r).getExtendedOptions();
						if (extOptList != null && extOptList.size()>0) {
							DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList.get(0);
							curr = extOpts.isBuilt();
						}
					}
				}
				// Accumulates an AND over the elements; two built routines give true, while a
				// built routine followed by an unbuilt one turns false at the second and ends the
				// loop.
				ret = ret && curr;
				if (!ret) {
					break;
				}
			}
		}
		return ret;
	}
}
