/*
 * Handles a deploy command that opens the preview-and-run dialog for pending changes. When the
 * last object selected in the admin explorer is an SQL object, it resolves that object's
 * connection and root database identifier, fetches the active change plan and shows the dialog for
 * it. Otherwise it hands off to the active object list editor. Before either dialog opens, the
 * Properties view selection is replaced with a placeholder. When that view is open, the focused
 * control first receives a FocusOut event.
 */
package com.ibm.datatools.uom.ui.propertyview.command;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertyShowInContext;

public class DeployCommand extends AbstractHandler {
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Object lastSelectedObject = AdminExplorerSelectionListener.getLastSelectedObject();
		IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// findView returns null when the Properties view is closed, and the FocusOut step is then
		// skipped.
		PropertySheet pv = (PropertySheet)wp.findView("org.eclipse.ui.views.PropertySheet");
		if(pv != null){
			// let the focused control commit its pending edit
			Event nullEvent = new Event();
			Control focusControl = Display.getCurrent().getFocusControl();
			if(focusControl != null){
				focusControl.notifyListeners(SWT.FocusOut, nullEvent);
			}
		}
		if (lastSelectedObject instanceof SQLObject) {
			SQLObject sqlObject = (SQLObject) lastSelectedObject;
			String dbIdentifier = ObjectConverterServices.getRootDatabaseIdentifier(sqlObject);
			ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(sqlObject);
			// Both the connection and the identifier must resolve; otherwise the command ends with
			// no dialog or message.
			if (connInfo != null && dbIdentifier != null) {
				ChangePlan changePlan = getActiveChangePlan(dbIdentifier);
				// A null plan, whether none exists or its lookup error was already reported, opens
				// no dialog.
				if (changePlan != null) {
					// The selection is reset before the dialog opens, so the view no longer shows
					// the object while the plan is previewed.
					resetPropertiesViewSelection();
					Utility.showPreviewAndRunDialog(connInfo, changePlan, false, false);
				}				
			}
		} else {
			ObjectListEditor ole =  Utility.getActiveObjectListEditor();
			// The editor, its model and the model's dbroot must all be present; if any is missing,
			// the command ends quietly.
			if (ole != null && ole.model != null && ole.model.dbroot != null) {
				resetPropertiesViewSelection();
				ole.showPreviewAndRunDialog();
			}
		}
		
		return null;
	}
	
	/*
	 * Resets the property view's selection to a placeholder structured selection
	 */
	private static void resetPropertiesViewSelection() {
		IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PropertySheet pv = (PropertySheet)wp.findView("org.eclipse.ui.views.PropertySheet");
		// Nothing is reset when the Properties view is not open.
		if (pv != null) {
			// The cast requires the show-in context to be a PropertyShowInContext; a bare Object
			// as the only element leaves no model object for the view to describe.
			pv.selectionChanged(((PropertyShowInContext) pv.getShowInContext()).getPart(), new StructuredSelection(new Object()));
		}
	}
	
	/**
	 * Returns the active change plan for the given database
	 * 
	 * @param dbid the database id
	 * @return the active change plan
	 */
	private static ChangePlan getActiveChangePlan(String dbid) {
		ChangePlan changePlan = null;
		try {
			changePlan = ChangePlanService.getActiveChangePlan(dbid, false);
		} catch (ChangePlanException e) {
			// Errors are shown in a dialog with an empty title and null is returned, so execute
			// opens nothing further.
			MessageDialog.openError(ObjectListUtility.getActiveWorkbenchWindow().getShell(), "", e.getLocalizedMessage());
		}
		return changePlan;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
	}
		
}
