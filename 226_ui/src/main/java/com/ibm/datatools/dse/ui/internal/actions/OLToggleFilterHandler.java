/*
 * Toggles Object List filtering on and off, either as a command handler or as a view action
 * delegate. execute binds the active part as the view through init when no view is bound yet. It
 * skips the call when no ObjectListView is bound; otherwise run hands off to the view's
 * toggleFilter. The bound view is kept for later calls. isEnabled and isHandled always return
 * true, and the listener and dispose methods are empty.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.dse.ui.internal.listview.ObjectListView;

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
 * Used by the Object List to toggle filtering on and off.
 */
public class OLToggleFilterHandler implements IHandler, IViewActionDelegate
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	

	// Where this applies... Set by init()
	private ObjectListView view;


	/**
	 * Passes control to the standard run(IAction) method.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		// Without an active part or a previously bound view, the command does nothing.
		if(part==null && view==null) return null;
		// Only the first suitable part is bound; later events keep using it even when another part
		// is active.
		if(part instanceof IViewPart && view==null) init((IViewPart)part);
		// A part that is not an ObjectListView leaves view null, so run is not called.
		if(view==null) return null;
		run(null);
		return null;
	}
	

	/**
	 * Toggles filtering in the Object List.
	 */
	public void run(IAction action) {
		view.toggleFilter();
	}

	public void init(IViewPart p_view) {
		if(p_view instanceof ObjectListView){
			view = (ObjectListView)p_view;
		}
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

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
	}
	
}
