package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMJoinRelation;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;
import com.ibm.datatools.dsoe.tam.common.util.TAMPrint;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class TAMInfoCommon implements TAMInfo
{

	protected String workloadName;

	protected int workloadID; //workload ID

	protected int explainTaskID; //task ID

	protected Timestamp beginTime;

	protected Timestamp endTime;

	protected volatile boolean isCanceling; //the flag indicate if the TAM is canceling

	protected EventStatusType status;

	protected boolean alreadyDisposed = false;

	protected HashMap<String, TAMTable> tamTablesHash = new HashMap<String, TAMTable>();

	protected HashMap<String, ArrayList<TAMTableAccess>> tamTableAccessHash = new HashMap<String, ArrayList<TAMTableAccess>>();

	protected HashMap<String, Integer[]> tamColAccessCounterHash;

	protected HashMap<Integer, TAMStatement> tamStatementHash; //a hashmap to store all the statements involved in one TAM info

	protected HashMap<String, ArrayList<TAMSort>> tamSortHash;//a hashmap to store all the TAMSort involved in one TAM.

	protected HashMap<String, ArrayList<TAMJoin>> tamJoinHash; //a hashmap to store all the TAMJoin involved in one TAM.

	protected HashMap<String, HashMap<String, ArrayList<TAMJoinRelation>>> tamJoinRelationHash;

	public TAMInfoCommon()
	{}

	public HashMap<String, HashMap<String, ArrayList<TAMJoinRelation>>> getTamJoinRelationHash()
	{
		return this.tamJoinRelationHash;
	}

	/**
	 * Adds a join relation to the two-level map keyed by left table and right table, merging it
	 * into a matching stored relation where possible. Malformed relations are ignored.
	 */
	public void addTAMJoinRelation(TAMJoinRelation tamJoin)
	{
		ArrayList<TAMColumn> lhsJoinColumns = tamJoin.getLHSColumns();
		ArrayList<TAMColumn> rhsJoinColumns = tamJoin.getRHSColumns();
		ArrayList<ArrayList<TAMPredicateJoin>> prdJoinList = tamJoin.getTAMPredicateJoins();

		// A relation with any null column or predicate list is dropped without notice, before any
		// map entry is created for its tables.
		if (lhsJoinColumns == null || rhsJoinColumns == null || prdJoinList == null)
			return;

		// Left columns, right columns and predicate groups are parallel lists of equal length; a
		// relation that breaks this is ignored.
		if (lhsJoinColumns.size() != rhsJoinColumns.size())
		{
			// something wrong in the join columns
			return;
		}
		if (lhsJoinColumns.size() != prdJoinList.size())
		{
			// something wrong in the join predicates
			return;
		}

		// The outer map is created lazily, so it stays null until the first well-formed relation
		// arrives; readers must allow for that.
		if (tamJoinRelationHash == null)
		{
			tamJoinRelationHash = new HashMap<String, HashMap<String, ArrayList<TAMJoinRelation>>>();
		}

		HashMap<String, HashMap<String, ArrayList<TAMJoinRelation>>> joinRelationMap = tamJoinRelationHash;

		// 		first element is left hand side table name
		//		second element is right hand side table name
		String lhsTableKey = tamJoin.getLHSTableSchema() + "." + tamJoin.getLHSTableName();
		String rhsTableKey = tamJoin.getRHSTableSchema() + "." + tamJoin.getRHSTableName();

		// rhsJoinMap always holds at least the entry just created or found, so the size check
		// below is always true and the first branch handles both the first and later relations.
		HashMap<String, ArrayList<TAMJoinRelation>> rhsJoinMap = joinRelationMap.get(lhsTableKey);

		if (rhsJoinMap == null)
		{
			rhsJoinMap = new HashMap<String, ArrayList<TAMJoinRelation>>();

			joinRelationMap.put(lhsTableKey, rhsJoinMap);
		}

		ArrayList<TAMJoinRelation> tamJoinList = rhsJoinMap.get(rhsTableKey);

		if (tamJoinList == null)
		{
			tamJoinList = new ArrayList<TAMJoinRelation>();
			rhsJoinMap.put(rhsTableKey, tamJoinList);
		}

		// we always care about things grouped on the left hand side table
		// for the right hand side table
		if (rhsJoinMap.size() > 0)
		{
			// we need to check if the incoming join is contained in at least one of recorded joins from the hash map.
			boolean joinRelationAdded = false;

			// we need to go through a list to compare each content to the incoming join;
			// if we can't find it, we add it to the list.
			for (TAMJoinRelation existJoinRel : tamJoinList)
			{
				ArrayList<TAMColumn> existLHSJoinColumns = existJoinRel.getLHSColumns();
				ArrayList<TAMColumn> existRHSJoinColumns = existJoinRel.getRHSColumns();
				ArrayList<ArrayList<TAMPredicateJoin>> existPrdJoinList = existJoinRel
						.getTAMPredicateJoins();

				// Stored relations that break the parallel-list rule, or have a different number
				// of columns from the incoming one, are skipped and never considered for a merge.
				if (existLHSJoinColumns == null || existRHSJoinColumns == null
						|| existPrdJoinList == null)
					continue;

				if (existLHSJoinColumns.size() != existRHSJoinColumns.size())
					continue;

				if (existLHSJoinColumns.size() != existPrdJoinList.size())
					continue;

				if (existLHSJoinColumns.size() != lhsJoinColumns.size())
					continue;

				// now we try merging the incoming join to the one stored
				joinRelationAdded = ((TAMJoinRelationCommon) existJoinRel)
						.mergeJoinPredicates(tamJoin);

				// if we have found one item to merge
				if (joinRelationAdded)
					break;
			}

			if (!joinRelationAdded)
			{
				// A clone is stored, not the caller's object, so later changes to the argument do
				// not reach the stored relation. The cast means every relation passed in must be a
				// TAMJoinRelationCommon.
				tamJoinList.add(((TAMJoinRelationCommon) tamJoin).clone());
			}

		}
		else
		{
			// adding the first one
			tamJoinList.add(((TAMJoinRelationCommon) tamJoin).clone());
		}

	}

	public void addTAMStatement(TAMStatement tamStatement)
	{
		if (tamStatementHash == null)
			tamStatementHash = new HashMap<Integer, TAMStatement>();

		// The first statement seen for an ID wins; later statements with the same ID are ignored
		// and not disposed here.
		if (!tamStatementHash.containsKey(tamStatement.getStmtID()))
		{
			tamStatementHash.put(tamStatement.getStmtID(), tamStatement);
		}

	}

	/**
	 * Add TAMJoin into TAMInfo. The Join Relationship associated with one join must have 2 tables and
	 * the one's name is equal to the current table name( no matter it is on the LHS or RHS of the join operation)
	 * 
	 * @param tamJoin
	 */
	public void addTAMJoinIntoTAMInfo(TAMJoin tamJoin)
	{
		if (tamJoinHash == null)
			tamJoinHash = new HashMap<String, ArrayList<TAMJoin>>();

		//add the current tamTable into result
		String key = tamJoin.getLHSTableSchema() + "." + tamJoin.getLHSTableName();
		ArrayList<TAMJoin> tamJoinList = tamJoinHash.get(key);
		if (tamJoinList == null)
		{
			tamJoinList = new ArrayList<TAMJoin>();
			tamJoinHash.put(key, tamJoinList);
		}
		tamJoinList.add(tamJoin);

		key = tamJoin.getRHSTableSchema() + "." + tamJoin.getRHSTableName();
		tamJoinList = tamJoinHash.get(key);
		if (tamJoinList == null)
		{
			tamJoinList = new ArrayList<TAMJoin>();
			tamJoinHash.put(key, tamJoinList);
		}
		tamJoinList.add(tamJoin);

	}

	/**
	 * Add one TAMTableAccess into tamTableAccesses. 
	 *
	 * @param tamTableAccess
	 */
	public void addTAMTableAccess(TAMTableAccess tamTableAccess)
	{
		// Callers must give an access with a non-null table. Accesses are kept in arrival order
		// per "schema.name" key, with duplicates allowed.
		String key = tamTableAccess.getTAMTable().getSchema() + "."
				+ tamTableAccess.getTAMTable().getName();

		ArrayList<TAMTableAccess> tamTableAccesses = null;

		if (tamTableAccessHash.containsKey(key))
		{
			tamTableAccesses = tamTableAccessHash.get(key);
		}
		else
		{
			tamTableAccesses = new ArrayList<TAMTableAccess>();
			tamTableAccessHash.put(key, tamTableAccesses);
		}

		tamTableAccesses.add(tamTableAccess);
	}

	public void addTAMSort(TAMSort tamSort)
	{
		if (tamSortHash == null)
			tamSortHash = new HashMap<String, ArrayList<TAMSort>>();

		TAMSortKey[] sortKeys = tamSort.getTAMSortKeys();
		// A sort is listed once under each distinct table its key columns belong to. contains uses
		// TAMSort equality, so a repeat sort on the same table is not added twice. Keys with no
		// column are skipped.
		for (TAMSortKey sortKey : sortKeys)
		{
			if (sortKey.getTAMColumn() == null)
				continue; //TODO:check why null

			TAMTable tamTable = sortKey.getTAMColumn().getTAMTable();
			String key = tamTable.getSchema() + "." + tamTable.getName();
			ArrayList<TAMSort> tamSortList = tamSortHash.get(key);
			if (tamSortList == null)
			{
				tamSortList = new ArrayList<TAMSort>();
				tamSortHash.put(key, tamSortList);
			}

			if (!tamSortList.contains(tamSort))
			{
				tamSortList.add(tamSort);
			}

		}

	}

	/**
	 * Check if the TAMInfo is being canceled
	 * 
	 * @return
	 */
	public boolean isCanceling()
	{
		return isCanceling;
	}

	/**
	 * Set the status
	 * 
	 * @param status
	 */
	public void setStatus(EventStatusType status)
	{
		this.status = status;
	}

	/**
	 * Set the begin time
	 * 
	 */
	public void setBeginTime(Timestamp beginTime)
	{
		this.beginTime = beginTime;
	}

	/**
	 * Set the end time
	 * 
	 */
	public void setEndTime(Timestamp endTime)
	{
		this.endTime = endTime;
	}

	/**
	 * Return the hash map object of tamTablesHash
	 * 
	 * @return
	 */
	public HashMap<String, TAMTable> getTAMTablesHash()
	{
		return this.tamTablesHash;
	}

	/**
	 * Get the begin timestamp
	 * 
	 */
	public Timestamp getBeginTS()
	{
		return this.beginTime;
	}

	/**
	 * Get the end timestamp
	 * 
	 */
	public Timestamp getEndTS()
	{
		return this.endTime;
	}

	/**
	 * Get the TAMInfo status
	 * 
	 */
	public EventStatusType getStatus()
	{
		return this.status;
	}

	/**
	 * Cancel the TAM
	 * 
	 */
	public void cancel()
	{
		this.isCanceling = true;
	}

	/**
	 * get the details regarding a TAMInfo.
	 * 
	 * @return return
	 */
	public Object getDetail()
	{
		return null;
	}

	/**
	 * Write the tam to a stream; not supported here, always returns null
	 * 
	 * @return
	 * @throws DSOEException 
	 */
	public InputStream toStream() throws DSOEException
	{
		return null;
	}

	/**
	 * Read the tam from a stream; not supported here, does nothing
	 * 
	 * @param stream
	 * @throws DSOEException 
	 */
	public void fromStream(InputStream stream) throws DSOEException
	{
	}

	/**
	 * Save TAMInfo to disk; not supported here, always returns null
	 * 
	 * @return String. the generated file name
	 * @throws DSOEException 
	 */
	public String save(String path) throws DSOEException
	{
		return null;
	}

	/**
	 * Load TAMInfo from disk; not supported here, always returns false
	 * 
	 * @param fileName
	 * @return boolean. indicate if load successfully or not
	 * @throws DSOEException 
	 */
	public boolean load(String fileName) throws DSOEException
	{
		return false;
	}

	/**
	 * Set the parameters
	 * 
	 * @param props
	 */
	public void setParameters(Properties props)
	{
	}

	/**
	 * Get the parameters
	 * 
	 * @return Properties. the parameters
	 */
	public Properties getParameters()
	{
		return null;
	}

	/**
	 * Dispose a TAM
	 * 
	 *
	 */
	@Override
	public void dispose()
	{

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace("com.ibm.datatools.dsoe.tam.impl.TAMInfoImpl", "dispose",
					"begin to dispose TAM");

		// Disposal runs only once; later calls just log the start message and return. After it the
		// maps are null, so the getters that use them directly would throw.
		if (alreadyDisposed)
			return;

		alreadyDisposed = true;

		beginTime = null;
		endTime = null;
		isCanceling = false;
		status = null;
		if (tamColAccessCounterHash != null)
		{
			tamColAccessCounterHash.clear();
			tamColAccessCounterHash = null;
		}

		// A join listed under two table keys has dispose called once for each listing.
		if (tamJoinHash != null)
		{
			Collection<ArrayList<TAMJoin>> joins = tamJoinHash.values();
			Iterator<ArrayList<TAMJoin>> iterator = joins.iterator();
			while (iterator.hasNext())
			{
				ArrayList<TAMJoin> arrayList = iterator.next();
				Iterator<TAMJoin> iterator2 = arrayList.iterator();
				while (iterator2.hasNext())
				{
					TAMJoin joinImpl = iterator2.next();
					joinImpl.dispose();
					joinImpl = null;
				}
				arrayList.clear();
				arrayList = null;
			}
			tamJoinHash.clear();
			tamJoinHash = null;
		}

		if (tamSortHash != null)
		{
			Iterator<ArrayList<TAMSort>> tamSorts = tamSortHash.values().iterator();
			while (tamSorts.hasNext())
			{
				ArrayList<TAMSort> tamSortsList = tamSorts.next();
				for (TAMSort tamSort : tamSortsList)
				{
					tamSort.dispose();
					tamSort = null;
				}
				tamSortsList.clear();
				tamSortsList = null;
			}
			tamSortHash.clear();
			tamSortHash = null;
		}

		if (tamStatementHash != null)
		{
			Collection<TAMStatement> tamStmts = tamStatementHash.values();
			Iterator<TAMStatement> iterator = tamStmts.iterator();
			while (iterator.hasNext())
			{
				TAMStatement statementImpl = iterator.next();
				statementImpl.dispose();
			}
			tamStatementHash.clear();
			tamStatementHash = null;
		}

		if (tamTableAccessHash != null)
		{
			Collection<ArrayList<TAMTableAccess>> tabAccesses = tamTableAccessHash.values();
			Iterator<ArrayList<TAMTableAccess>> iterator = tabAccesses.iterator();
			while (iterator.hasNext())
			{
				ArrayList<TAMTableAccess> tabList = iterator.next();
				Iterator<TAMTableAccess> iterator2 = tabList.iterator();
				while (iterator2.hasNext())
				{
					TAMTableAccess tableAccess = iterator2.next();
					tableAccess.dispose();
				}
				tabList.clear();
				tabList = null;
			}
			tamTableAccessHash.clear();
			tamTableAccessHash = null;
		}

		if (tamTablesHash != null)
		{
			Collection<TAMTable> tables = tamTablesHash.values();
			Iterator<TAMTable> iterator = tables.iterator();
			while (iterator.hasNext())
			{
				TAMTable tableImpl = iterator.next();
				tableImpl.dispose();
			}
			tamTablesHash.clear();
			tamTablesHash = null;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace("com.ibm.datatools.dsoe.tam.impl.TAMInfoImpl", "dispose",
					"success to dispose TAM");

	}

	/**
	 * get all TAMTables
	 * 
	 * @return
	 */
	@Override
	public TAMTable[] getTAMTables()
	{
		// Throws NullPointerException after dispose, because tamTablesHash is set to null there.
		return tamTablesHash.values().toArray(new TAMTable[tamTablesHash.size()]);
	}

	/**
	 * get TAMTable by schema name and table name
	 * 
	 * @param schema
	 * @param name
	 * @return
	 */
	@Override
	public TAMTable getTAMTable(String schema, String name)
	{
		return tamTablesHash.get(schema + "." + name);
	}

	@Override
	public TAMColumn getTAMColumn(String tabSchema, String tabName, String colName)
	{
		TAMTable tamTable = getTAMTable(tabSchema, tabName);
		// A null table from the lookup is passed straight on, so handling of an unknown table
		// depends on the helper.
		return TAMCommonUtil.getTAMColumnFromTAMTable(tamTable, colName);
	}

	/**
	 * Get a collection of TAMTableAccess from TAMCore
	 * 
	 * @return
	 */
	@Override
	public TAMTableAccess[] getTAMTableAccesses()
	{
		// Flattens all per-table access lists into one array; the order follows HashMap iteration
		// and is not stable.
		ArrayList<TAMTableAccess> ret = new ArrayList<TAMTableAccess>();

		Iterator<ArrayList<TAMTableAccess>> iterator = tamTableAccessHash.values().iterator();
		while (iterator.hasNext())
		{
			ret.addAll(iterator.next());
		}

		return ret.toArray(new TAMTableAccess[ret.size()]);
	}

	/**
	 * Get a collection of TAMTableAccess by schema name and  table name from TAMCore
	 * 
	 * @param tableSchema
	 * @param tableName
	 * @return
	 */
	@Override
	public TAMTableAccess[] getTAMTableAccesses(String tableSchema, String tableName)
	{
		String key = tableSchema + "." + tableName;

		if (tamTableAccessHash.containsKey(key))
			return tamTableAccessHash.get(key).toArray(
					new TAMTableAccess[tamTableAccessHash.get(key).size()]);
		else
			return new TAMTableAccess[0];
	}

	/**
	 * Get a collection of TAMJoin from TAMCore
	 * 
	 * @return
	 */
	@Override
	public TAMJoin[] getTAMJoins()
	{
		ArrayList<TAMJoin> tamJoins = new ArrayList<TAMJoin>();

		if (tamStatementHash != null)
		{
			Iterator<TAMStatement> iterator = tamStatementHash.values().iterator();
			while (iterator.hasNext())
			{
				TAMStatement stmt = iterator.next();
				TAMJoin[] joinList = stmt.getTAMJoins();
				for (int i = 0; i < joinList.length; i++)
				{
					TAMJoin join = joinList[i];
					tamJoins.add(join);
				}
			}
		}

		return tamJoins.toArray(new TAMJoin[tamJoins.size()]);
	}

	/**
	 * Get a collection of TAMJoin by schema name and table name from TAMCore
	 * 
	 * @param tableSchema
	 * @param tableName
	 * @return
	 */
	@Override
	public TAMJoin[] getTAMJoins(String tableSchema, String tableName)
	{
		if (tamJoinHash == null)
			return new TAMJoin[0];
		String key = tableSchema + "." + tableName;

		if (tamJoinHash.get(key) == null)
			return new TAMJoin[0];

		// The stored list is copied into a new array, so callers cannot change the map through the
		// result.
		return tamJoinHash.get(key).toArray(new TAMJoin[tamJoinHash.get(key).size()]);
	}

	/**
	 * Get a collection of TAMStatement from TAMCore
	 * 
	 * @return
	 */
	@Override
	public TAMStatement[] getTAMStatements()
	{
		if (tamStatementHash == null)
			return new TAMStatement[0];
		return tamStatementHash.values().toArray(new TAMStatement[tamStatementHash.size()]);
	}

	/**
	 * Get a TAMStatement by statement ID from TAMCore
	 * 
	 * @param ID
	 * @return
	 */
	@Override
	public TAMStatement getTAMStatement(int ID)
	{
		if (tamStatementHash == null)
			return null;
		return tamStatementHash.get(ID);
	}

	/**
	 * Get a collection of TAMSort from TAMInfo
	 * 
	 * @param tabQualifier
	 * @param tabName
	 * @return
	 */
	@Override
	public ArrayList<TAMSort> getTAMSort(String tabQualifier, String tabName)
	{
		if (tamSortHash == null)
			return new ArrayList<TAMSort>();

		String key = tabQualifier + "." + tabName;

		if (tamSortHash.get(key) == null)
			return new ArrayList<TAMSort>();

		return tamSortHash.get(key);
	}

	public String printTAM(String indent)
	{
		String indent2 = "    " + indent;
		String indent3 = "    " + indent2;
		String indent4 = "    " + indent3;

		String lineSeparator = System.getProperty("line.separator");

		StringBuffer sb = new StringBuffer();

		sb.append(lineSeparator);
		sb.append(indent + "TAM started at " + beginTime + " ended at " + endTime);
		if (status != null)
		{
			sb.append(" Status " + status.toString());
			sb.append(lineSeparator);
		}

		sb.append(lineSeparator);

		if (tamTableAccessHash != null && tamTableAccessHash.size() != 0)
		{
			sb.append(indent + tamTableAccessHash.size()
					+ " tables are accessed in this workload");
			sb.append(lineSeparator);

			int count = 0;
			int accCount = 0;
			for (Map.Entry<String, ArrayList<TAMTableAccess>> entry : tamTableAccessHash.entrySet())
			{
				String key = entry.getKey();
				ArrayList<TAMTableAccess> value = entry.getValue();
				sb.append(indent2 + "Table " + (++count) + ". " + key + " has " + value.size()
						+ " references :");
				sb.append(lineSeparator);
				accCount = accCount + value.size();

				// print each table access
				for (int i = 0; i < value.size(); i++)
				{
					sb.append(indent3 + "Table Access Method " + (i + 1));
					sb.append(lineSeparator);

					TAMTableAccess method = value.get(i);
					sb.append(method.print(indent4));

				}
				sb.append(lineSeparator);
			}
			sb.append(indent + "Total Table References for this workload: " + accCount
					+ lineSeparator);
		}
		else
		{
			sb.append(indent2 + "Total Table accessed count : 0");
			sb.append(lineSeparator);
		}

		//---collect Join Predicate (if any)
		if (tamJoinHash != null && tamJoinHash.size() > 0)
		{
			// The count printed is the number of table keys, not the number of joins, since each
			// join is listed under both of its tables.
			sb.append(indent + "=================================================" + lineSeparator);
			sb.append(indent + tamJoinHash.size() + " JOIN Relationship built in this workload : ");
			sb.append(lineSeparator);
			int joinCount = 0;
			for (Map.Entry<String, ArrayList<TAMJoin>> entry : tamJoinHash.entrySet())
			{
				String key = entry.getKey();

				ArrayList<TAMJoin> value = entry.getValue();

				sb.append(indent2 + "Join Table " + (++joinCount) + ". " + key + lineSeparator);

				sb.append(indent2 + "Join Relationships involved: " + value.size()
						+ lineSeparator);
				for (int i = 0; i < value.size(); i++)
				{
					sb.append(indent3 + "Join Relationship " + (i + 1));
					sb.append(lineSeparator);

					TAMJoinCommon prd = (TAMJoinCommon) value.get(i);
					sb.append(prd.print(indent4));

				}

			}
			sb.append(lineSeparator);
		}
		else
		{
			sb.append(indent2 + "No table accessed in TAM");
			sb.append(lineSeparator);
		}

		//---collect sort order predicate(if any)
		if (tamSortHash != null && tamSortHash.size() > 0)
		{
			sb.append(indent + "========================================" + lineSeparator);
			sb.append(indent + tamSortHash.size() + " tables contain Interesting Order Info : ");
			sb.append(lineSeparator);
			int count = 0;

			for (Map.Entry<String, ArrayList<TAMSort>> entry : tamSortHash.entrySet())
			{
				String key = entry.getKey();
				ArrayList<TAMSort> value = entry.getValue();

				sb.append(indent2 + "Collection " + (++count));
				sb.append(lineSeparator);

				sb.append(indent2 + value.size()
						+ " Interesting order Information found for table " + key);
				sb.append(lineSeparator);
				for (int i = 0; i < value.size(); i++)
				{
					sb.append(indent2 + "SORT information " + (i + 1) + ":");
					sb.append(lineSeparator);
					TAMSort sort = value.get(i);
					sb.append(((TAMSortCommon) sort).print(indent3));
				}

			}
		}
		else
		{
			sb.append(indent + "No Interesting SORT information");
			sb.append(lineSeparator);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace("TAM", "PRINT", sb.toString());

		return sb.toString();
	}

	// print relations between two tables, pure join relations
	public String printJoinTableSummary(String indent)
	{

		String indent2 = "    " + indent;
		String indent3 = "    " + indent2;
		String indent4 = "    " + indent3;
		String indent5 = "    " + indent4;

		String lineSeparator = System.getProperty("line.separator");

		StringBuffer sb = new StringBuffer();
		sb.append(indent + "JOIN Relationship Type Summary - ");
		sb.append("Only SIMPLE JOIN predicates are in the Summary");
		sb.append(lineSeparator);

		if (tamJoinHash != null && tamJoinHash.size() > 0)
		{
			sb.append(indent2 + "Total number of Tables participated in JOIN operations : "
					+ tamJoinHash.size());
			sb.append(lineSeparator);
			int count = 0;
			ArrayList<String> join1Columns = new ArrayList<String>();
			ArrayList<String> join2Columns = new ArrayList<String>();

			for (Map.Entry<String, ArrayList<TAMJoin>> entry : tamJoinHash.entrySet())
			{
				String key = entry.getKey();

				ArrayList<TAMJoin> value = entry.getValue();
				sb.append(indent2 + (++count) + ". " + key);
				sb.append(lineSeparator);

				sb.append(indent3 + "Number of join relationship : " + value.size());
				sb.append(lineSeparator);

				join1Columns.clear();
				join2Columns.clear();

				String table2Name = null;
				String join1ColList = "";
				String join2ColList = "";

				int relCount = 0;
				for (int i = 0; i < value.size(); i++)
				{
					TAMJoin join = value.get(i);
					String tableName = join.getLHSTableSchema() + "." + join.getLHSTableName();
					join1ColList = "";
					join2ColList = "";

					relCount++;
					// The key table is shown first: for a join stored under its right table, the
					// right columns are listed as the first side. For a self-join both branches
					// give the same output.
					if (tableName.equals(key))
					{
						for (int x = 0; x < join.getLHSColumnNames().length; x++)
						{
							if (x > 0)
								join1ColList = join1ColList + ", ";

							join1ColList = join1ColList + join.getLHSColumnNames()[x];
						}
						table2Name = join.getRHSTableSchema() + "." + join.getRHSTableName();

						for (int x = 0; x < join.getRHSColumnNames().length; x++)
						{
							if (x > 0)
								join2ColList = join2ColList + ", ";

							join2ColList = join2ColList + join.getRHSColumnNames()[x];
						}
					}
					else
					{
						for (int x = 0; x < join.getRHSColumnNames().length; x++)
						{
							if (x > 0)
								join1ColList = join1ColList + ", ";

							join1ColList = join1ColList + join.getRHSColumnNames()[x];
						}
						table2Name = join.getLHSTableSchema() + "." + join.getLHSTableName();

						for (int x = 0; x < join.getLHSColumnNames().length; x++)
						{
							if (x > 0)
								join2ColList = join2ColList + ", ";

							join2ColList = join2ColList + join.getLHSColumnNames()[x];
						}
					}

					sb.append(indent4 + "Rel " + relCount);
					sb.append(lineSeparator);

					sb.append(indent5 + "Join column" + " : " + key + "(" + join1ColList + ")");
					sb.append(lineSeparator);

					sb.append(indent5 + "Join Column" + " : " + table2Name + "(" + join2ColList
							+ ")");
					sb.append(lineSeparator);

				}

			}
			sb.append(lineSeparator);
		}
		else
		{
			sb.append(indent2 + "No JOIN relationship");
			sb.append(lineSeparator);
		}
		return sb.toString();
	}

	public HashMap<String, ArrayList<TAMJoin>> getTamJoinHash()
	{
		// convenient API, allows caller to have access and modify it (if they want).
		return tamJoinHash;
	}

	// print relation details for two tables with joins
	public String printJoinRelationSummary(String indent)
	{
		String indent2 = "    " + indent;
		String indent3 = "    " + indent2;
		String indent4 = "    " + indent3;

		String lineSeparator = System.getProperty("line.separator");

		StringBuffer sb = new StringBuffer();

		sb.append(indent + "JOIN Relation Summary" + lineSeparator);
		sb.append(indent + "Only SIMPLE JOIN predicates are in the Summary." + lineSeparator);
		sb.append(indent
				+ "Note that 2 Join Relations are built for a SIMPLE JOIN PREDICATE if join tables are from different tables"
				+ lineSeparator);

		//--- print joins ---
		HashMap<String, HashMap<String, ArrayList<TAMJoinRelation>>> myJoinRelMap = tamJoinRelationHash;

		if (myJoinRelMap != null && myJoinRelMap.size() > 0)
		{
			// The keys are copied into TreeSets so the output comes in a stable alphabetical order
			// of "schema.name", unlike HashMap order.
			SortedSet<String> keysForLHSTableName = new TreeSet<String>(myJoinRelMap.keySet()); //sorted the keys 
			// now we should have a list of sorted keys of lhsTable in the first layer
			int totalJoinRelationCount = 0;

			// for each lhsTable, print out all its rhs tables and join relations related to them
			for (String lhsTableString : keysForLHSTableName)
			{
				// for each rhs table, print out all join relations related to it
				HashMap<String, ArrayList<TAMJoinRelation>> rhsJoinTableMap = myJoinRelMap
						.get(lhsTableString);

				SortedSet<String> keysForRHSTableName = new TreeSet<String>(
						rhsJoinTableMap.keySet()); //sorted the keys

				for (String rhsTableString : keysForRHSTableName)
				{
					// need to print out all join relations based on the two tables.
					totalJoinRelationCount++;
					sb.append(indent2 + "JOIN relation : " + totalJoinRelationCount);
					sb.append("; Join Tables :(" + lhsTableString + ", " + rhsTableString + ")"
							+ lineSeparator);
					// we need to print underlying join relations from the underlying list
					ArrayList<TAMJoinRelation> joinRelList = rhsJoinTableMap.get(rhsTableString);

					for (TAMJoinRelation joinRel : joinRelList)
					{
						sb.append(((TAMJoinRelationCommon) joinRel).printJoinRelation(indent4));
					}
				}
			}
			return sb.toString();
		}
		else
		{
			sb.append(indent2 + "Total number of JOIN relation : 0" + lineSeparator);
			return sb.toString();
		}
	}

	/**
	 * @return the explainTaskID
	 */
	@Override
	public int getExplainTaskID()
	{
		return explainTaskID;
	}

	/**
	 * @param explainTaskID the explainTaskID to set
	 */
	public void setExplainTaskID(int explainTaskID)
	{
		this.explainTaskID = explainTaskID;
	}

	@Override
	public TAMJoinRelation[] getTAMJoinRelations()
	{
		return null;
	}

	@Override
	public TAMJoinRelation[] getTAMJoinRelations(String tableSchema, String tableName)
	{
		ArrayList<TAMJoinRelation> ret = new ArrayList<TAMJoinRelation>();
		if (this.tamJoinRelationHash != null)
		{
			// Collect all relations stored under this table as the left hand side table.
			HashMap<String, ArrayList<TAMJoinRelation>> rhsJoinMap = tamJoinRelationHash
					.get(tableSchema + "." + tableName);
			if (rhsJoinMap != null)
			{
				for (ArrayList<TAMJoinRelation> joinRelList : rhsJoinMap.values())
				{
					ret.addAll(joinRelList);
				}
			}
		}

		return ret.toArray(new TAMJoinRelation[ret.size()]);
	}

	@Override
	public int getExplainedStmtCount()
	{
		if (tamStatementHash == null)
			return 0;
		return tamStatementHash.size();
	}

	@Override
	public int getWorkloadID()
	{
		return workloadID;
	}

	public void setWorkloadID(int workloadID)
	{
		this.workloadID = workloadID;
	}

	public String getWorkloadName()
	{
		return workloadName;
	}

	public void setWorkloadName(String workloadName)
	{
		this.workloadName = workloadName;
	}

	public void addTAMTable(TAMTable table)
	{
		tamTablesHash.put(table.getSchema() + "." + table.getName(), table);
	}

	public void appendHeadData(StringBuffer content)
	{
		// The header is written as key:value lines; loadData reads the same keys back from
		// Properties.
		content.append("PRODUCT_VERSION:" + "4.1.2");
		content.append(TAMPrint.lineSeparator);
		content.append("workloadName:" + workloadName);
		content.append(TAMPrint.lineSeparator);
		content.append("workloadID:" + workloadID);
		content.append(TAMPrint.lineSeparator);

		content.append("explainTaskID:" + explainTaskID);
		content.append(TAMPrint.lineSeparator);

		content.append("beginTime:" + beginTime);
		content.append(TAMPrint.lineSeparator);
		content.append("endTime:" + endTime);
		content.append(TAMPrint.lineSeparator);
		content.append("isCanceling:" + isCanceling);
		content.append(TAMPrint.lineSeparator);
		// status must be non-null here or this line throws NullPointerException, although printTAM
		// accepts a null status.
		content.append("status:" + status.toAbbreviation());
		content.append(TAMPrint.lineSeparator);
	}

	public void loadData(Properties data)
	{
		this.workloadName = data.getProperty("workloadName");
		// Every numeric and time key must be present and well formed; Integer.valueOf throws
		// NumberFormatException and Timestamp.valueOf throws IllegalArgumentException on null or
		// bad text. Timestamps must use the JDBC escape form that Timestamp.toString writes.
		this.workloadID = Integer.valueOf(data.getProperty("workloadID"));

		this.explainTaskID = Integer.valueOf(data.getProperty("explainTaskID"));

		this.beginTime = Timestamp.valueOf(data.getProperty("beginTime"));
		this.endTime = Timestamp.valueOf(data.getProperty("endTime"));
		// A missing or unrecognised value reads as false.
		this.isCanceling = Boolean.valueOf(data.getProperty("isCanceling"));
		this.status = EventStatusType.getStatus(data.getProperty("status"));
	}

	@Override
	public TAMPredicate getTAMPredicate(int stmtID, int predicateID)
	{
		TAMPredicate ret = null;
		TAMStatement stmt = this.getTAMStatement(stmtID);
		if (stmt != null)
		{
			boolean found = false;
			// Predicate lists are searched in order local, join, compound, other. Within one list
			// the last match wins, since the loop does not break.
			for (TAMPredicate pred : stmt.getLocalPredicates())
			{
				if (pred.getID() == predicateID)
				{
					ret = pred;
					found = true;
				}
			}
			if (!found)
			{
				for (TAMPredicate pred : stmt.getJoinPredicates())
				{
					if (pred.getID() == predicateID)
					{
						ret = pred;
						found = true;
					}
				}
			}
			if (!found)
			{
				for (TAMPredicate pred : stmt.getCompoundPredicates())
				{
					if (pred.getID() == predicateID)
					{
						ret = pred;
						found = true;
					}
				}
			}
			if (!found)
			{
				for (TAMPredicate pred : stmt.getOtherPredicates())
				{
					if (pred.getID() == predicateID)
					{
						ret = pred;
						found = true;
					}
				}
			}
		}
		return ret;
	}

}
