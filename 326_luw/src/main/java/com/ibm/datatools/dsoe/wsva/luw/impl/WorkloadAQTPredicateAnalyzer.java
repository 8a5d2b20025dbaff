package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Stack;
import java.util.TreeMap;

public class WorkloadAQTPredicateAnalyzer
{

	private static final String CLASS_NAME = "WorkloadAQTPredicateAnalyzer";

	public HashMap<Integer, WAQTQueryJoin> joinMap;
	public int id = 0;
	public HashMap<String, WAQTTableRef> tableMap;
	
	public final double ISAO_THRESHOLD_CPU_COST_IN_MS = 120.0; //statements must exceed this CPU cost (ms) to be analyzed

	/**
	 * 
	 * Construct the single join predicate analyzer
	 * 
	 */
	public WorkloadAQTPredicateAnalyzer()
	{
		joinMap = new HashMap<Integer, WAQTQueryJoin>();
		tableMap = new HashMap<String, WAQTTableRef>();
	}

	/**
	 * 
	 * Driver method that analyzes all join predicates
	 * @param dataPool WIADataPool
	 * @param stmtPool statements keyed by statement id
	 * @throws Exception
	 * 
	 */
	public void analyze(WIADataPool dataPool, HashMap<Integer, ? extends com.ibm.datatools.dsoe.waqt.WAQTStatement> stmtPool) throws Exception
	{

		// Order matters: arity reads the joins and table refs built here, and
		// removeConstructorJoins relies on the 1-N flags set by determineJoinArity.
		createJoins(dataPool, stmtPool); // each individual join
		determineJoinArity(dataPool);
		removeConstructorJoins();
				
	}

	/**
	 * This method iterates through all the predicates and attempts to create
	 * join definitions. Individual joins (such as t1.c1 = t2.c2) and compound
	 * joins (compound of individual joins such as t1.c1 = t2.c2 AND t1.c3 =
	 * t2.c4) are created and stored in the join map, and the tables involved
	 * are stored in the table map.
	 */
	public void createJoins(WIADataPool dataPool, HashMap<Integer, ? extends com.ibm.datatools.dsoe.waqt.WAQTStatement> stmtPool)
	{
		String METHOD_NAME = "createSingleColumnJoins";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Construct the single column equijoin hashmap");
		}
		
