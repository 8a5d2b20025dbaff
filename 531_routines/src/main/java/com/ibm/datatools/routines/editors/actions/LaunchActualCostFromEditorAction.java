/*
 * Runs the actual-cost computation for SQL from a routine editor. run reads the editor's routine
 * and uses the selected text as the SQL when the selection is a text selection, otherwise a fixed
 * catalog query. It passes that SQL to ComputeActualCost together with the routine's project, its
 * language and the project's connection profile.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.editors.util.ComputeActualCost;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * This action launches the actual cost process
 */
public class LaunchActualCostFromEditorAction extends Action {
	
	private RoutineEditor editor;

    private DB2Routine routine;
    private RoutineFormEditor feditor;

/**
 * The routine is read from this editor each time the action runs.
 */
public LaunchActualCostFromEditorAction(RoutineEditor editor){
    		super(RoutinesMessages.ACTION_ACTUALCOST);
    		this.editor = editor;
    	}
	
/**
 * This constructor leaves editor null, so run returns at once for an action built this way.
 */
public LaunchActualCostFromEditorAction(RoutineFormEditor feditor,DB2Routine routine) {
    super(RoutinesMessages.ACTION_ACTUALCOST);
    this.routine = routine;
    this.feditor = feditor;
    
  }
  
		public void run() {
			if (editor == null)
				return;
			   routine = editor.getRoutine();
			   List<DB2Routine>routines=new ArrayList<DB2Routine>();
			   routines.add(routine);
			  DatabaseResolver.determineConnectionInfo(routine);
			   
			   String sqlString = "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";
				ISelectionProvider selectionProvider = editor.getSelectionProvider();
			      ISelection selection = selectionProvider.getSelection();
			      // Selected text replaces the default catalog query.
			      if(selection instanceof ITextSelection){
			    	  sqlString =((TextSelection) selection).getText();
			      }
			   IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
			   new ComputeActualCost().actualCost(sqlString, ProjectHelper.getProject(routine), routine.getLanguage(), profile);
			  

}
	
	
	
	
}
