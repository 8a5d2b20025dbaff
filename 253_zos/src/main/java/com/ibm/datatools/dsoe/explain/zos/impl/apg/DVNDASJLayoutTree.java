package com.ibm.datatools.dsoe.explain.zos.impl.apg;

/**
 * This class includes the methods to layout a starjoin tree
 * 
 *
 */
class DVNDASJLayoutTree {
	
	DVNDASJLayoutTree(DVNDAQB SJQB)
	{
		this.SJQB = SJQB;
	}
	
	private DVNDANode root = null;
	private DVNDAQB SJQB;
	
	DVNDANode getRoot()
	{
		return root;
	}
	
	/**
	 * build a starjoin tree
	 * 
	 * @param inputConst
	 * @throws DVNDAException
	 */
	void buildLayoutTree(DVNDAInputConst inputConst) throws DVNDAException
	{
		DVNDAPlan[] planList = SJQB.getPlanList();
		
		// The fact plan is searched from the end of the plan list backwards; if no plan is a
		// starjoin plan the index goes below zero and an ArrayIndexOutOfBoundsException is thrown.
		int i = planList.length - 1;
		DVNDAPlan factPlan = planList[i];
		
		//locate fact table
		while(!factPlan.isStarjoinPlan())
		{
			i--;
			factPlan = planList[i];
		}
		
		//get the fact table and the fact index
		DVNDANode factTable = factPlan.getBaseTable();
		DVNDANode factIndex = factPlan.getIndex();
		
		// With no fact table or fact index the root stays null, so getRoot returns null and
		// callers get no tree.
		if (factTable==null || factIndex==null) return;
		else
		{
			//build a tree with fact table as root
			root = new DVNDANode(factTable);
			root.setAlignment("hmid");

			DVNDANode index = new DVNDANode(factIndex);
			// Only the plans before the fact plan are treated as dimensions; plans after it are
			// left out of the tree.
			for(int j=0; j<i; j++)
			{
				DVNDAPlan dimPlan = planList[j];
				DVNDANode dim = new DVNDANode(dimPlan.getBaseTable());
				String dimTableName = dim.getNameStr();
				
				// A dimension that is a table expression gets its own query block hung under it,
				// so a snowflake can nest to any depth.
				if(dimPlan.isTbexpWF(dimTableName))
					buildSnowflakeTree(dim, dimPlan.retrieveTbexpQBno(dimTableName), inputConst);
				
				index.addHCChild(dim);
			}
			// The fact index is attached last, so the tree is root fact table, then index, then
			// dimensions in plan order.
			root.addHCChild(index);
		}	
	}
	
	/**
	 * process the snowflake structures
	 * 
	 * @param dim
	 * @param QBno
	 * @param inputConst
	 * @throws DVNDAException
	 */
	private void buildSnowflakeTree(DVNDANode dim, int QBno, DVNDAInputConst inputConst) throws DVNDAException
	{
		DVNDAQB QB = inputConst.query.getQB(QBno);
		DVNDAPlan[] planList = QB.getPlanList();
		
		for(int i=0;i<planList.length; i++)
		{
			DVNDANode table = planList[i].getBaseTable();
			// Plans without a base table are skipped and add no node.
			if (table != null)
			{
				DVNDANode snowflake = new DVNDANode(table);
				dim.addHCChild(snowflake);
				
				String tableName = table.getNameStr();
				// Recursion goes on for each nested table expression; a query block that refers
				// back to itself would not end.
				if (planList[i].isTbexpWF(tableName))
					buildSnowflakeTree(snowflake,planList[i].retrieveTbexpQBno(tableName), inputConst);
			}
		}
	}	
}
