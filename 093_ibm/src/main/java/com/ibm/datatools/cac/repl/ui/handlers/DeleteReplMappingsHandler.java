package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.ReplMappingsView;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_DeleteRMs;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateTargetSubscription;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

//this class initiates the process to delete the selected replication mappings
public class DeleteReplMappingsHandler extends AbstractHandler implements IChangeListener, ICommandListener {

	//map of RMs (by name) to SRM objects to keep track of what RMs need to be deleted
	private HashMap deletedRMMap = null;

    // whether the sub state is DB_DESCRIBE_RUNNING
    private boolean describing = false;
	/**
	 * Progress dialog and its indicator are created per execute() and shared with the request
	 * callbacks, so done() and statusChanged() report into the dialog opened by the latest run.
	 */
	private IProgressIndicator progressIndicator;
	private ConfigurableProgressDialog progressDialog;

    /**
     * Source subscription of the mappings being deleted; statusChanged() ignores state events for
     * any other subscription.
     */
    private SSub sourceSub;
    
    //this var is used to indicate whether the RMs to be deleted are in the targetMappingsList
    private boolean isTarget = false;
	/**
	 * Held from execute() until the describe reply arrives, because target RMs are removed from
	 * the project only after that describe succeeds.
	 */
	private List<TargetRM> targetMappingList;
    /**
     * Set only on the source path; the target path in execute() declares a local of the same name,
     * so this field stays unset there.
     */
    private Subscription sub;
    
    //used to keep track of the SourceRMs selected when/if a grouping exists 
    private List<SRM> deleteRMList; 
    /**
     * Set once the target subscription needs no update or its update has finished; cleanUp() needs
     * this together with the end of the describe.
     */
    private boolean operationComplete = false;
    /**
     * Set by statusChanged() once the describe ends; done() and postDelete() call cleanUp() when
     * both this and operationComplete are set.
     */
    private boolean describeComplete = false;
    
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

