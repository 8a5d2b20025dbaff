package com.ibm.datatools.dsoe.wsva.luw.impl;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashMap;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
	private WorkloadJoinAnalyzer joinInfo = null;

	private WorkloadJoin[] joins = null;

	
	/**
	 * Counts the N:M joins among the given joins and tables. A join counts as N:M when neither
	 * side is flagged 1:N. Each fact table then adds one count per path from it to an N:M edge.
	 * The result can exceed maxJoins, because counting stops early once the limit is passed.
	 */
	private int countNumNMJoins (WSVAViewImpl view, ArrayList<Integer> joinList, ArrayList<WAQTTR> tabList, int maxJoins)
	{
		int numJoins = 0;
		HashMap<Integer, Integer> tabNumPool = new HashMap<Integer, Integer>(); 
		if (joinList == null || joinList.isEmpty() || tabList == null || tabList.isEmpty() )
			return numJoins;
		
		// Both matrices are indexed by position in tabList, not by join tree number. tabNumPool
		// maps each join tree number to its position.
		Integer[][] numPaths = new Integer[tabList.size()][tabList.size()];
		Integer[][] numNMEdges = new Integer[tabList.size()][tabList.size()];
		
		for (int i=0; i<tabList.size(); i++)
		{
        	WAQTTableRef tabRef = (WAQTTableRef)tabList.get(i);
        	tabNumPool.put(tabRef.getJoinTreeNum(), i);
        	for (int j=0; j<tabList.size(); j++)
        	{
           		numPaths[i][j] = 0;
           		numNMEdges[i][j] = 0;
        	}
		}
		
		for (Integer join : joinList)
		{
			int leftTable = -1;
        	int rightTable = -1;
        	
        	// Direction 2 takes table 1 as the left side, and direction 1 swaps the two sides.
        	// Joins with any other direction are skipped.
        	if (joins[join].getDirection() == 2)
        	{
        		leftTable = joins[join].getTableNum(1);
        		rightTable = joins[join].getTableNum(2);
        	}
        	else if (joins[join].getDirection() == 1)
        	{
        		rightTable = joins[join].getTableNum(1);
        		leftTable = joins[join].getTableNum(2);        	
        	}
        	else
        		continue;
        	
        	if (leftTable < 0 || rightTable < 0)
        		continue;
        	
    		// Both table numbers must belong to a table in tabList.
    		int leftIndex = tabNumPool.get(leftTable);
    		int rightIndex = tabNumPool.get(rightTable);
    		
    		numPaths[leftIndex][rightIndex]++;
    		
        	// Only joins with no 1:N flag on either side become N:M edges and add to the direct
        	// count.
        	if (!joins[join].get1NJoinLeft() && !joins[join].get1NJoinRight() )
        	{
        		numNMEdges[leftIndex][rightIndex]++;        	  
        		numJoins++;
        	}			
		}
		
		// Once the direct count alone passes the limit, the cubic path propagation and the fact
		// table pass are skipped.
		if (numJoins > maxJoins)
		{
			return numJoins;
		}
		
		// Propagate path counts through intermediate tables.
		for (int i=0; i<tabList.size(); i++)
		{
			// The matrix is updated in place, so later rows can reuse paths already extended in
			// earlier rows. Changing the loop order changes the counts. Example: with A->B = 1 and
			// B->C = 2, A->C grows by 1*2 = 2.
			for (int j=0; j<tabList.size(); j++)
			{
				if (numPaths[i][j] > 0)
				{
					for (int k=0; k<tabList.size(); k++)
					{
						if (numPaths[j][k] > 0)
							numPaths[i][k] += (numPaths[i][j] * numPaths[j][k]);
					}
				}
			}
		}
		
		for (int i=0; i<tabList.size(); i++)
		{
            WAQTTableRef table = (WAQTTableRef)tabList.get(i);
            int tabNum = table.getJoinTreeNum();
        	int tabID = tabNumPool.get(tabNum);
			
			if (table.getFactInfo())
			{
				for (int j=0; j<tabList.size(); j++)
				{
					for (int k=0; k<tabList.size(); k++)
					{
						// The sum over k adds, for each table k, the paths from the fact table to
						// k times the N:M edges leaving k. The term does not depend on j, so the j
						// loop repeats it tabList.size() times. Example: 2 paths to k, k with 3
						// N:M edges and 4 tables adds 2*3*4 = 24.
						numJoins += (numPaths[tabID][k] * numNMEdges[k][j]);
					}
				}
			}
		}
		
		return numJoins;
	}
	
	private int numNMJoins (WSVAViewImpl mart, int maxJoins)
	{
		return countNumNMJoins (mart, mart.getJoinIDList(), mart.getTableList(), maxJoins);
	}
	
	/**
	 * Counts N:M joins over the mart plus the joins and tables outside the mart that occur in the
	 * given statement block. The block is matched as the pair {stmtID, blockID}.
	 */
	private int numNMJoinsInBlockNotInStatsview (int stmtID, int blockID, WSVAViewImpl mart, int maxJoins)
	{
		int numJoins = 0;
        Integer[] block = new Integer[]{stmtID, blockID};
        ArrayList<Integer> joinList = new ArrayList<Integer>();
        ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>();

        if (mart == null)
        	return numJoins;
        
        joinList.addAll(mart.getJoinIDList());
        tabList.addAll(mart.getTableList());


		/*
		 * Add joins that appear in the block and are not in the mart.
		 */
		for (Integer jid : mart.getJoinIDListNotInMart())
		{
			WorkloadJoin join = joins[jid.intValue()];
			// The contains checks keep each join id in the list only once.
			if (join.findQblock(block) && !mart.getJoinIDList().contains(jid) && !joinList.contains(jid))
				joinList.add(jid);
		}
		
		/*
		 * Add tables that appear in the block and are not in the mart.
		 */
		for (WAQTTR tab : mart.getTableListNotInMart())
		{
            WAQTTableRef tabRef = (WAQTTableRef)tab;
            for (Integer jid : tabRef.getJoins())
            {
				WorkloadJoin join = joins[jid.intValue()];
				// A table outside the mart is added only once, and only if one of its joins lies
				// in the block and is not in the mart.
				if (join.findQblock(block) && !mart.getJoinIDList().contains(jid) && !tabList.contains(tab))
					tabList.add(tab);
            }
		}

		numJoins = countNumNMJoins (mart, joinList, tabList, maxJoins);
		
		joinList = null;
		tabList = null;
		
		return numJoins;
	}
	
	/**
	 * Returns the blocks of inBlocks that also occur in martBlocks, in inBlocks order. Blocks are
	 * matched by both pair elements with equals, not by array identity.
	 */
	private ArrayList<Integer[]> getStatsviewBlocks (ArrayList<Integer[]> inBlocks, ArrayList<Integer[]> martBlocks)
	{
		ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();
		for(Integer[] blockID : inBlocks)
		{			
			for (int pos=0; pos<martBlocks.size(); pos++)
			{
				if (blockID[0].equals(martBlocks.get(pos)[0]) &&
					blockID[1].equals(martBlocks.get(pos)[1]))
				{
					outBlocks.add(blockID);
					break;
				}
			}						
		}
		
		return outBlocks;
	}

	/**
	 * Returns the blocks of martBlocks that do not occur in inBlocks.
	 */
	private ArrayList<Integer[]> getSetNotInStatsviewBlocks (ArrayList<Integer[]> inBlocks, ArrayList<Integer[]> martBlocks)
	{
		ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();
		boolean found = false;
		for (int pos=0; pos<martBlocks.size(); pos++)
		{
			found = false;
			for(Integer[] blockID : inBlocks)
			{			
				if (blockID[0].equals(martBlocks.get(pos)[0]) &&
					blockID[1].equals(martBlocks.get(pos)[1]))
				{
					found = true;
					break;
				}									
			}
			if (found == false)
				outBlocks.add(martBlocks.get(pos));
		}
		
		return outBlocks;
	}
	/**
	 * Removes the given blocks from the view, then cascades. It drops each statement with no block
	 * left, and each table or join with no block left in the view.
	 */
	private void removeBlocks(ArrayList<Integer[]> inBlocks, WSVAViewImpl m, boolean removeForever )
	{
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
					"Remove blocks from a Statsview with removeForever = " + removeForever);
		
		for(Integer[] b :inBlocks)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
						"Remove qblock with stmt id " + b[0] + " and qblock id " + b[1]);

			m.removeQueryBlockId(b[0], b[1], removeForever);
		}


		ArrayList<Integer[]> qblockIDList = m.getQBlockIDList();
		// toArray takes a snapshot, because removeStatement can change the list while the loop
		// runs.
		Object[] stmtIDList = m.getStatementIDList().toArray();

		for(int i=0; i<stmtIDList.length; i++)
		{
			Integer stmtID = (Integer)stmtIDList[i];

			Boolean found = false;
			for(Integer[] b :qblockIDList)
			{
				if (b[0].equals(stmtID))
					found = true;
			}

			if (found == false)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
							"Remove stmt id " + stmtID);
				m.removeStatement(stmtID, removeForever);
			}
		}

		Object[] tabList = m.getTableList().toArray();
		for(int i=0; i<tabList.length; i++)
		{
			WAQTTableRef table = (WAQTTableRef)tabList[i];

			// A table stays only if at least one of its blocks is still in the view.
			ArrayList<Integer[]> blocks = this.getStatsviewBlocks(table.getQblocks(), m.getQBlockIDList());
			if(blocks==null||blocks.isEmpty())
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
							"Remove table " + table.getTableSchema() + "." + table.getTableName());
				m.removeTable(table, removeForever);
			}
		}

		Object[] joinIDList = m.getJoinIDList().toArray();
		for(int i=0; i<joinIDList.length; i++)
		{
			Integer joinID = (Integer)joinIDList[i];
			ArrayList<Integer[]> blocks = this.getStatsviewBlocks(joins[joinID].getQueryBlockList(), m.getQBlockIDList());
			if(blocks==null||blocks.isEmpty())
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
							"Remove join " + joinID);
				m.removeJoin(joinID, removeForever);
			}
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
					"Finished remove blocks from Statsview");
	}
	
	/**
	 * Removes the given joins from statsview, then prunes tables, columns, objects, blocks and
	 * statements that no remaining join needs. Items are copied into newStatsview only when it is
	 * given and removeForever is set.
	 */
	private void removeJoinsFromStatsview(ArrayList<Integer> joinList, WSVAViewImpl statsview, WSVAViewImpl newStatsview, boolean removeForever )
	{
 		boolean moveItemsToNewView = false;

 		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
					"Remove joins from a Statsview with removeForever = " + removeForever);

		// An empty or null join list, or a null statsview, leaves everything unchanged.
		if (joinList == null || joinList.isEmpty() || statsview == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
						"Cannot remove anything since the inputs are null");
			
			return;
		}
 		
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), 
					"removeJoinsFromStatsview", "Remove join from statsview " + statsview.getName());
		if (newStatsview != null && removeForever)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), 
					"removeJoinsFromStatsview", "Remove and add items to the new statsview " + newStatsview.getName());
			moveItemsToNewView = true;
		}
		
		for(int i=0; i<joinList.size(); i++)
		{
			int join = joinList.get(i);

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
						"Remove join " + join);
			statsview.removeJoin(join, removeForever);	
			
			if (moveItemsToNewView)
			{
					WorkloadJoin newJoin = joins[join];
					WAQTTableRef leftTable = joinInfo.getTableRef(newJoin.getLeftTableSchema(), newJoin.getLeftTableName());
					WAQTTableRef rightTable = joinInfo.getTableRef(newJoin.getRightTableSchema(), newJoin.getRightTableName());
					
					// The join is already removed from statsview at this point. Only its copy into
					// the new view is skipped.
					if (leftTable == null || leftTable.getTableCard() <= 0 
							|| rightTable == null || rightTable.getTableCard() <= 0
							)
					{
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
									"Ignore join " + newJoin.getId() + " due to bad tables/cards");
						continue;
					}
					
					newStatsview.addJoinID(newJoin.getId());
					newStatsview.addTable(leftTable);
					newStatsview.addTable(rightTable);
					
					ArrayList<Integer> leftCols = newJoin.getLeftColumnId();
					ArrayList<Integer> rightCols = newJoin.getRightColumnId();
					
					WorkloadTabColumn column;
					WSVAObject obj;
					// Left and right column ids are paired by index, so both lists are read up to
					// the length of leftCols.
					for (int col=0; col<leftCols.size(); col++)
					{			
						column = joinInfo.getTabColumn(leftTable.getTableSchema(), leftTable.getTableName(), (int)leftCols.get(col));
						obj = statsview.findObject(column);
						if (obj != null)
							newStatsview.addObject(obj);
						
						column = joinInfo.getTabColumn(rightTable.getTableSchema(), rightTable.getTableName(), (int)rightCols.get(col));
						obj = statsview.findObject(column);
						if (obj != null)
							newStatsview.addObject(obj);
					}
					
					// Only the join's blocks that are still in statsview are carried over.
					ArrayList<Integer[]> joinQblockIDList = newJoin.getQueryBlockList();					
					
					for (int qb=0; qb<joinQblockIDList.size(); qb++)
					{
						Integer[] qblock = joinQblockIDList.get(qb);
						if (statsview.findQblock(qblock))
							newStatsview.addQueryBlockId(qblock[0], qblock[1]);
					}
					
					// Columns of the two tables move only if one of their blocks is now in the new
					// view.
					ArrayList<Integer[]> newSVBlocks = newStatsview.getQBlockIDList(); 
					
					ArrayList<WorkloadTabColumnImpl> colList = statsview.findAllTableColumns(leftTable.getTableSchema(), leftTable.getTableName());
					ArrayList<Integer[]> inSVList;
					for (int col=0; col<colList.size(); col++)
					{
						inSVList = getStatsviewBlocks(colList.get(col).getQblocks(),newSVBlocks);
						if (inSVList != null && !inSVList.isEmpty())
						{
							obj = statsview.findObject(colList.get(col));
							if (obj != null)
								newStatsview.addObject(obj);								
						}
					}
					
					colList = statsview.findAllTableColumns(rightTable.getTableSchema(), rightTable.getTableName());
					for (int col=0; col<colList.size(); col++)
					{
						inSVList = getStatsviewBlocks(colList.get(col).getQblocks(),newSVBlocks);
						if (inSVList != null && !inSVList.isEmpty())
						{
							obj = statsview.findObject(colList.get(col));
							if (obj != null)
								newStatsview.addObject(obj);								
						}
					}
			}			
		}

		// Tables no longer referenced by any remaining join are removed, together with their
		// columns and blocks.
		ArrayList<Integer> joinIDListInSV = statsview.getJoinIDList();
		ArrayList<WorkloadJoin> joinListInSV = new ArrayList<WorkloadJoin>();
		ArrayList<WAQTTableRef> tabList = new ArrayList<WAQTTableRef>();
		WorkloadJoin join;

        for (int i=0; i<joinIDListInSV.size(); i++)
		{
        	join = joins[joinIDListInSV.get(i)];
        	joinListInSV.add(join);
			WAQTTableRef leftTable = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
			if (!tabList.contains(leftTable))
				tabList.add(leftTable);
			WAQTTableRef rightTable = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
			if (!tabList.contains(rightTable))
				tabList.add(rightTable);
		}
		
        ArrayList<WAQTTableRef> tabListNotInView = new ArrayList<WAQTTableRef>();
        ArrayList<WAQTTR> allTables = statsview.getTableList();
        for (int i=0; i<allTables.size(); i++)
        {
        	if (!tabList.contains(allTables.get(i)))
        		tabListNotInView.add((WAQTTableRef)allTables.get(i));
        }
       
		for (int i=0; i<tabListNotInView.size(); i++)
		{
			WAQTTableRef removeTab = tabListNotInView.get(i);
			statsview.removeTable(removeTab, removeForever);
			if (moveItemsToNewView)
				newStatsview.addTable(removeTab);
			
			ArrayList<WorkloadTabColumnImpl> removeCols = statsview.findAllTableColumns(removeTab.getTableSchema(), removeTab.getTableName());
			for (int col = 0; col<removeCols.size(); col++)
			{
				// The object is looked up before its column is removed from statsview.
				WSVAObject obj = statsview.findObject(removeCols.get(col));
				statsview.removeTableColumn(removeCols.get(col), removeForever);
				if (moveItemsToNewView)
					newStatsview.addObject(obj);
			}
						
			ArrayList<Integer[]> removeQblockIDList = removeTab.getQblocks();
            for (int qb=0; qb<removeQblockIDList.size(); qb++)
            {
            	Integer[] qblock = removeQblockIDList.get(qb);

            	statsview.removeQueryBlockId(qblock[0], qblock[1], removeForever);
            	if (moveItemsToNewView)
            		newStatsview.addQueryBlockId(qblock[0], qblock[1]);
            }
		}
		
		ArrayList<WSVAObject> objList =  statsview.getObjectList();
		ArrayList<WSVAObject> tesObjList = new ArrayList<WSVAObject>();
		for(int io=0; io<objList.size(); io++)
		{
			WSVAObject obj = objList.get(io);
			
			// Column group and expression objects that touch a table no longer in the view are
			// removed. They move to the new view only if none of their tables remain.
			if(obj.getType()==WSVAObjectImpl.COLGROUP.intValue()||
					obj.getType()==WSVAObjectImpl.EXPRESSION.intValue())
			{
				ArrayList<WorkloadTabColumn> objColList = obj.getMultiColObject().getColList();

				boolean foundTabInSV = false;
				boolean foundTabNotInSV = false;
				
				for(int j=0; j<objColList.size(); j++)
				{
					if (statsview.getTablebyID(objColList.get(j).getTableSchema(), objColList.get(j).getTableName()) == null)
					{
						// foundTabNotInSV keeps the object from being queued twice when several of
						// its columns lie outside the view.
						if (!foundTabNotInSV)
							tesObjList.add(obj);
						if(WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceEntry(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview",
									"Invalid object with column " + objColList.get(j).getTableSchema() + "." + objColList.get(j).getTableName() + " COL " + objColList.get(j).getColName());
						foundTabNotInSV = true;
					}
					else
						foundTabInSV = true;							
				}
				if (foundTabNotInSV && !foundTabInSV && moveItemsToNewView)
				{
						for(int j=0; j<objColList.size(); j++)
							newStatsview.addTableColumn(objColList.get(j));
						newStatsview.addObject(obj);
				}
			}				
		}
		
		// Objects are removed after the scan so that objList is not changed while it is being
		// iterated.
		for (int col=0; col<tesObjList.size(); col++)
		{
		  statsview.removeObject(tesObjList.get(col), removeForever);
		}
		ArrayList<Integer[]> qblockIDList = statsview.getQBlockIDList();
		// A statement is dropped once none of its blocks remain. The snapshot allows removal
		// during the loop.
		Object[] stmtIDList = statsview.getStatementIDList().toArray();

		for(int i=0; i<stmtIDList.length; i++)
		{
			Integer stmtID = (Integer)stmtIDList[i];

			Boolean found = false;
			for(Integer[] b :qblockIDList)
			{
				if (b[0].equals(stmtID))
				{
					found = true;
					break;
				}
			}

			if (found == false)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
							"Remove stmt id " + stmtID);
				statsview.removeStatement(stmtID, removeForever);
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
					"Finished remove blocks from Statsview");
	}
}
