/*
 * Builds a join sequence graph model for one SQL statement from the explain info attached to it.
 * generateJoinSequenceDiagramModel creates the model and a single query block, then
 * buildSequenceTree walks the statement's explain streams with a stack and hands each operator
 * whose inputs are all on the stack to addJoinNode. addJoinNode creates operator nodes for
 * join-like operators, and structNode links the operator nodes to each other as left, right or
 * right-N children. addRefTableNode then fills any child slot still empty with a table reference
 * node, whose properties come from addRefTableAttribute, addNonJoinNodeAttribute and the two
 * createJoinNodeAttributes overloads. Operator nodes and their explain operators are kept in two
 * parallel lists for one statement, the newest operator node becomes root 0, and node ids come
 * from one static counter that lasts for the life of the class.
 */
package com.ibm.datatools.dsoe.vph.luw;

import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.KeyType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.impl.KeyImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.luw.util.ExplainerHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class JoinSequenceGraphGenerationHelper {
	/**
	 * Class name passed as the source of every trace and log call.
	 */
	private static String className = JoinSequenceGraphGenerationHelper.class.getName();
	/**
	 * The counter used by generator of IJoinSequenceDiagramModelNode
	 */
	private static int nodeIdentifier = -1;

	/**
	 * Builds the join sequence model of a statement from its explain info.
	 * 
	 * @param conn
	 * 
	 * @param sql
	 * 
	 * @throws VPHCoreException
	 * @return IJoinSequenceDiagramModel
	 */
	public static IJoinSequenceModel generateJoinSequenceDiagramModel(Connection conn, SQL sql)
			throws VPHCoreException {
		// Used only as the method label in trace output.
		final String methodName = "static public IJoinSequenceDiagramModel luw.generateJoinSequenceDiagramModel( ... )";

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryTraceOnly(className, methodName, "generateJoinSequenceDiagramModel begin");

		try {

			// The platform is fixed to LUW and the version is left unknown; nothing here reads a
			// version from the connection.
			IJoinSequenceModel model = GraphModelFactory.newJoinSequenceDiagramModelInstance();
			model.setPlatform(DBPlatform.LUW);
			model.setVersion(DBVersion.UNKNOWN_VERSION);

			// The explain info is looked up on the SQL object under the ExplainInfo class name as
			// key; null means the statement carries no explain info under that key.
			ExplainInfo epInfo =

			(ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			if (epInfo == null) {
				if (VPHLogTracer.isTraceEnabled()) {

					VPHLogTracer
							.errorLogTrace(className, methodName, "Failed to find Explain info model.");
				}

				// The statement text is the single token of the message.
				String[] tokens = new String[1];
				tokens[0] = sql.getText();
				OSCMessage msg = new OSCMessage("12000002", tokens);
				// Thrown inside the try block, so the catch below logs it and rethrows it wrapped
				// in a VPHCoreException; callers never see ExplainInfoNotFoundException directly.
				throw new ExplainInfoNotFoundException(null, msg);
			}

			if (VPHLogTracer.isTraceEnabled()) {

				VPHLogTracer.infoLogTrace(className, methodName,
						"Began to generate join sequence graph model.");
			}

			// The model timestamp is the explain begin time, not the time this model is built.
			model.setTimestamp(epInfo.getBeginTime());
			model.setStatementText(sql.getText());

			IJoinSequenceQueryBlockModel diagram =


			GraphModelFactory.newJoinSequenceQueryBlockModelInstance();

			// Every stream of the statement goes into this one query block numbered "1"; no other
			// query block is created here.
			diagram.setQbno("1");

			model.getQblocks().add(diagram);

			//build tree using explain info
			buildSequenceTree(epInfo, diagram);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exitLogTrace(className, methodName, "end of generate join sequence");

			// The model the factory rebuilds is returned, not the local model itself.
			return GraphModelFactory.rebuildJoinSequenceModel(model);

		} catch (Throwable e) {
			// Throwable is caught, so runtime exceptions and errors from the tree building, such
			// as the IllegalArgumentException thrown for a null table reference, are logged when
			// logging or tracing is on and then wrapped the same way.
			if (VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			throw new VPHCoreException(e);

		}

	}

	/**
	 * @param epInfo
	 * @param diagram
	 */
	private static void buildSequenceTree(ExplainInfo epInfo, IJoinSequenceQueryBlockModel diagram) {
		String methodName = "buildSequenceTree";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, "begin to buildSequenceTree");

		// Parallel lists: the node at index i of nodeList was built for the operator at index i of
		// optList, and structNode relies on that pairing; both live only for this one statement.
		List<ExplainOperator> optList = new ArrayList<ExplainOperator>();
		List<IJoinSequenceOperatorNode> nodeList = new ArrayList<IJoinSequenceOperatorNode>();
		List<ExplainStream> streamList = new ArrayList<ExplainStream>();

		// Streams read but not yet reduced; the last element is the top of the stack.
		List<ExplainStream> streamStack = new ArrayList<ExplainStream>();

		epInfo.getExplainStatement().getExplainRefTables();

		// All streams are first copied into streamList, which is used here only to get the first
		// stream.
		ExplainStreams streams = epInfo.getExplainStatement().getExplainStreams();

		ExplainStreamIterator sIter = streams.iterator();
		ExplainStream s = null;

		while (sIter.hasNext()) {

			streamList.add(sIter.next());
		}

		// A fresh iterator is used for the stack pass so that it runs over the streams from the
		// start.
		sIter = streams.iterator();
		ExplainStream s1 = null;
		ExplainStream s2 = null;

		// With fewer than two streams the method returns before the fallback below, so the query
		// block keeps no roots at all.
		if (streams.size() < 2)
			return;

		Object tbobj = null;
		// The first stream is pushed here and the iterator is moved past it, so the loop starts
		// from the second stream without pushing the first twice.
		streamStack.add(streamList.get(0));

		sIter.next();

		while (sIter.hasNext()) {

			// Each further stream is pushed and then the inner loop keeps reducing the top two
			// entries for as long as it can.
			streamStack.add(sIter.next());

			while (streamStack.size() > 1) {
				s1 = streamStack.get(streamStack.size() - 2);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "stream 1 id "
							+ s1.getID());
				s2 = streamStack.get(streamStack.size() - 1);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "stream 2 id "
							+ s2.getID());

				// The lower stream feeds the operator the upper stream reads from, so the lower
				// one is already covered through the upper one and is dropped. Example: stack [T1
				// to op3, op3 to op5] becomes [op3 to op5], and the loop retries with the new top
				// pair. Targets and sources are compared by reference.
				if (s1.getTarget() == s2.getSource()) {

					streamStack.remove(s1);

					continue;

				}

				// The two top streams neither chain nor meet at one operator, so reduction stops
				// until more streams are pushed.
				if (s1.getTarget() != s2.getTarget())
					break;

				if (s1.getTarget() == s2.getTarget()) {
					// Both top streams enter the same operator, for example [T1 to op2, T2 to
					// op2]; addJoinNode pops them when that operator is ready, and a false result
					// means it still lacks inputs, so the loop waits for the next stream.
					boolean b = addJoinNode(streamStack, (ExplainOperator) s1.getTarget(), diagram,
							nodeList, optList);
					if (!b)
						break;
				}

			}
		}

		while (sIter.hasNext()) {

			s = sIter.next();

		}

		// Fallback for a statement with at least two streams where no operator node was placed:
		// the first stream alone becomes a single table reference root.
		ExplainStreamIterator refineIter = streams.iterator();

		if (refineIter != null && refineIter.hasNext()) {
			s = refineIter.next();
			List<IJoinSequenceNode> roots = diagram.getRoots();
			if (roots == null || roots.size() == 0) {
				IJoinSequenceTableReferenceNode tbn =

				GraphModelFactory.newTableReferenceNodeInstance();

				tbn.setId(generateNodeIdentifier() + "");
				try {
					// A base table reference gets the full table attributes; otherwise the table
					// reference reached through the stream is used, and only when there is none do
					// the generic attributes of addNonJoinNodeAttribute apply.
					tbobj = ExplainerHelper.getExplainObjectFromStream(s);
					if (tbobj instanceof TableRef && ExplainerHelper.isBaseTable(tbobj)) {
						addRefTableAttribute(tbn, (TableRef) tbobj, s);
					} else {
						TableRef tbref = ExplainerHelper.getTableRefFromStream(s);
						if (tbref != null)
							addRefTableAttribute(tbn, tbref, s);
						else
							addNonJoinNodeAttribute(tbn, tbobj);
						//add the table with no node id
					}
				} catch (ExplainInfoException e) {
					// On an ExplainInfoException the node is still added below, holding its id and
					// whatever properties were set before the failure.
					VPHLogTracer.exceptionLogTrace(e, methodName, methodName, e.getMessage());
				}
				// Inserted at index 0 so it becomes the first root.
				diagram.getRoots().add(0, tbn);

			}
		}

		if (VPHLogTracer.isTraceEnabled())

			VPHLogTracer.exitLogTrace(className, methodName, "end of function buildSequenceTree");

	}

	/**
	 * @param streamStack
	 *            : the current stack, some line can be removed, if the stack size is greater than
	 *            1
	 * @param target
	 *            : the parent operator; a join node is created if the target is a join like
	 *            operator
	 * @param diagram
	 *            : the builder of sequence.
	 * @return: false if the stack does not hold the inputs of the target yet, true otherwise
	 */
	private static boolean addJoinNode(List<ExplainStream> streamStack, ExplainOperator target,
			IJoinSequenceQueryBlockModel diagram, List<IJoinSequenceOperatorNode> nodeList,
			List<ExplainOperator> optList) {
		if (target.getID() == 7) {
			System.out.println("zzjoin ");
		}
		String methodName = "addJoinNode";
		// Number of input streams of the target, 0 when it has none.
		int incount = target.getInputStreams() == null ? 0 : target.getInputStreams().size();
		boolean needAdd = true;

		// The target is treated as ready when the stack holds at least as many streams as the
		// target has inputs, or when the top stream is the target's last input. The size check
		// counts every stream on the stack, not only those entering this target: with two inputs,
		// a stack [x, in1, in2] of size 3 passes.
		if (streamStack != null
				&& (streamStack.size() >= incount || isLastInStream(target, streamStack.get(streamStack.size() - 1)))) {
			// Only join-like operators, or operators with join children, get a node; for any other
			// ready operator no node is built, yet its streams are still popped and root 0 is set
			// again from the existing node list below.
			if (ExplainerHelper.isGeneralizedJoin(target)
					|| ExplainerHelper.hasJoinChildren(target, null)) {

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "add join node "
							+ target.getID());

				IJoinSequenceOperatorNode join = GraphModelFactory.newJoinNodeInstance();

				join.setId(generateNodeIdentifier() + "");

				IPropertyContainer attributes = GraphModelFactory.newPropertyContainerInstance();
				IProperty attribute;

				//JOIN_TYPE
				attribute = GraphModelFactory.newPropertyInstance();
				// Property ids 1 to 4: JOIN_TYPE, JOIN_METHOD and OPERATOR_TYPE all carry the
				// operator type's string and OPERATOR_ID carries the operator's numeric id.
				attribute.setId("1");
				attribute.setName("JOIN_TYPE");
				attribute.setValue(target.getType().toString());

				attributes.addProperty(attribute);

				//JOIN_METHOD	
				attribute = GraphModelFactory.newPropertyInstance();
				attribute.setId("2");
				attribute.setName("JOIN_METHOD");
				attribute.setValue(target.getType().toString());
				attributes.addProperty(attribute);

				//operator Id
				attribute = GraphModelFactory.newPropertyInstance();
				attribute.setId("3");
				attribute.setName("OPERATOR_ID");
				attribute.setValue(target.getID() + "");
				attributes.addProperty(attribute);

				//operator type
				attribute = GraphModelFactory.newPropertyInstance();
				attribute.setId("4");
				attribute.setName("OPERATOR_TYPE");
				attribute.setValue(target.getType().toString());
				attributes.addProperty(attribute);

				attribute = GraphModelFactory.newPropertyInstance();
				join.setProperties(attributes);
				join.setOperatable(true);
				// Node and operator are appended together to keep the two lists paired by index,
				// and structNode then relinks every node, the new one included, against all
				// others.
				nodeList.add(join);
				optList.add(target);
				structNode(nodeList, optList);
				IJoinSequenceOperatorNode n = null;
				ExplainOperator opt = null;
				// Both branches pick the newest node, which for a one-element list is also the
				// only node, and fill its still empty child slots from its own input streams.
				if (nodeList.size() == 1) {
					n = nodeList.get(0);
					opt = optList.get(0);
					addRefTableNode(n, opt);
				} else {
					n = nodeList.get(nodeList.size() - 1);
					opt = optList.get(nodeList.size() - 1);
					addRefTableNode(n, opt);
				}

			}
		} else {
			needAdd = false;
		}

		ExplainStream s = null;

		// Pops every stream on top of the stack whose target is this operator; s ends as the last
		// one popped, the lowest stream of that run.
		while (streamStack.size() > 0
				&& streamStack.get(streamStack.size() - 1).getTarget() == target) {
			if (streamStack.get(streamStack.size() - 1).getTarget() == target) {
				s = streamStack.remove(streamStack.size() - 1);
			}
		}

		// When the operator is not ready, only that last popped stream goes back on the stack.
		// Example: [a to op, b to op] pops b then a, and a alone is pushed back, leaving [a].
		if (!needAdd) {
			if (s != null) {
				streamStack.add(s);
			}
			return false;
		}

		//put the node into diagram...
		if (nodeList.size() == 1) {
			List<IJoinSequenceNode> roots = diagram.getRoots();
			if (roots != null && roots.size() > 0) {
				diagram.getRoots().set(0, nodeList.get(0));
			} else {
				diagram.getRoots().add(0, nodeList.get(0));
			}
		} else if (nodeList.size() > 0) {
			List<IJoinSequenceNode> roots = diagram.getRoots();
			if (roots != null && roots.size() > 0) {
				diagram.getRoots().set(0, nodeList.get(nodeList.size() - 1));
			} else {
				diagram.getRoots().add(0, nodeList.get(nodeList.size() - 1));
			}
		}

		return true;
	}

	/**
	 * Builds an operator node carrying only OPERATOR_TYPE and OPERATOR_ID, with ids 1 and 2, links
	 * it through structNode and makes it root 0, with no readiness check on the stack and no
	 * join-like test on the operator; every stream on top of the stack that enters the operator is
	 * popped.
	 */
	private static void addNode(List<ExplainStream> streamStack, ExplainOperator target,
			IJoinSequenceQueryBlockModel diagram, List<IJoinSequenceOperatorNode> nodeList,
			List<ExplainOperator> optList) {

		String methodName = "addNode";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName,
					"add grpby node : " + target.getID());

		IJoinSequenceOperatorNode node = GraphModelFactory.newJoinNodeInstance();

		node.setId(generateNodeIdentifier() + "");

		IPropertyContainer attributes = GraphModelFactory.newPropertyContainerInstance();
		IProperty attribute;

		attribute = GraphModelFactory.newPropertyInstance();
		attribute.setId("1");
		attribute.setName("OPERATOR_TYPE");
		attribute.setValue(target.getType().toString());
		attributes.addProperty(attribute);

		//operator Id
		attribute = GraphModelFactory.newPropertyInstance();
		attribute.setId("2");
		attribute.setName("OPERATOR_ID");
		attribute.setValue(target.getID() + "");
		attributes.addProperty(attribute);

		node.setProperties(attributes);
		node.setOperatable(true);
		nodeList.add(node);
		optList.add(target);
		structNode(nodeList, optList);

		// Pops each stream on top of the stack that enters this operator; the popped streams are
		// not kept.
		while (streamStack.size() > 0
				&& streamStack.get(streamStack.size() - 1).getTarget() == target) {
			if (streamStack.get(streamStack.size() - 1).getTarget() == target) {
				ExplainStream stream = streamStack.remove(streamStack.size() - 1);

			}
		}

		//put the node into diagram...
		if (nodeList.size() == 1) {
			if (diagram.getRoots() != null && diagram.getRoots().size() > 0) {
				diagram.getRoots().set(0, nodeList.get(0));
			} else {
				diagram.getRoots().add(0, nodeList.get(0));
			}
		} else if (nodeList.size() > 0) {
			if (diagram.getRoots() != null && diagram.getRoots().size() > 0) {
				diagram.getRoots().set(0, nodeList.get(nodeList.size() - 1));
			} else {
				diagram.getRoots().add(0, nodeList.get(nodeList.size() - 1));
			}
		}

	}

	/**
	 * For each node, newest first, every other node is tried as its child: left when
	 * ExplainerHelper reports its operator as the left child operator, otherwise right, otherwise
	 * one of the right-N children. A left or right slot counts as free when it is empty or holds a
	 * node that is not an operator node, so an operator node replaces a table placeholder put
	 * there earlier by addRefTableNode. The isNodeChild checks keep a pair from being linked when
	 * ExplainerHelper reports the two nodes as already related. The result is always true.
	 */
	private static boolean structNode(List<IJoinSequenceOperatorNode> nodeList,
			List<ExplainOperator> optList) {
		IJoinSequenceOperatorNode n = null;
		ExplainOperator opt = null;
		IJoinSequenceOperatorNode na = null;
		ExplainOperator opta = null;
		for (int i = nodeList.size() - 1; i >= 0; i--) {
			if (i > nodeList.size() - 1)
				i = nodeList.size() - 1;
			n = nodeList.get(i);
			opt = optList.get(i);
			for (int j = nodeList.size() - 1; j >= 0; j--) {

				if (i != j) {
					na = nodeList.get(j);
					opta = optList.get(j);
					if ((n.getLeft() == null || n.getLeft() instanceof IJoinSequenceOperatorNode == false)
							&& ExplainerHelper.isLeftChildOperator(opta, opt, null)
							&& !ExplainerHelper.isNodeChild(n, na))
						n.setLeft(na);
					else if ((n.getRight() == null || n.getRight() instanceof IJoinSequenceOperatorNode == false)
							&& ExplainerHelper.isRightChildOperator(opta, opt, null)
							&& !ExplainerHelper.isNodeChild(na, n))
						n.setRight(na);
					else if ((n.getRightN() == null || !n.getRightN().contains(na))
							&& ExplainerHelper.isRightNChildOperator(opta, opt, null)
							&& !ExplainerHelper.isNodeChild(na, n)) {
						// The offset of 2 matches addRefTableNode, where input k is placed at
						// right-N position k - 2 after the left and right inputs 0 and 1; for
						// example index 3 goes to position 1.
						int index = ExplainerHelper.getChildOperatorIndex(opta, opt, null);
						if (i >= 0)
							n.addRightNAt(na, index - 2);
					}

				}
			}
			// After the operator children are linked, any slot still empty is filled with table
			// reference nodes from the operator's own input streams.
			addRefTableNode(n, opt);

		}

		if (nodeList.size() == 1) {
			n = nodeList.get(0);
			opt = optList.get(0);
		}
		return true;
	}

	/**
	 * @param target
	 * @return true if the given stream is the last input stream of the target
	 */
	private static boolean isLastInStream(ExplainOperator target, ExplainStream explainStream) {
		// Walks to the final input stream and compares it by reference; an operator with no input
		// streams, or a null stream list, gives false.
		ExplainStreams ins = target.getInputStreams();
		if (ins == null || ins.size() < 1)
			return false;

		ExplainStreamIterator inIter = ins.iterator();
		ExplainStream in = null;
		while (inIter.hasNext()) {
			in = inIter.next();
		}
		if (in == explainStream)
			return true;
		else
			return false;
	}

	/**
	 * @param n
	 * @param opt
	 */
	private static void addRefTableNode(IJoinSequenceOperatorNode n, ExplainOperator opt) {
		String methodName = "addRefTableNode";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, "add table ref node " + opt.getID()
					+ " type " + opt.getType());
		if (opt.getID() == 8) {
			System.out.println("");
		}
		// This iterator is never advanced, so its hasNext checks below only test whether the
		// operator has any input stream at all.
		ExplainStreamIterator streams = opt.getInputStreams().iterator();
		ExplainStream stream = null;

		// An empty left slot is filled from input stream 0.
		if (n.getLeft() == null) {
			stream = ExplainerHelper.getExplainStream(opt.getInputStreams(), 0);
			if (stream != null) {

				try {
					IJoinSequenceTableReferenceNode tbn =

					GraphModelFactory.newTableReferenceNodeInstance();

					tbn.setId(generateNodeIdentifier() + "");
					// Classification of the input: a base table reference gets the full table
					// attributes, a TEMP operator the generic operator attributes, and anything
					// else the attributes of a table reference found through the stream or,
					// without one, the generic attributes.
					Object tbobj = ExplainerHelper.getExplainObjectFromStream(stream);
					//try to find the table name...
					if (tbobj instanceof TableRef && ExplainerHelper.isBaseTable(tbobj)) {
						addRefTableAttribute(tbn, (TableRef) tbobj, stream);
					} else if (tbobj instanceof ExplainOperator
							&& ((ExplainOperator) tbobj).getType().equals(OperatorType.TEMP)) {
						addNonJoinNodeAttribute(tbn, tbobj);
					} else {
						TableRef tbref = ExplainerHelper.getTableRefFromStream(stream);
						if (tbref != null)
							addRefTableAttribute(tbn, tbref, stream);
						else
							addNonJoinNodeAttribute(tbn, tbobj);
						//add the table with no node id
					}
					// The left child is set only when no ExplainInfoException occurred; on failure
					// the node is dropped but its id has already been taken from the counter.
					n.setLeft(tbn);
				} catch (ExplainInfoException e) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e, methodName, methodName,
								"n.getLeft()==null, can not add left child " + e.getMessage());
				}
			}
		}

		// An empty right slot is filled from input stream 1 when ExplainerHelper returns one.
		if (n.getRight() == null && streams.hasNext()) {

			stream = ExplainerHelper.getExplainStream(opt.getInputStreams(), 1);
			if (stream != null) {
				try {
					IJoinSequenceTableReferenceNode tbn2 =

					GraphModelFactory.newTableReferenceNodeInstance();

					tbn2.setId(generateNodeIdentifier() + "");
					Object tbobj2 = ExplainerHelper.getExplainObjectFromStream(stream);
					if (tbobj2 instanceof TableRef && ExplainerHelper.isBaseTable(tbobj2)) {
						addRefTableAttribute(tbn2, (TableRef) tbobj2, stream);
					} else if (tbobj2 instanceof ExplainOperator
							&& ((ExplainOperator) tbobj2).getType().equals(OperatorType.TEMP)) {
						addNonJoinNodeAttribute(tbn2, tbobj2);
					} else {
						TableRef tbref2 = ExplainerHelper.getTableRefFromStream(stream);
						if (tbref2 != null)
							addRefTableAttribute(tbn2, tbref2, stream);
						else
							addNonJoinNodeAttribute(tbn2, tbobj2);
						//add the table with no node id
					}
					n.setRight(tbn2);
				} catch (ExplainInfoException e1) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(e1, methodName, methodName,
								"n.right()==null, can not add right child " + e1.getMessage());
				}

			}
		}

		// Inputs beyond the first two become right-N children; for an operator with two inputs the
		// loop below does not run.
		if (streams.hasNext()) {
			//input streams after the first two become the right-N children

			List<ExplainStream> streamArray = ExplainerHelper.getExplainStreams(
					opt.getInputStreams(), -1, -1);
			if (streamArray == null || streamArray.size() <= 0)
				return;

			for (int k = 2; k < streamArray.size(); k++) {
				// A right-N position is filled only when the list is shorter than it or holds null
				// there, so operator children placed by structNode stay. Example: four inputs give
				// k = 2 and 3, filling positions 0 and 1.
				if (n.getRightN().size() <= k - 2 || n.getRightN().get(k - 2) == null) {
					stream = streamArray.get(k);

					try {
						IJoinSequenceTableReferenceNode tbn =

						GraphModelFactory.newTableReferenceNodeInstance();

						tbn.setId(generateNodeIdentifier() + "");
						// Unlike the left and right slots, no table reference is looked up through
						// the stream here; both non-base-table cases get the generic attributes.
						Object tbobj = ExplainerHelper.getExplainObjectFromStream(stream);
						//try to find the table name...
						if (tbobj instanceof TableRef && ExplainerHelper.isBaseTable(tbobj)) {
							addRefTableAttribute(tbn, (TableRef) tbobj, stream);
						} else if (tbobj instanceof ExplainOperator
								&& ((ExplainOperator) tbobj).getType().equals(OperatorType.TEMP)) {
							addNonJoinNodeAttribute(tbn, tbobj);
						} else {
							addNonJoinNodeAttribute(tbn, tbobj);
							//add the table with no node id
						}
						// Placed at position k - 2 among the right-N children.
						n.addRightNAt(tbn, k - 2);
					} catch (ExplainInfoException e) {
						if (VPHLogTracer.isTraceEnabled())
							VPHLogTracer.exceptionLogTrace(e, methodName, methodName,
									"n.right()==null, can not add right child " + e.getMessage());
					}
				}
			}
		}

	}

	/**
	 * Fills a table reference node for an input that is not treated as a plain base table,
	 * choosing the properties by the runtime type of obj; the node is always marked not
	 * operatable, even when an early return leaves it without properties or table reference.
	 */
	private static void addNonJoinNodeAttribute(IJoinSequenceTableReferenceNode tbn, Object obj) {
		tbn.setOperatable(false);
		// Explain object: only TABLE_CREATOR, with an empty string for a null schema, and
		// TABLE_NAME go into the list, both without ids.
		if (obj instanceof ExplainObject) {
			ExplainObject epObj = (ExplainObject) obj;
			List<IProperty> attr_list = new ArrayList<IProperty>();
			IProperty attr;
			IProperty attr_;
			IProperty attr2;

			//TABLE_CREATOR
			attr = VPHModelFactory.newPropertyInstance();
			attr.setName("TABLE_CREATOR");
			attr.setValue(epObj.getSchema() == null ? "" : epObj.getSchema());
			attr_list.add(attr);

			//TABLE_NAME
			attr = VPHModelFactory.newPropertyInstance();
			attr.setName("TABLE_NAME");
			attr.setValue(epObj.getName());
			attr_list.add(attr);

			IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attr_list);

			tbn.setProperties(attributes);

			//set identifier
			ITableReferenceIdentifier tableIdentifier = GraphModelFactory
					.newTableReferenceInstance();

			//TABLE_CREATOR
			attr2 = attributes.findPropertyByName("TABLE_CREATOR");
			attr_ = null;
			if (attr2 != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABLE_CREATOR");
				attr_.setValue(attr2.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			//TABLE_NAME
			attr2 = attributes.findPropertyByName("TABLE_NAME");
			if (attr2 != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABLE_NAME");
				attr_.setValue(attr2.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			//TABID
			attr2 = attributes.findPropertyByName("TABID");
			if (attr2 != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABID");
				attr_.setValue(attr2.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			tbn.setTableReference(tableIdentifier);
		} else if (obj instanceof ExplainOperator) {
			// Operator input: TABLE_NAME and TABID both hold the operator type's string, and only
			// TABID gets an id, 2, from the counter.
			ExplainOperator opt = (ExplainOperator) obj;
			List<IProperty> attr_list = new ArrayList<IProperty>();
			IProperty attr;
			IProperty attr_;
			IProperty attr2 = null;
			int inc = 0;

			//TABLE_NAME
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setName("TABLE_NAME");
			attr.setValue(opt.getType().toString());
			attr_list.add(attr);

			//TABID
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("TABID");
			attr.setValue(opt.getType().toString());
			attr_list.add(attr);

			IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attr_list);

			tbn.setProperties(attributes);

			//set identifier
			ITableReferenceIdentifier tableIdentifier = GraphModelFactory
					.newTableReferenceInstance();

			//TABID
			attr2 = attributes.findPropertyByName("TABID");
			// The identifier gets only a TABID entry, with the operator type's string as value.
			attr_ = null;
			if (attr2 != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABID");
				attr_.setValue(attr.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			tbn.setTableReference(tableIdentifier);
		} else if (obj instanceof ExplainStream) {
			ExplainStream inputStream = (ExplainStream) obj;
			// Only streams whose source is a data object are handled; any other source returns
			// with the node holding no properties.
			if (!inputStream.getSourceType().equals(ElementType.DATAOBJECT))
				return;

			ExplainObject epobj = (ExplainObject) inputStream.getSource();
			Table tb = epobj.getReferencedTable();
			if (tb == null && epobj.getReferencedIndex() == null)
				return;
			// The table is always taken from the referenced index, even when a referenced table
			// exists; without an index, or an index without a table, the method returns with no
			// properties set.
			if (epobj.getReferencedIndex() == null
					|| epobj.getReferencedIndex().getTable() == null)
				return;

			tb = epobj.getReferencedIndex().getTable();
			if (tb == null)
				return;

			// Uses the Table overload, whose TABID comes from the stream's correlation names and
			// whose ACCESS_TYPE is fixed.
			IPropertyContainer attributes = createJoinNodeAttributes(tb, inputStream);
			// set attributes
			tbn.setProperties(attributes);

			//set identifier
			ITableReferenceIdentifier tableIdentifier = GraphModelFactory
					.newTableReferenceInstance();

			//TABLE_CREATOR
			IProperty attr = attributes.findPropertyByName("TABLE_CREATOR");
			IProperty attr_ = null;
			if (attr != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABLE_CREATOR");
				attr_.setValue(attr.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			//TABLE_NAME
			attr = attributes.findPropertyByName("TABLE_NAME");
			if (attr != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABLE_NAME");
				attr_.setValue(attr.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			//TABID
			attr = attributes.findPropertyByName("TABID");
			if (attr != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABID");
				attr_.setValue(attr.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			tbn.setTableReference(tableIdentifier);

		} else {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, "addNonJoinNodeAttribute",
						"other kind of table nod. neither ExplainObject nor  ExplainOperator");
			// Any other object gets one TABID property with id 1 and an empty value, and the
			// identifier repeats that empty TABID.
			List<IProperty> attr_list = new ArrayList<IProperty>();
			IProperty attr;
			int inc = 0;

			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("TABID");
			attr.setValue("");
			attr_list.add(attr);

			IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attr_list);

			tbn.setProperties(attributes);

			//set identifier
			ITableReferenceIdentifier tableIdentifier = GraphModelFactory
					.newTableReferenceInstance();
			IProperty attr2;
			IProperty attr_;

			//TABID
			attr2 = attributes.findPropertyByName("TABID");
			attr_ = null;
			if (attr2 != null) {
				attr_ = GraphModelFactory.newPropertyInstance();
				attr_.setName("TABID");
				attr_.setValue(attr.getValue());
				tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
			}

			tbn.setTableReference(tableIdentifier);
		}
	}

	/**
	 * @param tbn
	 * @param tableRef
	 */
	private static void addRefTableAttribute(IJoinSequenceTableReferenceNode tbn,
			TableRef tableRef, ExplainStream stream) {

		// A null table reference makes createJoinNodeAttributes throw IllegalArgumentException,
		// which the ExplainInfoException catches of the callers do not handle.
		IPropertyContainer attributes = createJoinNodeAttributes(tableRef, stream);
		tbn.setProperties(attributes);

		//set identifier
		ITableReferenceIdentifier tableIdentifier = GraphModelFactory.newTableReferenceInstance();
		IProperty attr;
		IProperty attr_;

		//TABLE_CREATOR
		attr = attributes.findPropertyByName("TABLE_CREATOR");
		attr_ = null;
		if (attr != null) {
			attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("TABLE_CREATOR");
			attr_.setValue(attr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}

		//TABLE_NAME
		attr = attributes.findPropertyByName("TABLE_NAME");
		if (attr != null) {
			attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("TABLE_NAME");
			attr_.setValue(attr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}

		//TABID
		attr = attributes.findPropertyByName("TABID");
		if (attr != null) {
			attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("TABID");
			attr_.setValue(attr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}

		//COLUMN_ORGANIZED
		attr = attributes.findPropertyByName("COLUMN_ORGANIZED");
		if (attr != null) {
			attr_ = GraphModelFactory.newPropertyInstance();
			attr_.setName("COLUMN_ORGANIZED");
			attr_.setValue(attr.getValue());
			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(attr_);
		}

		tbn.setTableReference(tableIdentifier);
	}

	/**
	 * @param tbRef
	 * @return the table attribute in input stream, which includes the columns and indexes info.
	 */
	private static IPropertyContainer createJoinNodeAttributes(TableRef tbRef, ExplainStream stream) {
		// Properties are numbered in the order they are built, nested COLUMN and INDEX entries
		// included, while the KEY, COLNAME, CREATOR, NAME and TYPE entries inside them get no id.
		String methodName = "createTableAttributes";
		// A null table reference is logged when logging or tracing is on and rejected with
		// IllegalArgumentException.
		if (tbRef == null) {
			if (VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName, "table ref is empty.");
			}
			throw new IllegalArgumentException();
		}

		List<IProperty> attr_list = new ArrayList<IProperty>();
		IProperty attr;
		// Example of the numbering with a referenced table of c columns: TABLE_CREATOR 1,
		// TABLE_NAME 2, TABID 3, TBTYPE 4, COLUMN_ORGANIZED 5, CARDF 6, ACCESS_TYPE 7, COLUMNS 8,
		// columns 9 to 8 + c, INDEXES 9 + c, then one id per index. Without a referenced table
		// CARDF is 5, ACCESS_TYPE is 6 and COLUMNS and INDEXES are left out.
		int inc = 0;
		//TABLE_CREATOR
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABLE_CREATOR");
		attr.setValue(tbRef.getExplainObject().getSchema());
		attr_list.add(attr);

		//TABLE_NAME
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABLE_NAME");
		attr.setValue(tbRef.getExplainObject().getName());
		attr_list.add(attr);

		//tab id
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABID");
		// TABID holds the correlation name of the table reference.
		attr.setValue(tbRef.getCorrName());
		attr_list.add(attr);

		//TBTYPE
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TBTYPE");
		attr.setValue(tbRef.getExplainObject().getType().toString());
		attr_list.add(attr);

		if (tbRef.getExplainObject().getReferencedTable() != null) {
			// COLUMN_ORGANIZED
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("COLUMN_ORGANIZED");
			attr.setValue(tbRef.getExplainObject().getReferencedTable().isColumnOrganized() + "");
			attr_list.add(attr);
		}

		//CARDF
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("CARDF");
		attr.setValue(tbRef.getExplainObject().getRowCount() + "");
		attr_list.add(attr);

		//ACCESS_TYPE
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("ACCESS_TYPE");
		// ACCESS_TYPE gets a value only when the stream's source is an operator; otherwise the
		// property is added without a value being set.
		if (stream.getSourceType().equals(ElementType.OPERATOR)) {
			attr.setValue(ExplainerHelper.getAccessType((ExplainOperator) stream.getSource(), tbRef));
		}
		attr_list.add(attr);

		//Columns
		if (tbRef != null && tbRef.getExplainObject().getReferencedTable() != null) {
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("COLUMNS");
			attr.setValue("");
			attr_list.add(attr);
			//for each colume
			Columns columns = tbRef.getExplainObject().getReferencedTable().getColumns();
			if (columns != null) {
				ColumnIterator colIter = columns.iterator();
				Column col = null;
				while (colIter.hasNext()) {
					col = colIter.next();
					String name = col.getName();

					IProperty colAttr = VPHModelFactory.newPropertyInstance();
					inc++;
					colAttr.setId(inc + "");
					colAttr.setName("COLUMN");
					colAttr.setValue("");

					IProperty nameProp = VPHModelFactory.newPropertyInstance();
					nameProp.setName("COLNAME");
					nameProp.setValue(name + "");
					colAttr.getPropertySet().addProperty(nameProp);

					attr.getPropertySet().addProperty(colAttr);
				}
			}

			//indexes

			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("INDEXES");
			attr.setValue("");
			attr_list.add(attr);
			// INDEXES holds one INDEX per index with CREATOR and NAME, and below it one KEY per
			// index key with SEQUENCE, ORDERING, a NAME and a TYPE.
			Indexes indexes = tbRef.getExplainObject().getReferencedTable().getIndexes();

			//for each index
			if (indexes != null) {
				IndexIterator ixIter = indexes.iterator();

				Index index = null;
				while (ixIter.hasNext()) {
					index = ixIter.next();
					String creator = index.getSchema();
					String name = index.getName();

					IProperty indexAttr = VPHModelFactory.newPropertyInstance();
					inc++;
					indexAttr.setId(inc + "");
					indexAttr.setName("INDEX");
					indexAttr.setValue("");

					IProperty creatorProp = VPHModelFactory.newPropertyInstance();
					creatorProp.setName("CREATOR");
					creatorProp.setValue(creator + "");
					indexAttr.getPropertySet().addProperty(creatorProp);

					IProperty nameProp = VPHModelFactory.newPropertyInstance();
					nameProp.setName("NAME");
					nameProp.setValue(name + "");
					indexAttr.getPropertySet().addProperty(nameProp);

					KeyIterator keys = index.getKeys().iterator();

					while (keys.hasNext()) {
						Key key = keys.next();

						IProperty keyProp = VPHModelFactory.newPropertyInstance();
						keyProp.setName("KEY");
						keyProp.setValue("");
						IProperty seqProp = VPHModelFactory.newPropertyInstance();
						seqProp.setName("SEQUENCE");
						seqProp.setValue(key.getSequence() + "");
						keyProp.getPropertySet().addProperty(seqProp);

						IProperty oredingProp = VPHModelFactory.newPropertyInstance();
						oredingProp.setName("ORDERING");
						oredingProp.setValue(key.getOrding().toString() + "");
						keyProp.getPropertySet().addProperty(oredingProp);
						// A column key gets a NAME only when it is a KeyImpl, from its column
						// name; an expression key gets its expression text; other key types get no
						// NAME.
						if (key.getKeyType().equals(KeyType.COLUMN)) {

							if (key instanceof KeyImpl) {
								IProperty columnNameProp = VPHModelFactory.newPropertyInstance();
								columnNameProp.setName("NAME");
								columnNameProp.setValue(((KeyImpl) key).getColumnName() + "");
								keyProp.getPropertySet().addProperty(columnNameProp);
							}
						} else if (key.getKeyType().equals(KeyType.EXPRESSION)) {
							IProperty columnNameProp = VPHModelFactory.newPropertyInstance();
							columnNameProp.setName("NAME");
							columnNameProp.setValue(key.getKeyExpression() + "");
							keyProp.getPropertySet().addProperty(columnNameProp);

						}
						// TYPE holds the key column's type, or an empty string when the key has no
						// column.
						if (key.getColumn() != null) {
							IProperty columnTypeProp = VPHModelFactory.newPropertyInstance();
							columnTypeProp.setName("TYPE");
							columnTypeProp.setValue(key.getColumn().getType().toString() + "");
							keyProp.getPropertySet().addProperty(columnTypeProp);

						} else {
							IProperty columnTypeProp = VPHModelFactory.newPropertyInstance();
							columnTypeProp.setName("TYPE");
							columnTypeProp.setValue("");
							keyProp.getPropertySet().addProperty(columnTypeProp);
						}
						indexAttr.getPropertySet().addProperty(keyProp);
					}
					attr.getPropertySet().addProperty(indexAttr);
				}
			}
		}
		IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attr_list);
		return attributes;
	}

	/**
	 * @param tb
	 * @return the table attribute in input stream, which includes the columns and indexes info.
	 */
	private static IPropertyContainer createJoinNodeAttributes(Table tb, ExplainStream stream) {
		// Variant for a table reached through an index; it differs from the table reference
		// overload in TABID, CARDF, a fixed ACCESS_TYPE and no COLUMN_ORGANIZED, so the ids run
		// TABLE_CREATOR 1 to ACCESS_TYPE 6 and COLUMNS 7.
		String methodName = "createTableAttributes";
		if (tb == null) {
			if (VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName, "table ref is empty.");
			}
			throw new IllegalArgumentException();
		}

		List<IProperty> attr_list = new ArrayList<IProperty>();
		IProperty attr;
		int inc = 0;
		//TABLE_CREATOR
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABLE_CREATOR");
		attr.setValue(tb.getSchema());
		attr_list.add(attr);

		//TABLE_NAME
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABLE_NAME");
		attr.setValue(tb.getName());
		attr_list.add(attr);

		//tab id
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TABID");
		// TABID is the first correlation name ExplainerHelper finds for the stream, or an empty
		// string when it finds none.
		if (ExplainerHelper.getTabCoorName(stream) != null
				&& ExplainerHelper.getTabCoorName(stream).size() > 0) {
			attr.setValue((String) ExplainerHelper.getTabCoorName(stream).get(0));
		} else {
			System.out.println("can not find coorName ");
			attr.setValue("");
		}
		attr_list.add(attr);

		//TBTYPE
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("TBTYPE");
		attr.setValue(tb.getType().toString());
		attr_list.add(attr);

		//CARDF
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("CARDF");
		// CARDF is the table's cardinality.
		attr.setValue(tb.getCardinality() + "");
		attr_list.add(attr);

		//ACCESS_TYPE
		inc++;
		attr = VPHModelFactory.newPropertyInstance();
		attr.setId(inc + "");
		attr.setName("ACCESS_TYPE");
		// ACCESS_TYPE is always IXSCAN here, whatever the stream.
		attr.setValue("IXSCAN");
		attr_list.add(attr);

		//Columns
		if (tb != null) {
			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("COLUMNS");
			attr.setValue("");
			attr_list.add(attr);
			//for each colume
			Columns columns = tb.getColumns();
			if (columns != null) {
				ColumnIterator colIter = columns.iterator();
				Column col = null;
				while (colIter.hasNext()) {
					col = colIter.next();
					String name = col.getName();

					IProperty colAttr = VPHModelFactory.newPropertyInstance();
					inc++;
					colAttr.setId(inc + "");
					colAttr.setName("COLUMN");
					colAttr.setValue("");

					IProperty nameProp = VPHModelFactory.newPropertyInstance();
					nameProp.setName("COLNAME");
					nameProp.setValue(name + "");
					colAttr.getPropertySet().addProperty(nameProp);

					attr.getPropertySet().addProperty(colAttr);

				}
			}

			//indexes

			inc++;
			attr = VPHModelFactory.newPropertyInstance();
			attr.setId(inc + "");
			attr.setName("INDEXES");
			attr.setValue("");
			attr_list.add(attr);
			// Same nesting of indexes and keys as the table reference overload, except for how a
			// key's NAME and TYPE are read.
			Indexes indexes = tb.getIndexes();

			//for each index
			if (indexes != null) {
				IndexIterator ixIter = indexes.iterator();

				Index index = null;
				while (ixIter.hasNext()) {
					index = ixIter.next();
					String creator = index.getSchema();
					String name = index.getName();

					IProperty indexAttr = VPHModelFactory.newPropertyInstance();
					inc++;
					indexAttr.setId(inc + "");
					indexAttr.setName("INDEX");
					indexAttr.setValue("");

					IProperty creatorProp = VPHModelFactory.newPropertyInstance();
					creatorProp.setName("CREATOR");
					creatorProp.setValue(creator + "");
					indexAttr.getPropertySet().addProperty(creatorProp);

					IProperty nameProp = VPHModelFactory.newPropertyInstance();
					nameProp.setName("NAME");
					nameProp.setValue(name + "");
					indexAttr.getPropertySet().addProperty(nameProp);

					KeyIterator keys = index.getKeys().iterator();

					while (keys.hasNext()) {
						Key key = keys.next();

						IProperty keyProp = VPHModelFactory.newPropertyInstance();
						keyProp.setName("KEY");
						keyProp.setValue("");
						IProperty seqProp = VPHModelFactory.newPropertyInstance();
						seqProp.setName("SEQUENCE");
						seqProp.setValue(key.getSequence() + "");
						keyProp.getPropertySet().addProperty(seqProp);

						IProperty oredingProp = VPHModelFactory.newPropertyInstance();
						oredingProp.setName("ORDERING");
						oredingProp.setValue(key.getOrding().toString() + "");
						keyProp.getPropertySet().addProperty(oredingProp);

						// NAME and TYPE are read from the key column; a key without a column is
						// named by its expression text and gets an empty TYPE.
						IProperty columnNameProp = VPHModelFactory.newPropertyInstance();
						columnNameProp.setName("NAME");
						columnNameProp.setValue((key.getColumn() != null ? key.getColumn().getName()
								: key.getKeyExpression()) + "");
						keyProp.getPropertySet().addProperty(columnNameProp);

						IProperty columnTypeProp = VPHModelFactory.newPropertyInstance();
						columnTypeProp.setName("TYPE");
						columnTypeProp.setValue((key.getColumn() != null ? key.getColumn().getType()
								.toString() : "") + "");
						keyProp.getPropertySet().addProperty(columnTypeProp);

						indexAttr.getPropertySet().addProperty(keyProp);
					}
					attr.getPropertySet().addProperty(indexAttr);
				}
			}
		}
		IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(attr_list);
		return attributes;
	}

	/**
	 * Generate a node identifier; the first call returns 0 and each later call the next number.
	 * 
	 * @return the id of a node
	 */
	private static int generateNodeIdentifier() {
		// Example: the first call moves -1 to 0 and returns 0, and the next returns 1. After
		// Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE, which is returned once; the
		// following call sees a negative value and starts again at 0.
		if (nodeIdentifier < 0)
			nodeIdentifier = 0;
		else
			nodeIdentifier++;
		return nodeIdentifier;
	}

}
