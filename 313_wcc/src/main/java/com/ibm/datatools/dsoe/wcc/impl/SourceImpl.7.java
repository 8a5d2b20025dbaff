package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplCommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class SourceImpl implements Source {

	/**
	 * This holds the source type code and is compared with the SourceType values. A code that
	 * matches none of QMF, QMFHPO or WORKLOAD takes the 2037 and 2038 updates.
	 */
	protected int type = 0;

	protected WorkloadImpl workload;

	protected StaticSQLExecutor executor = null;

	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	/**
	 * This method is to update last accessed timestamp.
	 * 
	 * @throws DataAccessException
	 */
	private void updateLastUpdateTimestamp(SQL sql) throws DataAccessException {
		String methodName = "updateLastUpdateTimestamp(int queryInstanceId)";
		// INSTID must hold an Integer. A null or other type fails here, before the try, so it is
		// not wrapped in DataAccessException.
		int queryInstanceId = ((java.lang.Integer) sql.getAttr("INSTID")).intValue();

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  update last_update_ts for query " + queryInstanceId);

		ParaType[] hvType = null;
		Object[] hvData = null;

		try {
			// Every type other than QMF and QMFHPO binds only the instance id to statement 2037.
			// The two QMF types bind a timestamp and then the id to statement 2004.
			if (type != SourceType.QMF.toInt().intValue() && type != SourceType.QMFHPO.toInt().intValue()) {
				hvType = new ParaType[1];
				hvType[0] = ParaType.INTEGER;

				hvData = new Object[1];
				hvData[0] = new Integer(queryInstanceId);

				executor.executeUpdate(2037, hvType, hvData);
			} else if (type == SourceType.QMF.toInt().intValue()) {
				hvType = new ParaType[2];
				hvType[0] = ParaType.TIMESTAMP;
				hvType[1] = ParaType.INTEGER;

				hvData = new Object[2];
				if (sql.getAttr("LAST_USED") != null) {
					// LAST_USED must print in the form Timestamp.valueOf accepts, such as
					// 2020-01-31 13:45:00. Otherwise an IllegalArgumentException escapes, because
					// none of the catch blocks below handles it.
					hvData[0] = java.sql.Timestamp.valueOf(sql.getAttr("LAST_USED").toString());
				} else {
					hvData[0] = WCCConst.getCurrentTimestamp(workload.getConnection());
				}
				hvData[1] = new Integer(queryInstanceId);

				executor.executeUpdate(2004, hvType, hvData);
			} else if (type == SourceType.QMFHPO.toInt().intValue()) {
				hvType = new ParaType[2];
				hvType[0] = ParaType.TIMESTAMP;
				hvType[1] = ParaType.INTEGER;

				hvData = new Object[2];
				// Both LDATE and LTIME must be present. If either is missing, the current database
				// time is used instead.
				if (sql.getAttr("LDATE") != null && sql.getAttr("LTIME") != null) {
					hvData[0] = getTimestamp(sql.getAttr("LDATE").toString(), sql.getAttr("LTIME").toString());
				} else {
					hvData[0] = WCCConst.getCurrentTimestamp(workload.getConnection());
				}
				hvData[1] = new Integer(queryInstanceId);

				executor.executeUpdate(2004, hvType, hvData);
			}

			// This second update always runs after the timestamp update. The run count defaults to
			// 1, and only QMFHPO replaces it from RUN_CT.
			ParaType[] hvRuntimeType = new ParaType[2];
			hvRuntimeType[0] = ParaType.INTEGER;
			hvRuntimeType[1] = ParaType.INTEGER;

			Object[] hvRuntimeData = new Object[2];
			hvRuntimeData[0] = new Integer(1);
			hvRuntimeData[1] = new Integer(queryInstanceId);

			if (type == SourceType.QMFHPO.toInt().intValue()) {
				if (sql.getAttr("RUN_CT") != null) {
					// RUN_CT must be numeric text. A NumberFormatException is not caught below.
					hvRuntimeData[0] = Integer.valueOf(sql.getAttr("RUN_CT").toString());
				} else {
					hvRuntimeData[0] = new Integer(1);
				}

				executor.executeUpdate(2069, hvRuntimeType, hvRuntimeData);
			} else if (type == SourceType.WORKLOAD.toInt().intValue()) {
				// Get the sum of runtime value
				ResultSet rs = null;
				int STAT_EXEC = 0;
				int EXCEPTION_COUNT = 0;
				int STAT_GPAG = 0;
				int STAT_SYNR = 0;
				int STAT_WRIT = 0;
				int STAT_EROW = 0;
				int STAT_PROW = 0;
				int STAT_SORT = 0;
				int STAT_INDX = 0;
				int STAT_RSCN = 0;
				int STAT_PGRP = 0;
				float STAT_ELAP = 0;
				float STAT_CPU = 0;
				float STAT_SUS_SYNIO = 0;
				float STAT_SUS_LOCK = 0;
				float STAT_SUS_SWIT = 0;
				float STAT_SUS_GLCK = 0;
				float STAT_SUS_OTHR = 0;
				float STAT_SUS_OTHW = 0;
				int STAT_RIDLIMT = 0;
				int STAT_RIDSTOR = 0;

				float AVG_STAT_GPAG = 0;
				float AVG_STAT_SYNR = 0;
				float AVG_STAT_WRIT = 0;
				float AVG_STAT_EROW = 0;
				float AVG_STAT_PROW = 0;
				float AVG_STAT_SORT = 0;
				float AVG_STAT_INDX = 0;
				float AVG_STAT_RSCN = 0;
				float AVG_STAT_PGRP = 0;
				float AVG_STAT_ELAP = 0;
				float AVG_STAT_CPU = 0;
				float AVG_STAT_SUS_SYNIO = 0;
				float AVG_STAT_SUS_LOCK = 0;
				float AVG_STAT_SUS_SWIT = 0;
				float AVG_STAT_SUS_GLCK = 0;
				float AVG_STAT_SUS_OTHR = 0;
				float AVG_STAT_SUS_OTHW = 0;
				float AVG_STAT_RIDLIMT = 0;
				float AVG_STAT_RIDSTOR = 0;

				java.sql.Timestamp BEGINTS = null;
				java.sql.Timestamp ENDTS = null;

				ParaType[] retrieveRuntimeType = new ParaType[1];
				retrieveRuntimeType[0] = ParaType.INTEGER;

				Object[] retrieveRuntimeData = new Object[1];
				// The totals start from the rows of the previous instance (OLD_INSTID). If several
				// rows come back, the values of the last row are kept.
				retrieveRuntimeData[0] = sql.getAttr("OLD_INSTID");
				rs = executor.executeQuery(1017, retrieveRuntimeType, retrieveRuntimeData);
				while (rs.next()) {
					STAT_EXEC = rs.getInt("STAT_EXEC");
					EXCEPTION_COUNT = rs.getInt("EXCEPTION_COUNT");
					STAT_GPAG = rs.getInt("STAT_GPAG");
					STAT_SYNR = rs.getInt("STAT_SYNR");
					STAT_WRIT = rs.getInt("STAT_WRIT");
					STAT_EROW = rs.getInt("STAT_EROW");
					STAT_PROW = rs.getInt("STAT_PROW");
					STAT_SORT = rs.getInt("STAT_SORT");
					STAT_INDX = rs.getInt("STAT_INDX");
					STAT_RSCN = rs.getInt("STAT_RSCN");
					STAT_PGRP = rs.getInt("STAT_PGRP");
					STAT_ELAP = rs.getFloat("STAT_ELAP");
					STAT_CPU = rs.getFloat("STAT_CPU");
					STAT_SUS_SYNIO = rs.getFloat("STAT_SUS_SYNIO");
					STAT_SUS_LOCK = rs.getFloat("STAT_SUS_LOCK");
					STAT_SUS_SWIT = rs.getFloat("STAT_SUS_SWIT");
					STAT_SUS_GLCK = rs.getFloat("STAT_SUS_GLCK");
					STAT_SUS_OTHR = rs.getFloat("STAT_SUS_OTHR");
					STAT_SUS_OTHW = rs.getFloat("STAT_SUS_OTHW");
					STAT_RIDLIMT = rs.getInt("STAT_RIDLIMT");
					STAT_RIDSTOR = rs.getInt("STAT_RIDSTOR");
					BEGINTS = rs.getTimestamp("BEGINTS");
					ENDTS = rs.getTimestamp("ENDTS");
				}
				rs.close();

				// The same parameter arrays are reused with the current instance id. The rows for
				// this instance are added onto the totals from the previous instance.
				retrieveRuntimeData[0] = sql.getAttr("INSTID");
				rs = executor.executeQuery(1017, retrieveRuntimeType, retrieveRuntimeData);
				while (rs.next()) {
					// The int sums wrap silently if they pass Integer.MAX_VALUE.
					STAT_EXEC += rs.getInt("STAT_EXEC");
					EXCEPTION_COUNT += rs.getInt("EXCEPTION_COUNT");
					STAT_GPAG += rs.getInt("STAT_GPAG");
					STAT_SYNR += rs.getInt("STAT_SYNR");
					STAT_WRIT += rs.getInt("STAT_WRIT");
					STAT_EROW += rs.getInt("STAT_EROW");
					STAT_PROW += rs.getInt("STAT_PROW");
					STAT_SORT += rs.getInt("STAT_SORT");
					STAT_INDX += rs.getInt("STAT_INDX");
					STAT_RSCN += rs.getInt("STAT_RSCN");
					STAT_PGRP += rs.getInt("STAT_PGRP");
					STAT_ELAP += rs.getFloat("STAT_ELAP");
					STAT_CPU += rs.getFloat("STAT_CPU");
					STAT_SUS_SYNIO += rs.getFloat("STAT_SUS_SYNIO");
					STAT_SUS_LOCK += rs.getFloat("STAT_SUS_LOCK");
					STAT_SUS_SWIT += rs.getFloat("STAT_SUS_SWIT");
					STAT_SUS_GLCK += rs.getFloat("STAT_SUS_GLCK");
					STAT_SUS_OTHR += rs.getFloat("STAT_SUS_OTHR");
					STAT_SUS_OTHW += rs.getFloat("STAT_SUS_OTHW");
					STAT_RIDLIMT += rs.getInt("STAT_RIDLIMT");
					STAT_RIDSTOR += rs.getInt("STAT_RIDSTOR");
					// The merged range keeps the earlier BEGINTS and the later ENDTS of the two
					// instances.
					if (BEGINTS != null) {
						BEGINTS = BEGINTS.before(rs.getTimestamp("BEGINTS")) ? BEGINTS : rs.getTimestamp("BEGINTS");
					}
					if (ENDTS != null) {
						ENDTS = ENDTS.before(rs.getTimestamp("ENDTS")) ? rs.getTimestamp("ENDTS") : ENDTS;
					}
				}
				rs.close();

				// calculate the average value
				if (STAT_EXEC == 0)
					STAT_EXEC = 1;
				// Each average is the total divided by the execution count. For example, STAT_GPAG
				// 300 over STAT_EXEC 4 gives 75.0.
				AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
				AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
				AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
				AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
				AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
				AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
				AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
				AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
				AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
				AVG_STAT_ELAP = (float) STAT_ELAP / STAT_EXEC;
				AVG_STAT_CPU = (float) STAT_CPU / STAT_EXEC;
				AVG_STAT_SUS_SYNIO = (float) STAT_SUS_SYNIO / STAT_EXEC;
				AVG_STAT_SUS_LOCK = (float) STAT_SUS_LOCK / STAT_EXEC;
				AVG_STAT_SUS_SWIT = (float) STAT_SUS_SWIT / STAT_EXEC;
				AVG_STAT_SUS_GLCK = (float) STAT_SUS_GLCK / STAT_EXEC;
				AVG_STAT_SUS_OTHR = (float) STAT_SUS_OTHR / STAT_EXEC;
				AVG_STAT_SUS_OTHW = (float) STAT_SUS_OTHW / STAT_EXEC;
				AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
				AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;

				// The order must match statement 2072. It runs: ENDTS, then execution count, then
				// 10 int totals, 8 float totals and 2 int totals (positions 1-20), then 19
				// averages (21-39), then exception count, instance id, and BEGINTS last.
				hvType = new ParaType[43];
				hvData = new Object[43];

				hvType[0] = ParaType.TIMESTAMP;
				hvData[0] = ENDTS;
				hvType[1] = ParaType.INTEGER;
				hvData[1] = new Integer(STAT_EXEC);
				hvType[2] = ParaType.INTEGER;
				hvData[2] = new Integer(STAT_GPAG);
				hvType[3] = ParaType.INTEGER;
				hvData[3] = new Integer(STAT_SYNR);
				hvType[4] = ParaType.INTEGER;
				hvData[4] = new Integer(STAT_WRIT);
				hvType[5] = ParaType.INTEGER;
				hvData[5] = new Integer(STAT_EROW);
				hvType[6] = ParaType.INTEGER;
				hvData[6] = new Integer(STAT_PROW);
				hvType[7] = ParaType.INTEGER;
				hvData[7] = new Integer(STAT_SORT);
				hvType[8] = ParaType.INTEGER;
				hvData[8] = new Integer(STAT_INDX);
				hvType[9] = ParaType.INTEGER;
				hvData[9] = new Integer(STAT_RSCN);
				hvType[10] = ParaType.INTEGER;
				hvData[10] = new Integer(STAT_PGRP);
				hvType[11] = ParaType.FLOAT;
				hvData[11] = new Float(STAT_ELAP);
				hvType[12] = ParaType.FLOAT;
				hvData[12] = new Float(STAT_CPU);
				hvType[13] = ParaType.FLOAT;
				hvData[13] = new Float(STAT_SUS_SYNIO);
				hvType[14] = ParaType.FLOAT;
				hvData[14] = new Float(STAT_SUS_LOCK);
				hvType[15] = ParaType.FLOAT;
				hvData[15] = new Float(STAT_SUS_SWIT);
				hvType[16] = ParaType.FLOAT;
				hvData[16] = new Float(STAT_SUS_GLCK);
				hvType[17] = ParaType.FLOAT;
				hvData[17] = new Float(STAT_SUS_OTHR);
				hvType[18] = ParaType.FLOAT;
				hvData[18] = new Float(STAT_SUS_OTHW);
				hvType[19] = ParaType.INTEGER;
				hvData[19] = new Integer(STAT_RIDLIMT);
				hvType[20] = ParaType.INTEGER;
				hvData[20] = new Integer(STAT_RIDSTOR);
				hvType[21] = ParaType.FLOAT;
				hvData[21] = new Float(AVG_STAT_GPAG);
				hvType[22] = ParaType.FLOAT;
				hvData[22] = new Float(AVG_STAT_SYNR);
				hvType[23] = ParaType.FLOAT;
				hvData[23] = new Float(AVG_STAT_WRIT);
				hvType[24] = ParaType.FLOAT;
				hvData[24] = new Float(AVG_STAT_EROW);
				hvType[25] = ParaType.FLOAT;
				hvData[25] = new Float(AVG_STAT_PROW);
				hvType[26] = ParaType.FLOAT;
				hvData[26] = new Float(AVG_STAT_SORT);
				hvType[27] = ParaType.FLOAT;
				hvData[27] = new Float(AVG_STAT_INDX);
				hvType[28] = ParaType.FLOAT;
				hvData[28] = new Float(AVG_STAT_RSCN);
				hvType[29] = ParaType.FLOAT;
				hvData[29] = new Float(AVG_STAT_PGRP);
				hvType[30] = ParaType.FLOAT;
				hvData[30] = new Float(AVG_STAT_ELAP);
				hvType[31] = ParaType.FLOAT;
				hvData[31] = new Float(AVG_STAT_CPU);
				hvType[32] = ParaType.FLOAT;
				hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
				hvType[33] = ParaType.FLOAT;
				hvData[33] = new Float(AVG_STAT_SUS_LOCK);
				hvType[34] = ParaType.FLOAT;
				hvData[34] = new Float(AVG_STAT_SUS_SWIT);
				hvType[35] = ParaType.FLOAT;
				hvData[35] = new Float(AVG_STAT_SUS_GLCK);
				hvType[36] = ParaType.FLOAT;
				hvData[36] = new Float(AVG_STAT_SUS_OTHR);
				hvType[37] = ParaType.FLOAT;
				hvData[37] = new Float(AVG_STAT_SUS_OTHW);
				hvType[38] = ParaType.FLOAT;
				hvData[38] = new Float(AVG_STAT_RIDLIMT);
				hvType[39] = ParaType.FLOAT;
				hvData[39] = new Float(AVG_STAT_RIDSTOR);
				hvType[40] = ParaType.INTEGER;
				hvData[40] = new Integer(EXCEPTION_COUNT);
				hvType[41] = ParaType.INTEGER;
				hvData[41] = new Integer(queryInstanceId);
				hvType[42] = ParaType.TIMESTAMP;
				hvData[42] = BEGINTS;

				executor.executeUpdate(2072, hvType, hvData);

			} else
				executor.executeUpdate(2038, hvRuntimeType, hvRuntimeData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			// A lost connection maps to message 14010101. SQL failures below map to 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// The exception is wrapped before tracing, so the trace records the
			// DataAccessException rather than the raw cause.
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "update last_update_ts for query " + queryInstanceId + " because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "update last_update_ts for query " + queryInstanceId + " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  update last_update_ts for query " + queryInstanceId);
	}

	/**
	 * This method writes the estimated cost category and the explain counters for one query
	 * instance through statement 2002. The nine values are bound in the order of hvType: one
	 * VARCHAR, then eight INTEGERs ending with INSTID.
	 */
	private void updateEstimateExplainInfo(SQL sql) throws DataAccessException {
		String methodName = "updateExplainInfo(SQL sql)";
		WCCStaticSQLExecutorImplCommon executorCommon = null;

		ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER };
		Object[] paraData = new Object[9];
		// These casts fail with ClassCastException if an attribute holds another type. The
		// Throwable catch below turns that failure into a DataAccessException.
		String costCategroy = (String) sql.getAttr("COST_CATEGORY");
		Integer procms = (Integer) sql.getAttr("PROCMS");
		Integer procsu = (Integer) sql.getAttr("PROCSU");
		Integer tableScans = (Integer) sql.getAttr("NUM_RELATIONAL_SCANS");
		Integer nonmatchingIndexScans = (Integer) sql.getAttr("NUM_NONMATCHING_INDEXSCANS");
		Integer mergescanJoins = (Integer) sql.getAttr("NUM_MERGESCAN_JOINS");
		Integer hybridJoins = (Integer) sql.getAttr("NUM_HYBRID_JOINS");
		Integer sortNodes = (Integer) sql.getAttr("NUM_SORT_NODES");
		Integer instID = (Integer) sql.getAttr("INSTID");
		paraData[0] = costCategroy;
		paraData[1] = procms;
		paraData[2] = procsu;
		paraData[3] = tableScans;
		paraData[4] = nonmatchingIndexScans;
		paraData[5] = mergescanJoins;
		paraData[6] = hybridJoins;
		paraData[7] = sortNodes;
		paraData[8] = instID;

		try {
			// A separate common executor is taken on the same connection as executor. It is
			// released in finally, so it goes back to the factory even when the update fails.
			executorCommon = (WCCStaticSQLExecutorImplCommon) WCCConst.getCommonStaticSQLExecutor(executor.getConnection());

			executorCommon.executeBatchUpdate(2002, hvType, paraData);
		} catch (Throwable e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "execute update statement failed.");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		} finally {
			// The executor is still null here if obtaining it threw. In that case there is nothing
			// to release.
			if (executorCommon != null) {
				SQLExecutorFactory.releaseSQLExecutor(executorCommon);
			}
		}

	}

}
