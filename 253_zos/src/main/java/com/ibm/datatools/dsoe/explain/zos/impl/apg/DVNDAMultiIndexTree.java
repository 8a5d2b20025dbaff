/*
 * Builds a tree of plan nodes for one table's multiple-index access out of plan-table and
 * cost-table rows, then fills in each node's descriptor and cost attributes. genMIdxTree walks
 * every plan row after the first and turns each into a small node fragment through
 * genMIScanSubPart. It combines the fragments on two stacks, one for RID index scans and one for
 * XML value index scans, and then joins the results pairwise into one tree. Each fragment's nodes
 * are kept in nodeListVec as one level, and setMidxTreeDescriptor later uses a level's position to
 * choose its plan and cost row. setPredDescGroup attaches the predicates collected through
 * addMatchingPred to the root node given to addRoot.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Stack;
import java.util.Vector;

/**
 * Call order matters: genMIdxTree (or genRGListTreeVector) appends one level per plan row first,
 * and addRoot appends the root level after them, because setMidxTreeDescriptor describes the last
 * level from plan row 0.
 */
class DVNDAMultiIndexTree
{

	/**
	 * tablecard keeps the table's CARDINALITY label with any "(default)" suffix stripped, so it
	 * can be parsed as a number later. It stays null when the label is absent, and
	 * setDerivedCostAttr then does nothing.
	 */
	DVNDAMultiIndexTree(DVNDANode table, Vector planInfoVec, Vector costInfoVec,
			DVNDAInputConst inputConst)
	{
		this.table = table;
		String tablecard_label = table.getLabelTextByType("CARDINALITY");
		if (tablecard_label != null)
		{
			tablecard = removeDefaultSuffix(tablecard_label);
		}

		this.planInfoVec = planInfoVec;
		this.costInfoVec = costInfoVec;

		this.inputConst = inputConst;
	}

	DVNDANode getRoot()
	{
		return root;
	}

	/**
	 * Appends the root as a one-node level at the end of nodeListVec, and setMidxTreeDescriptor
	 * fills that last level from plan row 0.
	 */
	void addRoot(DVNDANode miscan)
	{
		root = miscan;

		Vector rootVec = new Vector();
		rootVec.add(miscan);

		//The following nodeListVec is used to store a list of nodes for each level
		nodeListVec.add(rootVec);

	}

	Vector getMatchingPredVec()
	{
		return matchingPredVec;
	}

	void addMatchingPred(DVNDAPred pred)
	{
		matchingPredVec.add(pred);
	}

