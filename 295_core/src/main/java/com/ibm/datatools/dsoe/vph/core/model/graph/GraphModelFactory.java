/*
 * Builds the join graph and join sequence models, either empty through the new...Instance methods
 * or from XML. Whole models come through their implementation constructors, and single query
 * blocks come from a Diagram element. Join sequence trees are read recursively from Root, Left,
 * Right and RightN children. Join graphs are read in two passes: nodes first into an id map, then
 * edges resolved against it. Table identifiers go through TableIdentifierReader, rectangles
 * through bounds and number, and child lookups through first and children, which see direct
 * children only.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinGraphEdgeImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinGraphModelImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinGraphNodeImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinGraphQueryBlockModelImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinGraphScopeImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinPredicateImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinSequenceDiagramModelImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinSequenceOperatorNodeImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.JoinSequenceQueryBlockModelImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.LocalPredicateImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.RectangleImpl;
import com.ibm.datatools.dsoe.vph.core.model.graph.impl.TableReferenceNodeImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Makes the objects of the join graph and join sequence models, and reads a query block of
 * either back from the Diagram element its appendToXML wrote.
 */
public class GraphModelFactory
{
	public static IProperty newPropertyInstance()
	{
		return VPHModelFactory.newPropertyInstance();
	}

	public static IPropertyContainer newPropertyContainerInstance()
	{
		return VPHModelFactory.newPropertyContainerInstance();
	}

	public static IRectangle newRectangleInstance(int x, int y, int width, int height)
	{
		return new RectangleImpl(x, y, width, height);
	}

	public static ITableReferenceIdentifier newTableReferenceInstance()
	{
		return VPHModelFactory.newTableReferenceIdentifierInstance();
	}

	public static ILocalPredicate newLocalPredicateInstance()
	{
		return new LocalPredicateImpl();
	}

	public static IJoinPredicate newJoinPredicateInstance()
	{
		return new JoinPredicateImpl();
	}

	public static IJoinGraphNode newJoinGraphNodeInstance()
	{
		return new JoinGraphNodeImpl();
	}

	public static IJoinGraphEdge newJoinGraphEdgeInstance()
	{
		return new JoinGraphEdgeImpl();
	}

	public static IJoinGraphModel newJoinGraphModelInstance()
	{
		return new JoinGraphModelImpl();
	}

	public static IJoinGraphModel newJoinGraphModelInstance(String xml) throws DSOEException
	{
		return new JoinGraphModelImpl(xml);
	}

	public static IJoinSequenceModel newJoinSequenceDiagramModelInstance()
	{
		return new JoinSequenceDiagramModelImpl();
	}

	public static IJoinSequenceModel newJoinSequenceDiagramModelInstance(String xml) throws DSOEException
	{
		return new JoinSequenceDiagramModelImpl(xml);
	}

	/** An operator node of a join sequence. */
	public static IJoinSequenceOperatorNode newJoinNodeInstance()
	{
		return new JoinSequenceOperatorNodeImpl();
	}

	public static IJoinSequenceTableReferenceNode newTableReferenceNodeInstance()
	{
		return new TableReferenceNodeImpl();
	}

	public static IJoinSequenceQueryBlockModel newJoinSequenceQueryBlockModelInstance()
	{
		return new JoinSequenceQueryBlockModelImpl();
	}

	public static IJoinGraphQueryBlockModel newJoinGraphQueryBlockModelInstance()
	{
		return new JoinGraphQueryBlockModelImpl();
	}

	/**
	 * The join sequence of a query block from its Diagram element: a tree under each Root, an
	 * OPERATOR or TABLE_REFERENCE node with its id, properties, table identifier and its Left and
	 * Right nodes.
	 */
	public static IJoinSequenceQueryBlockModel newJoinSequenceQueryBlockModelInstance(Element diagramEle)
	{
		IJoinSequenceQueryBlockModel model = new JoinSequenceQueryBlockModelImpl();
		// The query block number comes from the Diagram element's id attribute and stays a string.
		model.setQbno(diagramEle.getAttribute("id")); //$NON-NLS-1$
		for (Element rootEle : children(diagramEle, "Root")) //$NON-NLS-1$
			model.getRoots().add(readJoinSequenceNode(rootEle));
		return model;
	}

