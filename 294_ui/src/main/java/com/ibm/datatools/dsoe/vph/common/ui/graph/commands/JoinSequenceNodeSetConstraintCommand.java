package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinGraphNode;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

/**
 * Moves a node of the join graph to the location the user dragged it to; the node keeps its size.
 * Undone, the node goes back.
 */
public class JoinSequenceNodeSetConstraintCommand extends Command
{

	private final AbstractJoinGraphNode node;

	private final Rectangle newBounds;

	private Rectangle oldBounds = null;

	public JoinSequenceNodeSetConstraintCommand(AbstractJoinGraphNode node, ChangeBoundsRequest request, Rectangle newBounds)
	{
		this.node = node;
		this.newBounds = newBounds.getCopy();
		setLabel("move"); //$NON-NLS-1$
	}

	public boolean canExecute()
	{
		return node != null && newBounds != null;
	}

	public void execute()
	{
		oldBounds = node.getBounds().getCopy();
		redo();
	}

	public void redo()
	{
		node.setBounds(new Rectangle(newBounds.x, newBounds.y, oldBounds.width, oldBounds.height));
	}

	public void undo()
	{
		node.setBounds(oldBounds.getCopy());
	}
}
