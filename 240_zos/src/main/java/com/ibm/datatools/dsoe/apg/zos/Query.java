/*
 * Builds an access-path graph for one explained SQL statement from the DB2 for z/OS explain tables
 * and writes it out as one XML document. buildQueryTree first reads the query-block and plan
 * counts, then loads each explain table into QB, Plan, Predicate and ParallelismGroup objects. It
 * then links the query-block trees under a single QUERY root node, attaches descriptors, and
 * numbers every node and descriptor. getXML must run after that: it walks the same trees and
 * appends a DTD, views, diagrams, descriptors and, for a single diagram, a query-block overview to
 * one StringBuffer. The AccessPlanGraphGenerationContext supplies the connection and explain keys,
 * and carries the shared table and predicate maps and the view counter across these steps.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds the state for one statement. Both the QB list and the xml buffer only grow, so a second
 * call to buildQueryTree or getXML appends to what is already there instead of starting over.
 */
class Query {

	/**
	 * Class name passed as the source of every trace and log entry written here.
	 */
	private static String className = Query.class.getName();

	/**
	 * Rejects a null context at once, because every loader and builder below reads its connection
	 * and explain keys from it. The QUERY root node is created here so that hookQBTrees and
	 * setRootDesc always have a parent and a descriptor holder.
	 */
	Query(AccessPlanGraphGenerationContext context) {
		if (context == null) {
			throw new IllegalArgumentException("The APG generator context is null.");
		}
		this.context = context;
		this.root = new Node(37, "QUERY", "query", context);
		this.root.setAlignment("hmid");
	}

	Node getRoot() {
		return root;
	}

	Vector getQBList() {
		return QBList;
	}

	/**
	 * Linear scan of QBList that returns the first block with this number, or null when none
	 * matches. Every loader relies on the null result to skip explain rows for blocks that
	 * createQueryStruc never created.
	 */
	QB getQB(int QBno) {
		for (int i = 0; i < QBList.size(); i++) {

			if (QBno == ((QB) QBList.elementAt(i)).getQBno()) {
				return (QB) QBList.elementAt(i);
			}
		}

		return null;
	}

	/**
	 * Position of the block in QBList, which keeps the row order of the structure query, or -1 if
	 * no block has the number. buildQBOverviewTree derives diagram IDs from this position.
	 */
	int getIdxByQBno(int QBno) {
		for (int i = 0; i < QBList.size(); i++) {

			if (QBno == ((QB) QBList.elementAt(i)).getQBno()) {
				return i;
			}
		}

		return -1;
	}

	Vector getInsertedViewVec() {
		return insertedViewVec;
	}

	SJLayoutTree getSJLayoutTree() {
		return SJLayoutTree;
	}

	/**
	 * Creates the star-join layout tree at most once: a later call with a different block number
	 * leaves the first tree in place. If no block matches QBno, null is passed to the SJLayoutTree
	 * constructor.
	 */
	void createSJLayoutTree(int QBno) {
		if (SJLayoutTree != null) {
			return;
		}
		SJLayoutTree = new SJLayoutTree(getQB(QBno), context);

	}

	boolean isMultiDiagram() {
		return multiDiagram;
	}

	/**
	 * The flag is never reset once set. It makes buildQueryTree skip linking the blocks together
	 * and makes getXML write one diagram per block instead of a combined diagram and an overview.
	 */
	void setMutilDiagram() {
		multiDiagram = true;
	}

	/**
	 * Duplicates are found with contains, so an equal view is neither added again nor given a new
	 * ID. A new view takes the incremented shared counter: with context.viewIDCount at 3, the view
	 * gets ID 4 and the counter stays at 4.
	 */
	void addInsertedView(DescView view) {
		if (insertedViewVec.contains(view)) {
			return;
		}
		insertedViewVec.add(view);
		view.setViewID(++context.viewIDCount);
	}

