package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wda.luw.db.DB2AdvisOutput;
import com.ibm.datatools.dsoe.wda.luw.db.DB2advisOperator;
import com.ibm.datatools.dsoe.wda.luw.exception.DBAdvisorException;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;
import com.ibm.datatools.dsoe.wia.luw.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.luw.db.StatementWhatifResult;
import com.ibm.datatools.dsoe.wia.luw.db.WhatifOperator;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkCandidateIndex;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers the LUW workload index advisor's recommendations into its info: the design advisor's
 * indexes (ADVISE_INDEX of its run, the statements' costs after them from ADVISE_WORKLOAD), the
 * star join MCFK candidates and the advisor's discards weighed through what-if, then the indexes
 * one serves through another's leading keys (jump scan), their sizes and the space limit. The
 * steps keep their state in the info and the configuration, so each step may use its own manager.
 */
public class RecommendationManager
{
	private static final String className = RecommendationManager.class.getName();

	private static final String SELECT_ADVISED_INDEXES = "SELECT NAME, CREATOR, TBNAME, TBCREATOR, COLNAMES, UNIQUERULE, NLEAF, NLEVELS, FIRSTKEYCARD, FULLKEYCARD, CREATION_TEXT FROM ADVISE_INDEX WHERE RUN_ID = ? AND \"EXISTS\" = 'N'";

	private static final String SELECT_COSTS = "SELECT STATEMENT_NO, COST_BEFORE, COST_AFTER FROM ADVISE_WORKLOAD WHERE WORKLOAD_NAME = ?";

	private static final String DELETE_ADVISED_INDEXES = "DELETE FROM ADVISE_INDEX WHERE RUN_ID = ?";

	private static final String CHECK_STATUS = "SELECT STATUS FROM ADVISE_INSTANCE WHERE START_TIME = ?";

	private final WIAConfiguration config;

	private final WIAInfoHelper infoHelper;

	private WhatifOperator wifOp;

	public RecommendationManager(WIAConfiguration config, WIAInfoHelper infoHelper)
	{
		this.config = config;
		this.infoHelper = infoHelper;
	}

	/**
	 * The MCFK candidates of the workload: [0] one per table and column list (the statements of
	 * its duplicates joined to it), [1] the duplicates dropped, or dropped later as an existing or
	 * recommended index already leads with their columns.
	 */
	public Collection[] generateMcfkRcmd()
	{
		List<McfkCandidateIndex> candidates = new ArrayList<McfkCandidateIndex>();
		List<McfkCandidateIndex> duplicates = new ArrayList<McfkCandidateIndex>();
		for (List<McfkCandidateIndex> list : config.getDatabaseInfo().getMcfkIndexMap().values())
		{
			next: for (McfkCandidateIndex ix : list)
			{
				for (McfkCandidateIndex kept : candidates)
				{
					if (kept.getTable() == ix.getTable() && kept.getColumnNames().equals(ix.getColumnNames()))
					{
						kept.getRelatedStatement().addAll(ix.getRelatedStatement());
						duplicates.add(ix);
						continue next;
					}
				}
				candidates.add(ix);
			}
		}
		return new Collection[] { candidates, duplicates };
	}

	/**
	 * Runs the design advisor on the workload and takes its new indexes (on the workload's tables)
	 * as recommendations for the statements on their tables, with each statement's cost after
	 * them; returns null when it recommends nothing.
	 */
	public DB2AdvisOutput generateAdvisRcmd(DynamicSQLExecutor dExec, DB2advisOperator advisOp, String wlName)
			throws ConnectionFailException, OSCSQLException, SQLException, DSOEException
	{
		String creator = config.isUseTableSchema() ? config.getWorkloadSchema() : config.getNewObjectSchema();
		DB2AdvisOutput output = advisOp.runAdvisor(wlName, creator);
		if (output.getRun_ID() == null)
			return null;

		dExec.setSQLStatement(CHECK_STATUS);
		ResultSet rs = dExec.executeQueryPreparedStmt(new ParaType[] { ParaType.TIMESTAMP }, new Object[] { output.getRun_ID() });
		String status = rs.next() ? rs.getString(1) : null;
		rs.close();
		if (status != null && !"COMPLETED".equalsIgnoreCase(status.trim()))
			throw new DBAdvisorException(null, new OSCMessage("08100105", new Object[] { status }));

		Map<Integer, double[]> costs = new HashMap<Integer, double[]>();
		dExec.setSQLStatement(SELECT_COSTS);
		rs = dExec.executeQueryPreparedStmt(new ParaType[] { ParaType.CHAR }, new Object[] { wlName });
		while (rs.next())
			costs.put(Integer.valueOf(rs.getInt(1)), new double[] { rs.getDouble(2), rs.getDouble(3) });
		rs.close();

		int count = 0;
		dExec.setSQLStatement(SELECT_ADVISED_INDEXES);
		rs = dExec.executeQueryPreparedStmt(new ParaType[] { ParaType.TIMESTAMP }, new Object[] { output.getRun_ID() });
		try
		{
			while (rs.next())
			{
				WIATable table = infoHelper.getTable(trim(rs.getString("TBCREATOR")), trim(rs.getString("TBNAME")));
				if (table == null)
					continue;
				WIARecommendedIndexImpl rix = new WIARecommendedIndexImpl();
				rix.setCreator(trim(rs.getString("CREATOR")));
				rix.setName(trim(rs.getString("NAME")));
				rix.setTable(table);
				rix.setUnique("U".equals(trim(rs.getString("UNIQUERULE"))) || "P".equals(trim(rs.getString("UNIQUERULE"))));
				rix.setIndexType("REG");
				rix.setLeafPages(rs.getLong("NLEAF"));
				rix.setLevels(rs.getInt("NLEVELS"));
				rix.setFirstKeyCard(rs.getDouble("FIRSTKEYCARD"));
				rix.setFullKeyCard(rs.getDouble("FULLKEYCARD"));
				rix.setDDL(rs.getString("CREATION_TEXT"));
				addKeys(rix, trim(rs.getString("COLNAMES")));
				List<Integer> ids = new ArrayList<Integer>();
				for (WIAStatement stmt : ((WIATableImpl) table).getRelatedStmts())
					ids.add(Integer.valueOf(stmt.getInstanceID()));
				infoHelper.addIndexWithRelatedStmtments(rix, ids);
				count++;
			}
		}
		finally
		{
			rs.close();
		}
		dExec.setSQLStatement(DELETE_ADVISED_INDEXES);
		dExec.executeUpdatePreparedStmt(new ParaType[] { ParaType.TIMESTAMP }, new Object[] { output.getRun_ID() });

		for (WIAStatement stmt : infoHelper.getInfo().getStatements())
		{
			double[] cost = costs.get(Integer.valueOf(stmt.getInstanceID()));
			((WIAStatementImpl) stmt).setFinalEstimatedCost(cost == null || count == 0 ? stmt.getOriginalEstimatedCost() : cost[1]);
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, "generateAdvisRcmd", count + " indexes advised in run " + output.getRun_ID());
		return count == 0 ? null : output;
	}

	/** The advisor's COLNAMES: each column led by + (ascending), - (descending) or * (include). */
	private static void addKeys(WIARecommendedIndexImpl rix, String colNames)
	{
		int seq = 1;
		int i = 0;
		while (colNames != null && i < colNames.length())
		{
			char order = colNames.charAt(i);
			int end = i + 1;
			while (end < colNames.length() && "+-*".indexOf(colNames.charAt(end)) < 0)
				end++;
			WIAKeyImpl key = new WIAKeyImpl();
			key.setName(colNames.substring(i + 1, end));
			key.setSequence(seq++);
			key.setOrdering(order == '-' ? WIAKeyOrder.DESC : order == '*' ? WIAKeyOrder.INCLUDE : WIAKeyOrder.ASC);
			if (order == '*')
				rix.getIncludeKeys().add(key);
			else
				rix.getKeys().add(key);
			i = end;
		}
	}

	/**
	 * The route through the design advisor gives one set of recommendations, so there is no second
	 * one to weigh.
	 */
	public List<WIARecommendedIndex> generateSecondRcmd()
	{
		return new ArrayList<WIARecommendedIndex>();
	}

	public void initWhatif(WhatifOperator wifOp)
	{
		this.wifOp = wifOp;
	}

	/** Takes the indexes the advisor discarded out of what-if. */
	public void applyDiscardIndex() throws ConnectionFailException, OSCSQLException
	{
		wifOp.removeIndex(new ArrayList<Object>(infoHelper.getInfo().getDiscardedIndexes()));
	}

	/**
	 * Drops the MCFK candidates an existing or recommended index of their table already serves
	 * (their columns lead its keys, in any order), moving them to [1].
	 */
	public void cleanUpDuplicatedMcfkIndexes(Collection[] mcfkIxList)
	{
		Collection<McfkCandidateIndex> candidates = mcfkIxList[0];
		List<CommonIndex> indexes = new ArrayList<CommonIndex>();
		indexes.addAll(infoHelper.getInfo().getExistingIndexes());
		indexes.addAll(infoHelper.getInfo().getRecommendedIndexes());
		for (McfkCandidateIndex mcfk : new ArrayList<McfkCandidateIndex>(candidates))
		{
			for (CommonIndex ix : indexes)
			{
				if (sameTable(ix.getTable(), mcfk.getTable()) && leadsWith(ix.getKeys(), mcfk.getColumnNames()))
				{
					candidates.remove(mcfk);
					mcfkIxList[1].add(mcfk);
					break;
				}
			}
		}
	}

	/**
	 * Weighs each MCFK candidate through what-if on its statements and recommends it when it
	 * lowers their cost.
	 */
	public void applyMcfkIndex(Collection<McfkCandidateIndex> mcfkIxList) throws ConnectionFailException, OSCSQLException
	{
		int n = 1;
		for (McfkCandidateIndex mcfk : mcfkIxList)
		{
			WIARecommendedIndexImpl rix = new WIARecommendedIndexImpl();
			rix.setCreator(config.isUseTableSchema() ? mcfk.getTable().getCreator() : config.getNewObjectSchema());
			rix.setName("MCFK_" + mcfk.getTable().getName() + "_" + n++);
			rix.setTable(mcfk.getTable());
			rix.setIndexType("REG");
			int seq = 1;
			for (String col : mcfk.getColumnNames())
			{
				WIAKeyImpl key = new WIAKeyImpl();
				key.setName(col);
				key.setSequence(seq++);
				key.setOrdering(WIAKeyOrder.ASC);
				rix.getKeys().add(key);
			}
			weigh(rix, mcfk.getRelatedStatement());
		}
	}

	/** Weighs the second recommendation's indexes through what-if on their statements. */
	public void whatifOn2ndRcmd(List<WIARecommendedIndex> secRcmdIxList) throws ConnectionFailException, OSCSQLException
	{
		for (WIARecommendedIndex rix : secRcmdIxList)
			weigh((WIARecommendedIndexImpl) rix, rix.getRelevantSQLStatements());
	}

	/** Recommends the index when what-if shows it lowers its statements' cost. */
	private void weigh(WIARecommendedIndexImpl rix, Collection<WIAStatement> stmts) throws ConnectionFailException, OSCSQLException
	{
		VirtualIndex vix = toVirtualIndex(rix);
		List<VirtualIndex> vixes = Collections.singletonList(vix);
		wifOp.insertVirtualIndex(vixes);
		Map<WIAStatement, Double> lower = new HashMap<WIAStatement, Double>();
		for (WIAStatement stmt : stmts)
		{
			StatementWhatifResult result = wifOp.runWhatif(stmt, vixes);
			if (result != null && result.getEstimatedCost() >= 0 && result.getEstimatedCost() < stmt.getFinalEstimatedCost())
				lower.put(stmt, Double.valueOf(result.getEstimatedCost()));
		}
		wifOp.removeIndex(vixes);
		if (lower.isEmpty())
			return;
		List<Integer> ids = new ArrayList<Integer>();
		for (Map.Entry<WIAStatement, Double> en : lower.entrySet())
		{
			((WIAStatementImpl) en.getKey()).setFinalEstimatedCost(en.getValue().doubleValue());
			ids.add(Integer.valueOf(en.getKey().getInstanceID()));
		}
		infoHelper.addIndexWithRelatedStmtments(rix, ids);
	}

	private VirtualIndex toVirtualIndex(WIARecommendedIndexImpl rix)
	{
		VirtualIndex vix = new VirtualIndex();
		vix.setCreator(rix.getCreator());
		vix.setName(rix.getName());
		vix.setTableCreator(rix.getTable().getCreator());
		vix.setTableName(rix.getTable().getName());
		vix.setIndexType("REG");
		vix.setUnique(rix.isUnique());
		vix.setRecommend(true);
		vix.setTableCard(rix.getTable().getCardinality());
		List<VirtualIndexKey> keys = new ArrayList<VirtualIndexKey>();
		for (WIAKey key : rix.getKeys())
		{
			VirtualIndexKey vk = new VirtualIndexKey();
			vk.setColumnName(key.getName());
			vk.setOrdering(key.getOrdering());
			keys.add(vk);
		}
		vix.setKeys(keys.toArray(new VirtualIndexKey[keys.size()]));
		vix.setLength(length(rix.getTable(), rix.getKeys()));
		return vix;
	}

	/**
	 * On a table, a non-unique recommended index whose key columns all stand, in the same order,
	 * among another recommended index's keys is served by that one (jumping the gaps of its keys,
	 * as DB2 10's jump scan does): it is dropped as consolidated and its statements go to the other.
	 */
	public void jumpscanConsolidate()
	{
		List<WIARecommendedIndex> all = new ArrayList<WIARecommendedIndex>(infoHelper.getInfo().getRecommendedIndexes());
		for (WIARecommendedIndex shorter : all)
		{
			for (WIARecommendedIndex longer : all)
			{
				if (shorter == longer || !sameTable(shorter.getTable(), longer.getTable())
						|| longer.getKeys().size() <= shorter.getKeys().size() || shorter.isUnique()
						|| !infoHelper.getInfo().getRecommendedIndexes().contains(longer))
					continue;
				List<String> cols = new ArrayList<String>();
				for (WIAKey key : shorter.getKeys())
					cols.add(key.getName());
				if (inOrder(longer.getKeys(), cols))
				{
					for (WIAStatement stmt : shorter.getRelevantSQLStatements())
						infoHelper.addIndexRelatedSQL((WIARecommendedIndexImpl) longer, stmt);
					infoHelper.setIndexLost(shorter, IndexDiscardedReason.CONSOLIDATED);
					break;
				}
			}
		}
	}

	/** Sizes each recommended index from its key lengths and its table's cardinality. */
	public void setAllIndexSize()
	{
		for (WIARecommendedIndex rix : infoHelper.getInfo().getRecommendedIndexes())
		{
			((WIARecommendedIndexImpl) rix).setSizeInMB(VirtualIndexUtils.calculateIndexSizeInMB((WIARecommendedIndexImpl) rix,
					length(rix.getTable(), rix.getKeys()), length(rix.getTable(), rix.getIncludeKeys()), true));
		}
	}

	/** The keys' total column length on the table. */
	private int length(WIATable table, Collection<? extends WIAKey> keys)
	{
		int length = 0;
		for (WIAKey key : keys)
			length += config.getDatabaseInfo().getColumnLength(table, key.getName());
		return length;
	}

	/**
	 * Within a space limit, the indexes of least benefit per MB are dropped until the rest fit.
	 */
	public void removeIndexBySize()
	{
		if (config.getSpaceLimit() <= 0)
			return;
		List<WIARecommendedIndex> all = new ArrayList<WIARecommendedIndex>(infoHelper.getInfo().getRecommendedIndexes());
		Collections.sort(all, new Comparator<WIARecommendedIndex>() {
			public int compare(WIARecommendedIndex a, WIARecommendedIndex b)
			{
				return Double.compare(perMB(a), perMB(b));
			}
		});
		double total = 0;
		for (WIARecommendedIndex rix : all)
			total += rix.getSizeInMB();
		for (WIARecommendedIndex rix : all)
		{
			if (total <= config.getSpaceLimit())
				break;
			total -= rix.getSizeInMB();
			infoHelper.setIndexLost(rix, IndexDiscardedReason.DISK_SPACE);
		}
	}

	private static double perMB(WIARecommendedIndex rix)
	{
		return rix.getSizeInMB() <= 0 ? Double.MAX_VALUE : rix.getBenefit() / rix.getSizeInMB();
	}

	/** Drops the tables no recommendation or statement refers to. */
	public void cleanUpInfo()
	{
		infoHelper.removeUselessTable();
	}

	private static boolean sameTable(WIATable a, WIATable b)
	{
		return a == b || a != null && b != null && a.getCreator().equals(b.getCreator()) && a.getName().equals(b.getName());
	}

	/** Whether the first keys are the columns, in any order. */
	private static boolean leadsWith(List<WIAKey> keys, List<String> cols)
	{
		if (keys.size() < cols.size())
			return false;
		List<String> lead = new ArrayList<String>();
		for (int i = 0; i < cols.size(); i++)
			lead.add(keys.get(i).getName());
		return lead.containsAll(cols) && cols.containsAll(lead);
	}

	/** Whether the columns stand among the keys in their order, gaps allowed. */
	private static boolean inOrder(List<WIAKey> keys, List<String> cols)
	{
		int i = 0;
		for (WIAKey key : keys)
			if (i < cols.size() && key.getName().equals(cols.get(i)))
				i++;
		return i == cols.size();
	}

	private static String trim(String s)
	{
		return s == null ? null : s.trim();
	}
}
