/*
 * Stops replication for each subscription selected in the workbench, one at a time, with a modal
 * progress dialog. Before each request the user is asked to confirm, unless an earlier answer of
 * ALL covers the rest of the run. sendNext skips unusable or declined entries and sends a stop
 * request with this handler as listener. The done callback records the result for the queue head,
 * refreshes server state and sends the next request, until cleanup closes the dialog. Subclasses
 * change the prompt text, the title and the stop mode through the protected members.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_StopReplication;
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

public class StopReplicationHandler extends AbstractHandler implements ICommandListener {
    /**
     * Chooses the stop mode passed to the request, 1 when true and 0 otherwise; subclasses set it
     * before execute runs.
     */
    protected boolean immediate = false;
    private IProgressIndicator progressIndicator;
    private ConfigurableProgressDialog progressDialog;
    /**
     * Queue of selected items still to handle. The head is the subscription whose stop request is
     * in flight, and it leaves only in done on success or in processError.
     */
    private ArrayList<Subscription> subscriptions;
    /**
     * Becomes true when the user answers ALL, so later entries in the same run are stopped without
     * asking. It is reset on each execute.
     */
    private boolean stopAll = false;
    /**
     * Used for both the dialog title and the confirmation prompts; subclasses replace it before
     * calling execute.
     */
    protected String title = Messages.StopReplicationHandler_1;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        ISelection selection = ReplUtilities.getActiveWorkbenchWindow().getActivePage()
                .getSelection();
        if (selection != null && selection instanceof IStructuredSelection) {
            IStructuredSelection strucSelection = (IStructuredSelection) selection;
            subscriptions = new ArrayList<Subscription>();
            stopAll = false;
            subscriptions.addAll(strucSelection.toList());
            if (subscriptions.isEmpty())
                return null;

            Shell shell = WorkbenchUtilities.getActiveShell();
            progressDialog = new ConfigurableProgressDialog(shell, title, title);
            progressDialog.setDetailButtonAllowed(true);
            progressIndicator = new ProgressDialogIndicator(progressDialog);
            // Two steps per subscription, one on send and one on a successful done. Entries the
            // user declines still count toward this maximum.
            progressDialog.setMaximum(subscriptions.size()*2);
            progressIndicator.taskStart();
            progressDialog.setCancelButtonAllowed(false);
            progressDialog.setCloseButtonEnabled(false);

            // When nothing was sent, no done callback arrives to close the dialog, so it is closed
            // here.
            if (!sendNext()) {
                cleanup();
            }
        }
        return null;
    }

    /**
     * Finds the first head entry that is a subscription with a source subscription and that the
     * user agrees to stop, dropping the others. Then it sends the stop request. Returns true when
     * a callback is awaited, false when the queue ran empty.
     */
    private boolean sendNext() {
        SourceSub sSub = null;
        boolean stopOne = true;
        while (sSub == null) {
            if (subscriptions.isEmpty()) return false;
            Object obj = subscriptions.get(0);
            if (!(obj instanceof Subscription)) {
                subscriptions.remove(0);
                continue;
            }
            Subscription sub = (Subscription) obj;
            sSub = (SourceSub) sub.getSourceSub();
            if (sSub==null) {
                subscriptions.remove(0);
                continue;
            }
            if (!stopAll) {
                stopOne = prompt(sSub);
            }
            // A declined entry is removed without a request, and the loop asks about the next one.
            // Once the user answers ALL, stopOne stays true for the rest of the run.
            if (!stopOne) {
                sSub=null;
                subscriptions.remove(0);
            }
        }
        PAARequest_StopReplication paaRequest = new PAARequest_StopReplication(this, progressIndicator);
        String replyMessage;
        if (immediate) {
            replyMessage = paaRequest.executeRequest(sSub, 1, false, "");
        } else {
            replyMessage = paaRequest.executeRequest(sSub, 0, false, "");
        }
        if (replyMessage == null || replyMessage.isEmpty()) {
            progressIndicator.updateProgress(NLS.bind(Messages.STOP_REPLICATION_PROGRESS, new Object[] {sSub.getName()}), 1);
            return true;
        } else {
            // On a send failure the entry is dropped and the recursion moves on; the result is
            // false once nothing is left.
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
                    progressIndicator.updateProgress(NLS.bind(Messages.STOP_REPLICATION_PROGRESS_SUCCESS, new Object[] {sSub.getName()}), 1);
                    subscriptions.remove(0);
                }

            // After a success, or a failure with entries left, the server's stored state for this
            // subscription is refreshed and the next entry is processed.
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

    /**
     * Uses the multi-item query while more than one entry remains and the single-item query for
     * the last one. "YES" stops this entry, "ALL" also sets stopAll, and any other answer skips
     * it.
     */
    protected boolean prompt(SourceSub sSub) {
        String overwriteResponse;
        String promptMessage = getPromptMessage(sSub);
        if (subscriptions.size() > 1)
            overwriteResponse = com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants.queryOverwrite(title, promptMessage);
        else
            overwriteResponse = com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants.queryOne(title, promptMessage);
        if (overwriteResponse.equals("YES")) {
            return true;
        } else if (overwriteResponse.equals("ALL")) {
            stopAll = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins three message parts with blank-line separators, then binds the subscription name as
     * the first argument.
     */
    protected String getPromptMessage(SourceSub sSub) {
        String promptMessage = Messages.StopReplicationHandler_2
                + "\r\r"
                + Messages.StopReplicationHandler_4
                + "\r\r" + Messages.StopReplicationHandler_6;
        promptMessage = NLS.bind(promptMessage,
                new Object[] { sSub.getName()});
        return promptMessage;
    }

    private void cleanup() {
        progressIndicator.taskEnd();
        progressDialog.closeOnSuccess(true);
    }

    /**
     * Removes the head entry, shows the error text, and returns true only if entries remain.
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