        // Reads the workbench page selection rather than the event, so the handler acts on
        // whatever view currently has focus.
        ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();
        if (selection == null || !(selection instanceof IStructuredSelection) || selection.isEmpty()){
            return null;
        }
        //pop-up dialog with Yes and No buttons first; "No" is the default button
    	MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.DELETE_REPLICATION_MAPPINGS_PROMPT_TITLE, null, Messages.DELETE_REPLICATION_MAPPINGS_PROMPT_MESSAGE, MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);
		// return code is the id of the selected button, or -1 if the dialog's close button is disabled or if the ESC key is pressed
		dialog.open();
    	// Any code but 0 ("Yes"), including -1 from ESC or closing the window, cancels the delete.
    	if (dialog.getReturnCode() != 0) { // if "No" was pressed, return
    		return null;
    	}
    	
    	deletedRMMap = new HashMap<String, SourceRM>();
    	deleteRMList = new ArrayList<SRM>();	
    	operationComplete = false;
    	describeComplete = false;
    	// The whole selection is treated as one kind, based on its first element; a mixed
    	// selection is cast to the first element's type.
    	List<SourceRM> mappingsList = ((IStructuredSelection) selection).toList();
        if (((IStructuredSelection) selection).getFirstElement() instanceof SourceRM){  
        	isTarget = false;
        	if (!(checkLogicalGroupings(mappingsList))){
        		return null;
        	}
        }
        else if (((IStructuredSelection) selection).getFirstElement() instanceof TargetRM){
        	isTarget = true;
        }
    	
        // Registered before any request is sent so the describe state change cannot be missed;
        // statusChanged() and cleanUp() both remove it.
        ModelRoot.INSTANCE.addSubChangeListener(this);
		
        // Initialize the progress dialog
		Shell shell = WorkbenchUtilities.getActiveShell();
		String text = Messages.DELETE_REPLICATION_MAPPINGS_PROMPT_TITLE;
		
		progressDialog = new ConfigurableProgressDialog(shell, text, text);
		progressDialog.setDetailButtonAllowed(true);
		progressIndicator = new ProgressDialogIndicator(progressDialog);
		// Fixed maximum of 7 progress units for the whole delete, whatever the number of mappings.
		progressDialog.setMaximum(7);
		progressIndicator.taskStart();
		progressDialog.setCancelButtonAllowed(false);
		progressDialog.setCloseButtonEnabled(false);
		
		// Target path: describe first and remove target RMs from the project in done() once the
		// describe reply arrives; the source path deletes on the server first.
		if (isTarget){
            TargetRM tRM = (TargetRM)((IStructuredSelection) selection).getFirstElement();
			PAARequest_DeleteRMs rmo = new PAARequest_DeleteRMs(progressIndicator, this);
			sourceSub = (SSub) tRM.getTSub().getSSub();
			Subscription sub = (Subscription) tRM.getTSub().getSub();
			// describe the subscription on the Source side
			List<String> returnMsgs = rmo.describeRMs(sub);
			// A non-empty reply means the describe request failed synchronously; the dialog stays
			// open showing the error and the listener is removed.
			if (returnMsgs != null && !returnMsgs.isEmpty()) {
				String errorMessage = DialogUtilities.formatErrorMessages(returnMsgs);
				progressIndicator.reportError(errorMessage);
				ModelRoot.INSTANCE.removeSubChangeListener(this);
				return null;
			}
		    targetMappingList = ((IStructuredSelection) selection).toList();
		}
		else{
		    deleteReplicationMappings(mappingsList);
		}    	
    	return null;
	}

	//check for logical groupings among the RMs
	private boolean checkLogicalGroupings(List<SourceRM> mappings) {
	
		SourceRM currentMapping;
		int logicalGrpNum;
		for (int i = 0, len = mappings.size(); i < len; i++) {
			currentMapping = mappings.get(i);
		    logicalGrpNum = ((SourceRO)currentMapping.getSRO()).getLogicalGroupNum();
		    // One confirmation covers the whole selection: the first grouped mapping found
		    // decides, and later groupings are not asked about.
		    if (logicalGrpNum > 0){
		    	//pop-up dialog with Yes and No buttons first to prompt the user for confirmation
		    	MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.DELETE_REPLICATION_MAPPINGS_PROMPT_TITLE, null, Messages.DELETE_REPLICATION_MAPPINGS_PROMPT_GROUPING_PROMPT, MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);
				// return code is the id of the selected button, or -1 if the dialog's close button is disabled or if the ESC key is pressed
				dialog.open();
		    	if (dialog.getReturnCode() != 0) { // if "No" was pressed
		    		return false;
		    	}
		    	return true;
		    }
		}
		
		return true;
	}

	private void deleteReplicationMappings(List<SourceRM> mappings) {

		SourceRM currentMapping = null;
		// Returns before any request when nothing is selected, so sourceSub and sub stay unset.
		if (mappings == null || mappings.isEmpty()){
	    	return;
	    }
		
		for (int i = 0, len = mappings.size(); i < len; i++) {
			currentMapping = mappings.get(i);
			if (currentMapping.getSRO() != null){
				// Keyed by DBD name, so two selected mappings with the same DBD name collapse into
				// one entry.
				deletedRMMap.put(((SourceRO)currentMapping.getSRO()).getDbdName(), currentMapping);
				deleteGroup(currentMapping); //add to deletedRMMap all the other RMs inside the same grouping if exists
			}
		}
		// The subscription is taken from the last mapping, so every selected mapping is assumed to
		// belong to the same source subscription.
		sourceSub = (SourceSub)currentMapping.getSSub();	
		sub = (Subscription) sourceSub.getSub();
		deleteRMList.addAll(deletedRMMap.values());
	    PAARequest_DeleteRMs deleteRMs = new PAARequest_DeleteRMs(progressIndicator, this); 
	    List<String> replyMessages = deleteRMs.executeRequest(sub, deleteRMList);
    	if (replyMessages.size() != 0) {
    		//show errors to the user
    		String errors = DialogUtilities.formatErrorMessages(replyMessages);
    		progressDialog.reportError(errors); 
    	}
	}

	//check if the selected RM is in a grouping, and if yes it adds the
	//other RMs in the same grouping to the deletedRMMap 
	private void deleteGroup(SRM sRM) {

		int groupNum = ((SourceRO)sRM.getSRO()).getLogicalGroupNum();
		SSub sourceSub = (SourceSub) sRM.getSSub();
		SRM rm = null;
		// Group number 0 or less means no grouping; only the selected mapping is deleted.
		if (groupNum > 0){
            Iterator i = sourceSub.getSRMs().iterator();
            
            while (i.hasNext()) {
            	rm = (SourceRM)i.next();
            	// The null check keeps an entry already in the map, so a selected mapping is not
            	// replaced by a sibling with the same DBD name.
            	if (((SourceRO)rm.getSRO()).getLogicalGroupNum() == groupNum && deletedRMMap.get(((SourceRO)rm.getSRO()).getDbdName()) == null)
                   deletedRMMap.put(((SourceRO)rm.getSRO()).getDbdName(), rm);
           	} 
        }
	}

    private void deleteTargetRMsFromProject(List<TargetRM> mappings) {
	
		TargetRM tRM;
		for (Iterator iter = mappings.iterator(); iter.hasNext();) {
			tRM = (TargetRM) iter.next();
			((TargetSub)tRM.getTSub()).deleteRM(tRM);
		}
    }

    public void statusChanged(ModelChangeEvent event) {
        Object data = event.getData();
    	if (!(data instanceof SSub)) {
    		return;
    	}
    	
    	SSub ssub = (SSub) data;
    	if (ssub != sourceSub ) {
    		return;
    	}

        // check if the subscription is running describe (state 8)
        if ( ((Object)ssub.getState()).equals(SubStateType.get(8)) ) {
            if (!describing) {
                describing = true;
                progressIndicator.addMessage(Messages.DESCRIBING);
            }
        }

        // check if the sub state is no longer DB_DESCRIBE_RUNNING and the describing flag is true
        // which is turned on when the describe command is issued
        if ( !(((Object)ssub.getState()).equals(SubStateType.get(8))) && describing) {
            // reset the describing flag
            describing = false;
            describeComplete = true;
            ModelRoot.INSTANCE.removeSubChangeListener(this);
            // Target deletes are done when the describe ends; source deletes also wait for
            // postDelete() to set operationComplete.
            if (isTarget || operationComplete){
            	cleanUp();
            }
        }
    }
    
    private void cleanUp(){
       	ReplMappingsView view = (ReplMappingsView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
    	view.refreshView();
    	progressIndicator.reportProgress(Messages.PAARequest_DeleteRMs_6);
    	progressIndicator.taskEnd();
    	progressDialog.closeOnSuccess(true);
        ModelRoot.INSTANCE.removeSubChangeListener(this);
    }
    
    public void modelChanged(ModelChangeEvent event) {
    	//nothing to do here
    }
    
    // Command call back
    public void done(boolean status, HashMap properties) {
        // Properties carry "command" and, for the follow-up describe, "subcommand" to tell the
        // describe reply from the delete reply.
        String commandName = (String) properties.get("command");
        String subCommandName = (String) properties.get("subcommand");
        if (commandName.equals("DeleteRMs")) {
        	if (!status) {
				@SuppressWarnings("unchecked")
				List<String> returnMsgs = (List<String>) properties.get("reply");
				String errorMessage = DialogUtilities.formatErrorMessages(returnMsgs);
				progressIndicator.reportError(errorMessage);
				ModelRoot.INSTANCE.removeSubChangeListener(this);
	        	return;
        	}

        	// Reply to the describe: the server side is final, so the project model is now updated
        	// to match.
        	if (subCommandName != null && subCommandName.equals("DeleteRMs_describe")) {
        		if (isTarget){
        			deleteTargetRMsFromProject(targetMappingList);
        		}
        		else{
        			postDelete();
        		}
        	}
        	else {
        		// perform a describe - make sure that for remove/target describe is always issued after the
        		// update command (to remove RMs).
    			PAARequest_DeleteRMs rmo = new PAARequest_DeleteRMs(progressIndicator, this);
    			// Reply to the delete itself: the describe is always sent after the RM removal so
    			// the source picks up the new mapping set.
    			rmo.describeRMs(sub);
        	}
        } 
        else if (commandName.equals("UpdateTargetSubscription")){
        	operationComplete = true;
        	if (describeComplete){
        		cleanUp();
        	}
        }
    }
    
    private void postDelete(){

		// Removes the deleted mappings from the project before checking the remaining ones for
		// parallel apply.
		Iterator j = deleteRMList.iterator();
		while (j.hasNext()) {
			SourceRM sRM = (SourceRM) j.next();	
			ProjectRoot project = (ProjectRoot)sub.getReplProject();
			project.deleteReplMapping(sub, sRM);
		}
        
	    // If parallel apply is disabled and all remaining mappings allow
	    // parallelism, enable parallel apply on the target subscription.
	    if (sub == null){
			return;
		}
		Iterator i;
		SRM sRM2 = null;
		TargetSub tSub = (TargetSub) sub.getTargetSub();
		boolean canEnable = true;
		 
	    // try optimistically and set canEnable to false during iteration over RMs,
	    // if any is found unable to enable parallel
	    if (tSub.getParallelApply() == 0) {
		    for(i = sub.getSourceSub().getSRMs().iterator() ; i.hasNext(); ) {
			    sRM2 = (SRM)i.next();
			    if (!sRM2.getSRO().isParallelAllowed()) {
				    canEnable = false;
				    break;
			    }
		    }
		    // send update request to enable parallel if canEnable is still true (all are parallel allowed RMs)
		    if (canEnable) {
			    // Set on the local model before sending; restored to 0 if the request reports
			    // errors.
			    tSub.setParallelApply(1);
			    PAARequest_UpdateTargetSubscription updateTsub = new PAARequest_UpdateTargetSubscription(null, this);
			    List<String> returnMsgs = updateTsub.executeRequest(tSub);
		    	// Errors end the operation here; on success done() sets operationComplete when the
		    	// update reply arrives.
		    	if (returnMsgs != null && !returnMsgs.isEmpty()) {
		    		tSub.setParallelApply(0);
		    		progressIndicator.reportError(DialogUtilities.formatErrorMessages(returnMsgs));
		    		operationComplete = true;
		    		if (describeComplete){
		    			cleanUp();
		    		}
		    	}
		    	return;
		    }
		}
	    	
	    // parallel was already enabled, or cannot be enabled,
	    // no need to update the target subscription
		operationComplete = true;
		if (describeComplete){
			cleanUp();
		}
    }
}
