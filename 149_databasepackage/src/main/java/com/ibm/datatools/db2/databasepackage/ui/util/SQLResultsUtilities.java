package com.ibm.datatools.db2.databasepackage.ui.util;

import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * Shows the progress of a rebind in the SQL Results view: one operation for the whole rebind,
 * one sub-operation for each package, each with its messages and final status.
 */
public class SQLResultsUtilities {

	private static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	/** A new operation of the results view for a rebind on the profile's database. */
	public OperationCommand getParentOC(IConnectionProfile profile) {
		OperationCommand oc = newOperation(ResourceLoader.SQLResultsUtilities_Command_Rebind, profile);
		ResultsViewAPI.getInstance().createNewInstance(oc, null);
		return oc;
	}

	/** A new sub-operation of the parent, for the rebind of one package. */
	public OperationCommand getChildOC(OperationCommand parent, IConnectionProfile profile) {
		OperationCommand oc = newOperation(ResourceLoader.SQLResultsUtilities_Command_Rebind_Package, profile);
		ResultsViewAPI.getInstance().createSubInstance(parent, oc, null);
		return oc;
	}

	public void showMessage(OperationCommand oc, String message) {
		ResultsViewAPI.getInstance().appendStatusMessage(oc, message);
	}

	public void showSuccessStatus(OperationCommand oc) {
		ResultsViewAPI.getInstance().updateStatus(oc, OperationCommand.STATUS_SUCCEEDED);
	}

	public void showFailStatus(OperationCommand oc) {
		ResultsViewAPI.getInstance().updateStatus(oc, OperationCommand.STATUS_FAILED);
	}

	private static OperationCommand newOperation(String text, IConnectionProfile profile) {
		String database = profile.getBaseProperties().getProperty(DATABASE_NAME);
		return new OperationCommand(OperationCommand.ACTION_EXECUTE, text, null, profile.getName(), database);
	}
}
