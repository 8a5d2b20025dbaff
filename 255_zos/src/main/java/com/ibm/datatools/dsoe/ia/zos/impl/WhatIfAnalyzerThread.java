/*
 * Runs a what-if index analysis for one SQL statement, either on the calling thread through
 * process or on this thread through asyncProcess and run. Both entry points store their arguments
 * in fields, create a workload index analysis info wrapped by a what-if analysis info, and then
 * call commonProcess, which requires completed explain info on the statement. When the
 * configuration asks for it, commonProcess first checks that each unique virtual index is backed
 * by column-group cardinality, an existing unique index or a unique constraint, and it stops
 * before analysis if any index is not. Otherwise it hands the work to WhatIfAnalyzerWorker and
 * records the phase and timestamps on the shared info objects.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.da.IAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndex;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndexKey;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;

/**
 * The WhatIfAnalyzerThread class is the thread should be run to perform the analysis.
 */

public class WhatIfAnalyzerThread extends Thread
{
	private final static String className = WhatIfAnalyzerThread.class.getName();

	/**
	 * True only when asyncProcess set up the run. It makes commonProcess skip attaching wifaInfo
	 * to the statement, because asyncProcess already did so, and it turns on the cancel check
	 * before analysis.
	 */
	boolean isAsychronous = false;
	private WhatIfAnalysisInfoImpl wifaInfo;
	/**
	 * Holds the status, phase, begin and end timestamps and, when the uniqueness check fails, the
	 * rejected indexes; the statement reaches it through wifaInfo.
	 */
	private WorkloadIndexAnalysisInfoImpl workloadIndexAnalysisInfo; // for process
	/**
	 * Set only by asyncProcess, so it stays null for synchronous runs, and run checks it before
	 * each notification.
	 */
	private Notifiable caller;
	private WIAConfiguration wiaConfig;
	private SQL sql;
	private Connection connection;
	private VirtualIndex[] virtualIndexes;

