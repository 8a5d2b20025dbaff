/*
 * Handles a command that discards the active change plan for the database behind the object shown
 * in the Properties view. execute resolves the connection from the selection in that view and maps
 * its profile instance to a database and a root identifier. It deletes the active plan only when
 * that plan is a GenericChangePlan, then refreshes the plan's model and clears the Properties
 * view. The deploy and alter actions are disabled on every path that reaches the try block,
 * including when the plan lookup throws.
 */
package com.ibm.datatools.uom.ui.propertyview.command;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertyShowInContext;

public class CancelEditCommand extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// This is null when the Properties view is closed or holds no non-empty structured
		// selection; the command then does nothing.
		ConnectionInfo conInfo = getActiveConnectionForPropertySheetObject();
		if (conInfo == null) {
			return null;
		}
		String instanceID = conInfo.getConnectionProfile().getInstanceID();
		// A null database ends the command before the finally block, so the deploy and alter
		// actions keep their current state.
		Database sourceDB = ObjectConverterServices.getDatabaseByProfileInstanceId(instanceID);
		if (sourceDB == null) {
			return null;
		}
		String dbid = ObjectConverterServices.getRootDatabaseIdentifier(sourceDB);
		try {
			ChangePlan changePlan = ChangePlanService.getActiveChangePlan(dbid, false);
			// A null plan also fails this instanceof check, so the command returns, though the
			// finally block still disables both actions.
			if(!(changePlan instanceof GenericChangePlan)) {
				return null;
			}
			ChangePlanService.deleteChangePlan(dbid, changePlan.getPlanId());
			((GenericChangePlan) changePlan).refreshModel();
			IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			PropertySheet pv = (PropertySheet)wp.findView("org.eclipse.ui.views.PropertySheet");
			// Replacing the selection with a bare Object clears the properties shown for the
			// deleted plan; nothing is cleared when the Properties view is closed.
			if (pv != null)
				pv.selectionChanged(((PropertyShowInContext) pv.getShowInContext()).getPart(), new StructuredSelection(new Object()));
		} catch (ChangePlanException e) {
			// Only ChangePlanException is caught; a ClassCastException from the view casts
			// propagates, but the finally block still runs first.
			DDLServicePlugin.log(e);
		} finally {
			// Runs on every path after the database lookup, whether the plan was deleted, absent
			// or failed.
			ChangePlanServiceWrapper.enableDeployAction(false);
			ChangePlanServiceWrapper.enableAlterAction(false);
		}
		return null;
	}
		
	/*
	 * Returns the active connection for the property sheet object.
	 * 
	 * @return the active connection
	 */
	public static ConnectionInfo getActiveConnectionForPropertySheetObject() {
		// findView returns null when the Properties view is not open in the active page.
		ViewPart provider = (ViewPart)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
		// A view registered under this ID that is not a PropertySheet also gives a null
		// connection.
		if (provider == null || !(provider instanceof PropertySheet))
			return null;
		// Reads the selection recorded in the view's show-in context, not the workbench selection
		// service.
		ISelection s = ((PropertySheet)provider).getShowInContext().getSelection();
		if( !(s instanceof IStructuredSelection))
			return null;
		IStructuredSelection selection = (IStructuredSelection) s;
		if(selection.isEmpty() || selection.getFirstElement() == null)
			return null;
		// Only the first element counts: with two tables selected, the first table's database
		// alone decides the connection.
		return ConnectionUtil.getConnectionForEObject(Utility.getDatabase(selection.getFirstElement()));
	}

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
	}
}
