package com.ibm.datatools.dsoe.common.da;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs the update statements registered in the SQLJ profile by case number, queuing each row of
 * host values and sending them to the database as one batch per call.
 */
public class WCCStaticSQLExecutorImplV8 extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor{

	  /**
	   * Created from the inherited connection on the first batch call and reused by every later
	   * call on this executor, so it stays bound to whatever connection was set at that moment.
	   */
	  WCCSQLJContextV8 sqljCxt = null;
	  /**
	   * Shared by every batch call. All statements below register, execute and release through
	   * this one context, which is why each use locks on it.
	   */
	  ExecutionContext execSQLJCxt = null;

	   /**
	    * hostVars is a flat, row-major array. Each row holds exactly the values one case reads, in
	    * the order that case reads them. hostVarTypes is used only for its length, which sets the
	    * row stride; the real types come from the casts in each case, and a mismatched element
	    * throws ClassCastException.
	    */
	   private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
	      throws SQLException, OSCSQLException
	   {
	      // Lazy creation keeps a single connection context for the executor's lifetime instead of
	      // one per call.
	      if (sqljCxt == null) {
	          sqljCxt = new WCCSQLJContextV8(connection);
	      }
	      if (execSQLJCxt == null) {
	         execSQLJCxt = sqljCxt.getExecutionContext();
	      }
	   	// Must be turned on before any executeUpdate below, so each executeUpdate queues its row
	   	// rather than running it at once. The queued rows are sent only by executeBatch after the
	   	// switch.
	   	execSQLJCxt.setBatching(true);

	   	// hostVars holds batchCount rows of batchLength values each
	   	int batchLength = hostVarTypes.length;
	   	// Integer division, so trailing values that do not fill a whole row are dropped. For
	   	// example, 2 types and 7 values give 3 rows over indices 0 to 5, and index 6 is ignored.
	   	// An empty hostVarTypes divides by zero and throws ArithmeticException.
	   	int batchCount = hostVars.length/batchLength;

	    // An sqlNo with no matching case queues nothing. executeBatch below still runs on an empty
	    // batch, and batching is still switched off.
	    switch (sqlNo)
	    {
	       	// The row order and the parameter order differ here: the Integer at row offset 0 binds
	       	// to parameter 2, and the Timestamp at offset 1 binds to parameter 1. Keep the
	       	// callers' row layout as it is.
	       	case  2017:
	            for (int i = 0; i < batchCount; i++){
        		   		// Row i starts at i*batchLength. With batchLength 2, row 1 reads indices 2
        		   		// and 3. A stride other than 2 would pair values from different rows.
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    // registerStatement, the binds, executeUpdate and releaseStatement act on
        			    // the context's single current statement. The lock keeps another thread
        			    // using the same context from interleaving with that sequence.
        			    synchronized (__sJT_execCtx) {
        			      // Every case uses profile key 0. The third argument picks the statement
        			      // within that profile, so each case's number must stay paired with the
        			      // bind order written under it.
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 381);
        			      try {
        			        __sJT_stmt.setTimestamp(1, hostVar_1);
        			        __sJT_stmt.setIntWrapper(2, hostVar_0);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        // Runs even when a bind or executeUpdate throws, so the context is
        			        // never left holding a registered statement. The exception still
        			        // propagates and ends the loop.
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// Five values per row, so batchLength must be 5. The Integers at offsets 0 to 2, the
	       	// Timestamp at 3 and the Blob at 4 bind to parameters 1 to 5 in the same order.
	       	case  3008:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Integer hostVar_1 = (Integer) hostVars[i*batchLength+1];
	            		Integer hostVar_2 = (Integer) hostVars[i*batchLength+2];
	            		Timestamp hostVar_3 = (Timestamp) hostVars[i*batchLength+3];
	            		// The Blob is handed to the statement as it is. It has to remain readable
	            		// until executeBatch sends the batch, not just until this row is queued.
	            		Blob hostVar_4 = (Blob) hostVars[i*batchLength+4];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 378);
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
        			    }
        		   	}
	   		   break;
	   		   
	       	// Same row shape as the cases from 4048 on: the Integer at offset 0 binds to parameter
	       	// 1 and the Timestamp at offset 1 binds to parameter 2. This is the reverse of the
	       	// parameter order in case 2017.
	       	case  3012:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 382);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// Twelve values per row, so batchLength must be 12. Offset k binds to parameter k+1:
	       	// the Integer, then four Strings, three Floats, two Integers, the Timestamp and a last
	       	// String.
	       	case  3023:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		String hostVar_1 =(String) hostVars[i*batchLength+1];
        		   		String hostVar_2 =(String) hostVars[i*batchLength+2];
        		   		String hostVar_3 =(String) hostVars[i*batchLength+3];
        		   		String hostVar_4 =(String) hostVars[i*batchLength+4];
	            		Float hostVar_5 =(Float) hostVars[i*batchLength+5];
	            		Float hostVar_6 =(Float) hostVars[i*batchLength+6];
	            		Float hostVar_7 =(Float) hostVars[i*batchLength+7];
	            		Integer hostVar_8 =(Integer) hostVars[i*batchLength+8];
	            		Integer hostVar_9 =(Integer) hostVars[i*batchLength+9];
	            		Timestamp hostVar_10 =(Timestamp) hostVars[i*batchLength+10];
	            		String hostVar_11 =(String) hostVars[i*batchLength+11];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 363);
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
        			    }
        		   	}
	   		   break;
	   		   
	       	// This case and the ones after it through 4124 differ only in their statement number.
	       	// Each reads two values per row, an Integer then a Timestamp, and binds them to
	       	// parameters 1 and 2 in that order.
	       	case  4048:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 364);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4049:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 365);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4050:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 366);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4051:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 367);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4052:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 368);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4053:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 369);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4054:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 370);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4055:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 371);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4056:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 372);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4057:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 373);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4058:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 374);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4059:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 375);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4060:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 376);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4090:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 377);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4114:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 379);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	case  4124:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 380);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
       	}	   
	    // Sends every row queued by the loop in one round trip. Rows are only queued before this
	    // point, so a failure while they are being queued means nothing from this call has been
	    // sent yet.
	    execSQLJCxt.executeBatch();
	   	// Switched back off so that other statements run through this shared context execute at
	   	// once instead of joining a batch. This line is reached only after executeBatch returns
	   	// normally.
	   	execSQLJCxt.setBatching(false);
       }  
   }
