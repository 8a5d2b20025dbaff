package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs statements chosen by number through SQLJ, binding each element of an Object[] to a numbered
 * parameter. Each case fixes how many elements it reads, their Java types and the parameter each
 * one goes to, so callers must build hostVars in exactly that layout.
 */
public class WCCStaticSQLExecutorImplV10 extends SQLExecutorImpl implements
		StaticSQLExecutor, BatchStaticSQLExecutor {

	/**
	 * Passed to the trace calls as the class name.
	 */
	private static final String className = WCCStaticSQLExecutorImplV10.class.getName();
	/**
	 * Created on first use from the inherited connection and kept for later calls, so every
	 * statement in this object runs on the same connection context.
	 */
	WCCSQLJContextV10 sqljCxt = null;
	/**
	 * Shared by all statements of this executor. Its update count is read after each switch, so it
	 * must be the same context the statement ran on.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Binds the host variables of the statement numbered sqlNo, runs it and
	 * returns the update count.
	 */
	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException {
		// Always overwritten at the end of the method, so -1 never reaches a caller from here.
		int retValue = -1;
		// Lazy creation; a later change to connection does not rebuild this context once it
		// exists.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV10(connection);
		// Taken from the connection context on first use, so both fields stay paired for the life
		// of this object.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// An sqlNo with no case runs nothing and falls through to reading the update count from
		// the execution context as it stands. The hostVarTypes argument is not consulted; the
		// types come from the casts in each case. Locals declared in an unbraced case stay in
		// scope for the rest of the switch, so each name carries its case number; a new case needs
		// fresh names or its own braces.
		switch (sqlNo) {

		// The value stays an Integer and is bound with the wrapper setter, so a null element is
		// passed on without unboxing.
		case 3001:

			Integer hostVar_0 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				// These checks raise the SQLJ runtime's own errors instead of failing later on a
				// null reference. The same guard pair opens every case.
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				// Register, bind, execute and release must not interleave with another thread
				// using the same execution context, because the context holds one current
				// statement.
				synchronized (__sJT_execCtx)
				{
				  // The last argument selects a statement entry in the profile reached through
				  // getKey(0). It must stay paired with the binding sequence below, since that
				  // entry defines the parameter count and types. Cases 3001 to 3022 use entries
				  // 240 to 260 in order, and 3037 and 3038 use 261 and 262.
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 240);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_0);
				     // The update count is not returned here; it stays on the execution context
				     // and is read after the switch.
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    // Runs even when a setter or the execution throws, so the context is freed for
				    // the next registerStatement.
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// hostVars carries two Floats and then an Integer. The bind order below differs from the
		// array order.
		case 3002:

			Float hostVar_0_3002 = (Float) hostVars[0];

			Float hostVar_1_3002 = (Float) hostVars[1];

			Integer hostVar_2_3002 = (Integer) hostVars[2];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 241);
				  try
				  {
				    // Parameter 1 takes hostVars[2], and parameters 2 and 3 take hostVars[0] and
				    // hostVars[1]. Reordering the array without changing these lines would put
				    // values in the wrong columns.
				    __sJT_stmt.setIntWrapper(1, hostVar_2_3002);
				    __sJT_stmt.setFloatWrapper(2, hostVar_0_3002);
				    __sJT_stmt.setFloatWrapper(3, hostVar_1_3002);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Same element layout and parameter mapping as case 3002, run against statement entry 242.
		case 3003:

			Float hostVar_0_3003 = (Float) hostVars[0];

			Float hostVar_1_3003 = (Float) hostVars[1];

			Integer hostVar_2_3003 = (Integer) hostVars[2];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 242);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_2_3003);
				    __sJT_stmt.setFloatWrapper(2, hostVar_0_3003);
				    __sJT_stmt.setFloatWrapper(3, hostVar_1_3003);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Expects 59 elements. Integer, Float and Long elements are unboxed into primitives here,
		// so a null in any of those slots throws NullPointerException before the statement is
		// registered. A wrong element type throws ClassCastException.
		case 3004:

			int hostVar_0_3004 = (Integer) hostVars[0];
			Timestamp hostVar_1_3004 = (Timestamp) hostVars[1];
			Timestamp hostVar_2_3004 = (Timestamp) hostVars[2];
			int hostVar_3_3004 = (Integer) hostVars[3];
			int hostVar_4_3004 = (Integer) hostVars[4];
			int hostVar_5_3004 = (Integer) hostVars[5];
			int hostVar_6_3004 = (Integer) hostVars[6];
			int hostVar_7_3004 = (Integer) hostVars[7];
			int hostVar_8_3004 = (Integer) hostVars[8];
			int hostVar_9_3004 = (Integer) hostVars[9];
			int hostVar_10_3004 = (Integer) hostVars[10];
			int hostVar_11_3004 = (Integer) hostVars[11];
			int hostVar_12_3004 = (Integer) hostVars[12];
			float hostVar_13_3004 = (Float) hostVars[13];
			float hostVar_14_3004 = (Float) hostVars[14];
			float hostVar_15_3004 = (Float) hostVars[15];
			float hostVar_16_3004 = (Float) hostVars[16];
			float hostVar_17_3004 = (Float) hostVars[17];
			float hostVar_18_3004 = (Float) hostVars[18];
			float hostVar_19_3004 = (Float) hostVars[19];
			float hostVar_20_3004 = (Float) hostVars[20];
			int hostVar_21_3004 = (Integer) hostVars[21];
			int hostVar_22_3004 = (Integer) hostVars[22];
			float hostVar_23_3004 = (Float) hostVars[23];
			float hostVar_24_3004 = (Float) hostVars[24];
			float hostVar_25_3004 = (Float) hostVars[25];
			float hostVar_26_3004 = (Float) hostVars[26];
			float hostVar_27_3004 = (Float) hostVars[27];
			float hostVar_28_3004 = (Float) hostVars[28];
			float hostVar_29_3004 = (Float) hostVars[29];
			float hostVar_30_3004 = (Float) hostVars[30];
			float hostVar_31_3004 = (Float) hostVars[31];
			float hostVar_32_3004 = (Float) hostVars[32];
			float hostVar_33_3004 = (Float) hostVars[33];
			float hostVar_34_3004 = (Float) hostVars[34];
			float hostVar_35_3004 = (Float) hostVars[35];
			float hostVar_36_3004 = (Float) hostVars[36];
			float hostVar_37_3004 = (Float) hostVars[37];
			float hostVar_38_3004 = (Float) hostVars[38];
			float hostVar_39_3004 = (Float) hostVars[39];
			float hostVar_40_3004 = (Float) hostVars[40];
			float hostVar_41_3004 = (Float) hostVars[41];
			// Elements 42 to 53 must be Long objects; an Integer in these slots fails the cast
			// even though its value would fit.
			long hostVar_42_3004 = (Long) hostVars[42];
			long hostVar_43_3004 = (Long) hostVars[43];
			long hostVar_44_3004 = (Long) hostVars[44];
			long hostVar_45_3004 = (Long) hostVars[45];
			long hostVar_46_3004 = (Long) hostVars[46];
			long hostVar_47_3004 = (Long) hostVars[47];
			long hostVar_48_3004 = (Long) hostVars[48];
			long hostVar_49_3004 = (Long) hostVars[49];
			long hostVar_50_3004 = (Long) hostVars[50];
			long hostVar_51_3004 = (Long) hostVars[51];
			long hostVar_52_3004 = (Long) hostVars[52];
			long hostVar_53_3004 = (Long) hostVars[53];
			float hostVar_54_3004 = (Float) hostVars[54];
			float hostVar_55_3004 = (Float) hostVars[55];
			float hostVar_56_3004 = (Float) hostVars[56];
			float hostVar_57_3004 = (Float) hostVars[57];
			float hostVar_58_3004 = (Float) hostVars[58];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 243);
				  try
				  {
				    // Parameter number is element index plus one throughout this case. For
				    // example, hostVars[42] goes to parameter 43 and hostVars[58] to parameter 59.
				    __sJT_stmt.setInt(1, hostVar_0_3004);
				    __sJT_stmt.setTimestamp(2, hostVar_1_3004);
				    __sJT_stmt.setTimestamp(3, hostVar_2_3004);
				    __sJT_stmt.setInt(4, hostVar_3_3004);
				    __sJT_stmt.setInt(5, hostVar_4_3004);
				    __sJT_stmt.setInt(6, hostVar_5_3004);
				    __sJT_stmt.setInt(7, hostVar_6_3004);
				    __sJT_stmt.setInt(8, hostVar_7_3004);
				    __sJT_stmt.setInt(9, hostVar_8_3004);
				    __sJT_stmt.setInt(10, hostVar_9_3004);
				    __sJT_stmt.setInt(11, hostVar_10_3004);
				    __sJT_stmt.setInt(12, hostVar_11_3004);
				    __sJT_stmt.setInt(13, hostVar_12_3004);
				    __sJT_stmt.setFloat(14, hostVar_13_3004);
				    __sJT_stmt.setFloat(15, hostVar_14_3004);
				    __sJT_stmt.setFloat(16, hostVar_15_3004);
				    __sJT_stmt.setFloat(17, hostVar_16_3004);
				    __sJT_stmt.setFloat(18, hostVar_17_3004);
				    __sJT_stmt.setFloat(19, hostVar_18_3004);
				    __sJT_stmt.setFloat(20, hostVar_19_3004);
				    __sJT_stmt.setFloat(21, hostVar_20_3004);
				    __sJT_stmt.setInt(22, hostVar_21_3004);
				    __sJT_stmt.setInt(23, hostVar_22_3004);
				    __sJT_stmt.setFloat(24, hostVar_23_3004);
				    __sJT_stmt.setFloat(25, hostVar_24_3004);
				    __sJT_stmt.setFloat(26, hostVar_25_3004);
				    __sJT_stmt.setFloat(27, hostVar_26_3004);
				    __sJT_stmt.setFloat(28, hostVar_27_3004);
				    __sJT_stmt.setFloat(29, hostVar_28_3004);
				    __sJT_stmt.setFloat(30, hostVar_29_3004);
				    __sJT_stmt.setFloat(31, hostVar_30_3004);
				    __sJT_stmt.setFloat(32, hostVar_31_3004);
				    __sJT_stmt.setFloat(33, hostVar_32_3004);
				    __sJT_stmt.setFloat(34, hostVar_33_3004);
				    __sJT_stmt.setFloat(35, hostVar_34_3004);
				    __sJT_stmt.setFloat(36, hostVar_35_3004);
				    __sJT_stmt.setFloat(37, hostVar_36_3004);
				    __sJT_stmt.setFloat(38, hostVar_37_3004);
				    __sJT_stmt.setFloat(39, hostVar_38_3004);
				    __sJT_stmt.setFloat(40, hostVar_39_3004);
				    __sJT_stmt.setFloat(41, hostVar_40_3004);
				    __sJT_stmt.setFloat(42, hostVar_41_3004);
				    __sJT_stmt.setLong(43, hostVar_42_3004);
				    __sJT_stmt.setLong(44, hostVar_43_3004);
				    __sJT_stmt.setLong(45, hostVar_44_3004);
				    __sJT_stmt.setLong(46, hostVar_45_3004);
				    __sJT_stmt.setLong(47, hostVar_46_3004);
				    __sJT_stmt.setLong(48, hostVar_47_3004);
				    __sJT_stmt.setLong(49, hostVar_48_3004);
				    __sJT_stmt.setLong(50, hostVar_49_3004);
				    __sJT_stmt.setLong(51, hostVar_50_3004);
				    __sJT_stmt.setLong(52, hostVar_51_3004);
				    __sJT_stmt.setLong(53, hostVar_52_3004);
				    __sJT_stmt.setLong(54, hostVar_53_3004);
				    __sJT_stmt.setFloat(55, hostVar_54_3004);
				    __sJT_stmt.setFloat(56, hostVar_55_3004);
				    __sJT_stmt.setFloat(57, hostVar_56_3004);
				    __sJT_stmt.setFloat(58, hostVar_57_3004);
				    __sJT_stmt.setFloat(59, hostVar_58_3004);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Eight elements: Integer, Integer, Timestamp, Timestamp, Integer, String, String,
		// Integer. The Integers stay as wrappers, so null is accepted in every slot. Parameter
		// number is element index plus one.
		case 3005:

			Integer hostVar_0_3005 = (Integer) hostVars[0];

			Integer hostVar_1_3005 = (Integer) hostVars[1];
			Timestamp hostVar_2_3005 = (Timestamp) hostVars[2];

			Timestamp hostVar_3_3005 = (Timestamp) hostVars[3];

			Integer hostVar_4_3005 = (Integer) hostVars[4];
			String hostVar_5_3005 = (String) hostVars[5];

			String hostVar_6_3005 = (String) hostVars[6];

			Integer hostVar_7_3005 = (Integer) hostVars[7];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 244);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_0_3005);
				    __sJT_stmt.setIntWrapper(2, hostVar_1_3005);
				    __sJT_stmt.setTimestamp(3, hostVar_2_3005);
				    __sJT_stmt.setTimestamp(4, hostVar_3_3005);
				    __sJT_stmt.setIntWrapper(5, hostVar_4_3005);
				    __sJT_stmt.setString(6, hostVar_5_3005);
				    __sJT_stmt.setString(7, hostVar_6_3005);
				    __sJT_stmt.setIntWrapper(8, hostVar_7_3005);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// One String element, bound to parameter 1.
		case 3006:

			String hostVar_0_3006 = (String) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 245);
				  try
				  {
				    __sJT_stmt.setString(1, hostVar_0_3006);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Element 0 is unboxed, so it must not be null. Element 1 is a String bound to parameter
		// 2.
		case 3007:

			int hostVar_0_3007 = (Integer) hostVars[0];
			String hostVar_1_3007 = (String) hostVars[1];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 246);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3007);
				    __sJT_stmt.setString(2, hostVar_1_3007);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Five elements: three Integers that are unboxed, one Timestamp and one Blob. Parameter
		// number is element index plus one.
		case 3008:

			int hostVar_0_3008 = (Integer) hostVars[0];
			int hostVar_1_3008 = (Integer) hostVars[1];
			int hostVar_2_3008 = (Integer) hostVars[2];
			Timestamp hostVar_3_3008 = (Timestamp) hostVars[3];

			Blob hostVar_4_3008 = (Blob) hostVars[4];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 247);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3008);
				    __sJT_stmt.setInt(2, hostVar_1_3008);
				    __sJT_stmt.setInt(3, hostVar_2_3008);
				    __sJT_stmt.setTimestamp(4, hostVar_3_3008);
				    __sJT_stmt.setBlob(5, hostVar_4_3008);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Seven elements: Integer, String, String, Timestamp, Timestamp, Integer and Blob.
		// Elements 0 and 5 are unboxed, so they must not be null.
		case 3009:

			int hostVar_0_3009 = (Integer) hostVars[0];
			String hostVar_1_3009 = (String) hostVars[1];

			String hostVar_2_3009 = (String) hostVars[2];

			Timestamp hostVar_3_3009 = (Timestamp) hostVars[3];

			Timestamp hostVar_4_3009 = (Timestamp) hostVars[4];
			int hostVar_5_3009 = (Integer) hostVars[5];
			Blob hostVar_6_3009 = (Blob) hostVars[6];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 248);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3009);
				    __sJT_stmt.setString(2, hostVar_1_3009);
				    __sJT_stmt.setString(3, hostVar_2_3009);
				    __sJT_stmt.setTimestamp(4, hostVar_3_3009);
				    __sJT_stmt.setTimestamp(5, hostVar_4_3009);
				    __sJT_stmt.setInt(6, hostVar_5_3009);
				    __sJT_stmt.setBlob(7, hostVar_6_3009);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Three elements: an Integer that is unboxed and two Strings.
		case 3010:

			int hostVar_0_3010 = (Integer) hostVars[0];
			String hostVar_1_3010 = (String) hostVars[1];

			String hostVar_2_3010 = (String) hostVars[2];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 249);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3010);
				    __sJT_stmt.setString(2, hostVar_1_3010);
				    __sJT_stmt.setString(3, hostVar_2_3010);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Two Integers, both unboxed, and bound in reverse order.
		case 3011:

			int hostVar_0_3011 = (Integer) hostVars[0];
			int hostVar_1_3011 = (Integer) hostVars[1];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 250);
				  try
				  {
				    // hostVars[1] goes to parameter 1 and hostVars[0] to parameter 2.
				    __sJT_stmt.setInt(1, hostVar_1_3011);
				    __sJT_stmt.setInt(2, hostVar_0_3011);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// hostVars[0] is a Timestamp and hostVars[1] an Integer, but the Integer is bound first.
		case 3012:

			Timestamp hostVar_0_3012 = (Timestamp) hostVars[0];
			int hostVar_1_3012 = (Integer) hostVars[1];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 251);
				  try
				  {
				    // Parameter 1 takes hostVars[1] and parameter 2 takes hostVars[0].
				    __sJT_stmt.setInt(1, hostVar_1_3012);
				    __sJT_stmt.setTimestamp(2, hostVar_0_3012);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;
			
		// Five elements: two Integers that are unboxed, followed by three Strings. Parameter
		// number is element index plus one.
		case 3013:
			int SRCID = (Integer) hostVars[0];
			int SEQNO = (Integer) hostVars[1];
			String CONDITION = (String) hostVars[2];
			String OPERATOR = (String) hostVars[3];
			String VALUE = (String) hostVars[4];

			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 252);
			    try
			    {
			      __sJT_stmt.setInt(1, SRCID);
			      __sJT_stmt.setInt(2, SEQNO);
			      __sJT_stmt.setString(3, CONDITION);
			      __sJT_stmt.setString(4, OPERATOR);
			      __sJT_stmt.setString(5, VALUE);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}
			break;
			
		// The braces keep this case's local out of the scope of later cases.
		case 3014:
		{

			int hostVal_0_3014 = (Integer) hostVars[0];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 253);
			    try
			    {
			      __sJT_stmt.setInt(1, hostVal_0_3014);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;

		// Expects 60 elements, and parameter number is element index plus one, from hostVars[0] to
		// parameter 1 up to hostVars[59] to parameter 60. Every Integer, Float and Long slot is
		// unboxed, so nulls there throw NullPointerException.
		case 3016:
		{

			Timestamp hostVal_0_3016 = (Timestamp) hostVars[0];
			int hostVal_1_3016 = (Integer) hostVars[1];
			int hostVal_2_3016 = (Integer) hostVars[2];
			int hostVal_3_3016 = (Integer) hostVars[3];
			int hostVal_4_3016 = (Integer) hostVars[4];
			int hostVal_5_3016 = (Integer) hostVars[5];
			int hostVal_6_3016 = (Integer) hostVars[6];
			int hostVal_7_3016 = (Integer) hostVars[7];
			int hostVal_8_3016 = (Integer) hostVars[8];
			int hostVal_9_3016 = (Integer) hostVars[9];
			int hostVal_10_3016 = (Integer) hostVars[10];
			float hostVal_11_3016 = (Float) hostVars[11];
			float hostVal_12_3016 = (Float) hostVars[12];
			float hostVal_13_3016 = (Float) hostVars[13];
			float hostVal_14_3016 = (Float) hostVars[14];
			float hostVal_15_3016 = (Float) hostVars[15];
			float hostVal_16_3016 = (Float) hostVars[16];
			float hostVal_17_3016 = (Float) hostVars[17];
			float hostVal_18_3016 = (Float) hostVars[18];
			int hostVal_19_3016 = (Integer) hostVars[19];
			int hostVal_20_3016 = (Integer) hostVars[20];
			float hostVal_21_3016 = (Float) hostVars[21];
			float hostVal_22_3016 = (Float) hostVars[22];
			float hostVal_23_3016 = (Float) hostVars[23];
			float hostVal_24_3016 = (Float) hostVars[24];
			float hostVal_25_3016 = (Float) hostVars[25];
			float hostVal_26_3016 = (Float) hostVars[26];
			float hostVal_27_3016 = (Float) hostVars[27];
			float hostVal_28_3016 = (Float) hostVars[28];
			float hostVal_29_3016 = (Float) hostVars[29];
			float hostVal_30_3016 = (Float) hostVars[30];
			float hostVal_31_3016 = (Float) hostVars[31];
			float hostVal_32_3016 = (Float) hostVars[32];
			float hostVal_33_3016 = (Float) hostVars[33];
			float hostVal_34_3016 = (Float) hostVars[34];
			float hostVal_35_3016 = (Float) hostVars[35];
			float hostVal_36_3016 = (Float) hostVars[36];
			float hostVal_37_3016 = (Float) hostVars[37];
			float hostVal_38_3016 = (Float) hostVars[38];
			float hostVal_39_3016 = (Float) hostVars[39];
			int hostVal_40_3016 = (Integer) hostVars[40];
			int hostVal_41_3016 = (Integer) hostVars[41];
			// The second Timestamp sits at index 42, between the Integers at 40 and 41 and the
			// Longs at 43 to 54.
			Timestamp hostVal_42_3016 = (Timestamp) hostVars[42];
			long hostVal_43_3016 = (Long) hostVars[43];
			long hostVal_44_3016 = (Long) hostVars[44];
			long hostVal_45_3016 = (Long) hostVars[45];
			long hostVal_46_3016 = (Long) hostVars[46];
			long hostVal_47_3016 = (Long) hostVars[47];
			long hostVal_48_3016 = (Long) hostVars[48];
			long hostVal_49_3016 = (Long) hostVars[49];
			long hostVal_50_3016 = (Long) hostVars[50];
			long hostVal_51_3016 = (Long) hostVars[51];
			long hostVal_52_3016 = (Long) hostVars[52];
			long hostVal_53_3016 = (Long) hostVars[53];
			long hostVal_54_3016 = (Long) hostVars[54];
			float hostVal_55_3016 = (Float) hostVars[55];
			float hostVal_56_3016 = (Float) hostVars[56];
			float hostVal_57_3016 = (Float) hostVars[57];
			float hostVal_58_3016 = (Float) hostVars[58];
			float hostVal_59_3016 = (Float) hostVars[59];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 254);
			    try
			    {
			      __sJT_stmt.setTimestamp(1, hostVal_0_3016);
			      __sJT_stmt.setInt(2, hostVal_1_3016);
			      __sJT_stmt.setInt(3, hostVal_2_3016);
			      __sJT_stmt.setInt(4, hostVal_3_3016);
			      __sJT_stmt.setInt(5, hostVal_4_3016);
			      __sJT_stmt.setInt(6, hostVal_5_3016);
			      __sJT_stmt.setInt(7, hostVal_6_3016);
			      __sJT_stmt.setInt(8, hostVal_7_3016);
			      __sJT_stmt.setInt(9, hostVal_8_3016);
			      __sJT_stmt.setInt(10, hostVal_9_3016);
			      __sJT_stmt.setInt(11, hostVal_10_3016);
			      __sJT_stmt.setFloat(12, hostVal_11_3016);
			      __sJT_stmt.setFloat(13, hostVal_12_3016);
			      __sJT_stmt.setFloat(14, hostVal_13_3016);
			      __sJT_stmt.setFloat(15, hostVal_14_3016);
			      __sJT_stmt.setFloat(16, hostVal_15_3016);
			      __sJT_stmt.setFloat(17, hostVal_16_3016);
			      __sJT_stmt.setFloat(18, hostVal_17_3016);
			      __sJT_stmt.setFloat(19, hostVal_18_3016);
			      __sJT_stmt.setInt(20, hostVal_19_3016);
			      __sJT_stmt.setInt(21, hostVal_20_3016);
			      __sJT_stmt.setFloat(22, hostVal_21_3016);
			      __sJT_stmt.setFloat(23, hostVal_22_3016);
			      __sJT_stmt.setFloat(24, hostVal_23_3016);
			      __sJT_stmt.setFloat(25, hostVal_24_3016);
			      __sJT_stmt.setFloat(26, hostVal_25_3016);
			      __sJT_stmt.setFloat(27, hostVal_26_3016);
			      __sJT_stmt.setFloat(28, hostVal_27_3016);
			      __sJT_stmt.setFloat(29, hostVal_28_3016);
			      __sJT_stmt.setFloat(30, hostVal_29_3016);
			      __sJT_stmt.setFloat(31, hostVal_30_3016);
			      __sJT_stmt.setFloat(32, hostVal_31_3016);
			      __sJT_stmt.setFloat(33, hostVal_32_3016);
			      __sJT_stmt.setFloat(34, hostVal_33_3016);
			      __sJT_stmt.setFloat(35, hostVal_34_3016);
			      __sJT_stmt.setFloat(36, hostVal_35_3016);
			      __sJT_stmt.setFloat(37, hostVal_36_3016);
			      __sJT_stmt.setFloat(38, hostVal_37_3016);
			      __sJT_stmt.setFloat(39, hostVal_38_3016);
			      __sJT_stmt.setFloat(40, hostVal_39_3016);
			      __sJT_stmt.setInt(41, hostVal_40_3016);
			      __sJT_stmt.setInt(42, hostVal_41_3016);
			      __sJT_stmt.setTimestamp(43, hostVal_42_3016);
			      __sJT_stmt.setLong(44, hostVal_43_3016);
			      __sJT_stmt.setLong(45, hostVal_44_3016);
			      __sJT_stmt.setLong(46, hostVal_45_3016);
			      __sJT_stmt.setLong(47, hostVal_46_3016);
			      __sJT_stmt.setLong(48, hostVal_47_3016);
			      __sJT_stmt.setLong(49, hostVal_48_3016);
			      __sJT_stmt.setLong(50, hostVal_49_3016);
			      __sJT_stmt.setLong(51, hostVal_50_3016);
			      __sJT_stmt.setLong(52, hostVal_51_3016);
			      __sJT_stmt.setLong(53, hostVal_52_3016);
			      __sJT_stmt.setLong(54, hostVal_53_3016);
			      __sJT_stmt.setLong(55, hostVal_54_3016);
			      __sJT_stmt.setFloat(56, hostVal_55_3016);
			      __sJT_stmt.setFloat(57, hostVal_56_3016);
			      __sJT_stmt.setFloat(58, hostVal_57_3016);
			      __sJT_stmt.setFloat(59, hostVal_58_3016);
			      __sJT_stmt.setFloat(60, hostVal_59_3016);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;
			
		// The Integer stays a wrapper, so element 0 may be null. Element 1 is a String.
		case 3017:
		{
			Integer hostVal_0_3017 = (Integer) hostVars[0];
			
			String hostVal_1_3017 = (String) hostVars[1];
			
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 255);
			    try
			    {
			      __sJT_stmt.setIntWrapper(1, hostVal_0_3017);
			      __sJT_stmt.setString(2, hostVal_1_3017);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;

		// Four Integers, all bound with the wrapper setter, so any of them may be null. Parameter
		// number is element index plus one.
		case 3018:

			Integer hostVar_0_3018 = (Integer) hostVars[0];

			Integer hostVar_1_3018 = (Integer) hostVars[1];

			Integer hostVar_2_3018 = (Integer) hostVars[2];

			Integer hostVar_3_3018 = (Integer) hostVars[3];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 256);
				  try
				  {
				    __sJT_stmt.setIntWrapper(1, hostVar_0_3018);
				    __sJT_stmt.setIntWrapper(2, hostVar_1_3018);
				    __sJT_stmt.setIntWrapper(3, hostVar_2_3018);
				    __sJT_stmt.setIntWrapper(4, hostVar_3_3018);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Cases 3019 to 3022 each take one Integer, which is unboxed, but run different statement
		// entries, 257 to 260.
		case 3019:

			int hostVar_0_3019 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 257);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3019);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		case 3020:

			int hostVar_0_3020 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 258);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3020);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		case 3021:

			int hostVar_0_3021 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 259);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3021);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		case 3022:

			int hostVar_0_3022 = (Integer) hostVars[0];
			{
				ConnectionContext  __sJT_connCtx = sqljCxt;
				if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext  __sJT_execCtx = execSQLJCxt;
				if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (__sJT_execCtx)
				{
				  RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 260);
				  try
				  {
				    __sJT_stmt.setInt(1, hostVar_0_3022);
				     __sJT_execCtx.executeUpdate();
				  } finally
				  {
				    __sJT_execCtx.releaseStatement();
				  }
				}
			}

			break;

		// Same layout as case 3004, with one String inserted at index 42. Every later element
		// shifts up by one, to 60 elements in all. Parameter number is element index plus one, so
		// hostVars[59] goes to parameter 60.
		case 3037:
		{

			int hostVal_0_3037 = (Integer) hostVars[0];
			Timestamp hostVal_1_3037 = (Timestamp) hostVars[1];
			Timestamp hostVal_2_3037 = (Timestamp) hostVars[2];
			int hostVal_3_3037 = (Integer) hostVars[3];
			int hostVal_4_3037 = (Integer) hostVars[4];
			int hostVal_5_3037 = (Integer) hostVars[5];
			int hostVal_6_3037 = (Integer) hostVars[6];
			int hostVal_7_3037 = (Integer) hostVars[7];
			int hostVal_8_3037 = (Integer) hostVars[8];
			int hostVal_9_3037 = (Integer) hostVars[9];
			int hostVal_10_3037 = (Integer) hostVars[10];
			int hostVal_11_3037 = (Integer) hostVars[11];
			int hostVal_12_3037 = (Integer) hostVars[12];
			float hostVal_13_3037 = (Float) hostVars[13];
			float hostVal_14_3037 = (Float) hostVars[14];
			float hostVal_15_3037 = (Float) hostVars[15];
			float hostVal_16_3037 = (Float) hostVars[16];
			float hostVal_17_3037 = (Float) hostVars[17];
			float hostVal_18_3037 = (Float) hostVars[18];
			float hostVal_19_3037 = (Float) hostVars[19];
			float hostVal_20_3037 = (Float) hostVars[20];
			int hostVal_21_3037 = (Integer) hostVars[21];
			int hostVal_22_3037 = (Integer) hostVars[22];
			float hostVal_23_3037 = (Float) hostVars[23];
			float hostVal_24_3037 = (Float) hostVars[24];
			float hostVal_25_3037 = (Float) hostVars[25];
			float hostVal_26_3037 = (Float) hostVars[26];
			float hostVal_27_3037 = (Float) hostVars[27];
			float hostVal_28_3037 = (Float) hostVars[28];
			float hostVal_29_3037 = (Float) hostVars[29];
			float hostVal_30_3037 = (Float) hostVars[30];
			float hostVal_31_3037 = (Float) hostVars[31];
			float hostVal_32_3037 = (Float) hostVars[32];
			float hostVal_33_3037 = (Float) hostVars[33];
			float hostVal_34_3037 = (Float) hostVars[34];
			float hostVal_35_3037 = (Float) hostVars[35];
			float hostVal_36_3037 = (Float) hostVars[36];
			float hostVal_37_3037 = (Float) hostVars[37];
			float hostVal_38_3037 = (Float) hostVars[38];
			float hostVal_39_3037 = (Float) hostVars[39];
			float hostVal_40_3037 = (Float) hostVars[40];
			float hostVal_41_3037 = (Float) hostVars[41];
			// The only non-numeric element after the two Timestamps. It must be a String; the
			// Longs start at index 43.
			String hostVal_42_3037 = (String) hostVars[42];
			long hostVal_43_3037 = (Long) hostVars[43];
			long hostVal_44_3037 = (Long) hostVars[44];
			long hostVal_45_3037 = (Long) hostVars[45];
			long hostVal_46_3037 = (Long) hostVars[46];
			long hostVal_47_3037 = (Long) hostVars[47];
			long hostVal_48_3037 = (Long) hostVars[48];
			long hostVal_49_3037 = (Long) hostVars[49];
			long hostVal_50_3037 = (Long) hostVars[50];
			long hostVal_51_3037 = (Long) hostVars[51];
			long hostVal_52_3037 = (Long) hostVars[52];
			long hostVal_53_3037 = (Long) hostVars[53];
			long hostVal_54_3037 = (Long) hostVars[54];
			float hostVal_55_3037 = (Float) hostVars[55];
			float hostVal_56_3037 = (Float) hostVars[56];
			float hostVal_57_3037 = (Float) hostVars[57];
			float hostVal_58_3037 = (Float) hostVars[58];
			float hostVal_59_3037 = (Float) hostVars[59];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 261);
			    try
			    {
			      __sJT_stmt.setInt(1, hostVal_0_3037);
			      __sJT_stmt.setTimestamp(2, hostVal_1_3037);
			      __sJT_stmt.setTimestamp(3, hostVal_2_3037);
			      __sJT_stmt.setInt(4, hostVal_3_3037);
			      __sJT_stmt.setInt(5, hostVal_4_3037);
			      __sJT_stmt.setInt(6, hostVal_5_3037);
			      __sJT_stmt.setInt(7, hostVal_6_3037);
			      __sJT_stmt.setInt(8, hostVal_7_3037);
			      __sJT_stmt.setInt(9, hostVal_8_3037);
			      __sJT_stmt.setInt(10, hostVal_9_3037);
			      __sJT_stmt.setInt(11, hostVal_10_3037);
			      __sJT_stmt.setInt(12, hostVal_11_3037);
			      __sJT_stmt.setInt(13, hostVal_12_3037);
			      __sJT_stmt.setFloat(14, hostVal_13_3037);
			      __sJT_stmt.setFloat(15, hostVal_14_3037);
			      __sJT_stmt.setFloat(16, hostVal_15_3037);
			      __sJT_stmt.setFloat(17, hostVal_16_3037);
			      __sJT_stmt.setFloat(18, hostVal_17_3037);
			      __sJT_stmt.setFloat(19, hostVal_18_3037);
			      __sJT_stmt.setFloat(20, hostVal_19_3037);
			      __sJT_stmt.setFloat(21, hostVal_20_3037);
			      __sJT_stmt.setInt(22, hostVal_21_3037);
			      __sJT_stmt.setInt(23, hostVal_22_3037);
			      __sJT_stmt.setFloat(24, hostVal_23_3037);
			      __sJT_stmt.setFloat(25, hostVal_24_3037);
			      __sJT_stmt.setFloat(26, hostVal_25_3037);
			      __sJT_stmt.setFloat(27, hostVal_26_3037);
			      __sJT_stmt.setFloat(28, hostVal_27_3037);
			      __sJT_stmt.setFloat(29, hostVal_28_3037);
			      __sJT_stmt.setFloat(30, hostVal_29_3037);
			      __sJT_stmt.setFloat(31, hostVal_30_3037);
			      __sJT_stmt.setFloat(32, hostVal_31_3037);
			      __sJT_stmt.setFloat(33, hostVal_32_3037);
			      __sJT_stmt.setFloat(34, hostVal_33_3037);
			      __sJT_stmt.setFloat(35, hostVal_34_3037);
			      __sJT_stmt.setFloat(36, hostVal_35_3037);
			      __sJT_stmt.setFloat(37, hostVal_36_3037);
			      __sJT_stmt.setFloat(38, hostVal_37_3037);
			      __sJT_stmt.setFloat(39, hostVal_38_3037);
			      __sJT_stmt.setFloat(40, hostVal_39_3037);
			      __sJT_stmt.setFloat(41, hostVal_40_3037);
			      __sJT_stmt.setFloat(42, hostVal_41_3037);
			      __sJT_stmt.setString(43, hostVal_42_3037);
			      __sJT_stmt.setLong(44, hostVal_43_3037);
			      __sJT_stmt.setLong(45, hostVal_44_3037);
			      __sJT_stmt.setLong(46, hostVal_45_3037);
			      __sJT_stmt.setLong(47, hostVal_46_3037);
			      __sJT_stmt.setLong(48, hostVal_47_3037);
			      __sJT_stmt.setLong(49, hostVal_48_3037);
			      __sJT_stmt.setLong(50, hostVal_49_3037);
			      __sJT_stmt.setLong(51, hostVal_50_3037);
			      __sJT_stmt.setLong(52, hostVal_51_3037);
			      __sJT_stmt.setLong(53, hostVal_52_3037);
			      __sJT_stmt.setLong(54, hostVal_53_3037);
			      __sJT_stmt.setLong(55, hostVal_54_3037);
			      __sJT_stmt.setFloat(56, hostVal_55_3037);
			      __sJT_stmt.setFloat(57, hostVal_56_3037);
			      __sJT_stmt.setFloat(58, hostVal_57_3037);
			      __sJT_stmt.setFloat(59, hostVal_58_3037);
			      __sJT_stmt.setFloat(60, hostVal_59_3037);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			}

		}
			break;

		// Elements 0 to 42 follow the layout of case 3016, and element 43 is a String where 3016
		// has a Long. That makes 44 elements in all. There are no braces, so the locals keep the
		// case-number suffix to avoid clashing with other cases.
		case 3038:
			Timestamp hostVal_0_3038 = (Timestamp) hostVars[0];
			int hostVal_1_3038 = (Integer) hostVars[1];
			int hostVal_2_3038 = (Integer) hostVars[2];
			int hostVal_3_3038 = (Integer) hostVars[3];
			int hostVal_4_3038 = (Integer) hostVars[4];
			int hostVal_5_3038 = (Integer) hostVars[5];
			int hostVal_6_3038 = (Integer) hostVars[6];
			int hostVal_7_3038 = (Integer) hostVars[7];
			int hostVal_8_3038 = (Integer) hostVars[8];
			int hostVal_9_3038 = (Integer) hostVars[9];
			int hostVal_10_3038 = (Integer) hostVars[10];
			float hostVal_11_3038 = (Float) hostVars[11];
			float hostVal_12_3038 = (Float) hostVars[12];
			float hostVal_13_3038 = (Float) hostVars[13];
			float hostVal_14_3038 = (Float) hostVars[14];
			float hostVal_15_3038 = (Float) hostVars[15];
			float hostVal_16_3038 = (Float) hostVars[16];
			float hostVal_17_3038 = (Float) hostVars[17];
			float hostVal_18_3038 = (Float) hostVars[18];
			int hostVal_19_3038 = (Integer) hostVars[19];
			int hostVal_20_3038 = (Integer) hostVars[20];
			float hostVal_21_3038 = (Float) hostVars[21];
			float hostVal_22_3038 = (Float) hostVars[22];
			float hostVal_23_3038 = (Float) hostVars[23];
			float hostVal_24_3038 = (Float) hostVars[24];
			float hostVal_25_3038 = (Float) hostVars[25];
			float hostVal_26_3038 = (Float) hostVars[26];
			float hostVal_27_3038 = (Float) hostVars[27];
			float hostVal_28_3038 = (Float) hostVars[28];
			float hostVal_29_3038 = (Float) hostVars[29];
			float hostVal_30_3038 = (Float) hostVars[30];
			float hostVal_31_3038 = (Float) hostVars[31];
			float hostVal_32_3038 = (Float) hostVars[32];
			float hostVal_33_3038 = (Float) hostVars[33];
			float hostVal_34_3038 = (Float) hostVars[34];
			float hostVal_35_3038 = (Float) hostVars[35];
			float hostVal_36_3038 = (Float) hostVars[36];
			float hostVal_37_3038 = (Float) hostVars[37];
			float hostVal_38_3038 = (Float) hostVars[38];
			float hostVal_39_3038 = (Float) hostVars[39];
			int hostVal_40_3038 = (Integer) hostVars[40];
			int hostVal_41_3038 = (Integer) hostVars[41];
			Timestamp hostVal_42_3038 = (Timestamp) hostVars[42];
			// Bound to parameter 44, the last one in this statement.
			String hostVal_43_3038 = (String) hostVars[43];
			{
			  ConnectionContext  __sJT_connCtx = sqljCxt;
			  if  (__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			  ExecutionContext  __sJT_execCtx = execSQLJCxt;
			  if  (__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			  synchronized (__sJT_execCtx)
			  {
			    RTStatement  __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 262);
			    try
			    {
			      __sJT_stmt.setTimestamp(1, hostVal_0_3038);
			      __sJT_stmt.setInt(2, hostVal_1_3038);     
			      __sJT_stmt.setInt(3, hostVal_2_3038);
			      __sJT_stmt.setInt(4, hostVal_3_3038);
			      __sJT_stmt.setInt(5, hostVal_4_3038);
			      __sJT_stmt.setInt(6, hostVal_5_3038);
			      __sJT_stmt.setInt(7, hostVal_6_3038);
			      __sJT_stmt.setInt(8, hostVal_7_3038);
			      __sJT_stmt.setInt(9, hostVal_8_3038);
			      __sJT_stmt.setInt(10, hostVal_9_3038);
			      __sJT_stmt.setInt(11, hostVal_10_3038);
			      __sJT_stmt.setFloat(12, hostVal_11_3038);
			      __sJT_stmt.setFloat(13, hostVal_12_3038);
			      __sJT_stmt.setFloat(14, hostVal_13_3038);
			      __sJT_stmt.setFloat(15, hostVal_14_3038);
			      __sJT_stmt.setFloat(16, hostVal_15_3038);
			      __sJT_stmt.setFloat(17, hostVal_16_3038);
			      __sJT_stmt.setFloat(18, hostVal_17_3038);
			      __sJT_stmt.setFloat(19, hostVal_18_3038);
			      __sJT_stmt.setInt(20, hostVal_19_3038);
			      __sJT_stmt.setInt(21, hostVal_20_3038);
			      __sJT_stmt.setFloat(22, hostVal_21_3038);
			      __sJT_stmt.setFloat(23, hostVal_22_3038);
			      __sJT_stmt.setFloat(24, hostVal_23_3038);
			      __sJT_stmt.setFloat(25, hostVal_24_3038);
			      __sJT_stmt.setFloat(26, hostVal_25_3038);
			      __sJT_stmt.setFloat(27, hostVal_26_3038);
			      __sJT_stmt.setFloat(28, hostVal_27_3038);
			      __sJT_stmt.setFloat(29, hostVal_28_3038);
			      __sJT_stmt.setFloat(30, hostVal_29_3038);
			      __sJT_stmt.setFloat(31, hostVal_30_3038);
			      __sJT_stmt.setFloat(32, hostVal_31_3038);
			      __sJT_stmt.setFloat(33, hostVal_32_3038);
			      __sJT_stmt.setFloat(34, hostVal_33_3038);
			      __sJT_stmt.setFloat(35, hostVal_34_3038);
			      __sJT_stmt.setFloat(36, hostVal_35_3038);
			      __sJT_stmt.setFloat(37, hostVal_36_3038);
			      __sJT_stmt.setFloat(38, hostVal_37_3038);
			      __sJT_stmt.setFloat(39, hostVal_38_3038);
			      __sJT_stmt.setFloat(40, hostVal_39_3038);
			      __sJT_stmt.setInt(41, hostVal_40_3038);
			      __sJT_stmt.setInt(42, hostVal_41_3038);
			      __sJT_stmt.setTimestamp(43, hostVal_42_3038);
			      __sJT_stmt.setString(44, hostVal_43_3038);
			       __sJT_execCtx.executeUpdate();
			    } finally
			    {
			      __sJT_execCtx.releaseStatement();
			    }
			  }
			} 

			break;

		}

		// Read from the shared execution context after the statement above is released. Only the
		// count of the statement just run is meant here.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}
	
	

	/**
	 * Wraps executeInsertBody and turns any SQLException into OSCSQLException. The SQL error code
	 * and SQLState are kept on the wrapper, and all three failure paths use the same message id.
	 */
	@SuppressWarnings("unused")
	private int executeInsert(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {

		final String methodName = "executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Replaced by the body's result on success. Every failure path throws, so -1 is never
		// returned.
		int retValue = -1;

		// ClassCastException, NullPointerException and index errors from a wrongly built hostVars
		// are not SQLExceptions and pass through unwrapped.
		try {
			retValue = executeInsertBody(sqlNo, hostVarTypes, hostVars);

		} catch (SQLException sqlEx) 
		{
			// A client reroute (-4498) gets one more attempt at the statement
			if (-4498 == sqlEx.getErrorCode()) {
				// Besides the error code, the exception class must be recognized as a client
				// reroute. Otherwise the -4498 error is reported like any other failure, without a
				// second attempt.
				if (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {

					if (DAConst.isTraceEnabled()) {
						DAConst.traceOnly(methodName, methodName,"meet -4498 error, re-run the statement");
					}
					try {
						// Only one further attempt is made. A second SQLException is wrapped and
						// thrown.
						retValue = executeUpdateBody(sqlNo, hostVarTypes,
								hostVars);
					} catch (SQLException e) {
						// The trace is written only when tracing is on; the exception is thrown
						// either way.
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className,
									methodName,
									"Fails to execute the SQL statement.");

						// Carries the error code and SQLState of the second failure, not of the
						// first -4498 error.
						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(),
								e.getSQLState());
					}
				} else {
					// Error code -4498 with a class that is not recognized as a client reroute.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				}
			} else {
				// Every SQLException other than -4498 ends here, with no retry.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");

				// Wraps the driver exception so callers see only OSCSQLException. The original
				// error code and SQLState are copied onto it.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx
						.getSQLState());
			}
		}

		// Reached only on success; the throwing paths leave without this exit trace.
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");

		return retValue;
	}
}