	/**
	 * Reads the plan rows as a postfix sequence: operand rows (MX, MH, NR, DX, D) are pushed, and
	 * operator rows (MI, MU, DI, DU) take pending operands as children. Example: MX A, MX B, MI,
	 * MX C, MU gives MI(B, A) in midxTreeVec, then C and MU, and the pairing loop returns MU(MI,
	 * C).
	 */
	DVNDANode genMIdxTree(DVNDANode table) throws DVNDAException
	{

		Vector midxTreeVec = new Vector();
		Stack mxStack = new Stack(); //use to keep MX of all data rows, type I, U
		Stack dxStack = new Stack(); //use to keep DX of all data rows, type Doc Id

		// Row 0 is skipped because it belongs to the root, which setMidxTreeDescriptor describes
		// from that row.
		for (int i = 1; i < planInfoVec.size(); i++)
		{

			DVNDADataSetStruc info = (DVNDADataSetStruc) planInfoVec.elementAt(i);

			String accessType = info.getValue("ACCESSTYPE");
			DVNDANode curSubRoot = genMIScanSubPart(accessType, info, table);

			if (accessType.equals("MX"))
			{
				// One pending XML value scan is wrapped in a DIXSCAN with a DOCID index node and
				// hung under this MX fragment's SORTRID before the MX is pushed.
				if (dxStack.size() == 1)// the first element is MX, combined with the DXs
				{
					// genMIScanSubPart has just appended this row's level, so index i-1 is this
					// row's list (while the root level is not yet added), and the DIXSCAN is
					// described from this row's plan data.
					DVNDANode dIscan = new DVNDANode(52, "DIXSCAN", "xml_docid_index_scan");
					((Vector) nodeListVec.get(i - 1)).add(dIscan);
					DVNDANode dIndex = new DVNDANode(53, "DOCID Index", "xml_docid_index");
					dIscan.addHCChild((DVNDANode) dxStack.pop());
					dIscan.addHCChild(dIndex);
					curSubRoot.addHCChild(dIscan);
				}
				mxStack.push(curSubRoot);
			}

			//-------------------------------------
			//Deal with DX, DI, DU
			//-------------------------------------
			else if (accessType.equals("DX") || accessType.equals("D"))
			{
				dxStack.push(curSubRoot);
			} else if (accessType.equals("DI") || accessType.equals("DU")) // value based xml index anding, oring
			{
				// Combines the two newest XML scans: the older one becomes the first child and the
				// newer one the second, and the result is pushed back as one operand.
				if (dxStack.size() >= 2)
				{
					DVNDANode leftNode = (DVNDANode) dxStack.pop();
					curSubRoot.addHCChild((DVNDANode) dxStack.pop());
					curSubRoot.addHCChild(leftNode);
					dxStack.push(curSubRoot);
				}
			}

			//-------------------------------------
			//Deal with on non-matching index scan
			//-------------------------------------
			else if (accessType.equals("MH"))
			{
				//WHEN ACCESSTYPE='MH'  The name of a non-matching index. When  
				//ACCESSTYPE='MH', no index is used to limit the number of rows 
				//qualified, but a hybrid scan reads data pages in a sequential 
				//access pattern.
				mxStack.push(curSubRoot);
			} else if (accessType.equals("NR"))
			{

				//-------------------------------------
				//Deal with single row list index scan
				//-------------------------------------

				mxStack.push(curSubRoot);
				// The stack is empty before this push unless other RID scans are pending, so a
				// lone NR fragment goes straight to midxTreeVec.
				if (mxStack.size() == 1) //until the mx is completely searched
					midxTreeVec.add((DVNDANode) mxStack.pop());
			} else if (accessType.equals("MI") || accessType.equals("MU"))
			{

				// Two pending RID scans become the children of this IXAND/IXOR, popped newest
				// first, so the later row is the first child.
				if (mxStack.size() == 2)
				{
					while (!mxStack.isEmpty())
					{
						curSubRoot.addHCChild((DVNDANode) mxStack.pop());
					}
				} else
					if (dxStack.size() == 1 && mxStack.size() == 1)
					{
						// One RID scan and one XML scan pending: the XML scan is wrapped in a
						// DIXSCAN, and the operator gets the RID scan and then the DIXSCAN as
						// children.
						DVNDANode dIscan = new DVNDANode(52, "DIXSCAN", "xml_docid_index_scan");
						((Vector) nodeListVec.get(i - 1)).add(dIscan);
						DVNDANode dIndex = new DVNDANode(53, "DOCID Index", "xml_docid_index");
						dIscan.addHCChild((DVNDANode) dxStack.pop());
						dIscan.addHCChild(dIndex);
						curSubRoot.addHCChild((DVNDANode) mxStack.pop());
						curSubRoot.addHCChild(dIscan);
					} else
						if (mxStack.size() == 1)
						{
							// Only one operand is pending, so it is emitted ahead of the operator,
							// and the pairing loop later gives the operator the previous result
							// and this operand.
							midxTreeVec.add((DVNDANode) mxStack.pop());
						} else if (mxStack.size() > 2)
						{
							// With more than two pending, only the top two are combined and pushed
							// back as one operand; continue skips adding the operator to
							// midxTreeVec.
							DVNDANode leftNode = (DVNDANode) mxStack.pop();
							curSubRoot.addHCChild((DVNDANode) mxStack.pop());
							curSubRoot.addHCChild(leftNode);
							mxStack.push(curSubRoot);
							continue;
						} else if (dxStack.size() == 1)
						{
							// No RID scan pending, but one XML scan: its DIXSCAN is emitted as the
							// operand for this operator.
							DVNDANode dIscan = new DVNDANode(52, "DIXSCAN", "xml_docid_index_scan");
							((Vector) nodeListVec.get(i - 1)).add(dIscan);
							DVNDANode dIndex = new DVNDANode(53, "DOCID Index", "xml_docid_index");
							dIscan.addHCChild((DVNDANode) dxStack.pop());
							dIscan.addHCChild(dIndex);
							midxTreeVec.add(dIscan);
						}
				// Reached by every MI/MU branch except the continue above.
				midxTreeVec.add(curSubRoot); // add MI or MU
			} else
			{
				String[] errorToken = new String[4];
				errorToken[0] = "ACCESSTYPE";
				errorToken[1] = DVNDATbConst.CUR_PLANTABLE;
				errorToken[2] = accessType;
				errorToken[3] = "MX, MI, MU for mulitple indexes scan";
				throw new DVNDAException(101014, errorToken);
			}

		}

		// Only a single XML scan remains. The order DX, index, DIXSCAN lets the pairing loop make
		// DIXSCAN the parent of the DX scan (left) and the DOCID index (right).
		if (midxTreeVec.size() == 0 && dxStack.size() == 1)
		{
			DVNDANode dIscan = new DVNDANode(52, "DIXSCAN", "xml_docid_index_scan");
			((Vector) nodeListVec.get(nodeListVec.size() - 1)).add(dIscan);
			DVNDANode dIndex = new DVNDANode(53, "DOCID Index", "xml_docid_index");
			midxTreeVec.add(dxStack.pop());
			midxTreeVec.add(dIndex);
			midxTreeVec.add(dIscan);
		}
		DVNDANode left = null;
		if (midxTreeVec.size() > 0)
			left = (DVNDANode) midxTreeVec.firstElement();
		DVNDANode right = null;
		DVNDANode parent = null;

		// midxTreeVec holds a first operand followed by (operand, operator) pairs. Each operator
		// takes the running result as its left child and the operand before it as its right child.
		// Example: [A, B, X, C, Y] gives X(A, B), then Y(X, C).
		for (int i = 1; i < midxTreeVec.size() - 1; i = i + 2)
		{

			right = (DVNDANode) midxTreeVec.elementAt(i);
			parent = (DVNDANode) midxTreeVec.elementAt(i + 1);

			parent.addHCChild(left);
			parent.addHCChild(right);

			left = parent;
		}

		// null when no row produced anything; the first element itself when only one entry exists.
		return left;

	}

