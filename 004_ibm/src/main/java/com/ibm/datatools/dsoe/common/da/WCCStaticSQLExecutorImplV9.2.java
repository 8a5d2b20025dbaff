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
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * static sql
 * execute the SQLs in WorkloadCache dataservice which doesn't have return value
 * include insert, merge, delete, update, 
 *
 */

public class WCCStaticSQLExecutorImplV9 extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor {	
	
	private static final String className = WCCStaticSQLExecutorImplV9.class.getName();
	WCCSQLJContextV9 sqljCxt = null;
	
	ExecutionContext execSQLJCxt = null;
	
	
	/**
	 * Executes the insert statement identified by sqlNo and returns the update count.
	 * @param sqlNo number of the static statement
	 * @param hostVarTypes types of the host variables
	 * @param hostVars values of the host variables
	 * @return the update count of the execution context
	 * @throws SQLException 
	 * @throws OSCSQLException 
	 */
	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{
		int retValue = -1;
		if(this.sqljCxt == null)
			this.sqljCxt = new WCCSQLJContextV9(this.connection);
		if(this.execSQLJCxt == null)
			this.execSQLJCxt = sqljCxt.getExecutionContext();
		switch(sqlNo)
		{
			case 3001:				
				{Integer hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),285);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3002:				
				{Float hostVar_0 = (Float)hostVars[0];
Float hostVar_1 = (Float)hostVars[1];
Integer hostVar_2 = (Integer)hostVars[2];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),286);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_2);;__sJT_stmt.setFloatWrapper(2,hostVar_0);;__sJT_stmt.setFloatWrapper(3,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3003:				
				{Float hostVar_0 = (Float)hostVars[0];
Float hostVar_1 = (Float)hostVars[1];
Integer hostVar_2 = (Integer)hostVars[2];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),287);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_2);;__sJT_stmt.setFloatWrapper(2,hostVar_0);;__sJT_stmt.setFloatWrapper(3,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3004:				
				{int hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
Timestamp hostVar_2 = (Timestamp)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
int hostVar_11 = (Integer)hostVars[11];
int hostVar_12 = (Integer)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
float hostVar_19 = (Float)hostVars[19];
float hostVar_20 = (Float)hostVars[20];
int hostVar_21 = (Integer)hostVars[21];
int hostVar_22 = (Integer)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
float hostVar_40 = (Float)hostVars[40];
float hostVar_41 = (Float)hostVars[41];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),288);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setTimestamp(2,hostVar_1);;__sJT_stmt.setTimestamp(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setInt(12,hostVar_11);;__sJT_stmt.setInt(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setFloat(20,hostVar_19);;__sJT_stmt.setFloat(21,hostVar_20);;__sJT_stmt.setInt(22,hostVar_21);;__sJT_stmt.setInt(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setFloat(41,hostVar_40);__sJT_stmt.setFloat(42,hostVar_41);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3005:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Integer hostVar_1 = (Integer)hostVars[1];
Timestamp hostVar_2 = (Timestamp)hostVars[2];
Timestamp hostVar_3 = (Timestamp)hostVars[3];
Integer hostVar_4 = (Integer)hostVars[4];
String hostVar_5 = (String)hostVars[5];
String hostVar_6 = (String)hostVars[6];
Integer hostVar_7 = (Integer)hostVars[7];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),289);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);;__sJT_stmt.setIntWrapper(2,hostVar_1);;__sJT_stmt.setTimestamp(3,hostVar_2);;__sJT_stmt.setTimestamp(4,hostVar_3);;__sJT_stmt.setIntWrapper(5,hostVar_4);;__sJT_stmt.setString(6,hostVar_5);;__sJT_stmt.setString(7,hostVar_6);__sJT_stmt.setIntWrapper(8,hostVar_7);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3006:				
				{String hostVar_0 = (String)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),290);
