/*
 * Deletes the configuration record selected in the explorer, either a service record or one of its
 * user records, after the user confirms. Before the delete it builds operator actions for any
 * steps that must come first: stopping the service when it has tasks, and deleting the service's
 * user records. Which of these steps exist decides the confirmation message and the chain of
 * actions, and each action runs only after the one before it succeeds. execute stores the server
 * name in a field so every built action carries it.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class DeleteRecordHandler extends AbstractHandler {

	/**
	 * Name of the selected record's server; execute sets it before any action is built, so each
	 * OperatorAction receives it.
	 */
	private String serverName = "";
	
	/**
	 * Chooses one of four paths from whether a stop action and user-delete actions exist. Example:
	 * a service with two user records and no tasks gets a null stop action and two user actions,
	 * so the user is asked about deleting user records, both user deletes run, and the service
	 * delete follows only if both succeed. Returns true when the user answered YES, even if a
	 * later action failed, and false otherwise.
	 */
	private boolean processOperServiceRecordAction(OperServiceRecord record)
	{
	    OperatorAction deleteRecordOperation = getOperatorForDeleteRecordAction(record);
		OperatorAction stopServiceOperation = getOperatorForStopServiceAction(record);
		Vector userRecordOperations = getOperatorsForDeleteUserAction(record);
		
		if((stopServiceOperation == null) && (userRecordOperations == null))
		{
			// No tasks and no user records, so a plain delete confirmation is enough.
			String response = confirmDelete(deleteRecordOperation.getObjName());
			if((response.equals("YES")))
			{
				deleteRecordOperation.executeAction();
				return true;
			}
		}
		else if((stopServiceOperation != null) && (userRecordOperations == null))
		{
			String response = confirmStopService(deleteRecordOperation.getObjName());
			if((response.equals("YES")))
			{
				// The record is deleted only after the stop command reports success.
				if(stopServiceOperation.executeAction())
				{
					deleteRecordOperation.executeAction();
				}
				return true;
			}
		}
		else if((stopServiceOperation == null) && (userRecordOperations != null))
		{
			String response = confirmDeleteUserRecords(deleteRecordOperation.getObjName());
			if((response.equals("YES")))
			{
				if(isDeleteAllUserActions(userRecordOperations))
				{
					deleteRecordOperation.executeAction();
				}
				return true;
			}
		}
		else if((stopServiceOperation != null) && (userRecordOperations != null))
		{
			String response = confirmStopServiceAndDeleteUserRecords(deleteRecordOperation.getObjName());
			if((response.equals("YES")))
			{
				// Order is stop, then all user records, then the record itself; a failure at any
				// step skips the steps after it.
				if(stopServiceOperation.executeAction())
				{
					if(isDeleteAllUserActions(userRecordOperations))
					{
						deleteRecordOperation.executeAction();
					}
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Runs every action in order and keeps going after a failure, so the remaining user records
	 * are still tried; returns false if any action failed, and true for an empty vector.
	 */
	private boolean isDeleteAllUserActions(Vector operatorsForDeleteUserAction)
	{
		Iterator iter = operatorsForDeleteUserAction.iterator();
		OperatorAction op = null;
		boolean bFlag = true;
		for(; iter.hasNext();)
		{
			op = (OperatorAction)iter.next();
			if(!op.executeAction())
			{
				bFlag = false;
			}
		}
			return bFlag;
	}
	
	/**
	 * Has the same shape as the service path, without user records: when tasks are running, the
	 * user record is deleted only after the service stop succeeds.
	 */
	private boolean processOperUserRecordAction(OperUserRecord record)
	{
	    OperatorAction deleteUserRecordOperation = getOperatorForDeleteUserAction(record);
		OperatorAction stopServiceOperation = getOperatorForStopServiceAction (record);
		
		if(stopServiceOperation == null)
		{
			String response = confirmDelete(deleteUserRecordOperation.getObjName());
			if((response.equals("YES")))
			{
				deleteUserRecordOperation.executeAction();
				return true;
			}
		}
		else
		{
			String response = confirmStopService(deleteUserRecordOperation.getObjName());
			if((response.equals("YES")))
			{
				if(stopServiceOperation.executeAction())
				{
					deleteUserRecordOperation.executeAction();
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds the service delete. For example, service "ABC " with class type "X" gives the display
	 * name "ABC [X]" and the command "DELETE,CONFIG,SERVICE=ABC" ending in a NUL character.
	 */
	private OperatorAction getOperatorForDeleteRecordAction(OperServiceRecord record) {
		CacCmd serviceCmd =null;
		String sDeleteingObject = null;
		String sDeleteCommand = null;
		
        OperatorAction deleteService =new OperatorAction() ;
        
		serviceCmd = record.getOperServer().getCommand();

    	sDeleteingObject = record.getServiceName().trim() + " [" + 
		            	   record.getClassType().trim() + "]";
    	
    	sDeleteCommand = "DELETE,CONFIG,SERVICE=" + 
    	                 record.getServiceName().trim() + "\0";

		deleteService.setCmd(serviceCmd);
		deleteService.setOperCommand(sDeleteCommand);
		deleteService.setObjName(sDeleteingObject);		
		deleteService.setActionType(5);
		deleteService.setServerName(serverName);
		
		return deleteService;
	}
	
	/**
	 * Returns null when the record's service has no tasks, so no stop step is needed; a user
	 * record is checked through its parent service record. Otherwise builds a STOP,SERVICE command
	 * for the named service with action type 13.
	 */
	private OperatorAction getOperatorForStopServiceAction(Object obj) {
		
	    OperatorAction stopService = null;
	    CacCmd serviceCmd =null;
		String sStoppingObject = null;
		String sStopCommand = null;
		
    	if(((obj instanceof OperServiceRecord)
    		  &&
    		  (((OperServiceRecord) obj).getService().getTasks().size() == 0))
        	||
           ((obj instanceof OperUserRecord)
       		  &&
       		  (((OperUserRecord) obj).getServiceRecord().getService().getTasks().size() == 0)))
    	{
    		return null;
    	}
		
		
		if(obj instanceof OperServiceRecord)
		{
			serviceCmd = ((OperServiceRecord)obj).getOperServer().getCommand();
			
			sStoppingObject = ((OperServiceRecord)obj).getServiceName().trim() + " [" +
			                  ((OperServiceRecord)obj).getClassType().trim() + "]";
	    	
	    	sStopCommand = "STOP,SERVICE=" +
	    	               ((OperServiceRecord)obj).getServiceName().trim() + "\0";
		}
		
		else if(obj instanceof OperUserRecord)
		{
			serviceCmd = ((OperUserRecord)obj).getOperServer().getCommand();
			
			sStoppingObject = ((OperUserRecord)obj).getServiceName().trim() + " [" +
			                  ((OperUserRecord)obj).getClassType().trim() + "]";
	    	
	    	sStopCommand = "STOP,SERVICE=" +
	    	               ((OperUserRecord)obj).getServiceName().trim() + "\0";
		}
		else
		{
			return null;
		}
		
		stopService =new OperatorAction() ;
		stopService.setCmd(serviceCmd);
		stopService.setOperCommand(sStopCommand);
		stopService.setObjName(sStoppingObject);
		stopService.setActionType(13);
		stopService.setServerName(serverName);
		
		return stopService;
	}
	
	/**
	 * Returns null rather than an empty vector when there are no user records, and
	 * processOperServiceRecordAction uses that null to pick its path.
	 */
	private Vector getOperatorsForDeleteUserAction(OperServiceRecord record) {
		Vector vOperatorActions = null;
		OperatorAction userOperation = null;
		OperUserRecord rec = null;
		Iterator iter = record.getUserRecord().iterator();
		for(;iter.hasNext();)
		{
			rec = (OperUserRecord)iter.next();
			if(vOperatorActions == null)
			{
				vOperatorActions = new Vector();
			}
			userOperation = getOperatorForDeleteUserAction(rec);
			vOperatorActions.addElement(userOperation);
		}
		return vOperatorActions;

	}
	
	/**
	 * User "U1" under service "S1" gives the command "DELETE,CONFIG,USER=U1,SERVICE=S1" plus a
	 * trailing NUL, and the display name is the trimmed user name alone.
	 */
	private OperatorAction getOperatorForDeleteUserAction(OperUserRecord record) {
		OperatorAction deleteUser =new OperatorAction() ;
		
		CacCmd serviceCmd = record.getOperServer().getCommand();

		String sDeleteingObject = record.getUserName().trim();
		
    	String sDeleteCommand = "DELETE,CONFIG,USER=" + 
                 record.getUserName().trim() +
                 ",SERVICE=" +
                 record.getServiceName().trim() + "\0";

		deleteUser.setCmd(serviceCmd);
		deleteUser.setOperCommand(sDeleteCommand);
		deleteUser.setObjName(sDeleteingObject);		
		deleteUser.setActionType(5);
		deleteUser.setServerName(serverName);
		
		return deleteUser;
	}
	
	/**
	 * The four confirm methods differ only in message key: each uses the delete title, binds the
	 * object name as the single argument, and returns queryOne's answer for callers to compare
	 * with "YES".
	 */
	private String confirmDelete(String deleteingObject)
	{
		String response = ClassicConstants.queryOne(
				Messages.DELETE_CONNECTION_TITLE,
				NLS.bind(Messages.DELETE_SERVICE_CONFIG, 
						new Object[] { deleteingObject }
						));
		
		return response;
	}
	
	private String confirmStopService(String deleteingObject)
	{
		String response = ClassicConstants.queryOne(
				Messages.DELETE_CONNECTION_TITLE,
				NLS.bind(Messages.STOP_SERVICE_CONFIRMATION, 
						new Object[] { deleteingObject }
						));
		
		return response;
	}
	
	private String confirmDeleteUserRecords(String deleteingObject)
	{
		String response = ClassicConstants.queryOne(
				Messages.DELETE_CONNECTION_TITLE,
				NLS.bind(Messages.DELETE_USER_RECORDS_CONFIRMATION, 
						new Object[] { deleteingObject }
						));
		
		return response;
	}
	
	private String confirmStopServiceAndDeleteUserRecords(String deleteingObject)
	{
		String response = ClassicConstants.queryOne(
				Messages.DELETE_CONNECTION_TITLE,
				NLS.bind(Messages.STOP_SERVICE_AND_USER_CONFIRMATION, 
						new Object[] { deleteingObject }
						));
		
		return response;
	}	
	
	/**
	 * Only the first selected element is processed. A confirmed service delete refreshes the whole
	 * server, while a user delete refreshes only its configuration.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
	    if (selectedObj instanceof IStructuredSelection) {
	    	IStructuredSelection selection = (IStructuredSelection) selectedObj;
	        Object obj = selection.getFirstElement();
	        if(obj instanceof OperServiceRecord)
	        {  
	        	serverName = ((OperServiceRecord)obj).getCACServer().getName();
	        	if(processOperServiceRecordAction((OperServiceRecord)obj))
	        	{
	        		((OperServiceRecord)obj).getOperServer().refresh();
	        	}
	        }	
	        else if(obj instanceof OperUserRecord)
	        {  
	        	serverName = ((OperUserRecord)obj).getCACServer().getName();
	        	if(processOperUserRecordAction((OperUserRecord)obj))
	        	{
	        		((OperUserRecord)obj).getOperServer().refreshConfig();
	        	}
	        }
	            
	    }
		return null;
	}
}
