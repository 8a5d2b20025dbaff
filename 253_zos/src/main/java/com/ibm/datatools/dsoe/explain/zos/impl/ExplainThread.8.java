package com.ibm.datatools.dsoe.explain.zos.impl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * The thread that builds explain data from the explain tables
 * 
 */
public class ExplainThread extends Thread
{

	// these info will not change
	private static final String className = ExplainThread.class.getName(); // the class name

	private ExplainInfoImpl epInfo;
	private ExplainParameters epParas; // the parameter for this Explain
	private SQL sql; // the statement

	private ResultSet rsCommon = null;

	boolean isLoadFromFile = false;

	private EPResultSet epData = null;

	// SECTNOI is only used as a key for static SQL when this is set
	private boolean isV11NFMAbove = false;

	/**
	 * The key column values used to query the explain tables.
	 */
	private Properties expKeyProp = null;

	/**
	 * This method collects the statement records from DSN_STATEMNT_TABLE
	 * 
	 * @param source
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void extractStatemntTable(QueryImpl query, String source)
			throws ConnectionFailException, OSCSQLException, SQLException,
			ExplainInfoException
	{
		String methodName = "extractStatemntTable";

		rsCommon = executeSQLExplainTable(6, expKeyProp);

		if (rsCommon.next())
		{
			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}
			query.loadData(rsCommon, epInfo);

			// The second next() runs before the type check, so a second row is consumed only when
			// a first row exists; a second row with the same STMT_TYPE as the query is ignored.
			if (rsCommon.next()
					&& !rsCommon.getString("STMT_TYPE")
							.equalsIgnoreCase(query.getType().toString())) // there is a final stmt
			{
				// Add records to ExplainData
				if (!isLoadFromFile)
				{
					epData.addCurrentRecord(rsCommon);
				}

				// When the second row is a SELECT, the query is reloaded from it, so the costs
				// read from the first row are saved first and then added back onto the reloaded
				// values.
				if (rsCommon.getString("STMT_TYPE").equalsIgnoreCase(
						"SELECT"))
				{
					// reload from the final SELECT row and add the costs of the first row
					query.setFinalTableStmtType(query.getType());
					int procms = query.getCPUCostInMS();
					int procsu = query.getCPUCostInSU();
					double totalcost = query.getTotalCost();

					query.loadData(rsCommon, epInfo);
					query.setCPUCostInMS(query.getCPUCostInMS() + procms);
					query.setCPUCostInSU(query.getCPUCostInSU() + procsu);
					query.setTotalCost(query.getTotalCost() + totalcost);
				}
			}

		}
		else
		{
			// With no DSN_STATEMNT_TABLE row, a re-explain against the database fails; otherwise
			// the explain info is downgraded to PLAN_TABLE_ONLY.
			if (this.epParas.isREEXPLAIN() && !isLoadFromFile)
			{
				String tokens[] = new String[] { "DSN_STATEMNT_TABLE" };
				OSCMessage msg = new OSCMessage("03010202", tokens);

				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				}

				throw new ExplainInfoException(null, msg);
			}
			epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
		}
		// Reached only on the normal path; when the exception above is thrown, rsCommon is left
		// open.
		this.rsCommon.close();

	}

	/**
	 * to build TableFunctions in the EPStatement from the catalog table
	 * 
	 * @param routineIDTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	private void buildTableFunctions(HashMap routineIDTabRefMap)
			throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException
	{

		Set tempSet = routineIDTabRefMap.keySet();
		if (!tempSet.isEmpty())
		{
			String[] routineIds = (String[]) tempSet.toArray(new String[tempSet.size()]);
			// split the routine IDs into batches of 30
			TableImpl table = null;
			boolean firstTime = true;
			String[] partRoutineIds = new String[30];
			// round = length/31 + 1 gives one pass for up to 61 IDs and two for 62 (62/31 = 2, so
			// 2 + 1 = 3 passes), so the batch count is not ceil(length/30); a pass can end with
			// partLength zero or negative, which System.arraycopy rejects.
			int round = (routineIds.length / 31) + 1;
			for (int i = 0; i < round; i++)
			{
				// partLength is the smaller of 30 and the IDs left from offset i*30; with 45 IDs,
				// pass 0 copies 30 and pass 1 copies 15.
				int partLength = (30) < ((routineIds.length - (i * 30))) ? (30)
						: ((routineIds.length) - (i * 30));
				System.arraycopy(routineIds, (i * 30), partRoutineIds, 0, partLength);
				// Slots after partLength are padded with "-1" so entries left from an earlier,
				// fuller batch are not reused.
				if (partLength < partRoutineIds.length)
				{
					for (int j = partLength; j < partRoutineIds.length; j++)
					{
						partRoutineIds[j] = "-1"; // fill it with -1
					}
				}
				// The query is given the full routineIds array, not partRoutineIds, so every pass
				// reads the same rows and each routine's table is loaded and set once per pass.
				rsCommon = this.executeSQLCatalogTable(15, null, null, routineIds);

				while (rsCommon.next())
				{
					// The result set header is registered with epData only on the first row over
					// all passes; later rows are appended to that same result set.
					if (firstTime)
					{
						if (!isLoadFromFile)
						{
							epData.newResultSet(rsCommon, 15, "NO");
						}
						firstTime = false;
					}

					// Add records to ExplainData
					if (!isLoadFromFile)
					{
						epData.addCurrentRecord(rsCommon);
					}
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setType(TabTypeInAccessPath.TABLE_FUNCTION);
					table.loadData(rsCommon, epInfo);

					((TableRefImpl) routineIDTabRefMap.get(rsCommon.getString("ROUTINEID"))).setTable(table);

				}
				rsCommon.close();

			}
		}
	}

	/**
	 * to build View in EPStatement
	 * 
	 * @param query
	 * @param queryNo
	 * @param explainTime
	 * @param tabNoTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildViews(QueryImpl query, int queryNo, Timestamp explainTime,
			HashMap tabNoTabRefMap) throws ConnectionFailException,
			OSCSQLException, SQLException
	{

		// Stays false when loading from file; getAttr is cast to Boolean, so a missing
		// IS_STATIC_SQL attribute would make the unboxing in the SECTNOI test below throw.
		Boolean isStaticSQL = false;

		if (!isLoadFromFile)
		{
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}

		TableImpl table = null;
		TableRefImpl tabRef = null;

		String groupMember = epInfo.getGroupMember();
		// When loading from file the key properties are not rebuilt, and the query runs with
		// whatever expKeyProp already holds.
		if (!isLoadFromFile)
		{
			expKeyProp = new Properties();
			expKeyProp.put("QUERYNO", queryNo);
			expKeyProp.put("EXPLAIN_TIME", explainTime);
			expKeyProp.put("GROUP_MEMBER", groupMember);

			// SECTNOI is added to the key only for static SQL at V11 NFM or above, outside a
			// re-explain, and when the attribute is present.
			if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()
					&& sql.getAttr("SECTNOI") != null)
			{
				expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
			}
		}
		rsCommon = executeSQLExplainTable(13, expKeyProp);
		while (rsCommon.next())
		{

			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}

			// TYPE is trimmed because the column may be padded; rows that are neither "V" nor "R"
			// are only recorded.
			if ("V".equals(rsCommon.getString("TYPE").trim()))
			{
				table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
				table.setType(TableType.VIEW);
				table.loadData(rsCommon, epInfo);
				query.addView(table);
			}
			else if ("R".equals(rsCommon.getString("TYPE").trim()))
			{
				// mark the table references that match the rewritten MQT
				Iterator iter = tabNoTabRefMap.values().iterator();

				while (iter.hasNext())
				{
					tabRef = (TableRefImpl) iter.next();
					// Every table reference whose creator and name match the MQT row is marked, so
					// one row can flag several references.
					if (tabRef.getTableCreator().equals(
							rsCommon.getString("CREATOR").trim())
							&& tabRef.getTableName().equals(
									rsCommon.getString("NAME").trim()))
					{
						tabRef.setRewriteMQT(true);
					}
				}
			}
		}

		rsCommon.close();

	}

	/**
	 * to build ParallGroup in EPStatement
	 * 
	 * @param query
	 * @param queryNo
	 * @param explainTime
	 * @param qBlockNoQBlockMap
	 * @param tabNoTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildParalleGroup(QueryImpl query, int queryNo,
			Timestamp explainTime, HashMap qBlockNoQBlockMap, HashMap tabNoTabRefMap)
			throws ConnectionFailException, OSCSQLException, SQLException
	{

		Boolean isStaticSQL = false;

		if (!isLoadFromFile)
		{
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}
		String methodName = "buildParalleGroup"
				+ "(QueryImpl query, int queryNo,Timestamp explainTime, HashMap qBlockNoQBlockMap,HashMap tabNoTabRefMap)";

		ArrayList pTasks = null;

		String groupMember = epInfo.getGroupMember();
		if (!isLoadFromFile)
		{
			expKeyProp = new Properties();
			expKeyProp.put("QUERYNO", queryNo);
			expKeyProp.put("EXPLAIN_TIME", explainTime);
			expKeyProp.put("GROUP_MEMBER", groupMember);

			if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()
					&& sql.getAttr("SECTNOI") != null)
			{
				expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
			}
		}
		rsCommon = executeSQLExplainTable(10, expKeyProp);
		QueryBlockImpl qBlock = null;
		// Callers may pass null, in which case the query's own block map is used.
		if (qBlockNoQBlockMap == null)
			qBlockNoQBlockMap = query.getQBlockNoQBlockMap();
		ArrayList plans = null;
		PlanImpl plan = null;
		ParallelGroupImpl parallelGroup = null;
		ParallelTaskImpl pTask = null;
		int groupID = -1;
		int pTaskID = -1;
		HashMap<String, ParallelTaskImpl> pTaskHash = new HashMap();// the hashmap makes it easy to find the ptask item
		while (rsCommon.next())
		{
			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}

			groupID = rsCommon.getInt("GROUPID");
			// to handle the parallel group.
			if ((parallelGroup == null) || parallelGroup.getID() != groupID)// a new parallel group
			{
				// set the previous parallel group's tasks
				if (parallelGroup != null)
				{
					// The finished group's task list is stored before pTasks is replaced; the last
					// group is stored after the loop.
					parallelGroup.setPTasks((ParallelTaskImpl[]) pTasks
							.toArray(new ParallelTaskImpl[pTasks.size()]));
				}
				pTasks = new ArrayList();

				// create the new item.
				parallelGroup = (ParallelGroupImpl) EPElementFactory.generate(ParallelGroupImpl.class.getName());
				parallelGroup.loadData(rsCommon, epInfo);

				String qBlockNo = rsCommon.getString("QBLOCKNO");
				qBlock = (QueryBlockImpl) qBlockNoQBlockMap.get(qBlockNo); // find the correct qblock

				// A group whose QBLOCKNO has no query block is still created and gets tasks, but
				// it is attached to no block.
				if (qBlock != null)
				{
					int firstPlanNo = rsCommon.getInt("FIRSTPLAN");
					int lastPlanNo = rsCommon.getInt("LASTPLAN");
					plans = new ArrayList();
					// put the plans with numbers in the range into the parallelGroup's plans
					PlanIterator planIterator = qBlock.getPlans().iterator();
					while (planIterator.hasNext())
					{
						plan = (PlanImpl) planIterator.next();
						if (plan.getNo() >= firstPlanNo && plan.getNo() <= lastPlanNo)
						{
							plans.add(plan);
						}
					}

					parallelGroup.setPlans((PlanImpl[]) plans.toArray(new PlanImpl[plans.size()]));
					qBlock.addPGroup(parallelGroup);
				}
				else
				{
					if (EPLogTracer.isTraceEnabled())

						EPLogTracer
								.traceOnly(className, methodName, " DSOEError: the query block( qb number= "
										+ qBlockNo
										+ ") isn't in the after-stage DSN_STRUCT_TABLE");

				}
			}

			pTaskID = rsCommon.getInt("TLPTNO");
			// A task is new only when TLPTNO differs from the previous row; its hash key is
			// QBLOCKNO.GROUPID.TLPTNO, for example "2.1.3".
			if (pTask == null || pTask.getNo() != pTaskID)
			{// a new pTask
				pTask = (ParallelTaskImpl) EPElementFactory.generate(ParallelTaskImpl.class.getName());
				pTask.loadData(rsCommon, epInfo);
				pTasks.add(pTask);
				pTaskHash.put(rsCommon.getString("QBLOCKNO") + "."
						+ parallelGroup.getID() + "." + pTask.getNo(), pTask);
			}
			// deal with the key column of the ptask

			String keyColID = rsCommon.getString("TLPTNO");
			// Key columns are taken only when TLPTNO parses to a positive integer; a non-numeric
			// value throws NumberFormatException.
			if (keyColID != null && (!keyColID.isEmpty())
					&& Integer.valueOf(keyColID).intValue() > 0)
			{
				ParallelTaskKeyColumnImpl pTaskKeyColumn = (ParallelTaskKeyColumnImpl) EPElementFactory.generate(ParallelTaskKeyColumnImpl.class.getName()); 
				
				pTaskKeyColumn.loadData(rsCommon, epInfo);
				ParallelTaskImpl temp = (ParallelTaskImpl) pTaskHash.get(pTaskKeyColumn
						.getQblockNo()
						+ "." + pTaskKeyColumn.getParallelNo() + "."
						+ pTaskKeyColumn.getParallelTaskNo());
				// A key column whose block.group.task key has no task is dropped.
				if (temp != null)
					temp.addKeyColumn(pTaskKeyColumn);
			}
		}
		if (parallelGroup != null)
		{
			parallelGroup.setPTasks((ParallelTaskImpl[]) pTasks
					.toArray(new ParallelTaskImpl[pTasks.size()]));
			// this is the last parallelgroup
		}
		rsCommon.close();
		// Runs after the result set is closed so that every block folds in its gathered parallel
		// groups.
		QueryBlockIterator qBlockIterator = query.getQueryBlocks().iterator();
		while (qBlockIterator.hasNext()){
			((QueryBlockImpl)qBlockIterator.next()).updatePGroupWithTemp();
		}
		
	}

	/**
	 * to build PageRanges in EPStatement
	 * 
	 * @param methodName
	 * @param queryNo
	 * @param explainTime
	 * @param tabNoTabRefMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildPageRanges(String methodName, int queryNo,
			Timestamp explainTime, HashMap tabNoTabRefMap)
			throws ConnectionFailException, OSCSQLException, SQLException
	{

		Boolean isStaticSQL = false;

		if (!isLoadFromFile)
		{
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
		}

		String groupMember = epInfo.getGroupMember();
		if (!isLoadFromFile)
		{
			expKeyProp = new Properties();
			expKeyProp.put("QUERYNO", queryNo);
			expKeyProp.put("EXPLAIN_TIME", explainTime);
			expKeyProp.put("GROUP_MEMBER", groupMember);

			if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN()
					&& sql.getAttr("SECTNOI") != null)
			{
				expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
			}
		}

		rsCommon = executeSQLExplainTable(8, expKeyProp);

		PageRangeImpl pageRange = null;
		TableRefImpl tabRef = null;
		ArrayList tabNoInPranges = new ArrayList();
		while (rsCommon.next())
		{

			// Add records to ExplainData
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
			}

			pageRange = (PageRangeImpl) EPElementFactory.generate(PageRangeImpl.class.getName());
			pageRange.loadData(rsCommon, epInfo);
			String qBlockNo = rsCommon.getString("QBLOCKNO");
			String tabNo = rsCommon.getString("TABNO"); // match the pRanges with the tabref
			// QBLOCKNO and TABNO are parsed as integers, so a null or non-numeric value throws.
			tabRef = getTabRefFromMap(tabNoTabRefMap, Integer.parseInt(qBlockNo), Integer
					.parseInt(tabNo));
			if (tabRef != null)
			{
				tabRef.addPageRange(pageRange);
				// Keys are stored as "qblock.tabno", for example "1.4", and must match the keys of
				// tabNoTabRefMap used in the loop below.
				tabNoInPranges.add(qBlockNo + "." + tabNo); // remember which tab have prange
			}
			else
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "TABNO " + qBlockNo + "."
							+ tabNo + " in DSN_PGRANGE_TABLE does not exist in PLAN_TABLE, "
							+ "this query blocks may be truncated");
			}
		}
		rsCommon.close();
		// update the page ranges of the table references that got one
		for (int i = 0; i < tabNoInPranges.size(); i++)
		{
			// A table reference with several page ranges appears once per range, so
			// updatePRangesWithTemp runs more than once for it.
			String qbNoTabNo = (String) tabNoInPranges.get(i);
			((TableRefImpl) tabNoTabRefMap.get(qbNoTabNo)).updatePRangesWithTemp();
		}

	}
}