	/**
	 * Runs the build phases in a fixed order and checks for cancellation between them. A cancelled
	 * run returns quietly with a partly built tree and no exception, so the caller has to check
	 * the status before calling getXML.
	 */
	void buildQueryTree(SQLInfo apgInfo) throws DAException {
		String methodName = "void buildLayoutTree()";
		if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
			return;
		}
		// Must precede loadExplainInfo, because every loader finds its block through getQB and
		// silently drops rows for blocks that do not exist yet.
		createQueryStruc(); // initialize number of qblocks and plans
		if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
			return;
		}
		// Published on the shared context before any explain table is read.
		context.queryForPlan = this;
		loadExplainInfo();
		if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
			return;
		}
		for (int i = 0; i < numOfQB; i++) {

			if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
				return;
			}
			QB queryBlock = (QB) QBList.elementAt(i);
			// A block with no structure row has no known place in the tree, so the query falls
			// back to one diagram per block.
			if (queryBlock.getQBInfo() == null) {
				/* QB info not available in DSN_STRUCT_TABLE */
				setMutilDiagram();
			}
			// Per-block trees are not built for a pruned query. prunedQuery is set by loadPlanInfo
			// when any plan row has the type PRUNED.
			if (!prunedQuery) {
				queryBlock.buildQBTree();
			}
			// When several blocks pass this test, the last one in QBList becomes the root block.
			if (queryBlock.getParentQB() == null && queryBlock.getFirstPlan().isRootQBPlan()) {
				rootQBno = queryBlock.getQBno();
			}

		}

		// Blocks are linked into one tree only when every block has structure information.
		if (!multiDiagram) {
			if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
				return;
			}
			hookQBTrees();
			if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
				return;
			}

		}
		if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
			return;
		}
		// Runs after linking, so that QB descriptors can be set on connected trees. It needs
		// stmtInfo from loadStmtInfo.
		setDescriptor();
		if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
			return;
		}
		/* Optimization for Pruned Query */
		if (!prunedQuery) {
			// Per-block additions happen after descriptors exist. They are skipped for a pruned
			// query, because no block trees were built.
			for (int i = 0; i < numOfQB; i++) {
				if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
					return;
				}
				QB qb = (QB) QBList.elementAt(i);
				qb.setCTECard();
				qb.addParallelism();
				qb.addSJDims();
				qb.hookSJDimensions();
			}

			// Correlated-predicate links join separate blocks, so they are made only when the
			// blocks share one tree.
			if (!multiDiagram) {
				if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
					return;
				}
				/* hook QB nodes to Predicates. */
				for (int i = 0; i < numOfQB; i++) {
					QB qb = (QB) QBList.elementAt(i);
					qb.hookCorrelatedPredQB(context);
				}
			}
		}

		// With several diagrams the blocks are detached from their parents. The root block is
		// shown under the QUERY node, and its subtree is added only if that node has no children
		// yet. Node IDs keep counting across the diagrams, so no two diagrams share an ID.
		if (multiDiagram) {
			unhookQBTrees();
			for (int i = 0; i < numOfQB; i++) {
				if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
					return;
				}
				QB queryBlock = (QB) QBList.elementAt(i);
				if (queryBlock.getQBno() == rootQBno) {
					if (root.getHCChildVec().size() == 0) {
						root.addHCChild(queryBlock.getRoot());
					}
					setNodeID(root);
				}

				else {
					setNodeID(queryBlock.getRoot());
				}
			}
		}
		else {
			// In the single-diagram case, one numbering pass from QUERY reaches every linked
			// block. The overview is built afterwards and needs rootQBno.
			if (apgInfo.getStatus() == SQLInfoStatus.CANCELING) {
				return;
			}
			setNodeID(root);
			buildQBOverviewTree();
		}

		// The star-join layout is laid out only after all node IDs are assigned.
		if (SJLayoutTree != null) {
			SJLayoutTree.buildLayoutTree();
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(
					className,
					methodName,
					"access path graph was built successfully."
							+ InputConst.getCurrentTime());
		}

	}

	/**
	 * Lists of zero or one block are returned as they are, not copied. Longer lists come back as a
	 * new Vector ordered by QB.compareTo. Arrays.sort on objects is stable, so blocks that compare
	 * equal keep their QBList order.
	 */
	static Vector sortQBByLevel(Vector QBVec) {
		if (QBVec.size() <= 1) {
			return QBVec;
		}

		Object[] qbArray = QBVec.toArray();
		Arrays.sort(qbArray, new Comparator() {
			public int compare(Object a, Object b) {
				QB aQB = (QB) a;
				QB bQB = (QB) b;
				return aQB.compareTo(bQB);
			}
		});

		Vector sortedQBVec = new Vector();
		for (int i = 0; i < qbArray.length; i++) {
			QB curQB = (QB) qbArray[i];
			sortedQBVec.add(curQB);
		}

		return sortedQBVec;
	}

	/**
	 * Throws when no root block was found (rootQBno still -1, or 0). Each block's overview node
	 * points at the diagram that getMultiQBXML will write for that block.
	 */
	private void buildQBOverviewTree() throws DAException {
		if (rootQBno <= 0) {
			String[] errorToken = { "DVNDAQuery::buildQBOverviewTree",
					"Root query block hasn't been set" };
			throw new DAException(101999, errorToken);
		}
		for (int i = 0; i < numOfQB; i++) {
			QB queryBlock = (QB) QBList.elementAt(i);
			String diagramID = "g";
			// With a single block, the only diagram is the combined one written first, g1.
			// Otherwise the combined diagram takes g1 and the blocks follow from g2, so blocks at
			// positions 0, 1 and 2 get g2, g3 and g4, the same IDs getMultiQBXML assigns.
			if (QBList.size() == 1) {
				diagramID += 1;
			} else {
				diagramID += getIdxByQBno(queryBlock.getQBno()) + 2;
			}
			queryBlock.setQBOverviewNode(diagramID);

		}

		// The overview mirrors the parent links from loadStrucInfo. Blocks opened at their parent
		// hang as VM children, and all other blocks as HC children.
		for (int i = 0; i < numOfQB; i++) {
			QB queryBlock = (QB) QBList.elementAt(i);
			QB parentQB = queryBlock.getParentQB();
			if (parentQB != null) {
				if (queryBlock.isOpenParent()) {
					parentQB.getQBOverviewNode().addVMChild(
							queryBlock.getQBOverviewNode());
				} else {
					parentQB.getQBOverviewNode().addHCChild(
							queryBlock.getQBOverviewNode());
				}
			}
		}
		// The root block's overview node becomes the top of the overview. This assumes getQB finds
		// rootQBno.
		QBOverviewTree = getQB(rootQBno).getQBOverviewNode();
		QBOverviewTree.setAlignment("hmid");

	}

	/**
	 * Looks the node up in the table map shared on the context, keyed by the table-number string.
	 */
	static Node getTableByTabno(String tabno,
			AccessPlanGraphGenerationContext context) {
		Node table = (Node) context.tablesForQuery.get(tabno);
		return table;

	}

	/**
	 * It is used to put a table node with tabno in context.tablesForQuery
	 * 
	 * @param tabno
	 * @param table
	 */

	static void putTableWithTabno(String tabno, Node table,
			AccessPlanGraphGenerationContext context) {
		context.tablesForQuery.put(tabno, table);
	}

	/**
	 * Sections are appended in the order that the inline DTD requires for info: source, attrview,
	 * diagram, descriptor, overview. The multi-diagram form writes one diagram per block and no
	 * overview. The single form writes the combined diagram, then per-block diagrams, then the
	 * star-join layout.
	 */
	String getXML() {

		getTopXML();

		getViewXML();

		if (multiDiagram) {
			getDiagramXMLs();
			getSJLayoutDiagramXML();

		} else {
			getDiagramXML();
			getMultiQBXML();
			getSJLayoutDiagramXML();

		}
		getDescXML();

		if (!multiDiagram) {
			getQBOverviewXML();
		}
		getEndXML();

		return xml.toString();

	}

	/*
	 * get viewRef from DSN_VIEWREF_TABLE
	 */

	String getViewRefTableXML() throws DAException {
		String methodName = "String getViewRefTableXML()";
		// The SQLID goes into a double-quoted identifier with embedded double quotes doubled, and
		// the timestamp goes into a string literal with single quotes doubled. For example, an
		// SQLID of X"Y becomes "X""Y".
		String query = "SELECT CREATOR , NAME" + " FROM \""
				+ String.valueOf(context.getSqlid()).replace("\"", "\"\"")
				+ "\"." + "DSN_VIEWREF_TABLE" + " WHERE QUERYNO = "
				+ context.getQueryno() + " AND EXPLAIN_TIME = '"
				+ String.valueOf(context.getTimestamp()).replace("'", "''") + "'";
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);
		ResultSet rs;

		try {
			rs = sqlExecutor.executeQuery();

			String viewList = "<VIEW-LIST>\n";

			while (rs.next()) {
				viewList += "<VIEW CREATOR=\'" + rs.getString(1) + "\' NAME=\'"
						+ rs.getString(2) + "\'/>\n";
			}
			viewList += "</VIEW-LIST>\n";
			rs.close();

			return viewList;

		} catch (ConnectionFailException connFailEx) {

			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(connFailEx, className,
						methodName, connFailEx.getMessage());
			}

			throw new DAException(10104);
		} catch (SQLException sqlEx) {

			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(sqlEx, className, methodName,
						sqlEx.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + sqlEx.getErrorCode() + " "
					+ sqlEx.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException ex) {

			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName,
						ex.getMessage());
			}

			throw new DAException(101005);

		} finally {

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName,
						"Releases the SQL executor. ");
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * The statement and plan tables are always read. The other tables are read only when
	 * context.isV8() is true. Predicates are loaded before filters, because loadFilInfo looks up
	 * predicates that loadPredInfo registered, and parallel groups come before tasks, because
	 * tasks attach to groups by ID.
	 */
	private void loadExplainInfo() throws DAException {
		String methodName = "private void loadExplainInfo()";

		loadStmtInfo();
		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(
					className,
					methodName,
					"loading dsn_statemnt_table successfully."
							+ InputConst.getCurrentTime());
		}

		loadPlanInfo();

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName,
					"loading plan_table successfully."
							+ InputConst.getCurrentTime());
		}
		if (context.isV8()) {
			loadStrucInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"loading dsn_struct_table successfully."
								+ InputConst.getCurrentTime());
			}

			loadCostInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"loading dsn_detcost_table successfully."
								+ InputConst.getCurrentTime());
			}

			loadPredInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"loading dsn_predicat_table successfully."
								+ InputConst.getCurrentTime());
			}

			loadFilInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"loading dsn_filter_table successfully."
								+ InputConst.getCurrentTime());
			}

			loadSortInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName,
						"loading dsn_sort_table successfully."
								+ InputConst.getCurrentTime());
			}

			loadSortkeyInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"loading dsn_sortkey_table successfully."
								+ InputConst.getCurrentTime());
			}

			loadPgrangeInfo();

			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"loading dsn_pgrange_table successfully."
								+ InputConst.getCurrentTime());
			}

			// Parallel group and task rows are read only when the degree is not 1.
			if (context.getDegree() != 1) {

				loadPGroupInfo();

				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(
							className,
							methodName,
							"loading dsn_pgroup_table successfully."
									+ InputConst.getCurrentTime());
				}

				loadPTaskInfo();

				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(
							className,
							methodName,
							"loading dsn_ptask_table successfully."
									+ InputConst.getCurrentTime());
				}
			}
		}

	}

	/**
	 * Each result row gives a block number and its plan count, and the block gets plans numbered
	 * from 1. For example, the row (2, 3) creates block 2 with plans 1, 2 and 3. Plans take the
	 * block type the QB constructor gives, because the real type is set later by loadPlanInfo.
	 */
	private void createQueryStruc() throws DAException {
		String methodName = "private void createQueryStruc()";
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getQueryStruc(context);
		ResultSet rs;
		try {
			rs = sqlExecutor.executeQuery();
			while (rs.next()) {

				int QBno = rs.getInt(1);

				int numOfPlan = rs.getInt(2);
				QB qb = new QB(QBno, context);

				Plan[] plans = new Plan[numOfPlan];

				for (int i = 0; i < numOfPlan; i++) {

					plans[i] = new Plan(QBno, i + 1, qb.getType(), context);
				}
				qb.setPlanList(plans);
				QBList.add(qb);
			}

			// numOfQB is fixed here, and the build loops in buildQueryTree iterate up to it.
			numOfQB = QBList.size();

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());

			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };

			throw new DAException(101005, errorToken);

		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());
			}

			throw new DAException(101005);
		} finally {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName,
						"Releases the SQLExecutor.");
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Each block first hooks its open children. It then attaches to its parent block, or, if it
	 * has no parent, becomes a direct HC child of the QUERY node.
	 */
	private void hookQBTrees() throws DAException {
		for (int i = 0; i < QBList.size(); i++) {
			QB qb = (QB) QBList.elementAt(i);
			qb.hookOpenChildQB();

			if (qb.getParentQB() != null) {
				qb.hookToParentQB();
			} else {
				root.addHCChild(qb.getRoot());
			}
		}
	}

	/**
	 * Reverses the parent attachment for every block, so that each block can be emitted as its own
	 * diagram.
	 */
	private void unhookQBTrees() {
		for (int i = 0; i < QBList.size(); i++) {
			QB qb = (QB) QBList.elementAt(i);
			qb.unhookFromParentQB();
		}
	}

	/**
	 * The root descriptor is always set. Block descriptors are set only when the query is not
	 * pruned, in level order from sortQBByLevel, using the levels that setChildrenQBLevel
	 * assigned.
	 */
	private void setDescriptor() throws DAException {
		String methodName = "private void setDescriptor()";

		setRootDesc();

		if (prunedQuery == false) {
			Vector sortedQBList = sortQBByLevel(QBList);

			for (int i = 0; i < sortedQBList.size(); i++) {
				QB queryBlock = (QB) sortedQBList.elementAt(i);
				queryBlock.setDescriptor();
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"all descriptors are set successfully."
								+ InputConst.getCurrentTime());
			}
		} else {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(
						className,
						methodName,
						"pruned query detected. "
								+ InputConst.getCurrentTime());
			}
		}

	}

	/**
	 * Fills the QUERY descriptor from the DSN_STATEMNT_TABLE section using stmtInfo, so
	 * loadStmtInfo must have found a row first. It then adds the group of unused predicates.
	 */
	private void setRootDesc() throws DAException {
		Descriptor desc = new Descriptor("query");
		DescContent content = DescContentMap.getDescContent("query",
				context);
		DescSection section = content.getSectionBySource("DSN_STATEMNT_TABLE");
		section.retrieveValue(desc, stmtInfo);
		desc.setViews(content);
		root.setDescriptor(desc);
		addUnusedPredGroup();

	}

	/**
	 * Collects every predicate in the context list that no plan marked as used. The group is added
	 * to the root descriptor even when it is empty.
	 */
	private void addUnusedPredGroup() throws DAException {

		DescGroup unusedPredGroup = new DescGroup("Unused_Preds", "predicate");

		for (int i = 0; i < context.predListForPredicates.size(); i++) {
			Predicate pred = (Predicate) context.predListForPredicates.get(i);

			if (!pred.isUsed()) {

				pred.setUnusedPredDesc();
				pred.setDerivedPredAttr();
				unusedPredGroup.addDesc(pred.getPredDesc());
			}
		}

		root.getDesc().addDescGroup(unusedPredGroup);
	}

	/**
	 * Pre-order depth-first numbering. A node takes the next count before its children, which are
	 * visited in the order HL, HC, HR, VA, VM, VB. For example, a root with one HL child and one
	 * HC child gets 1, the HL subtree continues from 2, and the HC child follows that subtree. The
	 * ID is also added as a visible label, and the node's descriptors are numbered at the same
	 * time.
	 */
	private void setNodeID(Node node) {
		node.getStateCode();

		nodeIDCount++;
		node.setID(nodeIDCount);
		node.addLabel("ID", Integer.toString(nodeIDCount));

		if (node.getDesc() != null) {
			setDescID(node.getDesc());
		}

		for (int i = 0; i < node.getHLChildVec().size(); i++) {
			Node child = (Node) node.getHLChildVec().elementAt(i);
			setNodeID(child);
		}

		for (int i = 0; i < node.getHCChildVec().size(); i++) {
			Node child = (Node) node.getHCChildVec().elementAt(i);
			setNodeID(child);
		}

		for (int i = 0; i < node.getHRChildVec().size(); i++) {
			Node child = (Node) node.getHRChildVec().elementAt(i);
			setNodeID(child);
		}

		for (int i = 0; i < node.getVAChildVec().size(); i++) {
			Node child = (Node) node.getVAChildVec().elementAt(i);
			setNodeID(child);
		}

		for (int i = 0; i < node.getVMChildVec().size(); i++) {
			Node child = (Node) node.getVMChildVec().elementAt(i);
			setNodeID(child);
		}

		for (int i = 0; i < node.getVBChildVec().size(); i++) {
			Node child = (Node) node.getVBChildVec().elementAt(i);

			setNodeID(child);
		}

	}

	/**
	 * A descriptor takes the next descriptor number only while its ID string has length 1.
	 * Children in groups named Table are visited only when their ID length is at most 1. Children
	 * in all other groups are always visited.
	 */
	private void setDescID(Descriptor desc) {
		if (desc.getID().length() == 1) {
			descIDCount++;
			desc.setID(descIDCount);
		}

		for (int i = 0; i < desc.getDescGroupVec().size(); i++) {
			DescGroup group = (DescGroup) desc.getDescGroupVec().elementAt(i);
			Vector descList = group.getDescList();

			for (int j = 0; j < descList.size(); j++) {
				Descriptor childDesc = (Descriptor) descList.elementAt(j);

				if ((!(group.getGroupName().equals("Table"))
						|| childDesc.getID().length() <= 1)) {
					setDescID(childDesc);
				}

			}
		}

	}

	/**
	 * The ordering is by column position 1. Each row replaces stmtInfo, so the last row wins, and
	 * with no rows stmtInfo stays null.
	 */
	private void loadStmtInfo() throws DAException {
		String methodName = "private void loadStmtInfo()";
		String order[] = { "1" }; // None Explicit order-by-column
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_STMTTABLE, order,
						context);
		ResultSet rs;
		try {
			rs = sqlExecutor.executeQuery();

			while (rs.next()) {
				DataSetStruc info = new DataSetStruc(rs);
				stmtInfo = info;
			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Rows come sorted by block, plan and MIXOPSEQ, so plan information is added in step order.
	 * Rows for unknown blocks are skipped. Each row also overwrites the block type. If no row is
	 * accepted, the method raises DAException 101018 with the query number and timestamp. That
	 * exception is not one of the caught types, so it propagates, and the finally block still
	 * releases the executor.
	 */
	private void loadPlanInfo() throws DAException {
		String methodName = "private void loadPlanInfo()";

		String[] order = { "QBLOCKNO", "PLANNO", "MIXOPSEQ" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_PLANTABLE, order,
						context);
		ResultSet rs;
		try {
			rs = sqlExecutor.executeQuery();
			int count = 0;
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				int planno = rs.getInt("PLANNO");
				String QBType = rs.getString("QBLOCK_TYPE")
						.trim();
				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}

				qb.setType(QBType);

				// One PRUNED row is enough to mark the whole query as pruned.
				if ((QBType.trim()).compareTo("PRUNED") == 0) {
					prunedQuery = true;

				}

				Plan plan = qb.getPlan(planno);

				String joinType = rs.getString("JOIN_TYPE")
						.trim();

				// A join type of S marks the plan as a star-join plan.
				if (joinType.equals("S")) {
					plan.setStarjoinPlan();
				}

				DataSetStruc info = new DataSetStruc(rs);

				plan.addPlanInfo(info);
				count++;
			}

			if (count == 0) {
				String[] errorToken = { Integer.toString(context.getQueryno()),
						context.getJavaTimestamp() };

				throw new DAException(101018, errorToken);
			}
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Builds the parent links between blocks from DSN_STRUCT_TABLE, in block-number order. A
	 * non-CTE block whose parent is 0 becomes the root, and one with a positive parent is recorded
	 * as an actual child of that parent. The attach branch below is chosen per row, and if the
	 * table is empty the method adds warning 101501.
	 */
	private void loadStrucInfo() throws DAException {

		String methodName = "private void loadStrucInfo()";

		String[] order = { "QBLOCKNO" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_STRUCTABLE, order,
						context);
		ResultSet rs;
		QB rootQB = null;
		try {
			rs = sqlExecutor.executeQuery();
			int count = 0;
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				String qbtype = rs.getString("QBLOCK_TYPE").trim();
				int parentQBno = rs.getInt("PARENT");
				QB qb = getQB(QBno);

				if (qb == null) {
					continue;
				}

				qb.setType(qbtype);

				QB parentqb = null;
				// CTE query blocks are attached to the root query block below
				if (!qbtype.startsWith("CTE")) {

					if (parentQBno == 0) {
						rootQB = getQB(QBno);
					} else if (parentQBno > 0) {
						getQB(parentQBno).getActualChildQBVec().add(qb);
					}
				}

				String doatopen = rs.getString("ATOPEN").trim();
				int doatopenParentQBno = rs.getInt("DOATOPEN_PARENT");

				// A CTE block is opened under the root block only if the root's row came earlier
				// in block-number order. Otherwise it gets no parent.
				if (qbtype.startsWith("CTE")) {

					if (rootQB != null) { // root
						rootQB.addOpenChildQB(qb);
						qb.setOpenParent();
						qb.setParentQB(rootQB);
					}

				}

				else if (doatopen.equals("Y")
						|| (doatopenParentQBno >= 0 && parentQBno > 0)) {

					// If the open-parent number matches no block, this branch leaves the block
					// without a parent.
					parentqb = getQB(doatopenParentQBno);

					if (parentqb != null) {
						parentqb.addOpenChildQB(qb);
						qb.setOpenParent();

						qb.setParentQB(parentqb);

					}
				}

				else if (parentQBno > 0) {
					qb.setParentQB(getQB(parentQBno));
				}

				DataSetStruc info = new DataSetStruc(rs);
				qb.setQBInfo(info);
				count++;
			}

			if (count == 0) {
				String[] warning_token = { "DSN_STRUCT_TABLE" };
				context.addWarning(101501, warning_token);
			}

			// Levels are set only when a root was found, and only along actual child links, so CTE
			// blocks keep whatever level QB assigns by default.
			if (rootQB != null) {
				setChildrenQBLevel(rootQB);
			}
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Recursively sets each actual child one level below its parent. For example, a root at level
	 * L gives its children level L+1 and their children level L+2.
	 */
	private void setChildrenQBLevel(QB curQB) {
		for (int i = 0; i < curQB.getActualChildQBVec().size(); i++) {
			QB childQB = (QB) curQB.getActualChildQBVec().elementAt(i);
			childQB.setQBLevel(curQB.getQBLevel() + 1);
			setChildrenQBLevel(childQB);
		}

	}

	/**
	 * <p>
	 * It loads predicates from predicate table.
	 * </p>
	 * 
	 * @throws DAException
	 */
	private void loadPredInfo() throws DAException {
		String methodName = "private void loadPredInfo()";

		String[] order = { "QBLOCKNO", "PREDNO" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_PREDTABLE, order,
						context);
		ResultSet rs;
		try {
			rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				int predno = rs.getInt("PREDNO");
				String predText = rs.getString("TEXT")
						.trim();

				DataSetStruc info = new DataSetStruc(rs);
				Predicate pred = new Predicate(predno, QBno, predText, info,
						context);

				int rhsQBno = rs
						.getInt("RHS_QBNO");
				int lhsQBno = rs
						.getInt("LHS_QBNO");

				if (rhsQBno > 0 && getQB(rhsQBno) != null) {
					pred.setQBPred();
					getQB(rhsQBno).setPredQB();
				}

				if (lhsQBno > 0 && getQB(lhsQBno) != null) {
					pred.setQBPred();
					getQB(lhsQBno).setPredQB();
				}

				Predicates.addPred(pred, context);
			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());

			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());

			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Runs after loadPredInfo, because each filter row must find both its plan and a registered
	 * predicate, and rows missing either are skipped. A predicate with several filter rows goes
	 * through the stage and description steps once for each row.
	 */
	private void loadFilInfo() throws DAException {
		String methodName = "private void loadFilInfo()";

		// dsn_filter table has the COLUMN: STAGE to describe filter info
		String[] order = { "QBLOCKNO", "PLANNO",
				"PREDNO", "STAGE" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_FILTABLE, order,
						context);
		ResultSet rs;
		try {
			rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				int planno = rs.getInt("PLANNO");
				int predno = rs.getInt("PREDNO");

				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}
				Plan plan = qb.getPlan(planno);
				Predicate pred = Predicates.getPred(QBno, predno,
						context);

				if (pred == null || plan == null) {
					continue;
				}

				// setting the stage value of a predicate
				pred.setStage(rs.getString("STAGE")
						.trim());

				DataSetStruc info = new DataSetStruc(rs);
				pred.setFilInfo(info);
				/**
				 * use predicate desc in predicate
				 */
				pred.setPredDesc();

				plan.addPred(pred);

			}
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());

			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());

			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Adds cost rows to their plans in IMSEQNO order. When the extra hex query runs, its cursor is
	 * assumed to list the same rows in the same order, so the nth hex TABREF belongs to the nth
	 * cost row. If no row is accepted, the method adds warning 101502.
	 */
	private void loadCostInfo() throws DAException {
		String methodName = "private void loadCostInfo()";

		String[] order = { "QBLOCKNO", "PLANNO",
				"IMSEQNO" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_COSTTABLE, order,
						context);
		DynamicSQLExecutor hexSqlExecutor = null;

		ResultSet rs;
		try {
			rs = sqlExecutor.executeQuery();
			ResultSet hexrs = null;
			ResultSetMetaData rsmeta = rs.getMetaData();
			// TABREF is read in hex only when the cost table has 85 columns
			if (rsmeta.getColumnCount() == 85) {
				String[] hexcol = { "TABREF" };
				hexSqlExecutor = ExplainCenter
						.getExplainHexResult(context.CUR_COSTTABLE,
								hexcol, order, context);
				hexrs = hexSqlExecutor.executeQuery();

			}
			int count = 0;
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				int planno = rs.getInt("PLANNO");
				// The hex cursor advances before the block check, so skipped cost rows still
				// consume their hex row and the two cursors stay in step.
				boolean hasHexRow = hexrs != null && hexrs.next();
				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}
				Plan plan = qb.getPlan(planno);

				DataSetStruc info = new DataSetStruc(rs);
				plan.addCostInfo(info);
				if (hasHexRow) {
					String tabref = hexrs.getString(1).trim();
					plan.setTbrefStr(tabref);
				}

				count++;
			}
			if (count == 0) {

				String[] warning_token = { "DSN_DETCOST_TABLE" };
				context.addWarning(101502, warning_token);
			}
		}

		catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());

			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			// hexSqlExecutor may still be null here when the table did not have 85 columns.
			SQLExecutorFactory.releaseSQLExecutor(hexSqlExecutor);
		}

	}

	/**
	 * Read in the information of DSN_PGRANGE_TABLE.
	 * 
	 * @throws DAException
	 */
	private void loadPgrangeInfo() throws DAException {
		String methodName = "private void loadPgrangeInfo()";

		String[] order = { "QBLOCKNO", "TABNO",
				"RANGE" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_PGRANGETABLE,
						order, context);

		ResultSet rs;
		Vector pgrangeInfoVec = null;
		String prevTabno = new String();
		String curTabno = new String();

		try {
			rs = sqlExecutor.executeQuery();

			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				QB qb = getQB(QBno);
				curTabno = rs.getString("TABNO")
						.trim();

				DataSetStruc info = new DataSetStruc(rs);
				// A new vector starts whenever TABNO differs from the previous row. This relies on
				// the QBLOCKNO, TABNO, RANGE ordering to keep equal table numbers adjacent.
				if (!curTabno.equals(prevTabno)) {
					pgrangeInfoVec = new Vector();

					if (qb != null) {
						qb.putPgrangeInfoVec(curTabno, pgrangeInfoVec);
					}

				}
				pgrangeInfoVec.add(info);

				prevTabno = curTabno;

			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Each sort row is passed to setSortInfo on its plan, in SORTNO order within the plan. Rows
	 * for unknown blocks are skipped.
	 */
	private void loadSortInfo() throws DAException {
		String methodName = "private void loadSortInfo()";

		String[] order = { "QBLOCKNO", "PLANNO",
				"SORTNO" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_SORTTABLE, order,
						context);
		ResultSet rs;

		try {
			rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				int planno = rs.getInt("PLANNO");

				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}

				Plan plan = qb.getPlan(planno);

				DataSetStruc info = new DataSetStruc(rs);
				plan.setSortInfo(info);
			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Sort keys are appended in SORTNO and ORDERNO order, so a plan receives its keys in order
	 * within each sort.
	 */
	private void loadSortkeyInfo() throws DAException {
		String methodName = "private void loadSortkeyInfo()";

		String[] order = { "QBLOCKNO", "PLANNO",
				"SORTNO", "ORDERNO" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_SORTKTABLE,
						order, context);
		ResultSet rs;

		try {
			rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				int planno = rs.getInt("PLANNO");

				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}
				Plan plan = qb.getPlan(planno);

				DataSetStruc info = new DataSetStruc(rs);

				plan.addSortkeyInfo(info);
			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());

			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Reads parallel groups with two queries sorted the same way and moves both cursors together.
	 * The loop ends as soon as either cursor runs out. Each group's LOWKEY and HIGHKEY values are
	 * replaced by their hex forms before the group is built.
	 */
	private void loadPGroupInfo() throws DAException {
		String methodName = "private void loadPGroupInfo()";

		String[] order = { "QBLOCKNO", "GROUPID" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_GROUPTABLE, order,
						context);
		String[] hexcol = { "LOWKEY",
				"HIGHKEY" };
		DynamicSQLExecutor hexSqlExecutor = ExplainCenter
				.getExplainHexResult(context.CUR_GROUPTABLE, hexcol,
						order, context);
		ResultSet rs, hexrs;

		try {
			rs = sqlExecutor.executeQuery();
			hexrs = hexSqlExecutor.executeQuery();
			// Both cursors advance in the loop condition, before the block check, so a skipped row
			// still keeps them aligned.
			while (rs.next() && hexrs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}
				int groupID = rs.getInt("GROUPID");
				String degreeStr = rs
						.getString("DEGREE");
				String rangekind = rs.getString("RANGEKIND");
				if (rangekind != null) {
					rangekind = rangekind.trim();
				}
				DataSetStruc info = new DataSetStruc(rs);

				// replace the key columns with their hex values
				for (int i = 0; i < hexcol.length; i++) {
					// Hex column i+1 pairs with hexcol[i]. A null hex value is stored as an empty
					// string and other values are trimmed.
					String hexval = hexrs.getString(i + 1);
					if (hexval == null) {
						hexval = "";
					} else {
						hexval = hexval.trim();
					}
					info.replaceValue(hexcol[i], hexval);
				}

				ParallelismGroup pgroup = new ParallelismGroup(groupID, info,
						context);

				// The degree is applied only when the column is non-null, and a RANGEKIND of K
				// marks the group as key-range.
				if (degreeStr != null) {
					int degree = Integer.parseInt(degreeStr.trim());
					pgroup.setDegree(degree);
				}

				if (rangekind != null && rangekind.equals("K")) {
					pgroup.setKeyrange();
				}
				qb.addPgroup(pgroup);

			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			SQLExecutorFactory.releaseSQLExecutor(hexSqlExecutor);
		}

	}

	/**
	 * Adds task rows to the groups that loadPGroupInfo created, matching PGDNO to the group ID, so
	 * it has to run after that method. As in the group loader, two aligned cursors supply the row
	 * values and the hex forms of the four key and page columns.
	 */
	private void loadPTaskInfo() throws DAException {

		String methodName = "private void loadPTaskInfo()";

		String[] order = { "QBLOCKNO", "PGDNO",
				"LPTNO", "KEYCOLID" };
		DynamicSQLExecutor sqlExecutor = ExplainCenter
				.getExplainResult(context.CUR_TASKTABLE, order,
						context);
		String[] hexcol = { "LPTLOKEY",
				"LPTHIKEY", "LPTLOPG#",
				"LPTHIPG#" };
		DynamicSQLExecutor hexSqlExecutor = ExplainCenter
				.getExplainHexResult(context.CUR_TASKTABLE, hexcol,
						order, context);
		ResultSet rs, hexrs;

		try {
			rs = sqlExecutor.executeQuery();
			hexrs = hexSqlExecutor.executeQuery();
			while (rs.next() && hexrs.next()) {
				int QBno = rs.getInt("QBLOCKNO");
				QB qb = getQB(QBno);
				if (qb == null) {
					continue;
				}
				int groupID = rs.getInt("PGDNO");
				ParallelismGroup group = qb.getGroupByID(groupID);

				DataSetStruc info = new DataSetStruc(rs);
				// replace the key and page columns with their hex values
				for (int i = 0; i < hexcol.length; i++) {
					String hexval = hexrs.getString(i + 1);
					if (hexval == null) {
						hexval = "";
					} else {
						hexval = hexval.trim();
					}
					info.replaceValue(hexcol[i], hexval);
				}
				group.addTaskInfo(info);

			}

		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className,
						methodName, conFailException.getMessage());

			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName,
						ex.getMessage());
			}
			String[] errorToken = { "SQLCODE=" + ex.getErrorCode() + " "
					+ ex.getMessage() };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName,
						oscsqlEx.getMessage());

			}
			throw new DAException(101005);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			SQLExecutorFactory.releaseSQLExecutor(hexSqlExecutor);
		}

	}

	/**
	 * Writes the views of every referred descriptor content, then every view added through
	 * addInsertedView, in insertion order.
	 */
	private void getViewXML() {
		Iterator contentIter = context.descContentMap.values().iterator();
		while (contentIter.hasNext()) {

			DescContent content = (DescContent) contentIter.next();

			if (content.isreferred()) {
				for (int i = 0; i < content.getViewVec().size(); i++) {
					DescView view = (DescView) content.getViewVec()
							.elementAt(i);
					xml.append(view.genXMLString());
				}

			}
		}

		for (int i = 0; i < insertedViewVec.size(); i++) {
			DescView insertedView = (DescView) insertedViewVec.elementAt(i);
			xml.append(insertedView.genXMLString());
		}

	}

	/**
	 * Writes one diagram per block, in QBList order, with IDs g1, g2 and so on from the counter
	 * and seqno i+1. The root block is written from the QUERY node, so the QUERY node appears only
	 * in that block's diagram.
	 */
	private void getDiagramXMLs() {
		for (int i = 0; i < QBList.size(); i++) {
			QB queryBlock = (QB) QBList.elementAt(i);
			diagramIDCount++;
			xml.append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
					+ "\" " + "name=\"Query Block " + queryBlock.getQBno()
					+ "\" " + "seqno=\"" + (i + 1) + "\" >\n");
			if (queryBlock.getQBno() == rootQBno) {
				genNodeXMLString(root);
			} else {
				genNodeXMLString(queryBlock.getRoot());
			}
			xml.append("</diagram>\n");
		}

	}

	/**
	 * Runs after getDiagramXML, so block diagrams continue from g2, matching the IDs that
	 * buildQBOverviewTree gave to the overview nodes. For the root block, only the QUERY node's
	 * open and close tags wrap the block's own subtree, and its other children are left out. In
	 * every block, children with name code 36 are skipped together with their subtrees.
	 */
	private void getMultiQBXML() {
		// If there's only one diagram for this query, there is no need to have
		// this single query block
		if (QBList.size() == 1) {
			return;
		}

		for (int i = 0; i < QBList.size(); i++) {
			QB queryBlock = (QB) QBList.elementAt(i);
			diagramIDCount++;
			xml.append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
					+ "\" " + "name=\"Query Block " + queryBlock.getQBno()
					+ "\" " + "seqno=\"" + diagramIDCount + "\" >\n");
			if (queryBlock.getQBno() == rootQBno) {
				xml.append(root.genXMLString());

				genQBNodeXMLString(queryBlock.getRoot());
				xml.append(root.genXMLEndString());
			} else {
				genQBNodeXMLString(queryBlock.getRoot());
			}

			xml.append("</diagram>\n");
		}

	}

	/**
	 * The combined diagram always has seqno 1, and in the single-diagram path its ID is g1 because
	 * it is the first diagram written.
	 */
	private void getDiagramXML() {

		diagramIDCount++;
		xml.append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
				+ "\" name=\"Query\" seqno=\"1\">\n");
		genNodeXMLString(root);
		xml.append("</diagram>\n");

	}

	/**
	 * Writes nothing when no star-join layout tree was created. Otherwise it takes the next
	 * diagram ID and uses that number as its seqno.
	 */
	private void getSJLayoutDiagramXML() {
		if (SJLayoutTree == null) {
			return;
		}
		diagramIDCount++;
		xml.append("<diagram structure=\"tree\" id=\"g" + diagramIDCount
				+ "\" " + "name=\"Starjoin Layout\" " + "seqno=\""
				+ diagramIDCount + "\">\n");
		genNodeXMLString(SJLayoutTree.getRoot());
		xml.append("</diagram>\n");

	}

	/**
	 * Needs the root descriptor set by setRootDesc. Descriptors of the blocks' nodes follow in
	 * QBList order.
	 */
	private void getDescXML() {
		xml.append(root.getDesc().genXMLString());
		for (int i = 0; i < QBList.size(); i++) {
			QB queryBlock = (QB) QBList.elementAt(i);
			genDescXMLString(queryBlock.getRoot());
		}

	}

	/**
	 * The overview is tied to diagram g1, the combined diagram in the single-diagram path.
	 */
	private void getQBOverviewXML() {
		xml.append("<overview   diagramid=\"g1\" name=\"QB overview\" type=\"qb_overview\">\n");

		genQBOverviewXMLString(QBOverviewTree);

		xml.append("</overview>\n");

	}

	/**
	 * Walks HL, HC, HR, VM and VB children in that order, and does not visit VA children.
	 */
	private void genDescXMLString(Node node) {
		Descriptor desc = node.getDesc();
		if (desc != null) {
			xml.append(desc.genXMLString());
		}

		for (int i = 0; i < node.getHLChildVec().size(); i++) {
			Node child = (Node) node.getHLChildVec().elementAt(i);
			genDescXMLString(child);
		}

		for (int i = 0; i < node.getHCChildVec().size(); i++) {
			Node child = (Node) node.getHCChildVec().elementAt(i);
			genDescXMLString(child);
		}

		for (int i = 0; i < node.getHRChildVec().size(); i++) {
			Node child = (Node) node.getHRChildVec().elementAt(i);
			genDescXMLString(child);
		}

		for (int i = 0; i < node.getVMChildVec().size(); i++) {
			Node child = (Node) node.getVMChildVec().elementAt(i);
			genDescXMLString(child);
		}

		for (int i = 0; i < node.getVBChildVec().size(); i++) {
			Node child = (Node) node.getVBChildVec().elementAt(i);

			genDescXMLString(child);

		}
	}

	/**
	 * Same pre-order walk and child order as setNodeID, so elements appear in ID order. The end
	 * tag is written after the children, so child nodes nest inside their parent's element.
	 */
	private void genNodeXMLString(Node node) {

		xml.append(node.genXMLString());

		for (int i = 0; i < node.getHLChildVec().size(); i++) {
			Node child = (Node) node.getHLChildVec().elementAt(i);
			genNodeXMLString(child);
		}

		for (int i = 0; i < node.getHCChildVec().size(); i++) {
			Node child = (Node) node.getHCChildVec().elementAt(i);
			genNodeXMLString(child);
		}

		for (int i = 0; i < node.getHRChildVec().size(); i++) {
			Node child = (Node) node.getHRChildVec().elementAt(i);
			genNodeXMLString(child);
		}

		for (int i = 0; i < node.getVAChildVec().size(); i++) {
			Node child = (Node) node.getVAChildVec().elementAt(i);
			genNodeXMLString(child);
		}

		for (int i = 0; i < node.getVMChildVec().size(); i++) {
			Node child = (Node) node.getVMChildVec().elementAt(i);
			genNodeXMLString(child);
		}

		for (int i = 0; i < node.getVBChildVec().size(); i++) {
			Node child = (Node) node.getVBChildVec().elementAt(i);
			genNodeXMLString(child);
		}
		xml.append(node.genXMLEndString());

	}

	/**
	 * Like genNodeXMLString, but it does not visit VA children and it drops any child with name
	 * code 36, together with its subtree.
	 */
	void genQBNodeXMLString(Node node) {

		xml.append(node.genXMLString());

		for (int i = 0; i < node.getHLChildVec().size(); i++) {
			Node child = (Node) node.getHLChildVec().elementAt(i);
			if (child.getNameCode() != 36)
				genQBNodeXMLString(child);
		}

		for (int i = 0; i < node.getHCChildVec().size(); i++) {
			Node child = (Node) node.getHCChildVec().elementAt(i);
			if (child.getNameCode() != 36)
				genQBNodeXMLString(child);

		}

		for (int i = 0; i < node.getHRChildVec().size(); i++) {
			Node child = (Node) node.getHRChildVec().elementAt(i);
			if (child.getNameCode() != 36)
				genQBNodeXMLString(child);
		}

		for (int i = 0; i < node.getVMChildVec().size(); i++) {
			Node child = (Node) node.getVMChildVec().elementAt(i);
			if (child.getNameCode() != 36)
				genQBNodeXMLString(child);
		}

		for (int i = 0; i < node.getVBChildVec().size(); i++) {
			Node child = (Node) node.getVBChildVec().elementAt(i);
			if (child.getNameCode() != 36)
				genQBNodeXMLString(child);
		}

		xml.append(node.genXMLEndString());

	}

	/**
	 * Writes the overview nodes as nested elements in pre-order, visiting children in the order
	 * HL, HC, HR, VM, VB.
	 */
	private void genQBOverviewXMLString(OverviewNode overviewNode) {
		xml.append(overviewNode.genXMLString());

		for (int i = 0; i < overviewNode.getHLChildVec().size(); i++) {
			OverviewNode child = (OverviewNode) overviewNode.getHLChildVec()
					.elementAt(i);
			genQBOverviewXMLString(child);
		}

		for (int i = 0; i < overviewNode.getHCChildVec().size(); i++) {
			OverviewNode child = (OverviewNode) overviewNode.getHCChildVec()
					.elementAt(i);
			genQBOverviewXMLString(child);
		}

		for (int i = 0; i < overviewNode.getHRChildVec().size(); i++) {
			OverviewNode child = (OverviewNode) overviewNode.getHRChildVec()
					.elementAt(i);
			genQBOverviewXMLString(child);
		}

		for (int i = 0; i < overviewNode.getVMChildVec().size(); i++) {
			OverviewNode child = (OverviewNode) overviewNode.getVMChildVec()
					.elementAt(i);
			genQBOverviewXMLString(child);
		}

		for (int i = 0; i < overviewNode.getVBChildVec().size(); i++) {
			OverviewNode child = (OverviewNode) overviewNode.getVBChildVec()
					.elementAt(i);
			genQBOverviewXMLString(child);
		}
		xml.append(overviewNode.genXMLEndString());
	}

	/**
	 * Opens the osc, info and source elements, with the SQL text placed inside a CDATA section.
	 * getEndXML closes info and osc after the other sections.
	 */
	private void getTopXML() {
		addDTD();
		xml.append("<osc appversion=\"1.00\" db2version=\""
				+ context.getDb2Version() + "\" db2platform=\"Z/OS\" "
				+ "timestamp=\"" + context.getJavaTimestamp() + "\">\n");
		xml.append("<info type=\"service\" usage=\"ive\" mode=\"standard\">\n");
		xml.append("<source type=\"singlequery\">\n");
		xml.append("<query>\n");
		xml.append("<![CDATA[" + context.getSql() + "]]>\n");
		xml.append("</query>\n");
		xml.append("</source>\n");
	}

	private void getEndXML() {
		xml.append("</info>\n");
		xml.append("</osc>\n");

	}

	/**
	 * Writes an inline DTD, so the document declares its own structure. Changing the section order
	 * in getXML must keep to the info content model declared here.
	 */
	private void addDTD() {
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<!DOCTYPE osc[\n");
		xml.append("<!ELEMENT osc (info)+>\n");
		xml.append("<!ATTLIST osc \tappversion \tCDATA \t#REQUIRED\n");
		xml.append("\t        db2version\tCDATA\t#REQUIRED\n");
		xml.append("\t        db2platform\tCDATA\t\"Z/OS\"\n");
		xml.append("\t        timestamp\tCDATA\t#REQUIRED>\n");
		xml.append("\n");
		xml.append("<!ELEMENT info ( source,attrview*,diagram*, descriptor*, overview*)>\n");
		xml.append("<!ATTLIST info type (service|management)  #REQUIRED\n");
		xml.append("        usage\t\tCDATA       #REQUIRED\n");
		xml.append("        mode\t\t(standard| compatible)\t#IMPLIED>\n");
		xml.append("\n");
		xml.append("<!ELEMENT source ( query+)>\n");
		xml.append("<!ATTLIST    source  type ( singlequery | scriptfile )   #REQUIRED\n");
		xml.append("\t        name  CDATA\t\t     #IMPLIED>\n");
		xml.append("<!ELEMENT   query  (#PCDATA)>\n");
		xml.append("<!ELEMENT  diagram ( node+ )>\n");
		xml.append("<!ATTLIST   diagram    structure (tree|table)\t\"tree\"\n");
		xml.append("\t        id      ID\t    #REQUIRED\n");
		xml.append("\t        name    CDATA\t#REQUIRED\n");
		xml.append("\t        seqno\t   CDATA\t#IMPLIED>\n");
		xml.append("<!ELEMENT  node (label+, descriptorlink?,node*)>\n");
		xml.append("<!ATTLIST \tnode   id \tCDATA\t#REQUIRED\n");
		xml.append("\t        type CDATA #REQUIRED\n");
		xml.append("\t        alignment ( hleft | hmid | hright | vabove | vmid | vbelow )\t\t#REQUIRED\n");
		xml.append("\t        seqno \tCDATA  #IMPLIED>\n");
		xml.append("<!ELEMENT label  EMPTY>\n");
		xml.append("<!ATTLIST label \ttype \tCDATA \t#REQUIRED\n");
		xml.append("\t        text   \tCDATA\t#REQUIRED>\n");
		xml.append("<!ELEMENT descriptorlink  EMPTY>\n");
		xml.append("<!ATTLIST   descriptorlink\tdescriptorid \tIDREF\t\t#REQUIRED\n");
		xml.append("        type \t\tCDATA   #IMPLIED>\n");
		xml.append("<!ELEMENT descriptor (attrTitle,attr*,attrviewId* , descriptorlinklist*)>\n");
		xml.append("<!ATTLIST   descriptor  \tid      ID\t#REQUIRED\n");
		xml.append("\t\t        name CDATA #IMPLIED\n");
		xml.append("\t\t        type CDATA #REQUIRED>\n");
		xml.append("<!ELEMENT attrTitle EMPTY>\n");
		xml.append("<!ATTLIST attrTitle \tnameTitle CDATA \"Name\"\n");
		xml.append("\t\t\t\t        valueTitle CDATA \"Value\"\n");
		xml.append("                        otherTitle1 CDATA  #IMPLIED\n");
		xml.append("                        otherTitle2 CDATA  #IMPLIED>\n");
		xml.append("<!ELEMENT attr\t(descriptorlink?)>\n");
		xml.append("<!ATTLIST \tattr\t\tid\tCDATA\t#REQUIRED\n");
		xml.append("\t\t        name\tCDATA\t#REQUIRED\n");
		xml.append("\t\t        value \tCDATA\t#REQUIRED\n");
		xml.append("                otherValue1 CDATA #IMPLIED\n");
		xml.append("                otherValue2 CDATA #IMPLIED\n");
		xml.append("\t\t        type\tCDATA\t#REQUIRED\n");
		xml.append("                level   CDATA   #IMPLIED>\n");
		xml.append("<!ELEMENT\tattrview\t(attrseq+)>\n");
		xml.append("<!ATTLIST\tattrview\tid\tID\t#REQUIRED\n");
		xml.append("\t\t        type \tCDATA\t#REQUIRED>\n");
		xml.append("<!ELEMENT  attrviewId\tEMPTY>\n");
		xml.append("<!ATTLIST  attrviewId id IDREF #REQUIRED>\n");
		xml.append("<!ELEMENT   attrseq\t\tEMPTY>\n");
		xml.append("<!ATTLIST\tattrseq\t\tattrid\tCDATA\t#REQUIRED\n");
		xml.append("\t\t        order\tCDATA\t#REQUIRED>\n");
		xml.append("<!ELEMENT\tdescriptorlinklist\t(descriptorlink*)>\n");
		xml.append("<!ATTLIST\tdescriptorlinklist\tname\tCDATA\t#REQUIRED>\n");
		xml.append("<!ELEMENT\toverview (overviewnode*)>\n");
		xml.append("<!ATTLIST\toverview\tdiagramid\t\tIDREF\t#REQUIRED\n");
		xml.append("\t\t\t\t\t\tname\tCDATA\t#REQUIRED\n");
		xml.append("\t\t\t\t\t\ttype \tCDATA\t#REQUIRED>\n");
		xml.append("<!ELEMENT\toverviewnode\t(overviewnode*)>\n");
		xml.append("<!ATTLIST\toverviewnode\tdiagramid\tIDREF\t#REQUIRED\n");
		xml.append("\t\t\t\t\t        nodeid\t\tCDATA\t#REQUIRED\n");
		xml.append("\t\t\t\t\t        alignment ( hleft | hmid | hright | vabove | vmid | vbelow )\t#REQUIRED\n");
		xml.append("                            seqno       CDATA   #IMPLIED>\n");

		xml.append("]>\n");
	}

	/**
	 * Calls clean on every descriptor reachable through the HL, HC, HR, VM and VB children.
	 */
	private void cleanDesc(Node node) {
		Descriptor desc = node.getDesc();
		if (desc != null) {

			desc.clean();
			desc = null;
		}

		for (int i = 0; i < node.getHLChildVec().size(); i++) {
			Node child = (Node) node.getHLChildVec().elementAt(i);
			cleanDesc(child);
		}

		for (int i = 0; i < node.getHCChildVec().size(); i++) {
			Node child = (Node) node.getHCChildVec().elementAt(i);
			cleanDesc(child);
		}

		for (int i = 0; i < node.getHRChildVec().size(); i++) {
			Node child = (Node) node.getHRChildVec().elementAt(i);
			cleanDesc(child);

		}

		for (int i = 0; i < node.getVMChildVec().size(); i++) {
			Node child = (Node) node.getVMChildVec().elementAt(i);
			cleanDesc(child);
		}

		for (int i = 0; i < node.getVBChildVec().size(); i++) {
			Node child = (Node) node.getVBChildVec().elementAt(i);
			cleanDesc(child);

		}

		// release the memory
		node = null;
	}

	/**
	 * Cleans the root's descriptors and each block, then drops the statement row and the xml
	 * buffer. getXML cannot be used after this.
	 */
	void clean() {
		if (root != null)
			cleanDesc(root);
		if (QBList == null) {
			return;
		}
		for (int i = 0; i < QBList.size(); i++) {
			((QB) QBList.elementAt(i)).clean();
		}
		stmtInfo = null;

		xml = null;
	}

	/**
	 * Empties the table map shared on the context, so table nodes from this statement are not
	 * found by a later one.
	 */
	static void cleanStatic(AccessPlanGraphGenerationContext context) {
		if (context.tablesForQuery != null
				&& !context.tablesForQuery.isEmpty()) {
			context.tablesForQuery.clear();
		}
	}

	/**
	 * Stays -1 until createQueryStruc counts the blocks.
	 */
	private int numOfQB = -1;
	private Node root = null;
	private DataSetStruc stmtInfo;
	private Vector QBList = new Vector(); // list of all QBs
	private Node QBTree = null;
	/**
	 * Stays -1 until buildQueryTree finds a block with no parent whose first plan is a root-block
	 * plan. buildQBOverviewTree rejects any value at or below 0.
	 */
	private int rootQBno = -1;
	/**
	 * Running counters that continue across diagrams and descriptors, so IDs stay unique within
	 * one document.
	 */
	private int nodeIDCount = 0;
	private int descIDCount = 0;
	private int diagramIDCount = 0;
	private int overviewIDCount = 0;
	/**
	 * Set to true by setMutilDiagram, and it decides which of the two XML forms getXML writes.
	 */
	private boolean multiDiagram = false;
	private boolean prunedQuery = false;
	/**
	 * Views recorded by addInsertedView and written after the content views in getViewXML.
	 */
	private Vector insertedViewVec = new Vector();
	private OverviewNode QBOverviewTree = null;
	/**
	 * Every getXML call appends to this buffer, and clean sets it to null.
	 */
	private StringBuffer xml = new StringBuffer("");
	private SJLayoutTree SJLayoutTree = null;
	private AccessPlanGraphGenerationContext context;
}
