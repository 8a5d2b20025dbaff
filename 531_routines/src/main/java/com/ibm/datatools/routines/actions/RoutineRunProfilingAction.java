/*
 * Context-menu action that runs profiling for a selected routine node. It is enabled only for
 * exactly one selected routine node that is a DB2 procedure, on a connection
 * Utility.isUNOV82AndAbove accepts, whose first extended-options entry is marked built. run
 * re-establishes the connection for each selected routine and opens the profiling run view. If
 * reconnecting fails, it reports a denied connection in the output view and the plugin log
 * instead.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutineProfiling;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.eclipse.wst.rdb.internal.outputview.OutputViewAPI;

public class RoutineRunProfilingAction  extends Actions	{

	/**
	 * Default constructor
	 */
	public RoutineRunProfilingAction()	{
		super("Run Profiling");		
	}

	/**
	 * @param text
	 */
	public RoutineRunProfilingAction(String text) {		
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
			// The cast expects routine nodes; when the action is enabled, updateSelection has
			// checked the single selected element.
			Routine routine = ((IRoutineNode)obj).getRoutine();
			ConnectionInfo dbCon = DatabaseResolver.determineConnectionInfo(routine);
			// Profiling starts only if the connection can be re-established; otherwise the
			// denied-connection branch reports the failure.
			if( Utility.reestablishConnection(dbCon, false, true) ) 
			{
				RunRoutineProfiling runRtProfiling = new RunRoutineProfiling(false);
				runRtProfiling.showRunView(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), routine);
			}
			else
			{
				// The driver class name fills the placeholder in the DENIED_CONNECTION message.
				Object[] subs={dbCon.getDriverClassName()};
				OutputViewAPI outputView = OutputViewAPI.getInstance();
				// The output item is keyed by OutputViewUtil.getUniqueId for this routine and
				// connection, with the routine name as its label.
				OutputItem outItem = new OutputItem(4, 20, routine.getName(),
				                         OutputViewUtil.getUniqueId(routine,dbCon));
				outputView.addOutputItem(outItem, true); // setFocus now
				
				outputView.showMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION,subs),true); //setFocus now
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunRoutineServerAction.run() for routine "+routine.getName(), null);
			}
		}
		return;
	}
	
	/**
	 * This function determines whether the action should be enabled on the basis of the input 
	 * selection.
	 */
	public boolean updateSelection(IStructuredSelection selection)	
	{
	    boolean ret = false;
		// Empty or multi-element selections leave the action disabled.
		if (selection!=null && selection.size()==1)
		{
			Object obj = selection.getFirstElement();
			if(obj!=null && obj instanceof IRoutineNode)
			{
			    Routine r = ((IRoutineNode)obj).getRoutine();	
			    ConnectionInfo conInfo =DatabaseResolver.determineConnectionInfo(r);
			    if ( Utility.isUNOV82AndAbove(conInfo) && (r instanceof DB2Procedure)){
			    	// Only the first extended-options entry is consulted; a null or empty list
			    	// keeps the action disabled.
			    	EList extOptList = ((DB2Routine)r).getExtendedOptions();
					if (extOptList!=null && extOptList.size() >0){
						DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
						ret= extOpts.isBuilt();
					}
			    	
			    }
			}
		}
		return ret;
	}
}
