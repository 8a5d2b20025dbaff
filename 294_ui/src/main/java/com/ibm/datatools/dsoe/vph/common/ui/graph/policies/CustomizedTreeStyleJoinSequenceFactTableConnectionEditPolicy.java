package com.ibm.datatools.dsoe.vph.common.ui.graph.policies;

import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.DeleteCustomizedTreeStyleJoinSequenceConnectionCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Deleting a connection of the user defined join sequence takes the child off its operator.
 */
public class CustomizedTreeStyleJoinSequenceFactTableConnectionEditPolicy extends ConnectionEditPolicy
{

	protected Command getDeleteCommand(GroupRequest request)
	{
		return new DeleteCustomizedTreeStyleJoinSequenceConnectionCommand((CustomizaedJoinSequenceTreeStyleConnection) getHost().getModel());
	}
}
