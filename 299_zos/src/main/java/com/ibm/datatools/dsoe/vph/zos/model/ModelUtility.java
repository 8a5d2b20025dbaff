/*
 * Static helpers that read the generated graphs inside a VPHInfo and the rules inside a hint
 * customization model. Lookups by query block number read the JOIN_GRAPH or JOIN_SEQUENCE_GRAPH
 * entry of the generated graph map, and they throw when that entry is absent. Join sequence rules
 * are handled as left deep trees: a chain of operator nodes down the left side, each with a leaf
 * table node on its right. isLeftDeepTree checks that shape, and getAllTableReferenceNodes and
 * getOperatorNodeOfTableReference walk it. Other helpers build a deployment XML string from
 * statements and plan table rows, format table names, and check that strings are integers or valid
 * XML text.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.HintPlanTableElement;
import com.ibm.datatools.dsoe.vph.zos.HintPlanTableRow;
import com.ibm.datatools.dsoe.vph.zos.PlanHintQueryBlock;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xerces.util.XMLChar;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ModelUtility {
	/**
	 * Passed as the class name to every VPHLogTracer entry, exit and exception call in this class.
	 */
	private static String className = ModelUtility.class.getName();

	/**
	 * A node counts as a leaf only when both children are null; isLeftDeepTree and
	 * getAllTableReferenceNodes use this to find the bottom of the left spine.
	 */
	private static boolean isLeaf(INode node) {
		if (node.getLeft() == null && node.getRight() == null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the value of the property with given name and container.
	 *
	 * @param props
	 *            - the container of the properties
	 * @param name
	 *            - the name of the property, which is case sensitive.
	 * @return
	 */
	public static String getPropertyValue(IPropertyContainer props, String name) {
		// A null name returns null without looking in the container, so a null result can mean a
		// null name, a missing property or a property whose value is null.
		if (name == null)
			return null;
		IProperty prop = props.findPropertyByName(name);
		if (prop == null)
			return null;
		return prop.getValue();
	}

	/**
	 * Null-safe type test, so callers can pass a child that may be absent.
	 */
	private static boolean isTableReferenceNode(INode node) {
		if (node == null) {
			return false;
		}
		if (node instanceof ITableReferenceNode) {
			return true;
		}
		return false;
	}

	/**
	 * Gets all the directed edges in the query block.
	 *
	 * @param model
	 *            - the instance of IJoinGraphQueryBlockModel
	 * @return
	 */
	public static List<IJoinGraphEdge> getAllDirctedEdge(IJoinGraphQueryBlockModel model) {
		// Always returns a new list, empty for a null model, with the directed edges in the order
		// model.getEdges() gives them.
		List<IJoinGraphEdge> lst = new ArrayList<IJoinGraphEdge>();
		if (model == null) {
			return lst;
		}
		List<IJoinGraphEdge> edges = model.getEdges();
		for (IJoinGraphEdge edge : edges) {
			if (edge.isDirected()) {
				lst.add(edge);
			}
		}
		return lst;
	}

	/**
	 * Any IOperatorNode is accepted as a join operator; no property of the node is checked.
	 */
	private static boolean isJoinOperatorNode(INode node) {
		if (node == null) {
			return false;
		}
		if (node instanceof IOperatorNode) {
			return true;
		}
		return false;
	}

	/**
	 * Converts one join sequence graph node into a customization node without its children; the
	 * caller links the children. An operator keeps only its JOIN_METHOD property, passed as found;
	 * a table node keeps its table reference identifier; any other type gives null.
	 */
	private static INode generateNodeFromJoinSequenceNode(IJoinSequenceNode model) {
		if (model == null) {
			return null;
		}
		if (model instanceof IJoinSequenceOperatorNode) {
			IJoinSequenceOperatorNode operatorModel = (IJoinSequenceOperatorNode) model;
			IOperatorNode n = HintCustomizationModelFactory.newOperatorNodeInstance();
			IProperty p = operatorModel.getProperties().findPropertyByName("JOIN_METHOD");
			n.getSettings().addProperty(p);
			return n;
		} else if (model instanceof IJoinSequenceTableReferenceNode) {
			IJoinSequenceTableReferenceNode tableModel = (IJoinSequenceTableReferenceNode) model;
			ITableReferenceNode n = HintCustomizationModelFactory.newTableReferenceNodeInstance();
			n.setTableReferenceIdentifier(tableModel.getTableReference());
			return n;
		}
		return null;
	}

	/**
	 * Gets the default join sequence.
	 *
	 * @param model - the sequence model.
	 * @param qbno - the query block no.
	 * @return
	 */
	public static List<INode> getDefaultJoinSequence(VPHInfo model, String qbno) {
		// A null argument throws IllegalArgumentException; a model without a JOIN_SEQUENCE_GRAPH
		// entry throws a bare RuntimeException.
		if (model == null || qbno == null) {
			throw new IllegalArgumentException();
		}
		Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
		IJoinSequenceModel gmodel = (IJoinSequenceModel) maps.get(GraphPresentationType.JOIN_SEQUENCE_GRAPH);
		if (gmodel == null) {
			throw new RuntimeException();
		}
		List<INode> roots = new ArrayList<INode>();
		List<IJoinSequenceQueryBlockModel> qbs = gmodel.getQblocks();
		int count = qbs.size();
		for (int i = 0; i < count; i++) {
			IJoinSequenceQueryBlockModel qb = qbs.get(i);
			// Only the first query block whose qbno matches is copied, and the method returns from
			// inside the loop.
			if (qbno.equals(qb.getQbno())) {
				int rootNum = qb.getRoots().size();
				if (rootNum == 0)
					return roots;
				// Only the first root is copied, so the returned list holds at most one tree; a
				// block without roots gives an empty list.
				IJoinSequenceNode root = (IJoinSequenceNode) qb.getRoots().get(0);
				INode rootNode = generateNodeFromJoinSequenceNode(root);
				// pending and copies are parallel FIFO queues: the copy at the head of copies is
				// the copy of the node at the head of pending, which is how each child copy gets
				// attached to its parent's copy. For J2(left J1(T1,T2), right T3) the visit order
				// is J2, J1, T3, T1, T2.
				List<IJoinSequenceNode> pending = new ArrayList<IJoinSequenceNode>();
				List<INode> copies = new ArrayList<INode>();
				pending.add(root);
				copies.add(rootNode);
				while (!pending.isEmpty()) {
					IJoinSequenceNode node = pending.get(0);
					pending.remove(0);
					INode nodeCopy = copies.get(0);
					copies.remove(0);

					IJoinSequenceNode left = node.getLeft();
					if (left != null) {
						INode leftCopy = generateNodeFromJoinSequenceNode(left);
						nodeCopy.setLeft(leftCopy);
						pending.add(left);
						copies.add(leftCopy);
					}
					IJoinSequenceNode right = node.getRight();
					if (right != null) {
						INode rightCopy = generateNodeFromJoinSequenceNode(right);
						nodeCopy.setRight(rightCopy);
						pending.add(right);
						copies.add(rightCopy);
					}
				}
				roots.add(rootNode);
				return roots;
			}
		}
		return roots;
	}

	/**
	 * Gets the name of a table reference.
	 *
	 * @param tableRef
	 *            - the table reference
	 * @return
	 */
	public static String getTableReferenceName(ITableReferenceIdentifier tableRef) {
		// A null reference returns an empty string rather than null.
		if (tableRef == null) {
			return "";
		}
		IProperty creator = tableRef.getTableIdentiferPropertyByName("TABLE_CREATOR");
		IProperty name = tableRef.getTableIdentiferPropertyByName("TABLE_NAME");
		IProperty tabno = tableRef.getTableIdentiferPropertyByName("TABNO");
		// Builds CREATOR.NAME(TABNO), leaving out any missing part; creator ADMIN, name ORDERS and
		// tabno 2 give "ADMIN.ORDERS(2)", while a missing creator gives "ORDERS(2)" with no
		// leading dot.
		StringBuffer doc = new StringBuffer();
		boolean isFirst = true;
		if (creator != null) {
			doc.append(creator.getValue());
			isFirst = false;
		}
		if (name != null) {
			if (isFirst) {
				doc.append(name.getValue());
				isFirst = false;
			} else {
				doc.append(new StringBuilder(".").append(name.getValue()));
			}
		}
		if (tabno != null) {
			doc.append(new StringBuilder("(").append(tabno.getValue()).append(")"));
		}
		return doc.toString();
	}

	/**
	 * Gets all the table references in a query block.
	 *
	 * @param model
	 *            - the join model
	 * @param qbno
	 *            - the query block no.
	 * @return
	 */
	public static List<ITableReferenceNodeInExistingAccessPlan> getAllTableReferences(VPHInfo model, String qbno) {
		// Same argument and JOIN_GRAPH checks as getAllQueryBlocks; a qbno that matches no block
		// gives an empty list.
		if (model == null || qbno == null) {
			throw new IllegalArgumentException();
		}
		Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
		IJoinGraphModel gmodel = (IJoinGraphModel) maps.get(GraphPresentationType.JOIN_GRAPH);
		if (gmodel == null) {
			throw new RuntimeException();
		}
		List<ITableReferenceNodeInExistingAccessPlan> tables = new ArrayList<ITableReferenceNodeInExistingAccessPlan>();
		List<IJoinGraphQueryBlockModel> qbList = gmodel.getQblocks();
		int count = qbList.size();
		for (int i = 0; i < count; i++) {
			IJoinGraphQueryBlockModel qb = qbList.get(i);
			// Unlike getDefaultJoinSequence, the loop does not stop at the first match, so nodes
			// from every block with this qbno are collected, each as a newly built instance.
			if (qbno.equals(qb.getQbno())) {
				List<IJoinGraphNode> nodes = qb.getNodes();
				int num = nodes.size();
				for (int j = 0; j < num; j++) {
					ITableReferenceNodeInExistingAccessPlan tm = createTableReferenceNodeInExistingAccessPlanInstanceFromJoinNode(nodes.get(j));
					tables.add(tm);
				}
			}
		}
		return tables;
	}

	/**
	 * Builds a table node from one join graph node: its identifier, its indexes and a fixed set of
	 * access properties.
	 */
	private static ITableReferenceNodeInExistingAccessPlan createTableReferenceNodeInExistingAccessPlanInstanceFromJoinNode(IJoinGraphNode model) {
		if (model == null) {
			return null;
		}
		ITableReferenceNodeInExistingAccessPlan m = VPHModelFactory.newTableReferenceNodeInExistingAccessPlanInstance();
		m.setTableReferenceIdentifier(model.getTableReference());
		IProperty indexesProperty = model.getProperties().findPropertyByName("INDEXES");
		if (indexesProperty != null) {
			// Each INDEX child must carry CREATOR and NAME, and each KEY child must carry
			// SEQUENCE, ORDERING, NAME and TYPE, because their values are read without a null
			// check.
			List<IProperty> props = indexesProperty.getPropertySet().findPropertyListByName("INDEX");
			int count = props.size();
			for (int i = 0; i < count; i++) {
				ITableReferenceNodeInExistingAccessPlan.Index index = VPHModelFactory.newIndexInstance();
				IProperty indexProp = props.get(i);
				String creator = indexProp.getPropertySet().findPropertyByName("CREATOR").getValue();
				String name = indexProp.getPropertySet().findPropertyByName("NAME").getValue();
				index.setCreator(creator);
				index.setName(name);
				List<IProperty> columnKeys = indexProp.getPropertySet().findPropertyListByName("KEY");
				int num = columnKeys.size();
				for (int j = 0; j < num; j++) {
					IProperty keyProp = columnKeys.get(j);
					String seq = keyProp.getPropertySet().findPropertyByName("SEQUENCE").getValue();
					String ordering = keyProp.getPropertySet().findPropertyByName("ORDERING").getValue();
					String columnName = keyProp.getPropertySet().findPropertyByName("NAME").getValue();
					String type = keyProp.getPropertySet().findPropertyByName("TYPE").getValue();
					ITableReferenceNodeInExistingAccessPlan.IndexKeyColumn key = VPHModelFactory.newIndexKeyColumnInstance();
					// SEQUENCE goes through Integer.parseInt, so a value that is not a decimal int
					// throws NumberFormatException.
					key.setSeq(Integer.parseInt(seq));
					key.setName(columnName);
					key.setType(type);
					key.setOrdering(ordering);
					index.getKeyColumns().add(key);
				}
				m.getIndexes().add(index);
			}
		}
		// The new container gets fifteen access-related properties in this fixed order. Whatever
		// findPropertyByName returns is passed to addProperty, including null when the graph node
		// lacks that name.
		IPropertyContainer container = VPHModelFactory.newPropertyContainerInstance();
		container.addProperty(model.getProperties().findPropertyByName("PLANNO"));
		container.addProperty(model.getProperties().findPropertyByName("ACCESS_TYPE"));
		container.addProperty(model.getProperties().findPropertyByName("ACCESS_CREATOR"));
		container.addProperty(model.getProperties().findPropertyByName("ACCESS_NAME"));
		container.addProperty(model.getProperties().findPropertyByName("ACCESS_DEGREE"));
		container.addProperty(model.getProperties().findPropertyByName("JOIN_METHOD"));
		container.addProperty(model.getProperties().findPropertyByName("JOIN_DEGREE"));
		container.addProperty(model.getProperties().findPropertyByName("PAGE_RANGE"));
		container.addProperty(model.getProperties().findPropertyByName("PARALLELISM_MODE"));
		container.addProperty(model.getProperties().findPropertyByName("PREFETCH"));
		container.addProperty(model.getProperties().findPropertyByName("PRIMARY_ACCESSTYPE"));
		container.addProperty(model.getProperties().findPropertyByName("SORTC_JOIN"));
		container.addProperty(model.getProperties().findPropertyByName("SORTN_JOIN"));
		container.addProperty(model.getProperties().findPropertyByName("TABLE_TYPE"));
		container.addProperty(model.getProperties().findPropertyByName("WHEN_OPTIMIZE"));
		m.setTableAccessRelatedProperties(container);
		return m;
	}

	/**
	 * Gets the table reference identified by the given identifier.
	 *
	 * @param model
	 *            - the join model
	 * @param identifier
	 *            - the table identifier
	 * @return
	 */
	public static ITableReferenceNodeInExistingAccessPlan getTableReferenceByIdentifier(VPHInfo model, ITableReferenceIdentifier identifier) {
		// The identifier must carry a QBLOCKNO property with a non-null value, because the value
		// selects the query block.
		if (model == null || identifier == null || identifier.getTableIdentiferPropertyByName("QBLOCKNO") == null) {
			throw new IllegalArgumentException();
		}
		String qbno = identifier.getTableIdentiferPropertyByName("QBLOCKNO").getValue();
		if (qbno == null) {
			throw new IllegalArgumentException();
		}
		Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
		IJoinGraphModel gmodel = (IJoinGraphModel) maps.get(GraphPresentationType.JOIN_GRAPH);
		if (gmodel == null) {
			throw new RuntimeException();
		}
		List<IJoinGraphQueryBlockModel> qbList = gmodel.getQblocks();
		int count = qbList.size();
		for (int i = 0; i < count; i++) {
			IJoinGraphQueryBlockModel qb = qbList.get(i);
			// Each node in a matching block is converted and then compared with isSame, and the
			// first match is returned; null means no node in any matching block matched.
			if (qbno.equals(qb.getQbno())) {
				List<IJoinGraphNode> nodes = qb.getNodes();
				int num = nodes.size();
				for (int j = 0; j < num; j++) {
					ITableReferenceNodeInExistingAccessPlan tm = createTableReferenceNodeInExistingAccessPlanInstanceFromJoinNode(nodes.get(j));
					if (identifier.isSame(tm.getTableReferenceIdentifier())) {
						return tm;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Gets the operator based on the table node. 
	 *
	 * @param sequenceRule
	 * @param tableNode
	 * @return
	 */
	public static IOperatorNode getOperatorNodeOfTableReference(IJoinSequenceRelatedCustomizationRule sequenceRule, ITableReferenceNode tableNode) {
		// Null arguments or a rule without roots give null.
		if (sequenceRule == null || tableNode == null) {
			return null;
		}
		if (sequenceRule.getRoots().size() == 0) {
			return null;
		}
		// Walks down the left spine of the first root and returns the operator whose right child
		// is this exact node object (compared with ==, not isSame). For J2(left J1(T1,T2), right
		// T3), T3 gives J2 and T2 gives J1, but T1 gives null because it is a left child. The walk
		// stops at the first table node, and the cast assumes every other node on the spine is an
		// operator.
		INode currentNode = (INode) sequenceRule.getRoots().get(0);
		while (currentNode != null) {
			if (currentNode.getRight() == tableNode) {
				return (IOperatorNode) currentNode;
			} else {
				if (currentNode instanceof ITableReferenceNode) {
					currentNode = null;
				} else {
					currentNode = currentNode.getLeft();
				}
			}
		}
		return null;
	}

	/**
	 * Gets a list of table reference nodes in a sequence rule which must be left deep tree.
	 *
	 * @param model - the join sequence rule model.
	 * @return
	 */
	public static List<ITableReferenceNode> getAllTableReferenceNodes(IJoinSequenceRelatedCustomizationRule model) {
		// Returns the table nodes in join order, innermost first; a null model or a tree that is
		// not left deep throws RuntimeException.
		final String methodName = "public List getAllTableReferenceNodes(...)";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryLogTrace(className, methodName, "Began to collect the join sequence");
		}
		List<ITableReferenceNode> nodes = new ArrayList<ITableReferenceNode>();
		if (!isLeftDeepTree(model)) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exitLogTrace(className, methodName, "The sequence is not left deep tree, so, the join sequence list can not be generated.");
			}
			throw new RuntimeException(
					"The sequence is not left deep tree, so, the join sequence list can not be generated.");
		}
		// Going down, each operator's right table is recorded, then the bottom leaf. For
		// J2(J1(T1,T2),T3) this records T3, T2, T1, and the reverse loop below yields T1, T2, T3.
		// The cast is valid because isLeftDeepTree has already checked that every recorded node is
		// a table leaf.
		List<INode> visitedNodes = new ArrayList<INode>();
		if (model.getRoots() != null && model.getRoots().size() > 0) {
			INode currentNode = (INode) model.getRoots().get(0);
			while (currentNode != null) {
				if (isLeaf(currentNode)) {
					visitedNodes.add(currentNode);
					currentNode = null; // end loop
				} else {
					visitedNodes.add(currentNode.getRight());
					currentNode = currentNode.getLeft();
				}
			}
		}
		int count = visitedNodes.size();
		for (int i = count - 1; i >= 0; i--) {
			nodes.add((ITableReferenceNode) visitedNodes.get(i));
		}
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.exitLogTrace(className, methodName, "The join sequence list is generated successfully.");
		}
		return nodes;
	}

	/**
	 * Checks if the given join sequence is left deep tree.
	 *
	 * @return
	 */
	public static boolean isLeftDeepTree(IJoinSequenceRelatedCustomizationRule model) {
		// Accepts only the shape Jn(...J1(T1,T2)...,Tn+1): each operator has a non-null left child
		// and a table leaf on its right, and the bottom of the left spine is a table leaf.
		final String methodName = "public boolean isLeftDeepTree()";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryLogTrace(className, methodName, "Began to Checks if the given join sequence is left deep tree.");
		}
		// A null model or more than one root gives false; zero roots count as a left deep tree, so
		// getAllTableReferenceNodes returns an empty list for them.
		if (model == null || model.getRoots().size() > 1) {
			return false;
		}
		if (model.getRoots().size() == 0) {
			return true;
		}
		INode root = (INode) model.getRoots().get(0);
		List<INode> visitedNode = new ArrayList<INode>();
		INode currentNode = root;
		while (true) {
			// Only a null root reaches this, because a null left child is rejected before the walk
			// moves down.
			if (currentNode == null) {
				return false;
			}
			// The walk follows left links only, so revisiting a node means the left links form a
			// cycle; without this check such a chain would loop forever. contains compares with
			// equals.
			if (visitedNode.contains(currentNode)) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exitTraceOnly(className, methodName, "Detect a cycle exists in the sequence, so return false");
				}
				return false; // detect a cycle
			}
			visitedNode.add(currentNode);
			if (isLeaf(currentNode)) {
				if (isTableReferenceNode(currentNode)) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exitTraceOnly(className, methodName, "The leaf node is a table node, so return true");
					}
					return true; // report a left deep tree
				} else {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exitTraceOnly(className, methodName, "The leaf node isn't a table node, so, return false");
					}
					return false; // report this is not a left deep tree, since it is not a table node.
				}
			} else {
				if (!isJoinOperatorNode(currentNode)) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exitLogTrace(className, methodName,
								"The current node must be a join node, if it is not a leaf node, so, return false");
					}
					return false; // report this is not a left deep tree, since it is not a leaf node nor a join node.
				}
				INode leftNode = currentNode.getLeft();
				INode rightNode = currentNode.getRight();
				// A join whose right child is missing, is not a table node or has children fails
				// here.
				if (rightNode != null && isTableReferenceNode(rightNode) && isLeaf(rightNode)) { // it is in the format of join node+right node, a table
																									// node.
					if (leftNode == null) {
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exitTraceOnly(className, methodName, "The left node can be null, if it is not a leaf node, so, return false");
						}
						return false; // a join node without a left node is not expected
					}
					currentNode = leftNode;
				} else {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exitTraceOnly(className, methodName,
								"The right node must be a table node, and moreover it must be a leaf node, so, return false");
					}
					return false; // for a join node, the right node must be a table node, and moreover it must be a leaf node.
				}
			}
		}
	}

	/**
	 * Gets all the table access rules for a table.
	 *
	 * @param model
	 *            - the customization model
	 * @param tableRef
	 *            - the table reference
	 * @return
	 */
	public static List<ITableAccessRelatedCustomizationRule> getAllTableAccessRelatedCustomizationRules(IHintCustomizationModel model, ITableReferenceIdentifier tableRef) {
		// Only the first statement of the model is read, so the model must hold at least one
		// statement and tableRef must be non-null. Table access rules are kept in model order when
		// isSame matches their table reference; the list may be empty.
		List<ITableAccessRelatedCustomizationRule> trules = new ArrayList<ITableAccessRelatedCustomizationRule>();
		IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
		List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();
		int count = rules.size();
		for (int i = 0; i < count; i++) {
			IPlanLevelCustomizationRule rule = rules.get(i);
			if (rule instanceof ITableAccessRelatedCustomizationRule) {
				ITableAccessRelatedCustomizationRule tableRule = (ITableAccessRelatedCustomizationRule) rule;
				if (tableRef.isSame(tableRule.getTableReference())) {
					trules.add((ITableAccessRelatedCustomizationRule) rule);
				}
			}
		}
		return trules;
	}

	/**
	 * Gets all the table access rules for a table in a query block.
	 *
	 * @param model
	 *            - the customization model
	 * @param qblockno
	 *            - the query block no
	 * @return
	 */
	public static List<ITableAccessRelatedCustomizationRule> getAllTableAccessRelatedCustomizationRules(IHintCustomizationModel model, String qblockno) 
	{
		// Matches on the QBLOCKNO value of each rule's table reference; rules with no QBLOCKNO or
		// a null value are skipped, and a null qblockno matches nothing. Like the overload above,
		// it reads only the first statement.
		List<ITableAccessRelatedCustomizationRule> trules = new ArrayList<ITableAccessRelatedCustomizationRule>();
		IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
		List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();
		int count = rules.size();
		for (int i = 0; i < count; i++) {
			IPlanLevelCustomizationRule rule = rules.get(i);
			if (rule instanceof ITableAccessRelatedCustomizationRule) {
				ITableAccessRelatedCustomizationRule tableRule = (ITableAccessRelatedCustomizationRule) rule;
				IProperty p = tableRule.getTableReference().getTableIdentiferPropertyByName("QBLOCKNO");
				if (p != null && p.getValue() != null && p.getValue().equals(qblockno)) {
					trules.add((ITableAccessRelatedCustomizationRule) rule);
				}
			}
		}
		return trules;
	}

	/**
	 * Generates XML for the data model of join graph and join sequence graph.
	 * 
	 * @param statements the text of statements.
	 * @param qblockList the plan table model of query block.
	 * @return
	 * @throws VPHCoreException
	 */
	public static String generateHintGenerationResultXML(List<String> statements, List<PlanHintQueryBlock> qblockList) throws VPHCoreException {
		// Builds a Deployment element with a Statements child and then a PlanTable child. It
		// returns the indented XML as a string; any Throwable is printed, traced and rethrown
		// wrapped in VPHCoreException.
		final String methodName = "public String toXML()";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the data model of join graph and join sequence graph.");
		}
		try {
			Document xmldoc = new DocumentImpl();
			Element root = xmldoc.createElement("Deployment");
			Element statementsEle = xmldoc.createElement("Statements");
			root.appendChild(statementsEle);
			// A null statement list leaves Statements empty; each statement goes into a CDATA
			// section, so characters such as < and & in SQL text need no escaping.
			if (statements != null) {
				int count = statements.size();
				for (int i = 0; i < count; i++) {
					String statement = statements.get(i);
					Element statementElement = xmldoc.createElement("Statement");
					Node node1 = xmldoc.createCDATASection(statement);
					statementElement.appendChild(node1);
					statementsEle.appendChild(statementElement);
				}
			}
			// PlanTable is filled first and appended after Statements, so the output order is
			// always Statements, then PlanTable.
			Element PlanTableEle = xmldoc.createElement("PlanTable");
			if (qblockList != null) {
				int count = qblockList.size();
				for (int i = 0; i < count; i++) {
					PlanHintQueryBlock block = qblockList.get(i);
					List rows = block.getAllRows();
					int rowCount = rows.size();
					// Each plan table row of every query block becomes one Row, with one Cell per
					// column; the name and value go into attributes.
					for (int j = 0; j < rowCount; j++) {
						Element rowEle = xmldoc.createElement("Row");
						HintPlanTableRow row = (HintPlanTableRow) rows.get(j);
						Enumeration<String> columnNames = row.getAllColumnNames();
						while (columnNames.hasMoreElements()) {
							String columnName = columnNames.nextElement();
							HintPlanTableElement element = row.getTableElement(columnName);
							// Concatenating with "" turns a null getValue result into the text
							// "null", which the check below clears. IBM_SERVICE_DATA is always
							// written empty, and values that are blank or "null" in any case, such
							// as "  " or "NULL", also become empty. Other values are kept
							// untrimmed.
							String value = element.getColValue() == null ? "" : row.getValue(columnName) + "";
							if (columnName.equalsIgnoreCase("IBM_SERVICE_DATA")) {
								value = "";
							}
							if (value == null || value.trim().equals("") || value.trim().equalsIgnoreCase("null")) {
								value = "";
							}

							Element cellEle = xmldoc.createElement("Cell");
							cellEle.setAttribute("name", columnName);
							cellEle.setAttribute("value", value);
							rowEle.appendChild(cellEle);

						}
						PlanTableEle.appendChild(rowEle);
					}
				}
			}

			root.appendChild(PlanTableEle);
			// The root must be attached to the document before serializing, because the serializer
			// is given xmldoc.getDocumentElement().
			xmldoc.appendChild(root);
			StringWriter fos = new StringWriter();
			// The encoding named here only goes into the XML declaration; the text is collected in
			// a StringWriter and returned as a String.
			OutputFormat of = new OutputFormat("XML", "UTF-8", true);
			of.setIndent(1);
			of.setIndenting(true);
			XMLSerializer serializer = new XMLSerializer(fos, of);
			serializer.asDOMSerializer();
			serializer.serialize(xmldoc.getDocumentElement());
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");
			}
			return fos.getBuffer().toString();
		} catch (Throwable e) {
			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new VPHCoreException(e);
		}
	}

	/**
	 * Gets all the quey block nos.
	 * 
	 * @param model - the join model.
	 * @return
	 */
	public static List<String> getAllQueryBlocks(VPHInfo model) {
		// Returns the qbno of every query block in the join graph, in model order and with
		// duplicates kept; the null and missing JOIN_GRAPH checks match the other lookups.
		if (model == null) {
			throw new IllegalArgumentException();
		}
		Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
		IJoinGraphModel gmodel = (IJoinGraphModel) maps.get(GraphPresentationType.JOIN_GRAPH);
		if (gmodel == null) {
			throw new RuntimeException();
		}
		List<String> qbs = new ArrayList<String>();
		List<IJoinGraphQueryBlockModel> qbList = gmodel.getQblocks();
		int count = qbList.size();
		for (int i = 0; i < count; i++) {
			IJoinGraphQueryBlockModel qb = qbList.get(i);
			qbs.add(qb.getQbno());
		}
		return qbs;
	}

	/**
	 * Looks for the join sequence table for a query block.
	 * 
	 * @param model - the customization model
	 * @param qblockno - the query block no.
	 * @return - the join sequence table
	 */
	public static IJoinSequenceRelatedCustomizationRule getSequenceRuleByQBlockno(IHintCustomizationModel model, String qblockno) 
	{
		final String methodName = "public Rule getSequenceRuleByQBlockno(String qblockno)";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryTraceOnly(className, methodName, "public Rule getSequenceRuleByQBlockno(String qblockno)");
		}
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName, "The query block no: " + qblockno);
		}
		// Reads only the first statement and returns the first join sequence rule whose qbno
		// equals qblockno, or null if there is none. Each such rule must have a non-null qbno,
		// because equals is called on it.
		IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
		List<IPlanLevelCustomizationRule> rules = sm.getPlanLevelRules();
		int count = rules.size();
		for (int i = 0; i < count; i++) {
			IPlanLevelCustomizationRule rule = rules.get(i);
			if (rule instanceof IJoinSequenceRelatedCustomizationRule) {
				IJoinSequenceRelatedCustomizationRule sequenceRule = (IJoinSequenceRelatedCustomizationRule) rule;
				if (sequenceRule.getQbno().equals(qblockno)) {
					return sequenceRule;
				}
			}
		}
		return null;
	}

	/**
	 * Checks if the value is a integer.
	 * 
	 * @param value - a string
	 * @return
	 */
	public static boolean isInteger(String value) {
		// Uses Integer.parseInt, so "-3" is accepted, while " 12" (leading space), "1.0" and
		// "2147483648" (above int range) give false.
		if (value == null) {
			return false;
		}
		try {
			Integer.parseInt(value);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Checks if a string is a valid xml string
	 * 
	 * @param xmlString - the string to be checked
	 * @return
	 */
	public static boolean isValidXMLString(String xmlString) {
		// A null string gives false and an empty string gives true.
		if (xmlString == null) {
			return false;
		}
		int length = xmlString.length();
		for (int i = 0; i < length; ++i) {
			int ch = xmlString.charAt(i);
			if (!XMLChar.isValid(ch)) {
				if (++i < length) {
					boolean isValid = surrogates(ch, xmlString.charAt(i));
					if (!isValid)
						return false;
				} else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * True only when high is a high surrogate, low is a low surrogate, and the code point they
	 * form is a valid XML character.
	 */
	private static boolean surrogates(int high, int low) {
		if (XMLChar.isHighSurrogate(high)) {
			if (!XMLChar.isLowSurrogate(low)) {
				return false;
			} else {
				int supplemental = XMLChar.supplemental((char) high, (char) low);
				if (!XMLChar.isValid(supplemental)) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return false;
		}
	}

}
