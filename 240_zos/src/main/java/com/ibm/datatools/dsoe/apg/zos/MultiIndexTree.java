/*
 * Builds and annotates the node tree for a multiple-index scan of one table, using that table's
 * plan rows. genMIdxTree turns each row after the first into an IXAND node, an IXOR node or an
 * index–IXSCAN–SORTRID chain, then folds these left to right into one tree. addRoot records the
 * scan's root node. setMidxTreeDescriptor then fills each node's descriptor from its plan row, and
 * from its cost row under V8, and derives cardinalities bottom-up. setPredDescGroup attaches the
 * collected matching predicates to the root. nodeListVec links nodes to rows by position, so
 * genMIdxTree must run before addRoot, and both must run before setMidxTreeDescriptor.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.util.Stack;
import java.util.Vector;

class MultiIndexTree {
	/**
	 * Class name passed to every trace and log call in this class.
	 */
	private static String className = MultiIndexTree.class.getName();;

	/**
	 * 
	 * @param table - table node
	 */
	MultiIndexTree(Node table, Vector planInfoVec, Vector costInfoVec,AccessPlanGraphGenerationContext context) {
		// Every later step reads the context, so a null one is rejected at once.
		if (context == null) {
			throw new IllegalArgumentException("The APG generator context is null.");
		}
		this.context=context;
		this.table = table;
		// The table cardinality is kept without its "(default)" suffix, so "5000(default)" is
		// stored as "5000". It stays null when the table has no CARDINALITY label, and
		// setDerivedCostAttr then derives nothing.
		String tablecard_label = table.getLabelTextByType("CARDINALITY");
		if (tablecard_label != null) {
			tablecard = removeDefaultSuffix(tablecard_label);
		}
		this.planInfoVec = planInfoVec;		    
		this.costInfoVec = costInfoVec;
	}

	Node getRoot() {
		return root;
	}

	void addRoot(Node miscan) {
		String methodName = "void addRoot(Node miscan)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to add the root (miscan) node.");
		}

		root = miscan;

		// The root's list must come after the lists appended by genMIScanSubPart.
		// setMidxTreeDescriptor pairs the last list with plan row 0, so call this after
		// genMIdxTree.
		Vector rootVec = new Vector();
		rootVec.add(miscan);
		nodeListVec.add(rootVec);

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Successed to add the root (miscan) node.");
		}
	}

	Vector getMatchingPredVec() {
		return this.matchingPredVec;
	}

	void addMatchingPred(Predicate pred) {
		String methodName = "void addMatchingPred(Predicate pred)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to add the given  matching predicate ");
		}
		// Collected predicates are read back only through getMatchingPredVec and setPredDescGroup.
		matchingPredVec.add(pred);

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Successed to add the given  matching predicate ");
		}
	}

	/**
	 * 
	 * @param table - table node
	 * @throws DAException
	 */
	Node genMIdxTree(Node table) throws DAException {
		String methodName = "Node genMIdxTree(Node table)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to create the index access tree structure for multiple indexes scan.");
		}

		// Requires at least one MI or MU row. Without one, midxTreeVec stays empty and
		// firstElement below throws NoSuchElementException.
		Vector midxTreeVec = new Vector(); // concatenate indexes and andor
		Stack mxStack = new Stack(); // storing the indexes

		// Row 0 belongs to the root, so the scan starts at 1. Each genMIScanSubPart call also
		// appends that row's node list to nodeListVec, in row order.
		for (int i = 1; i < planInfoVec.size(); i++) {
			DataSetStruc info = (DataSetStruc) planInfoVec.elementAt(i);
			String accessType = info.getValue("ACCESSTYPE");
			Node curSubRoot = genMIScanSubPart(accessType, info, table);

			// An MX subtree waits on the stack until the next MI or MU row decides where it goes.
			if (accessType.equals("MX")) {
				mxStack.push(curSubRoot);
			} else if (accessType.equals("MI") || accessType.equals("MU")) {
				// With two pending MX subtrees, the operator takes both as children, newest first.
				// With one, that subtree goes into the list just before the operator, so the fold
				// below joins it to the tree built so far. With none, the operator is added alone.
				if (mxStack.size() == 2) {
					while (!mxStack.isEmpty()) {
						curSubRoot.addHCChild((Node) mxStack.pop());
					}
				} else if (mxStack.size() == 1) {
					midxTreeVec.add((Node) mxStack.pop());
				}
				midxTreeVec.add(curSubRoot);
			} else {
                 if ( InputConst.isLogEnabled() || InputConst.isTraceEnabled() )
                   InputConst.errorLogTrace(className, methodName, "Unexpected access type for multiple indexes scan, and thrown DAException.");
                
				String[] errorToken = { "ACCESSTYPE", context.CUR_PLANTABLE, accessType,
						"MX, MI, MU for mulitple indexes scan" };
				throw new DAException(101014,
						errorToken);
			}
		}

		// Fold example: rows MX a, MX b, MI c, MX d, MU e give c with children b and a, and the
		// list [c, d, e]. The loop then makes e the parent of c and d and returns e.
		Node left = (Node) midxTreeVec.firstElement();
		Node right = null;
		Node parent = null;
		// i steps over (right operand, operator) pairs. A trailing element without an operator
		// after it is not joined.
		for (int i = 1; i < midxTreeVec.size() - 1; i = i + 2) {
			right = (Node) midxTreeVec.elementAt(i);
			parent = (Node) midxTreeVec.elementAt(i + 1);
			parent.addHCChild(left);
			parent.addHCChild(right);
			left = parent;
		}

		// root of the MultiIndex Access Tree
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to create the index access tree structure for multiple indexes scan.");
		}

		return left;
	}

	void setMidxTreeDescriptor() throws DAException {
		String methodName = "void setMidxTreeDescriptor()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to set descriptor for the nodes in multiple indexes scan subtree.");
		}

		// List i (i below the last) came from plan row i+1. The last list is the root's and uses
		// row 0. Cost rows are indexed the same way and are read only under V8.
		for (int i = 0; i < nodeListVec.size(); i++) {
			Vector nodeList = (Vector) nodeListVec.elementAt(i);
			DataSetStruc subPlanInfo = null;
			DataSetStruc subCostInfo = null;
			
			if (i < nodeListVec.size() - 1) {
				subPlanInfo = (DataSetStruc) planInfoVec.elementAt(i + 1);
				if(context.isV8())
					subCostInfo = (DataSetStruc) costInfoVec.elementAt(i + 1);
			} else {
				subPlanInfo = (DataSetStruc) planInfoVec.firstElement();
				if(context.isV8())
					subCostInfo = (DataSetStruc) costInfoVec.firstElement();
			}

			// bind basic descriptor and descriptor for derived cost attributes
			for (int j = 0; j < nodeList.size(); j++) {
				Node curNode = (Node) nodeList.elementAt(j);
				Descriptor desc = curNode.getDesc();
				// Content is looked up by descriptor name. A node whose name has no content keeps
				// its descriptor unbound, and only the cost pass below touches it.
				DescContent descContent = DescContentMap.getDescContent(desc.getName(), context);
				if (descContent != null) {
					desc.setViews(descContent);
					Vector sectionVec = descContent.getSectionVec();
					for (int k = 0; k < sectionVec.size(); k++) {
						DescSection section = (DescSection) sectionVec.elementAt(k);
						// A section reads only from the row whose qualified name ("sqlid".source)
						// matches the current plan or cost table. Sections for other sources keep
						// their values.
						String sourceName =new StringBuilder().append("\"").append(context.getSqlid()).append(
								"\"").append(".").append(
								section.getSourceName()).toString();
						if (sourceName.equals(context.CUR_PLANTABLE))
							section.retrieveValue(desc, subPlanInfo);
						if (context.isV8()) {
							if (sourceName.equals(context.CUR_COSTTABLE))
								section.retrieveValue(desc, subCostInfo);
						}
					}

					desc.setCardAttrType();
					curNode.setDescriptor(desc);

					// An index descriptor also lists the table's descriptor in its "Table" group.
					if (desc.getName().equals("index")) {
						desc.getDescGroupByName("Table").addDesc(table.getDesc());
					}
				}
			}

			// bind more basic cost descriptor attributes
			if (context.isV8()) {
				for(int j = 0;j < nodeList.size(); j++){
					Node curNode = (Node) nodeList.elementAt(j);
					// Only nodes with derived attributes get values computed before setCostAttr.
					// Every node gets setCostAttr and cost labels.
					if(curNode.getDesc().getDerivedAttrVec().size()>0){
						setDerivedCostAttr(curNode, subCostInfo);
						curNode.setCostAttr();
					} else{
						curNode.setCostAttr();
					}
					curNode.addCostLabels();
				}
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Successed to set descriptor for the nodes in multiple indexes scan subtree.");
		}
	}

	private Node genMIScanSubPart(String accessType, DataSetStruc info, Node table) throws DAException {
		String methodName = "private Node genMIScanSubPart(...)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to Creates subtree structure for different accesstype");
		}

		// Node types 13, 14, 11 and 12 are fixed per operator kind, and the third argument names
		// the descriptor whose content setMidxTreeDescriptor later looks up.
		Vector nodeList = new Vector();
		Node subRoot = null;

		// create index node
       String indexName=info.getValue("ACCESSNAME");
       String indexCreator= info.getValue("ACCESSCREATOR");

        if (InputConst.isTraceEnabled()) 
            InputConst.infoTraceOnly(className,methodName,new StringBuilder("Index name:").append(indexName).append(" Index creator:").append(indexCreator).toString());
 
        if (InputConst.isTraceEnabled()) 
            InputConst.infoTraceOnly(className,methodName,new StringBuilder("accessType:").append(accessType).toString());
		if (accessType.equals("MI")) {
			Node idxand = new Node(13, "IXAND", "index_anding",context);
			nodeList.add(idxand);
			subRoot = idxand;
		} else if (accessType.equals("MU")) {
			Node idxor = new Node(14, "IXOR", "index_oring",context);
			nodeList.add(idxor);
			subRoot = idxor;
		} else if (accessType.equals("MX")) {
			// An MX row becomes SORTRID over IXSCAN over the index. SORTRID is returned as the
			// subtree root, and the list is ordered children first.
			Node index = createIndex(table, indexName, indexCreator);
			nodeList.add(index);

			Node iscan = new Node(11, "IXSCAN", "iscan_for_multiindexes",context);
			nodeList.add(iscan);

			Node sortrid = new Node(12, "SORTRID", "sortrid",context);
			nodeList.add(sortrid);

			sortrid.addHCChild(iscan);
			iscan.addHCChild(index);
			subRoot = sortrid;
		} else {
             // Any other access type stops the whole tree build with DAException 101014.
             if ( InputConst.isLogEnabled() || InputConst.isTraceEnabled() )
                InputConst.errorLogTrace(className, methodName, "unexpected access type for multiple indexes scan");
           
			String[] errorToken = { "ACCESSTYPE", context.CUR_PLANTABLE, accessType,
					"MI, MU, MX for mulitple indexes scan" };
			throw new DAException(101014,
					errorToken);
		}

		// Exactly one list is appended per successful call, keeping nodeListVec aligned with
		// planInfoVec.
		nodeListVec.add(nodeList);

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Successed to Creates subtree structure for different accesstype");
		}

		return subRoot;
	}

	private Node createIndex(Node table, String indexName, String indexCreator) {
		String methodName = "private Node createIndex(Node table, String indexName,String indexCreator)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to create index node and set its descriptor.");
		}

        if (InputConst.isTraceEnabled()) 
            InputConst.infoTraceOnly(className,methodName,new StringBuilder("Index name:").append(indexName).append(" Index creator:").append(indexCreator).toString());
 

		// create index node
		Node index = new Node(7, indexName, "index",context);

		index.addLabel("CREATOR", indexCreator);
		// Table labels come from the table passed to the constructor, not from the parameter.
		index.addLabel("TABLENAME", this.table.getLabelTextByType("NAME"));
		index.addLabel("TBCORNAME", this.table.getLabelTextByType("CORRELATION_NAME"));

		// Catalog statistics are applied only when the table has a descriptor. Otherwise the index
		// keeps whatever descriptor the Node constructor gives it.
		if (table.getDesc() != null) {
			Descriptor indexDesc = CatalogCenter.getIndexDesc(table.getDesc(), indexName, indexCreator);
			if (indexDesc != null) {
				if (indexDesc.isDefaultDesc()) {
					index.addDescCode(1);
				}

				index.setDescriptor(new Descriptor(indexDesc));

				// Any UNIQUERULE other than "D" adds representation code 10.
				if (!indexDesc.findAttrValueBySource("UNIQUERULE").equals("D")) {
					index.addRepCode(10);
				}

				String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
				DescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
				String clusterratio_str = clusterratioAttr.getAttrValue();

				// A value ending in "(default)" is shown as text. Otherwise it is parsed and
				// truncated to an int, so "1234.7" becomes the label "1234". If parsing returns
				// null, no label is added.
				if (isDefaultStats(fullkeycard_str)) {
					index.addLabel("FULLKEYCARD", fullkeycard_str);
				} else {
					Double fullkeycard = SQLTypes.createDouble(fullkeycard_str);
					if (fullkeycard != null) {
						index.addLabel("FULLKEYCARD", Integer.toString(fullkeycard.intValue()));
					}
				}

				// A default cluster ratio gets attribute type "2" and a literal label. Other
				// values are parsed and formatted.
				if(clusterratio_str.equals("0(default)"))
				{
					clusterratioAttr.setAttrType("2");
					index.addLabel("CLUSTERRATIO", "0(default)");
				}
				else
				{
					Double clusterratio = SQLTypes.createDouble(clusterratio_str);
					if (clusterratio != null) {
						index.addLabel("CLUSTERRATIO", DescAttr.getFormattedFloatValue(clusterratio.toString(), context));
					}
				}
			}
		}

		// Under V8 the index inherits the table's cost cardinality. That is the first child's
		// cardinality that IXSCAN reads in setDerivedCostAttr.
		if (context.isV8()) {
			index.getCostAttr().setCardinality(Double.toString(table.getCostAttr().getCardinality()));
		}

		if (index.getDesc().isDefaultDesc()) {
			index.addDescCode(1);
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Successed to create index node and set its descriptor.");
		}

		return index;
	}

	private boolean isDefaultStats(String stats) {
		// True for any value carrying the "(default)" suffix, such as "0(default)".
		if (stats.endsWith("(default)")) {
			return true;
		}

		return false;
	}

	/**
	 * Populate the derived cost attributes, include cardinalities in Index
	 * subtree
	 * 
	 * @param node
	 *            - current node
	 * @throws DAException
	 */
	private void setDerivedCostAttr(Node node, DataSetStruc costInfo) throws DAException {
		// The node's first child supplies the input cardinality and costs. Total, I/O and CPU
		// costs are derived only when InputConst.internal is set.
		String methodName = "private void setDerivedCostAttr(Node node, DataSetStruc costInfo)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to set the derived cost attribute.");
		}

		// Both the IXSCAN and the IXAND/IXOR formulas multiply by the table cardinality, so
		// nothing is derived without it.
		if (tablecard == null) {
			return;
		}

		// Index nodes have no children and keep their inherited cardinality.
		if (node.getHCChildVec().size() == 0) {
			return;
		}

		String descName = node.getDesc().getName();
		CostAttr prevCostAttr = ((Node) node.getHCChildVec().firstElement()).getCostAttr();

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

		double cardi = 0;
		double tot = 0;
		double io = 0;
		double cpu = 0;

		// Example: IMFF 0.05 and table cardinality 10000 give 500, written to SCANRECNUM and
		// CARDINALITY. TABLECARD shows the raw table cardinality with type "4".
		if (descName.equals("iscan_for_multiindexes")) {
			cardi = DescAttr.getFormattedNumValue(costInfo.getValue("IMFF"), context)
					* DescAttr.getFormattedNumValue(tablecard, context);

			DescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
			tbcardAttr.setAttrType("4");
			tbcardAttr.setAttrValue(this.tablecard);

			DescAttr afmatchAttr = node.getDesc().findAttrByName("SCANRECNUM");
			afmatchAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(cardi), this.context));
		} else if (descName.equals("index_anding") || descName.equals("index_oring")) {
			cardi = DescAttr.getFormattedNumValue(costInfo.getValue("IMFF"), context)
					* DescAttr.getFormattedNumValue(tablecard, context);

			double prevsumtot = 0;
			double prevsumio = 0;
			double prevsumcpu = 0;
			if (InputConst.internal) {
				for (int i = 0; i < node.getHCChildVec().size(); i++) {
					Node child = (Node) node.getHCChildVec().elementAt(i);
					CostAttr costAttr = child.getCostAttr();
					if (costAttr != null) {
						prevsumtot = prevsumtot + costAttr.getTotalCost();
						prevsumio = prevsumio + costAttr.getIOCost();
						prevsumcpu = prevsumcpu + costAttr.getCPUCost();
					}
				}
				tot = prevsumtot;
				io = prevsumio;
				cpu = prevsumcpu;
			}

			// Only with two children are their cardinalities inserted after CARDINALITY, as
			// INCARDINALITY1 and INCARDINALITY2.
			if (node.getHCChildVec().size() >= 2) {
				insertAttr(node.getDesc(), getInsertedMCardAttr(node), "CARDINALITY", createInsertedView(descName));
			}

		} else if (descName.equals("miscan")) {
			DescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
			tbcardAttr.setAttrType("4");
			tbcardAttr.setAttrValue(this.tablecard);

			if (InputConst.internal) {
				tot = prevtot;
				io = previo;
				cpu = prevcpu;
			}
		} else if (descName.equals("sortrid")) {
			cardi = prevcardi;
			if (InputConst.internal) {
				tot = prevtot;
				io = previo;
				cpu = prevcpu;
			}
		}

		// INCARDINALITY is overwritten with the first child's cardinality only when marked
		// derived.
		if (incardiAttr != null) {
			if (incardiAttr.isDerived()) {
				incardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(prevcardi), this.context));
			}
		}

		if (cardiAttr != null) {
			cardiAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(cardi), this.context));
		}

		if (InputConst.internal) {
			if (totAttr != null) {
				totAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(tot), this.context));
			}

			if (ioAttr != null) {
				ioAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(io), this.context));
			}

			if (cpuAttr != null) {
				cpuAttr.setAttrValue(DescAttr.getFormattedFloatValue(Double.toString(cpu), this.context));
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Successed to set the derived cost attribute.");
		}
	}

	private DescAttr[] getInsertedMCardAttr(Node node) {
		String methodName = "private DescAttr[] getInsertedMCardAttr(Node node)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to insert.");
		}

		// The caller ensures there are at least two children. Only the first two are read, and
		// both rows get type "5".
		DescAttr[] insertedAttr = new DescAttr[2];
		String incard1 = Double.toString(((Node) node.getHCChildVec().firstElement()).getCostAttr().getCardinality());
		String incard2 = Double
				.toString(((Node) node.getHCChildVec().elementAt(1)).getCostAttr().getCardinality());
		insertedAttr[0] = new DescAttr("INCARDINALITY1", incard1);
		insertedAttr[1] = new DescAttr("INCARDINALITY2", incard2);
		for (int i = 0; i < insertedAttr.length; i++) {
			insertedAttr[i].setAttrType("5");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Successed to insert.");
		}

		return insertedAttr;
	}

	/**
	 * Builds the predicate attributes to insert: a header row for the group
	 * followed by each predicate's text and filter factor.
	 * Returns null when the group has no predicates.
	 */
	private DescAttr[] getInsertedPredAttr(DescGroup group) {
		String methodName = "private DescAttr[] getInsertedPredAttr(DescGroup group)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to get the inserted predicate attributes.");
		}

		if (group.getDescList().size() == 0) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "The size of the descriptor in the group equaled zero.");
			}
			return null;
		}

		// Two predicates give three entries: the header, then rows 1 and 2, each with TEXT as name
		// and FILTER_FACTOR as value.
		DescAttr[] insertedAttr = new DescAttr[group.getDescList().size() + 1];
		insertedAttr[0] = new DescAttr(group.getGroupName(), "Filter Factor");
		insertedAttr[0].setAttrType("6");

		for (int i = 0; i < group.getDescList().size(); i++) {
			Descriptor pred = (Descriptor) group.getDescList().elementAt(i);
			insertedAttr[i + 1] = new DescAttr(pred.findAttrValueBySource("TEXT"), pred
					.findAttrValueBySource("FILTER_FACTOR"));
			insertedAttr[i + 1].setAttrType("7");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Successed to get the inserted predicate attributes.");
		}

		return insertedAttr;
	}

	private void insertAttr(Descriptor desc, DescAttr[] insertedAttr, String attrName, Vector insertedViewVec)
			throws DAException {
		String methodName = "private void insertAttr(...)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to insert attributes.");
		}

		// An empty group or an unknown anchor name leaves the descriptor unchanged.
		if (insertedAttr == null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "The inserted attributes were null");
			}
			return;
		}

		DescAttr descAttr = desc.findAttrByName(attrName);
		if (descAttr == null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						new StringBuilder("Coundn't find the attribute object by the name:").append(attrName).toString());
			}
			return;
		}

		desc.setInserted();
		desc.addInsertedAttr(insertedAttr);

		// New IDs continue after the current maximum, so a maximum of 12 with two attributes gives
		// 13 and 14.
		int insertedIDCount = desc.getMaxAttrID();
		for (int i = 0; i < insertedAttr.length; i++) {
			insertedAttr[i].setAttrID(++insertedIDCount);
		}

		desc.insertDescAttr(descAttr, insertedAttr);

		// Each new view gets the rows placed at the anchor attribute's ID and is registered with
		// the plan. Its ID then replaces entry i of the descriptor's view vector, so that vector
		// must have at least as many entries as the content's views.
		for (int i = 0; i < insertedViewVec.size(); i++) {
			DescView view = (DescView) insertedViewVec.elementAt(i);
			view.insertViewAttr(insertedAttr, descAttr.getAttrID());

			context.queryForPlan.addInsertedView(view);
			desc.getViews().setElementAt(view.getViewID(), i);
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Successed to insert attributes.");
		}
	}

	private Vector createInsertedView(String descName) throws DAException {
		String methodName = "private Vector createInsertedView(String descName)";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to create the inserted view");
		}

		// Each template view of the named content is wrapped in a new DescView. The inserted rows
		// go into these new views rather than into the content's own view objects.
		Vector insertedViewVec = new Vector();
		DescContent content = DescContentMap.getDescContent(descName, context);
		for (int i = 0; i < content.getViewVec().size(); i++) {
			DescView view = new DescView((DescView) content.getViewVec().elementAt(i));
			insertedViewVec.add(view);
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Successed to create the inserted view");
		}

		return insertedViewVec;
	}

	/**
	 * Adds the matching and screening predicate groups to the root
	 * descriptor and its labels.
	 */
	void setPredDescGroup() throws DAException {
		String methodName = "void setPredDescGroup()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to set predicate descriptor group.");
		}

		// Without a root or root descriptor, no predicate group is attached.
		if (root == null || root.getDesc() == null) {
			return;
		}

		DescGroup matchingGroup = new DescGroup("Matching_Predicates", "predicate");
		DescGroup screeningGroup = new DescGroup("Screening_Predicates", "predicate");

		for (int i = 0; i < matchingPredVec.size(); i++) {
			Predicate pred = (Predicate) matchingPredVec.elementAt(i);
			matchingGroup.addDesc(pred.getPredDesc());
		}

		String descName = root.getDesc().getName();
		// Both groups share one set of new views, so rows from the second insertion are added to
		// the views already holding the first.
		Vector insertedViewVec = createInsertedView(descName);

		insertAttr(root.getDesc(), getInsertedPredAttr(matchingGroup), "SCANROWS", insertedViewVec);
		insertAttr(root.getDesc(), getInsertedPredAttr(screeningGroup), "SCANROWS", insertedViewVec);

		// SCANROWS is retyped to "4" after the predicate rows are placed at it.
		DescAttr scanrowAttr = root.getDesc().findAttrByName("SCANROWS");
		if (scanrowAttr != null) {
			scanrowAttr.setAttrType("4");
		}

		root.getDesc().addDescGroup(matchingGroup);
		root.getDesc().addDescGroup(screeningGroup);

		root.addPredLabels(matchingGroup);
		root.addPredLabels(screeningGroup);

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Successed to set predicate descriptor group.");
		}
	}

	/**
	 * The suffix is 9 characters long, so "123(default)" becomes "123". Other strings are returned
	 * as they are.
	 */
	private String removeDefaultSuffix(String s) {
		int suffixLen = "(default)".length();
		if (s.endsWith("(default)")) {
			return s.substring(0, s.length() - suffixLen);
		}
		return s;
	}

	// basic information
	private Vector planInfoVec = null;    // information of APG operators
	/**
	 * Parallel to planInfoVec by index, and read only under V8.
	 */
	private Vector costInfoVec = null; 
	private Node table = null;
	/**
	 * Table cardinality without its "(default)" suffix, or null when the table has no CARDINALITY
	 * label.
	 */
	private String tablecard = null;

	private Node root = null;
	/**
	 * One node list per plan row from 1 upward, then the root's list. setMidxTreeDescriptor
	 * depends on this order.
	 */
	private Vector nodeListVec = new Vector();
	private Vector matchingPredVec = new Vector();
	private AccessPlanGraphGenerationContext context;

}
