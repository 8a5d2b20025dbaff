package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;

/**
 * Connects a node of the user defined join sequence (the source) to an operator (the target) as
 * its left or right child. The node leaves the parent it had; a child the operator had on that
 * side is taken off (it becomes a tree of its own). A node can't be put under itself or under one
 * of its own descendants.
 */
public class TreeStyleJoinSequenceNodeConnectionCreationCommand extends Command
{

	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode source = null;

	private CustomizatedJoinSequenceTreeStyleOperatorNode target = null;

	private boolean toCreateLeftSideNode = true;

	public AbstractCustomizaedJoinSequenceTreeStyleGraphNode getSource()
	{
		return source;
	}

	public void setSource(AbstractCustomizaedJoinSequenceTreeStyleGraphNode source)
	{
		this.source = source;
	}

	public CustomizatedJoinSequenceTreeStyleOperatorNode getTarget()
	{
		return target;
	}

	public void setTarget(CustomizatedJoinSequenceTreeStyleOperatorNode target)
	{
		this.target = target;
	}

	public boolean isToCreateLeftSideNode()
	{
		return toCreateLeftSideNode;
	}

	public void setToCreateLeftSideNode(boolean toCreateLeftSideNode)
	{
		this.toCreateLeftSideNode = toCreateLeftSideNode;
	}

	/**
	 * True when node is the root of a subtree holding other.
	 */
	private static boolean contains(INode node, INode other)
	{
		if (node == null)
			return false;
		if (node == other)
			return true;
		return contains(node.getLeft(), other) || contains(node.getRight(), other);
	}

	public boolean canExecute()
	{
		return source != null && target != null && source.getParent() != null && source.getParent() == target.getParent()
				&& !contains(source.getRealModel(), target.getRealModel());
	}

	public void execute()
	{
		CustomizatedJoinSequenceTreeStyleGraphDiagramModel diagram = target.getParent();
		INode child = source.getRealModel();
		INode parent = target.getRealModel();

		// the node leaves its old parent, and the operator's child on that side leaves the operator
		INode displaced = toCreateLeftSideNode ? parent.getLeft() : parent.getRight();
		List<CustomizaedJoinSequenceTreeStyleConnection> dels = new ArrayList<CustomizaedJoinSequenceTreeStyleConnection>();
		for (CustomizaedJoinSequenceTreeStyleConnection con : diagram.getConnections())
		{
			if (con.getSource() == source
					|| (displaced != null && con.getTarget() == target && con.getSource().getRealModel() == displaced))
				dels.add(con);
		}
		for (CustomizaedJoinSequenceTreeStyleConnection con : dels)
		{
			INode oldParent = con.getTarget().getRealModel();
			INode oldChild = con.getSource().getRealModel();
			if (oldParent.getLeft() == oldChild)
				oldParent.setLeft(null);
			if (oldParent.getRight() == oldChild)
				oldParent.setRight(null);
			con.disconnect();
		}
		diagram.getConnections().removeAll(dels);

		if (toCreateLeftSideNode)
			parent.setLeft(child);
		else
			parent.setRight(child);
		diagram.getConnections().add(new CustomizaedJoinSequenceTreeStyleConnection(diagram, source, target));
		diagram.relayout();
		diagram.getContext().fireHintCustomizationModelChange();
	}

	/**
	 * The change reaches several trees; it is not undone.
	 */
	public boolean canUndo()
	{
		return false;
	}
}