	/**
	 * Every row, row 0 included, has to be NR. Each fragment is pushed on an empty stack and
	 * popped at once, so the result holds one IXSCAN fragment per row in plan order.
	 */
	Vector genRGListTreeVector(DVNDANode table) throws DVNDAException
	{

		Vector midxTreeVec = new Vector();

		Stack mxStack = new Stack();

		for (int i = 0; i < planInfoVec.size(); i++)
		{

			DVNDADataSetStruc info = (DVNDADataSetStruc) planInfoVec.elementAt(i);

			String accessType = info.getValue("ACCESSTYPE");
			DVNDANode curSubRoot = genMIScanSubPart(accessType, info, table);

			if (!accessType.equals("NR"))
			{
				String[] errorToken = new String[4];
				errorToken[0] = "ACCESSTYPE";
				errorToken[1] = DVNDATbConst.CUR_PLANTABLE;
				errorToken[2] = accessType;
				errorToken[3] = "MX, MI, MU for mulitple indexes scan";

				throw new DVNDAException(101014, errorToken);
			}

			mxStack.push(curSubRoot);
			if (mxStack.size() == 1) //until the mx is completely searched
				midxTreeVec.add((DVNDANode) mxStack.pop());
		}

		return midxTreeVec;
	}

	/**
	 * Fills the descriptors of every node level by level, then, when any of the v8 to v12 flags is
	 * set, their cost attributes and cost labels.
	 */
	void setMidxTreeDescriptor() throws DVNDAException
	{
		for (int i = 0; i < nodeListVec.size(); i++)
		{

			Vector nodeList = (Vector) nodeListVec.elementAt(i);
			DVNDADataSetStruc subPlanInfo = null;
			DVNDADataSetStruc subCostInfo = null;

			// Level i was built from plan row i+1 (row 0 was skipped), and the last level is the
			// root, which uses row 0. Cost rows follow the same indexing.
			if (i < nodeListVec.size() - 1)
			{
				subPlanInfo = (DVNDADataSetStruc) planInfoVec.elementAt(i + 1);
				// Without one of these flags subCostInfo stays null, and the cost sections and
				// cost pass below are skipped as well.
				if (inputConst.v8 || inputConst.v9 || inputConst.v10
						|| inputConst.v11 || inputConst.v12)
					subCostInfo = (DVNDADataSetStruc) costInfoVec.elementAt(i + 1);
			} else
			{
				subPlanInfo = (DVNDADataSetStruc) planInfoVec.firstElement();
				if (inputConst.v8 || inputConst.v9 || inputConst.v10
						|| inputConst.v11 || inputConst.v12)
					subCostInfo = (DVNDADataSetStruc) costInfoVec.firstElement();
			}
			for (int j = 0; j < nodeList.size(); j++)
			{

				DVNDANode curNode = (DVNDANode) nodeList.elementAt(j);
				DVNDADescriptor desc = curNode.getDesc();
				// Content is looked up by descriptor name. A node whose name has no content keeps
				// its descriptor as is.
				DVNDADescContent descContent = inputConst.descContentMap.getDescContent(desc
						.getName());
				if (descContent != null)
				{
					desc.setViews(descContent);

					Vector sectionVec = descContent.getSectionVec();
					for (int k = 0; k < sectionVec.size(); k++)
					{

						DVNDADescSection section = (DVNDADescSection) sectionVec.elementAt(k);
						// Section source names are unqualified, so they are prefixed with the
						// quoted SQL id to compare against the current plan and cost table names.
						String sourceName = "\"" + inputConst.sqlid + "\"" + "."
								+ section.getSourceName();

						if (sourceName.equals(DVNDATbConst.CUR_PLANTABLE))
							section.retrieveValue(desc, subPlanInfo);

						if ((inputConst.v8 || inputConst.v9 || inputConst.v10
								|| inputConst.v11 || inputConst.v12)
								&& sourceName.equals(DVNDATbConst.CUR_COSTTABLE))
							section.retrieveValue(desc, subCostInfo);
					}
					desc.setCardAttrType();
					curNode.setDescriptor(desc);
					// Index-type nodes also get the table's descriptor added to their Table group,
					// when that group exists.
					if ((desc.getName().equals("index")
							|| desc.getName().equals("virtual_index") || desc.getName().equals(
							"xml_value_index"))
							&& desc.getDescGroupByName("Table") != null)
						desc.getDescGroupByName("Table").addDesc(
								table.getDesc());
				}
			}

			// Runs only after the whole level's descriptors are set, because the derived cost
			// values are written into descriptor attributes.
			if (inputConst.v8 || inputConst.v9 || inputConst.v10
					|| inputConst.v11 || inputConst.v12)
			{
				// set the node cost attribute
				for (int j = 0; j < nodeList.size(); j++)
				{
					DVNDANode curNode = (DVNDANode) nodeList.elementAt(j);

					// Derived values must be written before setCostAttr. Within a level the list
					// is built children first (index, IXSCAN, SORTRID), so a parent reads a child
					// cost that has already been set.
					if (curNode.getDesc().getDerivedAttrVec().size() > 0)
					{
						setDerivedCostAttr(curNode, subCostInfo);
						curNode.setCostAttr();
					} else
					{
						curNode.setCostAttr();
					}
					curNode.addCostLabels();
				}
			}
		}
	}

