package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphScope;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IRectangle;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The join graph of one query block, written as a Diagram element holding a Node element per
 * table reference (its identifier, properties and bounds) and an Edge element per join (the ids
 * of its two nodes, whether it is directed, its properties and the bounds of its predicates).
 */
public class JoinGraphQueryBlockModelImpl implements IJoinGraphQueryBlockModel
{
	private String qbno = null;

	private final List<IJoinGraphNode> nodes = new ArrayList<IJoinGraphNode>();

	private final List<IJoinGraphEdge> edges = new ArrayList<IJoinGraphEdge>();

	private boolean layoutCalculated = false;

	public String getQbno()
	{
		return qbno;
	}

	public void setQbno(String qbno)
	{
		this.qbno = qbno;
	}

	public List<IJoinGraphNode> getNodes()
	{
		return nodes;
	}

	public List<IJoinGraphEdge> getEdges()
	{
		return edges;
	}

	public boolean isLayoutCalculated()
	{
		return layoutCalculated;
	}

	public void setLayoutCalculated(boolean layoutCalculated)
	{
		this.layoutCalculated = layoutCalculated;
	}

	public void appendToXML(Document xmldoc, Element parent)
	{
		Element diagramEle = xmldoc.createElement("Diagram"); //$NON-NLS-1$
		diagramEle.setAttribute("id", this.getQbno() + ""); //$NON-NLS-1$ //$NON-NLS-2$
		diagramEle.setAttribute("layoutCalculated", String.valueOf(layoutCalculated)); //$NON-NLS-1$
		for (IJoinGraphNode node : nodes)
			appendNode(xmldoc, diagramEle, node);
		for (IJoinGraphEdge edge : edges)
		{
			Element edgeEle = xmldoc.createElement("Edge"); //$NON-NLS-1$
			edgeEle.setAttribute("id", edge.getId() + ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (edge.getSource() != null)
				edgeEle.setAttribute("source", edge.getSource().getId() + ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (edge.getTarget() != null)
				edgeEle.setAttribute("target", edge.getTarget().getId() + ""); //$NON-NLS-1$ //$NON-NLS-2$
			edgeEle.setAttribute("directed", String.valueOf(edge.isDirected())); //$NON-NLS-1$
			setBounds(edgeEle, edge.getJoinPredicateBounds());
			appendProperties(xmldoc, edgeEle, "Properties", edge.getProperties()); //$NON-NLS-1$
			diagramEle.appendChild(edgeEle);
		}
		parent.appendChild(diagramEle);
	}

	/** a node as a Node element; a scope's nodes as Node elements inside it */
	private static void appendNode(Document xmldoc, Element parent, IJoinGraphNode node)
	{
		Element nodeEle = xmldoc.createElement("Node"); //$NON-NLS-1$
		nodeEle.setAttribute("id", node.getId() + ""); //$NON-NLS-1$ //$NON-NLS-2$
		setBounds(nodeEle, node.getBounds());
		ITableReferenceIdentifier table = node.getTableReference();
		if (table != null)
			appendProperties(xmldoc, nodeEle, "TableReferenceIdentifier", table.getTableIdentiferPropertyContainer()); //$NON-NLS-1$
		appendProperties(xmldoc, nodeEle, "Properties", node.getProperties()); //$NON-NLS-1$
		if (node instanceof IJoinGraphScope)
			for (IJoinGraphNode child : ((IJoinGraphScope) node).getChildNodes())
				appendNode(xmldoc, nodeEle, child);
		parent.appendChild(nodeEle);
	}

	private static void appendProperties(Document xmldoc, Element parent, String name, IPropertyContainer props)
	{
		if (props == null)
			return;
		Element ele = xmldoc.createElement(name);
		props.appendToXML(xmldoc, ele);
		parent.appendChild(ele);
	}

	private static void setBounds(Element ele, IRectangle r)
	{
		if (r == null)
			return;
		ele.setAttribute("x", String.valueOf(r.getX())); //$NON-NLS-1$
		ele.setAttribute("y", String.valueOf(r.getY())); //$NON-NLS-1$
		ele.setAttribute("width", String.valueOf(r.getWidth())); //$NON-NLS-1$
		ele.setAttribute("height", String.valueOf(r.getHeight())); //$NON-NLS-1$
	}
}
