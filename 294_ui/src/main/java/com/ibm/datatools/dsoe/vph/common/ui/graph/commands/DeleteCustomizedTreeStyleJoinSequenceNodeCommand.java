/*
 * Removes one node from a tree-style join sequence diagram as a GEF command. It detaches the
 * node's real model from the nodes around it, disconnects and drops the matching diagram
 * connections, and removes the node from the diagram's lists and map. It then relays out the
 * diagram and fires a customization change. execute just calls redo, so both run the same steps.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.commands.Command;

public class DeleteCustomizedTreeStyleJoinSequenceNodeCommand extends Command
{

	/**
	 * Node to delete; its parent diagram owns the real-model list, node map and connection list
	 * that redo edits.
	 */
	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode node = null;


	/**
	 * Construct a new instance
	 * 
	 * @param node
	 */
	public DeleteCustomizedTreeStyleJoinSequenceNodeCommand(AbstractCustomizaedJoinSequenceTreeStyleGraphNode node)
	{
		this.node = node;
	}


	/**
	 * Skipped when the node or its parent diagram is absent, since there is then nothing to relay
	 * out.
	 */
	private void relayout()
	{
		if (node != null && node.getParent() != null)
		{
			node.getParent().relayout();
		}
	}


	@Override
	public void execute()
	{
		redo();
	}


	@Override
	public void redo()
	{
		CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent = node.getParent();
		INode realModel = node.getRealModel();
		List<INode> rmodels = parent.getRealModels();
		Map<INode, AbstractCustomizaedJoinSequenceTreeStyleGraphNode> maps = parent.getNodeMaps();
		List<CustomizaedJoinSequenceTreeStyleConnection> connections = parent.getConnections();

		// Each pair is (child, parent), the same direction as a connection's source and target;
		// e.g. deleting B where A.left is B and B.left is C gives (C,B) from B's own children and
		// (B,A) from the scan below.
		List<Pair> pairs = new ArrayList<Pair>();
		if (realModel.getLeft() != null)
		{
			Pair p = new Pair(realModel.getLeft(), realModel);
			pairs.add(p);
		}

		if (realModel.getRight() != null)
		{
			Pair p = new Pair(realModel.getRight(), realModel);
			pairs.add(p);
		}

		int count = rmodels.size();
		for (int i = 0; i < count; i++)
		{
			INode rm = rmodels.get(i);
			// The identity check skips the deleted node itself, so only other nodes that point to
			// it have their slot cleared.
			if (rm != realModel)
			{
				if (rm.getLeft() == realModel)
				{
					Pair p = new Pair(realModel, rm);
					pairs.add(p);
					// The pair is recorded before the slot is cleared, so the model tree no longer
					// refers to the removed node while its connection can still be found.
					rm.setLeft(null);

				}
				if (rm.getRight() == realModel)
				{
					Pair p = new Pair(realModel, rm);
					pairs.add(p);
					rm.setRight(null);
				}
			}

		}

		count = pairs.size();
		// Matches are collected first and removed after both loops, so the connections list is
		// never changed while it is being indexed.
		List<CustomizaedJoinSequenceTreeStyleConnection> dels = new ArrayList<CustomizaedJoinSequenceTreeStyleConnection>();
		for (int i = 0; i < count; i++)
		{
			Pair p = pairs.get(i);
			int num = connections.size();
			for (int j = 0; j < num; j++)
			{
				CustomizaedJoinSequenceTreeStyleConnection con = connections.get(j);
				if (p.getSource() == con.getSource().getRealModel() && p.getTarget() == con.getTarget().getRealModel())
				{
					dels.add(con);
				}
			}
		}

		count = dels.size();
		for (int i = 0; i < count; i++)
		{
			CustomizaedJoinSequenceTreeStyleConnection con = dels.get(i);
			con.disconnect();
		}
		connections.removeAll(dels);

		// The map, the real-model list and the node list are each cleaned, so no trace of the node
		// stays in the diagram.
		maps.remove(realModel);
		rmodels.remove(realModel);
		parent.getNodes().remove(node);
		this.relayout();

		if (parent != null)
		{
			parent.getContext().fireHintCustomizationModelChange();
		}

	}

	/**
	 * Pairs are compared by object identity against the real models at each connection's two ends.
	 */
	private class Pair
	{

		private INode source = null;
		private INode target = null;


		public Pair(INode source, INode target)
		{
			this.source = source;
			this.target = target;
		}


		public INode getSource()
		{
			return source;
		}


		public void setSource(INode source)
		{
			this.source = source;
		}


		public INode getTarget()
		{
			return target;
		}


		public void setTarget(INode target)
		{
			this.target = target;
		}

	}

}
