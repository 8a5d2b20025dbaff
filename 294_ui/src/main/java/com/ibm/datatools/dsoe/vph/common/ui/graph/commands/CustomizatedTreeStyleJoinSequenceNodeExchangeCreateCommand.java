package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;

/**
 * Exchanges the places of two nodes of the user defined join sequence (a table reference dragged
 * onto another): each takes the other's side under the other's parent operator (a root takes the
 * other's place as a root). Made when the drag starts, with its source; the target is set where
 * the drag ends. Undone by exchanging again.
 */
public class CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand extends Command
{

	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode source = null;

	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode target = null;

	public AbstractCustomizaedJoinSequenceTreeStyleGraphNode getSource()
	{
		return source;
	}

	public void setSource(AbstractCustomizaedJoinSequenceTreeStyleGraphNode source)
	{
		this.source = source;
	}

	public AbstractCustomizaedJoinSequenceTreeStyleGraphNode getTarget()
	{
		return target;
	}

	public void setTarget(AbstractCustomizaedJoinSequenceTreeStyleGraphNode target)
	{
		this.target = target;
	}

	public boolean canExecute()
	{
		return source != null && target != null && source != target && source.getParent() != null
				&& source.getParent() == target.getParent();
	}

	public void execute()
	{
		exchange();
	}

	public void redo()
	{
		exchange();
	}

	public void undo()
	{
		exchange();
	}

	/**
	 * The connection from the node to its parent (the node is a connection's source), or null for a
	 * root.
	 */
	private static CustomizaedJoinSequenceTreeStyleConnection getParentConnection(AbstractCustomizaedJoinSequenceTreeStyleGraphNode node)
	{
		List<CustomizaedJoinSequenceTreeStyleConnection> cons = node.getSourceConnections();
		return cons.isEmpty() ? null : cons.get(0);
	}

	private void exchange()
	{
		CustomizatedJoinSequenceTreeStyleGraphDiagramModel diagram = source.getParent();
		CustomizaedJoinSequenceTreeStyleConnection sourceCon = getParentConnection(source);
		CustomizaedJoinSequenceTreeStyleConnection targetCon = getParentConnection(target);
		AbstractCustomizaedJoinSequenceTreeStyleGraphNode sourceParent = sourceCon == null ? null : sourceCon.getTarget();
		AbstractCustomizaedJoinSequenceTreeStyleGraphNode targetParent = targetCon == null ? null : targetCon.getTarget();

		INode a = source.getRealModel();
		INode b = target.getRealModel();
		// the sides are read before either is changed: under one parent the two sides swap
		boolean aLeft = sourceParent != null && sourceParent.getRealModel().getLeft() == a;
		boolean bLeft = targetParent != null && targetParent.getRealModel().getLeft() == b;
		if (sourceParent != null)
		{
			if (aLeft)
				sourceParent.getRealModel().setLeft(b);
			else
				sourceParent.getRealModel().setRight(b);
		}
		if (targetParent != null)
		{
			if (bLeft)
				targetParent.getRealModel().setLeft(a);
			else
				targetParent.getRealModel().setRight(a);
		}

		List<CustomizaedJoinSequenceTreeStyleConnection> olds = new ArrayList<CustomizaedJoinSequenceTreeStyleConnection>();
		if (sourceCon != null)
			olds.add(sourceCon);
		if (targetCon != null)
			olds.add(targetCon);
		for (CustomizaedJoinSequenceTreeStyleConnection con : olds)
		{
			con.disconnect();
			diagram.getConnections().remove(con);
		}
		if (sourceParent != null)
			diagram.getConnections().add(new CustomizaedJoinSequenceTreeStyleConnection(diagram, target, sourceParent));
		if (targetParent != null)
			diagram.getConnections().add(new CustomizaedJoinSequenceTreeStyleConnection(diagram, source, targetParent));

		// the order of the real models decides which root comes first
		List<INode> rnodes = diagram.getRealModels();
		int i = rnodes.indexOf(a);
		int j = rnodes.indexOf(b);
		if (i >= 0 && j >= 0)
		{
			rnodes.set(i, b);
			rnodes.set(j, a);
		}
		diagram.relayout();
		diagram.getContext().fireHintCustomizationModelChange();
	}
}
