/*
 * Starts replication for each subscription selected in the workbench, one at a time, showing
 * progress in a modal dialog. execute queues the selection and calls sendNext, which sends one
 * start request with this handler as its listener. Each done callback records the result for the
 * subscription at the head of the queue, refreshes its state on the server, and sends the next
 * request. The chain ends in cleanup once no usable entry is left.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_StartReplication;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

public class StartReplicationHandler extends AbstractHandler implements ICommandListener {

    private IProgressIndicator progressIndicator;
    private ConfigurableProgressDialog progressDialog;

    /**
     * Queue of selected items still to handle. The head is the subscription whose request is in
     * flight, and it leaves the queue only in done on success or in processError on failure.
     */
    private ArrayList<Subscription> subscriptions;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage().getSelection();
        if (selection != null && selection instanceof IStructuredSelection) {
            IStructuredSelection strucSelection = (IStructuredSelection) selection;
            subscriptions = new ArrayList<Subscription>();
            // toList is untyped, so despite the declared type this list can hold objects that are
            // not Subscription; sendNext skips those.
            subscriptions.addAll(strucSelection.toList());
            if (subscriptions.isEmpty())
            	return null;
            Shell shell = WorkbenchUtilities.getActiveShell();
            progressDialog = new ConfigurableProgressDialog(shell, Messages.START_REPLICATION_TITLE, Messages.START_REPLICATION_TITLE);
            progressDialog.setDetailButtonAllowed(true);
            progressIndicator = new ProgressDialogIndicator(progressDialog);
            // Two steps per subscription: one when its request is sent and one when done reports
            // success. Three selected items give a maximum of 6.
            progressDialog.setMaximum(subscriptions.size()*2);
            progressIndicator.taskStart();
            progressDialog.setCancelButtonAllowed(false);
            progressDialog.setCloseButtonEnabled(false);
            // If nothing could be sent, no done callback follows to close the dialog, so it is
            // closed here.
            if (!sendNext()) {
            	cleanup();
            }
        }
        return null;
    }

    /**
     * Drops head entries that are not subscriptions or have no source subscription, then sends a
     * start request for the first usable one. Returns true when a request went out and a done
     * callback is awaited, false when the queue ran empty.
     */
    private boolean sendNext() {
    	SourceSub sSub = null;

    	while (sSub == null) {
    		if (subscriptions.isEmpty()) return false;
    		Object obj = subscriptions.get(0);
    		if (!(obj instanceof Subscription)) {
    			subscriptions.remove(0);
    			continue;
    		}
    		Subscription sub = (Subscription) obj;
    		sSub = (SourceSub) sub.getSourceSub();
    		if (sSub==null) subscriptions.remove(0);
    	}

		PAARequest_StartReplication paaRequest = new PAARequest_StartReplication(this, progressIndicator);
		String replyMessage = paaRequest.executeRequest(sSub, sSub.isDescribeRequired());
		if (replyMessage == null || replyMessage.isEmpty()) {
			progressIndicator.updateProgress(NLS.bind(Messages.START_REPLICATION_PROGRESS, new Object[] {sSub.getName()}), 1);
			return true;
		} else {
			// A reply message means the send failed. processError drops that entry, and the
			// recursion tries the next one; false comes back once the queue is empty.
			return processError(replyMessage, sSub) && sendNext();
		}
    }

    @Override
    public void done(boolean status, HashMap properties) {
         boolean proceed = true;

        	Object obj = subscriptions.get(0);
        	SourceSub sSub = (SourceSub) ((Subscription) obj).getSourceSub();

       		if (!status) {
            proceed = processError((String) properties.get("error_messages"), sSub); //$NON-NLS-1$
            } else {
	        		progressIndicator.updateProgress(NLS.bind(Messages.START_REPLICATION_PROGRESS_SUCCESS, new Object[] {sSub.getName()}), 1);
	        		subscriptions.remove(0);
	    		}

        	// After a success, or after a failure with entries left, the server's state for this
        	// subscription is refreshed and the next request is sent.
        	if (proceed) {
                 OperServer serv = (OperServer) sSub.getServer();
                 if (serv != null) {
                    serv.updateSubState(sSub);
                 }

                 if (!sendNext()) {
                 cleanup();
                 }
            } else {
            cleanup();
       		}
    }

    private void cleanup() {
        progressIndicator.taskEnd();
        progressDialog.closeOnSuccess(true);
    }

    /**
     * Removes the head entry, shows the error text, and returns true only if entries remain to
     * try.
     */
    private boolean processError(String replyMessage, SourceSub sSub) {
	        if(! subscriptions.isEmpty()) {
	        	subscriptions.remove(0);
	        }
	        progressIndicator.reportError(replyMessage);
	        if (subscriptions.isEmpty()) {
	        return false;
	        } else {
	        return true;
	        }
    }

}
