package com.ibm.datatools.dsoe.vph.common.ui.graph.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * Makes a node of the user defined join sequence a target of the connections drawn from an
 * operator (with their feedback); the node's edit part makes the connection command itself, and
 * connections are not reconnected.
 */
public class CustomizedTreeStyleJoinSequenceNodeEditPolicy extends GraphicalNodeEditPolicy
{

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request)
	{
		return null;
	}

	protected Command getConnectionCreateCommand(CreateConnectionRequest request)
	{
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request)
	{
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request)
	{
		return null;
	}
}
