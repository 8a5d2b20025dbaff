package com.ibm.datatools.dsoe.wia.common;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;
import com.ibm.datatools.dsoe.wia.zos.WorkloadWhatIfAnalysisInfoForZOS;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Saves the explain information of an index advisor (or test candidate indexes) analysis for the
 * workload access plan comparison: each statement of the analysis is explained with the recommended
 * indexes as virtual indexes and the indexes it drops disabled, and its access plan is kept as explain
 * information of the analysis' task (its TASK_ID parameter), which the comparison lists as the index
 * advisor's explain version of the workload. The explaining is the platform's what-if data access
 * (the z/OS or LUW WhatifDAO, made by class name as this package's objects are: those parts use this one).
 */
public class SaveExplainInfo4Comparison {
	private static final String CLASS_NAME = SaveExplainInfo4Comparison.class.getName();

	static final String ZOS_WHATIF_DAO = "com.ibm.datatools.dsoe.wia.wia.WhatifDAO4ZOS"; //$NON-NLS-1$

	static final String LUW_WHATIF_DAO = "com.ibm.datatools.dsoe.wia.luw.db.WhatifDAO4LUW"; //$NON-NLS-1$

	private final Properties parameters = new Properties();

	private final CommonWIAInfo wiaInfo;

	private final Connection conn;

	/**
	 * @param explainParameters
	 *            the explain options of the workload (the z/OS explain procedure: EXPLAIN_BYPROC,
	 *            PROCSCHEMA, PROCNAME), added to the analysis' parameters; may be null
	 */
	public SaveExplainInfo4Comparison(Properties explainParameters, CommonWIAInfo wiaInfo, Connection conn) {
		this.wiaInfo = wiaInfo;
		this.conn = conn;
		if (wiaInfo.getParameters() != null)
			parameters.putAll(wiaInfo.getParameters());
		if (explainParameters != null)
			parameters.putAll(explainParameters);
	}

	/**
	 * Explains and saves every statement of the analysis, reporting progress up to the given value
	 * under the SAVE_EXPLAIN_INFO_THREAD key of the calling thread. A statement that can't be explained
	 * is traced and left out of the version.
	 */
	public void save(int progress) throws Throwable {
		String progressKey = String.valueOf(Thread.currentThread().hashCode()) + ProgressCenter.SAVE_EXPLAIN_INFO_THREAD;
		WhatifDAO whatif = createWhatifDAO();
		whatif.init(conn, new WIACommonConfig(parameters));
		List<VirtualIndex> indexes = getVirtualIndexes(whatif.viCreator);
		whatif.lockVirtualIndexTable();
		whatif.insertIndexes(indexes);
		try {
			Collection<WIAStatement> stmts = wiaInfo.getStatements();
			int done = 0;
			for (WIAStatement stmt : stmts) {
				try {
					SQL sql = whatif.run(stmt.getText(), stmt.getQualifier(), stmt.getInstanceID());
					IExplainInfo info = whatif.getExplainInfo(sql);
					whatif.updateExplainInfo(stmt.getInstanceID(), info);
				} catch (Throwable e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, CLASS_NAME, "save(int)", //$NON-NLS-1$
								"Failed to save the explain information of statement " + stmt.getInstanceID()); //$NON-NLS-1$
				}
				done++;
				ProgressCenter.setProgressByKey((int) ((long) progress * done / stmts.size()), progressKey);
			}
		} finally {
			whatif.cleanVirtualIndexTable(indexes);
			whatif.restoreSepcialResgister();
		}
	}

	private WhatifDAO createWhatifDAO() {
		boolean zos = wiaInfo instanceof WorkloadIndexAnalysisInfoForZOS
				|| wiaInfo instanceof WorkloadWhatIfAnalysisInfoForZOS;
		String className = zos ? ZOS_WHATIF_DAO : LUW_WHATIF_DAO;
		WhatifDAO dao = (WhatifDAO) WIAObjectFactory.generate(className);
		if (dao == null)
			throw new IllegalStateException("No what-if data access " + className); //$NON-NLS-1$
		return dao;
	}

	/**
	 * the recommended and modified indexes as virtual indexes (of the what-if creator), the existing
	 * indexes the analysis drops as disabled ones
	 */
	List<VirtualIndex> getVirtualIndexes(String virtualCreator) {
		List<VirtualIndex> list = new ArrayList<VirtualIndex>();
		for (CommonRecommendation rec : wiaInfo.getAllRecommendations()) {
			VirtualIndex vi = new VirtualIndex();
			boolean drop = rec instanceof WIADropExistingIndex;
			vi.setDrop(drop);
			vi.setRecommend(!drop);
			vi.setModify(rec instanceof WIAModifiedIndex);
			vi.setCreator(drop ? rec.getCreator() : virtualCreator);
			vi.setName(rec.getName());
			vi.setTableCreator(rec.getTable().getCreator());
			vi.setTableName(rec.getTable().getName());
			vi.setTableCard(rec.getTable().getCardinality());
			vi.setIndexType(rec.getIndexType());
			vi.setUnique(rec.isUnique());
			vi.setPageSize(rec.getPageSize());
			vi.setKeys(toKeys(rec.getKeys()));
			vi.setIncludeKeys(toKeys(rec.getIncludeKeys()));
			list.add(vi);
		}
		return list;
	}

	private static VirtualIndexKey[] toKeys(List<WIAKey> keys) {
		if (keys == null)
			return new VirtualIndexKey[0];
		VirtualIndexKey[] result = new VirtualIndexKey[keys.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new VirtualIndexKey();
			result[i].setColumnName(keys.get(i).getName());
			result[i].setColNO(keys.get(i).getColumnNo());
			result[i].setOrdering(keys.get(i).getOrdering());
		}
		return result;
	}
}
