package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterDialog;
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
 * Used by the Object List to process the "Filters..." menu item.
 */
public class OLFiltersHandler implements IHandler, IViewActionDelegate
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	

	// Where this applies... Set by execute()
	private ObjectListEditor editor;


	/**
	 * Passes control to the standard run(IAction) method.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if(part==null && editor==null) return null;
		if(part instanceof ObjectListEditor) editor = (ObjectListEditor) part;
		run(null);
		return null;
	}
	

	public void run(IAction action) {
		// The dialog edits the filter of the editor's model and applies it on OK (as the editor's
		// tool bar does).
		new OLFilterDialog(editor.getSite().getShell(), editor.model).open();
	}

	public void init(IViewPart p_view) {
		// The object list is an editor (ObjectListEditor), not a view: execute binds the active one.
	}

	public boolean isEnabled()
	{
		return true;
	}

	public boolean isHandled()
	{
		return true;
	}

	public void addHandlerListener(IHandlerListener handlerListener)
	{
	}

	public void dispose()
	{
	}

	public void removeHandlerListener(IHandlerListener handlerListener)
	{		
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		// No-op
	}
	
}
