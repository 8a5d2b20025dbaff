package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GetSourceRMs;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateRMState;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Handler that parks the active replication mappings in the selection, widening each one to every
 * mapping in the same logical group, and then reloads their state from the server when the park
 * command reports back.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ParkReplMappingsHandler extends AbstractHandler implements ICommandListener{
  
	// Nothing in this class ever adds to this map, so the lookup against it in execute only ever
	// sees an empty map.
	private HashMap parkRMMap = new HashMap();
	private SourceSub sSub = null;
    // Kept as a field because done() sends the same list again to fetch the updated state of
    // exactly the mappings that were parked.
    private List<SRM> rmList;	
	private ConfigurableProgressDialog progressDialog;
	private IProgressIndicator progressIndicator;

	public ParkReplMappingsHandler() {
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		IWorkbenchWindow window = WorkbenchUtilities.getActiveWorkbenchWindow();
		Shell shell = window.getShell();
		
		Object obj = null;
	    SourceRM sRM = null;


		ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();

		if(selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			rmList = new ArrayList();
		        
	        //Get a sub from the first selected RM
	        obj = strucSelection.getFirstElement();
	        // The subscription is taken from the first selected element only; every later element
	        // is cast to SourceRM and assumed to belong to that same subscription.
	        if(obj instanceof SourceRM) {
	        
	        	sRM = (SourceRM) obj;
	        	sSub = (SourceSub) sRM.getSSub();
	        	
	        	//retrieve all selected RMs and their associates
	        	Iterator i = strucSelection.iterator();
	        	while (i.hasNext()) {
	        		obj = i.next();	        	
		        	sRM = (SourceRM) obj;
		        	// Mappings that are not active are skipped, so a selection holding no active
		        	// mapping leaves the list empty and nothing is sent.
		        	if(sRM.getState().equals(StateType.ACTIVE_LITERAL)) {
		        		
		        		//get a logical group num which this SRM belongs to
		        		int groupNum = ((SourceRO)sRM.getSRO()).getLogicalGroupNum();
		        		// A group number above zero means the mapping is in a logical group, so
		        		// every mapping of the subscription with that number is parked together,
		        		// the selected one included; contains() keeps a mapping from being added
		        		// twice when two selected mappings share a group.
		        		if(groupNum > 0) {
		        			Iterator j = sSub.getSRMs().iterator();
		        			while(j.hasNext()) {
		        				SourceRM rm = (SourceRM) j.next();
		        				//if the dbname is not on the selected RMs and the parkRM Map, add it to the list of RMs to be parked
		        				if(((SourceRO)rm.getSRO()).getLogicalGroupNum() == groupNum &&
		        						 parkRMMap.get(((SourceRO)rm.getSRO()).getDbdName()) == null &&
		        						  !rmList.contains(rm)) {
		        					rmList.add(rm);
		        				}
		        					
		        			}
		        		}
		        		//this RM or its associates are not parked, add it to the list
		        		else {
		        			if(!rmList.contains(sRM))
		        			    rmList.add(sRM);
		        		}
		        	}
	        	}	        
	        // Returning here means no progress dialog is opened and no request goes to the server.
	        if(rmList.isEmpty())
	        	return null;
 
	        //Create the progress dialog
	     	progressDialog = new ConfigurableProgressDialog(shell,  Messages.PARK_REPLICATION_MAPPING_HANDLER, Messages.PARK_REPLICATION_MAPPING_HANDLER);
	    	progressDialog.setDetailButtonAllowed(true);
	    	progressIndicator = new ProgressDialogIndicator(progressDialog);
	    	progressDialog.setMaximum( 100 );
	    	progressIndicator.taskStart();
	    	// Cancel and close are turned off so the dialog stays open until done() closes it on
	    	// success.
	    	progressDialog.setCancelButtonAllowed(false);
	    	progressDialog.setCloseButtonEnabled(false);
			
	    	//call the request to do the park
		    PAARequest_UpdateRMState paaRequest = new PAARequest_UpdateRMState(progressIndicator, this);
		    // The request reports back through done(), which also finishes and closes this
		    // progress dialog.
		    String replyMessage = paaRequest.executePark(sSub, rmList);

		    if (replyMessage != null && !replyMessage.isEmpty())
		    	progressIndicator.reportError(replyMessage);   
	        }
		}
		else
		    return null;

		return null;
	}

	// Callback for both requests; an "UpdateRMState" reply triggers a fetch of the parked
	// mappings, and a "GetSourceRMs" reply writes their new state into the model and refreshes the
	// view.
	public void done(boolean status, HashMap properties) {
		String command = (String) properties.get("command");
		
		if(command.equals( "UpdateRMState")) {
			
			List<String> replyMessages = (List) properties.get("error_messages");
			if (replyMessages.size() > 0) {
				String errors = DialogUtilities.formatErrorMessages(replyMessages);
				progressDialog.reportError(errors);
			}
			
			//call the request to get the updated RMs info
		    PAARequest_GetSourceRMs getRMRequest = new PAARequest_GetSourceRMs(this);
		    // A null reply means the request was sent and its result arrives through done(); a
		    // reply that is not successful ends the task and shows its error.
		    ReplyStatusMsg replyMsg = getRMRequest.executeRequest(sSub, rmList);
		    
		    if(replyMsg != null && !replyMsg.isSuccessful()) {
		    	progressIndicator.taskEnd();
		    	progressIndicator.reportError(replyMsg.getStatusInfo());
		    }
		    return;
		}
		
		if (command.equals("GetSourceRMs")) {
		    ReplyStatusMsg rmReply = (ReplyStatusMsg)properties.get("reply");

		    SourceRM sRM = null;
			int num = rmReply.getReplyMsgObjects().size();
			
			//loop through all RMs to update its properties
			for(int j=0; j<num; j++) {
				ReplyMsg2919 rmMsgObj = (ReplyMsg2919)rmReply.getReplyMsgObjects().get(j);
				// The mapping key is the RO id followed directly by the RM id as decimal text, for
				// example RO 12 and RM 3 give "123"; mappings that the subscription cannot find
				// are skipped.
				sRM = (SourceRM)sSub.getRM(Integer.toString(rmMsgObj.getROID())+Integer.toString(rmMsgObj.getRMID()));
					if(sRM != null) {
					    sRM.update(rmMsgObj);
					}
			}
			
			progressIndicator.taskEnd();
			// The dialog is closed only after every mapping in the reply has been updated.
			progressDialog.closeOnSuccess(true);
			
			//refresh the replmappings view
			ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
			view.refreshView();
			return;

		}
	}

}
