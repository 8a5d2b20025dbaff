/*
 * Command handler that refreshes the accelerator editor when it is the active editor in the window
 * where the command fired. Any other active editor, or none, leaves the command with no effect.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.editor.AcceleratorEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Refreshes the active accelerator editor.
 */
public class RefreshHandler extends AbstractHandler
    {
    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5697-DA7\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2010, 2017.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with IBM Corporation\n" //$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public Object execute(ExecutionEvent event) throws ExecutionException
        {
        // The checked variant throws ExecutionException when the event carries no active workbench
        // window, so the window is never null below.
        IWorkbenchWindow activeWorkBenchWindow = HandlerUtil
                .getActiveWorkbenchWindowChecked(event);
        IWorkbenchPage page = activeWorkBenchWindow.getActivePage();
        IEditorPart activeEditor = page.getActiveEditor();

        // instanceof also rejects null, so a page with no active editor falls through silently.
        if (activeEditor instanceof AcceleratorEditor)
            {
            AcceleratorEditor accelEditor = (AcceleratorEditor) activeEditor;
            // Delegates to the editor's refresh composite, which performs the refresh right away
            // and not on its schedule; the false flag is passed through unchanged.
            accelEditor.getRefreshComposite().refreshNow(false);
            }

        // Handlers return a result object; this one has none.
        return null;
        }
    }
