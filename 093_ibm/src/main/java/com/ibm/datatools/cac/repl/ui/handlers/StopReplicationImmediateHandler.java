/*
 * Immediate variant of the stop handler: it reuses the whole stop flow and changes only the dialog
 * title, the prompt text and the stop mode passed to each request.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.osgi.util.NLS;

public class StopReplicationImmediateHandler extends StopReplicationHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Both fields must be set before super.execute, because the dialog is built with title and
        // every request reads immediate. They stay set on this instance.
        title = Messages.StopReplicationImmediateHandler_1;
        immediate = true;
        return super.execute(event);
    }

    @Override
    protected String getPromptMessage(SourceSub sSub) {
        // Same three-part layout as the parent's prompt, using the immediate-stop messages.
        String promptMessage = Messages.StopReplicationImmediateHandler_2
                + "\r\r" + Messages.StopReplicationImmediateHandler_4 + "\r\r"
                + Messages.StopReplicationImmediateHandler_6;
        promptMessage = NLS.bind(promptMessage,
                new Object[] { sSub.getName() });
        return promptMessage;
    }
}
