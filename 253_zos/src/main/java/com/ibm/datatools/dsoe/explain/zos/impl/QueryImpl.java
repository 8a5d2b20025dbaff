/*
 * Holds one explained statement's DSN_STATEMNT_TABLE row together with its query blocks, and
 * derives combined views over those blocks. loadData reads costs and types from a result set
 * positioned on a statement row, recording a warning in ExplainInfoImpl when COST_CATEGORY or
 * STMT_TYPE maps to no known value. The lookup maps and lists created by inializeMaps are exposed
 * through package-level getters; cleanMaps empties and nulls them, and dispose releases the query
 * blocks and all other state. getTables, getPlanTableRecords and countOperators each walk every
 * query block and its plans; getOperationCounts stays null until countOperators has run.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.CostCategory;
import com.ibm.datatools.dsoe.explain.zos.constants.CostCategoryReason;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexOperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.constants.OperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.explain.zos.list.impl.QueryBlocksImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.TablesImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class QueryImpl extends ExplainTableElement implements Query
{
	/**
	 * Class name passed as the source of every trace message.
	 */
	private static final String className = QueryImpl.class.getName();

	// metadata of query block query-block properties extracted from DSN_STATEMNT_TABLE and other tables

	private int queryno; // Table: DSN_STATEMNT_TABLE, Field: QUERYNO

	private Timestamp explain_time; // table: DSN_STATEMNT_TABLE, Field: EXPLAIN_TIME

	private QueryType stmt_type; // table: DSN_STATEMNT_TABLE, Field: STMT_TYPE

	private QueryType finalTableStmtType; // type of the data change statement of SELECT FROM FINAL TABLE

	private String expansionReason; // table: DSN_STATEMNT_TABLE, Field: EXPANSION_REASON

	private CostCategory cost_category; // table: DSN_STATEMNT_TABLE, Field: COST_CATEGORY

	private int procms; // table: DSN_STATEMNT_TABLE, Field: PROCMS

	private int procsu; // table: DSN_STATEMNT_TABLE, Field: PROCSU

	private CostCategoryReason reason; // table: DSN_STATEMNT_TABLE, Field: REASON

	private String group_member; // table: DSN_STATEMNT_TABLE, Field: GROUP_MEMBER
	
	// total cost estimate of the statement, Field: TOTAL_COST
	private double totalCost; 
	
	// total IO cost
	private double totalIOCost;

	// Dataobjects
	private QueryBlockImpl[] qBlocks; // QueryBlock dataobject array of current query

	// maps and lists used to build the query QEP model.
	private HashMap tabNoTableMap; // tableno of the tables in query mapped to Table objects

	private HashMap fullNameTableMap; // table full name mapped to Table objects

	private HashMap fullNameIndexMap; // full name of indexes mapped to Index Objects

	private HashMap fullNameColumnMap; // column full name map to Column object at query level

	private HashMap tabNoTabRefMap; // combination of tableno and qblockno mapped to TableRef objects

	private HashMap fullColNoColumnMap; // combination of fully name of colno and qblockno to Column objects

	private HashMap qBlockNoQBlockMap; // qblockno mapped to qblock object

	private HashMap fullPredNoPredicateMap; // full name of predicates mapped to predicate objects

	private HashMap fullPlanNoPlanMap; // full name of plan (tableno, qblockno, pno) mapped to Plan objects

	private HashMap fullColNameColGroupsMap; // full name of colgroup map to colgroup object in order set columns

	private HashMap fullColNosColGroupMap; // full name of col and qblockno map to colgroup object in orderset

	private ArrayList iAccessesInQuery; // list of IndexAccess objects in query

	private ArrayList colNamesInPred; // list of column names used in predicates of the query

	private HashMap routineIDTabRefMap; // routine ids mapped to TableRef objects

	private ArrayList tables; // tables accessed in query

	private ArrayList views;//views accessed in query
	
	private HashMap fullNameTablespaceMap;
	
	/**
	 * Counts per operation, null until countOperators runs; each run replaces the map with a new
	 * one.
	 */
	private HashMap<OperationType, Integer> operationCounts; 

	/**
	 * Initialize the Query Object and return true if a Query needs to be added.
	 * 
	 * @return true if the load is successful.
	 * @param data
	 *            result set, should point to a row in DSN_STATEMNT_TABLE table
	 * @param epInfo
	 *            explain information.
	 * @throws SQLException
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo)
			throws SQLException
	{
		// Used only to label trace messages from this method.
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		// When the column value maps to no category, the field stays null, warning 03010203 naming
		// the column and table is added, and loading continues.
		cost_category = CostCategory.getType(data.getString("COST_CATEGORY"));

		if (cost_category == null)
		{
			String[] tokens = { "COST_CATEGORY", "DSN_STATEMNT_TABLE" };
			OSCMessage msg = new OSCMessage("03010203",
					tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}

		// JDBC getInt returns 0 for SQL NULL, so a missing cost reads as 0 rather than failing.
		this.procms = data.getInt("PROCMS");
		this.procsu = data.getInt("PROCSU");

		// Unlike COST_CATEGORY and STMT_TYPE, an unmapped REASON is kept as whatever getType
		// returns, with no warning.
		reason = CostCategoryReason.getType(data.getString("REASON"));

		stmt_type = QueryType.getType(data.getString("STMT_TYPE"));

		if (stmt_type == null)
		{
			String[] tokens = { "STMT_TYPE", "DSN_STATEMNT_TABLE" };
			OSCMessage msg = new OSCMessage("03010203",
					tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}

		this.group_member = data.getString("GROUP_MEMBER");

		// Read only when the result set has this column, so result sets without it load without an
		// SQLException; otherwise the field keeps its prior value.
		if (EPResultSetCommon.getColNames(data).contains("EXPANSION_REASON"))
			this.expansionReason = data.getString("EXPANSION_REASON");

		// Any SQLException from reading TOTAL_COST, such as the column being absent, sets the cost
		// to 0 instead of aborting the load; a NULL value also gives 0.
		try
		{
			this.totalCost = data.getDouble("TOTAL_COST");
		}
		catch (SQLException e)
		{
			this.totalCost = 0d;
		}

		// Always true; failures surface only as SQLException from reads outside the try block.
		return true;
	}

	public QueryType getType()
	{
		return stmt_type;
	} // end of method getType

	void setType(QueryType type)
	{
		this.stmt_type = type;
	}

	public QueryType getFinalTableStmtType()
	{
		return finalTableStmtType;
	}

	void setFinalTableStmtType(QueryType type)
	{
		this.finalTableStmtType = type;
	}

	public String getExpansionReason()
	{
		return expansionReason;
	}

	public CostCategory getCostCategory()
	{
		return cost_category;
	}

	public int getCPUCostInMS()
	{
		return procms;
	}

	public int getCPUCostInSU()
	{
		return procsu;
	}

	public CostCategoryReason getReason()
	{
		return reason;
	}

	public double getTotalCost()
	{
		return this.totalCost;
	}
	
	public QueryBlocks getQueryBlocks()
	{
		return new QueryBlocksImpl(qBlocks);
	}

	/**
	 * Returns the first block in iteration order that has no parent and is not a CTE, or null if
	 * none qualifies; for example with blocks [CTE without parent, SELECT without parent] the
	 * SELECT block is returned.
	 */
	public QueryBlock getTopQueryBlock()
	{									
		QueryBlock top = null;
		QueryBlockIterator iterator = this.getQueryBlocks().iterator();
		while (iterator.hasNext())
		{
			QueryBlock current = iterator.next();
			if (current.getParent() == null
					&& !QBlockType.CTE.equals(current.getType()))
			{
				top = current;
				break;
			}
		}
		return top;
	}

	/**
	 * The tables list is kept across calls and only appended to; the contains check stops a table
	 * seen by several plans or repeated calls from appearing twice.
	 */
	public Tables getTables()
	{
		if (tables == null)
			tables = new ArrayList();

		QueryBlockIterator qbIterator = this.getQueryBlocks().iterator();
		while (qbIterator.hasNext())
		{
			QueryBlock qbCurrent = qbIterator.next();
			PlanIterator planIterator = qbCurrent.getPlans().iterator();
			while (planIterator.hasNext())
			{
				Plan planCurrent = planIterator.next();

				TableRef tabRef;
				// Only plan rows whose table reference has a type of MQT or TABLE contribute; the
				// null type check guards the equals calls below.
				if ((tabRef = planCurrent.getTableRef()) != null && tabRef.getTableType()!=null)				
					if (tabRef.getTableType().equals(TabTypeInAccessPath.MQT)
							|| tabRef.getTableType().equals(TabTypeInAccessPath.TABLE))
					{
						// Tables typed as VIEW are excluded here; views are collected only through
						// addView.
						Table table = planCurrent.getTableRef().getTable();
						if (table != null && table.getType()!=TableType.VIEW && !tables.contains(table))
							tables.add(table);
					}
			}
		}
		return new TablesImpl((TableImpl[]) tables
				.toArray(new TableImpl[tables.size()]));
	}

	/**
	 * Returns an empty collection when addView has never been given a view.
	 */
	public Tables getViews()
	{
		if (views == null)
			views = new ArrayList();

		return new TablesImpl((TableImpl[]) views
				.toArray(new TableImpl[views.size()]));
	}

	/**
	 * Concatenates each block's plan list in block order; blocks returning null are skipped, and
	 * the cast requires each list to be an ArrayList.
	 */
	public List getPlanTableRecords()
	{
		ArrayList resultList = new ArrayList();

		QueryBlockIterator qbIterator = this.getQueryBlocks().iterator();
		while (qbIterator.hasNext())
		{
			QueryBlock qbCurrent = qbIterator.next();

			ArrayList tempList = (ArrayList) qbCurrent.getPlanList();

			if (tempList != null)
			{
				resultList.addAll(tempList);
			}

		}

		return resultList;
	}

	public java.sql.Timestamp getExplainTime()
	{
		return explain_time;
	}

	void setExplainTime(java.sql.Timestamp explain_time)
	{
		this.explain_time = explain_time;
	}

	public int getQueryNo()
	{
		return queryno;
	}

	public void setGroupMember(String s)
	{
		this.group_member = s;
	}

	public String getMemberName()
	{
		return group_member;
	}

	void setQueryNo(int queryno)
	{
		this.queryno = queryno;
	}

	HashMap getTabNoTableMap()
	{
		return tabNoTableMap;
	}

	void setQBlocks(QueryBlockImpl[] blocks)
	{
		this.qBlocks = blocks;
	}

	void setTotalCost(double totalCost)
	{
		this.totalCost = totalCost;
	}

	void setCPUCostInMS(int procms)
	{
		this.procms = procms;
	}

	void setCPUCostInSU(int procsu)
	{
		this.procsu = procsu;
	}

	HashMap getFullNameColumnMap()
	{
		return fullNameColumnMap;
	}

	HashMap getFullNameIndexMap()
	{
		return fullNameIndexMap;
	}

	HashMap getFullNameTableMap()
	{
		return fullNameTableMap;
	}

	HashMap getTabNoTabRefMap()
	{
		return tabNoTabRefMap;
	}

	HashMap getFullColNoColumnMap()
	{
		return fullColNoColumnMap;
	}

	HashMap getQBlockNoQBlockMap()
	{
		return qBlockNoQBlockMap;
	}

	HashMap getFullPredNoPredicateMap()
	{
		return fullPredNoPredicateMap;
	}

	HashMap getFullColNameColGroupsMap()
	{
		return this.fullColNameColGroupsMap;
	}

	ArrayList getColNamesInPred()
	{
		return this.colNamesInPred;
	}

	HashMap getFullColNosColGroupMap()
	{
		return fullColNosColGroupMap;
	}

	ArrayList getIAccessesInQuery()
	{
		return iAccessesInQuery;
	}

	/**
	 * Must run before the map getters return non-null values and before cleanMaps, which calls
	 * clear on these fields without null checks.
	 */
	void inializeMaps()
	{
		tabNoTableMap = new HashMap();
		tabNoTabRefMap = new HashMap();
		fullNameTableMap = new HashMap();
		fullNameIndexMap = new HashMap();
		fullNameColumnMap = new HashMap();
		fullColNoColumnMap = new HashMap();
		qBlockNoQBlockMap = new HashMap();
		fullPredNoPredicateMap = new HashMap();
		fullColNameColGroupsMap = new HashMap();
		colNamesInPred = new ArrayList();
		fullColNosColGroupMap = new HashMap();
		iAccessesInQuery = new ArrayList();
		routineIDTabRefMap = new HashMap();
		fullPlanNoPlanMap = new HashMap();
		fullNameTablespaceMap = new HashMap();
	}

	/**
	 * Requires inializeMaps to have run since the last cleanMaps, because every map but
	 * fullColNameColGroupsMap is dereferenced unchecked.
	 */
	void cleanMaps()
	{
		tabNoTableMap.clear();
		tabNoTabRefMap.clear();
		fullNameTableMap.clear();
		fullNameIndexMap.clear();
		fullNameColumnMap.clear();
		fullColNoColumnMap.clear();
		qBlockNoQBlockMap.clear();
		fullPredNoPredicateMap.clear();
		fullColNosColGroupMap.clear();
		// iAccessesInQuery is not touched here; dispose clears it separately.
		colNamesInPred.clear();
		routineIDTabRefMap.clear();
		fullPlanNoPlanMap.clear();
		fullNameTablespaceMap.clear();
		
		// Values of this map are lists; each is emptied and then removed through the iterator,
		// which avoids a ConcurrentModificationException while iterating.
		if (fullColNameColGroupsMap != null)
		{
			Iterator it = fullColNameColGroupsMap.values().iterator();
			while (it.hasNext())
			{
				List list = (List) it.next();
				list.clear();
				it.remove();
			}
		}

		tabNoTableMap = null;
		tabNoTabRefMap = null;
		fullNameTableMap = null;
		fullNameIndexMap = null;
		fullNameColumnMap = null;
		fullColNoColumnMap = null;
		qBlockNoQBlockMap = null;
		fullPredNoPredicateMap = null;
		fullColNosColGroupMap = null;
		colNamesInPred = null;
		routineIDTabRefMap = null;
		fullPlanNoPlanMap = null;
		fullNameTablespaceMap = null;
		
		fullColNameColGroupsMap = null;

	}

	/*
	 * Dispose the content of the query
	 */
	void dispose()
	{
		// Query blocks are disposed and handed back to EPElementFactory before the maps are
		// cleaned; since cleanMaps is called unconditionally, dispose carries the same
		// precondition that inializeMaps ran first.
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()",
					"Disposing current object");
		finalTableStmtType = null;
		expansionReason = null;

		if (qBlocks != null)
		{
			for (int i = 0; i < qBlocks.length; i++)
			{
				qBlocks[i].dispose();
				EPElementFactory.drop(qBlocks[i]);
				qBlocks[i] = null;
			}
			qBlocks = null;
		}

		cleanMaps();

		if (tables != null)
			tables.clear();
		tables = null;
		
		if (views != null)
			views.clear();
		views = null;
		
		if (iAccessesInQuery != null)
			iAccessesInQuery.clear();
		iAccessesInQuery = null;

		if (colNamesInPred != null)
			colNamesInPred.clear();
		colNamesInPred = null;

		queryno = 0;
		explain_time = null;
		totalCost = 0;

		this.group_member = null;

		this.stmt_type = null; // metadata

		this.cost_category = null; // metadata
		this.reason = null; // metadata
	}

	/**
	 * create a copy of the current instance with its own explain time.
	 * 
	 * @return clone object
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// Only explain_time is replaced with its own Timestamp copy; every other field is left as
		// super.clone returns it. explain_time must be non-null or this throws
		// NullPointerException.
		QueryImpl newObj = null;
		newObj = (QueryImpl) super.clone();

		newObj.explain_time = (Timestamp) this.explain_time.clone();

		return newObj;
	}

	HashMap getRoutineIDTabRefMap()
	{
		return routineIDTabRefMap;
	}

	HashMap getFullPlanNoPlanMap()
	{
		return fullPlanNoPlanMap;
	}
	
	/**
	 * Null views are ignored, the list is created on first use, and a view already present by
	 * equals is not added again.
	 */
	void addView(Table view)
	{
		if (view != null)
		{
			if (views == null)
				views = new ArrayList();			
			
			if (!views.contains(view))
				views.add(view);
		}
	}

	HashMap getFullNameTablespaceMap()
	{
		return fullNameTablespaceMap;
	}

	public double getTotalIOCost()
	{
		return totalIOCost;
	}

	void setTotalIOCost(double totalIOCost)
	{
		this.totalIOCost = totalIOCost;
	}

	/**
	 * Walks every plan row of every block, tallying operations into local counters; prevPlanNo,
	 * reset to -1 per block, lets several rows sharing one plan number count a join once. For
	 * example NLJ rows with plan numbers 1, 2, 2 give nljn = 2.
	 */
	public void countOperators()
	{
		QueryBlocks queryBlocks = new QueryBlocksImpl(qBlocks);
		QueryBlockIterator qBlockIterator = queryBlocks.iterator();
		QueryBlock qBlock = null;
		int tbscan = 0, 
		    ixscan = 0,
		    mixscan = 0,
		    i1scan = 0,
		    ixnlist = 0,
		    nljn = 0,
		    smjn = 0,
		    hbrdjn = 0,
		    sort = 0,
		    fojn = 0,
		    lojn = 0,
		    starjn = 0,
		    lstprftch = 0,
		    ixonly = 0,
		    workfile = 0;
		
		operationCounts = new HashMap<OperationType, Integer> ();
				
		while(qBlockIterator.hasNext())
		{
			qBlock = qBlockIterator.next();
			
			Plans plans = qBlock.getPlans();
			PlanIterator pIterator = plans.iterator();
			Plan plan = null;
			int prevPlanNo = -1;
			while(pIterator.hasNext())
			{
				plan = pIterator.next();
				int planNo = plan.getNo();
			
				JoinMethod joinMethod = plan.getMethod();
				
				if (joinMethod != null)
				{
					
					if (joinMethod.equals(JoinMethod.NLJ))
					{
						if (prevPlanNo != planNo)
							nljn ++;
						
						// Sort flags are added for every row, even when the plan number repeats,
						// so two rows of plan 2 each with one sort flag add 2.
						sort += hasSort(plan);
					}
					else if (joinMethod.equals(JoinMethod.SMJ))
					{
						if (prevPlanNo != planNo)
							smjn ++;
						
						sort += hasSort(plan);
					}
					else if (joinMethod.equals(JoinMethod.HYJ))
					{
						if (prevPlanNo != planNo)
							hbrdjn ++;
						
						sort += hasSort(plan);
					}
					else if (joinMethod.equals(JoinMethod.SORT))
					{
						if (prevPlanNo != planNo)
							sort++;
					}
					
					// Join types are counted per row, not per plan number, and only for rows that
					// have a join method.
					JoinType joinType = plan.getJoinType();
					if (joinType.equals(JoinType.FULL_OUTER_JOIN))
						fojn ++;
					else if (joinType.equals(JoinType.LEFT_OUT_JOIN))
						lojn ++;
					else if (joinType.equals(JoinType.STAR_JOIN))
						starjn ++;
				}
					
				TableRef tableRef = plan.getTableRef();
				if(tableRef != null)
				{
					AccessType accessType = tableRef.getAccessType();
					
					if (accessType.equals(AccessType.TABLE_SPACE_SCAN))
						tbscan ++;
					else if (accessType.equals(AccessType.INDEX_SCAN))
						ixscan ++;
					else if (accessType.equals(AccessType.MULTIPLE_INDEX_SCAN))
					{
						// Counted only on a row repeating the previous plan number whose index
						// operation is EXTRACT; for rows with plan numbers 1 (first of the scan)
						// and 1 (EXTRACT), mixscan becomes 1.
						if (prevPlanNo == planNo)
						{
							IndexOperation indexOperation = tableRef.getIndexOperation();
							if (indexOperation.getOperation().equals(IndexOperationType.EXTRACT))
							{
								mixscan ++;
							}
						}
					}		
					else if (accessType.equals(AccessType.IN_INDEX_SCAN))
						ixnlist ++;
					else if (accessType.equals(AccessType.ONE_FETCH_INDEX_SCAN))
						i1scan ++;		
					else if (accessType.equals(AccessType.WF_SCAN_UDF))
						workfile ++;
										
					if (tableRef.getListPrefetch())
						lstprftch ++;
					
					// the table type may be missing, as in getTables()
					if (TabTypeInAccessPath.WORK_FILE.equals(tableRef.getTableType()))
						workfile ++;					
					
					IndexAccess indexAccess = tableRef.getIndexAccess();
					if (indexAccess != null && indexAccess.getIndexOnly())
					{
						ixonly ++;
					}
				}
				
				// Updated after every row, whether or not it had a join method or table reference.
				prevPlanNo = planNo;					
			}
		}
		
		// All fifteen operation types are stored, including those with a zero count.
		operationCounts.put(OperationType.TBSCAN, new Integer(tbscan));
		operationCounts.put(OperationType.IXSCAN, new Integer(ixscan));
		operationCounts.put(OperationType.MIXSCAN, new Integer(mixscan));
		operationCounts.put(OperationType.I1SCAN, new Integer(i1scan));
		operationCounts.put(OperationType.IXNLIST, new Integer(ixnlist));
		operationCounts.put(OperationType.NLJN, new Integer(nljn));
		operationCounts.put(OperationType.SMJN, new Integer(smjn));
		operationCounts.put(OperationType.HBRDJN, new Integer(hbrdjn));
		operationCounts.put(OperationType.SORT, new Integer(sort));
		operationCounts.put(OperationType.LOJN, new Integer(lojn));
		operationCounts.put(OperationType.FOJN, new Integer(fojn));
		operationCounts.put(OperationType.STARJN, new Integer(starjn));
		operationCounts.put(OperationType.LSTPRFTCH, new Integer(lstprftch));
		operationCounts.put(OperationType.INDEXONLY, new Integer(ixonly));
		operationCounts.put(OperationType.WORKFILE, new Integer(workfile));
		
	}
	
	/**
	 * Counts how many of the eight sort flags are set, giving 0 to 8; for example a plan with new
	 * join sort and composite order-by sort returns 2.
	 */
	private int hasSort(Plan plan)
	{
		int numOfSorts = 0;
		
		if(plan.getSortCompGroupBy())
			numOfSorts ++;
		if(plan.getSortCompJoin())
			numOfSorts ++;
		if(plan.getSortCompOrderBy())
			numOfSorts ++;
		if(plan.getSortCompUniq())
			numOfSorts ++;
		if(plan.getSortNewGroupBy())
			numOfSorts ++;
		if(plan.getSortNewJoin())
			numOfSorts ++;
		if(plan.getSortNewOrderBy())
			numOfSorts ++;
		if(plan.getSortNewUniq())
			numOfSorts ++;
		
		return numOfSorts;
	}
	/**
	 * Returns the live map, not a copy, and null before countOperators has been called.
	 */
	public HashMap<OperationType, Integer> getOperationCounts()
	{
		return operationCounts;
	}
	
}
