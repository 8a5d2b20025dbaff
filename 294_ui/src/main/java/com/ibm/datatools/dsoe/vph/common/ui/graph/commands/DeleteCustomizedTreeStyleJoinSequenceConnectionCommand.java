package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import org.eclipse.gef.commands.Command;

/**
 * Removes a connection of the user defined join sequence: the child (the connection's source) is
 * taken from its parent operator (the target), so it and its subtree become a tree of their own.
 * Undone, the child goes back to the same side of its parent.
 */
public class DeleteCustomizedTreeStyleJoinSequenceConnectionCommand extends Command
{

	private CustomizaedJoinSequenceTreeStyleConnection connection = null;

	private boolean wasLeft = false;

	private boolean wasRight = false;

	public DeleteCustomizedTreeStyleJoinSequenceConnectionCommand(CustomizaedJoinSequenceTreeStyleConnection connection)
	{
		this.connection = connection;
	}

	public boolean canExecute()
	{
		return connection != null && connection.getParent() != null;
	}

	public void execute()
	{
		INode child = connection.getSource().getRealModel();
		INode parent = connection.getTarget().getRealModel();
		wasLeft = parent.getLeft() == child;
		wasRight = parent.getRight() == child;
		redo();
	}

	public void redo()
	{
		INode parent = connection.getTarget().getRealModel();
		if (wasLeft)
			parent.setLeft(null);
		if (wasRight)
			parent.setRight(null);
		connection.disconnect();
		connection.getParent().getConnections().remove(connection);
		connection.getParent().relayout();
		connection.getParent().getContext().fireHintCustomizationModelChange();
	}

	public void undo()
	{
		INode child = connection.getSource().getRealModel();
		INode parent = connection.getTarget().getRealModel();
		if (wasLeft)
			parent.setLeft(child);
		if (wasRight)
			parent.setRight(child);
		connection.reconnect();
		connection.getParent().getConnections().add(connection);
		connection.getParent().relayout();
		connection.getParent().getContext().fireHintCustomizationModelChange();
	}
}
