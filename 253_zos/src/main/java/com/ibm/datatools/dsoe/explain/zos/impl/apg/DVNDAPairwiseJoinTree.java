package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

/**
 * The side tree for a multiple index (pairwise join) access path
 * 
 * 
 */
class DVNDAPairwiseJoinTree
{
	/**
	 * Constructor
	 * 
	 * @param plan
	 * @param table
	 * @param planInfoVec
	 * @param costInfoVec
	 * @param inputConst
	 * 
	 */
	DVNDAPairwiseJoinTree(DVNDAPlan plan, DVNDANode table, Vector planInfoVec, Vector costInfoVec, DVNDAInputConst inputConst)
	{
		this.table = table;
		this.plan = plan;
		// The CARDINALITY label, with any "(default)" suffix trimmed, becomes tablecard; when the
		// label is absent tablecard stays null and setDerivedCostAttr returns at once for every
		// node.
		String tablecard_label = table.getLabelTextByType("CARDINALITY");
		if (tablecard_label != null)
			tablecard = removeDefaultSuffix(tablecard_label);
		this.planInfoVec = planInfoVec;
		this.costInfoVec = costInfoVec;
		this.inputConst = inputConst;
	}

	/**
	 * Get root node
	 * 
	 * 
	 * @return DVNDANode
	 */
	DVNDANode getRoot()
	{
		return root;
	}

	/**
	 * Add root node
	 * 
	 * @param miscan
	 * 
	 */
	void addRoot(DVNDANode miscan)
	{
		// Call only after genMIdxTree, because setMidxTreeDescriptor pairs the last list in
		// nodeListVec with plan row 0 and each earlier list i with row i+1.
		root = miscan;
		Vector rootVec = new Vector();
		rootVec.add(miscan);
		nodeListVec.add(rootVec);
	}

	/**
	 * get matching predicate vector
	 * 
	 * @return Vector
	 */
	Vector getMatchingPredVec()
	{
		return matchingPredVec;
	}

	/**
	 * add matching predicate
	 * 
	 * @param pred
	 */
	void addMatchingPred(DVNDAPred pred)
	{
		// Predicates gathered here are read only by setPredDescGroup, which turns them into the
		// root's Matching_Predicates group.
		matchingPredVec.add(pred);
	}

	/**
	 * generate pairwise join tree
	 * 
	 * @param table
	 * @return DVNDANode
	 * @throws DVNDAException
	 */
	DVNDANode genMIdxTree(DVNDANode table) throws DVNDAException
	{
		// Rows are handled in plan order from index 1, since row 0 belongs to the root added
		// through addRoot; the map and both stacks carry state from one row to the rows after it.
		HashMap mxNodeMap = new HashMap();// key: MX node sequence no,
		// element: sortrid node for multiple indexes
		DVNDANode miNode = null;
		Stack stack = new Stack();// for R plannodes
		Stack mxNodeStack = new Stack(); // MX nodes to become MI node children
		for (int i = 1; i < planInfoVec.size(); i++)
		{
			DVNDADataSetStruc info = (DVNDADataSetStruc) planInfoVec.elementAt(i);
			String accessType = info.getValue("ACCESSTYPE");
			String accessName = info.getValue("ACCESSNAME");
			String mixopseq = info.getValue("MIXOPSEQ");

			// The subtree is built before the type is tested; genMIScanSubPart itself throws for
			// any type other than MI, MX, R or I, and it appends this row's node list.
			DVNDANode curSubRoot = genMIScanSubPart(accessType, info, table);
			if (accessType.equals("MX"))
			{
				// The key is the number inside the last parentheses of ACCESSNAME with leading
				// zeros dropped, e.g. "X(007)" gives "007", then 7, then "7"; a name without
				// parentheses or digits makes substring or parseInt throw.
				int startIdx = accessName.lastIndexOf("(") + 1;
				int endIdx = accessName.lastIndexOf(")");
				String seqNo = new StringBuilder(String.valueOf(Integer.parseInt(accessName.substring(startIdx, endIdx)))).toString();
				mxNodeMap.put(seqNo, curSubRoot);
				// MX subtrees wait on this stack until the next MI row claims them.
				mxNodeStack.push(curSubRoot);
			}
			else if (accessType.equals("MI"))
			{
				// The size is read once before popping because each pop shrinks the stack; all
				// pending MX subtrees become IXAND children in reverse order of arrival, and
				// miNode keeps the latest MI.
				int mxNodeSize = mxNodeStack.size();
				for (int j = 0; j < mxNodeSize; j++)
				{
					curSubRoot.addHCChild((DVNDANode) mxNodeStack.pop());
				}
				miNode = curSubRoot;
			}
			else if (accessType.equals("R"))
			{
				DVNDANode mxNode = (DVNDANode) mxNodeMap.get(mixopseq);// find
				// the mxnode by its seq no. given in mixopseq
				stack.push(mxNode);
				stack.push(curSubRoot);
			}
			else if (accessType.equals("I"))
			{
				// Consumes the pair pushed by the latest unconsumed R row: the WFSCAN goes under
				// this NLJOIN, and the NLJOIN goes under the MX SORTRID's first child, its IXSCAN.
				// With no pending R row, pop throws EmptyStackException.
				curSubRoot.addHCChild((DVNDANode) stack.pop());
				DVNDANode mxNode = (DVNDANode) stack.pop();
				((DVNDANode) mxNode.getHCChildVec().firstElement()).addHCChild(curSubRoot);
			}
			else
			{
				String[] errorToken =
				{ "ACCESSTYPE", DVNDATbConst.CUR_PLANTABLE, accessType, "MX, MI, MU for mulitple indexes scan" };
				throw new DVNDAException(101014, errorToken);
			}
		}
		// Returns the last MI subtree built, or null when no MI row appears.
		return miNode;
	}

