package com.ibm.datatools.dsoe.common.da;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;

/**
 * Executes statements from the generated SQLJ profile. This part batches updates whose row layout
 * is fixed for each statement number. Both SQLJ contexts are cached on the instance and shared by
 * every later call.
 */
public class WCCStaticSQLExecutorImplV11 extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor
{
	
	WCCSQLJContextV11 sqljCxt = null;
	/**
	 * Taken once from sqljCxt. The batching flag set on it applies to every statement registered
	 * through it until it is switched off again.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Binds the host variables of every batch row to the statement chosen by sqlNo,
	 * queues each row in the SQLJ batch and then executes the batch.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{
		// Built from the inherited connection on the first call only. Later calls reuse the same
		// context.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV11(connection);

		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Batching must be on before any row is registered. Otherwise each executeUpdate below
		// would run on its own instead of being queued for executeBatch.
		execSQLJCxt.setBatching(true);

		// Host variables per row, and the number of rows to batch:
		int numParas = hostVarTypes.length;
		// Integer division, so values that do not fill a whole row are ignored: 2 parameters and 7
		// values give 3 rows, and hostVars[6] is never read. An empty hostVars gives 0 rows, and
		// the batch is still executed. An empty hostVarTypes divides by zero here.
		int batchSize = hostVars.length / numParas;

		// Each case hard-codes how many values a row has and their types. Only the length of
		// hostVarTypes is used, not the types in it. An sqlNo with no case queues nothing, yet the
		// batch below is still executed and batching switched off.
		switch (sqlNo)
		{
			case 4048:
				for (int i = 0; i < batchSize; i++)
				{
					// Row i starts at i * numParas, so with 2 parameters row 1 reads hostVars[2]
					// and hostVars[3]. numParas must equal the number of values the case reads. A
					// larger value skips the extra values of each row, and a smaller one shifts
					// rows into each other. A value of the wrong type throws ClassCastException
					// here, after the earlier rows have already been queued.
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					// These checks raise the SQLJ runtime's own error rather than letting
					// registerStatement fail on a null context.
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					// Registering, binding, executing and releasing must run as one unit, so
					// another thread using the same execution context cannot interleave with them.
					synchronized(__sJT_execCtx)
					{
						// The last argument picks the statement within profile entry 0. Each sqlNo
						// maps to its own index, 4048 to 414 on through 4060 to 426 and 4090 to
						// 427. Changing a number here runs different SQL for that case.
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 414);
						try
						{
							// Parameter indexes are 1-based and must follow the order of the
							// statement's host variables.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							// With batching on, this adds the bound row to the pending batch.
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							// Releasing in finally frees the registered statement even when a bind
							// throws. The next row or a later call can then register again.
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 4049:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 415);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4050:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 416);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4051:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 417);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4052:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 418);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4053:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 419);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4054:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 420);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 4055:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 421);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;

			case 4056:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 422);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4057:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 423);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			case 4058:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 424);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}
				break;

			case 4059:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 425);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
					
				}
				break;

			case 4060:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 426);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 4090:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 427);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			// Uses statement index 429. The same two-value row layout applies.
			case 4147:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 429);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			// Uses statement index 430. The same two-value row layout applies.
			case 4160:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 430);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
				}
				break;

			case 2017:
				// The timestamp is bound as the first parameter, the id as the second.
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 431);
						try
						{
							__sJT_stmt.setTimestamp(1, hostVar_1);
							__sJT_stmt.setIntWrapper(2, hostVar_0);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;

			// Each row has 12 values: an Integer, four Strings, three Floats, two Integers, a
			// Timestamp and a String, bound to markers 1 to 12 in that order. numParas must be 12.
			// With 3 rows passed as 30 values and numParas 10, row 2 would read hostVars[31] and
			// throw ArrayIndexOutOfBoundsException.
			case 3023:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					String hostVar_1 = (String) hostVars[i * numParas + 1];
					String hostVar_2 = (String) hostVars[i * numParas + 2];
					String hostVar_3 = (String) hostVars[i * numParas + 3];
					String hostVar_4 = (String) hostVars[i * numParas + 4];
					Float hostVar_5 = (Float) hostVars[i * numParas + 5];
					Float hostVar_6 = (Float) hostVars[i * numParas + 6];
					Float hostVar_7 = (Float) hostVars[i * numParas + 7];
					Integer hostVar_8 = (Integer) hostVars[i * numParas + 8];
					Integer hostVar_9 = (Integer) hostVars[i * numParas + 9];
					Timestamp hostVar_10 = (Timestamp) hostVars[i * numParas + 10];
					String hostVar_11 = (String) hostVars[i * numParas + 11];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						// Index 413 belongs to this 12-value statement only.
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 413);
						try
						{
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
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
					
				}
				break;

			// Each row has 5 values: three Integers, a Timestamp and a Blob, so numParas must be
			// 5.
			case 3008:
				for (int i = 0; i < batchSize; i++)
				{
					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Integer hostVar_1 = (Integer) hostVars[i * numParas + 1];
					Integer hostVar_2 = (Integer) hostVars[i * numParas + 2];
					Timestamp hostVar_3 = (Timestamp) hostVars[i * numParas + 3];
					Blob hostVar_4 = (Blob) hostVars[i * numParas + 4];
					
					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						// Index 428 sits between the indexes used by 4090 and 4147.
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 428);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setTimestamp(4, hostVar_3);
							__sJT_stmt.setBlob(5, hostVar_4);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
					
					
					
				}
				break;
			


			// Same Integer and Timestamp row as the 404x cases, bound to statement index 432.
			case 3012:
				for (int i = 0; i < batchSize; i++)
				{

					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * numParas + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 432);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setTimestamp(2, hostVar_1);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					
				}
				break;
			// Each row has four Integers, so numParas must be 4.
			case 3018:
				for (int i = 0; i < batchSize; i++)
				{

					Integer hostVar_0 = (Integer) hostVars[i * numParas + 0];
					Integer hostVar_1 = (Integer) hostVars[i * numParas + 1];
					Integer hostVar_2 = (Integer) hostVars[i * numParas + 2];
					Integer hostVar_3 = (Integer) hostVars[i * numParas + 3];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized(__sJT_execCtx)
					{
						// Index 412 is the lowest index used by any case here.
						sqlj.runtime.profile.RTStatement __sJT_stmt =__sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 412);
						try
						{
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setIntWrapper(4, hostVar_3);
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
					

				}
				break;
		}
		// Sends the rows queued above as one batch.
		execSQLJCxt.executeBatch();
		// Restores immediate execution for later statements run through this shared execution
		// context.
		execSQLJCxt.setBatching(false);

	}
}
