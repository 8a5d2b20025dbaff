package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

public class WCCStaticSQLExecutorImplV9 extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor {
	
    private static final String className = WCCStaticSQLExecutorImplV9.class.getName();

    WCCSQLJContextV9 sqljCxt = null;

    ExecutionContext execSQLJCxt = null;

    
    private ResultSet rs;


    private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
    		throws SQLException, OSCSQLException {
        if (sqljCxt == null) {
            sqljCxt = new WCCSQLJContextV9(connection);
        }

        if (execSQLJCxt == null) {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }

        execSQLJCxt.setBatching(true);

        // hostVars holds batchCount rows of batchLength values each
        final int batchLength = hostVarTypes.length;
        final int batchCount = hostVars.length / batchLength;
        // step 1: queue one statement per row
        switch (sqlNo) {
            
    			case 2017: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 501);
    						try {
    							__sJT_stmt.setTimestamp(1, hostVar_1);
    							__sJT_stmt.setIntWrapper(2, hostVar_0);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}             
 
    			case 3008: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
    					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
    					Timestamp hostVar_3 = (Timestamp) hostVars[i * batchLength + 3];
    					Blob hostVar_4 = (Blob) hostVars[i * batchLength + 4];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 498);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setIntWrapper(2, hostVar_1);
    							__sJT_stmt.setIntWrapper(3, hostVar_2);
    							__sJT_stmt.setTimestamp(4, hostVar_3);
    							__sJT_stmt.setBlob(5, hostVar_4);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
            
    			case 3012: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 502);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 3018: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
    					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
    					Integer hostVar_3 = (Integer) hostVars[i * batchLength + 3];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 482);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setIntWrapper(2, hostVar_1);
    							__sJT_stmt.setIntWrapper(3, hostVar_2);
    							__sJT_stmt.setIntWrapper(4, hostVar_3);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 3023: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					String hostVar_1 = (String) hostVars[i * batchLength + 1];
    					String hostVar_2 = (String) hostVars[i * batchLength + 2];
    					String hostVar_3 = (String) hostVars[i * batchLength + 3];
    					String hostVar_4 = (String) hostVars[i * batchLength + 4];
    					Float hostVar_5 = (Float) hostVars[i * batchLength + 5];
    					Float hostVar_6 = (Float) hostVars[i * batchLength + 6];
    					Float hostVar_7 = (Float) hostVars[i * batchLength + 7];
    					Integer hostVar_8 = (Integer) hostVars[i * batchLength + 8];
    					Integer hostVar_9 = (Integer) hostVars[i * batchLength + 9];
    					Timestamp hostVar_10 = (Timestamp) hostVars[i * batchLength + 10];
    					String hostVar_11 = (String) hostVars[i * batchLength + 11];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 483);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setString(2, hostVar_1);
    							__sJT_stmt.setString(3, hostVar_2);
    							__sJT_stmt.setString(4, hostVar_3);
    							__sJT_stmt.setString(5, hostVar_4);
    							__sJT_stmt.setFloatWrapper(6, hostVar_5);
    							__sJT_stmt.setFloatWrapper(7, hostVar_6);
    							__sJT_stmt.setFloatWrapper(8, hostVar_7);
    							__sJT_stmt.setIntWrapper(9, hostVar_8);
    							__sJT_stmt.setIntWrapper(10, hostVar_9);
    							__sJT_stmt.setTimestamp(11, hostVar_10);
    							__sJT_stmt.setString(12, hostVar_11);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4048: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 484);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4049: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 485);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4050: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 486);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4051: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 487);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4052: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 488);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4053: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 489);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4054: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 490);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4055: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 491);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4056: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 492);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4057: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 493);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4058: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 494);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4059: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 495);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4060: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 496);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4090: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 497);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4147: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 499);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4160: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 500);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
                           
            default:
                break;
        }
        
        // step 2: run the queued batch
        execSQLJCxt.executeBatch();
        execSQLJCxt.setBatching(false);
    }
    
    @Override
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
    		Object[] outParas) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultSet getNextResultSet() throws OSCSQLException {
        final String methodName = "getNextResultSet()";
        DAConst.entryTraceOnly(className, methodName, "");
        ResultSet retValue = null;
        try {
            if (execSQLJCxt != null) {
                if ((rs = execSQLJCxt.getNextResultSet()) != null) {
                    retValue = rs;
                }
            }
        } catch (SQLException sqlEx) {
            DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
            		sqlEx.getErrorCode(), sqlEx.getSQLState());
        }
        DAConst.exitTraceOnly(className, methodName, "");
        return retValue;
    }

    @Override
    public void close() {

        final String methodName = "close()";
        DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
        
        try {
            if (rs != null) {
                rs.close();
            }
            if (sqljCxt != null) {
                sqljCxt.close(false);
            }
        } catch (SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
            DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
        } finally {
            rs = null;
            connection = null;

            sqljCxt = null;

            execSQLJCxt = null;
        }
        DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
    }

    /**
     * @param sqlNo
     *            SQL number to execute
     * @param hostVarTypes
     *            array of the host var types
     * @param hostVars
     *            host variables
     * 
     * @return true if the input parameters are OK
     * @throws OSCSQLException
     *             host variables do not match the host variable types.
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
    		throws OSCSQLException {
        final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        if (hostVars != null && hostVarTypes != null) {
            if (hostVars.length != hostVarTypes.length) {
                DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
                    + "Length of input parameters and parameter types are not same");
                throw new OSCSQLException(null, new OSCMessage("04010204"));
            }
        }
        return true;
    }
}
