package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Copies access plan records in batches, one owner at a time. Each batch is a set of (INSTID,
 * QUERYNO, BIND_TIME) keys that the catalog copy joins as T.
 */
public class AccessPlanManager {

    private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	public static void copyAccessPlan(DynamicSQLExecutor dynamicExecutor,
			HashMap<String, ArrayList> batchData, boolean isV8,
			boolean isV9formatWCC, HashMap isUserV9EPFormatMap, String targetQualitfier)
			throws ConnectionFailException, OSCSQLException {
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
					"Start to copy access plan records.");
		// The copy method: 1 declares a session temporary table, 2 uses a created temporary table
		// under DB2OSCA, and 3 inlines the rows as UNION ALL when the CGTT cannot be created.
		int type = 0;
		if (isV8) {
			try {
				dynamicExecutor.setSQLStatement("CREATE GLOBAL TEMPORARY TABLE DB2OSCA.PLAN_TABLE_TMP "
								+ "(INSTID INTEGER NOT NULL, QUERYNO INTEGER NOT NULL, BIND_TIME TIMESTAMP NOT NULL) CCSID UNICODE");
				dynamicExecutor.executeUpdate();
				type = 2;
			}catch (ConnectionFailException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
							"Failed to create CGTT DB2OSCA.PLAN_TABLE_TMP.");
				type = 3;
			}
			catch (OSCSQLException e) {
				// SQL code -601 means the table already exists, so it is reused rather than
				// treated as a failure.
				if ("-601".equals(e.getSqlCode())) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
								"CGTT DB2OSCA.PLAN_TABLE_TMP already existed.");
					type = 2;
				} else {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
								"Failed to create CGTT DB2OSCA.PLAN_TABLE_TMP.");
					type = 3;
				}
			}
		} else {
			type = 1;
			try {
				dynamicExecutor.setSQLStatement("DECLARE GLOBAL TEMPORARY TABLE SESSION.PLAN_TABLE_TMP "
								+ "(INSTID INTEGER NOT NULL, QUERYNO INTEGER NOT NULL, BIND_TIME TIMESTAMP NOT NULL) ON COMMIT PRESERVE ROWS");
				dynamicExecutor.executeUpdate();
			} catch (OSCSQLException e) {
				// Only an existing table is tolerated here. Any other error ends the whole copy.
				if ("-601".equals(e.getSqlCode())){
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
								"DGTT SESSION.PLAN_TABLE_TMP already existed.");
				} else
					throw e;
			}			
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.traceOnly(className, "copyAccessPlan(HashMap<String, ArrayList> batchData, boolean isV8, boolean isV9formatWCC, HashMap isUserV9EPFormatMap)",
					"The copy method is (1 for DGTT, 2 for CGTT, 3 for UNIONALL): "+type);
		int BATCH_NUMBER = 500;
		// Each row in UNION ALL mode adds a SELECT to the statement text, so batches are kept
		// smaller.
		if (type==3)
			BATCH_NUMBER = 100;
		Iterator<String> owners = batchData.keySet().iterator();
		while (owners.hasNext()) {
			String owner = owners.next();
			ArrayList triples = batchData.get(owner);
			// Each row takes three list entries. For example, 1,250 rows give 3,750 entries; at
			// 500 rows per batch, round = 3750 / 1500 = 2 full batches, and entries 3000 to 3749
			// form the last batch.
			int round = triples.size() / (3 * BATCH_NUMBER);
			for (int i = 0; i < round; i++) {
				int start = i * 3 * BATCH_NUMBER;
				int end = (i + 1) * 3 * BATCH_NUMBER;
				copyAccessPlan(dynamicExecutor, owner, triples.subList(start, end), isV8, isV9formatWCC,
						(Boolean) isUserV9EPFormatMap.get(owner), type, targetQualitfier);
			}
			int start = round * 3 * BATCH_NUMBER;
			int end = triples.size();
			if (start < end)
				copyAccessPlan(dynamicExecutor, owner, triples.subList(start, end), isV8, isV9formatWCC,
						(Boolean) isUserV9EPFormatMap.get(owner), type, targetQualitfier);
		}
		
		// Only the temporary tables are dropped. UNION ALL mode creates nothing to drop.
		if (type == 1) {
			dynamicExecutor.setSQLStatement("DROP TABLE SESSION.PLAN_TABLE_TMP");
			dynamicExecutor.executeUpdate();
		} else if (type == 2) {
			dynamicExecutor.setSQLStatement("DROP TABLE DB2OSCA.PLAN_TABLE_TMP");
			dynamicExecutor.executeUpdate();
		}
	}

	protected static void copyAccessPlan(DynamicSQLExecutor dynamicExecutor, String owner, List triples,
			boolean isV8, boolean isV9formatWCC, boolean isV9formatUser, int type, String targetQualitfier)
			throws ConnectionFailException, OSCSQLException {
	    	// The parameter types describe one row. The triples list holds rows flattened in this
	    	// order.
	    	ParaType[] paraType = new ParaType[3];
	    	paraType[0] = ParaType.INTEGER;
	    	paraType[1] = ParaType.INTEGER;
	    	paraType[2] = ParaType.TIMESTAMP;
		if (type == 1) {
			dynamicExecutor.setSQLStatement("INSERT INTO SESSION.PLAN_TABLE_TMP VALUES"
					+ "(?, ?, ?)");
			dynamicExecutor.batchUpdatePreparedStmt(paraType, triples.toArray());
		    copyAccessPlanForCaptureSQLsFromCatalog(owner, isV8, dynamicExecutor, 
		    		isV9formatWCC, isV9formatUser, "SESSION.PLAN_TABLE_TMP T, ", targetQualitfier);
			// The table keeps its rows across commits, so it is emptied before the next batch is
			// inserted.
			dynamicExecutor.setSQLStatement("DELETE FROM SESSION.PLAN_TABLE_TMP");
			dynamicExecutor.executeUpdate();
		} else if (type == 2) {
			// Autocommit is turned off so the insert and the catalog copy run in one unit of work.
			// The finally block commits and restores the caller's setting.
			boolean autoCommit = false;
			try {
			    autoCommit = dynamicExecutor.getConnection().getAutoCommit();
			    if (autoCommit) dynamicExecutor.getConnection().setAutoCommit(false);			    
				batchUpdatePreparedStmt(dynamicExecutor.getConnection(), "INSERT INTO DB2OSCA.PLAN_TABLE_TMP VALUES"
                            + "(?, ?, ?)", triples.toArray());
			    copyAccessPlanForCaptureSQLsFromCatalog(owner, isV8, dynamicExecutor, isV9formatWCC, 
			    		isV9formatUser, "DB2OSCA.PLAN_TABLE_TMP T, ", targetQualitfier);
				dynamicExecutor.getConnection().commit();
			} catch (SQLException e) {
			    try {
			    	dynamicExecutor.getConnection().rollback();
			    } catch (SQLException ex) {
			    	if (WCCConst.isTraceEnabled())
			    		WCCConst.exceptionTraceOnly(ex, className, "copyAccessPlan(String owner, List triples, boolean isV8, boolean isV9formatWCC, boolean isV9formatUser, int type)",
			    				"Failed to rollback the copy action.");
			    }
			} finally {
				try {
					if (!dynamicExecutor.getConnection().getAutoCommit())
					    dynamicExecutor.getConnection().commit();
					if (autoCommit) dynamicExecutor.getConnection().setAutoCommit(true);
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
			    		WCCConst.exceptionTraceOnly(e, className, "copyAccessPlan(String owner, List triples, boolean isV8, boolean isV9formatWCC, boolean isV9formatUser, int type)",
			    				"Failed to set the auto commit to true.");
				}
			}
		} else {
			// no temporary table available: inline the triples as a UNION ALL table expression
			StringBuffer sb = new StringBuffer();
			sb.append(" TABLE( ");
			int count = triples.size() / 3;
			for (int i = 0; i < count; i++) {
				if (i > 0)
					sb.append(" UNION ALL ");
				// Rows are read in triples of INSTID, QUERYNO and BIND_TIME. A trailing partial
				// triple is ignored.
				int instid = (Integer) triples.get(i * 3);
				int queryno = (Integer) triples.get(i * 3 + 1);
				Timestamp timstamp = (Timestamp) triples.get(i * 3 + 2);
				sb.append(" SELECT " + instid + " INSTID, " + queryno + " QUERYNO, '" + timstamp + "' BIND_TIME FROM SYSIBM.SYSDUMMY1 ");
			}
			// The trailing comma is intended: each table-expression argument ends with "T, ", so
			// the fragment sits inside a FROM list followed by more tables.
			sb.append(" ) AS T(INSTID, QUERYNO, BIND_TIME), ");

		    copyAccessPlanForCaptureSQLsFromCatalog(owner, isV8, dynamicExecutor, isV9formatWCC,
		    		isV9formatUser, sb.toString(), targetQualitfier);
		}
	}
	
	private static void batchUpdatePreparedStmt(Connection connection, String sql, Object[] paras)
 throws ConnectionFailException, OSCSQLException {
                int batchCount = 1;
            try {
                PreparedStatement preparedStatement = connection.prepareStatement(sql);
                // Integer division drops any trailing entries that do not make a full row.
                batchCount = paras.length / 3;

                for (int i=0; i<batchCount; i++) {
                        preparedStatement.setObject(1, paras[i*3], Types.INTEGER); // INSTID
                        preparedStatement.setObject(2, paras[i*3+1], Types.INTEGER); // QUERYNO
                        preparedStatement.setTimestamp(3, (Timestamp) paras[i*3+2]); // BIND_TIME
                        preparedStatement.addBatch();
                }
                preparedStatement.executeBatch();
            } catch (SQLException e) {
                OSCSQLException se;
                // The JDBC error code and SQL state are carried into the wrapped exception.
                se = new OSCSQLException(e, new OSCMessage("04010201"),
                                        e.getErrorCode(), e.getSQLState());
                throw se;
            }
    }
	
}