	/**
	 * Builds the node fragment for one plan row by access type, records all its new nodes as one
	 * new level in nodeListVec, and returns the fragment's top node. MI, MU, DI and DU yield a
	 * lone operator node, and the operand types yield an index under one or two scan nodes.
	 */
	private DVNDANode genMIScanSubPart(String accessType, DVNDADataSetStruc info, DVNDANode table)
			throws DVNDAException
	{

		Vector nodeList = new Vector();
		DVNDANode subRoot = null;

		// Index name and creator are read for every type but used only by the fragments that
		// contain an index node.
		String indexName = info.getValue("ACCESSNAME");
		String indexCreator = info.getValue("ACCESSCREATOR");

		if (accessType.equals("MI"))
		{
			DVNDANode idxand = new DVNDANode(13, "IXAND", "index_anding");
			nodeList.add(idxand);
			subRoot = idxand;
		} else if (accessType.equals("MU"))
		{
			DVNDANode idxor = new DVNDANode(14, "IXOR", "index_oring");
			nodeList.add(idxor);
			subRoot = idxor;
		} else if (accessType.equals("MH"))
		{

			//WHEN ACCESSTYPE='MH'  The name of a non-matching index. When  
			//ACCESSTYPE='MH', no index is used to limit the number of rows 
			//qualified, but a hybrid scan reads data pages in a sequential 
			//access pattern.
			DVNDANode index = createIndex(table, indexName, indexCreator);
			nodeList.add(index);

			DVNDANode mhscan = new DVNDANode(62, "HSSCAN", "hsscan");
			nodeList.add(mhscan);
			mhscan.addHCChild(index);

			subRoot = mhscan;
		} else if (accessType.equals("NR"))
		{

			//-------------------------------------
			//Deal with single row list index scan
			//-------------------------------------
			DVNDANode index = createIndex(table, indexName, indexCreator);
			nodeList.add(index);

			DVNDANode iscan = new DVNDANode(11, "IXSCAN", "iscan_for_rglist");
			nodeList.add(iscan);
			iscan.addHCChild(index);

			subRoot = iscan;
		} else if (accessType.equals("MX"))
		{

			// From v9 on, the catalog's virtual-index descriptor takes precedence: when it exists
			// the plain index node is replaced by a virtual index node.
			DVNDANode index = createIndex(table, indexName, indexCreator);
			if (inputConst.v9 || inputConst.v10 || inputConst.v11
					|| inputConst.v12)
			{
				// need to check if this index is a virtual index 
				if ((DVNDACatalogCenter.getVIndexDesc(table.getDesc(), indexName, indexCreator) != null))
					index = createVirtualIndex(table, indexName, indexCreator);
			}
			// The list order index, IXSCAN, SORTRID puts children before parents, which the cost
			// pass in setMidxTreeDescriptor relies on.
			nodeList.add(index);

			DVNDANode iscan = new DVNDANode(11, "IXSCAN", "iscan_for_multiindexes");
			nodeList.add(iscan);

			DVNDANode sortrid = new DVNDANode(12, "SORTRID", "sortrid");
			nodeList.add(sortrid);
			sortrid.addHCChild(iscan);

			iscan.addHCChild(index);

			subRoot = sortrid;
		}
		//-------------------------------------
		//Deal with DX, DI, DU
		//-------------------------------------
		else if (accessType.equals("DX") || accessType.equals("D"))
		{
			DVNDANode index = createVIndex(table, indexName, indexCreator);
			nodeList.add(index);

			DVNDANode iscan = new DVNDANode(48, "XIXSCAN", "xml_value_index_scan");
			nodeList.add(iscan);
			iscan.addHCChild(index);

			subRoot = iscan;
		} else if (accessType.equals("DI"))
		{
			DVNDANode vidxor = new DVNDANode(50, "XIXAND", "xml_value_index_anding");
			nodeList.add(vidxor);
			subRoot = vidxor;
		} else if (accessType.equals("DU"))
		{
			DVNDANode vidxor = new DVNDANode(51, "XIXOR", "xml_value_index_oring");
			nodeList.add(vidxor);
			subRoot = vidxor;
		} else
		{
			// Any access type outside the nine handled above is rejected with error 101014.
			String[] errorToken = new String[4];
			errorToken[0] = "ACCESSTYPE";
			errorToken[1] = DVNDATbConst.CUR_PLANTABLE;
			errorToken[2] = accessType;
			errorToken[3] = "MI, MU, MX for mulitple indexes scan";

			throw new DVNDAException(101014, errorToken);
		}

		nodeListVec.add(nodeList);
		return subRoot;
	}

