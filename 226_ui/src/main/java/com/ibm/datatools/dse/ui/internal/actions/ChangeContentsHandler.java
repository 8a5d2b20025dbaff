/*
 * Lets the user choose which properties the object list view shows. A dialog is seeded with the
 * properties provider's current display info, and on OK the view gets the new info and refreshes
 * its sort indicators. Both entry points end in run: execute binds the view from the active part
 * when none is bound yet, then calls run with a null action. The view field is kept across calls,
 * and execute never replaces a view that is already bound.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialog;
import com.ibm.datatools.dse.ui.internal.listview.ObjectListView;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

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

/**
 * Allows the user to select the properties to be displayed in the object list view
 */
public class ChangeContentsHandler implements IHandler, IViewActionDelegate {
	
	/**
	 * Set by init only when the part is an ObjectListView; while null, execute does nothing.
	 */
	private ObjectListView view;
	
	public static String copyright() {
		
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
		
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if ((part == null) && (view == null)) {
            return null;
        }
        // A view that is already bound is reused even if the active part is now a different view.
        if ((part instanceof IViewPart) && (view == null)) {
            init((IViewPart)part);
        }
        // init ignores parts that are not ObjectListView, so view can still be null here, and run
        // would fail on it.
        if (view == null) {
            return null;
        }
        run(null);
        return null;
	}
	
	/**
	 * Expects view to be non-null; as a view action delegate it relies on init having received an
	 * ObjectListView.
	 */
	public void run(IAction action) {
		IPropertiesProvider pp = view.getPropertiesProvider();
		// With no properties there is nothing to choose from, so no dialog opens.
		if(pp.getNumProperties() < 1) return;
		Shell shell = view.getSite().getShell();
		PropertyDisplayInfo[] pdis = pp.getPropertyDisplayInfo();
		ListContentsDialog dlg = new ListContentsDialog(shell, pp, pdis);
		// Cancel leaves the view as it was; only OK applies the chosen display info and then
		// updates the sort indicators.
		if (Window.OK == dlg.open()) {
			view.setPropertyDisplayInfo(dlg.getPropertyDisplayInfo());
			view.updateSortIndicators();
		}
	}

	public void init(IViewPart p_view) {
		if(p_view instanceof ObjectListView) { 
			view = (ObjectListView) p_view;
		}
	}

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
