/*
 * Activates the selected version of a DB2 routine on its server and reports progress in the SQL
 * results view. run takes the first selected element, resolves a connection profile from the
 * routine's project or its database, and reconnects if needed. Only when the profile is connected
 * does it create an output entry, register itself as listener and call activateVersion. The
 * routine service then calls back actionStatusChanged and actionCompleted, which append messages
 * and set the status of that same entry through outItem, so outItem must exist before the service
 * starts.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.ActionContext;

public class ActivateAction extends Actions implements IActionListener{
	
	


	/**
	 * Results-view entry for the current activation; messages and status updates from run and from
	 * the listener callbacks all go to it.
	 */
	protected OperationCommand outItem = null;
	/**
	 * When set, new entries are created as children of this group entry instead of as top-level
	 * entries; nothing in this class assigns it.
	 */
	protected OperationCommand groupOperationCommand = null;
	/**
	 * Entries created during one run; run replaces it with a fresh list before any entry is added.
	 */
	protected List<OperationCommand> outItemList;

	protected ConnectionInfo conInfo;
	
	public ActivateAction(String text) {
		super(text);
	}


  @SuppressWarnings("restriction")
  public void run() {
		
		// Only the first selected element is used and any further ones are ignored; an empty
		// selection leaves obj null, so nothing happens.
		Iterator iterSel = getStructuredSelection().iterator();
		Object obj = null;
		if(iterSel.hasNext()){
			obj = iterSel.next();
		}
		// a routine of a development project, or a version of a routine on the server (the Data
		// Source Explorer's, as ZOSActions offers it): the profile of its project or its database
		DB2Routine versionRoutine = null;
		IConnectionProfile profile = null;
		if (obj instanceof IRoutineNode) {
			versionRoutine = (DB2Routine)((IRoutineNode)obj).getRoutine();
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(versionRoutine));
		} else if (obj instanceof DB2Routine) {
			versionRoutine = (DB2Routine) obj;
			ConnectionInfo info = DatabaseResolver.determineConnectionInfo(versionRoutine);
			profile = info == null ? null : info.getConnectionProfile();
		}
		if(versionRoutine != null)
		{
		
		// the profile may not be connected yet, so the connection info starts out empty
		conInfo = null;

		outItemList = new ArrayList<OperationCommand>();

		
		
		
		
		// go get connection
		if (!ConnectionProfileUtility.isConnected(profile))
			ConnectionProfileUIUtility.reestablishConnection(profile,
					true, false);
		
		// Connection info is read after the reconnect attempt, so it reflects a connection made
		// just above.
		if (profile != null)
			conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		
		
		
		// The check is repeated because the reconnect may not succeed; in that case nothing is
		// activated and no output entry is created.
		if (ConnectionProfileUtility.isConnected(profile)) {
				
		// This must come before the service is created: it needs conInfo for the entry's profile
		// and database names, and it sets outItem, which the callbacks and the catch block write
		// to.
		initializeOutputTask(versionRoutine);
				
		IRoutineServices service = ServicesAPI.getServices(conInfo,versionRoutine);
			
			  // Registering before activateVersion lets this action receive the status events the
			  // activation raises.
			  service.addListener(this);
			try {
		service.activateVersion();
			} catch (Exception e) {
				e.printStackTrace();
				displayMessage(e.toString());
				// A thrown exception is shown as text in the entry and gives it the same status
				// that an event with code 4 sets.
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			}
		}
		
	
	}
	}
	

	public void setActionContext(ActionContext aContext){
		// The cast throws ClassCastException if the context carries a selection that is not
		// structured.
		selection = (IStructuredSelection)aContext.getSelection();
	}

	
	
	public void selectionChanged(IAction action, ISelection selection) {

  	if ( selection instanceof IStructuredSelection ) {
  		setEnabled(true);
  	}else{
  		setEnabled(true);
  	}
	}
	

	public boolean updateSelection(IStructuredSelection selection) {

	boolean ret = super.updateSelection(selection);

	return ret;
	}
	
	public void displayMessage(String aMessage){
    	 displayMessage(outItem,aMessage);
	}
    
	
	
	protected void displayMessage(OperationCommand opcmd, String aMessage)
    {
   	
    	// Locking the command serializes appends to the same entry with any other code that locks
    	// it.
    	synchronized(opcmd){
 
    		ResultsViewAPI.getInstance().appendStatusMessage(opcmd,aMessage);
    		    		
    	}
    	
    }
    
/**
 * Non-empty messages are appended. Event code 2 sets the entry's status to 3 and code 4 sets it to
 * 6, while other codes leave the status unchanged. actionStatusChanged below applies the same
 * rules.
 */
public void actionCompleted(Object object, ActionEvent eventInfo) {
		
		
		if(eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0)
			displayMessage(eventInfo.getMessage());
		
 	  	if(eventInfo.getActionEventCode() == 2){
 	    		ResultsViewAPI.getInstance().updateStatus(outItem, 3);
 	       }
 	       else if(eventInfo.getActionEventCode() == 4){
 	    	  ResultsViewAPI.getInstance().updateStatus(outItem, 6);
 	       }
		
		
	}

public void actionStatusChanged(ActionEvent ae) {
	
	if(ae.getMessage() != null && ae.getMessage().length() > 0)
		displayMessage(ae.getMessage());
	
	if(ae.getActionEventCode() == 2){
			ResultsViewAPI.getInstance().updateStatus(outItem, 3);
		}
	   else if(ae.getActionEventCode() == 4){
		  ResultsViewAPI.getInstance().updateStatus(outItem, 6);
	   }
	
}


public void initializeOutputTask(Routine routine) {
	ResultsViewAPI outputView = ResultsViewAPI.getInstance();

	// The entry label is the routine's unique id, extended with the version for procedures and
	// functions that have a non-empty one: an id X with version V2 becomes X.V2.
	String uniqueid = OutputViewUtil.getUniqueId(routine ,conInfo);
	String version="";
	if (routine instanceof DB2Procedure) {
	DB2Procedure r = (DB2Procedure)routine;
	 version = r.getVersion();
	}
	else if (routine instanceof DB2Function) {
		DB2Function r = (DB2Function) routine;
		 version = r.getVersion();
	}
	 
	if(version != null && version.length() > 0){
		 
		 uniqueid = uniqueid + "." + version;
	 }
	 
	
	
	
	
	// run calls this only after reading conInfo from a connected profile, and the entry's profile
	// and database names come from it.
	outItem = new OperationCommand(1, NLS.bind(DbServicesMessages.ACTIVATE_OPERATION, new Object[] { uniqueid }), routine.getName(), conInfo.getConnectionProfile().getName(), conInfo.getDatabaseName());
	outItemList.add(outItem);

	if(groupOperationCommand == null)
			outputView.createNewInstance(outItem, null);
	else
		outputView.createSubInstance(groupOperationCommand, outItem, null);

	// The entry starts with the status message for code 2 before the service reports anything.
	outputView.appendStatusMessage(outItem, OperationCommand.getStatusString(2));
	
	
	
}


}
