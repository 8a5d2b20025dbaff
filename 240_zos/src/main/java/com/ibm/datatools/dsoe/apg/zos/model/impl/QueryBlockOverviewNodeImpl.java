package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.Label;
import com.ibm.datatools.dsoe.apg.zos.model.api.LabelIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Labels;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.api.QueryBlockOverViewNode;

/**
 * A node of the query block overview diagram: it stands for a node (the top of a query block) of
 * another diagram of the document, shows that node's labels and gives its descriptor.
 */
public class QueryBlockOverviewNodeImpl extends NodeImpl implements QueryBlockOverViewNode
{
	private DiagramImpl refDiagramImpl;

	private NodeImpl refNodeImpl;

	private String refNodeId;

	public QueryBlockOverviewNodeImpl(QueryBlockOverviewDiagramImpl qbOverviewDiagram, QueryBlockOverviewNodeImpl parentNode,
			DiagramImpl refDiagramImpl, NodeImpl refNodeImpl, int seqno, int alignment, String refNodeId, APGProperties property)
	{
		super(qbOverviewDiagram, refNodeId, seqno, parentNode, alignment, property);
		this.refDiagramImpl = refDiagramImpl;
		this.refNodeImpl = refNodeImpl;
		this.refNodeId = refNodeId;
		if (refNodeImpl != null)
		{
			Labels labels = refNodeImpl.getLabels();
			LabelIterator it = labels == null ? null : labels.iterator();
			while (it != null && it.hasNext())
			{
				Label label = it.next();
				addLabel(label.getType(), label.getText());
			}
		}
	}

	/**
	 * The diagram of the query block this node stands for.
	 */
	public DiagramImpl getRefDiagramImpl()
	{
		return refDiagramImpl;
	}

	/**
	 * The node this node stands for (null when the document does not hold it).
	 */
	public NodeImpl getRefNodeImpl()
	{
		return refNodeImpl;
	}

	public String getRefNodeImplId()
	{
		return refNodeId;
	}

	@Override
	public Node getNode()
	{
		return refNodeImpl;
	}

	@Override
	public Descriptor getDescriptor()
	{
		return refNodeImpl != null ? refNodeImpl.getDescriptor() : super.getDescriptor();
	}
}
