package com.ibm.dbtools.changecmd.visitor;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * Runs each command on the connection handed in as data (a connection profile or a connection
 * info); gives the command's result.
 */
public class ExecuteChgListVisitor implements ChangeListVisitor {

	public Object visit(ChangeCommand command, Object data) {
		IConnectionProfile profile = data instanceof ConnectionInfo ? ((ConnectionInfo) data).getConnectionProfile()
				: (IConnectionProfile) data;
		ChangeCommandResult result = command.execute(profile);
		return result;
	}
}
