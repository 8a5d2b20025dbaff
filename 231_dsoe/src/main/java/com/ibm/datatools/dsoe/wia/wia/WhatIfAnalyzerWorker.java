/*
 * Runs a single-statement what-if explain with the context's virtual indexes and turns the access
 * path into index recommendations. The virtual indexes are wrapped as WIFAIndex objects and
 * refreshed by WIFAVirtualIndexCreator. Their statistics are copied back, and disabled indexes are
 * added as drops. Column numbers are resolved from the statement's explain info. The indexes are
 * then inserted, the statement is explained and each index is linked to the table reference that
 * used it. The virtual index table and context are cleaned up even on failure.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifTableRef;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.wifa.WIFAIndex;
import com.ibm.datatools.dsoe.wia.wifa.WIFAIndexRecommendationManager;
import com.ibm.datatools.dsoe.wia.wifa.WIFAVirtualIndexCreator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class WhatIfAnalyzerWorker {

	private static final String className = WhatIfAnalyzerWorker.class.getName();

	public static void analyze(final Connection conn, final SQL sql, final RuntimeContext context)
			throws Throwable {
		// Passing true keeps create mode, so no index is given mode "D".
		final HashMap<WIFAIndex, VirtualIndex> wifaMap = WhatIfAnalyzerWorker.buildWIFAIndexes(
				context.getVirtualIndexes(), context.config, true);
		final Collection<VirtualIndex> virtualIndex = WhatIfAnalyzerWorker.buildVIList(conn, sql,
				context, wifaMap);

		// A cancel here returns before any virtual index is inserted or the try block is entered.
		if (WhatIfAnalyzerWorker.isToStop(context.wiaInfo))
			return;
		try {
			final HashMap<String, WIFAIndex> fullNameIndexMap = WhatIfAnalyzerWorker
					.prepareVirtualIndexTable(wifaMap.keySet());
			context.whatif.insertIndexes(virtualIndex);
			final WhatIfResult result = WhatIfAnalyzerWorker.explain(context, sql, fullNameIndexMap);

			/* Apply result of explain */
			WIFAIndexRecommendationManager.generate(sql, result, fullNameIndexMap, context);
		} finally {
			// This cleanup runs whether the explain or the recommendation step succeeds or throws.
			context.whatif.cleanVirtualIndexTable(virtualIndex);
			context.cleanUp();
		}
	}

	private static Collection<VirtualIndex> buildVIList(final Connection conn, final SQL sql,
			final RuntimeContext context, final HashMap<WIFAIndex, VirtualIndex> wifaMap)
			throws SQLException, StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException {
		// build new virtual index List for current SQL
		final WIFAVirtualIndexCreator vic = new WIFAVirtualIndexCreator();
		final WIFAIndex[] wifaAry = wifaMap.keySet().toArray(new WIFAIndex[0]);
		vic.analyze(sql, wifaAry, context);
		// update data
		final Collection<VirtualIndex> virtualIndex = new HashSet<VirtualIndex>();
		// The copy loop runs after vic.analyze, so it reads the WIFAIndex values as they stand
		// after that call.
		for (final Map.Entry<WIFAIndex, VirtualIndex> en : wifaMap.entrySet()) {
			final WIFAIndex wifa = en.getKey();
			final VirtualIndex vi = en.getValue();

			vi.setFirstKeyCard(wifa.getFirstKeyCard());
			vi.setFullKeyCard(wifa.getFullKeyCard());
			vi.setTableCard(wifa.getTableCard());
			vi.setLeafPages(wifa.getNLeaf());
			vi.setLevels(wifa.getNLevels());
			vi.setIndexType(wifa.getIndexType());
			// If the cluster ratio or DRF conversion throws, both are left unchanged and the index
			// is still added.
			try {
				final int clusterratiof = (int) wifa.getClusterratiof();
				vi.setClusterRatio(clusterratiof);
				vi.setDRF((float) wifa.getDRF());
			} catch (final Throwable e) {

			}
			virtualIndex.add(vi);
		}

		// add all disabled index, these indexes need to ignore in explain access
		// path
		for (final VirtualIndex dIx : context.getDisabledIndexes()) {
			// Marked as a drop so that the explain ignores it when choosing an access path.
			dIx.setDrop(true);
			virtualIndex.add(dIx);
		}

		// build column no
		final ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		// Table "creator.name" to column name to column number, built from the statement's own
		// explain info.
		final HashHashMap<String, String, Integer> colNoMap = new HashHashMap<String, String, Integer>();

		for (final TableIterator tbIt = epInfo.getQuery().getTables().iterator(); tbIt.hasNext();) {
			final Table tb = tbIt.next();
			final String tbName = tb.getCreator() + "." + tb.getName();
			for (final ColumnIterator colIt = tb.getColumns().iterator(); colIt.hasNext();) {
				final Column col = colIt.next();
				colNoMap.put(tbName, col.getName(), col.getNo());
			}
		}

		// Disabled indexes are in this set too, so their key columns get numbers as well.
		for (final VirtualIndex vi : virtualIndex) {
			final String tbName = vi.getTableCreator() + "." + vi.getTableName();
			for (final VirtualIndexKey key : vi.getKeys()) {
				key.setColNO(colNoMap.get(tbName).get(key.getColumnName()));
			}
			for (final VirtualIndexKey key : vi.getIncludeKeys()) {
				key.setColNO(colNoMap.get(tbName).get(key.getColumnName()));
			}
		}
		return virtualIndex;
	}

	/**
	 * Each WIFAIndex is keyed to the VirtualIndex it was built from; mode "D" is set only when
	 * createMode is false.
	 */
	private static HashMap<WIFAIndex, VirtualIndex> buildWIFAIndexes(
			final VirtualIndex[] virtualIndexes, final WIAConfiguration wiaConfiguration,
			final boolean createMode) throws InvalidConfigurationException {
		final HashMap<WIFAIndex, VirtualIndex> ret = new HashMap<WIFAIndex, VirtualIndex>();

		for (final VirtualIndex vi : virtualIndexes) {
			final WIFAIndex wifaIndex = new WIFAIndex(vi, wiaConfiguration);
			if (!createMode)
				wifaIndex.setMode("D");
			ret.put(wifaIndex, vi);
		}
		return ret;
	}

	/**
	 * @param indexes
	 * @return a map which use index name as key
	 */
	private static HashMap<String, WIFAIndex> prepareVirtualIndexTable(
			final Collection<WIFAIndex> indexes) throws ConnectionFailException, OSCSQLException,
			SQLException {

		// build map
		final HashMap<String, WIFAIndex> fullNameIndexMap = new HashMap<String, WIFAIndex>(10);
		// The key uses the same "creator.name" form that explain uses to match chosen objects; a
		// duplicate name keeps the later index.
		for (final WIFAIndex wifa : indexes) {
			fullNameIndexMap
					.put(wifa.getIxcreator() + "." + wifa.getIxname(), wifa);
		}
		return fullNameIndexMap;
	}

	/**
	 * Explains the statement's text under its qualifier and carries over the original CPU and
	 * total costs, so the result can be compared with the old plan.
	 */
	private static WhatIfResult explain(final RuntimeContext context, final SQL sql,
			final HashMap<String, WIFAIndex> fullNameIndexMap) throws Throwable {
		final String methodName = "explain";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(WhatIfAnalyzerWorker.className, methodName, "Start...");
		final ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		// The SQL attribute QUALIFIER is preferred; the explain info schema is used only when it
		// is absent.
		Object schema = sql.getAttr("QUALIFIER");
		if (schema == null)
			schema = epInfo.getSchema();
		// get access path
		final SQL sql2 = context.whatif.run(epInfo.getSqlText(), schema.toString(), null);
		final WhatIfResult wiaResult = new WhatIfResult(context.whatif.getWhatifResult(sql2));
		wiaResult.setOldEstCost1(epInfo.getQuery().getCPUCostInMS());
		wiaResult.setOldOriginalCost(epInfo.getQuery().getTotalCost());

		// Each object name is a creator and name pair; a match records the table reference on that
		// virtual index.
		for (final CommonWhatifTableRef commomTabRef : wiaResult.getTabRefList()) {
			for (final String[] obj : commomTabRef.getObjectNameList()) {
				final String objName = obj[0] + "." + obj[1];
				final WIFAIndex index = fullNameIndexMap.get(objName);
				if (index != null) {
					index.setChosenTabRef(commomTabRef);
				}
			}
		}
		// With SHOW_APG on, the original explain settings are copied onto the what-if statement,
		// and its explain info is attached to the original SQL when one is returned.
		if (context.config.is("SHOW_APG")) {
			sql2.setAttr("INVOKE_SOURCE", "OQT");
			sql2.setAttr("SCHEMA", epInfo.getSchema());
			sql2.setAttr("DEGREE", epInfo.getDegree());
			sql2.setAttr("HINT", epInfo.getHint());
			sql2.setAttr("MQT", epInfo.getMQT());
			sql2.setAttr("MQT_AGE", epInfo.getMQTAGE());
			final IExplainInfo virtIdxEpInfo = context.whatif.getExplainInfo(sql2, true);
			if (virtIdxEpInfo != null)
				sql.addInfo(virtIdxEpInfo);
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(WhatIfAnalyzerWorker.className, methodName, "End.");
		return wiaResult;
	}

	private static boolean isToStop(final AbstractWIAInfo wiaInfo) {
		return wiaInfo.isCanceling();
	}

}