	/**
	 * Creates an index leaf labelled with creator, table name and correlation name, and when the
	 * catalog has the index it copies its descriptor and adds statistics labels. The node's cost
	 * cardinality is taken from the table's cardinality.
	 */
	private DVNDANode createIndex(DVNDANode table, String indexName, String indexCreator)
	{
		DVNDANode index = new DVNDANode(7, indexName, "index");

		index.addLabel("CREATOR", indexCreator);
		index.addLabel("TABLENAME", this.table
				.getLabelTextByType("NAME"));
		index.addLabel("TBCORNAME", this.table
				.getLabelTextByType("CORRELATION_NAME"));

		if (table.getDesc() != null)
		{
			DVNDADescriptor indexDesc = DVNDACatalogCenter.getIndexDesc(table.getDesc(), indexName,
					indexCreator);
			if (indexDesc != null)
			{
				// Descriptor code 1 marks a descriptor built from default values. It is checked
				// again at the end on the node's own descriptor.
				if (indexDesc.isDefaultDesc())
					index.addDescCode(1);
				index.setDescriptor(new DVNDADescriptor(indexDesc));

				//add repcode unless the unique rule marks a non-unique index
				if (!indexDesc.findAttrValueBySource("UNIQUERULE").equals("D")
						&& !indexDesc.findAttrValueBySource("UNIQUERULE").equals(
								DVNDATbConst.NOTUNIQUEIDX_VAL_E))
					index.addRepCode(10);

				// Both statistics come from the catalog descriptor and are read without null
				// checks, so the FULLKEYCARDF and CLUSTERRATIOF attributes are expected to exist.
				String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
				DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
				String clusterratio_str = clusterratioAttr.getAttrValue();

				// Default statistics keep their text, e.g. "25(default)". Other values are
				// reparsed and printed by Double.toString, so "1500" becomes "1500.0".
				if (isDefaultStats(fullkeycard_str))
				{
					index.addLabel("FULLKEYCARD", fullkeycard_str);
				} else
				{
					Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
					if (fullkeycard != null)
						index.addLabel("FULLKEYCARD", Double.toString(fullkeycard
								.doubleValue()));
				}

				// Only the exact text "0(default)" is treated as a default cluster ratio. It also
				// gets attribute type "2" and is labelled unchanged.
				if (clusterratio_str.equals("0(default)"))
				{
					clusterratioAttr.setAttrType("2");
					index.addLabel("CLUSTERRATIO", "0(default)");
				} else
				{
					Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);

					if (clusterratio != null)
					{
						index.addLabel("CLUSTERRATIO", DVNDADescAttr
								.getFormattedFloatValue(clusterratio.toString()));
					}
				}

			}
		}

		if (inputConst.v8 || inputConst.v9 || inputConst.v10
				|| inputConst.v11 || inputConst.v12)
			index.getCostAttr().setCardinality(Double.toString(table.getCostAttr().getCardinality()));

		if (index.getDesc().isDefaultDesc())
			index.addDescCode(1);

