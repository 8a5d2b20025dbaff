package com.ibm.datatools.dsoe.vph.core.model.graph;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The join graph of one query block: its table reference nodes and the join edges between them.
 */
public interface IJoinGraphQueryBlockModel
{
	public String getQbno();

	public void setQbno(String qbno);

	public List<IJoinGraphNode> getNodes();

	public List<IJoinGraphEdge> getEdges();

	/** Whether the nodes already have their places, so that the graph is not laid out again. */
	public boolean isLayoutCalculated();

	public void setLayoutCalculated(boolean layoutCalculated);

	public void appendToXML(Document xmldoc, Element parent);
}