	/**
	 * Synchronous entry point. Exceptions from commonProcess propagate to the caller and leave the
	 * status at RUNNING, because FINISHED is set only after commonProcess returns normally.
	 */
	public synchronized void process(Connection connection, SQL sql, WIAConfiguration parameters,
			VirtualIndex[] virtualIndexes) throws DSOEException
	{
		this.isAsychronous = false;
		this.sql = sql;
		this.wiaConfig = parameters;
		this.virtualIndexes = virtualIndexes;
		this.connection = connection;

		// wifaInfo must be linked to the workload info before commonProcess runs, because
		// commonProcess updates only workloadIndexAnalysisInfo and the statement receives
		// wifaInfo.
		workloadIndexAnalysisInfo = (WorkloadIndexAnalysisInfoImpl) WIAObjectFactory
				.generate(WorkloadIndexAnalysisInfoImpl.class.getName());
		workloadIndexAnalysisInfo.setStatus(EventStatusType.RUNNING);
		wifaInfo = (WhatIfAnalysisInfoImpl) WIAObjectFactory.generate(WhatIfAnalysisInfoImpl.class
				.getName());
		wifaInfo.setWiaInfo(workloadIndexAnalysisInfo);
		this.commonProcess();
		workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);
	}

	/**
	 * Asynchronous entry point that returns right after starting the thread; results arrive
	 * through caller notifications and through the info already attached to the statement.
	 * Thread.start may be called only once per thread, so each instance can serve at most one
	 * asynchronous run. All field writes happen before start, which makes them visible to run.
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql,
			WIAConfiguration parameters, VirtualIndex[] virtualIndexes, Notifiable caller)
			throws DSOEException
	{
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Processing the SQL object by asynchronous mehtod.");

		this.isAsychronous = true;
		this.sql = sql;
		this.wiaConfig = parameters;
		this.caller = caller;
		this.virtualIndexes = virtualIndexes;
		this.connection = connection;
		workloadIndexAnalysisInfo = (WorkloadIndexAnalysisInfoImpl) WIAObjectFactory
				.generate(WorkloadIndexAnalysisInfoImpl.class.getName());
		workloadIndexAnalysisInfo.setStatus(EventStatusType.RUNNING);
		wifaInfo = (WhatIfAnalysisInfoImpl) WIAObjectFactory.generate(WhatIfAnalysisInfoImpl.class
				.getName());
		wifaInfo.setWiaInfo(workloadIndexAnalysisInfo);
		// Attached before start so the statement exposes the in-progress info, including its
		// RUNNING status, while the thread works. For the same reason commonProcess does not
		// attach it again.
		sql.addInfo(wifaInfo);

		this.start();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName,
					"Finishes to process the SQL object by asynchronous mehtod.");
	}

	/**
	 * Runs commonProcess and maps its outcome onto one notification: CANCELLED if a cancel request
	 * was seen, FAILED carrying the DSOEException (or any other Throwable wrapped in one) as data,
	 * and COMPLETED otherwise. The workload status is set to CANCELLED, ABEND or FINISHED to match
	 * before the notification is sent.
	 */
	public void run()
	{
		String methodName = "run()";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Starts to process the SQL object.");

		Notification notification = new Notification();
		try
		{
			this.commonProcess();

			// Checked after commonProcess returns, so a cancel that arrives during
			// WhatIfAnalyzerWorker.analyze is reported only here; commonProcess tests it once,
			// before analysis.
			if (wifaInfo.isCanceling())
			{
				workloadIndexAnalysisInfo.setStatus(EventStatusType.CANCELLED);
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				if (caller != null)
					caller.notify(notification);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "Explain process canceld.");

				return;
			}

			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);
		}
		catch (DSOEException ex)
		{
			workloadIndexAnalysisInfo.setStatus(EventStatusType.ABEND);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = ex;
			if (caller != null)
				caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.traceInfo(className, methodName,
						"Fails to process the SQL object by asynchronous method.");

			return;
		}
		catch (Throwable ex)
		{
			// Catches unchecked failures such as the IllegalArgumentException for a missing
			// configuration, so a FAILED notification is still sent instead of the thread ending
			// without one.
			workloadIndexAnalysisInfo.setStatus(EventStatusType.ABEND);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = new DSOEException(ex, null);
			if (caller != null)
				caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.traceInfo(className, methodName,
						"Fails to process the SQL object by asynchronous method.");

			return;
		}

		notification.sender = this;
		notification.message = SQLInfoStatus.COMPLETED;
		notification.data = null;
		if (caller != null)
			caller.notify(notification);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(className, methodName,
					"Succeeds to process the SQL object by asynchronous method.");
	}

	/**
	 * Process the SQL object. Here the SQL stands for one statement
	 * 
	 * @throws DSOEException
	 */
	private void commonProcess() throws DSOEException
	{
		// The steps run in this order: begin timestamp, configuration check, explain-info check,
		// optional uniqueness check, then analysis. Every normal return sets the end timestamp,
		// while a thrown exception leaves it unset.
		String methodName = "commonProcess()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Processing the SQL object...");

		workloadIndexAnalysisInfo.setBeginTS(new Timestamp(System.currentTimeMillis()));

		// A missing configuration raises an unchecked IllegalArgumentException rather than a
		// DSOEException, so run reports it through its Throwable handler.
		if (wiaConfig == null)
		{
			OSCMessage msg = new OSCMessage("08010201");
			WIATraceLogger.traceInfo(className, methodName, msg.getEnglishString());
			throw new IllegalArgumentException(msg.toString()); //$NON-NLS-1$
		}

		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		// Analysis requires explain info whose status is COMPLETED. Explain info that is absent or
		// incomplete falls through to ExplainInfoNotFoundException.
		if (epInfo != null && SQLInfoStatus.COMPLETED.equals(epInfo.getStatus()))
		{
			//Check unique index 
			if (wiaConfig.isCheckUnique())
			{
				// Only indexes flagged unique are verified; non-unique virtual indexes are not
				// checked.
				List<VirtualIndex> uniqueVirtualIndexes = new ArrayList<VirtualIndex>();

				for (int i = 0; i < virtualIndexes.length; i++)
				{
					if (virtualIndexes[i].isUnique())
					{
						uniqueVirtualIndexes.add(virtualIndexes[i]);
					}
				}
				// The three checks are independent and their results are pooled, so an index
				// qualifies if any single check confirms it. An index confirmed more than once
				// appears more than once, which removeAll handles.
				List<VirtualIndex> qualifiedUniqueVIs = new ArrayList<VirtualIndex>();
				//Check unique via cardinality 
				qualifiedUniqueVIs.addAll(checkUniqueViaCardinality(uniqueVirtualIndexes, epInfo));
				//Check whether the uvi covers the key of unique indexes or not 
				try
				{
					qualifiedUniqueVIs.addAll(checkUniqueViaExistingIndexes(uniqueVirtualIndexes));
					//Check unique via constraint
					qualifiedUniqueVIs.addAll(checkUniqueViaConstraint(uniqueVirtualIndexes));
				}
				catch (SQLException e)
				{
					// Only SQLException is wrapped here; the other declared exceptions from the
					// catalog queries propagate unchanged.
					throw new DSOEException(e);
				}

				// What remains is the set of indexes no check could confirm. Example: for unique
				// indexes U1, U2 and U3, where cardinality confirms U1 and a constraint confirms
				// U3, the list becomes [U2] and the analysis stops.
				uniqueVirtualIndexes.removeAll(qualifiedUniqueVIs);
				List<VirtualIndex> unqualifiedUniqueVIs = uniqueVirtualIndexes;

				if (unqualifiedUniqueVIs.isEmpty() == false)
				{
					// The rejected indexes are recorded as the detail and the worker is never
					// called; the status still becomes FINISHED later, just as on success.
					workloadIndexAnalysisInfo.setDetail(unqualifiedUniqueVIs);
					workloadIndexAnalysisInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
					if (!isAsychronous)
						sql.addInfo(wifaInfo);
					return;
				}

			}

			workloadIndexAnalysisInfo.setConfiguration(wiaConfig);
			workloadIndexAnalysisInfo.setPhase(WIAPhase.CIR);
			// Cancellation is checked only on asynchronous runs, and only at this point before the
			// worker starts.
			if (isAsychronous && wifaInfo.isCanceling())
			{
				workloadIndexAnalysisInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
				return;
			}
			//here, we want to call some routines to get the result
			try
			{
				// The worker receives the same workloadIndexAnalysisInfo that wifaInfo wraps, so
				// anything it records there is visible through the statement's info.
				WhatIfAnalyzerWorker.analyze(connection, sql, virtualIndexes, wiaConfig,
						workloadIndexAnalysisInfo);
			}
			catch (SQLException e)
			{

				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceException(e, className, methodName, null);
				}
				// SQL failures from the analysis become OSCSQLException, unlike the uniqueness
				// checks, which wrap them in a plain DSOEException.
				throw new OSCSQLException(e);
			}
			if (!isAsychronous)
				sql.addInfo(wifaInfo);
			workloadIndexAnalysisInfo.setEndTS(new Timestamp(System.currentTimeMillis()));

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName, "Processing the SQL object...");
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(className, methodName,
						"Valid ExplainInfo not exist!");
			}

			throw new ExplainInfoNotFoundException(null, new OSCMessage("08020301"));
		}

	}

	/**
	 * Confirms a unique virtual index when findMatchingUniqueKeySet accepts the columns of some
	 * unique constraint on the same table. Catalog query 830 runs once per index with the table
	 * creator and name, and its rows are grouped into one key-column list per constraint. A single
	 * executor serves all the queries and is released in the finally block, even when a query
	 * fails.
	 */
	private Collection<? extends VirtualIndex> checkUniqueViaConstraint(
			List<VirtualIndex> uniqueVirtualIndexes) throws ConnectionFailException, OSCSQLException, SQLException,
			StaticSQLExecutorException
	{

		List<VirtualIndex> qualifiedUniqueVIs = new ArrayList<VirtualIndex>();
		StaticSQLExecutor realSExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
				IAStaticSQLExecutorImpl.class.getName());
		ResultSet rs = null;
		try
		{
		for (int i = 0; i < uniqueVirtualIndexes.size(); i++)
		{
			VirtualIndex uVI = uniqueVirtualIndexes.get(i);
			String tCreator = uVI.getTableCreator();
			String tName = uVI.getTableName();
			rs = realSExecutor.executeQuery(830, new ParaType[]
			{ ParaType.VARCHAR, ParaType.VARCHAR }, new Object[]
			{ tCreator, tName });
			List<List<String>> allExistingUniqueConsts = new ArrayList<List<String>>();
			String lastConstName = "";
			List<String> lastConstKeyCols = null;

			// Grouping assumes that rows of one constraint arrive one after another; a name that
			// reappears after a different one starts a second list. A new name closes the previous
			// list, and the first row has no previous list to close.
			while (rs.next())
			{
				String constName = rs.getString("CONSTNAME").trim();
				String keyColName = rs.getString("COLNAME").trim();
				String currentConstName = constName;

				if (currentConstName.equals(lastConstName))
				{
					lastConstKeyCols.add(keyColName);
				}
				else
				{
					if (lastConstKeyCols != null)
					{
						allExistingUniqueConsts.add(lastConstKeyCols);

					}
					lastConstKeyCols = new ArrayList<String>();
					lastConstKeyCols.add(keyColName);
					lastConstName = currentConstName;
				}
			}
			rs.close();
			// Closes the last group. If the query returned no rows, this adds null, which
			// findMatchingUniqueKeySet skips.
			allExistingUniqueConsts.add(lastConstKeyCols);

			if (findMatchingUniqueKeySet(uVI, allExistingUniqueConsts))
			{
				qualifiedUniqueVIs.add(uVI);
			}

		}
		}
		finally
		{
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(realSExecutor);
		}
		return qualifiedUniqueVIs;

	}

	/**
	 * Confirms a unique virtual index from explain statistics. On the matching table (creator and
	 * name compared ignoring case), it looks for a column group with exactly the index's key
	 * columns whose cardinality equals the table cardinality. Example: with a table cardinality of
	 * 5000, a column group on (A, B) with cardinality 5000 qualifies an index keyed on (B, A); a
	 * cardinality of 4990 does not.
	 */
	private List<VirtualIndex> checkUniqueViaCardinality(List<VirtualIndex> uniqueVirtualIndexes,
			ExplainInfo epInfo)
	{
		List<VirtualIndex> qualifiedUniqueVIs = new ArrayList<VirtualIndex>();
		for (int i = 0; i < uniqueVirtualIndexes.size(); i++)
		{
			VirtualIndex uVI = uniqueVirtualIndexes.get(i);
			String tCreator = uVI.getTableCreator();
			String tName = uVI.getTableName();
			TableIterator epTables = epInfo.getQuery().getTables().iterator();

			while (epTables.hasNext())
			{
				Table epTable = epTables.next();
				if (epTable.getCreator().equalsIgnoreCase(tCreator)
						&& epTable.getName().equalsIgnoreCase(tName))
				{
					ColGroupIterator colGroups = epTable.getColGroups().iterator();
					while (colGroups.hasNext())
					{
						ColGroup columnGroup = colGroups.next();
						if (isEqualCols(uVI.getKeys(), columnGroup))
						{
							// -1 means the table cardinality is unknown
							if (epTable.getCardinality() != -1.0
									&& columnGroup.getCardinality() == epTable.getCardinality())
							{
								// Several matching column groups or tables add the same index more
								// than once.
								qualifiedUniqueVIs.add(uVI);

							}
						}
					}
				}
			}
		}
		return qualifiedUniqueVIs;

	}

	/**
	 * Works like checkUniqueViaConstraint, but against existing unique indexes from catalog query
	 * 829. Rows are grouped by the creator-qualified index name, so same-named indexes owned by
	 * different creators stay separate.
	 */
	private List<VirtualIndex> checkUniqueViaExistingIndexes(List<VirtualIndex> uniqueVirtualIndexes)
			throws ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException
	{
		List<VirtualIndex> qualifiedUniqueVIs = new ArrayList<VirtualIndex>();
		StaticSQLExecutor realSExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
				IAStaticSQLExecutorImpl.class.getName());
		ResultSet rs = null;
		try
		{
		for (int i = 0; i < uniqueVirtualIndexes.size(); i++)
		{
			VirtualIndex uVI = uniqueVirtualIndexes.get(i);
			String tCreator = uVI.getTableCreator();
			String tName = uVI.getTableName();
			rs = realSExecutor.executeQuery(829, new ParaType[]
			{ ParaType.VARCHAR, ParaType.VARCHAR }, new Object[]
			{ tCreator, tName });
			List<List<String>> allExistingUniqueIxes = new ArrayList<List<String>>();
			String lastIxName = "";
			List<String> lastIxKeyCols = null;

			while (rs.next())
			{
				String ixName = rs.getString("IXName").trim();
				String ixCreator = rs.getString("IXCREATOR").trim();
				String keyColName = rs.getString("COLNAME").trim();
				String currentIxName = ixCreator + "." + ixName;

				if (currentIxName.equals(lastIxName))
				{
					lastIxKeyCols.add(keyColName);
				}
				else
				{
					if (lastIxKeyCols != null)
					{
						allExistingUniqueIxes.add(lastIxKeyCols);

					}
					lastIxKeyCols = new ArrayList<String>();
					lastIxKeyCols.add(keyColName);
					lastIxName = currentIxName;
				}
			}
			rs.close();
			// As with constraints, a table with no unique index contributes a single null list.
			allExistingUniqueIxes.add(lastIxKeyCols);

			if (findMatchingUniqueKeySet(uVI, allExistingUniqueIxes))
			{
				qualifiedUniqueVIs.add(uVI);
			}

		}
		}
		finally
		{
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(realSExecutor);
		}
		return qualifiedUniqueVIs;
	}

	/**
	 * find the matching unique key set (the existing unique index or unique constraints): the unique
	 * key set is compatible to the unique key set of the uvi
	 * 
	 * @param uvi
	 * @param allExistingUniqueIxes
	 * @return
	 */
	private boolean findMatchingUniqueKeySet(VirtualIndex uvi,
			List<List<String>> allExistingUniqueIxes)
	{
		// Returns true at the first non-null existing column list that isCompatibleKeySet accepts;
		// an empty outer list yields false.
		VirtualIndexKey[] uviKeys = uvi.getKeys();
		for (int i = 0; i < allExistingUniqueIxes.size(); i++)
		{
			List<String> existingUniqueIx = allExistingUniqueIxes.get(i);
			if (existingUniqueIx != null && isCompatibleKeySet(uviKeys, existingUniqueIx))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * whether the uviKeys are compatible to the existingUniqueIx: uviKeys is unique if the
	 * existingUniqueIx is unique
	 * 
	 * @param uviKeys
	 * @param existingUniqueIx
	 * @return
	 */
	private boolean isCompatibleKeySet(VirtualIndexKey[] uviKeys, List<String> existingUniqueIx)
	{
		// Tries every non-empty subset of the virtual index's keys, which is 2^n - 1 lists for n
		// keys, so the cost grows exponentially with the key count. Example: keys (A, B, C)
		// against existing (A, C) gives the subset (A, C), which passes isUniqueKeySet, so the
		// index is compatible even though B is extra.
		List<List<VirtualIndexKey>> allSubsetKeys = getAllSubSetKeys(uviKeys);

		for (int i = 0; i < allSubsetKeys.size(); i++)
		{
			List<VirtualIndexKey> subsetKeys = allSubsetKeys.get(i);
			if (isUniqueKeySet(subsetKeys, existingUniqueIx))
				return true;
		}
		return false;

	}

	@SuppressWarnings("unused")
	private void printOneKeySet(List<VirtualIndexKey> subsetKeys)
	{
		System.out.print("The sub set keys: (");
		for (int i = 0; i < subsetKeys.size(); i++)
		{
			VirtualIndexKey key = subsetKeys.get(i);
			System.out.print(key.getColumnName() + ", ");
		}
		System.out.println(" )");
	}

	/**
	 * get all sub sets of the key set
	 * 
	 * @param uviKeys
	 * @return
	 */
	private List<List<VirtualIndexKey>> getAllSubSetKeys(VirtualIndexKey[] uviKeys)
	{
		// Collects subsets by size, from 1 up to the key count, each size in the order
		// getSubSetKeys produces; an empty key array gives an empty list.
		List<List<VirtualIndexKey>> allSubsetKeys = new ArrayList<List<VirtualIndexKey>>();
		for (int i = 0; i < uviKeys.length; i++)
		{
			int capacity = i + 1;
			allSubsetKeys.addAll(getSubSetKeys(uviKeys, capacity));
		}

		return allSubsetKeys;
	}

	/**
	 * get all sub sets keys with n keys
	 * 
	 * @param uviKeys
	 * @param n
	 * @return
	 */
	private List<List<VirtualIndexKey>> getSubSetKeys(VirtualIndexKey[] uviKeys, int n)
	{
		// Enumerates the n-element combinations of m keys. It starts with the lowest n bits set
		// and steps with moveNext until there is no successor; the do-while records the starting
		// combination first. Example: m = 3 and n = 2 yield the bit sets {0,1}, {0,2} and {1,2}.
		List<List<VirtualIndexKey>> allSubsetNKeys = new ArrayList<List<VirtualIndexKey>>();
		int m = uviKeys.length;

		if (m < n)
		{
			throw new IllegalArgumentException("Error uviKeys.length  <  capacity");
		}

		BitSet bs = new BitSet(m);

		for (int i = 0; i < n; i++)
			bs.set(i, true);

		do
		{
			allSubsetNKeys.add(getOneSetKeys(uviKeys, bs));
		}
		while (moveNext(bs, m));

		return allSubsetNKeys;

	}

	/**
	 * get the n key set
	 * 
	 * @param array
	 * @param bs
	 * @return
	 */
	private List<VirtualIndexKey> getOneSetKeys(VirtualIndexKey[] array, BitSet bs)
	{
		// Maps each set bit to the key at that index, keeping the array order.
		List<VirtualIndexKey> subsetKeys = new ArrayList<VirtualIndexKey>();
		for (int i = 0; i < array.length; i++)
		{
			if (bs.get(i))
				subsetKeys.add(array[i]);
		}
		return subsetKeys;
	}

	/**
	 * move to the next bit location with the same number of set bits
	 * 
	 * @param bs
	 * @param m
	 * @return
	 */
	private boolean moveNext(BitSet bs, int m)
	{
		//get the first bit location
		int start = -1;
		// Finds the lowest set bit (start) and the first clear bit above the run that begins there
		// (end). If no bit is set, or that run reaches bit m, the current combination is the last
		// one. Trace with m = 3: {0,1} gives start 0 and end 2, producing {0,2}; that gives start
		// 0 and end 1, producing {1,2}; then the run from 1 reaches 3, which ends the sequence.
		while (start < m)
		{
			start++;
			if (bs.get(start))
				break;
		}
		if (start >= m)
			return false;

		//get the first off location
		int end = start;
		while (end < m)
		{
			end++;
			if (!bs.get(end))
				break;
		}
		if (end >= m)
			return false;
		//in [start, end-1] -> false;
		for (int i = start; i < end; i++)
			bs.set(i, false);// fill false;
		// Clears the run, packs (end - start - 1) bits back at the bottom and sets bit end, which
		// gives the next combination in colexicographic order.
		for (int i = 0; i < (end - start) - 1; i++)
			bs.set(i);

		bs.set(end);

		return true;
	}

	/**
	 * Whether the key set is unique according to the existing unique index
	 * 
	 * @param keySet
	 * @param existingUniqueIx
	 * @return
	 */
	private boolean isUniqueKeySet(List<VirtualIndexKey> keySet, List<String> existingUniqueIx)
	{
		// Accepts the key set only when it is at least as long as the existing column list and
		// every one of its column names, trimmed and compared ignoring case, appears in that list.
		// Example: (A, C) against (C, A) passes, (A) against (A, C) fails on size, and (A, B)
		// against (A, C) fails because B is absent.
		if (keySet.size() >= existingUniqueIx.size())
		{
			for (int i = 0; i < keySet.size(); i++)
			{
				VirtualIndexKey uviKey = keySet.get(i);
				String uviColName = uviKey.getColumnName().trim();

				boolean currentKeyMatched = false;
				for (int j = 0; j < existingUniqueIx.size(); j++)
				{
					String existingUKey = existingUniqueIx.get(j).trim();
					if (uviColName.equalsIgnoreCase(existingUKey))
						currentKeyMatched = true;
				}
				if (currentKeyMatched)
					currentKeyMatched = false;
				else
					return false;
			}
		}
		else
		// smaller than the existingUniqueIx
		{
			return false;
		}

		return true;
	}

	/**
	 * Check if keys have same columns with the columnGroup
	 * 
	 * @param keys
	 * @param columnGroup
	 * @return true, if there are same columns, otherwise, false
	 */
	private boolean isEqualCols(VirtualIndexKey[] keys, ColGroup columnGroup)
	{
		// Ignores key order: the counts must match and each key name must occur in the column
		// group, compared ignoring case. The group's iterator restarts for every key.
		if (keys.length != columnGroup.getColumns().size())
			return false;// different number keys in colgroup

		for (int i = 0; i < keys.length; i++)
		{
			VirtualIndexKey vKey = keys[i];
			ColumnIterator cols = columnGroup.getColumns().iterator();
			boolean found = false;
			while (cols.hasNext())
			{
				Column col = cols.next();
				if (vKey.getColumnName().equalsIgnoreCase(col.getName()))
				{
					found = true;
					break;
				}
			}
			if (!found)
			{
				return false;
			}
		}
		return true;
	}

}
