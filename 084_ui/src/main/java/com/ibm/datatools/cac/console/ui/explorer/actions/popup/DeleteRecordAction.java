/*
 * Deletes a service or user configuration record chosen in the explorer by sending operator
 * commands to its server. run takes the first selected element, records the server name, and hands
 * it to the service or user handler. Each handler builds OperatorAction objects, picks a case by
 * which of them are null (running tasks, existing user records), asks the user to confirm, and
 * runs stop, user-delete and record-delete commands in that order. The server view is refreshed
 * only after a confirmed handler returns true.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class DeleteRecordAction extends AbstractAction {

    private ISelection  selection = null;
    /**
     * Filled in by run before any OperatorAction is built; each builder copies it into the action,
     * so it must hold the current record's server name.
     */
    private String      serverName = ""; 

    @Override
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

    @Override
	protected ISelection getSelection() {
		return selection;
	}

	/**
	 * Only the first element of a multiple selection is handled; any other element type returns
	 * without effect.
	 */
	public void run(IAction action) {

	    Object activeObj = ((IStructuredSelection) selection).getFirstElement();
                         
		if ( activeObj instanceof OperServiceRecord) {
		    // serverName is set before the handler runs because the builders it calls read this
		    // field.
		    serverName = ((OperServiceRecord) activeObj).getCACServer().getName();  	
		    if ( processOperServiceRecordAction( (OperServiceRecord) activeObj )) {
		    	((OperServiceRecord) activeObj).getOperServer().refresh();
		    }
		}
		else if ( activeObj instanceof OperUserRecord ) {
		    serverName = ((OperUserRecord) activeObj).getCACServer().getName();
		    // A user record deletion refreshes only the server's configuration, not the whole
		    // server as for a service record.
		    if ( processOperUserRecordAction( (OperUserRecord) activeObj )) {
		    	((OperUserRecord) activeObj).getOperServer().refreshConfig();
		    }
		}
		else {
			return;
		}
	}
	
	/**
	 * Returns true once the user answers YES in any case, even if a command then fails, so run
	 * still refreshes; it returns false when the user declines.
	 */
	private boolean processOperServiceRecordAction(OperServiceRecord activeObj) {
	         
        OperatorAction deleteRecordAction = getOperatorForDeleteRecordAction(activeObj); 
	    OperatorAction stopServiceAction = getOperatorForStopServiceAction(activeObj);
	    // This is null rather than empty when the service has no user records, which is what the
	    // case tests below rely on.
	    Vector deleteUserAction = getOperatorsForDeleteUserAction(activeObj);
	    String answer;
	    
        // Case 1:  No Task running and no user records exist. 
        if (stopServiceAction == null && deleteUserAction == null) {
           answer = confirmDelete(deleteRecordAction.getObjName());
           if (answer.equals("YES")) {                                                 //$NON-NLS-1$
               deleteRecordAction.executeAction();
                return true;          
           }
        } 
        else
            // Case 2: Task running but no user records exist.
            if (stopServiceAction != null && deleteUserAction == null) {
                answer = confirmStopService(deleteRecordAction.getObjName());
                if (answer.equals("YES")) {                                                 //$NON-NLS-1$
                    // The record delete runs only if the stop command reports success.
                    if (stopServiceAction.executeAction()) {
                        deleteRecordAction.executeAction();
                    }
                    return true;          
                }
        } 
        else
            // Case 3: No Task running but user records exist.
            if (stopServiceAction == null && deleteUserAction != null) {
                answer = confirmDeleteUserRecords(deleteRecordAction.getObjName());
                if (answer.equals("YES")) {                                                 //$NON-NLS-1$
                    // The service record is deleted only if every user record delete succeeded.
                    if ( isDeleteAllUserActions( deleteUserAction ) ) {
                         deleteRecordAction.executeAction();
                    }
                    return true;          
                }
            } 
            else
                // Case 4: Task running and user records exist.
                if (stopServiceAction != null && deleteUserAction != null) {
                    answer = confirmStopServiceAndDeleteUserRecords(deleteRecordAction.getObjName());
                    if (answer.equals("YES")) {                                                 //$NON-NLS-1$
                        // && short-circuits: if the stop fails, no user records are deleted and
                        // the service record is kept.
                        if ( stopServiceAction.executeAction() && isDeleteAllUserActions( deleteUserAction ) ) {
                            deleteRecordAction.executeAction();
                        }
                        return true;          
                    }
                }       	    
        return false;
	}
	
	/**
	 * Runs every action, even after one fails, and returns false if any returned false; an empty
	 * vector gives true.
	 */
	private boolean isDeleteAllUserActions( Vector deleteUserActions ) {
	    boolean bFlag = true;
	    Iterator iter = deleteUserActions.iterator();
	    OperatorAction deleteUserAction = null;

        while ( iter.hasNext() ) { 
            deleteUserAction = (OperatorAction) iter.next();
            if ( !deleteUserAction.executeAction()) {
            	bFlag = false;
            }
        }
        return bFlag;
	}

	/**
	 * A user record has no nested records, so only a running task on its service changes the flow.
	 */
	private boolean processOperUserRecordAction(OperUserRecord activeObj) {
         
        OperatorAction deleteUserAction = getOperatorForDeleteUserAction((OperUserRecord) activeObj);
        // The task check looks at the parent service record's tasks, so a running service is
        // stopped before one of its users is removed.
        OperatorAction stopServiceAction = getOperatorForStopServiceAction(activeObj);
        
        String answer;
        if (stopServiceAction == null) {
            // Case 1: No Task running.
            answer = confirmDelete(deleteUserAction.getObjName());
            if (answer.equals("YES")) {                                                 //$NON-NLS-1$
                deleteUserAction.executeAction();
                return true;          
            }
        } 
        else {
            // Case 2: Task running.
            answer = confirmStopService(deleteUserAction.getObjName());
            if (answer.equals("YES")) {                                                 //$NON-NLS-1$
                if (stopServiceAction.executeAction()) {
                    deleteUserAction.executeAction();
                }
                return true;          
            }
        }
        return false;
    }
            
	/**
	 * Example: service name " SVC1 " and class type "DRA" give the object name "SVC1 [DRA]" and
	 * the command "DELETE,CONFIG,SERVICE=SVC1" followed by a NUL character.
	 */
	private OperatorAction getOperatorForDeleteRecordAction(OperServiceRecord obj) {

        CacCmd operCommand = null;
        String sDeleteingObject = null;
        String sDeleteCommand = null; 
       
        OperatorAction OperatorAction = new OperatorAction();
        				
        operCommand = ((OperServiceRecord)obj).getOperServer().getCommand();
        sDeleteingObject = obj.getServiceName().trim() +  " [" +  obj.getClassType().trim() + "]";
        // Each command string here ends with an appended "\0" character.
        sDeleteCommand = new StringBuilder("DELETE,CONFIG,SERVICE=").append(obj.getServiceName().trim()).append("\0").toString();
                
        OperatorAction.setCmd(operCommand);
        OperatorAction.setOperCommand(sDeleteCommand);
        OperatorAction.setObjName(sDeleteingObject);
        // Record and user deletes share action type 5; the stop action uses 13.
        OperatorAction.setActionType(5); 
        OperatorAction.setServerName(serverName);
	    	    
	    return OperatorAction;
	}
	
	/**
	 * Returns null when the service has no tasks or the object is of another type, which callers
	 * treat as "nothing to stop".
	 */
	private OperatorAction getOperatorForStopServiceAction(Object obj) {
	    
	    OperatorAction OperAction = null;
	    CacCmd operCommand = null;
        String sStoppingObject = null;
        String sStopCommand = null; 
	    
	    // For a user record the task count comes from its owning service record's service.
	    if ((obj instanceof OperServiceRecord && ((OperServiceRecord)obj).getService().getTasks().size() == 0) || 
	            (obj instanceof OperUserRecord) && ((OperUserRecord) obj).getServiceRecord().getService().getTasks().size() == 0) {
	        return null; 
	    }
        if ( obj instanceof OperServiceRecord) 
        {
            operCommand = ((OperServiceRecord)obj).getOperServer().getCommand();
            sStoppingObject = ((OperServiceRecord) obj).getServiceName().trim() +  " [" +  ((OperServiceRecord) obj).getClassType().trim() + "]";
            sStopCommand =  new StringBuilder("STOP,SERVICE=").append(((OperServiceRecord) obj).getServiceName().trim()).append("\0").toString();	        
        } 
        else 
        if ( obj instanceof OperUserRecord ) {
            operCommand = ((OperUserRecord) obj).getOperServer().getCommand();
            sStoppingObject = ((OperUserRecord) obj).getServiceName().trim() +  " [" +  ((OperUserRecord) obj).getClassType().trim() + "]";
            sStopCommand =  new StringBuilder("STOP,SERVICE=").append(((OperUserRecord) obj).getServiceName().trim()).append("\0").toString();
        }                 
        else
        {
            return null; 
        } 

        OperAction = new OperatorAction();	                                                       
        OperAction.setCmd(operCommand);
        OperAction.setOperCommand(sStopCommand);
        OperAction.setObjName(sStoppingObject);
        OperAction.setActionType(13); 
        OperAction.setServerName(serverName);
        
        return OperAction;
	}
	
    /**
     * Builds one delete action per user record, in iteration order; the vector is created only on
     * the first record, so a service without users yields null.
     */
    private Vector getOperatorsForDeleteUserAction(OperServiceRecord obj) {
        Vector vOperatorActions = null;
        OperUserRecord operatorUserRecord = null;
		Iterator iter = ((OperServiceRecord)obj).getUserRecord().iterator();
		while ( iter.hasNext() ) { 
			operatorUserRecord = (OperUserRecord) iter.next();
			if ( vOperatorActions == null) {
				vOperatorActions = new Vector();
			}
			vOperatorActions.addElement( getOperatorForDeleteUserAction( operatorUserRecord ));
		}

      return vOperatorActions;
    }	
	
    /**
     * Example: user "U1" under service "SVC1" gives object name "U1" and command
     * "DELETE,CONFIG,USER=U1,SERVICE=SVC1" plus a NUL.
     */
    private OperatorAction getOperatorForDeleteUserAction(OperUserRecord obj) {

        OperatorAction OperatorAction = new OperatorAction();
        				
        // Get the command, object name and operator command.
    	CacCmd operCommand = obj.getOperServer().getCommand();
        String sDeleteingObject = obj.getUserName().trim(); 
        String sDeleteCommand =  new StringBuilder("DELETE,CONFIG,USER=").append(obj.getUserName().trim())
                            .append(",SERVICE=").append(obj.getServiceName().trim()).append("\0").toString();
        
        OperatorAction.setCmd(operCommand);
    	OperatorAction.setOperCommand(sDeleteCommand);
    	OperatorAction.setObjName(sDeleteingObject);
    	OperatorAction.setActionType(5); 
    	OperatorAction.setServerName(serverName);
        	    
    	return OperatorAction;
    }		
	
	/**
	 * All four confirm helpers use the same dialog title and differ only in the message bound with
	 * the object name; callers go on only when the result equals "YES".
	 */
	private String confirmDelete(String Deleteingobject) {
        return ClassicConstants.queryOne(Messages.DELETE_CONNECTION_TITLE  , 
                NLS.bind(Messages.DELETE_SERVICE_CONFIG, new Object[]{Deleteingobject}));	
	}
	
	private String confirmStopService(String Deleteingobject) {
		return ClassicConstants.queryOne(Messages.DELETE_CONNECTION_TITLE  , 
                NLS.bind(Messages.STOP_SERVICE_CONFIRMATION, new Object[]{Deleteingobject})); 
	}	
	
	private String confirmDeleteUserRecords(String Deleteingobject) {
		return ClassicConstants.queryOne(Messages.DELETE_CONNECTION_TITLE  , 
                NLS.bind(Messages.DELETE_USER_RECORDS_CONFIRMATION, new Object[]{Deleteingobject})); //$NON-NLS-1$
	}

	private String confirmStopServiceAndDeleteUserRecords(String Deleteingobject) {
        return ClassicConstants.queryOne(Messages.DELETE_CONNECTION_TITLE  , 
                NLS.bind(Messages.STOP_SERVICE_AND_USER_CONFIRMATION, new Object[]{Deleteingobject})); //$NON-NLS-1$
    }		
}
