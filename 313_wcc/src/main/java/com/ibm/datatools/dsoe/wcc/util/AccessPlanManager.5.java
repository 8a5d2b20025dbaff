package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Map;

public class AccessPlanManager {
	
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";
	/**
	 * copy Explain Info For Capture SQLs From Workload, remapping instance IDs
	 * through a session temporary table
	 * 
	 * @param conn
	 * @param instIDMap
	 */
	public static synchronized int copyExplainInfoForCaptureSQLsFromWorkload(Connection conn,
			Map instIDMap) {
		
		final String methodName = "copyExplainInfoForCaptureSQLsFromWorkload";
		
		int result = 0;
		
		if (instIDMap != null && !instIDMap.isEmpty()) {
			DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			// PRESERVE ROWS keeps the mapping rows if a commit happens between the insert and the
			// copy.
			String defineSQL = "DECLARE GLOBAL TEMPORARY TABLE SESSION.INSTID_MAP "
					+ " (oldInstID integer, InstID integer) ON COMMIT PRESERVE ROWS ";

			String insertSQL = "Insert into SESSION.INSTID_MAP values (?,?) ";

			// Copies only TYPE 1 and 2 rows, giving each the new INSTID mapped from its old one.
			String updateSQL = "\tINSERT INTO DB2OSC.DSN_WCC_STMT_INFO (INSTID, TYPE, SEQNO, EXPLAIN_TIME, DETAIL, TASKID)"
					+ "\t\t  SELECT IM.INSTID, SI.TYPE, SI.SEQNO, SI.EXPLAIN_TIME, SI.DETAIL,"
					+ "\t\t      SI.TASKID"
					+ "\t\t    FROM DB2OSC.DSN_WCC_STMT_INFO AS SI, SESSION.INSTID_MAP AS IM"
					+ "\t\t    WHERE SI.INSTID = IM.OLDINSTID AND SI.TYPE IN (1, 2)\t";

			String dropSQL = "drop TABLE SESSION.INSTID_MAP ";

			ParaType hvType[] = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
			// Pairs are flattened in key order, two per batch row: {5→9, 6→10} gives [5, 9, 6,
			// 10].
			Object[] paras = new Object[instIDMap.size() * 2];
			int i = 0;
			for (Iterator iterator = instIDMap.keySet().iterator(); iterator.hasNext();) {
				Object oldInstID = (Object) iterator.next();
				paras[i] = oldInstID;
				i++;
				paras[i] = (Object) instIDMap.get(oldInstID);
				i++;
			}

			try {
				dExec.setSQLStatement(defineSQL);
				dExec.execute();
				dExec.setSQLStatement(insertSQL);
				dExec.batchUpdatePreparedStmt(hvType, paras);
				dExec.setSQLStatement(updateSQL);
				dExec.execute();
				// Dropped so a later DECLARE in this session does not hit an existing table.
				dExec.setSQLStatement(dropSQL);
				dExec.execute();
			} catch (Throwable e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"fail to copy explain info because of JDBC error.");

			} finally {
				if(dExec != null){
					SQLExecutorFactory.releaseSQLExecutor(dExec);
				}
			}
		}

		return result;
	}
}