try { ;__sJT_stmt.setString(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3007:				
				{int hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),291);
try { ;__sJT_stmt.setInt(1,hostVar_0);__sJT_stmt.setString(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3008:				
				{int hostVar_0 = (Integer)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
int hostVar_2 = (Integer)hostVars[2];
Timestamp hostVar_3 = (Timestamp)hostVars[3];
Blob hostVar_4 = (Blob)hostVars[4];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),292);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setInt(2,hostVar_1);;__sJT_stmt.setInt(3,hostVar_2);;__sJT_stmt.setTimestamp(4,hostVar_3);__sJT_stmt.setBlob(5,hostVar_4);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3009:				
				{int hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
String hostVar_2 = (String)hostVars[2];
Timestamp hostVar_3 = (Timestamp)hostVars[3];
Timestamp hostVar_4 = (Timestamp)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
Blob hostVar_6 = (Blob)hostVars[6];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),293);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setString(2,hostVar_1);;__sJT_stmt.setString(3,hostVar_2);;__sJT_stmt.setTimestamp(4,hostVar_3);;__sJT_stmt.setTimestamp(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);__sJT_stmt.setBlob(7,hostVar_6);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3010:				
				{int hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
String hostVar_2 = (String)hostVars[2];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),294);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setString(2,hostVar_1);__sJT_stmt.setString(3,hostVar_2);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3011:				
				{int hostVar_0 = (Integer)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),295);
try { ;__sJT_stmt.setInt(1,hostVar_1);;__sJT_stmt.setInt(2,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3012:				
				{int hostVar_1 = (Integer)hostVars[1];
Timestamp hostVar_0 = (Timestamp)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),296);
try { ;__sJT_stmt.setInt(1,hostVar_1);;__sJT_stmt.setTimestamp(2,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3013:				
				
				{int SRCID = (Integer)hostVars[0];
int SEQNO = (Integer)hostVars[1];
String CONDITION = (String)hostVars[2];
String OPERATOR = (String)hostVars[3];
String VALUE = (String)hostVars[4];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),297);
try { ;__sJT_stmt.setInt(1,SRCID);;__sJT_stmt.setInt(2,SEQNO);;__sJT_stmt.setString(3,CONDITION);;__sJT_stmt.setString(4,OPERATOR);__sJT_stmt.setString(5,VALUE);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
case 3014:				
				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),298);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
case 3015:				
				{Integer hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
String hostVar_2 = (String)hostVars[2];
Integer hostVar_3 = (Integer)hostVars[3];
Float hostVar_4 = (Float)hostVars[4];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),299);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);;__sJT_stmt.setString(2,hostVar_1);;__sJT_stmt.setString(3,hostVar_2);;__sJT_stmt.setIntWrapper(4,hostVar_3);__sJT_stmt.setFloatWrapper(5,hostVar_4);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3016:				
				{Timestamp hostVar_0 = (Timestamp)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
int hostVar_2 = (Integer)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
float hostVar_11 = (Float)hostVars[11];
float hostVar_12 = (Float)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
int hostVar_19 = (Integer)hostVars[19];
int hostVar_20 = (Integer)hostVars[20];
float hostVar_21 = (Float)hostVars[21];
float hostVar_22 = (Float)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
int hostVar_40 = (Integer)hostVars[40];
int hostVar_41 = (Integer)hostVars[41];
Timestamp hostVar_42 = (Timestamp)hostVars[42];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),300);
try { ;__sJT_stmt.setTimestamp(1,hostVar_0);;__sJT_stmt.setInt(2,hostVar_1);;__sJT_stmt.setInt(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setFloat(12,hostVar_11);;__sJT_stmt.setFloat(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setInt(20,hostVar_19);;__sJT_stmt.setInt(21,hostVar_20);;__sJT_stmt.setFloat(22,hostVar_21);;__sJT_stmt.setFloat(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setInt(41,hostVar_40);;__sJT_stmt.setInt(42,hostVar_41);__sJT_stmt.setTimestamp(43,hostVar_42);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3017:				
				{Integer hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),301);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setString(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3018:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Integer hostVar_1 = (Integer)hostVars[1];
Integer hostVar_2 = (Integer)hostVars[2];
Integer hostVar_3 = (Integer)hostVars[3];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),302);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);;__sJT_stmt.setIntWrapper(2,hostVar_1);;__sJT_stmt.setIntWrapper(3,hostVar_2);__sJT_stmt.setIntWrapper(4,hostVar_3);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3019:
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),303);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3020:
				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),304);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
