package com.ibm.datatools.dsoe.common.da;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs numbered statements through an SQLJ connection context built on this.connection. This
 * method is the batched update path, where one call binds many rows of the same statement.
 */
public class WCCStaticSQLExecutorImplV10 extends SQLExecutorImpl
		implements StaticSQLExecutor, BatchStaticSQLExecutor {
	/**
	 * Stays null until the first batch call creates it; reused after that.
	 */
	WCCSQLJContextV10 sqljCxt = null;
	ExecutionContext execSQLJCxt = null;

	// Picks the statement by sqlNo, binds each row of the flat hostVars array
	// (hostVarTypes.length values per row) and runs all rows as one batch.
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {

		// Both contexts are built on first use and kept in the fields, so later calls reuse them.
		// The execution context is the one returned by sqljCxt.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV10(this.connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		// While batching is on, each executeUpdate below is queued on this execution context
		// instead of running at once. Nothing is sent until executeBatch.
		execSQLJCxt.setBatching(true);
		// hostVarTypes is used only for its length. Each case casts by position, so the length
		// must equal the number of values that case reads: 2 for 2017, 5 for 3008, 4 for 3018, 12
		// for 3023. Otherwise rows shift and a cast throws ClassCastException.
		int batchLength = hostVarTypes.length;
		// Integer division drops a trailing partial row. With 2 types and 7 values, batchCount is
		// 3 and hostVars[6] is never bound. An empty hostVarTypes divides by zero here, after
		// batching has already been switched on.
		int batchCount = hostVars.length / batchLength;
		switch (sqlNo) {
			case 2017: {
				// The loop is skipped when hostVars holds fewer values than one row; executeBatch
				// below still runs.
				for (int i = 0; i < batchCount; i++) {
					// Row i starts at i * batchLength. With batchLength 2, row 1 reads hostVars[2]
					// and hostVars[3].
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					// Copied into locals so the null checks and the synchronized block all act on
					// one reference, even if a field is reassigned meanwhile.
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					// Locking the execution context keeps registerStatement, the binds and
					// releaseStatement from one thread from interleaving with another thread using
					// the same context.
					synchronized (__sJT_execCtx) {
						// Each case passes its own statement number. The setters that follow must
						// match that statement's parameter count and order.
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 423);
						try {
							// Parameter positions follow the statement, not the array. The
							// Timestamp at row offset 1 binds to position 1, and the Integer at
							// offset 0 binds to position 2. Swapping these sends values to the
							// wrong columns.
							__sJT_stmt.setTimestamp(1, hostVar_1);
							__sJT_stmt.setIntWrapper(2, hostVar_0);
							__sJT_execCtx.executeUpdate();
						} finally {
							// In finally so the registered statement is released even when a bind
							// or executeUpdate throws.
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 3008: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
					Timestamp hostVar_3 = (Timestamp) hostVars[i * batchLength + 3];
					Blob hostVar_4 = (Blob) hostVars[i * batchLength + 4];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 420);
						try {
							// Five values per row: three Integers, a Timestamp and a Blob, bound
							// in array order.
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
			case 3012: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 424);
						try {
							// The Integer binds first and the Timestamp second, the reverse of
							// 2017, though the row layout is the same.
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
			case 3018: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
					Integer hostVar_3 = (Integer) hostVars[i * batchLength + 3];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 404);
						try {
							// Four Integers per row, bound in array order.
							__sJT_stmt.setIntWrapper(1, hostVar_0);
							__sJT_stmt.setIntWrapper(2, hostVar_1);
							__sJT_stmt.setIntWrapper(3, hostVar_2);
							__sJT_stmt.setIntWrapper(4, hostVar_3);
							__sJT_execCtx.executeUpdate();
						} finally {
							__sJT_execCtx.releaseStatement();
						}
					}
				}
			}
				break;
			case 3023: {
				for (int i = 0; i < batchCount; i++) {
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
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 405);
						try {
							// Twelve values per row, bound in array order to positions 1 to 12, so
							// hostVarTypes must have length 12.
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
			case 4048: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 406);
						try {
							// Cases 4048 to 4160 share the 3012 layout: the Integer at position 1
							// and the Timestamp at position 2. Only the statement number differs
							// between them.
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
			case 4049: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 407);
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
			case 4050: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 408);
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
			case 4051: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 409);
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
			case 4052: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 410);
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
			case 4053: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 411);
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
			case 4054: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 412);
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
			case 4055: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 413);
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
			case 4056: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 414);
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
			case 4057: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 415);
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
			case 4058: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 416);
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
			case 4059: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 417);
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
			case 4060: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 418);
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
			case 4090: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 419);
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
			case 4147: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 421);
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
			case 4160: {
				for (int i = 0; i < batchCount; i++) {
					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];

					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();

					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();

					synchronized (__sJT_execCtx) {
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 422);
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
			// An unrecognised sqlNo binds nothing and goes on to executeBatch with no rows queued.
			default:
				break;
		}
		// Sends all rows queued by the loop. For an unknown sqlNo, or a batchCount of 0, nothing
		// was queued.
		execSQLJCxt.executeBatch();
		// This is reached only when every row was queued without an exception. A throw from a
		// cast, a setter or executeUpdate skips this line and leaves batching switched on for the
		// shared execution context.
		execSQLJCxt.setBatching(false);
	}

}