		if (dataPool == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty WIADataPool");
			}
			WAQTEmptyRecommendation.setReason(1); 
			return;
		}
		
		WIAPredicateData predData;
		WIAPredicateData[] predicates = dataPool.getPredicates();
		int stmtID; 
		int qblockID; 
		
		String leftTable;
		String leftSchema;
		String rightTable;
		String rightSchema;
		
		com.ibm.datatools.dsoe.waqt.WAQTStatement qt_stmt; 

		for (int p = 0; p < predicates.length; p++)
		{
			predData = predicates[p];

			stmtID = predData.getStmtID();
			// skip unknown statements and statements whose CPU cost does not exceed the threshold
			qt_stmt = stmtPool.get(stmtID);
			// Predicates whose statement is not in stmtPool, or whose original CPU cost is at most
			// 120 ms, are skipped. Reason 2 is recorded for every skipped predicate, even if other
			// statements do get analyzed.
			if(qt_stmt==null || qt_stmt.getOriginalCPUCost() <= ISAO_THRESHOLD_CPU_COST_IN_MS)
			{
				WAQTEmptyRecommendation.setReason(2);
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Statement does not exceed CPU threshold so ignore statement " + stmtID);
				}
				
				continue;
			}
			
				
			qblockID = predData.getQBlockNo();
			WIAQBlockData qblockData =  predData.getQBlockData(); 
			
			if(predData.getType().equals(WIAPredicateType.JOIN))
			{
			    //check for VIEW merged predicates, if they have been merged we should ignore them here because we will get the correct pred at the top qblock. 
			    if(qblockData.getViewEligibleInfo() != null && qblockData.getViewEligibleInfo().indexOf("M:I") != -1)		    
			    {
			        continue;
			    }
			    WAQTQueryJoin join = new WAQTQueryJoin();

				WIAColumnRefData[] colrefs = predData.getColumnRefDatas();
				
				// Both column refs must resolve to table data. Otherwise the predicate is only
				// traced and no join or table ref is created.
				if(colrefs.length >= 2 && colrefs[0]!=null && colrefs[1]!=null && colrefs[0].getTableRefData()!=null && colrefs[0].getTableRefData().getTableData()!=null && colrefs[1].getTableRefData()!=null && colrefs[1].getTableRefData().getTableData()!=null){
					leftSchema = colrefs[0].getTableRefData().getTableData().getCreator();
					leftTable = colrefs[0].getTableRefData().getTableData().getName();
					
					double card1 = dataPool.getTable(leftSchema, leftTable).getCardinality(); //cardinality of join table 1
					
					if(WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Left Table: "+leftSchema+"."+leftTable+" Card = "+card1);
					}
					// A table with no rows (cardinality zero or less) drops the predicate before
					// addTableRef. Such a table is never registered in tableMap by this predicate.
					if(card1 <= 0)
					{
						continue;
					}
					
					// Registers the left table, and loads its unique keys on first sight, before
					// the right side is checked. A left table can therefore stay in tableMap with
					// no join if the right side is later rejected.
					WAQTTableRef leftTableRef = addTableRef(dataPool,leftSchema, leftTable);
					
					join.setLeftTableName(leftTable);
					join.setLeftTableSchema(leftSchema);
					
					rightSchema = colrefs[1].getTableRefData().getTableData().getCreator();
					rightTable = colrefs[1].getTableRefData().getTableData().getName();
					
					// A predicate joining a table to itself, with the same schema and name, builds
					// no join at all.
					if (!(leftSchema.equals(rightSchema) && leftTable.equals(rightTable)))
					{
						double card2 = dataPool.getTable(rightSchema, rightTable).getCardinality(); //cardinality of join table 2
						
						if(WIATraceLogger.isTraceEnabled())
						{
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Right Table: "+rightSchema+"."+rightTable+" Card = "+card2);
						}
						
						if(card2 <= 0)
						{
							continue;
						}
						
						WAQTTableRef rightTableRef  = addTableRef(dataPool,rightSchema, rightTable);				
						
						// Table cardinalities are set only once both sides pass the checks. A
						// later qualifying predicate sets them again.
						leftTableRef.setTableCard(card1);
						rightTableRef.setTableCard(card2);
						
						join.setRightTableName(rightTable);
						join.setRightTableSchema(rightSchema);
						
						join.setLeftColumnId(colrefs[0].getColumnData().getID());
						join.setRightColumnId(colrefs[1].getColumnData().getID());
						 		
						// Cost weight of this predicate. For example, 1000 rows times 500 rows
						// times a filter factor of 0.001 gives 500. It is added to whichever join
						// this predicate resolves to.
						double weight = card1 * card2 * predData.getFilterFactor();
						
						WAQTQueryJoin[] joins = getJoins();
						WAQTQueryJoin foundJoin = null;

						if(WIATraceLogger.isTraceEnabled())				
						{
									
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								"Analyzing equijoin on tables " + leftSchema + "."
								+ leftTable + " and " + rightSchema + "."
								+ rightTable);
								
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								"on columns " + join.getLeftColumnId() + " and " + join.getRightColumnId()
								+ " in query block num " + predData.getQBlockNo());
						}
						if(joins != null)
						{
						// check if a similar join already exists in the list
						for (int jn = 0; jn < joins.length; jn++)
						{
							// Matching relies on WAQTQueryJoin.equals. If several joins match, the
							// last one in map order is used.
							if (joins[jn].equals(join))
							{
								foundJoin = joins[jn];
							}
						}
						}
						
						if (foundJoin == null)
						{
							
							if(WIATraceLogger.isTraceEnabled())				
							{
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "adding "+ join.getLeftTableName()+"."+join.getLeftTableSchema()+"."+
										join.getLeftColumnId() + " = " + join.getRightTableSchema()+"."+join.getRightTableName()+"."+join.getRightColumnId());
							}
							
							// The same id counter is used for single and compound joins, so ids
							// stay unique across joinMap.
							join.setId(id++);
							this.addJoin(join);
							foundJoin = join;		
							
							leftTableRef.addJoin(join.getId());
							rightTableRef.addJoin(join.getId());
				
						}
							//add statement id, query block and predicate id
							foundJoin.addPredicateId(stmtID, qblockID, predData.getID());
						
							foundJoin.addQueryBlockId(stmtID, qblockID);
							
							// Weights add up over every predicate that resolves to the same join,
							// across statements and query blocks.
							foundJoin.putWeight(foundJoin.getWeight() + weight);
							leftTableRef.addQblock(stmtID,qblockID);
							rightTableRef.addQblock(stmtID,qblockID);
						
							foundJoin.setCompound(false);
							// Runs after the new join is in joinMap, so the joins scanned for
							// compounds include this join itself. Whether it pairs with itself is
							// left to tabsAndQBMatch.
							constructMultiColumnJoins(foundJoin, stmtID, qblockID);
						
						}
				 }else{
				 	if(WIATraceLogger.isTraceEnabled())
					{
					 	WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Null found in join column refs");
					}	
				 }
			}
		
		}
		

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished single equijoin creation");
		}
	}

	/**
	 * This method determines if the join defintions are key to join reliantions
	 * 
	 *
	 */
	public void determineJoinArity(WIADataPool dataPool)
	{
		String METHOD_NAME = "determineSingleColumnJoinArity";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start to determine the single column join arity");
		}
		
		if (dataPool == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty WIADataPool");
			}
			return;
		}

		// Covers both single and compound joins. Each side is checked on its own, so a join can
		// end up 1-N on both sides.
		WAQTQueryJoin[] joinList = getJoins();
		WAQTQueryJoin join;
		if(joinList != null)
		{
			for (int j = 0; j < joinList.length; j++)
			{
				join = joinList[j];
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Determine arity for join " + join.getId());
				}
				// Check for L-1 for the left side of the join
	
				determineKeytoJoinRelationship(dataPool, join.getLeftTableName(), join.getLeftTableSchema(), join, true);
				// Check for R-1 for the right side of the join
				determineKeytoJoinRelationship(dataPool, join.getRightTableName(), join.getRightTableSchema(), join, false);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished single equijoin creation");
		}
	}

	/**
	 * This method determines if the columns listed in the join list represent a
	 * unique key for the given table name and schema. If it does, its sets one
	 * side of the join to a true 1-N setting.
	 * 
	 *
	 */
	public void determineKeytoJoinRelationship(WIADataPool dataPool, String tabName,
			String tabSchema, WAQTQueryJoin join, Boolean isLeft)
	{
		String METHOD_NAME = "determineKeytoJoinRelationship";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start to determine if the join has a key on one side");
		}

		if (dataPool == null || join == null || tabName == null || tabSchema == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty input");
			}
			return;
		}
		
		String fullName = tabSchema + "." + tabName;

		WAQTTableRef joinTab = tableMap.get(fullName);
		if(joinTab == null){
			if(WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The join table does not exist " + fullName);
			}
			return;
		}
		
		ArrayList joinColList; 

		if (isLeft){
			joinColList = join.getLeftColumnId(); 
		}else{
			joinColList = join.getRightColumnId(); 
		}
		
		// The side whose join columns include a unique key of its table is marked as the 1 side of
		// the join.
		if(joinTab.colSetContainsUniqueKey(joinColList)){
			//found a unique key
			if(WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Found a unique key on isLeft = "+ isLeft+" side for join " + join.toString());
			}
			
			if(isLeft){
				join.set1NJoinLeft(true);	
			}else{
				join.set1NJoinRight(true);
			}
			
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished single join arity determination");
		}

	}

	/**
	 * 
	 * get the list of joins held in the join map
	 * 
	 * @return the joins, or null if there are none
	 */
	public WAQTQueryJoin[] getJoins()
	{
		String METHOD_NAME = "getJoins()";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Get joins from hashmap and make a list");
		}

		if (joinMap == null || joinMap.isEmpty())
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 joins in pool");
			}
			// Returns null rather than an empty array, so every caller checks for null before
			// looping.
			return null;
		}

		WAQTQueryJoin[] joins = new WAQTQueryJoin[joinMap.size()];
		joins = joinMap.values().toArray(joins);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + joins.length + " joins in pool");
		}

		return joins;
	}

	/**
	 * Returns all tables involved in analysed joins.
	 * 
	 * @return WAQTTableRef[] of tables involved in joins
	 */
	public WAQTTableRef[] getTables()
	{
		String METHOD_NAME = "getTables()";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Get tables from hashmap and make a list");
		}

		if (tableMap == null || tableMap.isEmpty())
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 tables in pool");
			}

			return null;
		}

		WAQTTableRef[] tables = new WAQTTableRef[tableMap.size()];
		tables = tableMap.values().toArray(tables);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + tables.length + " tables in pool");
		}

		return tables;
	}

		/**
	 * 
	 * Given a table name and schema return the table reference.
	 * 
	 * @param tableSchema table schema name
	 * @param tableName table name
	 * @return table reference
	 */
	public WAQTTableRef getTableRef(String tableSchema, String tableName)
	{
		// Keys in tableMap have the form "schema.name". All lookups in this class build the key
		// the same way.
		String tableKey = tableSchema + "." + tableName;
		return tableMap.get(tableKey);
	}
	
	/**
	 * add a join to the hashmap
	 * 
	 * @param join
	 */
	public void addJoin(WAQTQueryJoin join)
	{
		String METHOD_NAME = "addJoin(WAQTQueryJoin)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Add a join to the join hashmap");
		}

		joinMap.put(join.getId(), join);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Join " + join.getId() + " is added into pool successfully");
		}
	}
	
	/**
	 * This method takes a single column equijoin and iterates through the
	 * existing joins to check for tabsAndQBMatches. If a match is found a
	 * compound column join is constructed, unless an equal compound join
	 * already exists, in which case that join is updated.
	 * 
	 * @param join
	 */
	@SuppressWarnings("unchecked")
	public void constructMultiColumnJoins(WAQTQueryJoin join, int stmtID, int qblockId)
	{

		String METHOD_NAME = "constructMultiColumnJoins";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start to construct multi column joins");
		}

		WAQTQueryJoin[] joins = getJoins();
		if(joins == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null join list");
			}
			return;
		}
		
		WAQTQueryJoin compoundJoin;
		WAQTQueryJoin foundJoin = null;
		
		String leftTableName,rightTableName;
		String leftTableSchema,rightTableSchema;
		ArrayList<Integer> leftAllColumns, rightAllColumns; 
		
		if(WIATraceLogger.isTraceEnabled())				
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing making componuds with  " + join.toString());
			
		}
		
		int joinMapLen = joins.length; 
		Integer[] stmtBlockArr = {stmtID, qblockId};
		
		for(int jn=0;jn < joinMapLen; jn++){
							
			// A return of 0 means no match on tables and statement/query block. A return of 1
			// means the same table order. Any other value means the found join has its sides
			// swapped, so its column lists are crossed over.
			int tabOrder = joins[jn].tabsAndQBMatch(join,stmtBlockArr);
			
			if(tabOrder == 0) continue; 
			
			
			foundJoin = joins[jn];
			
			leftTableName = join.getLeftTableName();
			leftTableSchema = join.getLeftTableSchema(); 
			rightTableName = join.getRightTableName(); 
			rightTableSchema = join.getRightTableSchema(); 
			leftAllColumns = new ArrayList();
			// The column lists are copied into new lists so the compound join does not share lists
			// with the joins it was built from.
			leftAllColumns.addAll(join.getJoinColumns(1)); 
			rightAllColumns = new ArrayList(); 
			rightAllColumns.addAll(join.getJoinColumns(2)); 
			
			// 1 means same table order, otherwise the found join's sides are swapped
			if(tabOrder == 1) {
				leftAllColumns.addAll(foundJoin.getJoinColumns(1)); 
				rightAllColumns.addAll(foundJoin.getJoinColumns(2)); 
			}else {
				rightAllColumns.addAll(foundJoin.getJoinColumns(1));
				leftAllColumns.addAll(foundJoin.getJoinColumns(2)); 
			
			}
			
			compoundJoin = new WAQTQueryJoin();
			compoundJoin.setLeftTableName(leftTableName);
			compoundJoin.setLeftTableSchema(leftTableSchema);
			compoundJoin.setRightTableName(rightTableName);
			compoundJoin.setRightTableSchema(rightTableSchema);
			
			compoundJoin.setLeftColumnIds(leftAllColumns);
			compoundJoin.setRightColumnIds(rightAllColumns);
			compoundJoin.setCompound(true);

			
			// Cleared so that only an existing join with matching columns is reused, not the join
			// that matched on tables.
			foundJoin = null; //<-- only need the join from the match with our compound join, we dont want a similar join
			for (int jj = 0; jj < joinMapLen; jj++)
			{
				//check if the compound join already exists
				int compoundJoinMatch = joins[jj].joinMatchWithColumns(compoundJoin);
				if (compoundJoinMatch != 0)
				{
					foundJoin = joins[jj];
					break; 
				}
				
			}
			
			String tmpTabName = leftTableSchema + "." + leftTableName; 
			WAQTTableRef leftTableRef = tableMap.get(tmpTabName);
			
			tmpTabName = rightTableSchema + "." + rightTableName; 
			WAQTTableRef rightTableRef = tableMap.get(tmpTabName);
			
			
			
			if (foundJoin == null)
			{
						
					//this is a new multicolumn join
					compoundJoin.setId(id++);

					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "adding "
								+ compoundJoin.toString());
			
					}
					
					this.addJoin(compoundJoin);
					foundJoin = compoundJoin;
					
					// Both table refs exist here, because createJoins registered these tables
					// before the join they come from was added.
					leftTableRef.addJoin(compoundJoin.getId());
					rightTableRef.addJoin(compoundJoin.getId());
							
				}else{
					
					if(WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Modifying join " + compoundJoin.toString());
					}
					
				}
			 
					foundJoin.addQueryBlockId(stmtID, qblockId);
			//add our two join predicates to the new compound join.
				foundJoin.setConstructorJoin(join.getId());
				foundJoin.setConstructorJoin(joins[jn].getId());
				if (joins[jn].getCompound()){
					foundJoin.setConstructorJoin(joins[jn].getConstructorJoin());
				}
			
				// Adds both source weights to the compound join. For example, source weights 500
				// and 200 on a new compound join give 700.
				foundJoin.putWeight(foundJoin.getWeight() + join.getWeight() + joins[jn].getWeight());
			
				leftTableRef.addQblock(stmtID,qblockId);
				rightTableRef.addQblock(stmtID,qblockId);
	
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished compound equijoin creation");
		}
	}
	
	public WAQTTableRef addTableRef(WIADataPool dataPool, String schemaName, String tableName)
	{
		String tableKey = schemaName + "." + tableName;
		WAQTTableRef foundRef = null;

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, "addTableID", "Add table to table ref list");
		}

		if (schemaName == null || tableName == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, "addTableID", "Empty schema or table name");
			}
			return null;
		}
		
		foundRef = tableMap.get(tableKey);
		
		if(foundRef == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, "addTableID", "Add new table ID: "+tableKey);
			}
			foundRef = new WAQTTableRef(schemaName, tableName);
			tableMap.put(tableKey, foundRef);
			// Unique keys are loaded once, when the table is first registered. Later calls return
			// the cached ref.
			foundRef.addUniqueKeys(dataPool);
		}


		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, "addTableID", "Finished single equijoin creation");
		}

		return foundRef;
	}	
	
	/**
	 * Each key maps to a stack of values, ordered by the comparator when one is given.
	 */
	protected class StackMap<K, V> extends TreeMap<K, Stack<V>>
	{

		private static final long serialVersionUID = -3560617885345604084L;

		public StackMap(Comparator<K> comp)
		{
			super(comp);
		}

		public StackMap()
		{
			super();
		}

		public boolean add(K key, V value)
		{
			Stack<V> tmpStack;
			if (this.containsKey(key))
			{
				// The stack is taken out and put back, so the entry is always rewritten under the
				// key given.
				tmpStack = this.remove(key);
			}
			else
			{
				tmpStack = new Stack<V>();
			}
			boolean ret = tmpStack.add(value);
			this.put(key, tmpStack);
			return ret;
		}

		public V pop(K key)
		{

			if (key == null)
			{
				return null;
			}
			Stack<V> tmpStck = this.get(key);

			// Once a stack runs empty, its key is removed. A key that is present therefore holds
			// at least one value after pop.
			if (tmpStck.isEmpty() == true)
			{
				this.remove(key);
				return null;
			}
			V ret = tmpStck.pop();

			if (tmpStck.isEmpty() == true)
			{
				this.remove(key);
			}

			return ret;
		}

		public int getSizeFor(K key)
		{
			if (key == null)
			{
				// A null key returns -1, which tells it apart from a stack of size 0.
				return -1;
			}
			Stack<V> tmpStck = this.get(key);

			return tmpStck.size();
		}

		public void clearValues(K key)
		{
			this.get(key).clear();
		}

	}
	
	public boolean checkCompoundKeyHasUniqueKey(String tableSchema, String tableName, ArrayList<Integer> compoundKey){
		
	
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, "checkCompoundKeyContainsUniqueKey", "Check compoundKey agains unique keys for a table");
		}

		

		String fullName = tableSchema + "." + tableName;
		WAQTTableRef joinTab = tableMap.get(fullName);
						
		// An unregistered table or a null key list returns false, never an exception.
		if((joinTab == null) || (compoundKey==null)){
				if(WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, "checkCompoundKeyContainsUniqueKey", "The join table or compoundKey does not exist " + fullName);
				}
				return false;
		}
		
	
		ArrayList<ArrayList<Integer>> uniqKeys = joinTab.getUniqueKeys();
		for(int q=0; q< uniqKeys.size(); q++)
		{
			ArrayList<Integer> colList = uniqKeys.get(q); 
			// A unique key with more columns than compoundKey cannot be contained in it. For
			// example, key [1] with compoundKey [1,2] returns true, while key [1,2,3] is skipped.
			if( (colList.size()> compoundKey.size()) ){
				continue;
			
			}
			
			if( (compoundKey.containsAll(colList)) )
			{
				//found a unique key in the compound key
				if(WIATraceLogger.isTraceEnabled())				
				{
					WIATraceLogger.traceInfo(CLASS_NAME, "checkCompoundKeyContainsUniqueKey", "Found a unique key "+colList+" as part of compoundKey " + compoundKey);
				}
			
				return true; 
				}
		}
		
		
		return false; 

		
	}
	
	public void removeConstructorJoins(){
		WAQTQueryJoin[] joins = getJoins();
		if(joins==null){
			return;
		}
		WAQTQueryJoin sj;
		for(WAQTQueryJoin join: joins){
			// Only a compound join with a unique key on either side takes part. Its query blocks
			// are removed from each of its constructor joins, so those blocks count for the
			// compound join only.
			if(join.getCompound() && (join.get1NJoinLeft() || join.get1NJoinRight())){
				//found a redundant join if any of the subjoins has a key
				for(Integer joinID: join.getConstructorJoin()){
					sj = joinMap.get(joinID);
					sj.removeQblockList(join.getQueryBlockList());
				}
			}
		}
	}
	
}
