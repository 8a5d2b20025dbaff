/*
 * Captures statements from the package cache into a staging table and then consolidates them into
 * query text and query instance records. extract builds a statement collection from the workload
 * connection and filter, stamps every statement with one capture timestamp, and hands them to
 * insertQuery, which batch-inserts 53 values per statement. consolidate later reads the staged
 * rows back; for each one it finds an existing text id or adds a new text, adds an instance, and
 * then batch-writes the ids and runtime info. Text matching goes through tiers by statement
 * length: a hash lookup for short texts, then narrowing passes over 4k slices, then a full CLOB
 * compare. Both long loops poll the task for cancellation every 50 rows, and consolidate moves the
 * source status to CAPTURING before the work and to DEFINED or CAPTURED after it.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGeneratorLUW;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageCacheSource extends SourceImpl
{
	/**
	 * Passed as the class label to every trace call in this class.
	 */
	private static String className = PackageCacheSource.class.getName();

	/**
	 * Host variable types for copyRunTimeInfo: each row is an instance id followed by its capture
	 * timestamp, so the list passed there must hold values in pairs.
	 */
	private static ParaType[] runTimeHVType = { ParaType.INTEGER, ParaType.TIMESTAMP };

	/**
	 * Host variable types for updateInstIDTextIDInfo: each row is instance id, text id, executable
	 * id and capture timestamp, so the list passed there must hold values in groups of four.
	 */
	private static ParaType[] instAndTextIDHVType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARBINARY, ParaType.TIMESTAMP };

	/**
	 * Built once at class load by getPackageCacheParaTypes; its 53 entries must line up one for
	 * one with the values loadParaDataFromSQL appends for each statement.
	 */
	private static ParaType[] captureTempTableHVType = getPackageCacheParaTypes();

	/**
	 * Uses the inherited workload and filter to build the statement collection, and streams it
	 * into the staging insert without holding the whole result in memory.
	 */
	@Override
	public void extract(Task task) throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, DataAccessException
	{
		System.out.println("#extract");
		SQLCollection sqlCollection = SQLCollectionGeneratorLUW.create(workload.getConnection(), filter);
		SQLIterator sqlIter = sqlCollection.iterator();

		// One timestamp shared by all statements of this run, so the rows staged together can
		// later be found by the same capture time.
		Timestamp captureTS = new Timestamp(System.currentTimeMillis());

		insertQuery(sqlIter, captureTS, task);
	}

	/**
	 * Walks the staged rows for this workload and source, resolves or creates a text id and an
	 * instance id for each, and writes these back in batches. A CAPTURING status acts as a guard:
	 * when setStatus refuses it, the method throws before touching any table. At the end the
	 * status becomes DEFINED when getQueryCount returns 0 and CAPTURED otherwise.
	 */
	@Override
	public void consolidate(boolean consolidateRuntime, Task task) throws DataAccessException, ResourceNotAvailableException, OSCSQLException
	{
		System.out.println("#consolidate");
		String methodName = "consolidate(boolean consolidateRuntime, boolean consolidateExplain,boolean consolidateLiterals, boolean keepStatements)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate queries captured from the cache");

		// Records the current status before it is overwritten with CAPTURING.
		setPreviousStatus();

		// When the status cannot be set, the exception carries the current status text as its
		// message token and no query is run.
		if (!setStatus(WorkloadStatusType.CAPTURING))
		{
			Object[] statusToken = new Object[] { this.getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303", statusToken));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnae, className, methodName, new StringBuilder("Source ").append(this.name).append(" is not stable.").toString());

			throw rnae;
		}

		// The staged rows are selected by workload id and source id, in the same order as the host
		// variables below.
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1040));

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = new Object[] { this.getWorkload().getId(), this.id };

		// consolidate the query from temp table into real query tables
		byte[] execID = null;
		Timestamp captureTS = null;

		// Starts at -1 and is raised after each check, so on row k the value seen is k-2.
		// needCheckCancel therefore first fires on row 52, then on rows 102, 152 and so on.
		int consolidateCount = -1;

		int batchCount = 0;

		// Each staged row adds two values here and four to updateData; both lists are flushed
		// together so their rows stay aligned, and the callees clear them after each successful
		// batch.
		List copyData = new ArrayList<>();
		List updateData = new ArrayList<>();
		try
		{
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);

			while (rs.next())
			{
				execID = rs.getBytes("EXECUTABLE_ID");
				captureTS = rs.getTimestamp("CAPTURE_TS");
				int length = rs.getInt("STMT_LENGTH");
				int hashkey = rs.getInt("HASHKEY");

				// On cancel the method returns at once: rows gathered in the current partial batch
				// are not written and the status stays CAPTURING.
				if (needCheckCancel(consolidateCount) && isTaskCanceling(task))
				{
					return;
				}
				else
				{
					consolidateCount++;
				}

				int instID = 0;
				int textID = 0;
				try
				{
					// A text id of 0 means no stored text matched, so a new text row is inserted
					// and its generated id is used instead.
					textID = this.getQueryTextID(captureTS, execID, length, hashkey);
					if (textID == 0)
						textID = this.addQueryText(captureTS, execID, length);
					// The instance is always added after the text id is known, because
					// addQueryInstance links the two through textID.
					instID = this.addQueryInstance(captureTS, execID, textID);
				}
				catch (Throwable e1)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e1, className, methodName, "Add query text or add query instance failed.");
					throw e1;
				}

				// Order must match instAndTextIDHVType: instance id, text id, executable id,
				// capture timestamp.
				updateData.add(instID);
				updateData.add(textID);
				updateData.add(execID);
				updateData.add(captureTS);

				copyData.add(instID);
				copyData.add(captureTS);

				batchCount++;

				// With a batch size of, say, 100, rows 1 to 100 are flushed together and
				// batchCount goes back to 0 for the next group; any remainder is written after the
				// loop.
				if (batchCount == WCCConst.BATCH_UPDATE_COUNT)
				{
					this.updateInstIDTextIDInfo(updateData);
					this.copyRunTimeInfo(copyData);
					batchCount = 0;
				}
			}

			// Writes the last partial batch, for example the final 30 rows of 230 when the batch
			// size is 100.
			if (batchCount != 0)
			{
				this.updateInstIDTextIDInfo(updateData);
				this.copyRunTimeInfo(copyData);
			}

			rs.close();
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		// getQueryCount is asked after all batches are written, so the final status reflects the
		// rows just consolidated.
		int queryCount = this.getQueryCount();
		if (queryCount == 0)
		{
			this.setStatus(WorkloadStatusType.DEFINED);
		}
		else
		{
			this.setStatus(WorkloadStatusType.CAPTURED);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate queries extracting from cache");
	}

	/**
	 * Returns true only for positive multiples of 50: 49 gives false, 50 true, 75 false, 100 true;
	 * 0 and negative counts never trigger a check.
	 */
	private boolean needCheckCancel(int queryCount)
	{
		boolean needCheckStatus = queryCount >= 50 && queryCount % 50 == 0;

		return needCheckStatus;
	}

	/**
	 * A null task is never treated as cancelling; only the CANCELLING status stops the loops.
	 */
	private boolean isTaskCanceling(Task task) throws DataAccessException
	{
		if (task != null && EventStatusType.CANCELLING.equals(task.getStatus()))
			return true;

		return false;
	}

	/**
	 * Runs two statements on one executor: the first returns the new instance id, taking the first
	 * column of the last row, or 0 when no row comes back; the second links that instance to the
	 * workload, source and text id.
	 */
	protected int addQueryInstance(Timestamp captureTS, byte[] execID, int textID) throws DataAccessException
	{
		String methodName = "addQueryInstance(PreparedStatement prepStmt,Timestamp explain_ts, int statement_cache_id)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add a new query instance into the query instance table.");

		int statementInstanceId = 0;

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1041));

		try
		{
			ParaType[] addQueryType = new ParaType[] { ParaType.TIMESTAMP, ParaType.VARBINARY, ParaType.INTEGER };
			Object[] addQueryData = new Object[] { captureTS, execID, this.id };
			// Host variables are capture timestamp, executable id and this source id, in that
			// order.
			ResultSet rs = executor.executeQueryPreparedStmt(addQueryType, addQueryData);

			while (rs.next())
			{
				statementInstanceId = rs.getInt(1);
			}

			rs.close();

			// The same executor is reused with a new statement, so both steps share one executor
			// release in the finally block.
			executor.setSQLStatement(WCCLUWSQLs.getSQL(2101));
			ParaType[] updateQueryType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
			Object[] updateQueryData = new Object[] { this.workload.getId(), this.id, textID, statementInstanceId };

			executor.executeUpdatePreparedStmt(updateQueryType, updateQueryData);

		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to add query instance for cached statement : ").append(new String(execID)).append(" because of JDBC error.").toString());
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to add query instance for cached statement : ").append(new String(execID)).append(" because of JDBC error.").toString());
			throw dae;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add a new query instance into the query instance table.");

		return statementInstanceId;

	}

	/**
	 * Finds the id of a stored text equal to the staged one, or returns 0 when none matches. Texts
	 * of up to 2000 characters are looked up by hash key alone. Longer texts start from the
	 * candidates that getQueryTextIDs returns for the hash key, then narrow them through further
	 * passes until the length fits inside the slices already compared. Above 16384 characters the
	 * full texts are compared. Example: a 5000-character text takes the hash pass and one
	 * narrowing pass with 1035, and then returns the first remaining id because 5000 is at most
	 * 8192.
	 */
	protected int getQueryTextID(Timestamp captureTS, byte[] execID, int length, int hashkey) throws DataAccessException
	{
		String methodName = "getQueryTextID(Timestamp explainTS, int statementCacheId, int length)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve query text id from the statement text table.");

		List queryTextIds = new ArrayList();
		Iterator queryTextIdIterator = null;
		int statementTextId = 0;

		// The 2000 threshold matches the one addQueryText uses to choose between its two insert
		// statements.
		if (length <= 2000)
		{
			statementTextId = this.getShortQueryTextId(captureTS, execID, hashkey);
		}
		else
		{
			// the query text is longer than 2k
			// get all the query text that have 4k in common.
			queryTextIds = this.getQueryTextIDs(captureTS, execID, hashkey);
			// No candidate with the same leading text means the text is new, and the caller will
			// insert it.
			if (queryTextIds.size() == 0)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
				return 0;
			}

			// Between 2001 and 4096 characters the first pass already covers the whole text, so
			// the first candidate is taken.
			if (length <= 4096)
			{
				queryTextIdIterator = queryTextIds.iterator();
				statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, new StringBuilder("query text already exists, the text id is ").append(statementTextId).toString());

				return statementTextId;
			}
			else if (length > 4096)
			{
				// the query text is longer than 4k
				// get all the query text that have 8k in common.
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "retrieve the query texts with the same 4k~8k from the statement text table.");
				// Narrows the candidates found so far, rather than searching the whole table
				// again.
				queryTextIds = this.getQueryTextIDs(captureTS, execID, queryTextIds, 1035);

				if (queryTextIds.size() == 0)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
					return 0;
				}

				// Each tier repeats the same pattern: an empty list returns 0, a length within the
				// compared range returns the first id, and a longer text goes to the next pass.
				if (length <= 8192)
				{
					queryTextIdIterator = queryTextIds.iterator();
					statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName, new StringBuilder("query text already exists, the text id is ").append(statementTextId).toString());

					return statementTextId;
				}
				else if (length > 8192)
				{
					// the query text is longer than 8k
					// get all the query text that have 12k in common.
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, "retrieve the query texts with the same 8k~12k from the statement text table.");
					// The list from the previous pass is fed in, so the candidate set can only
					// shrink from pass to pass.
					queryTextIds = this.getQueryTextIDs(captureTS, execID, queryTextIds, 1036);
					if (queryTextIds.size() == 0)
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
						return 0;
					}

					if (length <= 12288)
					{
						queryTextIdIterator = queryTextIds.iterator();
						statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName, new StringBuilder("query text already exists, the text id is ").append(statementTextId).toString());

						return statementTextId;
					}
					else if (length > 12288)
					{
						// the query text is longer than 12k
						// get all the query text that have 16k in common.
						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "retrieve the query texts with the same 12k~16k from the statement text table.");
						// The last narrowing pass; texts of 12289 to 16384 characters stop here.
						queryTextIds = this.getQueryTextIDs(captureTS, execID, queryTextIds, 1037);

						if (queryTextIds.size() == 0)
						{
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
							return 0;
						}

						if (length <= 16384)
						{
							queryTextIdIterator = queryTextIds.iterator();
							statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName, new StringBuilder("query text already exists, the text id is ").append(statementTextId).toString());

							return statementTextId;
						}
						else if (length > 16384)
						{
							// For texts above 16384 characters each remaining candidate is
							// compared in full, and the first exact match wins.
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table and the staging table.");
							// consolidate with the entire query text
							int query_text_id = 0;
							queryTextIdIterator = queryTextIds.iterator();
							while (queryTextIdIterator.hasNext())
							{
								query_text_id = ((Integer) queryTextIdIterator.next()).intValue();
								if (this.compareQueryText(query_text_id, execID, captureTS))
								{
									statementTextId = query_text_id;
									return statementTextId;
								}
							}
						}
					}
				}
			}
		}

		// Reached for short texts with the id from the hash lookup, or for long texts when no full
		// comparison matched, in which case it is still 0.
		return statementTextId;
	}

	/**
	 * Reads the stored text by id and the staged text by source, capture timestamp and executable
	 * id, trims both, and reports whether they are exactly equal. Both CLOBs are read whole into
	 * strings, and their lengths are cast to int.
	 */
	protected boolean compareQueryText(int statementTextId, byte[] execID, Timestamp captureTS) throws DataAccessException
	{
		String methodName = "compareQueryText(PreparedStatement prepStmt_existing, PreparedStatement prepStmt_staging, int statement_text_id, int statement_cache_id, Timestamp explain_ts, int length)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to compare the entrie query text from the 16k.");

		boolean exists = false;
		String existingQueryText = null;
		String newQueryText = null;
		ParaType[] hvTypeExisting = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataExisting = new Object[] { statementTextId };
		ParaType[] hvTypeStaging = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.VARBINARY };
		Object[] hvDataStaging = new Object[] { this.id, captureTS, execID };

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1038));

		// get the query text for existing query
		try
		{
			// Only the first row is read; the text id is expected to select a single stored text.
			ResultSet rs_existing = executor.executeQueryPreparedStmt(hvTypeExisting, hvDataExisting);
			rs_existing.next();
			Clob existingQueryClob = rs_existing.getClob("STMT_TEXT_LONG");
			// get the entire existing query text
			int lengthC = (int) existingQueryClob.length();
			existingQueryText = existingQueryClob.getSubString(1L, lengthC).trim();

			rs_existing.close();

			// The executor is switched to the staging statement only after the stored text has
			// been read and its result set closed.
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1039));

			ResultSet rs_staging = executor.executeQueryPreparedStmt(hvTypeStaging, hvDataStaging);
			rs_staging.next();
			Clob captureQueryClob = rs_staging.getClob(1);
			// get the entire captured query text
			lengthC = (int) captureQueryClob.length();
			newQueryText = captureQueryClob.getSubString(1L, lengthC).trim();

			rs_staging.close();
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to compare the entir text of none consolidated query: ").append(execID).append(" because of JDBC error.").toString());
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, new StringBuilder("fail to compare the entir text of none consolidated query: ").append(execID).append(" because of JDBC error.").toString());
			throw dae;
		}

		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		// The comparison runs after the executor is released; compareTo returning 0 means the
		// trimmed texts match character for character.
		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to compare the entrie query text from the 16k.");

		return exists;
	}

	/**
	 * Narrows a list of candidate text ids using the statement numbered stmtNo. The ids are sent
	 * ten at a time into host variable slots 3 to 12, unused slots hold 0, and the result ids from
	 * every query are gathered into one list. Example: 23 ids run three queries with 10, 10 and 3
	 * ids; the third query has slots 6 to 12 set to 0. An empty input list runs no query and
	 * returns an empty list.
	 */
	protected List getQueryTextIDs(Timestamp captureTS, byte[] execID, List statementTextIds, int stmtNo) throws DataAccessException
	{
		String methodName = "getQueryTextIDs(Timestamp explain_ts, int statement_cache_id,List statement_text_ids, int stmtNo)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		executor.setSQLStatement(WCCLUWSQLs.getSQL(stmtNo));

		List queryTextIds = new ArrayList();
		Iterator iterator = statementTextIds.iterator();
		int queryTextIdCount = 0;

		// Thirteen host variables: source id, capture timestamp and executable id, followed by ten
		// candidate id slots.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.VARBINARY, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = new Object[13];
		hvData[0] = this.id;
		hvData[1] = captureTS;
		hvData[2] = execID;
		// Slots start as 0 so a group smaller than ten still binds all thirteen values.
		for (int i = 3; i < 13; i++)
			hvData[i] = new Integer(0);

		try
		{
			// When the count reaches 10 the pending group is run without taking the next id, so
			// that id is placed into slot 3 on the following pass of the loop.
			while (iterator.hasNext())
			{
				// The first id of a group goes to slot 3 and the next nine to slots 4 to 12.
				if (queryTextIdCount == 0)
				{
					hvData[3] = ((Integer) iterator.next()).intValue();
					queryTextIdCount++;
					continue;
				}
				else if (queryTextIdCount < 10)
				{
					hvData[3 + queryTextIdCount] = ((Integer) iterator.next()).intValue();
					queryTextIdCount++;
					continue;
				}
				else
				{
					// Runs the full group of ten and clears the slots so that stale ids from this
					// group are not sent with the next one.
					queryTextIdCount = 0;

					ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);
					while (rs.next())
					{
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();

					for (int i = 3; i < 13; i++)
						hvData[i] = new Integer(0);
				}
			}

			// Runs the last group; with exactly 10 ids the count is still 10 here, so that group
			// also runs once.
			if (queryTextIdCount != 0)
			{
				ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);
				while (rs.next())
				{
					queryTextIds.add(new Integer(rs.getInt(1)));
				}
				rs.close();
			}
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to compare query text because of JDBC error.");
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to compare query text because of JDBC error.");
			throw dae;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");

		return queryTextIds;
	}

	/**
	 * Returns every stored text id that the hash key statement matches for this source, capture
	 * timestamp and executable id, in result order. The list may be empty, which getQueryTextID
	 * treats as a new text.
	 */
	protected List getQueryTextIDs(Timestamp explainTS, byte[] execID, int hashkey) throws DataAccessException
	{
		String methodName = "getQueryTextIDs(PreparedStatement prepStmt,Timestamp explain_ts, int statement_cache_id, int length)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the queries with the same first 4k from the statement text table.");

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		// Host variable order is source id, timestamp, executable id and hash key.
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1034));

		List queryTextIds = new ArrayList();

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.VARBINARY, ParaType.INTEGER };

		Object[] hvData = new Object[] { this.id, explainTS, execID, hashkey };

		// get the matched query
		try
		{
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);
			while (rs.next())
			{
				queryTextIds.add(new Integer(rs.getInt(1)));
			}

			rs.close();
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the queries with the same first 4k from the statement text table.");

		return queryTextIds;
	}

	/**
	 * Looks up the text id of a short text by hash key together with the staged row's source,
	 * capture timestamp and executable id.
	 */
	protected int getShortQueryTextId(Timestamp capturedTS, byte[] executableID, int hashkey) throws DataAccessException
	{
		String methodName = "getShortQueryTextId()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve query text id from the statement text table.");

	
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		executor.setSQLStatement(WCCLUWSQLs.getSQL(1033));
		
		int queryTextId = 0;
		Object[] hvData = new Object[] { this.id, capturedTS, executableID, hashkey };
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.VARBINARY, ParaType.INTEGER };

		try
		{
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);

			// Keeps the STMT_TEXT_ID of the last row returned; with no row the result stays 0,
			// which the caller reads as a new text.
			while (rs.next())
			{
				queryTextId = rs.getInt("STMT_TEXT_ID");
			}

			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, new StringBuilder("failed to update profile id for source ").append(this.name).append(" because of JDBC error").toString());
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to refresh task information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve query text id from the statement text table");

		return queryTextId;
	}

	// Add the query text into query text repository
	protected int addQueryText(Timestamp captureTS, byte[] executableID, int length) throws DataAccessException, OSCSQLException
	{
		// Inserts the staged text for this source, timestamp and executable id and returns the
		// generated id from the first column of the last row returned, or 0 when no row comes
		// back.
		String methodName = "addQueryText(Timestamp explainTS, int statementCacheId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to insert new query text.");

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());

		// The 2000 threshold is the same one getQueryTextID uses, so short and long texts follow
		// matching paths.
		if (length <= 2000)
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1031));
		else
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1032));

		int statementTextID = 0;

		ParaType[] hvType = new ParaType[] { ParaType.TIMESTAMP, ParaType.VARBINARY, ParaType.INTEGER };

		Object[] hvData = new Object[] { captureTS, executableID, this.id };

		try
		{
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);

			// The insert is run as a query so that the new id can be read from its result.
			while (rs.next())
				statementTextID = rs.getInt(1);

			rs.close();
			
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to insert query text into text table because of JDBC error.");
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to insert query text into text table because of JDBC error.");

			// An OSCSQLException with SQL code -904 propagates as is, which is why the method
			// declares OSCSQLException; all other codes are wrapped in DataAccessException.
			if (ose.getSqlCode().equals("-904"))
				throw ose;
			else
				throw new DataAccessException(ose, new OSCMessage("14010102"));

		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to insert new query text.");

		return statementTextID;
	}

	/**
	 * Batch-writes pairs of instance id and capture timestamp. The list is cleared only after the
	 * batch succeeds, so on failure the caller's list still holds the values.
	 */
	protected void copyRunTimeInfo(List paraData) throws ConnectionFailException, OSCSQLException, DataAccessException
	{
		DynamicSQLExecutor insertStmt = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		insertStmt.setSQLStatement(WCCLUWSQLs.getSQL(3401));

		try
		{
			insertStmt.batchUpdatePreparedStmt(runTimeHVType, paraData.toArray());
			// Clearing here lets consolidate reuse the same list for the next batch.
			paraData.clear();
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(insertStmt);
		}
	}

	/**
	 * Batch-writes groups of instance id, text id, executable id and capture timestamp, and clears
	 * the list only when the batch succeeds.
	 */
	protected void updateInstIDTextIDInfo(List paraData) throws ConnectionFailException, OSCSQLException, DataAccessException
	{
		DynamicSQLExecutor insertStmt = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		insertStmt.setSQLStatement(WCCLUWSQLs.getSQL(2302));

		try
		{
			insertStmt.batchUpdatePreparedStmt(instAndTextIDHVType, paraData.toArray());
			paraData.clear();
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(insertStmt);
		}
	}

	/**
	 * Deletes or updates staged rows selected by workload id and source id with statement 4301; it
	 * is not called from within this class.
	 */
	public void cleanTempTable() throws ConnectionFailException, OSCSQLException, DataAccessException
	{
		DynamicSQLExecutor cleanStmt = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = new Object[] { this.getWorkload().getId(), this.id };
		cleanStmt.setSQLStatement(WCCLUWSQLs.getSQL(4301));
		try
		{
			cleanStmt.executeUpdatePreparedStmt(hvType, hvData);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(cleanStmt);
		}
	}

	/**
	 * Fills each statement with capture details and appends its 53 values to one flat list, which
	 * is written in batches of BATCH_UPDATE_COUNT statements. The list length is always 53 times
	 * the number of pending statements, matching captureTempTableHVType.
	 */
	protected void insertQuery(SQLIterator sqlIter, Timestamp captureTS, Task task) throws ConnectionFailException, OSCSQLException, DataAccessException
	{
		DynamicSQLExecutor insertStmt = SQLExecutorFactory.newDynamicSQLExecutor(this.workload.getConnection());
		insertStmt.setSQLStatement(WCCLUWSQLs.getSQL(3402));

		int batchCount = 0;
		List paraData = new ArrayList();
		int insertCount = 0;

		try
		{
			while (sqlIter.hasNext())
			{
				SQL sql = sqlIter.next();

				// insertCount starts at 0, so row k sees k-1 and the first check happens on the
				// 51st statement; on cancel, rows in the unwritten partial batch are dropped.
				if (needCheckCancel(insertCount))
				{
					if (isTaskCanceling(task))
						return;
				}

				// Must run before loadParaDataFromSQL, which reads the attributes set here.
				addCaptureInfoToSQL(sql, captureTS);

				loadParaDataFromSQL(paraData, sql);

				batchCount++;
				insertCount++;

				// A full batch is written and the list cleared at once, so memory holds at most
				// one batch of values.
				if (batchCount == WCCConst.BATCH_UPDATE_COUNT)
				{
					insertStmt.batchUpdatePreparedStmt(captureTempTableHVType, paraData.toArray());
					batchCount = 0;
					paraData.clear();
				}

			}

			// Writes the remaining statements that did not fill a whole batch.
			if (batchCount != 0)
			{
				insertStmt.batchUpdatePreparedStmt(captureTempTableHVType, paraData.toArray());
				paraData.clear();
			}
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(insertStmt);
		}
	}

	/**
	 * Adds the workload id, capture timestamp, text length, hash key, source id and runtime XML to
	 * the statement. The length and hash key are stored under the same names, STMT_LENGTH and
	 * HASHKEY, that consolidate reads from its rows.
	 */
	private void addCaptureInfoToSQL(SQL sql, Timestamp captureTS)
	{
		String sqlText = (String) sql.getAttr("STMT_TEXT");

		sql.setAttr("WLID", this.workload.getId());
		sql.setAttr("CAPTURE_TS", captureTS);
		// The length counts Java characters of the text; getQueryTextID compares it with the 2000,
		// 4096, 8192, 12288 and 16384 tiers.
		sql.setAttr("STMT_LENGTH", sqlText.length());
		// String.hashCode gives equal keys for equal texts, for example "ab" gives 97*31+98 =
		// 3105, but different texts can share a key, so the key only narrows the candidates before
		// the text comparisons.
		sql.setAttr("HASHKEY", sqlText.hashCode());
		sql.setAttr("SRCID", this.id);
		
		// The runtime XML is built from the statement's attributes and stored as bytes in the
		// platform default charset for the BLOB column.
		String xml = WCCLUWUtil.createRuntimeXml(this.getWorkload().getConnection(), sql);
		
		sql.setAttr("DETAIL", xml.getBytes());
	}

	/**
	 * Appends 53 values in a fixed order; each position must keep the type listed at the same
	 * index in getPackageCacheParaTypes, so adding or moving a value means changing both methods.
	 */
	private void loadParaDataFromSQL(List paraData, SQL sql)
	{
		paraData.add(sql.getAttr("INSTID"));
		paraData.add(sql.getAttr("WLID"));
		paraData.add(sql.getAttr("CAPTURE_TS"));

		paraData.add(sql.getAttr("STMT_LENGTH"));
		paraData.add(sql.getAttr("STMT_TEXT"));
		paraData.add(sql.getAttr("HASHKEY"));

		paraData.add(sql.getAttr("ISOLATION"));
		paraData.add(sql.getAttr("QUERYOPT"));
		paraData.add(sql.getAttr("DEGREE"));
		paraData.add(sql.getAttr("DYNAMICRULES"));
		paraData.add(sql.getAttr("REFRESHAGE"));
		paraData.add(sql.getAttr("DEFAULT_SCHEMA"));
		paraData.add(sql.getAttr("FUNC_PATH"));
		paraData.add(sql.getAttr("MAINTAINED_TABLE_TYPE"));
		paraData.add(sql.getAttr("LAST_METRICS_UPDATE"));

		paraData.add(sql.getAttr("SRCID"));

		paraData.add(sql.getAttr("MEMBER"));
		paraData.add(sql.getAttr("SECTION_TYPE"));
		paraData.add(sql.getAttr("EXECUTABLE_ID"));
		paraData.add(sql.getAttr("PACKAGE_NAME"));
		paraData.add(sql.getAttr("PACKAGE_SCHEMA"));
		paraData.add(sql.getAttr("PACKAGE_VERSION_ID"));
		paraData.add(sql.getAttr("SECTION_NUMBER"));
		paraData.add(sql.getAttr("EFFECTIVE_ISOLATION"));
		paraData.add(sql.getAttr("NUM_EXECUTIONS"));
		paraData.add(sql.getAttr("NUM_EXEC_WITH_METRICS"));
		paraData.add(sql.getAttr("VALID"));
		paraData.add(sql.getAttr("STMT_TYPE_ID"));
		paraData.add(sql.getAttr("STMT_PKG_CACHE_ID"));

		paraData.add(sql.getAttr("PREP_TIME"));
		paraData.add(sql.getAttr("TOTAL_ACT_TIME"));
		paraData.add(sql.getAttr("TOTAL_CPU_TIME"));
		paraData.add(sql.getAttr("POOL_READ_TIME"));
		paraData.add(sql.getAttr("POOL_WRITE_TIME"));
		paraData.add(sql.getAttr("DIRECT_READ_TIME"));
		paraData.add(sql.getAttr("DIRECT_WRITE_TIME"));

		paraData.add(sql.getAttr("LOCK_WAIT_TIME"));
		paraData.add(sql.getAttr("TOTAL_SECTION_SORT_TIME"));
		paraData.add(sql.getAttr("TOTAL_SECTION_SORT_PROC_TIME"));
		paraData.add(sql.getAttr("TOTAL_SECTION_SORTS"));
		paraData.add(sql.getAttr("ROWS_MODIFIED"));
		paraData.add(sql.getAttr("ROWS_READ"));
		paraData.add(sql.getAttr("ROWS_RETURNED"));
		paraData.add(sql.getAttr("TOTAL_SORTS"));
		paraData.add(sql.getAttr("NUM_COORD_EXEC"));
		paraData.add(sql.getAttr("NUM_COORD_EXEC_WITH_METRICS"));

		paraData.add(sql.getAttr("TOTAL_ROUTINE_TIME"));
		paraData.add(sql.getAttr("TOTAL_ROUTINE_INVOCATIONS"));
		paraData.add(sql.getAttr("QUERY_COST_ESTIMATE"));
		paraData.add(sql.getAttr("COORD_STMT_EXEC_TIME"));
		paraData.add(sql.getAttr("STMT_EXEC_TIME"));

		paraData.add(sql.getAttr("INSERT_TIMESTAMP"));
		paraData.add(sql.getAttr("DETAIL"));
	}

	/**
	 * Builds the 53 host variable types for the staging insert, one per value appended by
	 * loadParaDataFromSQL. For example, index 4 is CLOB for STMT_TEXT, index 18 is VARBINARY for
	 * EXECUTABLE_ID, and index 52 is BLOB for DETAIL.
	 */
	private static ParaType[] getPackageCacheParaTypes()
	{
		// The array size must equal the count of index++ assignments below, or an index exception
		// is thrown at class load.
		ParaType[] hvType = new ParaType[53];
		int index = 0;

		hvType[index++] = ParaType.INTEGER;
		hvType[index++] = ParaType.INTEGER;
		hvType[index++] = ParaType.TIMESTAMP;

		hvType[index++] = ParaType.INTEGER;
		hvType[index++] = ParaType.CLOB;
		hvType[index++] = ParaType.INTEGER;

		hvType[index++] = ParaType.CHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.CHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.TIMESTAMP;

		hvType[index++] = ParaType.INTEGER;

		hvType[index++] = ParaType.SHORT;
		hvType[index++] = ParaType.CHAR;
		hvType[index++] = ParaType.VARBINARY;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.CHAR;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.CHAR;
		hvType[index++] = ParaType.VARCHAR;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		hvType[index++] = ParaType.LONG;
		// Index 51 matches INSERT_TIMESTAMP, the last value before DETAIL.
		hvType[index++] = ParaType.TIMESTAMP;

		hvType[index++] = ParaType.BLOB;

		return hvType;
	}

}
