/*
 * Builds a separate layout tree for a star-join query block. The fact table is the root, its index
 * sits beneath it, and each dimension table sits under the index. A dimension materialized from a
 * work-file table expression is expanded recursively from the query block that produced it.
 * getRoot returns null until buildLayoutTree succeeds, and it stays null if the fact plan lacks a
 * base table or index.
 */
package com.ibm.datatools.dsoe.apg.zos;

class SJLayoutTree {
	private static String className = SJLayoutTree.class.getName();

	SJLayoutTree(QB SJQB, AccessPlanGraphGenerationContext context) {
		if (context == null) {
			throw new IllegalArgumentException("The APG generator context is null.");
		}
		this.context = context;
		this.SJQB = SJQB;
	}

	Node getRoot() {
		return this.root;
	}

	void buildLayoutTree() throws DAException {
		String methodName = "void buildLayoutTree()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, " Builds layout tree.");
		}

		Plan[] planList = this.SJQB.getPlanList();

		// Searches backward for the last star-join plan; the plans before it are the dimensions.
		// With four plans and the star join at index 2, plans 0 and 1 become dimensions and plan 3
		// is ignored.
		int i = planList.length - 1;
		Plan factPlan = planList[i];
		while (!factPlan.isStarjoinPlan()) {
			factPlan = planList[(--i)];
		}

		Node factTable = factPlan.getBaseTable();
		Node factIndex = factPlan.getIndex();

		if ((factTable == null) || (factIndex == null)) {
			return;
		}
		this.root = new Node(factTable, this.context);
		this.root.setAlignment("hmid");

		Node index = new Node(factIndex, this.context);

		for (int j = 0; j < i; j++) {
			Plan dimPlan = planList[j];

			Node dim = new Node(dimPlan.getBaseTable(), this.context);

			String dimTableName = dim.getNameStr();

			if (dimPlan.isTbexpWF(dimTableName)) {
				buildSnowflakeTree(dim, dimPlan.retrieveTbexpQBno(dimTableName));
			}

			index.addHCChild(dim);
		}

		this.root.addHCChild(index);

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, " Builds layout tree.");
		}
	}

	/**
	 * Looks the block up by number through the context's query, adds a copy of each plan's base
	 * table under the dimension node, and recurses where that table is itself a work-file table
	 * expression; plans without a base table are skipped.
	 */
	private void buildSnowflakeTree(Node dim, int QBno) throws DAException {
		String methodName = "private void buildSnowflakeTree(Node dim, int QBno)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Build tree structure for the dimension materialized from snowflakes.");
		}

		QB snowflakeQB = this.context.queryForPlan.getQB(QBno);
		Plan[] planList = snowflakeQB.getPlanList();

		for (int i = 0; i < planList.length; i++) {
			Node table = planList[i].getBaseTable();
			if (table == null)
				continue;
			Node snowflake = new Node(table, this.context);
			dim.addHCChild(snowflake);

			String tableName = table.getNameStr();
			if (planList[i].isTbexpWF(tableName))
				buildSnowflakeTree(snowflake, planList[i].retrieveTbexpQBno(tableName));
		}
		if (InputConst.isTraceEnabled())
			InputConst
					.exitTraceOnly(
							className,
							methodName,
							"Build tree structure for the dimension materialized from snowflakes successfully.");
	}

	private Node root = null;
	private QB SJQB;
	private AccessPlanGraphGenerationContext context;
}
