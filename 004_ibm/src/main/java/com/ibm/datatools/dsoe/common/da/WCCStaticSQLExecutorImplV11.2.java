package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Executes fixed insert statements, chosen by number, through one SQLJ connection context and one
 * execution context held per instance. Both are created lazily and reused, and each statement run
 * locks the execution context.
 */
public class WCCStaticSQLExecutorImplV11 extends SQLExecutorImpl implements StaticSQLExecutor,
		BatchStaticSQLExecutor {

	/**
	 * This is the trace source name passed with every trace and exception trace call in this
	 * class.
	 */
	private static final String className = WCCStaticSQLExecutorImplV11.class.getName();
	
    /**
     * Wraps the inherited connection. It is built at the first insert and not replaced afterwards
     * in this class.
     */
    WCCSQLJContextV11 sqljCxt = null;

    /**
     * This is shared by every statement this executor runs. The per-statement locks and the update
     * count both go through it.
     */
    ExecutionContext execSQLJCxt = null;
	
	/**
	 * Runs the insert numbered sqlNo with hostVars bound positionally and returns the update
	 * count. Some cases cross the order; they are marked. Element types must match each case's
	 * casts exactly: Integer, Float, Long, Timestamp, String or Blob, with no widening between
	 * them. For example, a Long where an Integer is expected throws ClassCastException.
	 * SQLException is passed to the caller unchanged.
	 */
	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) 
		throws SQLException, OSCSQLException{
	    int retValue = -1;
	    
	    // The contexts are built on first use and then reused for every later call on this
	    // executor. Once set, they are not rebuilt here, so they stay bound to the connection that
	    // was current at that first call.
	    if(sqljCxt == null) {
	    	sqljCxt = new WCCSQLJContextV11(connection);
	    }
    	// This is fetched once from sqljCxt. Every case below synchronizes on this one object and
    	// reads its update count.
    	if(execSQLJCxt == null){
    		execSQLJCxt = this.sqljCxt.getExecutionContext();
    	}

		// sqlNo selects one fixed statement. A number with no case here runs nothing, and the
		// update count read after the switch then comes from whatever this execution context last
		// ran.
		switch(sqlNo){ 
			case 3001:
				{
					// This is kept as an Integer, so a null element is not unboxed here. It is
					// handed to setIntWrapper as is.
					Integer hostVar_0 = (Integer) hostVars[0];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            // Both guards raise an SQLJ runtime error instead of a NullPointerException.
		            // After the lazy setup above, sqljCxt is never null. The second guard fires
		            // only if getExecutionContext returned null.
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            // The shared execution context is locked across register, bind, execute and
		            // release. This stops two threads using this executor from interleaving
		            // parameters on the same registered statement.
		            synchronized (__sJT_execCtx) {
		              // Every case registers against profile key 0 with its own statement index.
		              // The indexes run from 0xf8 here up to 0x10e in case order. Each index must
		              // keep pointing at the statement whose markers match the setters in its
		              // case; changing one binds these values to a different statement.
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xf8);
		              // The finally block runs releaseStatement even when a setter or
		              // executeUpdate throws. This keeps a failed insert from leaving its
		              // statement registered on the shared context for the next call.
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3002:
				{
					// Wrapper types in this case keep null elements from failing on unboxing. Only
					// a wrong element type fails here.
					Float hostVar_0 = (Float) hostVars[0];
					Float hostVar_1 = (Float) hostVars[1];
					Integer hostVar_2 = (Integer) hostVars[2];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xf9);
		              try {
		                // The array order is not the marker order here. hostVars[2] goes to marker
		                // 1, hostVars[0] to marker 2 and hostVars[1] to marker 3. Reordering these
		                // setters without changing every caller would write the two floats and the
		                // int into different markers.
		                __sJT_stmt.setIntWrapper(1, hostVar_2);
		                __sJT_stmt.setFloatWrapper(2, hostVar_0);
		                __sJT_stmt.setFloatWrapper(3, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3003:
				{
					Float hostVar_0 = (Float) hostVars[0];
					Float hostVar_1 = (Float) hostVars[1];
					Integer hostVar_2 = (Integer) hostVars[2];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfa);
		              try {
		                // This has the same crossed order as case 3002. Element 2 binds first,
		                // then elements 0 and 1. Callers for 3002 and 3003 must fill the array the
		                // same way.
		                __sJT_stmt.setIntWrapper(1, hostVar_2);
		                __sJT_stmt.setFloatWrapper(2, hostVar_0);
		                __sJT_stmt.setFloatWrapper(3, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// This case binds 59 values, with marker = index + 1. The layout is: index 0 int, 1-2
			// Timestamp, 3-12 int, 13-20 float, 21-22 int, 23-41 float, 42-53 long, 54-58 float.
			// For example, hostVars[42] is the first long and binds as marker 43.
			case 3004:
				{
					// Assigning the cast straight to int unboxes it. A null element throws
					// NullPointerException and an element of another type throws
					// ClassCastException. Both happen before any statement is registered, and
					// neither is an SQLException, so executeInsert does not wrap them. An array
					// shorter than this case expects throws ArrayIndexOutOfBoundsException in the
					// same way.
					int hostVar_0 = (Integer) hostVars[0];
					Timestamp hostVar_1 = (Timestamp) hostVars[1];
					Timestamp hostVar_2 = (Timestamp) hostVars[2];
					int hostVar_3 = (Integer) hostVars[3];
					int hostVar_4 = (Integer) hostVars[4];
					int hostVar_5 = (Integer) hostVars[5];
					int hostVar_6 = (Integer) hostVars[6];
					int hostVar_7 = (Integer) hostVars[7];
					int hostVar_8 = (Integer) hostVars[8];
					int hostVar_9 = (Integer) hostVars[9];
					int hostVar_10 = (Integer) hostVars[10];
					int hostVar_11 = (Integer) hostVars[11];
					int hostVar_12 = (Integer) hostVars[12];
					float hostVar_13 = (Float) hostVars[13];
					float hostVar_14 = (Float) hostVars[14];
					float hostVar_15 = (Float) hostVars[15];
					float hostVar_16 = (Float) hostVars[16];
					float hostVar_17 = (Float) hostVars[17];
					float hostVar_18 = (Float) hostVars[18];
					float hostVar_19 = (Float) hostVars[19];
					float hostVar_20 = (Float) hostVars[20];
					int hostVar_21 = (Integer) hostVars[21];
					int hostVar_22 = (Integer) hostVars[22];
					float hostVar_23 = (Float) hostVars[23];
					float hostVar_24 = (Float) hostVars[24];
					float hostVar_25 = (Float) hostVars[25];
					float hostVar_26 = (Float) hostVars[26];
					float hostVar_27 = (Float) hostVars[27];
					float hostVar_28 = (Float) hostVars[28];
					float hostVar_29 = (Float) hostVars[29];
					float hostVar_30 = (Float) hostVars[30];
					float hostVar_31 = (Float) hostVars[31];
					float hostVar_32 = (Float) hostVars[32];
					float hostVar_33 = (Float) hostVars[33];
					float hostVar_34 = (Float) hostVars[34];
					float hostVar_35 = (Float) hostVars[35];
					float hostVar_36 = (Float) hostVars[36];
					float hostVar_37 = (Float) hostVars[37];
					float hostVar_38 = (Float) hostVars[38];
					float hostVar_39 = (Float) hostVars[39];
					float hostVar_40 = (Float) hostVars[40];
					float hostVar_41 = (Float) hostVars[41];
					long hostVar_42 = (Long) hostVars[42];
					long hostVar_43 = (Long) hostVars[43];
					long hostVar_44 = (Long) hostVars[44];
					long hostVar_45 = (Long) hostVars[45];
					long hostVar_46 = (Long) hostVars[46];
					long hostVar_47 = (Long) hostVars[47];
					long hostVar_48 = (Long) hostVars[48];
					long hostVar_49 = (Long) hostVars[49];
					long hostVar_50 = (Long) hostVars[50];
					long hostVar_51 = (Long) hostVars[51];
					long hostVar_52 = (Long) hostVars[52];
					long hostVar_53 = (Long) hostVars[53];
					float hostVar_54 = (Float) hostVars[54];
					float hostVar_55 = (Float) hostVars[55];
					float hostVar_56 = (Float) hostVars[56];
					float hostVar_57 = (Float) hostVars[57];
					float hostVar_58 = (Float) hostVars[58];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfb);
		              try {
		                // setInt, setFloat and setLong take primitives here, so no marker in this
		                // case can receive a null from the array. A null element has already
		                // failed during unboxing above.
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setTimestamp(2, hostVar_1);
		                __sJT_stmt.setTimestamp(3, hostVar_2);
		                __sJT_stmt.setInt(4, hostVar_3);
		                __sJT_stmt.setInt(5, hostVar_4);
		                __sJT_stmt.setInt(6, hostVar_5);
		                __sJT_stmt.setInt(7, hostVar_6);
		                __sJT_stmt.setInt(8, hostVar_7);
		                __sJT_stmt.setInt(9, hostVar_8);
		                __sJT_stmt.setInt(10, hostVar_9);
		                __sJT_stmt.setInt(11, hostVar_10);
		                __sJT_stmt.setInt(12, hostVar_11);
		                __sJT_stmt.setInt(13, hostVar_12);
		                __sJT_stmt.setFloat(14, hostVar_13);
		                __sJT_stmt.setFloat(15, hostVar_14);
		                __sJT_stmt.setFloat(16, hostVar_15);
		                __sJT_stmt.setFloat(17, hostVar_16);
		                __sJT_stmt.setFloat(18, hostVar_17);
		                __sJT_stmt.setFloat(19, hostVar_18);
		                __sJT_stmt.setFloat(20, hostVar_19);
		                __sJT_stmt.setFloat(21, hostVar_20);
		                __sJT_stmt.setInt(22, hostVar_21);
		                __sJT_stmt.setInt(23, hostVar_22);
		                __sJT_stmt.setFloat(24, hostVar_23);
		                __sJT_stmt.setFloat(25, hostVar_24);
		                __sJT_stmt.setFloat(26, hostVar_25);
		                __sJT_stmt.setFloat(27, hostVar_26);
		                __sJT_stmt.setFloat(28, hostVar_27);
		                __sJT_stmt.setFloat(29, hostVar_28);
		                __sJT_stmt.setFloat(30, hostVar_29);
		                __sJT_stmt.setFloat(31, hostVar_30);
		                __sJT_stmt.setFloat(32, hostVar_31);
		                __sJT_stmt.setFloat(33, hostVar_32);
		                __sJT_stmt.setFloat(34, hostVar_33);
		                __sJT_stmt.setFloat(35, hostVar_34);
		                __sJT_stmt.setFloat(36, hostVar_35);
		                __sJT_stmt.setFloat(37, hostVar_36);
		                __sJT_stmt.setFloat(38, hostVar_37);
		                __sJT_stmt.setFloat(39, hostVar_38);
		                __sJT_stmt.setFloat(40, hostVar_39);
		                __sJT_stmt.setFloat(41, hostVar_40);
		                __sJT_stmt.setFloat(42, hostVar_41);
		                __sJT_stmt.setLong(43, hostVar_42);
		                __sJT_stmt.setLong(44, hostVar_43);
		                __sJT_stmt.setLong(45, hostVar_44);
		                __sJT_stmt.setLong(46, hostVar_45);
		                __sJT_stmt.setLong(47, hostVar_46);
		                __sJT_stmt.setLong(48, hostVar_47);
		                __sJT_stmt.setLong(49, hostVar_48);
		                __sJT_stmt.setLong(50, hostVar_49);
		                __sJT_stmt.setLong(51, hostVar_50);
		                __sJT_stmt.setLong(52, hostVar_51);
		                __sJT_stmt.setLong(53, hostVar_52);
		                __sJT_stmt.setLong(54, hostVar_53);
		                __sJT_stmt.setFloat(55, hostVar_54);
		                __sJT_stmt.setFloat(56, hostVar_55);
		                __sJT_stmt.setFloat(57, hostVar_56);
		                __sJT_stmt.setFloat(58, hostVar_57);
		                __sJT_stmt.setFloat(59, hostVar_58);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3005:
				{
					// The Integer elements here go through setIntWrapper, so nulls are not
					// rejected by unboxing. Case 3004 and the other int cases do reject them.
					Integer hostVar_0 = (Integer) hostVars[0];
					Integer hostVar_1 = (Integer) hostVars[1];
					Timestamp hostVar_2 = (Timestamp) hostVars[2];
					Timestamp hostVar_3 = (Timestamp) hostVars[3];
					Integer hostVar_4 = (Integer) hostVars[4];
					String hostVar_5 = (String) hostVars[5];
					String hostVar_6 = (String) hostVars[6];
					Integer hostVar_7 = (Integer) hostVars[7];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfc);
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_stmt.setIntWrapper(2, hostVar_1);
		                __sJT_stmt.setTimestamp(3, hostVar_2);
		                __sJT_stmt.setTimestamp(4, hostVar_3);
		                __sJT_stmt.setIntWrapper(5, hostVar_4);
		                __sJT_stmt.setString(6, hostVar_5);
		                __sJT_stmt.setString(7, hostVar_6);
		                __sJT_stmt.setIntWrapper(8, hostVar_7);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// A single String is bound to marker 1. A null element passes the cast and reaches
			// setString.
			case 3006:
				{
					String hostVar_0 = (String) hostVars[0];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfd);
		              try {
		                __sJT_stmt.setString(1, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3007:
				{
					int hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xfe);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3008:
				{
					int hostVar_0 = (Integer) hostVars[0];
					int hostVar_1 = (Integer) hostVars[1];
					int hostVar_2 = (Integer) hostVars[2];
					Timestamp hostVar_3 = (Timestamp) hostVars[3];
					// This is cast to java.sql.Blob, so a byte[] element fails here with
					// ClassCastException rather than at bind time.
					Blob hostVar_4 = (Blob) hostVars[4];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0xff);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setInt(2, hostVar_1);
		                __sJT_stmt.setInt(3, hostVar_2);
		                __sJT_stmt.setTimestamp(4, hostVar_3);
		                __sJT_stmt.setBlob(5, hostVar_4);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3009:
				{
					int hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					String hostVar_2 = (String) hostVars[2];
					Timestamp hostVar_3 = (Timestamp) hostVars[3];
					Timestamp hostVar_4 = (Timestamp) hostVars[4];
					int hostVar_5 = (Integer) hostVars[5];
					Blob hostVar_6 = (Blob) hostVars[6];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x100);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_stmt.setString(3, hostVar_2);
		                __sJT_stmt.setTimestamp(4, hostVar_3);
		                __sJT_stmt.setTimestamp(5, hostVar_4);
		                __sJT_stmt.setInt(6, hostVar_5);
		                __sJT_stmt.setBlob(7, hostVar_6);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3010:
				{
					int hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					String hostVar_2 = (String) hostVars[2];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x101);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_stmt.setString(3, hostVar_2);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3011:
				{
					int hostVar_0 = (Integer) hostVars[0];
					int hostVar_1 = (Integer) hostVars[1];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x102);
		              try {
		                // Marker 1 takes hostVars[1] and marker 2 takes hostVars[0]. Both are int,
		                // so swapping these two lines would still compile and run, and it would
		                // silently exchange the two values written.
		                __sJT_stmt.setInt(1, hostVar_1);
		                __sJT_stmt.setInt(2, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3012:
				{
					// Element 1 is read before element 0. The order of these two casts has no
					// effect; only the setter order below decides which marker gets which value.
					int hostVar_1 = (Integer) hostVars[1];
					Timestamp hostVar_0 = (Timestamp) hostVars[0];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x103);
		              try {
		                // The local names follow the array index, not the marker position. The int
		                // from element 1 is marker 1 and the Timestamp from element 0 is marker 2.
		                __sJT_stmt.setInt(1, hostVar_1);
		                __sJT_stmt.setTimestamp(2, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3013:
				{
					// The locals are named, but binding is still positional. Index 0 binds to
					// marker 1 and index 4 to marker 5, in array order.
					int SRCID = (Integer) hostVars[0];
					int SEQNO= (Integer) hostVars[1];
					String CONDITION= (String) hostVars[2];
					String OPERATOR= (String) hostVars[3];
					String VALUE= (String) hostVars[4];
					
		            {
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x104);
		              try {
		                    __sJT_stmt.setInt(1, SRCID);
		                    __sJT_stmt.setInt(2, SEQNO);
		                    __sJT_stmt.setString(3, CONDITION);
		                    __sJT_stmt.setString(4, OPERATOR);
		                    __sJT_stmt.setString(5, VALUE);
		                    __sJT_execCtx.executeUpdate();
		              }
		              finally {__sJT_execCtx.releaseStatement();}
		            }
		          }
					break;
				}

			// This is a single int, bound to marker 1 of statement index 0x105. A null element
			// fails on unboxing.
			case 3014:
				{
					int hostVar_0 = (Integer) hostVars[0];
				

					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x105);
		              try {
		                __sJT_stmt.setInt(1, hostVar_0);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// This case binds 60 values, with marker = index + 1. The layout is: 0 Timestamp, 1-10
			// int, 11-18 float, 19-20 int, 21-39 float, 40-41 int, 42 Timestamp, 43-54 long, 55-59
			// float. So hostVars[59] binds as marker 60.
			case 3016:
				{
					Timestamp hostVar_0 = (Timestamp) hostVars[0];
					int hostVar_1 = (Integer) hostVars[1];
					int hostVar_2 = (Integer) hostVars[2];
					int hostVar_3 = (Integer) hostVars[3];
					int hostVar_4 = (Integer) hostVars[4];
					int hostVar_5 = (Integer) hostVars[5];
					int hostVar_6 = (Integer) hostVars[6];
					int hostVar_7 = (Integer) hostVars[7];
					int hostVar_8 = (Integer) hostVars[8];
					int hostVar_9 = (Integer) hostVars[9];
					int hostVar_10 = (Integer) hostVars[10];
					float hostVar_11 = (Float) hostVars[11];
					float hostVar_12 = (Float) hostVars[12];
					float hostVar_13 = (Float) hostVars[13];
					float hostVar_14 = (Float) hostVars[14];
					float hostVar_15 = (Float) hostVars[15];
					float hostVar_16 = (Float) hostVars[16];
					float hostVar_17 = (Float) hostVars[17];
					float hostVar_18 = (Float) hostVars[18];
					int hostVar_19 = (Integer) hostVars[19];
					int hostVar_20 = (Integer) hostVars[20];
					float hostVar_21 = (Float) hostVars[21];
					float hostVar_22 = (Float) hostVars[22];
					float hostVar_23 = (Float) hostVars[23];
					float hostVar_24 = (Float) hostVars[24];
					float hostVar_25 = (Float) hostVars[25];
					float hostVar_26 = (Float) hostVars[26];
					float hostVar_27 = (Float) hostVars[27];
					float hostVar_28 = (Float) hostVars[28];
					float hostVar_29 = (Float) hostVars[29];
					float hostVar_30 = (Float) hostVars[30];
					float hostVar_31 = (Float) hostVars[31];
					float hostVar_32 = (Float) hostVars[32];
					float hostVar_33 = (Float) hostVars[33];
					float hostVar_34 = (Float) hostVars[34];
					float hostVar_35 = (Float) hostVars[35];
					float hostVar_36 = (Float) hostVars[36];
					float hostVar_37 = (Float) hostVars[37];
					float hostVar_38 = (Float) hostVars[38];
					float hostVar_39 = (Float) hostVars[39];
					int hostVar_40 = (Integer) hostVars[40];
					int hostVar_41 = (Integer) hostVars[41];
					Timestamp hostVar_42 = (Timestamp) hostVars[42];
					long hostVar_43 = (Long) hostVars[43];
					long hostVar_44 = (Long) hostVars[44];
					long hostVar_45 = (Long) hostVars[45];
					long hostVar_46 = (Long) hostVars[46];
					long hostVar_47 = (Long) hostVars[47];
					long hostVar_48 = (Long) hostVars[48];
					long hostVar_49 = (Long) hostVars[49];
					long hostVar_50 = (Long) hostVars[50];
					long hostVar_51 = (Long) hostVars[51];
					long hostVar_52 = (Long) hostVars[52];
					long hostVar_53 = (Long) hostVars[53];
					long hostVar_54 = (Long) hostVars[54];
					float hostVar_55 = (Float) hostVars[55];
					float hostVar_56 = (Float) hostVars[56];
					float hostVar_57 = (Float) hostVars[57];
					float hostVar_58 = (Float) hostVars[58];
					float hostVar_59 = (Float) hostVars[59];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x106);
		              try {
		                __sJT_stmt.setTimestamp(1, hostVar_0);
		                __sJT_stmt.setInt(2, hostVar_1);
		                __sJT_stmt.setInt(3, hostVar_2);
		                __sJT_stmt.setInt(4, hostVar_3);
		                __sJT_stmt.setInt(5, hostVar_4);
		                __sJT_stmt.setInt(6, hostVar_5);
		                __sJT_stmt.setInt(7, hostVar_6);
		                __sJT_stmt.setInt(8, hostVar_7);
		                __sJT_stmt.setInt(9, hostVar_8);
		                __sJT_stmt.setInt(10, hostVar_9);
		                __sJT_stmt.setInt(11, hostVar_10);
		                __sJT_stmt.setFloat(12, hostVar_11);
		                __sJT_stmt.setFloat(13, hostVar_12);
		                __sJT_stmt.setFloat(14, hostVar_13);
		                __sJT_stmt.setFloat(15, hostVar_14);
		                __sJT_stmt.setFloat(16, hostVar_15);
		                __sJT_stmt.setFloat(17, hostVar_16);
		                __sJT_stmt.setFloat(18, hostVar_17);
		                __sJT_stmt.setFloat(19, hostVar_18);
		                __sJT_stmt.setInt(20, hostVar_19);
		                __sJT_stmt.setInt(21, hostVar_20);
		                __sJT_stmt.setFloat(22, hostVar_21);
		                __sJT_stmt.setFloat(23, hostVar_22);
		                __sJT_stmt.setFloat(24, hostVar_23);
		                __sJT_stmt.setFloat(25, hostVar_24);
		                __sJT_stmt.setFloat(26, hostVar_25);
		                __sJT_stmt.setFloat(27, hostVar_26);
		                __sJT_stmt.setFloat(28, hostVar_27);
		                __sJT_stmt.setFloat(29, hostVar_28);
		                __sJT_stmt.setFloat(30, hostVar_29);
		                __sJT_stmt.setFloat(31, hostVar_30);
		                __sJT_stmt.setFloat(32, hostVar_31);
		                __sJT_stmt.setFloat(33, hostVar_32);
		                __sJT_stmt.setFloat(34, hostVar_33);
		                __sJT_stmt.setFloat(35, hostVar_34);
		                __sJT_stmt.setFloat(36, hostVar_35);
		                __sJT_stmt.setFloat(37, hostVar_36);
		                __sJT_stmt.setFloat(38, hostVar_37);
		                __sJT_stmt.setFloat(39, hostVar_38);
		                __sJT_stmt.setFloat(40, hostVar_39);
		                __sJT_stmt.setInt(41, hostVar_40);
		                __sJT_stmt.setInt(42, hostVar_41);
		                __sJT_stmt.setTimestamp(43, hostVar_42);
		                __sJT_stmt.setLong(44, hostVar_43);
		                __sJT_stmt.setLong(45, hostVar_44);
		                __sJT_stmt.setLong(46, hostVar_45);
		                __sJT_stmt.setLong(47, hostVar_46);
		                __sJT_stmt.setLong(48, hostVar_47);
		                __sJT_stmt.setLong(49, hostVar_48);
		                __sJT_stmt.setLong(50, hostVar_49);
		                __sJT_stmt.setLong(51, hostVar_50);
		                __sJT_stmt.setLong(52, hostVar_51);
		                __sJT_stmt.setLong(53, hostVar_52);
		                __sJT_stmt.setLong(54, hostVar_53);
		                __sJT_stmt.setLong(55, hostVar_54);
		                __sJT_stmt.setFloat(56, hostVar_55);
		                __sJT_stmt.setFloat(57, hostVar_56);
		                __sJT_stmt.setFloat(58, hostVar_57);
		                __sJT_stmt.setFloat(59, hostVar_58);
		                __sJT_stmt.setFloat(60, hostVar_59);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			case 3017:
				{
					Integer hostVar_0 = (Integer) hostVars[0];
					String hostVar_1 = (String) hostVars[1];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x107);
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_stmt.setString(2, hostVar_1);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

			// Four Integer wrappers are bound in array order. Null elements are not unboxed before
			// binding.
			case 3018:
				{
					Integer hostVar_0 = (Integer) hostVars[0];
					Integer hostVar_1 = (Integer) hostVars[1];
					Integer hostVar_2 = (Integer) hostVars[2];
					Integer hostVar_3 = (Integer) hostVars[3];
					
					{
		            sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
		            if (__sJT_connCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		            sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
		            if (__sJT_execCtx == null)
		              sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		            synchronized (__sJT_execCtx) {
		              sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x108);
		              try {
		                __sJT_stmt.setIntWrapper(1, hostVar_0);
		                __sJT_stmt.setIntWrapper(2, hostVar_1);
		                __sJT_stmt.setIntWrapper(3, hostVar_2);
		                __sJT_stmt.setIntWrapper(4, hostVar_3);
		                __sJT_execCtx.executeUpdate();
		              }
					
					finally {__sJT_execCtx.releaseStatement();}
		            }
		 			} 
					
					break;
				}

	        // Cases 3019 to 3022 have the same single-int shape and differ only in statement
	        // index, 0x109 to 0x10c. Passing the wrong sqlNo runs a different statement without
	        // any type error.
	        case 3019:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x109);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }
	        
	        case 3020:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10a);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        case 3021:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10b);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        case 3022:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10c);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        // The layout matches case 3004 up to index 41. A String at index 42 then shifts the
	        // twelve longs to 43-54 and the five floats to 55-59, giving 60 values instead of 59.
	        // An array built for 3004 fails here with ClassCastException at index 42, because that
	        // element is a Long.
	        case 3037:
	            {
	                int hostVar_0 = (Integer) hostVars[0];
	                Timestamp hostVar_1 = (Timestamp) hostVars[1];
	                Timestamp hostVar_2 = (Timestamp) hostVars[2];
	                int hostVar_3 = (Integer) hostVars[3];
	                int hostVar_4 = (Integer) hostVars[4];
	                int hostVar_5 = (Integer) hostVars[5];
	                int hostVar_6 = (Integer) hostVars[6];
	                int hostVar_7 = (Integer) hostVars[7];
	                int hostVar_8 = (Integer) hostVars[8];
	                int hostVar_9 = (Integer) hostVars[9];
	                int hostVar_10 = (Integer) hostVars[10];
	                int hostVar_11 = (Integer) hostVars[11];
	                int hostVar_12 = (Integer) hostVars[12];
	                float hostVar_13 = (Float) hostVars[13];
	                float hostVar_14 = (Float) hostVars[14];
	                float hostVar_15 = (Float) hostVars[15];
	                float hostVar_16 = (Float) hostVars[16];
	                float hostVar_17 = (Float) hostVars[17];
	                float hostVar_18 = (Float) hostVars[18];
	                float hostVar_19 = (Float) hostVars[19];
	                float hostVar_20 = (Float) hostVars[20];
	                int hostVar_21 = (Integer) hostVars[21];
	                int hostVar_22 = (Integer) hostVars[22];
	                float hostVar_23 = (Float) hostVars[23];
	                float hostVar_24 = (Float) hostVars[24];
	                float hostVar_25 = (Float) hostVars[25];
	                float hostVar_26 = (Float) hostVars[26];
	                float hostVar_27 = (Float) hostVars[27];
	                float hostVar_28 = (Float) hostVars[28];
	                float hostVar_29 = (Float) hostVars[29];
	                float hostVar_30 = (Float) hostVars[30];
	                float hostVar_31 = (Float) hostVars[31];
	                float hostVar_32 = (Float) hostVars[32];
	                float hostVar_33 = (Float) hostVars[33];
	                float hostVar_34 = (Float) hostVars[34];
	                float hostVar_35 = (Float) hostVars[35];
	                float hostVar_36 = (Float) hostVars[36];
	                float hostVar_37 = (Float) hostVars[37];
	                float hostVar_38 = (Float) hostVars[38];
	                float hostVar_39 = (Float) hostVars[39];
	                float hostVar_40 = (Float) hostVars[40];
	                float hostVar_41 = (Float) hostVars[41];
	                String hostVar_42 = (String) hostVars[42];
	                long hostVar_43 = (Long) hostVars[43];
	                long hostVar_44 = (Long) hostVars[44];
	                long hostVar_45 = (Long) hostVars[45];
	                long hostVar_46 = (Long) hostVars[46];
	                long hostVar_47 = (Long) hostVars[47];
	                long hostVar_48 = (Long) hostVars[48];
	                long hostVar_49 = (Long) hostVars[49];
	                long hostVar_50 = (Long) hostVars[50];
	                long hostVar_51 = (Long) hostVars[51];
	                long hostVar_52 = (Long) hostVars[52];
	                long hostVar_53 = (Long) hostVars[53];
	                long hostVar_54 = (Long) hostVars[54];
	                float hostVar_55 = (Float) hostVars[55];
	                float hostVar_56 = (Float) hostVars[56];
	                float hostVar_57 = (Float) hostVars[57];
	                float hostVar_58 = (Float) hostVars[58];
	                float hostVar_59 = (Float) hostVars[59];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10d);
	                  try {
	                    __sJT_stmt.setInt(1, hostVar_0);
	                    __sJT_stmt.setTimestamp(2, hostVar_1);
	                    __sJT_stmt.setTimestamp(3, hostVar_2);
	                    __sJT_stmt.setInt(4, hostVar_3);
	                    __sJT_stmt.setInt(5, hostVar_4);
	                    __sJT_stmt.setInt(6, hostVar_5);
	                    __sJT_stmt.setInt(7, hostVar_6);
	                    __sJT_stmt.setInt(8, hostVar_7);
	                    __sJT_stmt.setInt(9, hostVar_8);
	                    __sJT_stmt.setInt(10, hostVar_9);
	                    __sJT_stmt.setInt(11, hostVar_10);
	                    __sJT_stmt.setInt(12, hostVar_11);
	                    __sJT_stmt.setInt(13, hostVar_12);
	                    __sJT_stmt.setFloat(14, hostVar_13);
	                    __sJT_stmt.setFloat(15, hostVar_14);
	                    __sJT_stmt.setFloat(16, hostVar_15);
	                    __sJT_stmt.setFloat(17, hostVar_16);
	                    __sJT_stmt.setFloat(18, hostVar_17);
	                    __sJT_stmt.setFloat(19, hostVar_18);
	                    __sJT_stmt.setFloat(20, hostVar_19);
	                    __sJT_stmt.setFloat(21, hostVar_20);
	                    __sJT_stmt.setInt(22, hostVar_21);
	                    __sJT_stmt.setInt(23, hostVar_22);
	                    __sJT_stmt.setFloat(24, hostVar_23);
	                    __sJT_stmt.setFloat(25, hostVar_24);
	                    __sJT_stmt.setFloat(26, hostVar_25);
	                    __sJT_stmt.setFloat(27, hostVar_26);
	                    __sJT_stmt.setFloat(28, hostVar_27);
	                    __sJT_stmt.setFloat(29, hostVar_28);
	                    __sJT_stmt.setFloat(30, hostVar_29);
	                    __sJT_stmt.setFloat(31, hostVar_30);
	                    __sJT_stmt.setFloat(32, hostVar_31);
	                    __sJT_stmt.setFloat(33, hostVar_32);
	                    __sJT_stmt.setFloat(34, hostVar_33);
	                    __sJT_stmt.setFloat(35, hostVar_34);
	                    __sJT_stmt.setFloat(36, hostVar_35);
	                    __sJT_stmt.setFloat(37, hostVar_36);
	                    __sJT_stmt.setFloat(38, hostVar_37);
	                    __sJT_stmt.setFloat(39, hostVar_38);
	                    __sJT_stmt.setFloat(40, hostVar_39);
	                    __sJT_stmt.setFloat(41, hostVar_40);
	                    __sJT_stmt.setFloat(42, hostVar_41);
	                    __sJT_stmt.setString(43, hostVar_42);
	                    __sJT_stmt.setLong(44, hostVar_43);
	                    __sJT_stmt.setLong(45, hostVar_44);
	                    __sJT_stmt.setLong(46, hostVar_45);
	                    __sJT_stmt.setLong(47, hostVar_46);
	                    __sJT_stmt.setLong(48, hostVar_47);
	                    __sJT_stmt.setLong(49, hostVar_48);
	                    __sJT_stmt.setLong(50, hostVar_49);
	                    __sJT_stmt.setLong(51, hostVar_50);
	                    __sJT_stmt.setLong(52, hostVar_51);
	                    __sJT_stmt.setLong(53, hostVar_52);
	                    __sJT_stmt.setLong(54, hostVar_53);
	                    __sJT_stmt.setLong(55, hostVar_54);
	                    __sJT_stmt.setFloat(56, hostVar_55);
	                    __sJT_stmt.setFloat(57, hostVar_56);
	                    __sJT_stmt.setFloat(58, hostVar_57);
	                    __sJT_stmt.setFloat(59, hostVar_58);
	                    __sJT_stmt.setFloat(60, hostVar_59);
	                    
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }

	        // The first 43 values match case 3016, indexes 0-42, ending with a Timestamp. Index 43
	        // is a String where 3016 has its first long, so there are 44 values in all, bound to
	        // markers 1 to 44. A 3016 array fails here with ClassCastException at index 43.
	        case 3038:
	            {
	                Timestamp hostVar_0 = (Timestamp) hostVars[0];
	                int hostVar_1 = (Integer) hostVars[1];
	                int hostVar_2 = (Integer) hostVars[2];
	                int hostVar_3 = (Integer) hostVars[3];
	                int hostVar_4 = (Integer) hostVars[4];
	                int hostVar_5 = (Integer) hostVars[5];
	                int hostVar_6 = (Integer) hostVars[6];
	                int hostVar_7 = (Integer) hostVars[7];
	                int hostVar_8 = (Integer) hostVars[8];
	                int hostVar_9 = (Integer) hostVars[9];
	                int hostVar_10 = (Integer) hostVars[10];
	                float hostVar_11 = (Float) hostVars[11];
	                float hostVar_12 = (Float) hostVars[12];
	                float hostVar_13 = (Float) hostVars[13];
	                float hostVar_14 = (Float) hostVars[14];
	                float hostVar_15 = (Float) hostVars[15];
	                float hostVar_16 = (Float) hostVars[16];
	                float hostVar_17 = (Float) hostVars[17];
	                float hostVar_18 = (Float) hostVars[18];
	                int hostVar_19 = (Integer) hostVars[19];
	                int hostVar_20 = (Integer) hostVars[20];
	                float hostVar_21 = (Float) hostVars[21];
	                float hostVar_22 = (Float) hostVars[22];
	                float hostVar_23 = (Float) hostVars[23];
	                float hostVar_24 = (Float) hostVars[24];
	                float hostVar_25 = (Float) hostVars[25];
	                float hostVar_26 = (Float) hostVars[26];
	                float hostVar_27 = (Float) hostVars[27];
	                float hostVar_28 = (Float) hostVars[28];
	                float hostVar_29 = (Float) hostVars[29];
	                float hostVar_30 = (Float) hostVars[30];
	                float hostVar_31 = (Float) hostVars[31];
	                float hostVar_32 = (Float) hostVars[32];
	                float hostVar_33 = (Float) hostVars[33];
	                float hostVar_34 = (Float) hostVars[34];
	                float hostVar_35 = (Float) hostVars[35];
	                float hostVar_36 = (Float) hostVars[36];
	                float hostVar_37 = (Float) hostVars[37];
	                float hostVar_38 = (Float) hostVars[38];
	                float hostVar_39 = (Float) hostVars[39];
	                int hostVar_40 = (Integer) hostVars[40];
	                int hostVar_41 = (Integer) hostVars[41];
	                Timestamp hostVar_42 = (Timestamp) hostVars[42];
	                String hostVar_43 = (String) hostVars[43];
	                
	                {
	                sqlj.runtime.ConnectionContext __sJT_connCtx=this.sqljCxt;
	                if (__sJT_connCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	                sqlj.runtime.ExecutionContext __sJT_execCtx=this.execSQLJCxt;
	                if (__sJT_execCtx == null)
	                  sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	                synchronized (__sJT_execCtx) {
	                  sqlj.runtime.profile.RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0x10e);
	                  try {
	                    __sJT_stmt.setTimestamp(1, hostVar_0);
	                    __sJT_stmt.setInt(2, hostVar_1);
	                    __sJT_stmt.setInt(3, hostVar_2);
	                    __sJT_stmt.setInt(4, hostVar_3);
	                    __sJT_stmt.setInt(5, hostVar_4);
	                    __sJT_stmt.setInt(6, hostVar_5);
	                    __sJT_stmt.setInt(7, hostVar_6);
	                    __sJT_stmt.setInt(8, hostVar_7);
	                    __sJT_stmt.setInt(9, hostVar_8);
	                    __sJT_stmt.setInt(10, hostVar_9);
	                    __sJT_stmt.setInt(11, hostVar_10);
	                    __sJT_stmt.setFloat(12, hostVar_11);
	                    __sJT_stmt.setFloat(13, hostVar_12);
	                    __sJT_stmt.setFloat(14, hostVar_13);
	                    __sJT_stmt.setFloat(15, hostVar_14);
	                    __sJT_stmt.setFloat(16, hostVar_15);
	                    __sJT_stmt.setFloat(17, hostVar_16);
	                    __sJT_stmt.setFloat(18, hostVar_17);
	                    __sJT_stmt.setFloat(19, hostVar_18);
	                    __sJT_stmt.setInt(20, hostVar_19);
	                    __sJT_stmt.setInt(21, hostVar_20);
	                    __sJT_stmt.setFloat(22, hostVar_21);
	                    __sJT_stmt.setFloat(23, hostVar_22);
	                    __sJT_stmt.setFloat(24, hostVar_23);
	                    __sJT_stmt.setFloat(25, hostVar_24);
	                    __sJT_stmt.setFloat(26, hostVar_25);
	                    __sJT_stmt.setFloat(27, hostVar_26);
	                    __sJT_stmt.setFloat(28, hostVar_27);
	                    __sJT_stmt.setFloat(29, hostVar_28);
	                    __sJT_stmt.setFloat(30, hostVar_29);
	                    __sJT_stmt.setFloat(31, hostVar_30);
	                    __sJT_stmt.setFloat(32, hostVar_31);
	                    __sJT_stmt.setFloat(33, hostVar_32);
	                    __sJT_stmt.setFloat(34, hostVar_33);
	                    __sJT_stmt.setFloat(35, hostVar_34);
	                    __sJT_stmt.setFloat(36, hostVar_35);
	                    __sJT_stmt.setFloat(37, hostVar_36);
	                    __sJT_stmt.setFloat(38, hostVar_37);
	                    __sJT_stmt.setFloat(39, hostVar_38);
	                    __sJT_stmt.setFloat(40, hostVar_39);
	                    __sJT_stmt.setInt(41, hostVar_40);
	                    __sJT_stmt.setInt(42, hostVar_41);
	                    __sJT_stmt.setTimestamp(43, hostVar_42);
	                    __sJT_stmt.setString(44, hostVar_43);
	                    
	                    __sJT_execCtx.executeUpdate();
	                  }
	            
	            finally {__sJT_execCtx.releaseStatement();}
	                }
	                } 
	                
	                break;
	            }
		}

		// The count is read from the execution context, not from executeUpdate, so every case
		// reports through this one read.
		retValue = execSQLJCxt.getUpdateCount();
		
		return retValue;
	}
	
	/**
	 * Wraps executeInsertBody and turns an SQLException into an OSCSQLException that carries the
	 * error code and SQLState. Runtime exceptions from the body are not caught here and reach the
	 * caller unchanged, such as ClassCastException or NullPointerException from a bad hostVars
	 * element.
	 */
	private int executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) 
			throws ConnectionFailException, OSCSQLException {
		// Used only as the trace label for this method.
		String methodName = "executeInsert(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		int retValue = -1;
		
		try{
			retValue = executeInsertBody(sqlNo, hostVarTypes, hostVars);
		}catch(SQLException sqlEx){
			// a client reroute (-4498) re-runs the statement once; any other error is reported
			if(sqlEx.getErrorCode() == -4498 
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
				// Reaching here needs both the -4498 code and a class name that
				// DSOECommon.isClientRerouteException accepts. Either one alone is reported
				// without a retry.
				if(DAConst.isTraceEnabled()){
					DAConst.traceOnly(methodName, methodName, "meet -4498 error, re-run the statement");
				}
				// There is only one retry. Any SQLException from it, including a second -4498, is
				// wrapped and thrown.
				try{
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				}catch(SQLException e){
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					// Both failure paths use the same message id and pass on the error code and
					// SQLState. A failed retry and a first failure therefore differ only in the
					// trace line written.
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			else{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
			
		// This is reached only when the first run or its retry returned normally. Failures leave
		// through the throws above without writing this exit trace.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		
		// This is the update count from the run that succeeded. The -1 from initialisation is
		// never returned, because every path either assigns retValue or throws.
		return retValue;	
	}
	
}
