package com.ibm.datatools.aqt.iu.eventviewer.handler;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.iu.eventviewer.editor.IUEventViewerEditorInput;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.part.NullEditorInput;

/**
 * Command handler that opens the event viewer editor in the active workbench page.
 */
public class OpenEventViewerHandler extends AbstractHandler {
	
	private final static String COPYRIGHT = 
			"*************************************************************\n" +
			"Licensed Materials - Property of IBM\n" +
			"5697-DA7\n" +
			"(C) Copyright IBM Corp. 2010, 2017.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with IBM Corporation\n" +
			"*************************************************************";
	
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		try {
			// A NullEditorInput carries no data, so the editor is opened by its id alone. A
			// failure to open is only logged at info level and never reaches the command
			// framework.
			// The editor shows the events of the accelerator selected (its input names it).
			ISelection selection = HandlerUtil.getCurrentSelection(event);
			Object selected = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
			activeWorkbenchWindow.getActivePage().openEditor(
					selected instanceof AbstractAccelerator ? new IUEventViewerEditorInput((AbstractAccelerator) selected) : new NullEditorInput(),
					"com.ibm.datatools.aqt.iu.eventviewer.editor"); //$NON-NLS-1$
		} catch (PartInitException pie) {
			ErrorHandler.logInfo("Could not open event viewer:", pie); //$NON-NLS-1$
		}
		
		// Handlers return null; the command has no result value.
		return null;
	}
}
