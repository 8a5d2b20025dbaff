/*
 * Runs the selected PL/SQL procedures and controls when that action is enabled. updateSelection
 * enables it only if every selected element is a procedure node, its profile is not working
 * offline, and the first extended options entry of its routine model is marked built. run()
 * handles each selected procedure in turn: it reconnects the procedure's project profile and opens
 * the Oracle PL/SQL run view. When the connection is refused, it instead records a
 * denied-connection entry in the results view and writes an error log entry.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.plsql.oracle.Activator;
import com.ibm.datatools.routines.plsql.oracle.dialogs.run.RunOraclePLSQLRoutine;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Implements a Run action for PLSQL Procedures.  
 */
public class RunProcedureAction extends SelectionListenerAction {
    /**
     * Creates a new action with the given text
     */   
    protected RunProcedureAction(String text) {
        super(text);
    }
    
    /**
     * Returns the unique ID used to open or re-open the appropriate Output View instance.
     * 
     * @param inRt Reference to the Routine
     * @param profile Reference to the connection profile
     * @return A String containing the unique operation ID.
     */
    public static String getUniqueId(Routine inRt, IConnectionProfile profile) {
        // Delegates to OutputViewUtil so that run attempts for the same routine and profile share
        // one output view instance.
        return OutputViewUtil.getUniqueId(inRt, profile);
    }

    /**
     * Runs the action.
     */
    public void run() {
        // set up the loop to process the selected objects
        String dbName;
        String driverName;
        
        // Every element is cast to a procedure node without a check, relying on updateSelection
        // having rejected any selection containing other types.
        Iterator<Object> iterSel = getStructuredSelection().iterator();
        Object obj = null;
        while (iterSel.hasNext()) {
            obj = iterSel.next();
            DB2Procedure procedure = ((IPLSQLProcedureNode)obj).getPLSQLProcedure();
            IProject project = ProjectHelper.getProject(procedure);
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
            dbName = ConnectionProfileUtility.getDatabaseName(profile);
            driverName = ConnectionProfileUtility.getDriverClass(profile);
            Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
            
            // Each procedure gets its own reconnection attempt with the active window's shell, so
            // a refused connection for one procedure does not stop the loop from trying the rest.
            if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)){
                RunRoutine runRt = new RunOraclePLSQLRoutine();
                runRt.showRunView(shell, procedure);        
            }// end if connection established
            else {
                
                Object[] subs = new Object[] {driverName};
                
                ResultsViewAPI outputView = ResultsViewAPI.getInstance();
                // The results entry is keyed by the same unique id that getUniqueId returns, and
                // it records the procedure, profile and database names, so the refused attempt
                // appears beside earlier runs of that routine.
                OperationCommand outItem = new OperationCommand(13,
                                                                NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, getUniqueId(procedure, profile)), 
                                                                procedure.getName(), 
                                                                profile.getName(), dbName);
               
                outputView.createNewInstance(outItem, null);
                outputView.updateStatus(outItem, 6);
                // The denied-connection message is filled with the driver class name read from the
                // profile before the connection attempt.
                outputView.appendStatusMessage(outItem, 
                        NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));
                Activator.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunProcedureAction.run() for routine " + procedure.getName(), null);
            }    
        } // end of while
    }
    
    /**
     * Updates the enablement for this action based on the given structured selection.
     * 
     * @param selection the new structured selection
     * @return <code>true</code> if the action should be enabled for the given selection.
     */
    protected boolean updateSelection(IStructuredSelection selection) {
        
        // Starts enabled, so a null or empty selection leaves the action enabled; the loop stops
        // as soon as any element fails.
        boolean ret = true;

        // handle selection of null
        if (selection != null) {
            Iterator iter = selection.iterator();
            while (iter.hasNext() && ret) {
                Object obj = iter.next();
                boolean curr = false;
                if (obj != null && obj instanceof IPLSQLProcedureNode) {
	            		DB2Procedure r = ((IPLSQLProcedureNode)obj).getPLSQLProcedure();
	            		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(r));
                    // An offline profile disables the action at once, whatever the other selected
                    // elements are.
                    if (ConnectionProfileUtility.isWorkingOffline(profile)){
                        return false;
                    } else {
                    	// Only the first extended options entry is checked; a routine with no
                    	// entries, or one that is not a DB2Routine, leaves curr false.
                    	if (r instanceof DB2Routine) {
                    		EList extOptList = ((DB2Routine)r).getExtendedOptions();
                    		if (extOptList != null && extOptList.size() > 0) {
                    			DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
                    			curr = extOpts.isBuilt();
                    		}
                    	}
                    }
                }
                // All elements must pass: with two procedures where the first is built and the
                // second is not, ret becomes false on the second and the action is disabled.
                ret = ret && curr;
            }                
        }
        return ret;
    }
    
}
