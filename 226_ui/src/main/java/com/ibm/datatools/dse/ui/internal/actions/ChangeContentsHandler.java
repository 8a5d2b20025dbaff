package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialog;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Allows the user to select the properties to be displayed in the object list view
 */
public class ChangeContentsHandler implements IHandler, IViewActionDelegate {
	
	private ObjectListEditor editor;
	
	public static String copyright() {
		
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
		
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        // Command handler on the active object list editor. With no active part and no editor yet,
        // there is nothing to act on.
        if ((part == null) && (editor == null)) {
            return null;
        }
        // The active object list editor is bound; another active part keeps the last one.
        if (part instanceof ObjectListEditor) {
            editor = (ObjectListEditor) part;
        }
        run(null);
        return null;
	}
	
	public void run(IAction action) {
		// The dialog chooses and arranges the shown properties of the editor's model on OK (as the
		// editor's tool bar does); Cancel changes nothing.
		new ListContentsDialog(editor.getSite().getShell(), editor.model).open();
	}

	public void init(IViewPart p_view) {
		// The object list is an editor (ObjectListEditor), not a view: execute binds the active one.
	}

	/**
	 * Always enabled, so the listener methods have nothing to notify.
	 */
	public boolean isEnabled() {
		return true;
	}

	public boolean isHandled() {
		return true;
	}

	public void addHandlerListener(IHandlerListener handlerListener) {
	}

	public void dispose() {
	}

	public void removeHandlerListener(IHandlerListener handlerListener) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// do nothing.
	}
}
