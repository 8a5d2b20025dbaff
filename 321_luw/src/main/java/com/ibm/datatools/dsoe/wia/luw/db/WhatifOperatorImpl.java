/*
 * Manages the what-if work of the LUW workload advisor. It inserts virtual indexes into the advise
 * tables and removes them, explains single statements with those indexes to get their costs, and
 * copies the statistics of recommended indexes from ADVISE_INDEX rows for this run. It also sets
 * the commit mode and rolls back on the executor's connection. Every DAO call goes through dao(),
 * so the DAO is created on the first such call. resetSchema only acts after that has happened.
 */
package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.dao.DAOFactory;
import com.ibm.datatools.dsoe.wia.luw.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.luw.impl.AbstractWIAInfoForLUW;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * The what-if of the LUW workload index advisor through the what-if DAO of the single statement
 * analysis (WhatifDAO4LUW): virtual indexes in the advise tables, a statement explained with them.
 */
public class WhatifOperatorImpl implements WhatifOperator
{
	private static final String className = WhatifOperatorImpl.class.getName();

	/**
	 * The RUN_ID, CREATOR and NAME keys select the one row for a recommended index in this run.
	 */
	private static final String SELECT_STATS = "SELECT NLEAF, NLEVELS, FULLKEYCARD, FIRSTKEYCARD FROM ADVISE_INDEX WHERE RUN_ID = ? AND CREATOR = ? AND NAME = ?";

	private final DynamicSQLExecutor dExec;

	/**
	 * Bound as RUN_ID in SELECT_STATS.
	 */
	private final Timestamp runId;

	private final WIAConfiguration config;

	/**
	 * Stays null until dao() first succeeds; resetSchema relies on that.
	 */
	private WhatifDAO dao;

	public WhatifOperatorImpl(DynamicSQLExecutor dExec, Timestamp runId, WIAConfiguration config)
	{
		this.dExec = dExec;
		this.runId = runId;
		this.config = config;
	}

	/** The DAO is set up on first use, as the steps needing what-if are not always reached. */
	private WhatifDAO dao() throws OSCSQLException
	{
		if (dao == null)
		{
			try
			{
				WhatifDAO d = DAOFactory.getWhatifDAO(true);
				// The DAO works on the executor's own connection, so rollback() and
				// setAutoCommit() also cover its inserts and explains.
				d.init(dExec.getConnection(), new WIACommonConfig(new Properties()));
				// Assigned only after init succeeds, so a failed setup is tried again on the next
				// call.
				dao = d;
			}
			catch (Throwable e)
			{
				// Any failure, including runtime errors, reaches callers as the checked
				// OSCSQLException they declare.
				throw new OSCSQLException(e);
			}
		}
		return dao;
	}

	public void removeIndex(Collection<? extends Object> indexes) throws ConnectionFailException, OSCSQLException
	{
		Collection<VirtualIndex> vixes = new ArrayList<VirtualIndex>();
		// Only VirtualIndex entries are collected; objects of any other type in the collection are
		// skipped.
		for (Object ix : indexes)
			if (ix instanceof VirtualIndex)
				vixes.add((VirtualIndex) ix);
		// An empty selection does not touch the DAO, so the DAO is not created just to clean
		// nothing.
		if (!vixes.isEmpty())
			dao().cleanVirtualIndexTable(vixes);
	}

	public void insertVirtualIndex(Collection<VirtualIndex> indexes) throws ConnectionFailException, OSCSQLException
	{
		dao().insertIndexes(indexes);
	}

	public void insertWhatIfVirtualIndexes(Collection<VirtualIndex> indexesToInsert, Collection<VirtualIndex> virtualIndexes)
			throws ConnectionFailException, OSCSQLException
	{
		// Removes the given virtual indexes first, so the advise tables then hold the new set in
		// their place.
		dao().cleanVirtualIndexTable(virtualIndexes);
		dao().insertIndexes(indexesToInsert);
	}

	/** The statement's cost explained with the virtual indexes in place; -1 when its explain fails. */
	public StatementWhatifResult runWhatif(WIAStatement sqlStat, Collection<VirtualIndex> vitualIndex)
	{
		try
		{
			SQL sql = dao().run(sqlStat.getText(), config.getWorkloadSchema(), null);
			ExplainInfo info = (ExplainInfo) dao().getExplainInfo(sql);
			// A missing explain gives -1, the same as a failure; weigh in RecommendationManager
			// ignores negative costs.
			return new StatementWhatifResult(info == null ? -1 : info.getExplainStatement().getTotalCost());
		}
		catch (Throwable e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, "runWhatif", "What-if of statement " + sqlStat.getInstanceID() + " failed.");
			// Returning -1 instead of throwing lets the caller's loop over statements go on.
			return new StatementWhatifResult(-1);
		}
	}

	/** Sets the recommended indexes' statistics the advisor's run gives them. */
	public void retrieveVirtualIndexStats(AbstractWIAInfoForLUW wiaInfo, WIAInfoHelper wiaInfoHelper)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Prepared once, then run again for each recommended index.
		dExec.setSQLStatement(SELECT_STATS);
		for (WIARecommendedIndex rix : wiaInfo.getRecommendedIndexes())
		{
			ResultSet rs = dExec.executeQueryPreparedStmt(new ParaType[] { ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { runId, rix.getCreator(), rix.getName() });
			// With no matching row, the index keeps the statistics it already had.
			if (rs.next())
				wiaInfoHelper.setRecommendedIndexStats(rix, rs.getLong(1), rs.getInt(2), rs.getDouble(3), rs.getDouble(4));
			rs.close();
		}
	}

	public void cleanOtherRecords() throws ConnectionFailException, OSCSQLException
	{
		dao().cleanExplainTable();
	}

	public void rollback() throws SQLException
	{
		dExec.getConnection().rollback();
	}

	public void setAutoCommit(Boolean autocommit) throws SQLException
	{
		// Unboxing means a null argument throws NullPointerException.
		dExec.getConnection().setAutoCommit(autocommit.booleanValue());
	}

	public void resetSchema()
	{
		// If the DAO was never created, it changed no register and there is nothing to restore.
		if (dao != null)
			dao.restoreSepcialResgister();
	}
}
