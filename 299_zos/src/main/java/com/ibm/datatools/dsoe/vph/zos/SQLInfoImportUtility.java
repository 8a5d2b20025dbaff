/*
 * Converts an SQL info XML document read from a stream into the XML string that
 * ZOSVPHInfoImpl.toXMLString produces, or null on any failure. convertSQLInfo copies status,
 * health, priority and timestamps from the root attributes. It then walks the root's direct
 * children: sqlText CDATA becomes the statement text. The graph element's CDATA is parsed into
 * join graph and join sequence graph models, which also yield per-query-block table maps. The
 * context element's CDATA becomes a hint customization model with table access and join sequence
 * rules. Child order matters: sqlText must precede the graph element for the graph models to carry
 * the statement text, and the graph element must precede context for join sequence rules to be
 * built. The private Graph, GraphNode and Association classes hold a port-based edge list from
 * which join trees are rebuilt.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IRectangle;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.core.util.VPHXMLParser;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.Attribute;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.AttributeIterator;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.Attributes;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphAndJoinSequenceGraphModel;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphDiagram;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphDiagramIterator;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphEdge;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphEdgeIterator;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphModel;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinGraphNodeIterator;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinSequenceDiagram;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinSequenceDiagramIterator;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinSequenceGraphModel;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.JoinSequenceNode;
import com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12.NodeType;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The raw Hashtable and List fields in Graph, the raw-typed casts of their contents and the raw
 * Map casts in loadGraphContent all rely on this suppression.
 */
@SuppressWarnings("unchecked")
public class SQLInfoImportUtility {

	/**
	 * Used as the source class name in every trace call of this class.
	 */
	private static final String CLASSNAME = SQLInfoImportUtility.class.getName();

	/**
	 * Loads SQL info XML from the given stream and converts it.
	 * 
	 * @param xmlStream
	 * @return the converted XML string, or null on failure
	 */
	public static String convertSQLInfo(InputStream xmlStream) {

		// Label used only in trace output.
		String methodName = "convertSQLInfo(String xml)";

		// A null stream gives the same null result as a parse or conversion failure; it is logged
		// only when tracing is on.
		if (xmlStream == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(CLASSNAME, methodName, "Invalid input stream.");
			}
			return null;
		}

		try {
			// Stays null until a joinGraphAndJoinSequenceGraphXML child has been processed;
			// loadContext then skips all join sequence rules.
			Map<String, Map<String, TableInfo>> tableMaps = null;
			// Any parse failure here propagates to the catch at the end and makes the method
			// return null.
			Document doc = VPHXMLParser.parse(xmlStream);
			Element root = doc.getDocumentElement();

			ZOSVPHInfoImpl info = new ZOSVPHInfoImpl();

			// DOM getAttribute returns an empty string for a missing attribute, so the blank test
			// skips absent ones. The value must equal an enum constant's toString exactly; a value
			// matching none leaves the status unset.
			String attributeValue = root.getAttribute("status");
			if (attributeValue != null && !attributeValue.trim().equals("")) {
				String statusStr = attributeValue;

				if (statusStr != null && statusStr.equals(SQLInfoStatus.STARTED.toString())) {
					info.setStatus(SQLInfoStatus.STARTED);
				}

				if (statusStr != null && statusStr.equals(SQLInfoStatus.FAILED.toString())) {
					info.setStatus(SQLInfoStatus.FAILED);
				}

				if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELING.toString())) {
					info.setStatus(SQLInfoStatus.CANCELING);
				}

