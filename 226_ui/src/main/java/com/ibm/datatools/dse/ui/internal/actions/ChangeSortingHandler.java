/*
 * Lets the user change how the object list view is sorted. A sorting dialog is seeded with the
 * properties provider's current sort info, and on OK the edited sort info is passed back to the
 * view. execute and run share one path: execute binds the view from the active part when init has
 * not bound one, then calls run with a null action. The bound view is kept in a field across
 * calls.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.dse.ui.internal.dialog.sort.SortingDialog;
import com.ibm.datatools.dse.ui.internal.listview.ObjectListView;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.SortInfo;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/*
 * This class lets the user change the sorting of the object list view. 
 */
public class ChangeSortingHandler implements IHandler, IViewActionDelegate {
	
	public static String copyright() {
		
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
		
	}
	/**
	 * Null until init receives an ObjectListView; execute returns early while it stays null.
	 */
	private ObjectListView view;

	public void init(IViewPart p_view) {
		if(p_view instanceof ObjectListView) { 
			view = (ObjectListView) p_view;
		}
		
	}


	public void run(IAction action) {
		IPropertiesProvider pp = view.getPropertiesProvider();
		// Sorting needs at least one property to sort by, so an empty provider shows no dialog.
		if (pp.getNumProperties() < 1) {
			return;
		}
		Shell shell = view.getSite().getShell();
		SortInfo[] sis = pp.getSortInfo();
		SortingDialog sd = new SortingDialog(shell, pp, sis);
		// Only OK writes the new sort info back; cancel keeps the existing order.
		if(Window.OK == sd.open()) {
			sis = sd.getSortInfo();
			view.setSortInfo(sis);
		}
	}


	public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if ((part == null) && (view == null)) {
            return null;
        }
        // A view bound earlier is not replaced, even when a different view is active.
        if ((part instanceof IViewPart) && (view == null)) {
            init((IViewPart)part);
        }
        if (view == null) {
            return null;
        }
        run(null);
        return null;
	}

	/**
	 * The current selection has no effect on sorting.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		//do nothing.
	}

	public boolean isHandled() {
		return true;
	}

	public boolean isEnabled() {
		return true;
	}

	public void dispose() {
		
	}


	public void addHandlerListener(IHandlerListener handlerListener) {
	}


	public void removeHandlerListener(IHandlerListener handlerListener) {
	}

}