	/**
	 * set descriptors and cost attributes for all nodes in tree
	 * 
	 * @throws DVNDAException
	 */
	void setMidxTreeDescriptor() throws DVNDAException
	{
		for (int i = 0; i < nodeListVec.size(); i++)
		{
			Vector nodeList = (Vector) nodeListVec.elementAt(i);
			DVNDADataSetStruc subPlanInfo = null;
			DVNDADataSetStruc subCostInfo = null;
			// Whenever one of the v8 to v12 flags is set, every list uses the first cost row;
			// otherwise subCostInfo stays null.
			if (i < nodeListVec.size() - 1)
			{
				subPlanInfo = (DVNDADataSetStruc) planInfoVec.elementAt(i + 1);
				if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12)
					subCostInfo = (DVNDADataSetStruc) costInfoVec.firstElement();
			}
			else
			{
				subPlanInfo = (DVNDADataSetStruc) planInfoVec.firstElement();
				if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12)
					subCostInfo = (DVNDADataSetStruc) costInfoVec.firstElement();
			}
			for (int j = 0; j < nodeList.size(); j++)
			{
				DVNDANode curNode = (DVNDANode) nodeList.elementAt(j);
				DVNDADescriptor desc = curNode.getDesc();

				// Nodes whose descriptor name has no registered content keep their descriptor
				// unchanged.
				DVNDADescContent descContent = inputConst.descContentMap.getDescContent(desc.getName());
				if (descContent != null)
				{
					desc.setViews(descContent);
					Vector sectionVec = descContent.getSectionVec();
					for (int k = 0; k < sectionVec.size(); k++)
					{
						DVNDADescSection section = (DVNDADescSection) sectionVec.elementAt(k);
						// Section sources are qualified with the SQL id before comparison, e.g.
						// sqlid ADMIN and source PLAN_TABLE give "\"ADMIN\".PLAN_TABLE", so each
						// section is filled only from the row of the table it names.
						String sourceName = new StringBuilder("\"").append(inputConst.sqlid).append("\".").append(section.getSourceName()).toString();
						if (sourceName.equals(DVNDATbConst.CUR_PLANTABLE))
							section.retrieveValue(desc, subPlanInfo);
						if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12)
							if (sourceName.equals(DVNDATbConst.CUR_COSTTABLE))
								section.retrieveValue(desc, subCostInfo);
					}
					desc.setCardAttrType();
					curNode.setDescriptor(desc);
					// Index descriptors get the base table's descriptor added to their Table
					// group.
					if (desc.getName().equals("index"))
						desc.getDescGroupByName("Table").addDesc(table.getDesc());
				}
			}
			// Derived costs are computed only under v8 or v9. List order puts the IXSCAN before
			// its SORTRID and the workfile before its WFSCAN, so those parents read child costs
			// already set in this pass.
			if (inputConst.v8 || inputConst.v9)
			{
				for (int j = 0; j < nodeList.size(); j++)
				{
					DVNDANode curNode = (DVNDANode) nodeList.elementAt(j);
					// Only descriptors with derived attributes go through setDerivedCostAttr;
					// every node in the list then gets setCostAttr and cost labels.
					if (curNode.getDesc().getDerivedAttrVec().size() > 0)
					{
						setDerivedCostAttr(curNode, subCostInfo);
						curNode.setCostAttr();
					}
					else
						curNode.setCostAttr();
					curNode.addCostLabels();
				}
			}
		}

	}

	/**
	 * generate multiple indexes scan subpart
	 * 
	 * @param accessType
	 * @param info
	 * @param table
	 * @return DVNDANode
	 * @throws DVNDAException
	 */
	private DVNDANode genMIScanSubPart(String accessType, DVNDADataSetStruc info, DVNDANode table) throws DVNDAException
	{
		// Each successful call adds exactly one node list to nodeListVec; the paths that throw add
		// none.
		Vector nodeList = new Vector();
		DVNDANode subRoot = null;
		if (accessType.equals("MI"))
		{
			// The IXAND starts with no children; genMIdxTree attaches the pending MX subtrees to
			// it.
			DVNDANode idxand = new DVNDANode(13, "IXAND", "index_anding");
			nodeList.add(idxand);
			subRoot = idxand;
		}
		else if (accessType.equals("MX"))
		{
			DVNDANode iscan = new DVNDANode(11, "IXSCAN", "iscan_for_multiindexes");
			nodeList.add(iscan);
			DVNDANode sortrid = new DVNDANode(12, "SORTRID", "sortrid");
			nodeList.add(sortrid);
			sortrid.addHCChild(iscan);
			subRoot = sortrid;
		}
		else if (accessType.equals("R"))
		{
			String tableName = info.getValue("TNAME");// table
			// workfile

			DVNDANode dimWF = new DVNDANode(4, tableName, "workfile_with_name");
			// tbexpCardi keeps this initial value unless the workfile comes from a table
			// expression whose query block has cost info.
			String tbexpCardi = new String();
			// handling workfile as input
			if (plan.isTbexpWF(tableName))
			{
				DVNDAQB tbexpQB = inputConst.query.getQB(plan.retrieveTbexpQBno(tableName));
				DVNDADataSetStruc tbexpQBCostInfo = tbexpQB.getLastPlan().getCostInfo();
				if (tbexpQBCostInfo != null)
				{
					// For UNION and UNIONA the cardinality is the sum of COMPCARD over the
					// children that have cost info, e.g. 100 and 250 give 350; other block types
					// use their own COMPCARD.
					if (tbexpQB.getType().equals("UNION") || tbexpQB.getType().equals("UNIONA"))
					{
						float cardi = 0;
						Vector childQBVec = tbexpQB.getActualChildQBVec();
						for (int i = 0; i < childQBVec.size(); i++)
						{
							DVNDAQB childQB = (DVNDAQB) childQBVec.elementAt(i);
							DVNDADataSetStruc childQBCostInfo = childQB.getLastPlan().getCostInfo();
							if (childQBCostInfo != null)
							{
								cardi += Float.parseFloat(DVNDADescAttr.getFormattedFloatValue(childQBCostInfo.getValue("COMPCARD")));
							}
						}
						tbexpCardi = DVNDADescAttr.getFormattedFloatValue(Float.toString(cardi));
					}
					else
					{
						tbexpCardi = DVNDADescAttr.getFormattedFloatValue(tbexpQBCostInfo.getValue("COMPCARD"));
					}
				}
				// The workfile node takes the cost attributes of the table-expression block's root
				// node.
				dimWF.setCostAttr(tbexpQB.getRoot().getCostAttr());

				if (!tbexpQB.isOpenParent())
				{

					// A block that is not an open parent is hooked to the table node with the
					// "hmid" tag.
					tbexpQB.setHookNode(table, "hmid");

				}

			}
			if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12)
			{
				// Under v8 to v12 the label, input cardinality and output cardinality all take
				// tbexpCardi.
				dimWF.addLabel("CARDINALITY", tbexpCardi);

				dimWF.getCostAttr().setIncardinality(tbexpCardi);
				dimWF.getCostAttr().setCardinality(tbexpCardi);

			}

			DVNDANode wfscan = new DVNDANode(40, "WFSCAN", "wfscan_composite_no_join");
			nodeList.add(dimWF);
			nodeList.add(wfscan);
			wfscan.addHCChild(dimWF);
			subRoot = wfscan;
		}
		else if (accessType.equals("I"))
		{
			String indexName = info.getValue("ACCESSNAME");
			String indexCreator = info.getValue("ACCESSCREATOR");
			String accesstype = info.getValue("ACCESSTYPE");
			String method = info.getValue("METHOD");
			// create index
			DVNDANode index = createIndex(table, indexName, indexCreator);
			// create iscan
			DVNDANode iscan = null;
			iscan = new DVNDANode(39, "FIXSCAN", "iscan_with_join_no_fetch");
			if (accesstype.equals("I1"))
				iscan.addRepCode(2);
			if (accesstype.equals("N"))
				iscan.addRepCode(1);
			nodeList.add(iscan);
			nodeList.add(index);
			iscan.addHCChild(index);

			// Only METHOD "1" is accepted; any other value throws before this row's node list is
			// recorded.
			if (!method.equals("1"))
			{
				String[] errorToken =
				{ "METHOD", DVNDATbConst.CUR_PLANTABLE, method, "Nested Loop Join for Pairwise Join." };
				throw new DVNDAException(101014, errorToken);
			}
			else
			{
				// create NLJoin
				DVNDANode nlj = new DVNDANode(23, "NLJOIN", "join");
				// The NLJOIN starts with only the FIXSCAN; genMIdxTree adds the R row's WFSCAN as
				// its second child.
				nlj.addHCChild(iscan);
				nodeList.add(nlj);
				subRoot = nlj;
			}

		}
		else
		{
			String[] errorToken =
			{ "ACCESSTYPE", DVNDATbConst.CUR_PLANTABLE, accessType, "MI, MU, MX for mulitple indexes scan" };
			throw new DVNDAException(101014, errorToken);
		}
		nodeListVec.add(nodeList);
		return subRoot;
	}

	/**
	 * check whether string is default
	 * 
	 * @param stats
	 * @return boolean
	 */
	private boolean isDefaultStats(String stats)
	{
		if (stats.endsWith("(default)"))
			return true;
		return false;
	}

	/**
	 * set derived cost attribute
	 * 
	 * @param node
	 * @param costInfo
	 * @throws DVNDAException
	 */
	private void setDerivedCostAttr(DVNDANode node, DVNDADataSetStruc costInfo) throws DVNDAException
	{
		if (tablecard == null)
			return;
		if (node.getHCChildVec().size() == 0)
			return;
		String descName = node.getDesc().getName();
		// previous attributes
		DVNDACostAttr prevCostAttr = ((DVNDANode) node.getHCChildVec().firstElement()).getCostAttr();
		double prevcardi = 0;
		double prevtot = 0;
		double previo = 0;
		double prevcpu = 0;

		prevcardi = prevCostAttr.getCardinality();

		if (inputConst.internal)
		{
			prevtot = prevCostAttr.getTotalCost();
			previo = prevCostAttr.getIOCost();
			prevcpu = prevCostAttr.getCPUCost();
		}

		// above are previous attribute values,
		// following are current ones

		DVNDADescAttr incardiAttr = null;
		DVNDADescAttr cardiAttr = null;
		DVNDADescAttr totAttr = null;
		DVNDADescAttr ioAttr = null;
		DVNDADescAttr cpuAttr = null;

		incardiAttr = node.getDesc().getDerivedAttrByName("INCARDINALITY");
		cardiAttr = node.getDesc().getDerivedAttrByName("CARDINALITY");
		if (inputConst.internal)
		{
			totAttr = node.getDesc().getDerivedAttrByName("TOTALCOST");
			ioAttr = node.getDesc().getDerivedAttrByName("IOCOST");
			cpuAttr = node.getDesc().getDerivedAttrByName("CPUCOST");
		}
		double cardi = 0;
		double tot = 0;
		double io = 0;
		double cpu = 0;

		if (descName.equals("iscan_for_multiindexes"))
		{
			// Output cardinality is filter factor times table cardinality, e.g. IMFF 0.05 and
			// tablecard "2000" give 100, which is also written to SCANRECNUM; TABLECARD shows
			// tablecard with type "4".
			cardi = DVNDADescAttr.getFormattedNumValue(costInfo.getValue("IMFF")) * DVNDADescAttr.getFormattedNumValue(tablecard);
			DVNDADescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
			tbcardAttr.setAttrType("4");
			tbcardAttr.setAttrValue(tablecard);
			DVNDADescAttr afmatchAttr = (node.getDesc()).findAttrByName("SCANRECNUM");
			costInfo.getValue("IMFF");
			afmatchAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cardi)));
		}
		else if (descName.equals("index_anding") || descName.equals("index_oring"))
		{
			// Uses the same IMFF times tablecard formula; in internal mode the costs are the sums
			// over all children that have cost attributes.
			cardi = DVNDADescAttr.getFormattedNumValue(costInfo.getValue("IMFF")) * DVNDADescAttr.getFormattedNumValue(tablecard);
			double prevsumtot = 0;
			double prevsumio = 0;
			double prevsumcpu = 0;
			if (inputConst.internal)
			{
				for (int i = 0; i < node.getHCChildVec().size(); i++)
				{
					DVNDANode child = (DVNDANode) node.getHCChildVec().elementAt(i);
					DVNDACostAttr costAttr = child.getCostAttr();
					if (costAttr != null)
					{
						prevsumtot += costAttr.getTotalCost();
						prevsumio += costAttr.getIOCost();
						prevsumcpu += costAttr.getCPUCost();
					}
				}
				tot = prevsumtot;
				io = prevsumio;
				cpu = prevsumcpu;
			}
			// insert cardinality attributes
			if (node.getHCChildVec().size() >= 2)
			{
				// With at least two inputs, the first two children's cardinalities are inserted
				// ahead of the CARDINALITY attribute.
				insertAttr(node.getDesc(), getInsertedMCardAttr(node), "CARDINALITY", createInsertedView(descName));
			}
		}
		else if (descName.equals("miscan"))
		{
			// TABLECARD shows the table cardinality, and in internal mode the costs pass through
			// from the first child.
			DVNDADescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
			tbcardAttr.setAttrType("4");
			tbcardAttr.setAttrValue(tablecard);
			if (inputConst.internal)
			{
				tot = prevtot;
				io = previo;
				cpu = prevcpu;
			}
		}
		else if (descName.equals("sortrid"))
		{
			// A SORTRID keeps its child's cardinality and, in internal mode, its costs.
			cardi = prevcardi;
			if (inputConst.internal)
			{
				tot = prevtot;
				io = previo;
				cpu = prevcpu;
			}
		}
		// INCARDINALITY is overwritten only when it is marked derived; the other attributes are
		// written whenever the descriptor has them.
		if (incardiAttr != null && incardiAttr.isDerived())
		{
			incardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevcardi)));
		}
		if (cardiAttr != null)
			cardiAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cardi)));
		if (inputConst.internal)
		{
			if (totAttr != null)
				totAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(tot)));
			if (ioAttr != null)
				ioAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(io)));
			if (cpuAttr != null)
				cpuAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cpu)));
		}
	}

	/**
	 * get inserted multiple cardinalities attributes
	 * 
	 * @param node
	 * @return DVNDADescAttr[]
	 */
	private DVNDADescAttr[] getInsertedMCardAttr(DVNDANode node)
	{
		// The caller guarantees at least two children; only the first two are read, and both new
		// attributes get type "5".
		DVNDADescAttr[] insertedAttr = new DVNDADescAttr[2];

		String incard1 = Double.toString(((DVNDANode) node.getHCChildVec().firstElement()).getCostAttr().getCardinality());
		String incard2 = Double.toString(((DVNDANode) node.getHCChildVec().elementAt(1)).getCostAttr().getCardinality());

		insertedAttr[0] = new DVNDADescAttr("INCARDINALITY1", incard1);
		insertedAttr[1] = new DVNDADescAttr("INCARDINALITY2", incard2);
		for (int i = 0; i < insertedAttr.length; i++)
			insertedAttr[i].setAttrType("5");
		return insertedAttr;
	}

	/**
	 * get insert predicate attributes
	 * 
	 * @param group
	 * @return DVNDADescAttr[]
	 */
	private DVNDADescAttr[] getInsertedPredAttr(DVNDADescGroup group)
	{
		// An empty group yields null, which makes insertAttr return without change.
		if (group.getDescList().size() == 0)
			return null;
		// The array holds one header plus one entry per predicate, e.g. 3 predicates give 4
		// entries: a type "6" header, then type "7" text and filter-factor pairs.
		DVNDADescAttr[] insertedAttr = new DVNDADescAttr[group.getDescList().size() + 1];

		insertedAttr[0] = new DVNDADescAttr(group.getGroupName(), "Filter Factor");
		insertedAttr[0].setAttrType("6");
		for (int i = 0; i < group.getDescList().size(); i++)
		{
			DVNDADescriptor pred = (DVNDADescriptor) group.getDescList().elementAt(i);
			insertedAttr[i + 1] = new DVNDADescAttr(pred.findAttrValueBySource("TEXT"), pred.findAttrValueBySource("FILTER_FACTOR"));
			insertedAttr[i + 1].setAttrType("7");
		}
		return insertedAttr;
	}

	/**
	 * insert attribute into descriptor
	 * 
	 * 
	 * @param desc
	 * @param insertedAttr
	 * @param attrName
	 * @param insertedViewVec
	 * @throws DVNDAException
	 */
	private void insertAttr(DVNDADescriptor desc, DVNDADescAttr[] insertedAttr, String attrName, Vector insertedViewVec) throws DVNDAException
	{
		// Nothing changes when there is nothing to insert or when the anchor attribute is absent.
		if (insertedAttr == null)
			return;
		DVNDADescAttr descAttr = desc.findAttrByName(attrName);
		if (descAttr == null)
			return;
		desc.setInserted();
		desc.addInsertedAttr(insertedAttr);

		// New IDs continue after the highest existing ID, e.g. a maximum of 12 and two new
		// attributes give 13 and 14.
		int insertedIDCount = desc.getMaxAttrID();
		for (int i = 0; i < insertedAttr.length; i++)
			insertedAttr[i].setAttrID(++insertedIDCount);
		desc.insertDescAttr(descAttr, insertedAttr);

		// View i replaces slot i of the descriptor's view list, so the order must match the
		// descriptor's views; createInsertedView builds them in the content's view order.
		for (int i = 0; i < insertedViewVec.size(); i++)
		{
			DVNDADescView view = (DVNDADescView) insertedViewVec.elementAt(i);
			view.insertViewAttr(insertedAttr, descAttr.getAttrID());
			inputConst.query.addInsertedView(view);
			desc.getViews().setElementAt(view.getViewID(), i);
		}

	}

	/**
	 * create insert view
	 * 
	 * @param descName
	 * @return Vector
	 * @throws DVNDAException
	 */
	private Vector createInsertedView(String descName) throws DVNDAException
	{
		Vector insertedViewVec = new Vector();
		DVNDADescContent content = inputConst.descContentMap.getDescContent(descName);
		// Builds one new DVNDADescView from each template view registered for descName, keeping
		// their order.
		for (int i = 0; i < content.getViewVec().size(); i++)
		{
			DVNDADescView view = new DVNDADescView((DVNDADescView) content.getViewVec().elementAt(i));
			insertedViewVec.add(view);
		}
		return insertedViewVec;
	}

	/**
	 * set predicate description group
	 * 
	 * @throws DVNDAException
	 */
	void setPredDescGroup() throws DVNDAException
	{
		// Does nothing until the root exists and has a descriptor.
		if (root == null || root.getDesc() == null)
			return;

		DVNDADescGroup matchingGroup = new DVNDADescGroup("Matching_Predicates", "predicate");
		DVNDADescGroup screeningGroup = new DVNDADescGroup("Screening_Predicates", "predicate");

		for (int i = 0; i < matchingPredVec.size(); i++)
		{
			DVNDAPred pred = (DVNDAPred) matchingPredVec.elementAt(i);
			matchingGroup.addDesc(pred.getPredDesc());
		}
		String descName = root.getDesc().getName();
		// Both insertAttr calls share insertedViewVec, so both attribute sets land in the same
		// view objects.
		Vector insertedViewVec = createInsertedView(descName);

		insertAttr(root.getDesc(), getInsertedPredAttr(matchingGroup), "SCANROWS", insertedViewVec);
		insertAttr(root.getDesc(), getInsertedPredAttr(screeningGroup), "SCANROWS", insertedViewVec);

		DVNDADescAttr scanrowAttr = root.getDesc().findAttrByName("SCANROWS");

		// After insertion, SCANROWS is given type "4".
		if (scanrowAttr != null)
			scanrowAttr.setAttrType("4");

		root.getDesc().addDescGroup(matchingGroup);
		root.getDesc().addDescGroup(screeningGroup);

		root.addPredLabels(matchingGroup);
		root.addPredLabels(screeningGroup);

	}

	/**
	 * trim default value suffix
	 * 
	 * @param s
	 * @return String
	 */
	private String removeDefaultSuffix(String s)
	{
		int suffixLen = "(default)".length();
		// Example: "1500(default)" becomes "1500"; strings without the suffix are returned
		// unchanged.
		if (s.endsWith("(default)"))
			return s.substring(0, s.length() - suffixLen);
		else
			return s;
	}

	/**
	 * create index node
	 * 
	 * @param table
	 * @param indexName
	 * @param indexCreator
	 * @return DVNDANode
	 */
	private DVNDANode createIndex(DVNDANode table, String indexName, String indexCreator)
	{

		DVNDANode index = new DVNDANode(7, indexName, "index");
		index.addLabel("CREATOR", indexCreator);
		// The name and correlation labels come from the table field, while the catalog lookup and
		// the default cardinality below use the table parameter.
		index.addLabel("TABLENAME", this.table.getLabelTextByType("NAME"));
		index.addLabel("TBCORNAME", this.table.getLabelTextByType("CORRELATION_NAME"));
		if (table.getDesc() != null)
		{
			DVNDADescriptor indexDesc = DVNDACatalogCenter.getIndexDesc(table.getDesc(), indexName, indexCreator);

			if (indexDesc != null)
			{
				if (indexDesc.isDefaultDesc())
					index.addDescCode(1);
				index.setDescriptor(new DVNDADescriptor(indexDesc));

				// Rep code 10 is added unless UNIQUERULE is "D" or NOTUNIQUEIDX_VAL_E.
				if (!indexDesc.findAttrValueBySource("UNIQUERULE").equals("D") && !indexDesc.findAttrValueBySource("UNIQUERULE").equals(DVNDATbConst.NOTUNIQUEIDX_VAL_E))
					index.addRepCode(10);

				String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
				DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
				String clusterratio_str = clusterratioAttr.getAttrValue();

				// A default FULLKEYCARD keeps its text; otherwise it is truncated to an integer,
				// e.g. "1234.7" gives "1234", and a value that createDouble cannot parse adds no
				// label.
				if (isDefaultStats(fullkeycard_str))
					index.addLabel("FULLKEYCARD", fullkeycard_str);
				else
				{
					Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
					if (fullkeycard != null)
					{
						index.addLabel("FULLKEYCARD", Integer.toString(fullkeycard.intValue()));
					}
				}

				// The default cluster ratio sets the attribute type to "2"; other values are
				// reformatted as floats.
				if (clusterratio_str.equals("0(default)"))
				{
					clusterratioAttr.setAttrType("2");
					index.addLabel("CLUSTERRATIO", "0(default)");
				}
				else
				{
					Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);
					if (clusterratio != null)
					{
						index.addLabel("CLUSTERRATIO", DVNDADescAttr.getFormattedFloatValue(clusterratio.toString()));
					}
				}
			}

		}
		// set default cost
		if (inputConst.v8 || inputConst.v9 || inputConst.v10 || inputConst.v11 || inputConst.v12)
		{
			// Under v8 to v12 the index starts with the table's cardinality.
			index.getCostAttr().setCardinality(Double.toString(table.getCostAttr().getCardinality()));

		}

		if (index.getDesc().isDefaultDesc())
		{
			index.addDescCode(1);
		}

		return index;
	}

	/**
	 * Row 0 describes the root, and rows 1 onward feed genMIdxTree one subtree each.
	 */
	private Vector planInfoVec = null;
	/**
	 * Only the first element is ever read.
	 */
	private Vector costInfoVec = null;
	private DVNDANode table = null;
	private String tablecard = null;// record the cardinality of the table

	private DVNDANode root = null;
	/**
	 * Holds one Vector of nodes per plan row, in creation order, with the root's list last.
	 */
	private Vector nodeListVec = new Vector();
	private Vector matchingPredVec = new Vector();

	private DVNDAPlan plan = null;
	DVNDAInputConst inputConst;
}