				if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELLED.toString())) {
					info.setStatus(SQLInfoStatus.CANCELLED);
				}

				if (statusStr != null && statusStr.equals(SQLInfoStatus.COMPLETED.toString())) {
					info.setStatus(SQLInfoStatus.COMPLETED);
				}
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(CLASSNAME, methodName,
							new StringBuilder("The status :").append(info.getStatus() == null ? "" : info.getStatus().toString()).toString());
				}
			}

			// Same exact matching as for status; an unknown health value leaves the health status
			// unset.
			attributeValue = root.getAttribute("healthStatus");
			if (attributeValue != null && !attributeValue.trim().equals("")) {
				String healthStatusStr = attributeValue;

				if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.BAD.toString())) {
					info.setHealthStatus(HealthStatus.BAD);
				}

				if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.FAIR.toString())) {
					info.setHealthStatus(HealthStatus.FAIR);
				}

				if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.GOOD.toString())) {
					info.setHealthStatus(HealthStatus.GOOD);
				}

				if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.NA.toString())) {
					info.setHealthStatus(HealthStatus.NA);
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(CLASSNAME, methodName,
							new StringBuilder("The health status :").append(info.getHealthStatus() == null ? "" : info.getHealthStatus().toString()).toString());
				}
			}

			// Exact match against HIGH, LOW and MEDIUM only; any other text leaves the priority
			// unset.
			attributeValue = root.getAttribute("priority");
			if (attributeValue != null && !attributeValue.trim().equals("")) {

				String priorityStr = attributeValue;

				if (priorityStr.equals(RecommendationPriority.HIGH.toString())) {
					info.setPriority(RecommendationPriority.HIGH);
				} else if (priorityStr.equals(RecommendationPriority.LOW.toString())) {
					info.setPriority(RecommendationPriority.LOW);
				} else if (priorityStr.equals(RecommendationPriority.MEDIUM.toString())) {
					info.setPriority(RecommendationPriority.MEDIUM);
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(CLASSNAME, methodName, new StringBuilder("The Priority :").append(info.getPriority() == null ? "" : info.getPriority().toString()).toString());
				}

			}

			// Timestamp.valueOf accepts only the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...];
			// any other text throws IllegalArgumentException, which the outer catch turns into a
			// null result for the whole conversion.
			attributeValue = root.getAttribute("beginTime");
			if (attributeValue != null && !attributeValue.trim().equals("")) {
				String beginTimeStr = attributeValue;
				if (beginTimeStr != null) {
					info.setBeginTime(Timestamp.valueOf(beginTimeStr));
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(CLASSNAME, methodName,
							new StringBuilder("The begin time :").append(info.getBeginTime() == null ? "" : info.getBeginTime().toString()).toString());
				}
			}

			// Parsed with the same JDBC escape format rule as beginTime, so a malformed value
			// fails the whole conversion.
			attributeValue = root.getAttribute("endTime");
			if (attributeValue != null && !attributeValue.trim().equals("")) {
				String endTimeStr = attributeValue;
				if (endTimeStr != null) {
					info.setEndTime(Timestamp.valueOf(endTimeStr));
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(CLASSNAME, methodName,
							new StringBuilder("The end time :").append(info.getEndTime() == null ? "" : info.getEndTime().toString()).toString());
				}
			}

			// Same format rule as the begin and end times.
			attributeValue = root.getAttribute("explainTimestamp");
			if (attributeValue != null && !attributeValue.trim().equals("")) {
				String timestampStr = attributeValue;
				if (timestampStr != null) {
					info.setExplainTimestamp(Timestamp.valueOf(timestampStr));
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(CLASSNAME, methodName,
							new StringBuilder("The EXPLAIN time :").append(info.getExplainTimestamp() == null ? "" : info.getExplainTimestamp().toString()).toString());
				}
			}

			// The platform is set to ZOS whatever the input says.
			info.setDBPlatform(DBPlatform.ZOS);

			// load the child elements: sql text, graph xml and context
			NodeList children = root.getChildNodes();

			// Only direct children are examined, in document order; that order decides whether
			// loadGraphContent has run before loadContext.
			int count = children.getLength();
			for (int i = 0; i < count; i++) {
				Node child = children.item(i);
				if (child != null && child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals("sqlText")) {
					// sql text
					Element ele = (Element) child;
					// Only CDATA sections are collected; plain text nodes such as indentation
					// whitespace are ignored. Several CDATA sections are joined in order, and a
					// later sqlText element replaces an earlier one's text.
					StringBuffer buffer = new StringBuffer();
					NodeList txts = ele.getChildNodes();
					int txtCount = txts.getLength();
					for (int j = 0; j < txtCount; j++) {
						Node txt = txts.item(j);
						if (txt.getNodeType() == Node.CDATA_SECTION_NODE) {
							buffer.append(new StringBuilder().append(txt.getNodeValue()).toString());
						}
					}
					info.setSqlText(buffer.toString());
				} else if (child != null && child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals("joinGraphAndJoinSequenceGraphXML")) {
					// join graph and join sequence graph xml
					Element ele = (Element) child;
					StringBuffer buffer = new StringBuffer();
					NodeList txts = ele.getChildNodes();
					int txtCount = txts.getLength();
					for (int j = 0; j < txtCount; j++) {
						Node txt = txts.item(j);
						if (txt.getNodeType() == Node.CDATA_SECTION_NODE) {
							buffer.append(new StringBuilder().append(txt.getNodeValue()).toString());
						}
					}
					// loadGraphContent copies info.getSqlText into both graph models, so sqlText
					// must already have been read. A second graph element replaces both the table
					// maps and the stored graph models.
					tableMaps = loadGraphContent(buffer.toString(), info);
				} else if (child != null && child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals("context")) {
					// context info xml
					Element ele = (Element) child;
					StringBuffer buffer = new StringBuffer();
					NodeList txts = ele.getChildNodes();
					int txtCount = txts.getLength();
					for (int j = 0; j < txtCount; j++) {
						Node txt = txts.item(j);
						if (txt.getNodeType() == Node.CDATA_SECTION_NODE) {
							buffer.append(new StringBuilder().append(txt.getNodeValue()).toString());
						}
					}
					// Receives tableMaps as it stands now, which is null if no graph element came
					// earlier.
					loadContext(buffer.toString(), info, tableMaps);
				}
			}

			// All state gathered above is serialized in one step; nothing is written back to the
			// input.
			return info.toXMLString();

		} catch (Throwable e) {

			// Every Throwable ends here, including the RuntimeExceptions and
			// IllegalArgumentExceptions thrown by loadGraphContent and loadContext, so callers see
			// only a null result.
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
			}

			return null;
		}
	}

	/**
	 * Parses the graph XML into a join graph model and a join sequence model and stores both in
	 * info, keyed by presentation type. It returns a map from query block id to a map of node id
	 * to TableInfo, which loadContext uses to resolve table nodes in joinsequence diagrams. Null
	 * input throws IllegalArgumentException. Other failures are rethrown as a RuntimeException
	 * that carries only the message text.
	 */
	private static Map<String, Map<String, TableInfo>> loadGraphContent(String xml, ZOSVPHInfoImpl info) {

		String methodName = "loadGraphContent(Element element, ZOSVPHInfoImpl info)";

		if (xml == null || info == null) {

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(CLASSNAME, methodName, "Invalid input parameters.");
			}

			// Thrown before the try block, so it is not wrapped; the caller's catch still turns it
			// into a null result.
			throw new IllegalArgumentException();
		}

		try {

			// Hashtable rejects null keys and values, so a diagram or node with a null id throws
			// and fails the whole load.
			Map<String, Map<String, TableInfo>> maps = new Hashtable<String, Map<String, TableInfo>>();

			JoinGraphAndJoinSequenceGraphModel model = JoinGraphAndJoinSequenceGraphModel.genModelFromXML(xml);

			IJoinGraphModel gmodel = null;

			if (model.getJoinGraphModel() != null) {

				JoinGraphModel m = model.getJoinGraphModel();

				// Built only when the parsed input has a join graph part; otherwise gmodel stays
				// null and no JOIN_GRAPH entry is stored.
				gmodel = GraphModelFactory.newJoinGraphModelInstance();

				gmodel.setPlatform(DBPlatform.ZOS);
				gmodel.setVersion(DBVersion.toType(model.getDb2version()));
				gmodel.setStatementText(info.getSqlText());
				gmodel.setTimestamp(m.getTimestamp());
				// Both predicate kinds start hidden in the generated join graph.
				gmodel.setShowJoinPredicates(false);
				gmodel.setShowLocalPredicates(false);

				JoinGraphDiagramIterator diagrams = m.getDiagrams().iterator();

				// Maps each parsed node to its new model node so that edges can point at the new
				// instances. It is cleared after every diagram, so an edge resolves only nodes of
				// its own query block.
				Map<JoinGraphNode, IJoinGraphNode> nodeMaps = new Hashtable<JoinGraphNode, IJoinGraphNode>();

				while (diagrams.hasNext()) {

					JoinGraphDiagram diagram = (JoinGraphDiagram) diagrams.next();

					IJoinGraphQueryBlockModel diagram_ = GraphModelFactory.newJoinGraphQueryBlockModelInstance();

					// Node bounds are copied from the input coordinates below, so the block is
					// marked as already laid out.
					diagram_.setLayoutCalculated(true);
					diagram_.setQbno(diagram.getId());

					Map<String, TableInfo> tables = new Hashtable<String, TableInfo>();

					// The map is registered before it is filled; the node loop below adds to this
					// same map object.
					maps.put(diagram.getId(), tables);

					JoinGraphNodeIterator nodes = diagram.getNodes().iterator();

					while (nodes.hasNext()) {

						JoinGraphNode n = (JoinGraphNode) nodes.next();

						IJoinGraphNode n_ = GraphModelFactory.newJoinGraphNodeInstance();

						// The query block number comes from the diagram id, not from a node
						// attribute, so every node in a diagram shares it.
						ITableReferenceIdentifier identifier = extractTableReferenceIdentifierInfo(n.getAttributes(), diagram.getId());

						n_.setId(n.getId());
						n_.setTableReference(identifier);
						IRectangle bounds = GraphModelFactory.newRectangleInstance(n.getX(), n.getY(), n.getWidth(), n.getHeight());
						n_.setBounds(bounds);
						n_.setProperties(extractProperties(n.getAttributes()));

						diagram_.getNodes().add(n_);

						nodeMaps.put(n, n_);

						// TableInfo keeps its default method "NULL" when the node has no
						// JOIN_METHOD property; otherwise it holds the value already mapped by
						// extractProperties, e.g. NLJ stored as NLJOIN.
						TableInfo tinfo = new TableInfo();

						tinfo.setIdentifier(identifier);

						IProperty mprop = n_.getProperties().findPropertyByName("JOIN_METHOD");

						if (mprop != null) {
							tinfo.setMethod(mprop.getValue());
						}

						// Keyed by node id; if two nodes in one diagram share an id, the later one
						// wins.
						tables.put(n.getId(), tinfo);
					}

					JoinGraphEdgeIterator edges = diagram.getEdges().iterator();

					while (edges.hasNext()) {

						JoinGraphEdge edge = (JoinGraphEdge) edges.next();

						IJoinGraphEdge edge_ = GraphModelFactory.newJoinGraphEdgeInstance();

						// Join graph edges are undirected, so source and target differ only in
						// which stored node they reference.
						edge_.setDirected(false);
						edge_.setId(edge.getId());
						edge_.setProperties(extractProperties(edge.getAttributes()));

						// Looks up the converted nodes built above for this diagram; the endpoints
						// must be nodes of the same diagram.
						edge_.setSource(nodeMaps.get(edge.getSource()));
						edge_.setTarget(nodeMaps.get(edge.getTarget()));

						diagram_.getEdges().add(edge_);
					}

					gmodel.getQblocks().add(diagram_);

					nodeMaps.clear();
				}
			}

			IJoinSequenceModel smodel = null;

			if (model.getJoinSequenceGraphModel() != null) {

				JoinSequenceGraphModel m = model.getJoinSequenceGraphModel();

				// Built only when the input has a join sequence part; otherwise no
				// JOIN_SEQUENCE_GRAPH entry is stored.
				smodel = GraphModelFactory.newJoinSequenceDiagramModelInstance();

				smodel.setPlatform(DBPlatform.ZOS);
				smodel.setVersion(DBVersion.toType(model.getDb2version()));
				smodel.setStatementText(info.getSqlText());
				smodel.setTimestamp(m.getTimestamp());

				JoinSequenceDiagramIterator diagrams = m.getDiagrams().iterator();

				while (diagrams.hasNext()) {
					JoinSequenceDiagram diagram = (JoinSequenceDiagram) diagrams.next();

					IJoinSequenceQueryBlockModel diagram_ = GraphModelFactory.newJoinSequenceQueryBlockModelInstance();

					diagram_.setQbno(diagram.getId());

					JoinSequenceNode root = diagram.getRootJoinSequenceNode();

					// A diagram without a root is still added below, with an empty roots list.
					if (root != null) {

						// The parsed join graph model is passed so that table leaves can copy
						// their identifier and properties from the matching join graph node.
						IJoinSequenceNode root_ = extractJoinSequenceNode(root, diagram.getId(), model.getJoinGraphModel());

						// Two parallel FIFO queues, each read from index 0, give a breadth-first
						// walk. Entries at the same index are a parsed node and its converted
						// node, so every add and remove must happen on both lists together.
						List<JoinSequenceNode> stack1 = new ArrayList<JoinSequenceNode>();
						List<IJoinSequenceNode> stack2 = new ArrayList<IJoinSequenceNode>();

						stack1.add(root);
						stack2.add(root_);

						while (!stack1.isEmpty()) {

							JoinSequenceNode n = stack1.get(0);
							stack1.remove(0);

							IJoinSequenceNode n_ = stack2.get(0);
							stack2.remove(0);

							if (n.getLeftNode() != null) {
								IJoinSequenceNode lnode_ = extractJoinSequenceNode(n.getLeftNode(), diagram.getId(), model.getJoinGraphModel());
								stack1.add(n.getLeftNode());
								stack2.add(lnode_);
								n_.setLeft(lnode_);
							}

							if (n.getRightNode() != null) {
								IJoinSequenceNode rnode_ = extractJoinSequenceNode(n.getRightNode(), diagram.getId(), model.getJoinGraphModel());

								stack1.add(n.getRightNode());

								stack2.add(rnode_);

								n_.setRight(rnode_);

								// When the right child is a table, the parent gets a new property
								// container holding that table's JOIN_METHOD plus a DISPLAY_NAME
								// with the same value. For example, a right table whose method was
								// NLJ gives the parent JOIN_METHOD=NLJOIN and DISPLAY_NAME=NLJOIN.
								// The cast requires the parent to be of JOIN type, because only
								// JOIN nodes are converted to operator nodes.
								if (n.getRightNode().getType() == NodeType.TABLE) {

									IJoinSequenceOperatorNode parent = (IJoinSequenceOperatorNode) n_;
									IJoinSequenceTableReferenceNode tn = (IJoinSequenceTableReferenceNode) rnode_;

									IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance();

									IProperty methodProp = tn.getProperties().findPropertyByName("JOIN_METHOD");

									if (methodProp != null) {
										props.addProperty(methodProp);

										IProperty displayProp = VPHModelFactory.newPropertyInstance();
										displayProp.setName("DISPLAY_NAME");
										displayProp.setValue(methodProp.getValue());
										props.addProperty(displayProp);
									}

									// The parent's properties are replaced even when the table has
									// no JOIN_METHOD, leaving it an empty container.
									parent.setProperties(props);
								}

							}
						}

						diagram_.getRoots().add(root_);
					}

					smodel.getQblocks().add(diagram_);
				}
			}

			// Holds only the models actually built; a missing part of the input simply has no
			// entry.
			Map<GraphPresentationType, IVPHGraph> graphs = new Hashtable<GraphPresentationType, IVPHGraph>();

			if (gmodel != null) {
				((Map) graphs).put(GraphPresentationType.JOIN_GRAPH, gmodel);
			}

			if (smodel != null) {
				((Map) graphs).put(GraphPresentationType.JOIN_SEQUENCE_GRAPH, smodel);
			}

			info.setGeneratedGraphModel(graphs);

			return maps;

		} catch (Throwable e) {

			// Printed to standard error whether or not tracing is enabled.
			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
			}

			// Only the message text is kept, not the original exception as cause. A Throwable
			// without a message gives the text "null", because StringBuilder appends a null String
			// that way.
			throw new RuntimeException(new StringBuilder().append(e.getMessage()).toString());
		}
	}

	/**
	 * A JOIN node becomes an operator node carrying only its id. Any other type becomes a table
	 * reference node whose identifier and properties are copied from the join graph node named by
	 * its NODE attribute in the same query block. Without a NODE attribute, a join graph model or
	 * a matching node, the table node carries only its id.
	 */
	private static IJoinSequenceNode extractJoinSequenceNode(JoinSequenceNode node, String qbno, JoinGraphModel model) {

		if (node == null || qbno == null) {
			throw new IllegalArgumentException();
		}

		// Only the exact JOIN type gives an operator node; every other node type is treated as a
		// table reference.
		if (node.getType() == NodeType.JOIN) {
			IJoinSequenceOperatorNode node_ = GraphModelFactory.newJoinNodeInstance();
			node_.setId(node.getId());
			return node_;
		} else {
			IJoinSequenceTableReferenceNode node_ = GraphModelFactory.newTableReferenceNodeInstance();
			node_.setId(node.getId());

			Attribute attr = node.getAttributes().getAttributeByName("NODE");

			if (attr != null && model != null) {
				JoinGraphNode gnode = model.findJoinGraphNode(qbno, attr.getValue());

				if (gnode != null) {

					node_.setTableReference(extractTableReferenceIdentifierInfo(gnode.getAttributes(), qbno));

					node_.setProperties(extractProperties(gnode.getAttributes()));
				}

			}
			return node_;
		}

	}

	/**
	 * Recursively converts parsed attributes, with their nested correlative attributes, into
	 * properties. Some codes are renamed on the way: JOIN_METHOD NLJ becomes NLJOIN and SMJ
	 * becomes MSJOIN. ACCESS_TYPE RSCAN becomes TBSCAN, INDEX becomes IXSCAN and MULTI_INDEX
	 * becomes MIXSCAN. The name INDEXS becomes INDEXES, and every other name and value passes
	 * through unchanged.
	 */
	private static IPropertyContainer extractProperties(Attributes attributes) {

		// The recursive call for nested attributes also reaches this check, so every attribute
		// other than INDEXS must return non-null correlative attributes or the whole conversion
		// fails.
		if (attributes == null) {
			throw new IllegalArgumentException();
		}

		IPropertyContainer properties = VPHModelFactory.newPropertyContainerInstance();

		AttributeIterator its = attributes.iterator();

		while (its.hasNext()) {
			Attribute attr = its.next();

			IProperty p = VPHModelFactory.newPropertyInstance();
			// The property keeps the attribute's id whichever naming branch applies below.
			p.setId(attr.getId());

			if ("JOIN_METHOD".equals(attr.getName())) {
				p.setName(attr.getName());
				String value = attr.getValue();

				if (value != null && value.equals("NLJ")) {
					p.setValue("NLJOIN");
				} else if (value != null && value.equals("SMJ")) {
					p.setValue("MSJOIN");
				} else if (value != null && value.equals("HYBRID")) {
					p.setValue("HYBRID");
				} else {
					p.setValue(attr.getValue());
				}

			} else if ("ACCESS_TYPE".equals(attr.getName())) {
				p.setName(attr.getName());
				String value = attr.getValue();

				if (value != null && value.equals("RSCAN")) {
					p.setValue("TBSCAN");
				} else if (value != null && value.equals("INDEX")) {
					p.setValue("IXSCAN");
				} else if (value != null && value.equals("MULTI_INDEX")) {
					p.setValue("MIXSCAN");
				} else {
					p.setValue(attr.getValue());
				}
			}
			
			else if ("INDEXS".equals(attr.getName())) {
				p.setName("INDEXES");
				p.setValue(attr.getValue());
			} else {
				p.setName(attr.getName());
				p.setValue(attr.getValue());
			}

			// The nested attributes of INDEXS become INDEX properties with an empty value, each
			// holding CREATOR taken from the nested attribute's name and NAME taken from its
			// value. For example, a nested attribute named A with value IX1 gives INDEX{CREATOR=A,
			// NAME=IX1}. When there are no nested attributes, INDEXES gets no nested set.
			if ("INDEXS".equals(attr.getName())) {
				Attributes attrs = attr.getCorrelativeAttributes();

				if (attrs != null) {
					IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance();

					AttributeIterator indexes = attrs.iterator();

					while (indexes.hasNext()) {
						Attribute indexAttr = indexes.next();

						IProperty indexProp = VPHModelFactory.newPropertyInstance();
						indexProp.setName("INDEX");
						indexProp.setValue("");

						IPropertyContainer props_ = VPHModelFactory.newPropertyContainerInstance();

						IProperty p1 = VPHModelFactory.newPropertyInstance();
						p1.setName("CREATOR");
						p1.setValue(indexAttr.getName());
						props_.addProperty(p1);

						IProperty p2 = VPHModelFactory.newPropertyInstance();
						p2.setName("NAME");
						p2.setValue(indexAttr.getValue());
						props_.addProperty(p2);

						indexProp.setPropertySet(props_);

						props.addProperty(indexProp);
					}

					p.setPropertySet(props);
				}
			} else {
				// Every other attribute's nested attributes are converted by the same rules, so
				// mappings such as NLJ to NLJOIN also apply at deeper levels.
				Attributes attrs = attr.getCorrelativeAttributes();

				p.setPropertySet(extractProperties(attrs));
			}

			properties.addProperty(p);
		}

		return properties;
	}

	/**
	 * Builds the identifier of a rule element from five attributes, added in this order: QBLOCKNO,
	 * TABNO, TABLE_CREATOR, TABLE_NAME and CORRELATION_NAME. A null value is stored as the literal
	 * text "NULL".
	 */
	private static ITableReferenceIdentifier extractTableReferenceIdentifierInfo(Element element) {

		if (element == null) {
			throw new IllegalArgumentException();
		}

		ITableReferenceIdentifier identifier = VPHModelFactory.newTableReferenceIdentifierInstance();

		String value = element.getAttribute("QBLOCKNO");

		if (value == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("QBLOCKNO");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("QBLOCKNO");
			p.setValue(value);
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		value = element.getAttribute("TABNO");

		if (value == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABNO");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABNO");
			p.setValue(value);
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		value = element.getAttribute("TABLE_CREATOR");

		if (value == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_CREATOR");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_CREATOR");
			p.setValue(value);
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		value = element.getAttribute("TABLE_NAME");

		if (value == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_NAME");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_NAME");
			p.setValue(value);
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		value = element.getAttribute("CORRELATION_NAME");

		if (value == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("CORRELATION_NAME");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("CORRELATION_NAME");
			p.setValue(value);
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		return identifier;
	}

	/**
	 * Builds a table identifier from a graph node's attributes. QBLOCKNO comes from the caller's
	 * diagram id, not from an attribute. The same five property names and the same "NULL"
	 * placeholder are used as in the element-based overload, and findJoinMethod compares
	 * identifiers from both sources with isSame.
	 */
	private static ITableReferenceIdentifier extractTableReferenceIdentifierInfo(Attributes attributes, String qbno) {

		if (attributes == null) {
			throw new IllegalArgumentException();
		}

		ITableReferenceIdentifier identifier = VPHModelFactory.newTableReferenceIdentifierInstance();

		Attribute attribute = null;

		if (qbno == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("QBLOCKNO");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("QBLOCKNO");
			p.setValue(qbno);
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		// A missing attribute is recorded as the text "NULL" rather than being left out, so every
		// identifier has all five properties.
		attribute = attributes.getAttributeByName("TABNO");

		if (attribute == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABNO");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABNO");
			p.setValue(attribute.getValue());
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		attribute = attributes.getAttributeByName("TABLE_CREATOR");

		if (attribute == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_CREATOR");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_CREATOR");
			p.setValue(attribute.getValue());
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		attribute = attributes.getAttributeByName("TABLE_NAME");

		if (attribute == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_NAME");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("TABLE_NAME");
			p.setValue(attribute.getValue());
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		attribute = attributes.getAttributeByName("CORRELATION_NAME");

		if (attribute == null) {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("CORRELATION_NAME");
			p.setValue("NULL");
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		} else {
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("CORRELATION_NAME");
			p.setValue(attribute.getValue());
			identifier.getTableIdentiferPropertyContainer().addProperty(p);
		}

		return identifier;
	}

	/**
	 * Parses the context XML into info and a new hint customization model. The first configure
	 * element supplies the DB2 version and context properties, and the first rules element
	 * supplies table access rules. The first joinsequence element supplies join sequence rules,
	 * but only when tableMaps is non-null. getElementsByTagName searches all descendants, so these
	 * elements need not be direct children of the root.
	 */
	private static void loadContext(String xml, ZOSVPHInfoImpl info, Map<String, Map<String, TableInfo>> tableMaps) {

		String methodName = "loadContext(Element element, ZOSVPHInfoImpl info)";

		if (xml == null || info == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(CLASSNAME, methodName, "Invalid input parameters.");
			}

			throw new IllegalArgumentException();
		}

		try {
			IHintCustomizationModel customizationModel = HintCustomizationModelFactory.newHintCustomizationModelInstance();
			customizationModel.setPlatform(DBPlatform.ZOS);

			Document doc = VPHXMLParser.parseFromString(xml);
			Element rootElement = doc.getDocumentElement();

			// The selected presentation is set to the join graph before anything is parsed,
			// whatever the context contains.
			info.getContextInfo().setSelectedPresentationType(GraphPresentationType.JOIN_GRAPH);

			NodeList lst = rootElement.getElementsByTagName("configure");
			if (lst != null && lst.getLength() > 0) {
				Element configureEle = (Element) lst.item(0);
				String version = configureEle.getAttribute("DB2VERSION");
				// The same version is given to both the info and the customization model.
				info.setDBVersion(DBVersion.toType(version));
				customizationModel.setVersion(DBVersion.toType(version));

				String APPNAME = configureEle.getAttribute("APPNAME");
				// Each listed configure attribute is stored as a context property under its own
				// name.
				if (APPNAME != null) {
					IProperty p = VPHModelFactory.newPropertyInstance();
					p.setName("APPNAME");
					p.setValue(APPNAME);
					info.getContextInfo().getProperties().addProperty(p);
				}

				String PROGNAME = configureEle.getAttribute("PROGNAME");
				if (PROGNAME != null) {
					IProperty p = VPHModelFactory.newPropertyInstance();
					p.setName("PROGNAME");
					p.setValue(PROGNAME);
					info.getContextInfo().getProperties().addProperty(p);
				}

				String COLLID = configureEle.getAttribute("COLLID");
				if (COLLID != null) {
					IProperty p = VPHModelFactory.newPropertyInstance();
					p.setName("COLLID");
					p.setValue(COLLID);
					info.getContextInfo().getProperties().addProperty(p);
				}

				String VERSION = configureEle.getAttribute("VERSION");
				if (VERSION != null) {
					IProperty p = VPHModelFactory.newPropertyInstance();
					p.setName("VERSION");
					p.setValue(VERSION);
					info.getContextInfo().getProperties().addProperty(p);
				}

				String SQLID = configureEle.getAttribute("SQLID");
				// SQLID also sets the context's SQLID field and is added to the explain
				// properties; the same property object goes into both containers.
				if (SQLID != null) {
					IProperty p = VPHModelFactory.newPropertyInstance();
					p.setName("SQLID");
					p.setValue(SQLID);
					info.getContextInfo().setSQLID(SQLID);
					info.getContextInfo().getProperties().addProperty(p);
					info.getContextInfo().getExplainProperties().addProperty(p);
				}

			}

			lst = rootElement.getElementsByTagName("rules");

			// Exactly one statement customization is created per call, for the statement text read
			// earlier; it is added even when no rule survives.
			IStatementHintCustomization statementCustomizationModel = HintCustomizationModelFactory.newStatementHintCustomizationInstance(info.getSqlText());

			customizationModel.getStatementList().add(statementCustomizationModel);

			// Maps each rule's table identifier to its mapped join method. findJoinMethod scans
			// these keys with isSame before falling back to the graph's TableInfo, so a rule's
			// method overrides the graph's.
			Map<ITableReferenceIdentifier, String> joinMethods = new Hashtable<ITableReferenceIdentifier, String>();

			if (lst != null && lst.getLength() > 0) {
				Element rulesEle = (Element) lst.item(0);

				NodeList rules = rulesEle.getElementsByTagName("rule");

				// Finds rule elements at any depth under the rules element, in document order.
				for (int i = 0; rules != null && i < rules.getLength(); i++) {

					Element rule = (Element) rules.item(i);

					// Each rule's table identity comes from the rule element's own QBLOCKNO, TABNO
					// and name attributes.
					ITableReferenceIdentifier identifer = extractTableReferenceIdentifierInfo(rule);

					ITableAccessRelatedCustomizationRule ruleModel = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();

					ruleModel.setTableReference(identifer);

					// A rule is kept only if at least one setting below is present, non-empty and
					// not "NULL"; a rule that names a table and nothing else is dropped.
					boolean isValid = false;

					String value = rule.getAttribute("ACCESS_TYPE");

					// Uses the same access type renaming as extractProperties, so rules and graph
					// properties share one set of codes.
					if (value != null && !value.equals("NULL") && !value.equals("")) {

						String type = value;

						if (value != null && value.equals("RSCAN")) {
							type = "TBSCAN";
						} else if (value != null && value.equals("INDEX")) {
							type = "IXSCAN";
						} else if (value != null && value.equals("MULTI_INDEX")) {
							type = "MIXSCAN";
						} else {
							type = value;
						}

						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("ACCESS_TYPE");
						p.setValue(type);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("ACCESS_CREATOR");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("ACCESS_CREATOR");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("ACCESS_NAME");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("ACCESS_NAME");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("PARALLELISM_MODE");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("PARALLELISM_MODE");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("ACCESS_DEGREE");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("ACCESS_DEGREE");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("JOIN_DEGREE");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("JOIN_DEGREE");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("PREFETCH");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("PREFETCH");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("PAGE_RANGE");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("PAGE_RANGE");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("SORTN_JOIN");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("SORTN_JOIN");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("SORTC_JOIN");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("SORTC_JOIN");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("WHEN_OPTIMIZE");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("WHEN_OPTIMIZE");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("PRIMARY_ACCESSTYPE");
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("PRIMARY_ACCESSTYPE");
						p.setValue(value);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					value = rule.getAttribute("JOIN_METHOD");

					// Uses the same join method renaming as extractProperties; e.g. SMJ is stored
					// as MSJOIN both in the rule and in joinMethods.
					if (value != null && !value.equals("NULL") && !value.equals("")) {
						String method = value;
						if (value != null && value.equals("NLJ")) {
							method = "NLJOIN";
						} else if (value != null && value.equals("SMJ")) {
							method = "MSJOIN";
						} else if (value != null && value.equals("HYBRID")) {
							method = "HYBRID";
						} else {
							method = value;
						}

						// Hashtable replaces an entry only for a key that is equal by equals;
						// identifiers judged the same by isSame can still end up as separate
						// entries.
						joinMethods.put(identifer, method);

						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("JOIN_METHOD");
						p.setValue(method);
						ruleModel.getSettings().addProperty(p);

						isValid = true;
					}

					if (isValid) {
						statementCustomizationModel.getPlanLevelRules().add(ruleModel);
					}

				}// end load rules
			}

			lst = rootElement.getElementsByTagName("joinsequence");

			// A null tableMaps means no graph element was loaded first; all join sequence rules
			// are then skipped.
			if (tableMaps != null && lst != null && lst.getLength() > 0) {
				Element sequenceEle = (Element) lst.item(0);

				NodeList diagrams = sequenceEle.getElementsByTagName("diagram");

				for (int i = 0; diagrams != null && i < diagrams.getLength(); i++) {

					Element diagramEle = (Element) diagrams.item(i);

					// The diagram id must match a query block id from the join graph; a diagram
					// without a match is skipped silently.
					String qbno = diagramEle.getAttribute("id");

					Map<String, TableInfo> tables = tableMaps.get(qbno);

					if (tables != null) {

						IJoinSequenceRelatedCustomizationRule srule = extractJoinSequenceRelatedCustomizationRule(qbno, diagramEle, tables, joinMethods);

						if (srule != null) {
							statementCustomizationModel.getPlanLevelRules().add(srule);
						}
					}
				}
			}

			// Set only after everything has parsed; on failure info gets no customization model
			// from this call and the exception is rethrown.
			info.setHintCustomizationModel(customizationModel);

			return;

		} catch (Throwable e) {

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
			}

			throw new RuntimeException(new StringBuilder().append(e.getMessage()).toString());
		}
	}

	/**
	 * Builds one join sequence rule for a query block from the first nodes and edges elements of a
	 * diagram. It returns null when an argument is null, there is no nodes element, or no tree
	 * root is found. Roots whose conversion gives null are left out of the rule.
	 */
	private static IJoinSequenceRelatedCustomizationRule extractJoinSequenceRelatedCustomizationRule(String qbno, Element diagramEle, Map<String, TableInfo> tables,
			Map<ITableReferenceIdentifier, String> joinMethods) {

		String methodName = "extractJoinSequenceRelatedCustomizationRule(...)";

		try {

			if (qbno != null && diagramEle != null && tables != null) {

				NodeList nodes = diagramEle.getElementsByTagName("nodes");

				if (nodes != null && nodes.getLength() != 0) {

					IJoinSequenceRelatedCustomizationRule rule = HintCustomizationModelFactory.newJoinSequenceRelatedCustomizationRuleInstance();

					rule.setQbno(qbno);

					Element nodesEle = (Element) nodes.item(0);

					// A fresh Graph per diagram, so node ids need to be unique only within one
					// query block.
					Graph graph = new Graph();

					// Every node whose type is not exactly JOIN must have its id in tables;
					// otherwise buildGraphNode throws and the error is rethrown below.
					buildGraphNodes(nodesEle, graph, tables);

					NodeList edges = diagramEle.getElementsByTagName("edges");

					if (edges != null && edges.getLength() > 0) {
						Element edgesEle = (Element) edges.item(0);
						// Without an edges element the graph has no associations, so every node
						// counts as a root and becomes its own single-node tree.
						buildAssociations(edgesEle, graph);
					}

					// Roots are nodes with nothing on port1, so one diagram can give several
					// trees; their order follows Hashtable enumeration, not document order.
					List roots = graph.getAllTreeRoot();

					if (roots != null && roots.size() != 0) {

						for (int i = 0; i < roots.size(); i++) {
							GraphNode root = (GraphNode) roots.get(i);

							INode root_ = extractRootNode(root, graph, tables, joinMethods);

							if (root_ != null) {
								rule.getRoots().add(root_);
							}
						}

						return rule;
					}
				}
			}

			return null;
		} catch (Throwable e) {

			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
			}

			throw new RuntimeException(new StringBuilder().append(e.getMessage()).toString());
		}

	}

	/**
	 * Returns the join method for a table: first from a rule identifier that isSame matches, then
	 * from the graph's TableInfo, else null. Hashtable iteration order is unspecified, so when
	 * several keys match, any of them may be returned. A graph table without a method returns the
	 * text "NULL", not null. For example, a rule with JOIN_METHOD SMJ for a table returns MSJOIN,
	 * even if the graph said NLJOIN.
	 */
	private static String findJoinMethod(ITableReferenceIdentifier identifier, Map<String, TableInfo> tables, Map<ITableReferenceIdentifier, String> joinMethods) {
		if (identifier == null) {
			return null;
		}

		if (joinMethods != null) {

			Iterator<ITableReferenceIdentifier> keys = joinMethods.keySet().iterator();

			while (keys.hasNext()) {

				ITableReferenceIdentifier identifier1 = keys.next();

				if (identifier.isSame(identifier1)) {
					return joinMethods.get(identifier1);
				}
			}
		}

		if (tables == null) {
			return null;
		}

		Iterator<String> keys = tables.keySet().iterator();

		while (keys.hasNext()) {

			String key = keys.next();

			TableInfo info = tables.get(key);

			if (identifier.isSame(info.getIdentifier())) {
				return info.getMethod();
			}
		}

		return null;
	}

	/**
	 * Rebuilds one customization tree from a Graph root by a breadth-first walk over two parallel
	 * queues: graph nodes and their converted nodes. Table nodes become ITableReferenceNode, and
	 * all others become IOperatorNode. Every operator gets a JOIN_METHOD setting. The value comes
	 * from findJoinMethod when its right child is a table; otherwise it is "NULL".
	 */
	private static INode extractRootNode(GraphNode root, Graph graph, Map<String, TableInfo> tables, Map<ITableReferenceIdentifier, String> joinMethods) {

		if (root == null || graph == null) {
			return null;
		}

		INode root_ = null;

		List<GraphNode> stack1 = new ArrayList<GraphNode>();
		stack1.add(root);

		List<INode> stack2 = new ArrayList<INode>();

		if (root.isTableNode()) {
			ITableReferenceNode node = HintCustomizationModelFactory.newTableReferenceNodeInstance();
			node.setTableReferenceIdentifier(root.getTableIdentifier());
			root_ = node;

			stack2.add(root_);
		} else {
			IOperatorNode node = HintCustomizationModelFactory.newOperatorNodeInstance();
			root_ = node;

			stack2.add(root_);
		}

		while (!stack1.isEmpty()) {

			GraphNode n = (GraphNode) stack1.get(0);

			stack1.remove(0);

			INode n_ = (INode) stack2.get(0);

			stack2.remove(0);

			// Left children are linked on port2 and right children on port3; see
			// Graph.getLeftChild and getRightChild.
			GraphNode lnode = graph.getLeftChild(n);

			if (lnode != null) {

				stack1.add(lnode);

				if (lnode.isTableNode()) {
					ITableReferenceNode node = HintCustomizationModelFactory.newTableReferenceNodeInstance();
					node.setTableReferenceIdentifier(lnode.getTableIdentifier());

					stack2.add(node);

					// The child is attached and queued together, so the queue entries stay paired
					// with their converted nodes.
					n_.setLeft(node);
				} else {
					IOperatorNode node = HintCustomizationModelFactory.newOperatorNodeInstance();

					stack2.add(node);

					n_.setLeft(node);
				}
			}

			GraphNode rnode = graph.getRightChild(n);

			if (rnode != null) {

				stack1.add(rnode);

				if (rnode.isTableNode()) {
					ITableReferenceNode node = HintCustomizationModelFactory.newTableReferenceNodeInstance();
					node.setTableReferenceIdentifier(rnode.getTableIdentifier());

					stack2.add(node);

					n_.setRight(node);

				} else {
					IOperatorNode node = HintCustomizationModelFactory.newOperatorNodeInstance();

					stack2.add(node);

					n_.setRight(node);
				}
			}

			// The join method sits on the operator, taken from its right (inner) table. For
			// example, an operator whose right child is a table with rule method NLJ gets
			// JOIN_METHOD=NLJOIN. An operator whose right child is another operator, or that has
			// no right child, gets "NULL".
			if (n_ instanceof IOperatorNode) {

				IOperatorNode operator = (IOperatorNode) n_;

				INode rnode_ = operator.getRight();

				if (rnode_ != null && !(rnode_ instanceof IOperatorNode)) {

					ITableReferenceNode rtable = (ITableReferenceNode) rnode_;

					String method = findJoinMethod(rtable.getTableReferenceIdentifier(), tables, joinMethods);

					if (method == null) {

						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("JOIN_METHOD");
						p.setValue("NULL");
						operator.getSettings().addProperty(p);

					} else {

						IProperty p = VPHModelFactory.newPropertyInstance();
						p.setName("JOIN_METHOD");
						p.setValue(method);
						operator.getSettings().addProperty(p);

					}
				} else {

					IProperty p = VPHModelFactory.newPropertyInstance();
					p.setName("JOIN_METHOD");
					p.setValue("NULL");
					operator.getSettings().addProperty(p);
				}

			}
		}

		return root_;

	}

	/**
	 * Turns the direct edge children of the element (name matched ignoring case) into
	 * Associations. The port1 attribute becomes the source port and port2 becomes the target port;
	 * these values are later compared with port1, port2 and port3.
	 */
	private static void buildAssociations(Element associationsElement, Graph graph) {
		NodeList elementList = associationsElement.getChildNodes();

		if (elementList == null) {
			return;
		}

		int count = elementList.getLength();
		for (int i = 0; i < count; i++) {

			Node element = elementList.item(i);

			// Child elements with any other name and non-element nodes such as whitespace text are
			// ignored.
			if (element != null && element.getNodeType() == Node.ELEMENT_NODE && element.getNodeName().compareToIgnoreCase("edge") == 0) {

				Element associationElement = (Element) element;

				String source = associationElement.getAttribute("source");
				String sourcePort = associationElement.getAttribute("port1");
				String sourceNodeType = associationElement.getAttribute("sourceType");
				String target = associationElement.getAttribute("target");
				String targetPort = associationElement.getAttribute("port2");
				String targetNodeType = associationElement.getAttribute("targetType");

				Association association = new Association();
				association.setSource(source);
				association.setSourcePort(sourcePort);
				association.setSourceNodeType(sourceNodeType);
				association.setTarget(target);
				association.setTargetPort(targetPort);
				association.setTargetNodeType(targetNodeType);

				graph.addAssociation(association);
			}

		}

	}

	/**
	 * Adds a GraphNode for each direct node child (name matched ignoring case); a later node with
	 * the same id replaces an earlier one in the Graph.
	 */
	private static void buildGraphNodes(Element nodesElement, Graph graph, Map<String, TableInfo> tableMaps) {

		NodeList elementList = nodesElement.getChildNodes();

		if (elementList == null) {
			return;
		}

		int count = elementList.getLength();
		for (int i = 0; i < count; i++) {

			Node element = elementList.item(i);

			if (element != null && element.getNodeType() == Node.ELEMENT_NODE && element.getNodeName().compareToIgnoreCase("node") == 0) {

				Element nodeElement = (Element) element;

				GraphNode node = buildGraphNode(nodeElement, tableMaps);

				graph.addGraphNode(node);
			}

		}
	}

	/**
	 * Only the exact, case-sensitive type JOIN skips the table lookup, unlike the trimmed,
	 * case-insensitive test in isTableNode. Any other type, even an empty one, must have its id in
	 * tableMaps, or tableMaps.get returns null and the call throws.
	 */
	private static GraphNode buildGraphNode(Element nodeElement, Map<String, TableInfo> tableMaps) {

		String id = nodeElement.getAttribute("id");
		String type = nodeElement.getAttribute("type");

		GraphNode node = new GraphNode();

		node.setId(id);
		node.setType(type);

		if (!"JOIN".equals(type)) {

			node.setTableIdentifier(tableMaps.get(id).getIdentifier());

		}

		return node;
	}

	/**
	 * One node of a joinsequence diagram: its id, its type text, and for non-JOIN types the table
	 * identifier taken from the graph's TableInfo.
	 */
	private static class GraphNode {

		private String id = null;
		/**
		 * The empty default type makes isTableNode return false, so an untyped node is treated as
		 * an operator.
		 */
		private String type = "";
		private ITableReferenceIdentifier tableIdentifier = null;

		public boolean isTableNode() {

			if (type == null) {
				return false;
			}

			// Only a type equal to "TABLE" or "TBALE", trimmed and ignoring case, counts as a
			// table node. Every other type turns into an operator node in extractRootNode.
			if (type.trim().equalsIgnoreCase("TABLE") || type.trim().equalsIgnoreCase("TBALE")) {
				return true;
			} else {
				return false;
			}

		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public ITableReferenceIdentifier getTableIdentifier() {
			return tableIdentifier;
		}

		public void setTableIdentifier(ITableReferenceIdentifier tableIdentifier) {
			this.tableIdentifier = tableIdentifier;
		}

	}

	/**
	 * One edge of a joinsequence diagram: the node ids at each end and the port each end uses.
	 * Graph reads the ports to tell parent, left and right links apart.
	 */
	private static class Association {

		String source = null;
		String sourcePort = null;
		String sourceNodeType = null;
		String target = null;
		String targetPort = null;
		String targetNodeType = null;

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getSourceNodeType() {
			return sourceNodeType;
		}

		public void setSourceNodeType(String sourceNodeType) {
			this.sourceNodeType = sourceNodeType;
		}

		public String getSourcePort() {
			return sourcePort;
		}

		public void setSourcePort(String sourcePort) {
			this.sourcePort = sourcePort;
		}

		public String getTarget() {
			return target;
		}

		public void setTarget(String target) {
			this.target = target;
		}

		public String getTargetNodeType() {
			return targetNodeType;
		}

		public void setTargetNodeType(String targetNodeType) {
			this.targetNodeType = targetNodeType;
		}

		public String getTargetPort() {
			return targetPort;
		}

		public void setTargetPort(String targetPort) {
			this.targetPort = targetPort;
		}

	}

	/**
	 * Links a join graph node's table identifier to its join method. The method defaults to the
	 * text "NULL", which findJoinMethod returns when the graph node had no JOIN_METHOD.
	 */
	private static class TableInfo {

		/**
		 * Holds the already-mapped method name, e.g. NLJOIN rather than NLJ.
		 */
		private String method = "NULL";
		private ITableReferenceIdentifier identifier = null;

		public String getMethod() {
			return method;
		}

		public void setMethod(String method) {
			this.method = method;
		}

		public ITableReferenceIdentifier getIdentifier() {
			return identifier;
		}

		public void setIdentifier(ITableReferenceIdentifier identifier) {
			this.identifier = identifier;
		}

	}

	/**
	 * Holds nodes keyed by id and associations in insertion order. Child and root lookups scan the
	 * whole association list each time and take the first match, so edge order decides which link
	 * wins when a port is used twice.
	 */
	private static class Graph {
		Hashtable nodes = null;
		List associations = null;

		public Graph() {
			nodes = new Hashtable();
			associations = new ArrayList();
		}

		public void addGraphNode(GraphNode node) {
			if (node == null) {
				return;
			}
			// Re-adding an id replaces the stored node.
			nodes.put(node.getId(), node);
		}

		public void addAssociation(Association association) {
			associations.add(association);
		}

		public List getAssociations() {
			return associations;
		}

		public Hashtable getNodes() {
			return nodes;
		}

		/**
		 * Returns a new list on each call, in the unspecified enumeration order of the Hashtable.
		 */
		public List getAllNodes() {

			List result = new ArrayList();

			if (nodes == null) {
				return result;
			}

			Enumeration elements = nodes.elements();
			while (elements.hasMoreElements()) {
				result.add(elements.nextElement());
			}

			return result;
		}

		/**
		 * Returns the node connected to the given node through port2 (its left child).
		 * 
		 * @param node
		 * @return left child, or null if there is none
		 */
		public GraphNode getLeftChild(GraphNode node) {
			if (node == null) {
				return null;
			}

			String nodeid = node.getId();
			String portid = "port2";

			int count = associations.size();
			for (int i = 0; i < count; i++) {
				Association association = (Association) associations.get(i);
				String source = association.getSource();
				String sourcePort = association.getSourcePort();
				String target = association.getTarget();
				String targetPort = association.getTargetPort();

				// Either end of an association can carry the port. For example, an edge with
				// source J1, port1 attribute port2, target T1 and port2 attribute port1 makes T1
				// the left child of J1, while T1's port1 marks J1 as its parent.
				if (source.equals(nodeid) && portid.equals(sourcePort)) {
					GraphNode leftChild = (GraphNode) nodes.get(target);
					return leftChild;
				} else {
					if (target.equals(nodeid) && targetPort.equals(portid)) {
						GraphNode leftChild = (GraphNode) nodes.get(source);
						return leftChild;
					}
				}

			}
			return null;
		}

		/**
		 * Returns the node connected to the given node through port3 (its right child).
		 * 
		 * @param node
		 * @return right child, or null if there is none
		 */
		public GraphNode getRightChild(GraphNode node) {
			if (node == null) {
				return null;
			}

			String nodeid = node.getId();
			String portid = "port3";

			int count = associations.size();
			for (int i = 0; i < count; i++) {
				Association association = (Association) associations.get(i);
				String source = association.getSource();
				String sourcePort = association.getSourcePort();
				String target = association.getTarget();
				String targetPort = association.getTargetPort();

				// Same two-way matching as getLeftChild, but on port3; the first matching
				// association in list order wins.
				if (source.equals(nodeid) && portid.equals(sourcePort)) {
					GraphNode rightChild = (GraphNode) nodes.get(target);
					return rightChild;
				} else {
					if (target.equals(nodeid) && targetPort.equals(portid)) {
						GraphNode rightChild = (GraphNode) nodes.get(source);
						return rightChild;
					}
				}

			}
			return null;
		}

		/**
		 * Returns all nodes that have no association on port1, i.e. the tree roots.
		 */
		public List getAllTreeRoot() {
			List associations = getAssociations();
			List result = new ArrayList();

			List nodes = getAllNodes();

			int nodeCount = nodes.size();
			for (int i = 0; i < nodeCount; i++) {

				GraphNode node = (GraphNode) nodes.get(i);

				String nodeid = node.getId();
				String portid = "port1";

				boolean isRoot = true;
				int count = associations.size();
				for (int j = 0; j < count; j++) {

					Association association = (Association) associations.get(j);
					String source = association.getSource();
					String sourcePort = association.getSourcePort();
					String target = association.getTarget();
					String targetPort = association.getTargetPort();

					// A node touched on port1 at either end of any association has a parent and is
					// not a root. For example, with one edge linking J1 on port2 to T1 on port1,
					// only J1 is returned.
					if ((source.equals(nodeid) && portid.equals(sourcePort)) || (target.equals(nodeid) && targetPort.equals(portid))) {
						isRoot = false;
						break;
					}

				}

				if (isRoot) {
					result.add(node);
				}

			}

			return result;

		}

	}

}
