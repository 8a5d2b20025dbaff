package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.OpenSPFromServerWizard;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Open > Using the routine editor on a stored procedure of the Data Source Explorer: the procedure
 * is opened from the server into a development project (the open wizard of procedures). Written
 * from its provider, OpenSPFromServerActionProvider, as the function's OpenUDFFromServerAction is.
 */
public class OpenSPFromServerAction extends AbstractAction {

	private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_OpenUsingEditorServerAction;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getSPDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/** The first selected procedure opens in the wizard on the connection of its database. */
	public void run() {
		if (!event.getSelection().isEmpty()) {
			Iterator iter = ((IStructuredSelection) event.getSelection()).iterator();
			Object selectedObj = iter.next();
			if (selectedObj instanceof Procedure) {
				Procedure procedure = (Procedure) selectedObj;
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(procedure);
				new OpenSPFromServerWizard(procedure, conInfo);
			}
		}
	}
}
