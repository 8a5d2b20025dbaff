package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an access plan graph as the web view shows it: its identifier and the label of its operator (NLJOIN,
 * IXSCAN, TBSCAN ...).
 */
public class Node
{
	private String identifier;

	private String nameLabel;

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public String getNameLabel()
	{
		return nameLabel;
	}

	public void setNameLabel(String nameLabel)
	{
		this.nameLabel = nameLabel;
	}

	// The layout's members (written from the web layout's callers: graph.layout.impl.GraphImpl,
	// NodeImpl, NodeShapeColorParser, util.Utility): the node's labels, its eight-character encoding
	// (shape and colour keys, then the node type code), its collapsed states and its children.
	private String subheadingLabel;

	private String numberLabel;

	private String totalCostLabel;

	private String ioCostLabel;

	private String encodingCode;

	private boolean hcollapsed;

	private boolean vcollapsed;

	private List<Node> horizontalChildren = new ArrayList<Node>();

	private List<Node> verticalChildren = new ArrayList<Node>();

	public String getSubheadingLabel()
	{
		return subheadingLabel;
	}

	public void setSubheadingLabel(String subheadingLabel)
	{
		this.subheadingLabel = subheadingLabel;
	}

	public String getNumberLabel()
	{
		return numberLabel;
	}

	public void setNumberLabel(String numberLabel)
	{
		this.numberLabel = numberLabel;
	}

	public String getTotalCostLabel()
	{
		return totalCostLabel;
	}

	public void setTotalCostLabel(String totalCostLabel)
	{
		this.totalCostLabel = totalCostLabel;
	}

	public String getIoCostLabel()
	{
		return ioCostLabel;
	}

	public void setIoCostLabel(String ioCostLabel)
	{
		this.ioCostLabel = ioCostLabel;
	}

	public String getEncodingCode()
	{
		return encodingCode;
	}

	public void setEncodingCode(String encodingCode)
	{
		this.encodingCode = encodingCode;
	}

	/** Its horizontal children are hidden in the layout. */
	public boolean isHcollapsed()
	{
		return hcollapsed;
	}

	public void setHcollapsed(boolean hcollapsed)
	{
		this.hcollapsed = hcollapsed;
	}

	/** Its vertical children are hidden in the layout. */
	public boolean isVcollapsed()
	{
		return vcollapsed;
	}

	public void setVcollapsed(boolean vcollapsed)
	{
		this.vcollapsed = vcollapsed;
	}

	/** The children laid out beside the node (its inputs, e.g. a join's outer and inner). */
	public List<Node> getHorizontalChildren()
	{
		return horizontalChildren;
	}

	/** The children laid out below the node. */
	public List<Node> getVerticalChildren()
	{
		return verticalChildren;
	}

	// The web layout's further members (graph.layout.LayoutUtility): the nodes it is linked to, its
	// tooltip properties and whether each branch can be collapsed.
	private List<String> correlatedNodeIds = new ArrayList<String>();

	private List<AbstractProperty> tooltips = new ArrayList<AbstractProperty>();

	/** The identifiers of the nodes this node is linked to (e.g. a correlated subquery's). */
	public List<String> getCorrelatedNodeIds()
	{
		return correlatedNodeIds;
	}

	/** The properties the node's tooltip lists (a DETAIL set gives its details). */
	public List<AbstractProperty> getTooltips()
	{
		return tooltips;
	}

	/** It has children that collapsing it horizontally hides (the layout's vertical ones). */
	public boolean isHColapsable()
	{
		return !verticalChildren.isEmpty();
	}

	/** It has children that collapsing it vertically hides (the layout's horizontal ones). */
	public boolean isVColapsable()
	{
		return !horizontalChildren.isEmpty();
	}
}
