package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor
{

	private WSVAConfiguration config = null;
	private WorkloadJoin[] joins = null;

	private LinkedList<WSVAView> statsviewList = null;
	private LinkedList<WSVAView> statsviewListNotOutput = new LinkedList<WSVAView>();
	private HashMap<String, Integer> sviewsPerTableMap = new HashMap<String, Integer>();

	/**
	 * Strips a statsview down to what is still consistent, in this order: joins whose tables or
	 * columns are missing, tables no longer in any remaining join (with their columns and
	 * qblocks), columns of absent tables, multi-column objects over absent tables, and statements
	 * with no qblock. Each step depends on the removals made by the ones before it. removeForever
	 * is passed through to every removal call.
	 */
	private void validateStatsview(WSVAViewImpl statsview, boolean removeForever)
	{

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateStatsview", "validate Statsview with removeForever = " + removeForever);

		if (statsview == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateStatsview", "Cannot validate anything since the inputs are null");
			return;
		}

		// Used but unmerged existing statsviews are left untouched.
		if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateStatsview",
						"Ignore validating the used but unmerged statsview : " + statsview.getName());
			return;
		}

		// get joins from statsview
		ArrayList<Integer> viewJoinList = statsview.getJoinIDList();
		ArrayList<Integer> joinList = new ArrayList<Integer>();
		WorkloadJoin testjoin;
		ArrayList<Integer> joinCols;
		boolean invalid;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "get joins from statsview " + statsview.getName());

		for (int i = 0; i < viewJoinList.size(); i++)
		{
			int join = viewJoinList.get(i).intValue();
			// Join IDs index directly into the joins array, so every ID in a view must be a valid
			// position in it.
			testjoin = joins[join];
			WAQTTableRef tab = statsview.getTablebyID(testjoin.getLeftTableSchema(), testjoin.getLeftTableName());
			if (tab == null)
			{
				joinList.add(join);
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab lefttab:" + testjoin);
			}
			else
			{
				tab = statsview.getTablebyID(testjoin.getRightTableSchema(), testjoin.getRightTableName());
				if (tab == null)
				{
					joinList.add(join);
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab righttab:" + testjoin);
				}
				else
				{
					joinCols = testjoin.getLeftColumnId();
					invalid = false;
					for (int col = 0; col < joinCols.size(); col++)
					{
						if (statsview.findTableColumn(testjoin.getLeftTableSchema(), testjoin.getLeftTableName(), joinCols.get(col)) == null)
						{
							invalid = true;
							break;
						}
					}
					if (invalid)
					{
						joinList.add(join);
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab leftcol:" + testjoin);
					}
					else
					{
						joinCols = testjoin.getRightColumnId();
						invalid = false;
						for (int col = 0; col < joinCols.size(); col++)
						{
							if (statsview.findTableColumn(testjoin.getRightTableSchema(), testjoin.getRightTableName(), joinCols.get(col)) == null)
							{
								invalid = true;
								break;
							}
						}
						if (invalid)
						{
							joinList.add(join);
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab rightcol:" + testjoin);
						}
					}
				}
			}
		}
		// Removal is deferred until all joins are checked so the view's join list is not changed
		// while it is being walked.
		if (joinList.size() > 0)
		{
			removeJoinsFromStatsview(joinList, statsview, null, removeForever);
		}

		// get tables from statsview
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "get tables from statsview " + statsview.getName());
		// Reread after join removal so the table check below only counts joins that survived; the
		// list fetched above may still hold the removed join IDs.
		viewJoinList = statsview.getJoinIDList();

		ArrayList<WAQTTR> tabList = statsview.getTableList();
		ArrayList<WAQTTableRef> tabListNotInView = new ArrayList<WAQTTableRef>();
		WAQTTableRef table;
		boolean found;
		for (int tab = 0; tab < tabList.size(); tab++)
		{
			table = (WAQTTableRef) tabList.get(tab);
			found = false;
			for (int i = 0; i < viewJoinList.size(); i++)
			{
				WorkloadJoin join = joins[viewJoinList.get(i).intValue()];
				// A nonzero result means the table is on one side of the join.
				if (join.findTableInJoin(table.getTableSchema(), table.getTableName()) != 0)
				{
					found = true;
					break;
				}
			}
			if (!found)
			{
				tabListNotInView.add(table);
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid table " + table.getTableSchema() + "."
							+ table.getTableName());
			}
		}
		WAQTTableRef removeTab;
		// Tables are collected first and removed afterwards so the table list is not changed while
		// being walked.
		for (int i = 0; i < tabListNotInView.size(); i++)
		{
			removeTab = tabListNotInView.get(i);
			statsview.removeTable(removeTab, removeForever);
			// now remove table cols associated with table
			// best to ask for current table cols
			ArrayList<WorkloadTabColumnImpl> removeCols = statsview
					.findAllTableColumns(removeTab.getTableSchema(), removeTab.getTableName());
			for (int col = 0; col < removeCols.size(); col++)
			{
				statsview.removeTableColumn(removeCols.get(col), removeForever);
			}
			// now remove all qblocks associated with this table
			ArrayList<Integer[]> removeQblockIDList = removeTab.getQblocks();
			Integer[] qblock;
			// Each entry is a statement ID and qblock number pair.
			for (int qb = 0; qb < removeQblockIDList.size(); qb++)
			{
				qblock = removeQblockIDList.get(qb);
				statsview.removeQueryBlockId(qblock[0], qblock[1], removeForever);
			}

		}

		// Now check the cols for validity
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "check columns ");
		ArrayList<WorkloadTabColumn> colList = statsview.getTableColList();
		ArrayList<WorkloadTabColumn> testColList = new ArrayList<WorkloadTabColumn>();
		// Columns are checked after table removal, so this catches columns of every table dropped
		// above and any already orphaned.
		for (int i = 0; i < colList.size(); i++)
		{
			if (statsview.getTablebyID(colList.get(i).getTableSchema(), colList.get(i).getTableName()) == null)
			{
				testColList.add(colList.get(i));
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateStatsview","Invalid col " + colList.get(i).getTableSchema() + "."
							+ colList.get(i).getTableName() + " COL " + colList.get(i).getColName());
			}
		}
		for (int col = 0; col < testColList.size(); col++)
		{
			statsview.removeTableColumn(testColList.get(col), removeForever);
		}

		// Now check multi col objects for validity
		ArrayList<WSVAObject> objList = statsview.getObjectList();
		ArrayList<WSVAObject> testObjList = new ArrayList<WSVAObject>();
		WSVAObject obj;
		for (int io = 0; io < objList.size(); io++)
		{
			obj = objList.get(io);
			// Only column groups and expressions hold a multi-column object; one column on a
			// missing table is enough to drop the whole object.
			if (obj.getType() == WSVAObjectImpl.COLGROUP.intValue() || obj.getType() == WSVAObjectImpl.EXPRESSION.intValue())
			{
				if (obj.getMultiColObject() != null && obj.getMultiColObject().getColList() != null)
				{
					ArrayList<WorkloadTabColumn> objColList = obj.getMultiColObject().getColList();
					for (int j = 0; j < objColList.size(); j++)
					{
						if (statsview.getTablebyID(objColList.get(j).getTableSchema(), objColList.get(j).getTableName()) == null)
						{
							testObjList.add(obj);
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateStatsview",
										"Invalid object with column " + objColList.get(j).getTableSchema()
												+ "." + objColList.get(j).getTableName() + " COL " +
												objColList.get(j).getColName());
							break;
						}
					}
				}
				else
				{
					// isKeep objects may have null columns
					// only remove if isKeep column is not true
					if (!obj.getKeep())
					{
						testObjList.add(obj);
					}
				}
			}
		}
		for (int col = 0; col < testObjList.size(); col++)
		{
			statsview.removeObject(testObjList.get(col), removeForever);
		}

		// now check qblocks and statement ids
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "check qblocks and statements");

		ArrayList<Integer[]> qblockIDList = statsview.getQBlockIDList();

		Integer stmtID;
		// Copied to an array because removeStatement below changes the statement list while it is
		// being walked.
		Object[] stmtIDList = statsview.getStatementIDList().toArray();
		for (int i = 0; i < stmtIDList.length; i++)
		{
			stmtID = (Integer) stmtIDList[i];
			Boolean found1 = false;
			for (Integer[] b : qblockIDList)
			{
				// Each qblock ID is a pair whose first element is the statement ID; a statement
				// with no qblock left after the removals above is dropped.
				if (b[0].equals(stmtID))
				{
					found1 = true;
					break;
				}
			}
			// stmtID didn't appear in any qblocks
			if (!found1)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Remove stmt id " + stmtID);
				statsview.removeStatement(stmtID, removeForever);
			}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateStatsview", "Finished validate Statsview");

	}

	/**
	 * Validates every statsview except used but unmerged existing ones, moves those left with no
	 * tables to statsviewListNotOutput, then rebuilds the per-table counts so later limit checks
	 * see only the remaining statsviews.
	 */
	private void validateAllStatsviews(boolean removeForever)
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateAllStatsviews", "validate All Statsviews with removeForever = " + removeForever);

		if (statsviewList == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateAllStatsviews", "Cannot validate anything since statsviewList is null");
			return;
		}

		WAQTMart m;
		WSVAViewImpl statsview;
		ArrayList<WSVAView> remStatsviewList = new ArrayList<WSVAView>();
		for (int i = 0; i < statsviewList.size(); i++)
		{
			m = statsviewList.get(i);

			statsview = (WSVAViewImpl) m;

			if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateAllStatsviews", "Ignore used unmerged existing statsview " + statsview.getName());

			}
			else
			{
				validateStatsview(statsview, removeForever);
				if (statsview.getTableList() == null || statsview.getTableList().isEmpty())
				{
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateAllStatsviews", "Move empty statsview to non-recommended list for statsview " + statsview.getName());
					remStatsviewList.add(statsview);
				}
			}
		}

		// remove any statsviews that are now empty
		for (int i = 0; i < remStatsviewList.size(); i++)
		{
			statsview = (WSVAViewImpl) remStatsviewList.get(i);
			statsviewList.remove(statsview);
			if (statsviewListNotOutput == null)
			{
				statsviewListNotOutput = new LinkedList<WSVAView>();
			}
			statsviewListNotOutput.add(statsview);
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateAllStatsviews", "Setup the map that counts the number of statsviews per table");
		setUpSViewsPerTable();
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateAllStatsviews", "Finished validate ALL Statsviews");

	}

	/**
	 * Returns the first statsview whose table list contains this table reference, or null.
	 * statsviewList must not be null.
	 */
	private WSVAViewImpl getStatsviewForTable(WAQTTableRef table)
	{
		Iterator<WSVAView> iterator = statsviewList.iterator();
		WAQTMart waqtm;
		WSVAViewImpl m;
		while (iterator.hasNext())
		{
			waqtm = iterator.next();
			m = (WSVAViewImpl) waqtm;
			if (m.getTableList().contains(table))
			{
				return m;
			}
		}
		return null;
	}

	/**
	 * For each statsview, gathers the qblocks of its fact tables and removes the qblock set that
	 * getSetNotInStatsviewBlocks returns for them against the view's qblocks, passing true for the
	 * last argument of removeBlocks.
	 */
	private void pruneQBlocksWithoutFacts()
	{

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Reducing qblocks not using facts from Data Statsviews ");

		WAQTMart waqtm;
		WSVAViewImpl m;
		for (Iterator iterator = statsviewList.iterator(); iterator
				.hasNext();)
		{
			waqtm = (WAQTMart) iterator.next();
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Search qblocks without fact in Statsview " + waqtm.getName());

			m = (WSVAViewImpl) waqtm;
			ArrayList<WAQTTR> tabList = m.getTableList();
			ArrayList<Integer[]> qblockList = new ArrayList<Integer[]>();

			for (WAQTTR tab : tabList)
			{
				if (tab.getFactInfo())
				{
					qblockList.addAll(tab.getQblocks());
				}
			}
			ArrayList<Integer[]> blocks = getSetNotInStatsviewBlocks(qblockList, m.getQBlockIDList());
			if (blocks.size() > 0)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Found a qblock set to remove from Statsview ");
				// now remove this block
				removeBlocks(blocks, m, true);
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Finished filter of qblocks without facts");
	}

	/**
	 * Counts how many statsviews in statsviewList contain each table. On a null or empty list it
	 * returns without touching the map, so old counts stay.
	 */
	private void setUpSViewsPerTable()
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "Get statsview per table mapping");

		if (statsviewList == null || statsviewList.isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "Statsview list empty");
			return;
		}

		// Existing keys are reset to zero rather than cleared, so tables no longer in any
		// statsview keep an entry with count 0 instead of disappearing from the map.
		Set<String> keys = sviewsPerTableMap.keySet();

		if (keys != null)
		{
			for (String key : keys)
			{
				sviewsPerTableMap.put(key, 0);
			}
		}

		for (WSVAView v : statsviewList)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "Get tables for statsview " + v.getName());

			List<WAQTTR> svTabList = v.getTableList();

			if (svTabList == null)
				continue;

			for (WAQTTR t : svTabList)
			{
				// Key is "schema.table"; numSVsPerTableExceeded builds the same form, so both must
				// change together.
				String tableKey = t.getTableSchema() + "." + t.getTableName();
	    	 	if (sviewsPerTableMap.containsKey(tableKey))
	    	 	{
	    	 		sviewsPerTableMap.put(tableKey, sviewsPerTableMap.get(tableKey) + 1);
	    	 	}
	    	 	else
	    	 	{
	    	 		sviewsPerTableMap.put(tableKey, 1);
	    	 	}
    	 	}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "End table count in statsviews with this many tables " + sviewsPerTableMap.size());

	}

	/**
	 * Reports whether any table of this statsview already appears in more statsviews than the
	 * configured limit allows. A null view or table list counts as not exceeded. Tables missing
	 * from the map are never over the limit, so setUpSViewsPerTable must run first.
	 */
	private boolean numSVsPerTableExceeded(WSVAViewImpl statsview, boolean checkEqual)
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Check statsview per table");

		if (statsview == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Statsview list empty");
			return false;
		}

		double numStatsviewLimitPerTable = this.config.getStatsViewsPerTableLimit();
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Get tables for statsview " + statsview.getName());

		// A limit of zero or below means no per-table cap, so nothing can be exceeded.
		if (numStatsviewLimitPerTable <= 0)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Statsview per table limit is <=0 so statsview per table is unlimited");
			return false;
		}

		List<WAQTTR> svTabList = statsview.getTableList();

		if (svTabList == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Table list is empty for sview: " + statsview.getName());

			return false;
		}

		boolean limitExceeded = false;
		for (WAQTTR t : svTabList)
		{
			String tableKey = t.getTableSchema() + "." + t.getTableName();
			if (sviewsPerTableMap.containsKey(tableKey))
			{
				// With checkEqual false a table is over the limit only when its count is strictly
				// above the limit; with checkEqual true reaching the limit is enough. Example:
				// limit 2, count 2 gives false and true respectively.
				if ((!checkEqual && sviewsPerTableMap.get(tableKey) > numStatsviewLimitPerTable) ||
						(checkEqual && sviewsPerTableMap.get(tableKey) >= numStatsviewLimitPerTable))
				{
					limitExceeded = true;
					break;
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "End statsview check for num sviews per table limit with " + limitExceeded);

		return limitExceeded;
	}

	/**
	 * True as soon as any statsview has a table strictly over the limit; false for a null or empty
	 * list.
	 */
	private boolean numSVsPerTableExceededForAll()
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "numSVsPerTableExceededForAll", "Check statsview per table for all statsviews");

		if (statsviewList == null || statsviewList.isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceededForAll", "Statsview list empty");
			return false;
		}

		boolean limitExceeded = false;

		for (WSVAView v : statsviewList)
		{
			limitExceeded = numSVsPerTableExceeded((WSVAViewImpl) v, false);
			if (limitExceeded)
				break;
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceededForAll", "End statsview check for num sviews per table limit for all with " + limitExceeded);

		return limitExceeded;
	}

}
