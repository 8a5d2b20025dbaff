/*
 * Fetches replication events for the project root and refreshes the events view, with a modal
 * progress dialog shown meanwhile. The work runs from the overloaded execute, which callers invoke
 * with a time bound, a maximum count and a flag to clear existing events. The request reports back
 * through done, which closes the dialog on success or shows errors. In both cases done then
 * updates the view's timestamp and rebuilds it.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.repl.ui.views.EventsView;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GetEvents;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;

public class UpdateEventsHandler extends AbstractHandler implements ICommandListener {
    private ConfigurableProgressDialog progressDialog;
    private ProgressDialogIndicator progressIndicator;
    private EventsView view;
    
    /**
     * The command entry point does no work; updates run only through the overload taking the query
     * parameters.
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        return null;
    }
    
    public void execute(long since, int maxEventsToRetrieve, boolean clearExisting) {
        view = (EventsView) WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.EventsView");
        ReplProject rProj = ProjectRoot.INSTANCE;

        // open popup indicating update operation in progress
        Shell shell = WorkbenchUtilities.getActiveShell();
        String text = Messages.GET_EVENTS_PROGRESS_MESSAGE;
        progressDialog = new ConfigurableProgressDialog(shell, text, text);
        progressDialog.setDetailButtonAllowed(true);
        progressIndicator = new ProgressDialogIndicator(progressDialog);
        // The request gets this indicator too, so it can move progress along; done adds 40 and
        // then 10 when it finishes.
        progressDialog.setMaximum(100);
        progressIndicator.taskStart();
        progressDialog.setCancelButtonAllowed(false);
        progressDialog.setCloseButtonEnabled(false);
     

        PAARequest_GetEvents getEvents = new
               PAARequest_GetEvents(progressIndicator, this);
        List<String> replyMessages = getEvents.executeRequest(rProj, since, maxEventsToRetrieve, clearExisting);
        // Errors returned directly by the send are shown in the dialog, which is left open.
        if (replyMessages.size() != 0) {
            String errors = DialogUtilities.formatErrorMessages(replyMessages);
            progressDialog.reportError(errors);
        }
    }
    
    @Override
    public void done(boolean status, HashMap properties) {
        // Success is judged by the absence of error messages, not by the status flag. A missing
        // list counts as success.
        List<String> replyMessages = (List<String>) properties.get("error_messages"); //$NON-NLS-1$
        if (replyMessages == null || replyMessages.size() == 0) {
            progressIndicator.updateProgress(Messages.GET_EVENTS_PROGRESS_MESSAGE_DONE, 40);
            progressIndicator.updateProgress(10);
            progressIndicator.taskEnd();
            progressDialog.closeOnSuccess(true);
        } else {
            String errors = DialogUtilities.formatErrorMessages(replyMessages);
            progressDialog.reportError(errors);
        }
        // Runs on both success and failure, so the view is always rebuilt from the project root's
        // current state.
        view.updateLastUpdatedTimestamp(ProjectRoot.INSTANCE.getTime());
        view.rebuildEventsView();
    }
}