case 3021:				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),305);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3022:
				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),306);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
case 3024:				
				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),307);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;	
case 3025:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),308);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3026:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),309);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;		
case 3027:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),310);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3028:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),311);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;				
case 3029:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),312);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;	
case 3030:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),313);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;	
case 3031:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),314);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3032:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),315);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3033:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),316);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3034:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),317);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3035:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),318);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3036:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),319);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3037:				
				{int hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
Timestamp hostVar_2 = (Timestamp)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
int hostVar_11 = (Integer)hostVars[11];
int hostVar_12 = (Integer)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
float hostVar_19 = (Float)hostVars[19];
float hostVar_20 = (Float)hostVars[20];
int hostVar_21 = (Integer)hostVars[21];
int hostVar_22 = (Integer)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
float hostVar_40 = (Float)hostVars[40];
float hostVar_41 = (Float)hostVars[41];
String hostVar_42 = (String)hostVars[42];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),320);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setTimestamp(2,hostVar_1);;__sJT_stmt.setTimestamp(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setInt(12,hostVar_11);;__sJT_stmt.setInt(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setFloat(20,hostVar_19);;__sJT_stmt.setFloat(21,hostVar_20);;__sJT_stmt.setInt(22,hostVar_21);;__sJT_stmt.setInt(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setFloat(41,hostVar_40);;__sJT_stmt.setFloat(42,hostVar_41);__sJT_stmt.setString(43,hostVar_42);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
case 3038:				
				{Timestamp hostVar_0 = (Timestamp)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
int hostVar_2 = (Integer)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
float hostVar_11 = (Float)hostVars[11];
float hostVar_12 = (Float)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
int hostVar_19 = (Integer)hostVars[19];
int hostVar_20 = (Integer)hostVars[20];
float hostVar_21 = (Float)hostVars[21];
float hostVar_22 = (Float)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
int hostVar_40 = (Integer)hostVars[40];
int hostVar_41 = (Integer)hostVars[41];
Timestamp hostVar_42 = (Timestamp)hostVars[42];
String hostVar_43 = (String)hostVars[43];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),321);
try { ;__sJT_stmt.setTimestamp(1,hostVar_0);;__sJT_stmt.setInt(2,hostVar_1);;__sJT_stmt.setInt(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setFloat(12,hostVar_11);;__sJT_stmt.setFloat(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setInt(20,hostVar_19);;__sJT_stmt.setInt(21,hostVar_20);;__sJT_stmt.setFloat(22,hostVar_21);;__sJT_stmt.setFloat(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setInt(41,hostVar_40);;__sJT_stmt.setInt(42,hostVar_41);;__sJT_stmt.setTimestamp(43,hostVar_42);__sJT_stmt.setString(44,hostVar_43);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;

		}
		
		retValue = this.execSQLJCxt.getUpdateCount();
		return retValue;
		
	}

	
	
	/**
	 * convert SQLException to OSCSQLException here
	 * @param sqlNo number of the static statement
	 * @param hostVarTypes types of the host variables
	 * @param hostVars values of the host variables
	 * @return the update count
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 */
	private int executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		int retValue = -1;
		try
		{
			retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			//DB2 -4498 (client reroute): run the statement once more
			if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(methodName, methodName, "meet -4498 error, re-run the statement");
				}
				
				try
				{
					retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}
}