		return index;
	}

	/**
	 * Same steps as createIndex, but it builds an xml_value_index node with type 49 and still
	 * looks the descriptor up through getIndexDesc.
	 */
	private DVNDANode createVIndex(DVNDANode table, String indexName, String indexCreator)
	{
		DVNDANode index = new DVNDANode(49, indexName, "xml_value_index");

		index.addLabel("CREATOR", indexCreator);
		index.addLabel("TABLENAME", this.table
				.getLabelTextByType("NAME"));
		index.addLabel("TBCORNAME", this.table
				.getLabelTextByType("CORRELATION_NAME"));

		if (table.getDesc() != null)
		{
			DVNDADescriptor indexDesc = DVNDACatalogCenter.getIndexDesc(table.getDesc(), indexName,
					indexCreator);
			if (indexDesc != null)
			{
				if (indexDesc.isDefaultDesc())
					index.addDescCode(1);
				index.setDescriptor(new DVNDADescriptor(indexDesc));

				//add repcode unless the unique rule marks a non-unique index
				if (!indexDesc.findAttrValueBySource("UNIQUERULE").equals("D")
						&& !indexDesc.findAttrValueBySource("UNIQUERULE").equals(
								DVNDATbConst.NOTUNIQUEIDX_VAL_E))
					index.addRepCode(10);

				String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
				DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
				String clusterratio_str = clusterratioAttr.getAttrValue();

				if (isDefaultStats(fullkeycard_str))
				{
					index.addLabel("FULLKEYCARD", fullkeycard_str);
				} else
				{
					Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
					if (fullkeycard != null)
						index.addLabel("FULLKEYCARD", Double.toString(fullkeycard
								.doubleValue()));
				}

				if (clusterratio_str.equals("0(default)"))
				{
					clusterratioAttr.setAttrType("2");
					index.addLabel("CLUSTERRATIO", "0(default)");
				} else
				{
					Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);

					if (clusterratio != null)
					{
						index.addLabel("CLUSTERRATIO", DVNDADescAttr
								.getFormattedFloatValue(clusterratio.toString()));
					}
				}

			}
		}

		if (inputConst.v8 || inputConst.v9 || inputConst.v10
				|| inputConst.v11 || inputConst.v12)
			index.getCostAttr().setCardinality(Double.toString(table.getCostAttr().getCardinality()));
		if (index.getDesc().isDefaultDesc())
			index.addDescCode(1);

		return index;
	}

	/**
	 * Same steps as createIndex for an index the catalog knows as virtual: type 54, an extra
	 * VIRTUAL_INDEX label, and the descriptor taken from getVIndexDesc.
	 */
	private DVNDANode createVirtualIndex(DVNDANode table, String indexName, String indexCreator)
			throws DVNDAException
	{
		DVNDANode index = new DVNDANode(54, indexName, "virtual_index");

		index.addLabel("CREATOR", indexCreator);
		index.addLabel("TABLENAME", this.table
				.getLabelTextByType("NAME"));
		index.addLabel("TBCORNAME", this.table
				.getLabelTextByType("CORRELATION_NAME"));
		index.addLabel("VIRTUAL_INDEX", "TRUE");

		if (table.getDesc() != null)
		{
			DVNDADescriptor indexDesc = DVNDACatalogCenter.getVIndexDesc(table.getDesc(), indexName,
					indexCreator);
			if (indexDesc != null)
			{
				if (indexDesc.isDefaultDesc())
					index.addDescCode(1);
				index.setDescriptor(new DVNDADescriptor(indexDesc));

				//add repcode unless the unique rule marks a non-unique index
				if (!indexDesc.findAttrValueBySource("UNIQUERULE").equals("D")
						&& !indexDesc.findAttrValueBySource("UNIQUERULE").equals(
								DVNDATbConst.NOTUNIQUEIDX_VAL_E))
					index.addRepCode(10);

				String fullkeycard_str = indexDesc.findAttrValueBySource("FULLKEYCARDF");
				DVNDADescAttr clusterratioAttr = indexDesc.findAttrBySource("CLUSTERRATIOF");
				String clusterratio_str = clusterratioAttr.getAttrValue();

				if (isDefaultStats(fullkeycard_str))
				{
					index.addLabel("FULLKEYCARD", fullkeycard_str);
				} else
				{
					Double fullkeycard = DVNDASQLTypes.createDouble(fullkeycard_str);
					if (fullkeycard != null)
						index.addLabel("FULLKEYCARD", Double.toString(fullkeycard
								.doubleValue()));
				}

				if (clusterratio_str.equals("0(default)"))
				{
					clusterratioAttr.setAttrType("2");
					index.addLabel("CLUSTERRATIO", "0(default)");
				} else
				{
					Double clusterratio = DVNDASQLTypes.createDouble(clusterratio_str);

					if (clusterratio != null)
					{
						index.addLabel("CLUSTERRATIO", DVNDADescAttr
								.getFormattedFloatValue(clusterratio.toString()));
					}
				}

			}
		}

		if (inputConst.v8 || inputConst.v9 || inputConst.v10
				|| inputConst.v11 || inputConst.v12)
			index.getCostAttr().setCardinality(Double.toString(table.getCostAttr().getCardinality()));
		if (index.getDesc().isDefaultDesc())
			index.addDescCode(1);

		return index;
	}

	/**
	 * True for any value ending in "(default)", e.g. "25(default)".
	 */
	private boolean isDefaultStats(String stats)
	{
		if (stats.endsWith("(default)"))
			return true;
		return false;
	}

	/**
	 * Computes derived cardinality and, in internal mode, cost attributes for one node from its
	 * first child's cost and the row's IMFF value. It writes them into the node's derived
	 * descriptor attributes.
	 */
	private void setDerivedCostAttr(DVNDANode node, DVNDADataSetStruc costInfo)
			throws DVNDAException
	{
		// Without a table cardinality or a child there is nothing to derive from, and the
		// attributes keep their values.
		if (tablecard == null)
			return;
		if (node.getHCChildVec().size() == 0)
			return;

		String descName = node.getDesc().getName();

		// The first child supplies the input cardinality and, for miscan and sortrid, the costs
		// passed up.
		DVNDACostAttr prevCostAttr = ((DVNDANode) node.getHCChildVec().firstElement())
				.getCostAttr();

		//get prev attr value
		double prevcardi = 0, prevtot = 0, previo = 0, prevcpu = 0;
		prevcardi = prevCostAttr.getCardinality();
		if (inputConst.internal)
		{
			prevtot = prevCostAttr.getTotalCost();
			previo = prevCostAttr.getIOCost();
			prevcpu = prevCostAttr.getCPUCost();
		}
		//get cur Attr
		DVNDADescAttr incardiAttr = null, cardiAttr = null, totAttr = null, ioAttr = null, cpuAttr = null;

		incardiAttr = node.getDesc().getDerivedAttrByName("INCARDINALITY");
		cardiAttr = node.getDesc().getDerivedAttrByName("CARDINALITY");
		if (inputConst.internal)
		{
			totAttr = node.getDesc().getDerivedAttrByName("TOTALCOST");
			ioAttr = node.getDesc().getDerivedAttrByName("IOCOST");
			cpuAttr = node.getDesc().getDerivedAttrByName("CPUCOST");
		}

		double cardi = 0, tot = 0, io = 0, cpu = 0;
		// Index scans estimate scanned rows as IMFF times the table cardinality. Example: IMFF
		// 0.02 and tablecard 50000 give 1000, written to both SCANRECNUM and CARDINALITY.
		if (descName.equals("iscan_for_multiindexes"))
		{

			cardi = DVNDADescAttr.getFormattedNumValue(costInfo.getValue("IMFF"))
					* DVNDADescAttr.getFormattedNumValue(tablecard); // (dataRow, IMFF, tablecard/IXSCAN)
			DVNDADescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
			tbcardAttr.setAttrType("4");
			tbcardAttr.setAttrValue(tablecard);

			DVNDADescAttr afmatchAttr = node.getDesc().findAttrByName("SCANRECNUM");
			String imff = costInfo.getValue("IMFF");
			afmatchAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cardi)));
		} else
			if (descName.equals("iscan_for_rglist"))
			{

				cardi = DVNDADescAttr.getFormattedNumValue(costInfo.getValue("IMFF"))
						* DVNDADescAttr.getFormattedNumValue(tablecard); // (dataRow, IMFF, tablecard/IXSCAN)
				DVNDADescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
				tbcardAttr.setAttrType("4");
				tbcardAttr.setAttrValue(tablecard);

				DVNDADescAttr afmatchAttr = node.getDesc().findAttrByName("SCANRECNUM");
				String imff = costInfo.getValue("IMFF");
				afmatchAttr.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(cardi)));
			} else

				if (descName.equals("index_anding") || descName.equals("index_oring")
						|| descName.equals("xml_value_index_anding")
						|| descName.equals("xml_value_index_oring"))
				{
					// AND/OR nodes use the same IMFF times table cardinality estimate, and in
					// internal mode their costs are the sums over all children.
					cardi = DVNDADescAttr.getFormattedNumValue(costInfo.getValue("IMFF"))
							* DVNDADescAttr.getFormattedNumValue(tablecard); // (dataRow, IMFF, tablecard/IXSCAN)
					double prevsumtot = 0, prevsumio = 0, prevsumcpu = 0;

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

					// add derived attributes for the input cardinalities
					if (node.getHCChildVec().size() >= 2)
						insertAttr(node.getDesc(), getInsertedMCardAttr(node),
								"CARDINALITY", createInsertedView(descName));

				} else
					if (descName.equals("miscan"))
					{
						// miscan records the table cardinality and passes the child's costs
						// upward, leaving cardi at zero.
						DVNDADescAttr tbcardAttr = node.getDesc().findAttrByName("TABLECARD");
						tbcardAttr.setAttrType("4");
						tbcardAttr.setAttrValue(tablecard);
						if (inputConst.internal)
						{
							tot = prevtot;
							io = previo;
							cpu = prevcpu;
						}
					} else
						if (descName.equals("sortrid"))
						{
							// SORTRID changes no counts, so it copies the child's cardinality and
							// costs.
							cardi = prevcardi;
							if (inputConst.internal)
							{
								tot = prevtot;
								io = previo;
								cpu = prevcpu;
							}
						}

		// set the derived node attr
		if (incardiAttr != null && incardiAttr.isDerived())
			incardiAttr
					.setAttrValue(DVNDADescAttr.getFormattedFloatValue(Double.toString(prevcardi)));
		// Each target attribute is written only if the descriptor has it. INCARDINALITY is written
		// only when it is marked derived.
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
	 * Precondition: the node has at least two children, as the caller checks. Their cardinalities
	 * become attributes of type "5".
	 */
	private DVNDADescAttr[] getInsertedMCardAttr(DVNDANode node)
	{
		DVNDADescAttr[] insertedAttr = new DVNDADescAttr[2];

		String incard1 = Double.toString(((DVNDANode) node.getHCChildVec().firstElement())
				.getCostAttr().getCardinality());
		String incard2 = Double.toString(((DVNDANode) node.getHCChildVec().elementAt(1))
				.getCostAttr().getCardinality());

		insertedAttr[0] = new DVNDADescAttr("INCARDINALITY1", incard1);
		insertedAttr[1] = new DVNDADescAttr("INCARDINALITY2", incard2);
		for (int i = 0; i < insertedAttr.length; i++)
		{
			insertedAttr[i].setAttrType("5");
		}

		return insertedAttr;
	}

	/**
	 * Returns null for an empty group, which makes insertAttr a no-op. Otherwise a header
	 * attribute of type "6" is followed by one type "7" attribute per predicate, so two predicates
	 * give three entries.
	 */
	private DVNDADescAttr[] getInsertedPredAttr(DVNDADescGroup group)
	{
		if (group.getDescList().size() == 0)
			return null;
		// add one more attr for source (Predicate : Filter Factor)
		DVNDADescAttr[] insertedAttr = new DVNDADescAttr[group.getDescList().size() + 1];

		insertedAttr[0] = new DVNDADescAttr(group.getGroupName(), "Filter Factor");
		insertedAttr[0].setAttrType("6");
		for (int i = 0; i < group.getDescList().size(); i++)
		{
			DVNDADescriptor pred = (DVNDADescriptor) group.getDescList().elementAt(i);
			insertedAttr[i + 1] = new DVNDADescAttr(pred.findAttrValueBySource("TEXT"), pred
					.findAttrValueBySource("FILTER_FACTOR"));
			insertedAttr[i + 1].setAttrType("7");
		}

		return insertedAttr;
	}

	/**
	 * Inserts the extra attributes after the named attribute, and does nothing when there is
	 * nothing to insert or the attribute is missing.
	 */
	private void insertAttr(DVNDADescriptor desc, DVNDADescAttr[] insertedAttr, String attrName,
			Vector insertedViewVec) throws DVNDAException
	{
		if (insertedAttr == null)
			return;
		DVNDADescAttr descAttr = desc.findAttrByName(attrName);
		if (descAttr == null)
			return;
		desc.setInserted();
		desc.addInsertedAttr(insertedAttr);
		// New IDs continue after the current maximum. Example: maximum 12 and three attributes
		// give 13, 14 and 15.
		int insertedIDCount = desc.getMaxAttrID();
		for (int i = 0; i < insertedAttr.length; i++)
		{
			insertedAttr[i].setAttrID(++insertedIDCount);
		}
		desc.insertDescAttr(descAttr, insertedAttr);
		// Each view copy is placed at the same position in the descriptor's view list, so the
		// descriptor needs at least as many views as there are copies.
		for (int i = 0; i < insertedViewVec.size(); i++)
		{
			DVNDADescView view = (DVNDADescView) insertedViewVec.elementAt(i);
			view.insertViewAttr(insertedAttr, descAttr.getAttrID());
			inputConst.query.addInsertedView(view);
			desc.getViews().setElementAt(view.getViewID(), i);
		}

	}

	/**
	 * Returns new view objects copied from the content's views, so inserting attributes does not
	 * change the shared content.
	 */
	private Vector createInsertedView(String descName) throws DVNDAException
	{

		Vector insertedViewVec = new Vector();
		DVNDADescContent content = inputConst.descContentMap.getDescContent(descName);
		for (int i = 0; i < content.getViewVec().size(); i++)
		{
			DVNDADescView view = new DVNDADescView((DVNDADescView) content.getViewVec()
					.elementAt(i));
			insertedViewVec.add(view);
		}

		return insertedViewVec;
	}

	/**
	 * Needs addRoot to have been called with a node that has a descriptor, and the matching
	 * predicates added before, since the groups are built from matchingPredVec at that point.
	 */
	void setPredDescGroup() throws DVNDAException
	{

		if (root != null && root.getDesc() != null)
		{

			DVNDADescGroup matchingGroup = new DVNDADescGroup("Matching_Predicates", "predicate");
			DVNDADescGroup screeningGroup = new DVNDADescGroup("Screening_Predicates", "predicate");

			for (int i = 0; i < matchingPredVec.size(); i++)
			{

				DVNDAPred pred = (DVNDAPred) matchingPredVec.elementAt(i);
				matchingGroup.addDesc(pred.getPredDesc());
			}

			String descName = root.getDesc().getName();
			// One set of view copies is passed to both insertions.
			Vector insertedViewVec = createInsertedView(descName);
			insertAttr(root.getDesc(), getInsertedPredAttr(matchingGroup),
					"SCANROWS", insertedViewVec);
			insertAttr(root.getDesc(), getInsertedPredAttr(screeningGroup),
					"SCANROWS", insertedViewVec);
			//set scanrows attr into the scan rows type
			DVNDADescAttr scanrowAttr = root.getDesc().findAttrByName("SCANROWS");
			// Uses the same attribute type "4" that setDerivedCostAttr gives TABLECARD.
			if (scanrowAttr != null)
				scanrowAttr.setAttrType("4");

			root.getDesc().addDescGroup(matchingGroup);
			root.getDesc().addDescGroup(screeningGroup);

			//add pred labels

			root.addPredLabels(matchingGroup);
			root.addPredLabels(screeningGroup);

		}
	}

	/**
	 * Strips one trailing "(default)", e.g. "50000(default)" becomes "50000". Other strings are
	 * returned unchanged.
	 */
	private String removeDefaultSuffix(String s)
	{
		int suffixLen = "(default)".length();
		if (s.endsWith("(default)"))
			return s.substring(0, s.length() - suffixLen);
		else
			return s;
	}

	/**
	 * Parallel lists: plan row n and cost row n describe the same step, with row 0 for the root.
	 */
	private Vector planInfoVec = null;
	private Vector costInfoVec = null;

	private DVNDANode table = null;
	/**
	 * Table cardinality text without the "(default)" suffix, or null. setDerivedCostAttr uses it
	 * in its products.
	 */
	private String tablecard = null;

	private DVNDANode root = null;
	/**
	 * One Vector of nodes per level, in the order the rows were processed, with the root level
	 * appended last by addRoot.
	 */
	private Vector nodeListVec = new Vector();

	/**
	 * Predicates added through addMatchingPred, turned into the root's Matching_Predicates group
	 * by setPredDescGroup.
	 */
	private Vector matchingPredVec = new Vector();

	/**
	 * Supplies the version flags, the internal mode, the SQL id, the descriptor content map and
	 * the query that records inserted views.
	 */
	DVNDAInputConst inputConst;
}
