/*
 * Adds the shared OLERunRoutineAction to the "group.open" group after giving it the viewer and the
 * current selection. The selection's connection profile can rule the action out in two cases: an
 * IDS connection whose driver class is not the JCC driver, and a profile whose vendor is Postgres.
 * A selection that is not structured keeps the action.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.actions.OLERunRoutineAction;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class RunRoutineActionProvider extends AbstractActionProvider {
	/**
	 * Static, so a single action instance is shared by every instance of this provider.
	 */
	private static final AbstractAction action = new OLERunRoutineAction();

	protected AbstractAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(
				new SelectionChangedEvent(selectionProvider,
						getContext().getSelection()));

		// Decide whether the Run action is offered for the selected connection.
		boolean addRunAction = true;
				
		if (getContext().getSelection() instanceof IStructuredSelection) {
			((IStructuredSelection)getContext().getSelection()).getFirstElement();

			// The profile is resolved from the whole structured selection, and both checks below
			// read it.
			IConnectionProfile profile = DatabaseResolver.determineConnectionProfile((IStructuredSelection)getContext().getSelection());
			DB2Version dbVersion = DB2Version.getSharedInstance(profile);

			// For IDS, only offer Run when the connection uses the DB2 Universal Driver (JCC)
			if (dbVersion.isIDS()) {
				String driverClass = ConnectionProfileUtility.getDriverClass(profile);
				// The driver class must match the JCC class name exactly. For example, an IDS
				// profile with any other driver class drops the Run entry.
				if (!driverClass.equals("com.ibm.db2.jcc.DB2Driver")) { //$NON-NLS-1$
					addRunAction = false;
				}
			}
			
			// Disable the Run action for Postgres
			Properties properties = profile.getBaseProperties(); 
			// The vendor comes from the profile's base properties; a profile without that property
			// skips the Postgres check.
			String vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
	        if(vendor!=null && DBVendorAndVersion.isDBVendorPostgres(vendor))            
	        	addRunAction = false;
        }

		// The action is added only when no check cleared the flag.
		if (addRunAction)
			menu.appendToGroup("group.open", action);
	}
}
