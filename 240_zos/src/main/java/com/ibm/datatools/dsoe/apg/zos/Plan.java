/*
 * Builds the operator tree for one plan step of a query block from its plan-table row (planInfo)
 * and optional cost row (costInfo), then fills node descriptors, predicate groups, derived costs
 * and parallelism operators. The expected call order is: add rows with addPlanInfo/addCostInfo and
 * predicates with addPred; call buildPlanTree; fill nodeList with createNodeList; then call
 * setDescriptor; addParallelism needs the same tree and the block's parallelism groups. Building
 * goes table, then access, then join, and each step moves the root and joint fields, which mark
 * the current top of the tree and the slot where it meets neighbouring material. Star joins,
 * work-file cardinality, union hooks and sort merges look at other plans and query blocks through
 * context.queryForPlan, so their results depend on those being built in step.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

class Plan {
	/**
	 * Class name passed as the source of every InputConst trace and log call in this class.
	 */
	private static String className = Plan.class.getName();

	/**
	 * Stores the block number, the 1-based plan number within the block and the block type. Tree
	 * pointers and row data stay empty until rows are added and buildPlanTree runs. A null context
	 * is rejected at once because almost every method reads it.
	 */
	Plan(int QBno, int planno, String type,
			AccessPlanGraphGenerationContext context) {
		if (context == null) {
			throw new IllegalArgumentException(
					"The APG generator context is null.");
		}

		this.context = context;
		this.QBno = QBno;
		this.planno = planno;
		this.QBType = type;
	}

	/**
	 * Only the context is stored, after the same null check as the other constructor; QBno and
	 * planno keep their default value 0.
	 */
	Plan(Node table, Vector planInfoVec, Vector costInfoVec,
			AccessPlanGraphGenerationContext context) {
		if (context == null) {
			throw new IllegalArgumentException(
					"The APG generator context is null.");
		}

		this.context = context;
	}

	/**
	 * Topmost node built so far; createTable, createAccess, createJoin, replaceChild and the sort
	 * and union generators move it up as they wrap the tree.
	 */
	Node getRoot() {
		return root;
	}

	/**
	 * Slot where this plan's tree meets the rest: the join's placeholder child, the composite
	 * sort, a MERGE below it, or the union node, depending on which builder ran last.
	 */
	Node getJoint() {
		return joint;
	}

	Node getAccess() {
		return access;
	}

	Node getBaseTable() {
		return baseTable;
	}

	boolean isCTETable() {
		return cteTable;
	}

	Node getIndex() {
		return index;
	}

	Vector getPredVec() {
		return predVec;
	}

	DataSetStruc getPlanInfo() {
		return planInfo;
	}

	DataSetStruc getCostInfo() {
		return costInfo;
	}

	boolean isStarjoinPlan() {
		return starjoinPlan;
	}

	boolean isSparseIndexPlan() {
		return sparseindexPlan;
	}

	ParallelismGroup getLastPGroup() {
		return lastPGroup;
	}

	/**
	 * trim removes surrounding blanks before parsing; PARENT_QBLOCKNO 0 counts as the root block,
	 * and a blank or non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	boolean isRootQBPlan() throws DAException {
		String parentQB = planInfo.getValue("PARENT_QBLOCKNO").trim();
		if (Integer.parseInt(parentQB) == 0)
			return true;
		else
			return false;
	}

	/*
	 * Initial operator builders
	 */
	void addPlanInfo(DataSetStruc info) {
		// The first row added becomes planInfo, so single-row methods can use it at once; every
		// row, first included, is kept in planInfoVec, which genMIscanPart hands to
		// MultiIndexTree.
		if (planInfoVec.size() == 0)
			this.planInfo = info;

		planInfoVec.add(info);
	}

	/**
	 * Same rule as addPlanInfo: the first cost row becomes costInfo and all rows are kept for
	 * MultiIndexTree.
	 */
	void addCostInfo(DataSetStruc info) {
		if (costInfoVec.size() == 0)
			this.costInfo = info;

		costInfoVec.add(info);
	}

	/**
	 * Resets planInfo to the first collected row; Vector.firstElement throws
	 * NoSuchElementException when no row was added.
	 */
	void setPlanInfo() {
		planInfo = (DataSetStruc) planInfoVec.firstElement();
	}

	void setCostInfo() {
		costInfo = (DataSetStruc) costInfoVec.firstElement();
	}

	/* used for V7 */
	void setSortInfo(DataSetStruc info) throws DAException {
		// One row can feed both pointers: a non-empty SORTN marks it as the new-table sort row and
		// a non-empty SORTC as the composite sort row, read later by retrieveDescAttr. An empty
		// value leaves the earlier pointer as it was.
		String sortn = info.getValue("SORTN");
		String sortc = info.getValue("SORTC");

		if (!sortn.equals("")) {
			this.sortnInfo = info;
		}

		if (!sortc.equals("")) {
			this.sortcInfo = info;
		}
	}

	/* used for V7 */
	void addSortkeyInfo(DataSetStruc info) {
		// Rows are kept in arrival order and matched to a sort later by SORTNO in
		// setSortkeyDescGroup.
		sortkeyInfoVec.add(info);
	}

	void addPred(Predicate pred) {
		predVec.add(pred);
	}

	/**
	 * The flag is only ever set, never cleared; genSJPart of the preceding plan reads it, so it
	 * has to be set before that plan builds its tree.
	 */
	void setStarjoinPlan() {
		if (!starjoinPlan)
			this.starjoinPlan = true;
	}

	/* Initial operators and build the plan tree */
	void buildPlanTree() throws DAException {
		String methodName = "void buildPlanTree()";

		// An empty TNAME makes createTable return null, and the step is then built as a table-less
		// union or sort plan.
		Node table = createTable();

		if (table != null) {

			access = createAccess(table);

			// createAccess sets finish when METHOD is 0, so a step with no join skips createJoin
			// and keeps the access subtree as its root.
			if (!finish) {
				createJoin();
			}
		} else
			createNoTablePlan();

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName,
					"QB" + QBno + " plan" + planno + " buildPlanTree successfully"
							+ InputConst.getCurrentTime());
		}
	}

	/**
	 * Post-order walk: left, centre and right children are listed before their parent, so children
	 * appear before parents in nodeList and setDescriptor computes a child's cost before its
	 * parent reads it. Name code 15 is what genMIscanPart gives MIXSCAN; that node and its subtree
	 * are left out here, and MultiIndexTree fills their descriptors.
	 */
	void createNodeList(Node node) {

		if (node.getNameCode() == 15)
			return;

		// Once a join exists, the joint is the placeholder slot rather than a node this plan
		// builds, so it is not listed; a joint moved onto the composite sort is still listed.
		if (node == joint && join != null && node != sortc)
			return;

		// Only plan 1 walks below its joint; for later plans the walk stops at the joint itself.
		if (planno == 1 || node != joint) {
			for (int i = 0; i < node.getHLChildVec().size(); i++)
				createNodeList((Node) node.getHLChildVec().elementAt(i));

			for (int i = 0; i < node.getHCChildVec().size(); i++)
				createNodeList((Node) node.getHCChildVec().elementAt(i));

			for (int i = 0; i < node.getHRChildVec().size(); i++)
				createNodeList((Node) node.getHRChildVec().elementAt(i));
		}

		nodeList.add(node);
	}

	/**
	 * Puts newChild at oldChild's slot in parent's centre list. The slot comes from oldChild's
	 * 1-based seqno (seqno 3 is index 2), so the seqno must match the real position or a different
	 * child is removed. newChild takes over parent, seqno and alignment, and root and joint follow
	 * the swap so they keep pointing into the live tree.
	 */
	void replaceChild(Node parent, Node oldChild, Node newChild) {
		newChild.setParent(parent);
		newChild.setSeqno(oldChild.getSeqno());
		newChild.setAlignment(oldChild.getAlignment());

		int childIdx = oldChild.getSeqno() - 1;
		parent.getHCChildVec().removeElementAt(childIdx);
		parent.getHCChildVec().add(childIdx, newChild);

		// Only a joint with name code 0 is redirected; any other joint, such as the composite
		// sort, keeps its pointer.
		if (oldChild.getNameCode() == 0 && oldChild == joint)
			joint = newChild;

		if (oldChild == root)
			root = newChild;
	}

	/**
	 * A child not in the list is ignored. Later siblings are renumbered before removal so seqno
	 * keeps matching the index that replaceChild relies on: removing B from A(1),B(2),C(3) leaves
	 * A(1),C(2).
	 */
	void removeChild(Node parent, Node child) {
		int childIdx = parent.getHCChildVec().indexOf(child);

		if (childIdx == -1)
			return;

		for (int i = childIdx + 1; i < parent.getHCChildVec().size(); i++) {
			Node _child = (Node) parent.getHCChildVec().elementAt(i);
			_child.setSeqno(_child.getSeqno() - 1);
		}

		parent.getHCChildVec().removeElementAt(childIdx);
	}

	/* insert newNode as specified parent's child, the original child become */
	/* newNode's child */
	void insertNode(Node parent, Node child, Node newNode) {
		// The slot is taken first, then child hangs under newNode, giving parent, newNode, child;
		// if child was root or the 0-coded joint, newNode takes its place.
		this.replaceChild(parent, child, newNode);
		newNode.addHCChild(child);
	}

	/**
	 * Needs nodeList from createNodeList. Pass one fills every listed descriptor from the rows and
	 * catalog; on V8 data a second pass derives cost attributes and labels, then predicate groups
	 * and page-range groups are added. V8 data without a cost row is left untouched.
	 */
	void setDescriptor() throws DAException {
		String methodName = "void setDescriptor()";

		if (context.isV8() && costInfo == null)
			return;

		printNodeList();

		/* set basic descriptor */
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.elementAt(i);
			Descriptor desc = node.getDesc();

			if (desc == null)
				continue;

			// These four descriptor kinds get no row values in either pass; the parallel ones are
			// filled by setParallelismNodeDesc when addParallelism inserts them.
			if (desc.getName().equals("parallelpart")
					|| desc.getName().equals("parallelmerge")
					|| desc.getName().equals("union")
					|| desc.getName().equals("union_all"))
				continue;

			/* set descriptor attribute */
			retrieveDescAttr(desc);

			// When the plan's table pointer is the index node (name code 7, index-only access),
			// the base table is not in the tree and so has not been filled by this loop, so it is
			// filled here. The index descriptor then gets the base-table descriptor in its Table
			// group, and its TBNAME attribute gets type 7 and a link to that descriptor.
			if (desc.getName().equals("index")) {
				if (table.getNameCode() == 7)
					retrieveDescAttr(baseTable.getDesc());

				desc.getDescGroupByName("Table").addDesc(baseTable.getDesc());
				DescAttr tableAttr = desc.findAttrBySource("TBNAME");
				tableAttr.setAttrType("7");
				tableAttr.setDesclink(baseTable.getDesc());
			}

			desc.setCardAttrType();

			/* set descriptor attribute derived */
			node.setDescriptor(desc);
		}

		/*
		 * process multiple index tree for MIXSCAN node, set up pred descgroup,
		 * descendant derived attribute, add labels
		 */
		if (midxTree != null)
			midxTree.setMidxTreeDescriptor();

		// Only V8 data gets derived values: work files through setDerivedWFAttr, other nodes with
		// derived attributes through setDerivedCostAttr, and every node then sets its cost
		// attributes and cost labels. Because nodeList is post-order, a child's cost attributes
		// are set before its parent reads them as prev values.
		if (context.isV8()) {
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.elementAt(i);
				Descriptor desc = node.getDesc();
				if (desc == null)
					continue;

				if (desc.getName().equals("parallelpart")
						|| desc.getName().equals("parallelmerge")
						|| desc.getName().equals("union")
						|| desc.getName().equals("union_all"))
					continue;

				if (desc.getDerivedAttrVec().size() > 0) {
					if (desc.getName().equals("workfile_no_name")
							|| desc.getName().equals("workfile_with_name"))
						setDerivedWFAttr(node);
					else
						setDerivedCostAttr(node);

					node.setCostAttr();
				} else
					node.setCostAttr();

				/* add labels */
				node.addCostLabels();
			}

			/*
			 * setup pred descgroup after setDerivedCostAttr, add labels with
			 * pred info
			 */
			setPredDescGroup();

			/*
			 * set page range opportunity afer setup pred desc group, add pgrange
			 * desc group
			 */
			setPgrangeDescGroup();
		}

		/* merge matching and non-matching index scan predicates */
		if (midxTree != null)
			midxTree.setPredDescGroup();

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "QB" + QBno + " plan" + planno
					+ " setDescriptor successfully" + InputConst.getCurrentTime());
		}
	}

	/**
	 * Fills desc from the section layout registered for its name and takes the views from it;
	 * names with no layout leave desc as it is. Sections sourced from the plan or cost table
	 * receive planInfo or costInfo through mapInfo.
	 */
	void retrieveDescAttr(Descriptor desc) throws DAException {
		if (desc == null)
			return;

		DescContent descContent = DescContentMap.getDescContent(desc.getName(),
				context);

		if (descContent == null)
			return;

		desc.setViews(descContent);

		// Catalog sections (SYS prefix) are skipped here because catalog descriptors come from
		// CatalogCenter, and the sort-table sections are handled after the loop with the sort
		// rows.
		Vector sectionVec = descContent.getSectionVec();
		for (int j = 0; j < sectionVec.size(); j++) {
			DescSection section = (DescSection) sectionVec.elementAt(j);
			String sourceName = section.getSourceName();

			/* skip catalog and sort table sections */
			if (sourceName.startsWith("SYS") ||
					(sourceName.equals(context.CUR_SORTTABLE))
					|| (sourceName.equals(context.CUR_SORTKTABLE))) {
				continue;
			}

			// Sources other than the current plan and cost tables map to null, and retrieveValue
			// receives that null.
			DataSetStruc info = mapInfo(sourceName);
			section.retrieveValue(desc, info);
		}

		/*
		 * add new group, Sortkey to sort descriptor for V7 data
		 */
		if (desc.getName().equals("sort_newtable") && sortnInfo != null) {
			// Sort rows set by setSortInfo feed the DSN_SORT_TABLE section, and a Sortkeys group
			// built from sortkeyInfoVec is added: sortnInfo for the new-table sort, sortcInfo for
			// every sort_composite variant.
			descContent.getSectionBySource("DSN_SORT_TABLE").retrieveValue(desc, sortnInfo);
			desc.addDescGroup(setSortkeyDescGroup(sortnInfo));
		}
		if (desc.getName().startsWith("sort_composite")
				&& sortcInfo != null) {
			descContent.getSectionBySource("DSN_SORT_TABLE").retrieveValue(desc, sortcInfo);
			desc.addDescGroup(setSortkeyDescGroup(sortcInfo));
		}
	}

	/**
	 * Section sources are plain table names, while CUR_PLANTABLE and CUR_COSTTABLE are compared in
	 * qualified form, so the quoted SQL id is put in front: source PLAN_TABLE with id ABC becomes
	 * "ABC".PLAN_TABLE before the comparison.
	 */
	private DataSetStruc mapInfo(String sourceName) {
		sourceName = "\"" + context.getSqlid() + "\"." + sourceName;
		if (sourceName.equals(context.CUR_PLANTABLE))
			return planInfo;
		else if (sourceName.equals(context.CUR_COSTTABLE))
			return costInfo;
		else
			// no data set for other sources
			return null;
	}

	/**
	 * Turns the row's TABLE_TYPE letter into a table-like node, adds catalog statistics where they
	 * exist, sets cardinality labels and cost, and makes the node root, joint, base table and
	 * table. Returns null for an empty TNAME. An unknown letter throws DAException 101014 with the
	 * column, plan table, value and accepted letters as tokens.
	 */
	private Node createTable() throws DAException {
		String tableName = planInfo.getValue("TNAME");
		String tabno = planInfo.getValue("TABNO");

		if (tableName.equals(""))
			return null;

		Node table = null;
		String tableType = planInfo.getValue("TABLE_TYPE");

		if (tableType.equals("T"))
			table = new Node(1, tableName, "table", context);
		else if (tableType.equals("F"))
			table = new Node(2, tableName, "table_function", context);
		else if (tableType.equals("M")) {
			table = new Node(3, tableName, "materialized_query_table", context);
		} else if (tableType.equals("W") || tableType.equals("Q")) {
			// Types Q and W both produce a named work file and differ only in name code, 41 for Q
			// and 4 for W.
			if (tableType.equals("Q"))
				table = new Node(41, tableName, "workfile_with_name", context);
			else
				table = new Node(4, tableName, "workfile_with_name", context);
			/* set card for appropriate work file */
			String tbexpCardi = new String();

			// Work files whose name starts with DSN_DIM_TBLX or DSNWFQB hold a child block's
			// result. Their cardinality is that block's last-plan COMPCARD, or for a UNION/UNIONA
			// block the sum over its actual children that have a cost row: children with 120 and
			// 30 rows give 150. The file adopts the child root's cost attributes and, when the
			// child is not an open parent, becomes its hmid hook node.
			if (isTbexpWF(tableName)) {
				QB tbexpQB = context.queryForPlan.getQB(retrieveTbexpQBno(tableName));

				DataSetStruc tbexpQBCostInfo = tbexpQB.getLastPlan().getCostInfo();

				if (tbexpQBCostInfo != null)
					if (tbexpQB.getType().equals("UNION") || tbexpQB.getType().equals("UNIONA")) {
						float cardi = 0;
						Vector childQBVec = tbexpQB.getActualChildQBVec();
						for (int i = 0; i < childQBVec.size(); i++) {
							QB childQB = (QB) childQBVec.elementAt(i);
							DataSetStruc childQBCostInfo = childQB.getLastPlan().getCostInfo();
							if (childQBCostInfo != null)
								cardi += Float.parseFloat(DescAttr.getFormattedFloatValue(childQBCostInfo.getValue("COMPCARD"), context));
						}
						tbexpCardi = DescAttr.getFormattedFloatValue(Float.toString(cardi), context);
					} else
						tbexpCardi = DescAttr.getFormattedFloatValue(tbexpQBCostInfo.getValue("COMPCARD"), context);

				table.setCostAttr(tbexpQB.getRoot().getCostAttr());
				if (!tbexpQB.isOpenParent())
					tbexpQB.setHookNode(table, "hmid");
			} else {
				// Other work files get DMSROWS only in internal mode on V8 data with a cost row;
				// otherwise tbexpCardi stays empty.
				if (context.isV8() && InputConst.internal && costInfo != null) {
					tbexpCardi = DescAttr.getFormattedFloatValue(costInfo.getValue("DMSROWS"), context);
				}
			}
			// On V8 data one value feeds the label and both the incoming and outgoing cardinality,
			// so the work file shows a single figure for both.
			if (context.isV8()) {
				table.addLabel("CARDINALITY", tbexpCardi);
				table.getCostAttr().setIncardinality(tbexpCardi);
				table.getCostAttr().setCardinality(tbexpCardi);
			}
		} else if (tableType.equals("B"))
			table = new Node(5, tableName, "buffer_table", context);
		else if (tableType.equals("C")) {
			// Types C and R both give a cte_table node (code 42) and set cteTable; only the
			// TABLE_TYPE label text differs, and CTEREF is kept as a label.
			table = new Node(42, tableName, "cte_table", context);
			table.addLabel("TABLE_TYPE", "CTE table");
			table.addLabel("CTEREF_QB", planInfo.getValue("CTEREF"));
			cteTable = true;
		} else if (tableType.equals("R")) {
			table = new Node(42, tableName, "cte_table", context);
			table.addLabel("TABLE_TYPE", "CTE recursion table");
			table.addLabel("CTEREF_QB", planInfo.getValue("CTEREF"));
			cteTable = true;
		} else {
			String[] errorToken = new String[] { "TABLE_TYPE", context.CUR_PLANTABLE,
					tableType, "T, W, M, Q, F, B" };
			throw new DAException(101014, errorToken);
		}

		String tableCreator = planInfo.getValue("CREATOR");
		String corName = planInfo.getValue("CORRELATION_NAME");

		// Work files get a fixed creator label instead of the CREATOR column.
		if (tableType.equals("W") || tableType.equals("Q")) {
			table.addLabel("CREATOR", "Anoymous");
		} else {
			table.addLabel("CREATOR", tableCreator);
		}
		table.addLabel("CORRELATION_NAME", corName);
		String tablecard = new String();

		// Only codes 1 (T) and 3 (M) get a catalog table descriptor. For a non-empty one the space
		// kind sets a rep code: 2 for table-based partitioning, 3 for other partitioning, 1 for
		// segmented; CARDF then supplies the cardinality text. An empty descriptor is still
		// attached but gives no cardinality.
		if (table.getNameCode() == 1 || table.getNameCode() == 3) {
			Descriptor desc = CatalogCenter.getTableDesc(tableName,
					tableCreator, context);
			if (desc != null) {
				if (!desc.isEmpty()) {
					if (desc.isDefaultDesc())
						table.addDescCode(1);

					if (CatalogCenter.isPartitionedSpace(desc)) {

						/* table partition */
						if (CatalogCenter.isTableBasedPartition(desc, context))
							table.addRepCode(2);
						else
							table.addRepCode(3);
					} else if (CatalogCenter.isSegmentedSpace(desc)) {
						/* segment */
						table.addRepCode(1);
					}

					tablecard = desc.findAttrValueBySource("CARDF");
				}

				table.setDescriptor(new Descriptor(desc));
			}

		} else if (table.getNameCode() == 2) {
			/* set table function descriptor */
			String routineID = planInfo.getValue("ROUTINE_ID");
			// Table functions look up their descriptor by ROUTINE_ID and take CARDINALITY from it;
			// a null or blank id leaves the node without a descriptor.
			if (routineID != null && !routineID.equals("")) {
				Descriptor tableFuncDesc = CatalogCenter.getTableFuncDesc(routineID, context);
				if (tableFuncDesc != null) {
					if (!tableFuncDesc.isEmpty()) {
						tablecard = tableFuncDesc.findAttrValueBySource("CARDINALITY");
					}
					table.setDescriptor(tableFuncDesc);
				}
			}
		}

		// No cardinality text means no label and no cost cardinality.
		if (!tablecard.equals("")) {
			if (isDefaultStats(tablecard)) {
				table.addLabel("CARDINALITY", tablecard);
				// For a value ending in "(default)" the label keeps the text, while the cost
				// cardinality is the literal with its 9-character suffix cut off, "10000",
				// whatever number precedes the suffix in the statistic.
				table.getCostAttr().setCardinality("10000(default)".substring(0, "10000(default)".length() - "(default)".length()));
			} else {
				// Other values are labelled in Double form, so a value read as 1500 gives
				// "1500.0"; a null result from SQLTypes.createDouble sets neither label nor cost.
				Double cardinality = SQLTypes.createDouble(tablecard);
				if (cardinality != null) {
					table.addLabel("CARDINALITY", Double.toString(cardinality
							.doubleValue()));
					table.getCostAttr().setCardinality(tablecard);
				}
			}
		}

		// All four pointers start at the table; later builders move root, joint and table, while
		// baseTable keeps this node for labels, partitions and cardinality lookups.
		root = table;
		joint = table;
		baseTable = table;
		this.table = table;

		// Registering by TABNO lets addRefDescGroup in later plans find this node through
		// Query.getTableByTabno.
		if ((tabno != null) && (!tabno.equals("")) && baseTable != null) {
			Query.putTableWithTabno(tabno, baseTable, context);
		}

		// setTbrefStr has to be called before buildPlanTree, or addRefDescGroup sees an empty
		// string and adds nothing.
		if (context.isV8()) {
			/* add addtional descgroup for new added info in v8 */
			addRefDescGroup();
		}

		return table;
	}

	/**
	 * Only the "(default)" suffix decides; the value before it is not checked.
	 */
	private boolean isDefaultStats(String stats) {
		if (stats.endsWith("(default)"))
			return true;
		else
			return false;
	}

	/**
	 * Prefix test only; the name's other characters are not checked.
	 */
	boolean isTbexpWF(String tableName) {
		if (tableName.startsWith("DSN_DIM_TBLX") || tableName.startsWith("DSNWFQB"))
			return true;
		else
			return false;
	}

	/*
	 * Retrieve corresponding tbexp QB number based on the fact and current
	 * parent QBno
	 */
	int retrieveTbexpQBno(String tableName) throws DAException {
		// Finds the child block that fills a work file: blocks whose PARENT_QBLOCKNO is this row's
		// QBLOCKNO, newest TIMESTAMP first, counting only rows with the newest timestamp. Exactly
		// one match is returned; zero or several throw 101014. The executor is released in finally
		// whenever one was created.
		String methodName = "int retrieveTbexpQBno(String tableName)";

		DynamicSQLExecutor sqlExecutor = null;
		try {

			int currentQBno = Integer.parseInt(planInfo
					.getValue("QBLOCKNO"));
			int number = 0, QBno = 0;
			String timeStamp = null;
			String query = "SELECT QBLOCKNO, TIMESTAMP FROM "
					+ context.CUR_PLANTABLE
					+ " WHERE PARENT_QBLOCKNO = "
					+ currentQBno
					+ " ORDER BY "
					+ "TIMESTAMP" + " DESC";
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context
					.getDbConnection());
			sqlExecutor.setSQLStatement(query);
			ResultSet rs = sqlExecutor.executeQuery();
			// Rows (5,t2),(7,t2),(3,t1) stop at (3,t1) with number 2 and throw; rows (5,t2),(3,t1)
			// return block 5.
			while (rs.next()) {
				if (timeStamp == null)
					timeStamp = rs.getString(2);
				else if (!timeStamp.equals(rs.getString(2)))
					break;
				QBno = rs.getInt(1);
				number++;
			}

			/* exactly one child query block is expected for the latest timestamp */
			if (number != 1) {
				QBno = Integer.parseInt(planInfo
						.getValue("PARENT_QBLOCKNO"));
				String[] errorToken = new String[] { "TNAME",
						context.CUR_PLANTABLE, tableName, "DSNWFQB,DSN_DIM_TBLX" };
				throw new DAException(
						101014,
						errorToken);
			}
			return QBno;
		}

		catch (ConnectionFailException e) {
			// Connection, JDBC and executor failures all become the same 101014 error with the
			// TNAME tokens, as in the no-single-match case.
			String[] errorToken = new String[] { "TNAME",
					context.CUR_PLANTABLE, tableName, "DSNWFQB,DSN_DIM_TBLX" };
			throw new DAException(
					101014, errorToken);
		} catch (SQLException e) {
			String[] errorToken = new String[] { "TNAME",
					context.CUR_PLANTABLE, tableName, "DSNWFQB,DSN_DIM_TBLX" };
			throw new DAException(
					101014, errorToken);
		} catch (OSCSQLException e) {
			String[] errorToken = new String[] { "TNAME",
					context.CUR_PLANTABLE, tableName, "DSNWFQB,DSN_DIM_TBLX" };
			throw new DAException(
					101014, errorToken);
		} finally {
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "Releases the SQL executor. ");

			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/* will set descriptor value by calling methods */
	private Node createIndex(Node table, String indexName, String indexCreator)
			throws DAException {

		/* labels */
		Node index = new Node(7, indexName, "index", context);
		// Builds the index node (name code 7) with creator, table-name and correlation labels. The
		// catalog descriptor is fetched only when the table node has one, so a table without a
		// descriptor gives a bare index node. baseTable must already be set, since its NAME label
		// and cardinality are read.
		index.addLabel("CREATOR", indexCreator);
		index.addLabel("TABLENAME", baseTable.getLabelTextByType("NAME"));
		// correlation name
		index.addLabel("TBCORNAME", planInfo.getValue("CORRELATION_NAME"));

		if (table.getDesc() != null) {
			Descriptor indexDesc = CatalogCenter.getIndexDesc(table.getDesc(),
					indexName, indexCreator);
			if (indexDesc != null) {
				if (indexDesc.isDefaultDesc())
					index.addDescCode(1);

				index.setDescriptor(new Descriptor(indexDesc));

				String uniquerule = indexDesc.findAttrValueBySource("UNIQUERULE");
				// UNIQUERULE D adds no rep code; P gives 20, N gives 30 and any other value 10.
				if (!uniquerule.equals("D")) {
					if (uniquerule.equals("P"))
						index.addRepCode(20);
					else if (uniquerule.equals("N"))
						index.addRepCode(30);
					else
						index.addRepCode(10);
				}

				// On a partitioned space, table-based partitioning maps INDEXTYPE P to rep code 1
				// and D to 2; otherwise rep code 1 is added only when CatalogCenter.isPI accepts
				// the index.
				if (CatalogCenter.isPartitionedSpace(table.getDesc())) {
					if (CatalogCenter.isTableBasedPartition(table.getDesc(), context)) {
						String indexType = indexDesc.findAttrValueBySource("INDEXTYPE");
						if (indexType.equals("P"))
							index.addRepCode(1);
						else if (indexType.equals("D"))
							index.addRepCode(2);

					} else if (CatalogCenter.isPI(indexName, indexCreator, table.getDesc())) {
						index.addRepCode(1);
					}
				}

				String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
				DescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
				String clusterratio_str = clusterratioAttr.getAttrValue();

				// A default full-key cardinality keeps its text; otherwise the parsed value is
				// truncated to an int, so 1234.9 is labelled "1234".
				if (isDefaultStats(fullkeycard_str)) {
					index.addLabel("FULLKEYCARD", fullkeycard_str);
				} else {
					Double fullkeycard = SQLTypes.createDouble(fullkeycard_str);
					if (fullkeycard != null)
						index.addLabel("FULLKEYCARD", Integer
								.toString(fullkeycard.intValue()));
				}

				// Only the exact text "0(default)" is treated as a default cluster ratio: its
				// attribute type becomes 2 and the text is labelled; any other value is parsed and
				// formatted.
				if (clusterratio_str.equals("0(default)")) {
					clusterratioAttr.setAttrType("2");
					index.addLabel("CLUSTERRATIO", clusterratio_str);
				} else {
					Double clusterratio = SQLTypes.createDouble(clusterratio_str);
					if (clusterratio != null)
						index.addLabel("CLUSTERRATIO", DescAttr.getFormattedFloatValue(clusterratio.toString(), context));
				}
			}
		}
		// The index takes the base table's cardinality as its own cost cardinality.
		index.getCostAttr().setCardinality(Double.toString(baseTable.getCostAttr().getCardinality()));
		return index;
	}

	/**
	 * Picks the access subtree by ACCESSTYPE: R/RW table scan, I/I1/N index scan, M multi-index, T
	 * sparse index, V buffer-table scan. An empty ACCESSTYPE is allowed only for INSERT blocks and
	 * gives no access node; any other value throws 101014.
	 */
	private Node createAccess(Node table) throws DAException {
		Node access = null;
		String accessType = planInfo.getValue("ACCESSTYPE");
		String priAccess = planInfo.getValue("PRIMARY_ACCESSTYPE");
		String QBType = planInfo.getValue("QBLOCK_TYPE");
		String method = planInfo.getValue("METHOD");

		if (accessType.equals("R") || accessType.equals("RW")) {
			// A CTE table read with R gets its own TBSCAN directly above it, and RW puts a
			// table-function work file above the table; the result becomes the child of the scan
			// built next.
			if (table.getNameCode() == 42
					&& accessType.equals("R"))
				table = genCTEscanPart(table);
			if (accessType.equals("RW"))
				table = genRWscanPart(table);

			// Only a blank or D primary access type is accepted for table scans; D makes
			// genRscanPart return a DFETCH node.
			if (priAccess.equals("D") || priAccess.equals("")) {
				access = genRscanPart(table, priAccess);
			} else {
				String[] errorToken = new String[] { "PRIMARY_ACCESSTYPE",
						context.CUR_PLANTABLE, priAccess, "D, " };
				throw new DAException(
						101014, errorToken);
			}
		} else if (accessType.equals("I") || accessType.equals("I1")
				|| accessType.equals("N"))
			access = genIscanPart(table, accessType, priAccess);
		else if (accessType.equals("M"))
			access = genMIscanPart(table);
		else if (accessType.equals("T"))
			access = genSIscanPart(table);
		else if (accessType.equals("V")) {
			String tableType = planInfo.getValue("TABLE_TYPE");
			if (tableType.equals("B"))
				access = genBRscanPart(table);
			else {
				String[] errorToken = new String[] { "TABLE_TYPE",
						context.CUR_PLANTABLE, tableType, "B" };
				throw new DAException(101014, errorToken);
			}
		} else if (accessType.equals("")) {
			if (!QBType.equals("INSERT")) {
				String[] errorToken = new String[] { "QBLOCK_TYPE",
						context.CUR_PLANTABLE, QBType, "INSERT" };
				throw new DAException(101014, errorToken);
			}
		} else {
			String[] errorToken = new String[] { "ACCESSTYPE",
					context.CUR_PLANTABLE, accessType,
					"R, RW, I, I1, N, M, T, V, " };
			throw new DAException(101014, errorToken);
		}

		// METHOD 0 means no join for this step. A new-table sort goes above the access only when
		// SORTN_JOIN is Y and access is not sparse index (T), since genSIscanPart already builds
		// its own sort; finish then keeps buildPlanTree from calling createJoin.
		String sortn = planInfo.getValue("SORTN_JOIN");
		if (method.equals("0")) {
			if (sortn.equals("Y") && !accessType.equals("T"))
				access = genSortNewPart(access);

			finish = true;
		}

		// For INSERT with no access node, root and joint stay on the table.
		if (access != null) {
			root = access;
			joint = access;
		}

		return access;
	}

	/**
	 * Wraps the access subtree in the join that METHOD names: 1 nested-loop or star join, 2 merge
	 * scan join, 4 hybrid join. For 1 and 2 a new-table sort goes above the inner access when
	 * SORTN_JOIN is Y and access is not T; hybrid join builds its sort inside genHJPart. Other
	 * values throw 101014.
	 */
	private Node createJoin() throws DAException {
		Node join = null;
		String method = planInfo.getValue("METHOD");
		String sortn = planInfo.getValue("SORTN_JOIN");
		String accessType = planInfo.getValue("ACCESSTYPE");

		if (method.equals("0")) {
			finish = true;
		} else if (method.equals("1") || method.equals("2")
				|| method.equals("4")) {
			if (method.equals("1")) {
				if (sortn.equals("Y") && !accessType.equals("T"))
					access = genSortNewPart(access);

				// The block's star-join layout tree is built before genSJPart chooses between
				// NLJOIN and STARJOIN.
				if (starjoinPlan) {
					context.queryForPlan.createSJLayoutTree(QBno);
					join = genSJPart(access);
				} else
					join = genNLJPart(access);

			} else if (method.equals("2")) {
				if (sortn.equals("Y") && !accessType.equals("T"))
					access = genSortNewPart(access);

				join = genMSJPart(access);
			} else { // method.equals("4")
				join = genHJPart(access, sortn);
			}
			finish = true;
		} else {
			String[] errorToken = new String[] { "METHOD",
					context.CUR_PLANTABLE, method, "1, 2, 4, 0" };
			throw new DAException(101014, errorToken);
		}
		root = join;

		// With SORTC_JOIN Y, WFSCAN, WORK FILE and SORT replace the join's placeholder, and joint
		// moves onto the new composite sort.
		String sortc = planInfo.getValue("SORTC_JOIN");
		if (sortc.equals("Y"))
			joint = genSortCompPart();

		this.join = join;
		return join;
	}

	/**
	 * Table-less steps. UNION builds its sorted union and returns at once. Otherwise METHOD 3
	 * builds a composite sort, and a UNIONA block then adds a union-all node under that sort, or
	 * as root when no sort was built. A step matching none of these leaves root and joint null.
	 */
	private void createNoTablePlan() throws DAException {
		/* empty table set QBType */
		String QBType = new String("");
		QBType = planInfo.getValue("QBLOCK_TYPE");

		if (QBType.equals("UNION")) {
			genUnionPlan(QBType);
			finish = true;
			return;
		}

		String method = planInfo.getValue("METHOD");

		if (method.equals("3")) {
			genSortPlan();
			finish = true;
		}

		if (QBType.equals("UNIONA")) {
			genUnionPlan(QBType);
			finish = true;
		}
	}

	/**
	 * Picks the TBSCAN descriptor by join context: no-join for METHOD 0, otherwise with or without
	 * a new-table sort. Primary access D swaps in a DFETCH node (code 22) that keeps the same
	 * descriptor name. Prefetch S adds rep code 10 and PAGE_RANGE Y rep code 1. The node is stored
	 * as scan; createAccess makes it root.
	 */
	private Node genRscanPart(Node table, String priAccess) throws DAException {
		Node rscan = null;
		String prefetch = planInfo.getValue("PREFETCH");
		String pagerange = planInfo.getValue("PAGE_RANGE");
		String sortn = planInfo.getValue("SORTN_JOIN");
		String method = planInfo.getValue("METHOD");

		if (method.equals("0")) {
			rscan = new Node(9, "TBSCAN",
					"rscan_no_join", context);
		} else {
			if (sortn.equals("Y"))
				rscan = new Node(9, "TBSCAN",
						"rscan_with_join_with_sort", context);
			else
				rscan = new Node(9, "TBSCAN",
						"rscan_with_join_no_sort", context);
		}

		// The DFETCH node gets the descriptor name just chosen, so the join and sort context
		// survives the swap.
		if (priAccess.equals("D"))
			rscan = genDfetchPart(rscan.getDesc().getName());

		rscan.getDesc().setNameLabel("rscan");

		if (prefetch.equals("S")) {
			rscan.addRepCode(10);
		}

		if (pagerange.equals("Y")) {
			rscan.addRepCode(1);
		}

		/* set tree structure */
		rscan.addHCChild(table);

		this.scan = rscan;
		return rscan;
	}

	private Node genDfetchPart(String descName) {
		Node dfetch = new Node(22, "DFETCH",
				descName, context);
		return dfetch;
	}

	private Node genIscanPart(Node table, String accesstype, String priAccess)
			throws DAException {
		// Builds the index node, an IXSCAN or IXONLYSCAN over it, a SORTRID over the scan for list
		// prefetch, and, for non-index-only access, a FETCH over the scan path and the table. A
		// blank ACCESSNAME throws 101014 before any node is built.
		String indexName = planInfo.getValue("ACCESSNAME");
		String indexCreator = planInfo.getValue("ACCESSCREATOR");
		String indexonly = planInfo.getValue("INDEXONLY");
		String prefetch = planInfo.getValue("PREFETCH");
		String pagerange = planInfo.getValue("PAGE_RANGE");
		String sortn = planInfo.getValue("SORTN_JOIN");
		String method = planInfo.getValue("METHOD");

		if (indexName.equals("")) {
			String[] errorToken = new String[] { "ACCESSNAME",
					context.CUR_PLANTABLE, "blank", "index name" };
			DAException e = new DAException(101014,
					errorToken);
			throw e;
		}

		Node access = null;
		Node index = createIndex(table, indexName, indexCreator);
		this.index = index;

		Node iscan = null;
		// With finish set, the index-only scan uses the no-join descriptor; otherwise the
		// with-join forms are used, with a fetch form for plain IXSCAN in both cases.
		if (finish) {
			if (indexonly.equals("Y"))
				iscan = new Node(11, "IXONLYSCAN",
						"iscan_no_join", context);
			else
				iscan = new Node(11, "IXSCAN",
						"iscan_with_join_with_fetch", context);
		} else {
			if (indexonly.equals("Y"))
				iscan = new Node(11, "IXONLYSCAN",
						"iscan_with_join_no_fetch", context);
			else
				iscan = new Node(11, "IXSCAN",
						"iscan_with_join_with_fetch", context);
		}
		this.scan = iscan;

		// I1 adds rep code 2 and N rep code 1 to the scan.
		if (accesstype.equals("I1"))
			iscan.addRepCode(2);

		if (accesstype.equals("N"))
			iscan.addRepCode(1);

		// Prefetch S is remembered for the FETCH; L marks the scan with rep code 10 and, except
		// for hybrid join (METHOD 4), puts a SORTRID above it; D or blank add nothing; any other
		// value throws 101014.
		boolean seqPrefetch = false;
		if (prefetch.equals("S")) {
			seqPrefetch = true;
		} else if (prefetch.equals("L")) {
			iscan.addRepCode(10);

			if (!method.equals("4")) {
				Node sortrid = new Node(12, "SORTRID",
						"sortrid", context);
				sortrid.addHCChild(iscan);
				access = sortrid;
			}
		} else if (!(prefetch.equals("D") || prefetch.equals("")))
		// prefetch value can be "" blank for IXXONLY Y
		{
			String[] errorToken = new String[] { "PEFETCH",
					context.CUR_PLANTABLE, prefetch, "S, L, blank" };
			throw new DAException(101014, errorToken);
		}
		if (access == null)
			access = iscan;

		// Index-only: the index node becomes the scan's child and the plan's table, and no FETCH
		// is built, so the scan or SORTRID is returned.
		if (indexonly.equals("Y")) {
			table = index;
			this.table = table;
			iscan.addHCChild(table);
			return access;
		} else if (indexonly.equals("N")) {
			Node fetch = null;
			if (finish)
				fetch = new Node(16, "FETCH",
						"fetch_no_join", context);
			else if (sortn.equals("Y") && method.equals("2"))
				fetch = new Node(16, "FETCH",
						"fetch_with_join_with_sort", context);
			else
				fetch = new Node(16, "FETCH",
						"fetch_with_join_no_sort", context);

			// The DFETCH keeps the FETCH's descriptor name but not any rep codes, which are added
			// afterwards.
			if (priAccess.equals("D"))
				fetch = genDfetchPart(fetch.getDesc().getName());

			if (seqPrefetch)
				fetch.addRepCode(10);

			if (pagerange.equals("Y"))
				fetch.addRepCode(1);

			iscan.addHCChild(index);
			fetch.addHCChild(access);
			fetch.addHCChild(table);

			return fetch;
		} else {
			String[] errorToken = new String[] { "INDEXONLY",
					context.CUR_PLANTABLE, indexonly, "Y, N" };
			throw new DAException(101014, errorToken);
		}
	}

	/**
	 * Multi-index access needs list prefetch L, otherwise 101014. A MultiIndexTree over all
	 * collected rows builds the subtree under MIXSCAN and holds MIXSCAN as its root; setDescriptor
	 * later calls it for descriptors and predicate groups.
	 */
	private Node genMIscanPart(Node table) throws DAException {
		String indexonly = planInfo.getValue("INDEXONLY");
		String pagerange = planInfo.getValue("PAGE_RANGE");
		String prefetch = planInfo.getValue("PREFETCH");
		String sortn = planInfo.getValue("SORTN_JOIN");
		String method = planInfo.getValue("METHOD");

		if (!prefetch.equals("L")) {
			String[] errorToken = new String[] { "PREFETCH",
					context.CUR_PLANTABLE, prefetch,
					"L for mulitple indexes scan" };
			throw new DAException(101014, errorToken);
		}

		Node miscan = new Node(15, "MIXSCAN",
				"miscan", context);

		/* generate multiple index and midx nodes here */
		midxTree = new MultiIndexTree(table, planInfoVec, costInfoVec,
				context);
		// Index-only returns MIXSCAN itself; otherwise a FETCH with rep code 10, plus 1 for page
		// range, sits over MIXSCAN and the table.
		miscan.addHCChild(midxTree.genMIdxTree(table));
		midxTree.addRoot(miscan);

		if (indexonly.equals("Y")) {
			return miscan;
		} else if (indexonly.equals("N")) {
			Node fetch = null;
			if (finish)
				fetch = new Node(16, "FETCH",
						"fetch_no_join", context);
			else if (sortn.equals("Y") && method.equals("2"))
				fetch = new Node(16, "FETCH",
						"fetch_with_join_with_sort", context);
			else
				fetch = new Node(16, "FETCH",
						"fetch_with_join_no_sort", context);

			fetch.addRepCode(10);
			if (pagerange.equals("Y"))
				fetch.addRepCode(1);

			fetch.addHCChild(miscan);
			fetch.addHCChild(table);

			return fetch;
		} else {
			String[] errorToken = new String[] { "INDEXONLY",
					context.CUR_PLANTABLE, indexonly, "Y, N" };
			throw new DAException(101014, errorToken);
		}
	}

	private Node genSIscanPart(Node table) throws DAException {
		// Sparse index access needs SORTN_JOIN Y, otherwise 101014. The result is a FETCH over
		// SIXSCAN, which holds the sparse index, and over WORK FILE, SORT and the table, with the
		// sort typed from the SORTN columns. sparseindexPlan makes genSJDimPart add rep code 1 to
		// dimension work files.
		if (!planInfo.getValue("SORTN_JOIN").equals("Y")) {
			String[] errorToken = new String[] { "SORTN_JOIN",
					context.CUR_PLANTABLE, "N", "Y for sparse index scan" };
			throw new DAException(101014, errorToken);
		}

		sparseindexPlan = true;
		Node sindex = new Node(8, "SPARSE INDEX",
				"sparse_index", context);
		Node siscan = new Node(21, "SIXSCAN",
				"sparse_index_scan", context);
		siscan.addHCChild(sindex);

		Node sortn = new Node(17, "SORT",
				"sort_newtable", context);
		addSortType(sortn, false);

		Node wf = new Node(4, "WORK FILE",
				"workfile_no_name", context);

		wf.addHCChild(sortn);
		sortn.addHCChild(table);

		// SORTN_JOIN was required to be Y above, so without finish the with-sort FETCH is the one
		// chosen.
		Node fetch = null;
		if (finish)
			fetch = new Node(16, "FETCH",
					"fetch_no_join", context);
		else if (planInfo.getValue("SORTN_JOIN").equals("Y"))
			fetch = new Node(16, "FETCH",
					"fetch_with_join_with_sort", context);
		else
			fetch = new Node(16, "FETCH",
					"fetch_with_join_no_sort", context);

		fetch.addHCChild(siscan);
		fetch.addHCChild(wf);

		return fetch;
	}

	/**
	 * The buffer-table scan reuses the rscan_no_join descriptor under name code 10 and sets root
	 * itself; createAccess then sets root and joint to the returned node as well.
	 */
	private Node genBRscanPart(Node table) {
		Node brscan = new Node(10, "BTBSCAN", "rscan_no_join", context);

		/* set tree structure */
		brscan.addHCChild(table);

		this.root = brscan;
		return brscan;
	}

	/**
	 * The table-function work file goes directly above the table and is returned in its place for
	 * genRscanPart to scan.
	 */
	private Node genRWscanPart(Node table) throws DAException {
		Node wf = new Node(4, "WORK FILE",
				"workfile_for_tablefunction", context);

		/* set tree structure */
		wf.addHCChild(table);

		return wf;
	}

	/**
	 * The returned TBSCAN becomes the child of the scan genRscanPart builds, which then replaces
	 * this node in the scan field.
	 */
	private Node genCTEscanPart(Node table) throws DAException {
		Node ctescan = new Node(9, "TBSCAN",
				"rscan_no_join", context);

		ctescan.addHCChild(table);

		this.scan = ctescan;
		return ctescan;
	}

	/*
	 * The method only for sort composite node, since it will be used in the
	 * children of sort newtable or fact table.
	 */
	private Node genSortCompPart() throws DAException {
		// Puts WFSCAN, WORK FILE and composite SORT in place of the current joint; the WFSCAN
		// descriptor is marked for removal. joint must have a parent, which holds for the
		// placeholder a join generator created. The sort is stored as sortc for addParallelism and
		// setDerivedWFAttr and returned so createJoin moves joint onto it.
		Node wfscan = new Node(40, "WFSCAN",
				"wfscan_composite_with_join", context);
		wfscan.getDesc().setNameLabel("wfscan");
		wfscan.getDesc().setRemoving();

		Node wf = new Node(4, "WORK FILE",
				"workfile_no_name", context);

		Node sortc = new Node(17, "SORT",
				"sort_composite", context);
		addSortType(sortc, true);

		wfscan.addHCChild(wf);
		wf.addHCChild(sortc);

		// replaceChild also moves joint onto the WFSCAN, since the placeholder has name code 0;
		// createJoin then overwrites joint with the sort.
		replaceChild(joint.getParent(), joint, wfscan);
		this.sortc = sortc; // set the structure pointer

		return sortc;
	}

	/*
	 * add a WF for the workfile descendent
	 */
	private Node genSortNewPart(Node access) throws DAException {
		// Wraps access as WFSCAN, WORK FILE, new-table SORT, access, and returns the WFSCAN, which
		// callers use as the new access; sortn keeps the sort for addParallelism and
		// setDerivedWFAttr.
		Node wfscan = new Node(40, "WFSCAN",
				"wfscan_newtable_with_join", context);
		wfscan.getDesc().setNameLabel("wfscan");

		Node sortn = new Node(17, "SORT",
				"sort_newtable", context);
		addSortType(sortn, false);
		sortn.addHCChild(access);

		Node wf = new Node(4, "WORK FILE",
				"workfile_no_name", context);

		wf.addHCChild(sortn);
		wfscan.addHCChild(wf);

		this.sortn = sortn;

		return wfscan;
	}

	/*
	 * for NLJ join part, will set descriptor value by calling methods
	 */
	private Node genNLJPart(Node access) throws DAException {
		// NLJOIN takes a fresh placeholder as first child, which getInsertedJoinCardAttr reads as
		// the outer input, and the access as second; the placeholder becomes joint and the
		// JOIN_TYPE letter sets rep codes.
		Node nlj = new Node(23, "NLJOIN", "join", context);
		addJointype(nlj);
		nlj.getDesc().setRemoving();
		joint = new Node(context);

		nlj.addHCChild(joint);
		nlj.addHCChild(access);

		return nlj;
	}

	/**
	 * Merge scan join: placeholder first, then the inner side.
	 */
	private Node genMSJPart(Node access) throws DAException {
		Node msj = new Node(24, "MSJOIN", "join", context);
		addJointype(msj);

		joint = new Node(context);
		msj.addHCChild(joint);

		String sortn = planInfo.getValue("SORTN_JOIN");
		// With SORTN_JOIN N the inner access still goes through a work file and WFSCAN without a
		// SORT node; with Y, createJoin has already wrapped it via genSortNewPart.
		if (sortn.equals("N")) {
			Node wf = new Node(4, "WORK FILE",
					"workfile_no_name", context);
			Node wfscan = new Node(40,
					"WFSCAN",
					"wfscan_newtable_with_join", context);
			wfscan.getDesc().setNameLabel("wfscan");

			msj.addHCChild(wfscan);
			wfscan.addHCChild(wf);
			wf.addHCChild(access);
		} else
			msj.addHCChild(access);

		return msj;
	}

	private Node genSJPart(Node access) throws DAException {
		// When the block's next plan is also a star-join plan, this step is an NLJOIN like
		// genNLJPart; that plan's flag must therefore be set before this plan builds.
		Plan nextPlan = context.queryForPlan.getQB(QBno).getPlan(planno + 1);
		/* ----------------------------------------- */
		/* Generate an NLJOIN when the next plan */
		/* is a star join plan too */
		/* ----------------------------------------- */
		if (nextPlan != null && nextPlan.isStarjoinPlan()) {
			Node nlj = new Node(23, "NLJOIN",
					"join", context);
			nlj.getDesc().setRemoving();
			addJointype(nlj);
			joint = new Node(context);

			nlj.addHCChild(joint);
			nlj.addHCChild(access);

			return nlj;
		}

		/* ----------------------------------------- */
		/* Generate a STARJOIN, in any other cases */
		/* ----------------------------------------- */
		Node iscan = null;

		// Otherwise fact-table access must be index based: a FETCH (code 16) is relabelled FFETCH
		// and its first child, the scan side, taken out; an index scan (code 11) is used as is;
		// anything else throws 101999.
		if (access.getNameCode() == 16) {
			access.changeNameLabel("FFETCH");
			iscan = (Node) access.getHCChildVec().firstElement();
			access.getHCChildVec().removeElementAt(0);
		} else if (access.getNameCode() == 11) {
			iscan = access;
		} else {
			String[] errorToken = new String[] { "Plan::genSJpart",
					"fact table is expected to use index" };
			throw new DAException(101999,
					errorToken);
		}

		// STARJOIN then holds the placeholder, the FIXSCAN, and the FFETCH when one was split off.
		iscan.changeNameLabel("FIXSCAN");

		Node sj = new Node(27, "STARJOIN", "join", context);
		addJointype(sj);
		sj.getDesc().setRemoving();
		joint = new Node(context);

		sj.addHCChild(joint);
		sj.addHCChild(iscan);

		if (access != iscan)
			sj.addHCChild(access);

		return sj;
	}

	/*
	 * turn the work file above a star join dimension into a WFSJD node and
	 * register the dimension with the query block
	 */
	void genSJDimPart(Node access) throws DAException {

		// Turns a star-join dimension's work file into a WFSJD node; only for new-table-sorted
		// dimension plans. For sparse index (T) the work file is the FETCH's last child; otherwise
		// it is the first child of access.
		String sortn = planInfo.getValue("SORTN_JOIN");

		if (!sortn.equals("Y"))
			return;

		Node accessChild = null;
		String accessType = planInfo.getValue("ACCESSTYPE");

		// T access whose root is not a FETCH leaves accessChild null and returns below.
		if (accessType.equals("T")) {
			if (access.getNameCode() == 16) {
				accessChild = (Node) access.getHCChildVec().lastElement();

				// insert a tbscan node above the table
				Node rscan = new Node(9, "TBSCAN", context);
				// The field table is the sorted table under the sparse index's SORT, so the TBSCAN
				// goes between sort and table and copies the table's CARDINALITY label.
				insertNode(table.getParent(), table, rscan);

				Descriptor rscanDesc = new Descriptor("rscan_with_join_with_sort");
				rscanDesc.setNameLabel("rscan");
				rscan.setDescriptor(rscanDesc);

				String tablecard_label = table.getLabelTextByType("CARDINALITY");

				if (tablecard_label != null)
					rscan.addLabel("CARDINALITY", tablecard_label);
			}
		} else
			accessChild = (Node) access.getHCChildVec().firstElement();
		if (accessChild == null)
			return;

		QB curQB = context.queryForPlan.getQB(QBno);
		Node accessGrandChild = (Node) accessChild.getHCChildVec().firstElement();

		if (accessChild.getNameCode() == 4) {
			// Pre-increment numbers dimensions from 1 within the block: the first becomes WFSJD1,
			// the next WFSJD2.
			int WFSJDNum = ++curQB.WFSJDIMCount;

			accessChild.changeNameCode(6);
			if (sparseindexPlan)
				accessChild.addRepCode(1);

			accessChild.changeNameLabel("WFSJD"
					+ Integer.toString(WFSJDNum));
			// The node in the tree keeps its relabelled name and descriptor but loses its
			// children; the separate wfdim node carries the former grandchild, descriptor and
			// labels and is registered as the dimension.
			accessChild.getHCChildVec().removeAllElements();

			Node wfdim = new Node(6, "WFSJD"
					+ Integer.toString(WFSJDNum), "workfile_no_name", context);
			if (sparseindexPlan)
				wfdim.addRepCode(1);

			if (accessGrandChild != null) {
				wfdim.addHCChild(accessGrandChild);
				wfdim.setDescriptor(accessChild.getDesc());
				wfdim.setLabelVec(accessChild.getLabelVec());
			}

			context.queryForPlan.getQB(QBno).addSJDimension(wfdim);
		}
	}

	/*
	 * The method only for hybrid join. It generate a hybrid join with semi join,
	 * sort under it.
	 */
	private Node genHJPart(Node access, String sortn)
			throws DAException {
		// Hybrid join needs a FETCH access (code 16), otherwise 101014 on ACCESSTYPE. HBJOIN's
		// first child is SEMIJOIN holding the placeholder and the scan, wrapped as WFSCAN, WORK
		// FILE, new-table SORT when SORTN_JOIN is Y; its second child is the FETCH.
		if (access.getNameCode() != 16) {
			String[] errorToken = new String[] { "ACCESSTYPE",
					context.CUR_PLANTABLE, planInfo.getValue("ACCESSTYPE"),
					"I, I1, N for hybrid join" };
			throw new DAException(101014, errorToken);
		}

		Node hbj = new Node(25, "HBJOIN", "join", context);
		hbj.getDesc().setRemoving();

		Node semijoin = new Node(26, "SEMIJOIN", "semijoin", context);
		joint = new Node(context);
		semijoin.addHCChild(joint);

		// The FETCH's first child is the scan path, as genIscanPart builds it; for METHOD 4 no
		// SORTRID was added.
		Node iscan = (Node) access.getHCChildVec().firstElement();

		if (sortn.equals("Y")) {
			Node wf = new Node(4, "WORK FILE",
					"workfile_no_name", context);
			Node wfscan = new Node(40,
					"WFSCAN", "wfscan_for_hybrid_join", context);
			Node sort = new Node(17, "SORT",
					"sort_newtable", context);
			addSortType(sort, false);
			this.sortn = sort;

			wf.addHCChild(sort);
			wfscan.addHCChild(wf);
			hbj.addHCChild(wfscan);

			sort.addHCChild(semijoin);

		} else
			hbj.addHCChild(semijoin);

		/* basic structure has been set */
		/* remove the iscan node under the fetch */
		removeChild(access, iscan);
		// removeChild renumbered the FETCH's remaining child, the table, from seqno 2 to 1 before
		// the scan is moved under the semijoin.
		semijoin.addHCChild(iscan);
		hbj.addHCChild(access);

		return hbj;
	}

	/**
	 * Table-less METHOD 3 step: composite SORT under WORK FILE, with WFSCAN on top only for the
	 * root block; root is the topmost node, while joint and sortc are the sort.
	 */
	private void genSortPlan() throws DAException {
		Node sort = new Node(17, "SORT",
				"sort_composite_no_join", context);
		addSortType(sort, true);
		Node wf = new Node(4, "WORK FILE",
				"workfile_no_name", context);

		Node wfscan = new Node(40,
				"WFSCAN",
				"wfscan_composite_no_join", context);

		// A block with a parent query block stops at the work file.
		if (context.queryForPlan.getQB(QBno).getParentQB() != null) {
			/* if not run in root query block, no wfscan should be generated. */
			/* set root and joint */
			wf.addHCChild(sort);
			this.root = wf;
			this.joint = sort;

		} else {
			wfscan.getDesc().setNameLabel("wfscan");

			wf.addHCChild(sort);
			wfscan.addHCChild(wf);

			this.root = wfscan;
			this.joint = sort;
		}

		this.sortc = sort; // set the structure pointer
	}

	private void genUnionPlan(String uniontype) throws DAException {
		// different branch if the union plan is the root query block.
		QB curQB = context.queryForPlan.getQB(QBno);

		// UNION builds UNION under SORT under WORK FILE, adding a WFSCAN on top for the root
		// block, with joint on the UNION node. UNIONA only adds a union-all node, as root or below
		// the current joint. Every actual child block then hooks to joint: non-open parents take
		// it as hmid hook node, open parents are recorded in the union hook map by block number.
		if (uniontype.equals("UNION")) {
			this.root = new Node(31, "UNION", "union", context);
			this.joint = root;

			Node sort = new Node(17, "SORT",
					"sort_for_union", context);
			addSortType(sort, true);
			Node wf = new Node(4, "WORK FILE",
					"workfile_no_name", context);

			Node wfscan = new Node(40,
					"WFSCAN",
					"wfscan_for_union_sort", context);

			if (context.queryForPlan.getQB(QBno).getParentQB() != null) {
				/* if not run in root query block, no wfscan should be generated. */
				/* set root and joint */
				wf.addHCChild(sort);
				// root is still the UNION node here, so the sort takes it as child before root
				// moves to the work file.
				sort.addHCChild(root);

				this.root = wf;
			} else {
				wfscan.getDesc().setNameLabel("wfscan");

				wfscan.addHCChild(wf);
				wf.addHCChild(sort);
				sort.addHCChild(root);

				this.root = wfscan;
			}

			this.sortc = sort; // set the structure pointer
		} else {
			// A UNIONA step with root set but joint null adds the node nowhere.
			Node ua = new Node(32, "UNIONA", "union_all",
					context);

			if (root == null) {
				this.root = ua;
				this.joint = ua;
			} else if (joint != null) {
				joint.addHCChild(ua);
				joint = ua;
			}
		}

		/* Populate the hookNode for each actual child QB */
		for (int i = 0; i < curQB.getActualChildQBVec().size(); i++) {
			QB childQB = (QB) curQB.getActualChildQBVec().elementAt(i);
			if (!childQB.isOpenParent()) { // Add a hookNode for non-Open
				// parent QB
				childQB.setHookNode(joint, "hmid");
			} else
				curQB.putUnionHookNode(Integer.toString(childQB.getQBno()),
						joint);

			// joint is for var->qblock connectors, in which all the children of joint
			// should be qblock nodes but not var nodes or others

		}

	}

	/**
	 * L gives rep code 1, F 2 and S 10; blank adds nothing and any other letter throws 101014.
	 */
	private void addJointype(Node join) throws DAException {
		String jointype = planInfo.getValue("JOIN_TYPE");
		if (jointype.equals("L"))
			join.addRepCode(1);
		else if (jointype.equals("F"))
			join.addRepCode(2);
		else if (jointype.equals("S"))
			join.addRepCode(10);
		else if (!jointype.equals("")) {
			String[] errorToken = new String[] { "JOIN_TYPE",
					context.CUR_PLANTABLE, jointype, "L, F, S" + "blank" };
			throw new DAException(101014, errorToken);
		}
	}

	private void addSortType(Node sort, boolean composite) throws DAException {

		if (sort == null)
			return;

		String sortjoin = new String();
		String sortodr = new String();
		String sortgrp = new String();
		String sortuiq = new String();
		// composite reads the SORTC_ columns, otherwise SORTN_.
		if (composite) {
			sortodr = planInfo.getValue("SORTC_ORDERBY");
			sortgrp = planInfo.getValue("SORTC_GROUPBY");
			sortuiq = planInfo.getValue("SORTC_UNIQ");
			sortjoin = planInfo.getValue("SORTC_JOIN");
		} else {
			sortodr = planInfo.getValue("SORTN_ORDERBY");
			sortgrp = planInfo.getValue("SORTN_GROUPBY");
			sortuiq = planInfo.getValue("SORTN_UNIQ");
			sortjoin = planInfo.getValue("SORTN_JOIN");
		}

		/*
		 * record each sort type flagged "Y" as a rep code
		 */
		if (sortodr != null && sortodr.equals("Y")) {
			// Each flag equal to Y adds its own rep code: order 1, group 10, unique 100, join
			// 1000; null values add nothing.
			sort.addRepCode(1);
		}

		if (sortgrp != null && sortgrp.equals("Y")) {
			sort.addRepCode(10);
		}

		if (sortuiq != null && sortuiq.equals("Y")) {
			sort.addRepCode(100);
		}

		if (sortjoin != null && sortjoin.equals("Y")) {
			sort.addRepCode(1000);
		}
	}

	/* double single quotes so the value can be used inside an SQL string literal */
	private static String quoteSqlLiteral(String value) {
		// Each apostrophe is doubled, so O'K becomes O''K inside the quoted literals built in
		// setPredDescGroup; null stays null.
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	private void setPredDescGroup() throws DAException {
		// Sorts each predicate into six groups by its flags, one predicate possibly in several;
		// attaches the groups to scan, fetch, index-scan and join nodes with labels and
		// filter-factor rows; then hooks query blocks the predicates reference to a node of the
		// matching kind.
		String methodName = "private void setPredDescGroup()";

		/* create new descgraoups */
		DescGroup stage1Group = new DescGroup("Stage1_Predicates",
				"predicate");
		DescGroup stage2Group = new DescGroup("Stage2_Predicates",
				"predicate");
		DescGroup matchingGroup = new DescGroup("Matching_Predicates",
				"predicate");
		DescGroup screeningGroup = new DescGroup("Screening_Predicates",
				"predicate");
		DescGroup joinGroup = new DescGroup("Join_Predicates", "predicate");
		DescGroup afterjoinGroup = new DescGroup("Afterjoin_Predicates",
				"predicate");

		Vector QBPredVec = new Vector(); // the predicates with qblock involved,
		// adding corlink
		Vector joinPredVec = new Vector();

		/* put predicates descriptors into new descgroups */
		for (int i = 0; i < predVec.size(); i++) {
			Predicate pred = (Predicate) predVec.elementAt(i);
			pred.setDerivedPredAttr();

			// Predicates that reference a query block are collected for hookPredQB after the node
			// loop.
			if (pred.isQBPred()) {
				QBPredVec.add(pred);
			}

			if (pred.isMatchingPred()) {
				/* add to matching predicate pool */
				matchingGroup.addDesc(pred.getPredDesc());

				if (midxTree != null)
					midxTree.addMatchingPred(pred);
			}

			if (pred.isScreeningPred()
					|| (table.getNameCode() == 7 && pred
							.isStage1Pred()))
				/*
				 * If Stage1 predicate and index access, consider it as screening
				 * predicate
				 */
				screeningGroup.addDesc(pred.getPredDesc());

			if (pred.isStage1Pred())
				stage1Group.addDesc(pred.getPredDesc());

			if (pred.isStage2Pred())
				stage2Group.addDesc(pred.getPredDesc());

			if (pred.isJoinPred()) {
				joinGroup.addDesc(pred.getPredDesc());
				joinPredVec.add(pred);
			}

			if (pred.isAfterjoinPred())
				afterjoinGroup.addDesc(pred.getPredDesc());
		}

		// For merge scan join (METHOD 2), join predicates are shown only in the join groups; they
		// are removed from stage 1, stage 2 and matching.
		if (planInfo.getValue("METHOD").equals("2")) {
			for (int i = 0; i < joinPredVec.size(); i++) {
				Predicate joinPred = (Predicate) joinPredVec.elementAt(i);
				stage1Group.getDescList().removeElement(joinPred.getPredDesc());
				stage2Group.getDescList().removeElement(joinPred.getPredDesc());
				matchingGroup.getDescList().removeElement(joinPred.getPredDesc());
			}
		}

		/* add predicate descgoups into the nodelist */
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.elementAt(i);
			if (node.getDesc() == null)
				continue;
			String descName = node.getDesc().getName();
			Vector insertedViewVec = null;

			// rscan and fetch nodes show stage 1 and stage 2 predicates, inserted after DMROWS and
			// RDSROWS.
			if (descName.startsWith("rscan") || descName.startsWith("fetch")) {
				addPredDescGroup(node, stage1Group);
				addPredDescGroup(node, stage2Group);

				/* add labels about predicates */
				node.addPredLabels(stage1Group);
				node.addPredLabels(stage2Group);

				insertedViewVec = createInsertedView(descName);
				insertAttr(node.getDesc(), getInsertedPredAttr(stage1Group),
						"DMROWS", insertedViewVec);
				insertAttr(node.getDesc(), getInsertedPredAttr(stage2Group),
						"RDSROWS", insertedViewVec);
			} else if (descName.startsWith("iscan")) {
				// With two or more matching predicates, the list is ordered by the index's key
				// column order read from SYSIBM.SYSKEYS. The index node is the first listed node
				// whose parent is this scan.
				if (matchingGroup.getDescList() != null && matchingGroup.getDescList().size() > 1) {
					Vector matchingDescList = matchingGroup.getDescList();

					Node indexNode = null;
					Node _node;
					//find the index node whose parent is the current iscan node
					for (int j = 0; j < nodeList.size(); j++) {
						_node = (Node) nodeList.elementAt(j);
						if (_node.getParent() == node) {
							indexNode = _node;
							break;
						}
					}

					if (indexNode != null) {
						Vector indexAttrVector = indexNode.getDesc().getAttrVec();
						// Positions 0, 1 and 22 of the index descriptor's attributes are taken as
						// index name, creator and table name.
						String indexName = ((DescAttr) indexAttrVector.elementAt(0)).getAttrValue();
						String creator = ((DescAttr) indexAttrVector.elementAt(1)).getAttrValue();
						String tbName = ((DescAttr) indexAttrVector.elementAt(22)).getAttrValue();
						String query = "SELECT COLNAME FROM SYSIBM.SYSKEYS " +
								"WHERE IXNAME = '" + quoteSqlLiteral(indexName) + "' AND IXCREATOR = '"
								+ quoteSqlLiteral(creator) +
								"' ORDER BY COLSEQ ASC";

						DynamicSQLExecutor sqlExecutor = null;
						sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
						sqlExecutor.setSQLStatement(query);

						// A field, so the comparators below can read it; rebuilt for each index
						// examined.
						colnames = new Vector();

						try {
							ResultSet rs3 = sqlExecutor.executeQuery();

							while (rs3.next()) {
								colnames.add(tbName + "." + rs3.getString(1));
							}
						} catch (ConnectionFailException connFailEx) {
							if (InputConst.isTraceEnabled()) {
								InputConst.exceptionTraceOnly(connFailEx, className, methodName,
										connFailEx.getMessage());
							}
							throw new DAException(
									10104);
						} catch (SQLException sqlEx) {
							sqlEx.printStackTrace();
							if (InputConst.isTraceEnabled()) {
								InputConst.exceptionTraceOnly(sqlEx, className, methodName,
										sqlEx.getMessage());
							}
							String[] errorTokens = new String[] { "SQLCODE="
									+ sqlEx.getErrorCode() + " " + sqlEx.getMessage() };
							throw new DAException(
									101005, errorTokens);
						} catch (OSCSQLException ex) {
							ex.printStackTrace();
							if (InputConst.isTraceEnabled()) {
								InputConst.exceptionTraceOnly(ex, className, methodName,
										ex.getMessage());
							}
							throw new DAException(
									101005);
						} finally {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(className, methodName,
										"Releases the SQL executor. ");

							SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
						}

						// A predicate ranks at the first key column whose TABLE.COLUMN text
						// appears in it, or -1 when none appears, which sorts it first. With keys
						// T.A, T.B, the text "T.B = 5" ranks 1 and "T.A > 2" ranks 0, so the T.A
						// predicate comes first.
						if (colnames.size() > 1) {
							Collections.sort(matchingDescList, new Comparator() {
								public int compare(Object a, Object b) {
									String aPredText = ((Descriptor) a)
											.findAttrValueBySource("TEXT");
									String bPredText = ((Descriptor) b)
											.findAttrValueBySource("TEXT");

									if (getIndex(aPredText) > getIndex(bPredText))
										return 1;
									else if (getIndex(aPredText) < getIndex(bPredText))
										return -1;
									else
										return 0;
								}

								private int getIndex(String predText) {
									int size = colnames.size();
									for (int i = 0; i < size; i++) {
										String colname = (String) colnames.get(i);

										if (predText.indexOf(colname) >= 0)
											return i;
									}
									return -1;
								}

							});

							// MultiIndexTree's matching predicates are put into the same key order
							// by comparing Predicate texts.
							if (midxTree != null && midxTree.getMatchingPredVec().size() > 1)

							{
								Collections
										.sort(midxTree.getMatchingPredVec(), new Comparator() {
											public int compare(Object a, Object b) {
												String aPredText = ((Predicate) a).getPredText();
												String bPredText = ((Predicate) b).getPredText();

												if (getIndex(aPredText) > getIndex(bPredText))
													return 1;
												else if (getIndex(aPredText) < getIndex(bPredText))
													return -1;
												else
													return 0;
											}

											private int getIndex(String predText) {
												int size = colnames.size();
												for (int i = 0; i < size; i++) {
													String colname = (String) colnames.get(i);

													if (predText.indexOf(colname) >= 0)
														return i;
												}
												return -1;
											}

										});
							}
						}
					}
				}

				// addPredDescGroup adds a group once per name, and the same group objects are
				// shared by every node that shows them. Matching rows go after LEAFPAGES,
				// screening rows after CARDINALITY.
				addPredDescGroup(node, matchingGroup);
				addPredDescGroup(node, screeningGroup);

				/* add labels about predicates */
				node.addPredLabels(matchingGroup);
				node.addPredLabels(screeningGroup);

				insertedViewVec = createInsertedView(descName);
				insertAttr(node.getDesc(), getInsertedPredAttr(matchingGroup),
						"LEAFPAGES", insertedViewVec);
				insertAttr(node.getDesc(), getInsertedPredAttr(screeningGroup),
						"CARDINALITY", insertedViewVec);

				// Index-only plans also show stage 2 predicates on the index scan.
				if (table.getNameCode() == 7) {
					addPredDescGroup(node, stage2Group);
					/* add labels about predicates */
					node.addPredLabels(stage2Group);

					insertAttr(node.getDesc(), getInsertedPredAttr(stage2Group),
							"CARDINALITY", insertedViewVec);
				}
			} else if (descName.equals("join")) {
				// Join nodes show join and afterjoin groups; the outer and inner incoming
				// cardinalities are inserted after CARDINALITY first.
				addPredDescGroup(node, joinGroup);
				addPredDescGroup(node, afterjoinGroup);

				/* add labels about predicates */
				node.addPredLabels(joinGroup);
				node.addPredLabels(afterjoinGroup);

				insertedViewVec = createInsertedView(descName);
				insertAttr(node.getDesc(), getInsertedJoinCardAttr(),
						"CARDINALITY", insertedViewVec);

				insertAttr(node.getDesc(), getInsertedPredAttr(joinGroup),
						"CARDINALITY", insertedViewVec);
				insertAttr(node.getDesc(), getInsertedPredAttr(afterjoinGroup),
						"CARDINALITY", insertedViewVec);
			}

			// SCANROWS gets attribute type 4 on every listed node that has it, whatever its kind.
			DescAttr scanrowAttr = node.getDesc().findAttrByName("SCANROWS");
			if (scanrowAttr != null)
				scanrowAttr.setAttrType("4");

		}

		// Prefix choice: join and afterjoin go to join; matching, screening, or stage 2 with
		// index-only go to iscan; other stage 1 and 2 go to rscan for ACCESSTYPE R, else fetch. A
		// predicate in none keeps the empty prefix, which startsWith matches for every node with a
		// descriptor.
		for (int i = 0; i < QBPredVec.size(); i++) {
			Predicate pred = (Predicate) QBPredVec.elementAt(i);
			String hookNodeDescPrefix = new String();

			if (pred.isJoinPred() || pred.isAfterjoinPred()) {
				hookNodeDescPrefix = "join";
			} else if (pred.isMatchingPred() || pred.isScreeningPred()
					|| (table.getNameCode() == 7 && pred.isStage2Pred())) {
				hookNodeDescPrefix = "iscan";
			} else if (pred.isStage1Pred() || pred.isStage2Pred()) {
				if (planInfo.getValue("ACCESSTYPE").equals("R"))
					hookNodeDescPrefix = "rscan";
				else
					hookNodeDescPrefix = "fetch";
			}

			hookPredQB(pred, hookNodeDescPrefix);
		}
	}

	/*
	 * add predgroup to descriptor make sure no same group be added.
	 */
	private void addPredDescGroup(Node node, DescGroup group) {
		if (node.getDesc().getDescGroupByName(group.getGroupName()) == null) {
			node.getDesc().addDescGroup(group);
		}
	}

	/**
	 * An empty group returns null, which insertAttr treats as nothing to insert. Otherwise a
	 * header row (group name, "Filter Factor", type 6) comes first, then one row per predicate
	 * with its TEXT and FILTER_FACTOR, type 7, linked to its descriptor; three predicates give
	 * four rows.
	 */
	private DescAttr[] getInsertedPredAttr(DescGroup group) {
		if (group.getDescList().size() == 0)
			return null;

		DescAttr[] insertedAttr = new DescAttr[group.getDescList().size() + 1];

		insertedAttr[0] = new DescAttr(group.getGroupName(), "Filter Factor");
		insertedAttr[0].setAttrType("6");

		for (int i = 0; i < group.getDescList().size(); i++) {
			Descriptor pred = (Descriptor) group.getDescList().elementAt(i);
			insertedAttr[i + 1] = new DescAttr(pred.findAttrValueBySource("TEXT"), pred.findAttrValueBySource("FILTER_FACTOR"));
			insertedAttr[i + 1].setAttrType("7");
			insertedAttr[i + 1].setDesclink(pred);
		}

		return insertedAttr;
	}

	/**
	 * Reads the join's first child as outer and second as inner, so join must have two centre
	 * children.
	 */
	private DescAttr[] getInsertedJoinCardAttr() throws DAException {
		DescAttr[] insertedAttr = new DescAttr[2];

		// for a hybrid join with sort composite, use cost.SCROWS as outer incardinality
		String compIncard = Double.toString(((Node) join.getHCChildVec().firstElement()).getCostAttr().getCardinality());
		String newtbIncard = Double.toString(((Node) join.getHCChildVec().elementAt(1)).getCostAttr().getCardinality());

		// Hybrid join with a composite sort takes its outer figure from the cost row's SCROWS
		// instead.
		if (join.getNameCode() == 25 && sortc != null)
			compIncard = DescAttr.getFormattedFloatValue(costInfo.getValue("SCROWS"), context);

		insertedAttr[0] = new DescAttr("OUTER_INCARDINALITY", compIncard);
		insertedAttr[1] = new DescAttr("INNER_INCARDINALITY", newtbIncard);

		for (int i = 0; i < insertedAttr.length; i++)
			insertedAttr[i].setAttrType("5");

		return insertedAttr;
	}

	/**
	 * Nothing happens for null rows or a missing anchor attribute. Otherwise the rows go in after
	 * the anchor and each layout view is adjusted and registered with the query.
	 */
	private void insertAttr(Descriptor desc, DescAttr[] insertedAttr,
			String attrName, Vector insertedViewVec) throws DAException {

		if (insertedAttr == null)
			return;

		DescAttr descAttr = desc.findAttrByName(attrName);
		if (descAttr == null)
			return;

		desc.setInserted();
		desc.addInsertedAttr(insertedAttr);

		/* set value for the new attributes */
		int insertedIDCount = desc.getMaxAttrID();

		// New IDs continue from the descriptor's highest: highest 12 and three rows give 13, 14
		// and 15.
		for (int i = 0; i < insertedAttr.length; i++)
			insertedAttr[i].setAttrID(++insertedIDCount);

		desc.insertDescAttr(descAttr, insertedAttr);

		/* set group label for the views */
		for (int i = 0; i < insertedViewVec.size(); i++) {
			DescView view = (DescView) insertedViewVec.elementAt(i);
			view.insertViewAttr(insertedAttr, descAttr.getAttrID());

			context.queryForPlan.addInsertedView(view);
			// Slot i of desc's views list gets the adjusted view's ID, so insertedViewVec must be
			// in the same order as that list.
			desc.getViews().setElementAt(view.getViewID(), i);
		}
	}

	/**
	 * One DescView per layout view of descName, built by new DescView(view) in layout order,
	 * matching the slots insertAttr writes.
	 */
	private Vector createInsertedView(String descName)
			throws DAException {
		Vector insertedViewVec = new Vector();
		DescContent content = DescContentMap.getDescContent(descName, context);

		for (int i = 0; i < content.getViewVec().size(); i++) {
			DescView view = new DescView((DescView) content.getViewVec()
					.elementAt(i));
			insertedViewVec.add(view);
		}

		return insertedViewVec;
	}

	/* hook QB */
	private void hookPredQB(Predicate pred, String hookNodeDescPrefix) {
		// A side counts as a query-block reference only when its QBNO is positive and its TABNO is
		// not; a positive TABNO zeroes that side.
		int rhsQBno = Integer.parseInt(pred.getPredDesc().findAttrValueBySource("RHS_QBNO"));
		int lhsQBno = Integer.parseInt(pred.getPredDesc().findAttrValueBySource("LHS_QBNO"));
		/*
		 * a side that refers to a table is not a query block reference
		 */

		if (Integer.parseInt(pred.getPredDesc().findAttrValueBySource("LHS_TABNO")) > 0)
			lhsQBno = 0;

		if (Integer.parseInt(pred.getPredDesc().findAttrValueBySource("RHS_TABNO")) > 0)
			rhsQBno = 0;

		// Each referenced block is linked to every node whose descriptor starts with the prefix: a
		// block that is not an open parent takes the node as vmid hook, an open parent's root
		// becomes a correlation node. Blocks not found are skipped.
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.elementAt(i);
			if (node.getDesc() == null)
				continue;

			if (!node.getDesc().getName()
					.startsWith(hookNodeDescPrefix))
				continue;

			if (rhsQBno > 0) {
				// Need to establish the link
				QB predQB = context.queryForPlan.getQB(rhsQBno);
				if (predQB != null) {
					if (!predQB.isOpenParent())
						predQB.setHookNode(node, "vmid");
					else
						/* Set open pred qb as correlation node */
						node.addCorNode(predQB.getRoot());
				}
			}

			if (lhsQBno > 0) {
				// Need to establish the link
				QB predQB = context.queryForPlan.getQB(lhsQBno);
				if (predQB != null) {
					if (!predQB.isOpenParent())
						predQB.setHookNode(node, "vmid");
					else
						/* Set open pred qb as correlation node */
						node.addCorNode(predQB.getRoot());
				}
			}
		}
	}

	/* V7 only */
	private DescGroup setSortkeyDescGroup(DataSetStruc sortInfo) throws DAException {

		// Builds a Sortkeys group from every sortkey row whose SORTNO equals the sort row's; no
		// match gives an empty group. Each row fills a descriptor from the sort-key section and
		// its TEXT becomes the name label.
		String sortno = sortInfo.getValue("SORTNO");
		DescContent sortkeyContent = DescContentMap.getDescContent("sortkey", context);
		DescGroup sortkeyDescGroup = new DescGroup("Sortkeys", "sortkey");

		for (int i = 0; i < sortkeyInfoVec.size(); i++) {
			DataSetStruc sortkeyInfo = (DataSetStruc) sortkeyInfoVec
					.elementAt(i);
			if (sortkeyInfo.getValue("SORTNO").equals(sortno)) {
				Descriptor sortkeyDesc = new Descriptor("sortkey");

				sortkeyContent.getSectionBySource("DSN_SORTKEY_TABLE").retrieveValue(
						sortkeyDesc, sortkeyInfo);

				DescAttr typeAttr = sortkeyDesc.findAttrBySource("DATATYPE");
				// A DATATYPE beginning with FIXED( is shown as INTEGER.
				if (typeAttr.getAttrValue().startsWith("FIXED("))
					typeAttr.setAttrValue("INTEGER");

				sortkeyDesc.setNameLabel(sortkeyDesc.findAttrValueBySource("TEXT"));
				sortkeyDescGroup.addDesc(sortkeyDesc);
			}
		}

		return sortkeyDescGroup;
	}

	/*
	 * From node list consideration Tag the type of partition and insert the node
	 * accordingly
	 */
	void addParallelism() throws DAException {
		// Inserts parallel operators from the block's ParallelismGroup for each group ID in the
		// row: PARTITION at the accessed table or index, MERGE or REPARTITION around the new-table
		// and composite sorts, and closing MERGEs for single-plan and last plans. Needs
		// buildPlanTree first, since it uses sortn, sortc, index, table and root.
		String methodName = "void addParallelism()";

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "addParallelism --- QB" + QBno + "  plan" + planno);

		QB qb = context.queryForPlan.getQB(QBno);

		String accessGroupID = planInfo.getValue("ACCESS_PGROUP_ID");
		String accessDegree = planInfo.getValue("ACCESS_DEGREE");

		String joinGroupID = planInfo.getValue("JOIN_PGROUP_ID");
		String joinDegree = planInfo.getValue("JOIN_DEGREE");

		String sortnGroupID = planInfo.getValue("SORTN_PGROUP_ID");
		String sortcGroupID = planInfo.getValue("SORTC_PGROUP_ID");

		String method = planInfo.getValue("METHOD");

		ParallelismGroup accessGroup = null;
		ParallelismGroup joinGroup = null;
		ParallelismGroup sortnGroup = null;
		ParallelismGroup sortcGroup = null;

		// The access group needs both ID and degree. A degree still at -1 is set from this row, so
		// the first plan naming a group fixes it; lastPGroup ends as the join group if there is
		// one, else the access group, and the next plan reads it.
		if (!accessGroupID.equals("") && !accessDegree.equals("")) {
			accessGroup = qb.getGroupByID(Integer.parseInt(accessGroupID));
			if (accessGroup.getDegree() == -1)
				accessGroup.setDegree(Integer.parseInt(accessDegree));
			lastPGroup = accessGroup;
		}

		if (!joinGroupID.equals("") && !joinDegree.equals("")) {
			joinGroup = qb.getGroupByID(Integer.parseInt(joinGroupID));
			if (joinGroup.getDegree() == -1)
				joinGroup.setDegree(Integer.parseInt(joinDegree));
			lastPGroup = joinGroup;
		}

		if (!sortnGroupID.equals("")) {
			sortnGroup = qb.getGroupByID(Integer.parseInt(sortnGroupID));
		}

		if (!sortcGroupID.equals("")) {
			sortcGroup = qb.getGroupByID(Integer.parseInt(sortcGroupID));
		}

		// The first plan to partition a group does it: key-range groups partition at the index and
		// use its name; otherwise at the table, named with the correlation in brackets, e.g.
		// T1(A). The group is then flagged so later plans in it skip this branch.
		if (accessGroup != null) {
			if (!accessGroup.hasTablepartitioned()) {
				Node partition = new Node(33, "PARTITION",
						"parallelpart", context);
				if (accessGroup.isKeyrange() && index != null) {
					insertNode(index.getParent(), index, partition);

					/* set the parallel table with index name for key range partition */
					accessGroup.setPartitionedTableName(index.getLabelTextByType("NAME"));
				} else {
					// For index-only access table is the index node, so the partition goes above
					// it rather than above the base table, which is not in the tree.
					if (baseTable == table)
						insertNode(baseTable.getParent(), baseTable, partition);
					else
						insertNode(table.getParent(), table, partition);

					/* set the parallel table with table name for page range partition */
					String partitionedTableName = baseTable.getLabelTextByType("NAME");

					String correlationName = baseTable.getLabelTextByType("CORRELATION_NAME");
					if (!correlationName.equals("")) {
						partitionedTableName += "(" + correlationName + ")";
					}
					accessGroup.setPartitionedTableName(partitionedTableName);
				}

				setParallelismNodeDesc(partition, accessGroup);
				accessGroup.setTablepartitioned();

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "access table:\tadd partition");

			} else if (method.equals("2") && sortn == null) {
				/* merge scan join without sortn */
				Node partition = new Node(33, "PARTITION",
						"parallelpart", context);
				// A later plan in an already partitioned group gets a partition only for merge
				// scan join without a new-table sort, and only when access sits directly under a
				// work file (code 4).
				setParallelismNodeDesc(partition, accessGroup);
				if (access.getParent().getNameCode() == 4)
					insertNode(access.getParent(), access, partition);

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "smjoin without sortn:\tadd partition");
			}

			// A new-table sort without its own group gets a MERGE between it and its input and, if
			// the join group is parallel, a PARTITION above it. With its own group it gets a
			// REPARTITION above instead, and the sort's group takes the join degree.
			if (sortn != null) {
				if (sortnGroup == null) {
					/* Add a merge */
					Node merge = new Node(35, "MERGE",
							"parallelmerge", context);
					insertNode(sortn, (Node) sortn.getHCChildVec().firstElement(), merge);
					setParallelismNodeDesc(merge, accessGroup);

					if (InputConst.isTraceEnabled())
						InputConst.infoTraceOnly(className, methodName, "before sortn:\tadd merge");

					if (joinGroup != null && joinGroup.isPEnabled()) {
						/* Add a partition */
						Node partition = new Node(33, "PARTITION",
								"parallelpart", context);
						insertNode(sortn.getParent(), sortn, partition);
						setParallelismNodeDesc(partition, joinGroup);

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortn:\tadd partition");

						// When the new partition sits under a work file, a work file built from
						// that parent is placed between partition and sort.
						if (partition.getParent().getNameCode() == 4) {
							/* if the partition parent is workfile, add brothers workfile */
							Node wf = new Node(partition.getParent(), context);
							insertNode(partition, sortn, wf);
						}

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortn:\tadd workfile");
					}
				} else {

					if (joinGroup != null && joinGroup.isPEnabled()) {
						/* Add a repartition behind sortn */
						Node partition = new Node(34, "REPARTITION",
								"parallelpart", context);
						/* set the degree of sortn based on the join one */
						sortnGroup.setDegree(joinGroup.getDegree());

						insertNode(sortn.getParent(), sortn, partition);
						setParallelismNodeDesc(partition, joinGroup);

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortn:\tadd repartition");

						if (partition.getParent().getNameCode() == 4) {
							/* if the partition parent is workfile, add brothers workfile */
							Node wf = new Node(partition.getParent(), context);
							insertNode(partition, sortn, wf);
						}

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortn:\tadd workfile");
					}

				}// END : else (merge || repartition)
			}
		} else { // access has no parallelism
			// Access not parallel but the new-table sort is: a PARTITION above the sort using the
			// sort's own group.
			if (sortn != null && sortnGroup != null) { // sortn has parallelism
				Node partition = new Node(33, "PARTITION",
						"parallelpart", context);
				insertNode(sortn.getParent(), sortn, partition);
				setParallelismNodeDesc(partition, sortnGroup);

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "after sortn (access no parallelism):\tadd partition");

				if (partition.getParent().getNameCode() == 4) {
					/* if the partition parent is workfile, add brothers workfile */
					Node wf = new Node(partition.getParent(), context);
					insertNode(partition, sortn, wf);
				}

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "after sortn (access no parallelism):\tadd workfile");
			}// END : if (sortn != null)
		}// END : else (access has no parallelism)

		// For a composite sort, the previous plan's lastPGroup tells whether input arrives in
		// parallel. Without a sortc group: MERGE below the sort for parallel input, PARTITION
		// above it for a parallel join. With one: REPARTITION when it continues the previous
		// group, else PARTITION, if a join group exists; otherwise a MERGE above unless this is
		// the last plan.
		if (sortc != null) {
			ParallelismGroup lastPlanGroup = null;

			Plan prevPlan = qb.getPlan(planno - 1);
			if (prevPlan != null)
				lastPlanGroup = prevPlan.getLastPGroup();

			if (sortcGroup == null) {
				/* add merge before sort composite */
				if (lastPlanGroup != null && lastPlanGroup.isPEnabled()) {
					Node merge = new Node(35, "MERGE",
							"parallelmerge", context);
					insertNode(sortc, (Node) sortc.getHCChildVec().firstElement(), merge);
					// joint moves onto the MERGE, which now holds the sort's former first child.
					joint = merge;

					setParallelismNodeDesc(merge, lastPlanGroup);

					if (InputConst.isTraceEnabled())
						InputConst.infoTraceOnly(className, methodName, "before sortc:\tadd merge");
				}

				/* add partition above sortc */
				if (joinGroup != null && joinGroup.isPEnabled()) {
					/* Add a partition */
					Node partition = new Node(33, "PARTITION",
							"parallelpart", context);

					insertNode(sortc.getParent(), sortc, partition);

					setParallelismNodeDesc(partition, joinGroup);

					if (InputConst.isTraceEnabled())
						InputConst.infoTraceOnly(className, methodName, "after sortc:\tadd partition");

					if (partition.getParent().getNameCode() == 4) {
						/* if the partition parent is workfile, add brothers workfile */
						Node wf = new Node(partition.getParent(), context);
						insertNode(partition, sortc, wf);
					}

					if (InputConst.isTraceEnabled())
						InputConst.infoTraceOnly(className, methodName, "after sortc:\tadd workfile");

				} // end (join in parallelism)

			} else { // sortc has parallelism
				// Here the previous plan's group must be the very sortc group, not just any
				// parallel one, for a REPARTITION.
				if (joinGroup != null) {
					Node partition = null;

					if (lastPlanGroup != null && lastPlanGroup.isPEnabled()
							&& lastPlanGroup == sortcGroup) {
						/* add a repartition after sort composite */
						partition = new Node(34, "REPARTITION",
								"parallelpart", context);
						sortcGroup.setDegree(joinGroup.getDegree());
						setParallelismNodeDesc(partition, joinGroup);

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortc:\tadd repartition");
					} else {
						partition = new Node(33, "PARTITION",
								"parallelpart", context);
						setParallelismNodeDesc(partition, sortcGroup);

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortc:\tadd partition");
					}

					insertNode(sortc.getParent(), sortc, partition);

					if (partition.getParent().getNameCode() == 4) {
						/* if the partition parent is workfile, add brothers workfile */
						Node wf = new Node(partition.getParent(), context);
						insertNode(partition, sortc, wf);
					}

					if (InputConst.isTraceEnabled())
						InputConst.infoTraceOnly(className, methodName, "after sortc:\tadd workfile");

				} else {
					/* add a merge above sortc when it is not the last plan */
					if (planno < qb.getNumOfPlan() && lastPlanGroup != null
							&& lastPlanGroup.isPEnabled()) {
						Node merge = new Node(35, "MERGE",
								"parallelmerge", context);
						insertNode(sortc.getParent(), sortc, merge);
						setParallelismNodeDesc(merge, sortcGroup);

						if (InputConst.isTraceEnabled())
							InputConst.infoTraceOnly(className, methodName, "after sortc:\tadd merge");
					}
				}
			}
		}

		// A single-plan block with parallel access gets a MERGE between the block's root node and
		// this plan's root; root must be a child of that node, since insertNode uses its seqno.
		if (qb.getNumOfPlan() == 1 && accessGroup != null) {
			Node merge = new Node(35, "MERGE",
					"parallelmerge", context);
			insertNode(qb.getRoot(), root, merge);
			setParallelismNodeDesc(merge, accessGroup);

			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "end of last plan (1plan, no join, access partition):\tadd top merge");
		}

		// The last of several plans with join or composite-sort parallelism closes with a MERGE
		// above root for a join group, or above the composite sort otherwise.
		if (planno > 1 && planno == qb.getNumOfPlan() && (joinGroup != null || sortcGroup != null)) {

			/* add a merge at the end of the last plan */
			Node merge = new Node(35, "MERGE",
					"parallelmerge", context);

			if (joinGroup != null) {
				insertNode(qb.getRoot(), root, merge);
				setParallelismNodeDesc(merge, joinGroup);
			} else if (sortcGroup != null) {
				insertNode(sortc.getParent(), sortc, merge);
				setParallelismNodeDesc(merge, sortcGroup);
			}

			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "end of last plan (join or sortc):\tadd top merge");
		}
	}

	/**
	 * Dispatches on the context's data level; when neither V8 nor V7 is reported the node keeps no
	 * degree or group values.
	 */
	private void setParallelismNodeDesc(Node node, ParallelismGroup group)
			throws DAException {
		if (context.isV8()) {
			setParallelismNodeDesc_V8(node, group);
		}

		/* for V7 */
		else if (context.isV7()) {
			setParallelismNodeDesc_V7(node, group);
		}
	}

	/**
	 * Labels the degree; a parallelpart node also gets Key Range or Page Range and is handed to
	 * the group as partition descriptor, a parallelmerge node as merge descriptor.
	 */
	private void setParallelismNodeDesc_V8(Node node, ParallelismGroup group)
			throws DAException {
		node.addLabel("degree", Integer.toString(group.getDegree()));

		if (node.getDesc().getName()
				.equals("parallelpart")) {
			node.addLabel("type", group.isKeyrange() ? "Key Range" : "Page Range");
			group.setPartitionDesc(node.getDesc());
		} else if (node.getDesc().getName()
				.equals("parallelmerge"))
			group.setMergeDesc(node.getDesc());
	}

	/**
	 * Partition and merge nodes both use the parallelpart layout's PLAN_TABLE section fed from
	 * this plan's row; GROUPID and DEGREE are then overwritten with the group's values when
	 * present.
	 */
	private void setParallelismNodeDesc_V7(Node node, ParallelismGroup group)
			throws DAException {

		node.addLabel("degree", Integer.toString(group.getDegree()));

		Descriptor desc = node.getDesc();
		if (desc.getName().equals("parallelpart") ||
				desc.getName().equals("parallelmerge")) {
			DescContent content = DescContentMap.getDescContent("parallelpart", context);
			DescSection section = content.getSectionBySource("PLAN_TABLE");// plan table section

			/* set attribute of plan table */
			if (planInfo != null)
				section.retrieveValue(desc, planInfo);

			/* set attribute of derived type */
			DescAttr groupidAttr = desc.findAttrByName("GROUPID");
			if (groupidAttr != null) {
				groupidAttr.setAttrValue(Integer.toString(group.getGroupID()));
			}

			DescAttr degreeAttr = desc.findAttrByName("DEGREE");
			if (degreeAttr != null) {
				degreeAttr.setAttrValue(Integer.toString(group.getDegree()));
			}
		}
	}

	/**
	 * Sets a work file's ROWS and RECSIZE according to what reads it. Named work files copy their
	 * CARDINALITY label into ROWS. Others must have a parent, and without both derived attributes
	 * or a cost row nothing changes.
	 */
	private void setDerivedWFAttr(Node node) throws DAException {
		String methodName = "private void setDerivedWFAttr(Node node)";
		if (node == null)
			return;

		if (node.getDesc().getName().equals("workfile_with_name")) {
			DescAttr cardiAttr = node.getDesc().getDerivedAttrByName("ROWS");
			Label cardiLabel = node.findLabelByType("CARDINALITY");
			if (cardiAttr != null && cardiLabel != null)
				cardiAttr.setAttrValue(cardiLabel.getText());
			return;
		}

		Node parentNode = node.getParent();
		if (parentNode == null) {
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "fail to setDerivedWFAttr for QB" + QBno + " plan" + planno
						+ " nodecode=" + node.getNameCode());
			String[] errorTokens = new String[] { "Plan::setDerivedWFAttr", "wfscan node is expected as parent of workfile node." };
			throw new DAException(
					101999, errorTokens);
		}

		DescAttr cardiAttr = node.getDesc().getDerivedAttrByName("ROWS");
		DescAttr recAttr = node.getDesc().getDerivedAttrByName("RECSIZE");
		if (cardiAttr == null || recAttr == null)
			return;

		if (costInfo == null)
			return;

		// Sparse index work files take SNROWS; otherwise the parent must have name code 40 or 36,
		// or 101999 is thrown.
		if (planInfo.getValue("ACCESSTYPE").equals("T")) {
			/* set card for sparse index access */
			cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("SNROWS"), context));
		} else {
			if (parentNode.getNameCode() != 40 && parentNode.getNameCode() != 36) {
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "fail to setDerivedWFAttr for QB" + QBno + " plan" + planno
							+ " nodecode=" + node.getNameCode());
				String[] errorTokens = new String[] { "Plan::setDerivedWFAttr", "wfscan node is expected as parent of workfile node." };
				throw new DAException(101999, errorTokens);
			}

			// Under a new-table or hybrid WFSCAN: SNROWS and SNRECSZ when this plan built a
			// new-table sort, otherwise RDSROW with SNRECSZ.
			if (parentNode.getDesc().getName()
					.equals("wfscan_newtable_with_join")
					|| parentNode.getDesc().getName().equals("wfscan_for_hybrid_join")) {
				if (sortn != null) {
					cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("SNROWS"), context));
					recAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("SNRECSZ"), context));
				} else {
					cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("RDSROW"), context));
					recAttr.setAttrValue(costInfo.getValue("SNRECSZ"));
				}
			} else if (parentNode.getDesc().getName()
					.equals("wfscan_composite_with_join")
					|| parentNode.getDesc().getName()
							.equals("wfscan_composite_no_join")
					|| context.queryForPlan.getQB(QBno).getParentQB() != null
					&& (!context.queryForPlan.getQB(QBno).getType().equals("UNION") && parentNode
							.getDesc().getName().equals("queryblock"))) {
				// && binds tighter than ||, so the parent-block and non-UNION tests only qualify
				// the queryblock-parent case. With a composite sort, ROWS is SCROWS under a join
				// WFSCAN and COMPCARD otherwise, with SCRECSZ for the size.
				if (sortc != null) {
					if (parentNode.getDesc().getName()
							.equals("wfscan_composite_with_join"))
						cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("SCROWS"), context));
					else
						cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("COMPCARD"), context));
					recAttr.setAttrValue(costInfo.getValue("SCRECSZ"));

					/* for case which union group by and order by */
					QB curQB = context.queryForPlan.getQB(QBno);
					// In a UNIONA block the work file instead takes the CARDINALITY of its first
					// child's descriptor.
					if (curQB.getType().equals("UNIONA")) {
						Node prevNode = (Node) node.getHCChildVec().firstElement();
						cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(prevNode.getDesc().findAttrValueByName("CARDINALITY"), context));
					}
				}
			} else {
				if (context.queryForPlan.getQB(QBno).getType().equals("UNION")) {
					cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(costInfo.getValue("SCROWS"), context));
					recAttr.setAttrValue(costInfo.getValue("SCRECSZ"));
				}
			}// end else (union-only)
		}
	}

	/* collect all the existing cost attr value and add them together */
	private void setDerivedCostAttr(Node node) throws DAException {
		// Computes derived INCARDINALITY, CARDINALITY and, in internal mode, TOTALCOST, IOCOST and
		// CPUCOST for one node from its first child's cost (prev values) and the cost row. Each
		// descriptor kind picks a formula: a new-table sort's total is SNCOST plus the child's
		// total, so 40 over 60 gives 100. Only attributes marked derived are written; empty
		// descriptors and leaves are skipped.
		if (node.getDesc().getAttrVec().size() == 0)
			return;

		if (node.getHCChildVec().size() == 0)
			return;

		String descName = node.getDesc().getName();
		Node prevNode = (Node) node.getHCChildVec().firstElement();

		CostAttr prevCostAttr = prevNode.getCostAttr();

		double prevcardi = 0;
		double prevtot = 0;
		double previo = 0;
		double prevcpu = 0;

		prevcardi = prevCostAttr.getCardinality();
		if (InputConst.internal) {
			prevtot = prevCostAttr.getTotalCost();
			previo = prevCostAttr.getIOCost();
			prevcpu = prevCostAttr.getCPUCost();
		}
		DescAttr incardiAttr = null;
		DescAttr cardiAttr = null;
		DescAttr totAttr = null;
		DescAttr ioAttr = null;
		DescAttr cpuAttr = null;

		incardiAttr = node.getDesc().getDerivedAttrByName("INCARDINALITY");
		cardiAttr = node.getDesc().getDerivedAttrByName("CARDINALITY");

		if (InputConst.internal) {
			totAttr = node.getDesc().getDerivedAttrByName("TOTALCOST");
			ioAttr = node.getDesc().getDerivedAttrByName("IOCOST");
			cpuAttr = node.getDesc().getDerivedAttrByName("CPUCOST");
		}
		double cardi;
		double tot;
		double io;
		double cpu;

		cardi = 0;
		tot = 0;
		io = 0;
		cpu = 0;

		// Scans in a join take data-manager or base costs plus the subquery costs from the cost
		// row.
		if (InputConst.internal
				&& (descName.equals("rscan_with_join_no_sort")
						|| descName.equals("wfscan_newtable_with_join") || descName
						.equals("fetch_with_join_no_sort"))) {
			tot = DescAttr.getFormattedNumValue(costInfo.getValue("DMTOT"), context)
					+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQCOST"), context);
			io = DescAttr.getFormattedNumValue(costInfo.getValue("DMIO"), context)
					+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQIO"), context);
			cpu = DescAttr.getFormattedNumValue(costInfo.getValue("DMCPU"), context)
					+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQCPU"), context);

		} else if (InputConst.internal &&
				(descName.equals("rscan_with_join_with_sort") || descName.equals("fetch_with_join_with_sort"))) {
			tot = DescAttr.getFormattedNumValue(costInfo.getValue("BASETOT"), context)
					+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQCOST"), context);
			io = DescAttr.getFormattedNumValue(costInfo.getValue("BASEIO"), context)
					+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQIO"), context);
			cpu = DescAttr.getFormattedNumValue(costInfo.getValue("BASECPU"), context)
					+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQCPU"), context);

		} else if (InputConst.internal && descName.equals("wfscan_composite_with_join")) {
			tot = DescAttr.getFormattedNumValue(costInfo.getValue("SCSCANCOST"), context)
					+ prevtot;
			io = DescAttr.getFormattedNumValue(costInfo.getValue("SCSCANIO"), context)
					+ previo;
			cpu = DescAttr.getFormattedNumValue(costInfo.getValue("SCSCANCPU"), context)
					+ prevcpu;

		}
		else if (descName.equals("wfscan_composite_no_join")) {
			// In a UNIONA block the plain attributes are taken and marked derived so the
			// write-back below copies the child's values into them.
			QB curQB = context.queryForPlan.getQB(QBno);
			if (curQB.getType().equals("UNIONA")) {
				cardiAttr = node.getDesc().findAttrByName("CARDINALITY");
				cardiAttr.setDerived();

				cardi = prevcardi;
				if (InputConst.internal) {
					totAttr = node.getDesc().findAttrByName("TOTALCOST");
					ioAttr = node.getDesc().findAttrByName("IOCOST");
					cpuAttr = node.getDesc().findAttrByName("CPUCOST");
					totAttr.setDerived();
					ioAttr.setDerived();
					cpuAttr.setDerived();

					tot = prevtot;
					io = previo;
					cpu = prevcpu;
				}
			}
		} else if (InputConst.internal && descName.equals("wfscan_for_hybrid_join")) {
			tot = DescAttr.getFormattedNumValue(costInfo.getValue("SNSCANCOST"), context)
					+ prevtot;
			io = DescAttr.getFormattedNumValue(costInfo.getValue("SNSCANIO"), context)
					+ previo;
			cpu = DescAttr.getFormattedNumValue(costInfo.getValue("SNSCANCPU"), context)
					+ prevcpu;
		}

		else if (descName.equals("wfscan_for_union_sort")) {
			cardi = prevcardi;
			if (InputConst.internal) {
				tot = prevtot;
				io = previo;
				cpu = prevcpu;
			}
		}

		else if (descName.startsWith("iscan")) {
			if (InputConst.internal && descName
					.equals("iscan_with_join_no_fetch")) {
				tot = DescAttr.getFormattedNumValue(costInfo.getValue("IMTOT"), context)
						+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQCOST"), context);
				io = DescAttr.getFormattedNumValue(costInfo.getValue("IMIO"), context)
						+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQIO"), context);
				cpu = DescAttr.getFormattedNumValue(costInfo.getValue("IMCPU"), context)
						+ DescAttr.getFormattedNumValue(costInfo.getValue("SUBQCPU"), context);
			}

			/* add derived label */
			DescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
			// These index-scan figures are written directly, not through the derived write-back:
			// TABLECARD from the base table and INPAGECARD from the index's NLEAF.
			tbcardAttr.setAttrType("5");
			String tbcard = Double.toString(baseTable.getCostAttr()
					.getCardinality());
			tbcardAttr.setAttrValue(tbcard);

			DescAttr inpagesAttr = node.getDesc().findAttrByName("INPAGECARD");
			inpagesAttr.setAttrType("5");
			String pages = index.getDesc().findAttrValueBySource("NLEAF");
			inpagesAttr.setAttrValue(pages);

			// SCANRECNUM is IMFF times table cardinality: 0.02 over 50000 rows gives 1000.
			DescAttr afmatchAttr = node.getDesc().findAttrByName("SCANRECNUM");
			String imff = costInfo.getValue("IMFF");
			afmatchAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString((DescAttr.getFormattedNumValue(imff,
					context)) * (DescAttr.getFormattedNumValue(tbcard,
							context))), context));

			DescAttr outpagesAttr = node.getDesc().findAttrBySource("IMLEAF");
			outpagesAttr.setAttrType("5");
		}

		else if (InputConst.internal && descName.equals("miscan")) {

			tot = prevtot;
			io = previo;
			cpu = prevcpu;
		} else if (InputConst.internal && descName.equals("sort_newtable")) {
			tot = DescAttr.getFormattedNumValue(costInfo.getValue("SNCOST"), context) + prevtot;
			io = DescAttr.getFormattedNumValue(costInfo.getValue("SNIOCOST"), context) + previo;
			cpu = DescAttr.getFormattedNumValue(costInfo.getValue("SNCPUCOST"), context) + prevcpu;
		}

		else if (descName.equals("sort_composite")
				|| descName.equals("sort_composite_no_join")
				|| descName.equals("sort_for_union")) {

			// Composite sorts over a UNION (31) or UNIONA (32) node pass the child's cardinality
			// through.
			if (prevNode.getNameCode() == 32 || prevNode.getNameCode() == 31) {
				cardiAttr = node.getDesc().findAttrByName("CARDINALITY");
				if (cardiAttr != null) {
					cardiAttr.setDerived();
					cardi = prevcardi;
				}
			}

			if (InputConst.internal) {
				tot = DescAttr.getFormattedNumValue(costInfo.getValue("SCCOST"), context) + prevtot;
				io = DescAttr.getFormattedNumValue(costInfo.getValue("SCIOCOST"), context) + previo;
				cpu = DescAttr.getFormattedNumValue(costInfo.getValue("SCCPUCOST"), context) + prevcpu;
			}
		}

		else if (descName.equals("sortrid")) {
			cardi = prevcardi;
			if (InputConst.internal) {
				tot = prevtot;
				io = previo;
				cpu = prevcpu;
			}
		} else if (descName.equals("semijoin"))
			cardi = DescAttr.getFormattedNumValue(costInfo.getValue("SNROWS"), context);

		// Every WFSCAN passes its child's cardinality on, overriding any value set above.
		if (descName.startsWith("wfscan"))
			cardi = prevcardi;

		// A node's incoming cardinality is always its first child's cardinality.
		if (incardiAttr != null && incardiAttr.isDerived())
			incardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(prevcardi), context));

		if (cardiAttr != null && cardiAttr.isDerived())
			cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(cardi), context));

		if (InputConst.internal) {
			if (totAttr != null && totAttr.isDerived())
				totAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(tot), context));

			if (ioAttr != null && ioAttr.isDerived())
				ioAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(io), context));

			if (cpuAttr != null && cpuAttr.isDerived())
				cpuAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(cpu), context));
		}
	}

	/**
	 * Picks one hook node for page-range details and marks the other scan-level descriptors for
	 * removal. With PAGE_RANGE Y the last TBSCAN or FETCH in nodeList wins and index scans drop
	 * theirs; otherwise an index scan is kept only when isPI accepts its index.
	 */
	private void setPgrangeDescGroup() throws DAException {
		/*
		 * There are more than one table scenario involved when there is page
		 * range access in a plan
		 */
		if (baseTable == null)
			return;

		Node hookNode = null;
		String pagerange = planInfo.getValue("PAGE_RANGE");

		/* Remove the lower operator descriptor */
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.elementAt(i);

			if (node.getNameCode() == 11) {
				if (pagerange.equals("Y") || index == null) {
					if (node.getDesc() != null) // Remove the descriptor
						node.getDesc().setRemoving();
				} else {
					String indexName = planInfo.getValue("ACCESSNAME");
					String indexCreator = planInfo
							.getValue("ACCESSCREATOR");
					if (CatalogCenter.isPI(indexName, indexCreator, baseTable
							.getDesc()))
						hookNode = node;
					else // Remove the descriptor
						node.getDesc().setRemoving();
				}

			} else if (node.getNameCode() == 9
					|| node.getNameCode() == 16) {
				if (pagerange.equals("Y"))
					hookNode = node;
				else if (node.getDesc() != null)
					node.getDesc().setRemoving();
			}
		}

		// Without a hook node, or without page-range rows for this TABNO, no group is added.
		if (hookNode == null)
			return;

		/* Put the descGroup under the pivot descriptor */
		String tabno = planInfo.getValue("TABNO");
		QB qb = context.queryForPlan.getQB(QBno);

		DescGroup pgrangeGroup = new DescGroup("Page_Ranges", "pagerange");
		DescContent content = DescContentMap.getDescContent("pagerange", context);
		DescSection section = content.getSectionBySource("DSN_PGRANGE_TABLE");

		Vector pgrangeInfoVec = qb.getPgrangeInfoVec(tabno);

		if (pgrangeInfoVec == null)
			return;

		int numqparts = 0;

		// qpart holds a FIRSTPART, LASTPART pair per row, two ints each; NUMPARTS values are
		// summed into numqparts.
		int[] qpart = new int[2 * pgrangeInfoVec.size()];

		for (int i = 0; i < pgrangeInfoVec.size(); i++) {
			DataSetStruc pgrangeInfo = (DataSetStruc) pgrangeInfoVec
					.elementAt(i);
			numqparts += Integer
					.parseInt(pgrangeInfo.getValue("NUMPARTS"));
			qpart[2 * i] = Integer.parseInt(pgrangeInfo
					.getValue("FIRSTPART"));
			qpart[2 * i + 1] = Integer.parseInt(pgrangeInfo
					.getValue("LASTPART"));

			Descriptor pgrangeDesc = new Descriptor(
					"pagerange");
			pgrangeDesc.setNameLabel("range" + (i + 1));
			section.retrieveValue(pgrangeDesc, pgrangeInfo);
			pgrangeGroup.addDesc(pgrangeDesc);
		}

		// NUMQUALPARTS is the sum, NUMPARTS the size of the table's partition group when it has
		// one, and QUALPART the formatted ranges.
		hookNode.getDesc().addDescGroup(pgrangeGroup);
		DescAttr numqpartsAttr = hookNode.getDesc().findAttrByName("NUMQUALPARTS");
		DescAttr numpartsAttr = hookNode.getDesc().findAttrByName("NUMPARTS");
		DescAttr qpartAttr = hookNode.getDesc().findAttrByName("QUALPART");

		numqpartsAttr.setAttrValue(Integer.toString(numqparts));

		/* Find the numparts from the statistics */
		DescGroup tpGroup = baseTable.getDesc().getDescGroupByName("Table_Partitions");
		if (tpGroup != null)
			numpartsAttr.setAttrValue(Integer.toString(tpGroup.getDescList().size()));

		qpartAttr.setAttrValue(getQualifiedPart(qpart));
	}

	/**
	 * Formats pairs as a comma list, collapsing equal bounds: 1,3,5,5,7,9 gives "1-3,5,7-9". The
	 * loop stops before the last pair so it is written without a trailing comma; at least one pair
	 * is needed.
	 */
	private String getQualifiedPart(int[] qpart) {
		String result = new String();

		int i;
		for (i = 0; i < qpart.length - 2; i += 2) {
			if (qpart[i] == qpart[i + 1])
				result += qpart[i] + ",";
			else
				result += qpart[i] + "-" + qpart[i + 1] + ",";
		}

		if (qpart[i] == qpart[i + 1])
			result += qpart[i];
		else
			result += qpart[i] + "-" + qpart[i + 1];

		return result;
	}

	/**
	 * Copies the CARDINALITY of the CTE block's root descriptor, found by CTEREF, onto the base
	 * table's label; an unknown block or empty value leaves the label as it is.
	 */
	void setCTECardLabel() throws DAException {
		String methodName = "void setCTECardLabel()";

		try {
			String cteCard = new String();

			String cteref = planInfo.getValue("CTEREF").trim();

			int cteQBno = -1;
			if (cteref != null)
				cteQBno = Integer.parseInt(cteref);

			// DAException passes through unchanged; any other exception, such as a non-numeric
			// CTEREF, is logged and reported as 101999.
			QB cteQB = context.queryForPlan.getQB(cteQBno);
			if (cteQB != null) {
				cteCard = cteQB.getRoot().getDesc().findAttrValueByName("CARDINALITY");
			}

			if (!cteCard.equals(""))
				baseTable.addLabel("CARDINALITY", cteCard);
		}

		catch (DAException ex) {
			throw ex;
		}

		catch (Exception ex) {
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "fail to setCTECardLabel.");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());

			String[] errorTokens = new String[] { "Plan::setCTECardLabel",
					"error to parse cteref for qblock " + QBno + " plan" + planno };
			throw new DAException(101999,
					errorTokens);
		}
	}

	/**
	 * Reads a hex bit mask into binary text: "A" is 10, giving "1010". Null or empty input keeps
	 * the previous value; non-hex text makes Long.parseLong throw NumberFormatException.
	 */
	void setTbrefStr(String s) {

		if (s != null && !s.equals("")) {
			long ref = Long.parseLong(s, 16);
			tbrefStr = Long.toBinaryString(ref);
		}
	}

	private void addRefDescGroup() throws DAException {

		// An empty or zero mask adds no group.
		if (tbrefStr.equals("") || tbrefStr.equals("0"))
			return;

		DescGroup refs = new DescGroup("Sideway_Reference_Tables", "reference_table");
		char[] chars = tbrefStr.toCharArray();

		int i;
		// Character i, counted from the left, stands for table number i+1, so "1010" picks tables
		// 1 and 3; toBinaryString drops leading zeros, so the leftmost character is '1'.
		for (i = 0; i < chars.length; i++) {
			if (chars[i] == '0')
				continue;

			Node refTable = Query
					.getTableByTabno(Integer.toString(i + 1), context);
			if (refTable != null) {
				Descriptor desc = new Descriptor("reference_table");

				QB qb = context.queryForPlan.getQB(QBno);

				if (qb == null)
					return;

				int j;
				// Plans 1 to planno-1 whose base table is the referenced node fill the descriptor
				// from their own rows; if the block cannot be found the method returns without
				// adding the group.
				for (j = 1; j < this.planno; j++) {
					Plan refPlan = qb.getPlan(j);

					if (refPlan == null)
						continue;

					if (refPlan.getBaseTable() == refTable)
						refPlan.retrieveDescAttr(desc);
				}

				desc.setNameLabel(refTable.getNameStr());
				refs.addDesc(desc);
			}
		}

		baseTable.getDesc().addDescGroup(refs);
	}

	/* For debug */
	void printNodeList() {
		// Writes one trace line per node and one for its descriptor name, only while tracing is
		// enabled.
		String methodName = "void printNodeList()";
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.elementAt(i);

			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "\n=====node " + (i + 1) + "=====");

			if (node.getDesc() != null) {

				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "desc: " + node.getDesc().getName());
			}
		}
	}

	/**
	 * Drops the row data and lets each predicate clean itself; methods that read planInfo or
	 * costInfo can no longer run afterwards, so this must be the last call on the plan.
	 */
	void clean() {
		if (predVec == null)
			return;

		planInfo = null;
		costInfo = null;
		sortcInfo = null;
		sortnInfo = null;

		planInfoVec = null;
		costInfoVec = null;

		for (int i = 0; i < predVec.size(); i++) {
			((Predicate) predVec.elementAt(i)).clean();
		}
	}

	/**
	 * Key columns, as TABLE.COLUMN, of the index being examined in setPredDescGroup.
	 */
	private Vector colnames = null;
	/**
	 * Block number used to look up this plan's QB in context.queryForPlan.
	 */
	private int QBno;
	/**
	 * 1-based position within the block; plan 1 and the last plan get special handling in
	 * createNodeList and addParallelism.
	 */
	private int planno;

	/*
	 * For QB operator part, especailly for QBBLOCK node, it should append the
	 * node as the root of this plan(equal to root of whole QB) to the child of
	 * it.
	 */
	private Node root = null;
	/**
	 * Moves with each builder; replaceChild follows it only when it is the 0-coded placeholder.
	 */
	private Node joint = null;
	private String QBType = new String();
	private Node baseTable = null; // record table the plan started from
	/**
	 * Set by genIscanPart; null for other access types, which setPgrangeDescGroup and
	 * addParallelism treat as no index.
	 */
	private Node index = null;
	private Node table = null; // record table the plan started from;
								// and record index for key range access case.
	private Node scan = null;
	private Node join = null; // record the join operator
	private Node sortc = null; // record the sort composite operator
	private Node sortn = null; // record the sort newtable operator
	private Node access = null; // record the first operator to access a table; not
								// necessarin the WF node

	private ParallelismGroup lastPGroup = null; // record the partition group
												// of last operator in the
												// plan

	private Vector nodeList = new Vector(); // record the node list

	/* For Multi index tree */
	private Vector midxTreeVec = null;
	/**
	 * Set only for multi-index access; when non-null, setDescriptor and setPredDescGroup hand work
	 * to it.
	 */
	private MultiIndexTree midxTree = null;

	/*
	 * For generation information and predicate information. planInfo should be
	 * used along with earlier version data. planInfoVec is the addtional vector
	 * to keep other rows of plantable data.
	 */
	private Vector planInfoVec = new Vector();
	private Vector costInfoVec = new Vector();
	private Vector predVec = new Vector();
	/**
	 * First plan row added; null until addPlanInfo, and most builders read it without a check.
	 */
	private DataSetStruc planInfo;
	private DataSetStruc costInfo;

	/* For V7, add SORTKEY information to sort operator node */
	private DataSetStruc sortnInfo;
	private DataSetStruc sortcInfo;
	private Vector sortkeyInfoVec = new Vector();

	/* Flag for specific plan */
	private boolean starjoinPlan = false; // record if the plan run to a star join
										// plan
	private boolean sparseindexPlan = false;
	private boolean cteTable = false;
	/**
	 * Set once the step's last operator is built; buildPlanTree skips createJoin when it is set,
	 * and the index builders choose no-join descriptors then.
	 */
	private boolean finish = false; // the end of join, sort, ..., ...

	/* for v8 */
	private String tbrefStr = new String("");

	/**
	 * Shared generation context; queryForPlan gives access to the blocks and their plans.
	 */
	AccessPlanGraphGenerationContext context;
}