	private static IJoinSequenceNode readJoinSequenceNode(Element ele)
	{
		// The reader is made for every node but used only for table references. Operator nodes
		// never read a TableReferenceIdentifier child.
		TableIdentifierReader reader = new TableIdentifierReader(ele);
		IJoinSequenceNode node;
		if ("TABLE_REFERENCE".equals(ele.getAttribute("type"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			IJoinSequenceTableReferenceNode table = new TableReferenceNodeImpl();
			// A table node always gets an identifier; with no TableReferenceIdentifier child it is
			// an empty one, not null.
			table.setTableReference(reader.tableReference());
			node = table;
		}
		else
			node = new JoinSequenceOperatorNodeImpl();
		// Unlike the customization reader, this sets id unconditionally, so a missing attribute
		// becomes an empty string. Properties, when present, replace the node's container.
		node.setId(ele.getAttribute("id")); //$NON-NLS-1$
		Element props = first(ele, "Properties"); //$NON-NLS-1$
		if (props != null)
			node.setProperties(VPHModelFactory.newPropertyContainerInstance(props));
		Element left = first(ele, "Left"); //$NON-NLS-1$
		if (left != null)
			node.setLeft(readJoinSequenceNode(left));
		Element right = first(ele, "Right"); //$NON-NLS-1$
		if (right != null)
			node.setRight(readJoinSequenceNode(right));
		// Each RightN child is added at the position in its index attribute; for example,
		// index="2" calls addRightNAt(node, 2). Integer.parseInt throws NumberFormatException on a
		// missing or non-numeric index, which propagates out of the public read, unlike number,
		// which falls back to 0.
		for (Element rightN : children(ele, "RightN")) //$NON-NLS-1$
			node.addRightNAt(readJoinSequenceNode(rightN), Integer.parseInt(rightN.getAttribute("index"))); //$NON-NLS-1$
		return node;
	}

	/**
	 * The join graph of a query block from its Diagram element: its Node elements, then its Edge
	 * elements joined to the nodes by their ids.
	 */
	public static IJoinGraphQueryBlockModel newJoinGraphQueryBlockModelInstance(Element diagramEle)
	{
		IJoinGraphQueryBlockModel model = new JoinGraphQueryBlockModelImpl();
		model.setQbno(diagramEle.getAttribute("id")); //$NON-NLS-1$
		// parseBoolean gives true only for "true" in any letter case, so a missing attribute reads
		// as false.
		model.setLayoutCalculated(Boolean.parseBoolean(diagramEle.getAttribute("layoutCalculated"))); //$NON-NLS-1$
		// The map is shared through the whole recursion, so edges can reach nodes nested in scopes
		// at any depth, and edges are read only after every node is registered. An edge naming an
		// unknown id gets a null end. When node ids repeat, the later node replaces the earlier
		// one in the map.
		Map<String, IJoinGraphNode> byId = new HashMap<String, IJoinGraphNode>();
		for (Element nodeEle : children(diagramEle, "Node")) //$NON-NLS-1$
			model.getNodes().add(readJoinGraphNode(nodeEle, byId));
		for (Element edgeEle : children(diagramEle, "Edge")) //$NON-NLS-1$
		{
			IJoinGraphEdge edge = new JoinGraphEdgeImpl();
			edge.setId(edgeEle.getAttribute("id")); //$NON-NLS-1$
			edge.setSource(byId.get(edgeEle.getAttribute("source"))); //$NON-NLS-1$
			edge.setTarget(byId.get(edgeEle.getAttribute("target"))); //$NON-NLS-1$
			edge.setDirected(Boolean.parseBoolean(edgeEle.getAttribute("directed"))); //$NON-NLS-1$
			// The edge element's own x, y, width and height give the join predicate's bounds.
			edge.setJoinPredicateBounds(bounds(edgeEle));
			Element props = first(edgeEle, "Properties"); //$NON-NLS-1$
			if (props != null)
				edge.setProperties(VPHModelFactory.newPropertyContainerInstance(props));
			model.getEdges().add(edge);
		}
		return model;
	}

	/** a Node element; one holding Node elements is a scope of those nodes */
	private static IJoinGraphNode readJoinGraphNode(Element nodeEle, Map<String, IJoinGraphNode> byId)
	{
		List<Element> inner = children(nodeEle, "Node"); //$NON-NLS-1$
		// A Node element with any Node children becomes a scope. The cast below relies on this,
		// because inner is non-empty only for a scope.
		IJoinGraphNode node = inner.isEmpty() ? new JoinGraphNodeImpl() : new JoinGraphScopeImpl();
		node.setId(nodeEle.getAttribute("id")); //$NON-NLS-1$
		node.setBounds(bounds(nodeEle));
		node.setTableReference(new TableIdentifierReader(nodeEle).tableReference());
		Element props = first(nodeEle, "Properties"); //$NON-NLS-1$
		if (props != null)
			node.setProperties(VPHModelFactory.newPropertyContainerInstance(props));
		byId.put(node.getId(), node);
		for (Element child : inner)
			((IJoinGraphScope) node).addChildNode(readJoinGraphNode(child, byId));
		return node;
	}

	/** a join graph node holding other nodes */
	public static IJoinGraphScope newJoinGraphScopeInstance()
	{
		return new JoinGraphScopeImpl();
	}

	/** the join sequence model as it reads back from its XML (a copy as it is kept) */
	public static IJoinSequenceModel rebuildJoinSequenceModel(IJoinSequenceModel model) throws DSOEException
	{
		// A full round trip through toXML and the XML constructor returns a new model object. A
		// DSOEException from either step passes to the caller.
		return newJoinSequenceDiagramModelInstance(model.toXML());
	}

	private static IRectangle bounds(Element ele)
	{
		// For example, x="10" with no y attribute gives a rectangle at (10, 0), because number
		// turns any unreadable value into 0.
		return new RectangleImpl(number(ele, "x"), number(ele, "y"), number(ele, "width"), number(ele, "height")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static int number(Element ele, String name)
	{
		try
		{
			// A missing attribute reads as an empty string, which parseInt rejects just as it
			// rejects "12.5" or "abc"; each of these gives 0.
			return Integer.parseInt(ele.getAttribute(name));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** Reads the table identifier written under a node as TableReferenceIdentifier. */
	private static class TableIdentifierReader
	{
		private final Element ele;

		TableIdentifierReader(Element ele)
		{
			this.ele = ele;
		}

		ITableReferenceIdentifier tableReference()
		{
			// Properties are copied one by one into the new identifier's own container.
			ITableReferenceIdentifier id = VPHModelFactory.newTableReferenceIdentifierInstance();
			Element idEle = first(ele, "TableReferenceIdentifier"); //$NON-NLS-1$
			if (idEle != null)
				for (IProperty p : VPHModelFactory.newPropertyContainerInstance(idEle).getAllProperties())
					id.getTableIdentiferPropertyContainer().addProperty(p);
			return id;
		}
	}

	/**
	 * These are package-private and do the same lookup as HintCustomizationModelFactory: direct
	 * children only, exact name, first in document order or null.
	 */
	static Element first(Element parent, String name)
	{
		java.util.List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	static java.util.List<Element> children(Element parent, String name)
	{
		java.util.List<Element> list = new java.util.ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name))
				list.add((Element) n);
		}
		return list;
	}
}
