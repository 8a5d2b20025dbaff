/*
 * Deletes the subscriptions selected in the subscription view one at a time. After a Yes
 * confirmation, deleteOperation opens a progress dialog and sendNext sends a delete request for
 * the head of subList. Each reply arrives in done, which removes the finished subscription from
 * the project and from the list, then calls sendNext again, so only one request is outstanding at
 * a time. When nothing is left to send, or the user cancels after a request error, cleanup ends
 * the progress task, closes the dialog and refreshes the view.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.SubscriptionView;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_DeleteSubscription;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DeleteSubscriptionHandler extends AbstractHandler implements ICommandListener{

	private IProgressIndicator progressIndicator;
	private ConfigurableProgressDialog progressDialog;
	/**
	 * Pending subscriptions in selection order; the head is the one whose delete request was last
	 * sent, which done relies on.
	 */
	private ArrayList<Subscription> subList; //list that contains the subs to be deleted

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		 SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
		 ISelection selection=view.getSelection();
	     // Recreated on each run so entries left from an earlier run are not sent again.
	     subList = new ArrayList<Subscription>();
	     if (selection != null && selection instanceof IStructuredSelection && !selection.isEmpty()){
	        	//pop-up dialog with Yes and No buttons first to prompt the user for confirmation; "No" is the default button
	        	MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.DELETE_SUBSCRIPTIONS_PROMPT_TITLE, null, Messages.DELETE_SUBSCRIPTIONS_PROMPT_MESSAGE, MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);
				// return code is the id of the selected button, or -1 if the dialog's close button is disabled or if the ESC key is pressed
				dialog.open();
				// The return code is the index of the pressed button: Yes is index 0, which equals
				// OK_ID, so No (1), ESC or close (-1) skip deletion.
				if (dialog.getReturnCode() == IDialogConstants.OK_ID) { // if "Yes" was pressed
					deleteOperation(((IStructuredSelection) selection).toList());
		    	}	
	        }
		return null;
	}
	
    protected void deleteOperation(List<Subscription> subscriptions) {
   	
    	if (subscriptions == null || subscriptions.isEmpty())
			return;
    	
    	// Allows 101 progress units per subscription, e.g. 3 selected subscriptions give a maximum
    	// of 303.
    	int progressTotal = subscriptions.size() * 101;  
       
    	// Initialize the progress dialog
    	subList.addAll(subscriptions);
		Shell shell = WorkbenchUtilities.getActiveShell();
		progressDialog = new ConfigurableProgressDialog(shell, Messages.DELETE_SUBSCRIPTIONS_PROMPT_TITLE, 
				Messages.DELETE_SUBSCRIPTIONS_PROMPT_TITLE);
		progressDialog.setDetailButtonAllowed(true);
		progressIndicator = new ProgressDialogIndicator(progressDialog);
		progressDialog.setMaximum(progressTotal);
		progressIndicator.taskStart();
		progressDialog.setCancelButtonAllowed(false);
		progressDialog.setCloseButtonEnabled(false);
		
		// False means no request was accepted, so no done callback will follow and the dialog has
		// to be closed here.
		if (!(sendNext())){
			cleanup();
			return;
		}
    }
		
	// Command call back
	public void done(boolean status, HashMap properties) {
		// The head of subList is the subscription whose request just completed.
		Subscription sub = subList.get(0);
		// On failure the sequence stops: the remaining subscriptions are not sent and the dialog
		// stays open showing the error; only the view is refreshed.
		if (!status) {
			@SuppressWarnings("unchecked")
			List<String> replyMessages = (List<String>) properties.get("reply");
			progressIndicator.reportError(replyMessages.toString());
			SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
			view.refreshView();
			return;
		} 
		// The subscription is removed from the local project only after a successful reply.
		ProjectRoot.INSTANCE.deleteSubscription(sub);
		subList.remove(0);
		if (!(sendNext())){
			cleanup();
        }  	
	}
	
	// sends the delete request for the next sub; returns false when nothing is pending
	private boolean sendNext() {
			
		boolean userCanceled = false;
		// Loops only to skip subscriptions whose request failed at once and that the user chose to
		// continue past.
		while (!subList.isEmpty()){
			Subscription sub = subList.get(0);
			List<String> replyMessages = new ArrayList<String>();
			String message = NLS.bind(Messages.DELETE_SUBSCRIPTIONS_PROGRESS_MESSAGE, new Object[] {sub.getName()});
			progressIndicator.updateProgress(message, 1);
			PAARequest_DeleteSubscription deleteSub = new PAARequest_DeleteSubscription(progressIndicator, this);
			replyMessages = deleteSub.executeRequest(sub);
			// An empty synchronous reply means the request was sent; its result arrives later
			// through done.
			if (replyMessages.isEmpty()) {
				return true;
			}
			else{
				// Asks whether to cancel or continue; continuing drops this subscription and tries
				// the next one.
				userCanceled = ReplUtilities.errorCancelQuery(Messages.DeleteSubscriptionHandler_5, replyMessages.toString());
				if (userCanceled) {
		    		return false;
		    	}
				else{
					subList.remove(0);
				}
			}
		}
		// Reached once the list is empty, so nothing is pending.
		return false;
	}

	private void cleanup(){
	    progressIndicator.taskEnd();
   	 	progressDialog.closeOnSuccess(true);	 	
   	 	SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
   	 	view.refreshView();
    } 
}
