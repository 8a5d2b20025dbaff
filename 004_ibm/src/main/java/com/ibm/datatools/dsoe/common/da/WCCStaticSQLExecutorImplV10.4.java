package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * This class runs static SQL from its SQLJ profile, key 0, through one cached connection context
 * and one cached execution context. Each sqlNo selects a fixed statement and a fixed host-variable
 * layout, so callers must pass hostVars in exactly the order and types that its case expects.
 */
public class WCCStaticSQLExecutorImplV10 extends SQLExecutorImpl implements StaticSQLExecutor,
		BatchStaticSQLExecutor {

	/**
	 * This is the class name that the exception traces use.
	 */
	private static final String className = WCCStaticSQLExecutorImplV10.class.getName();	
	
	/**
	 * This field is null until the first execute call builds it from connection.
	 */
	WCCSQLJContextV10 sqljCxt = null;
	sqlj.runtime.ExecutionContext execSQLJCxt = null;	

	/**
	 * Runs the statement for sqlNo and returns its update count. The types come from each case's
	 * casts, not from hostVarTypes, and a SQLException from binding or execution propagates to the
	 * caller.
	 */
	private int executeDeleteBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		int retValue = -1;
		// The SQLJ context is built from connection on the first call and reused by every later
		// call on this executor. It stays bound to the connection that was current at that first
		// call.
		if(sqljCxt == null)
		{
			sqljCxt = new WCCSQLJContextV10(connection);
		}		
		// The execution context is taken once and cached as well. Every case and the update count
		// read after the switch use this same object.
		if(execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// each case runs one statement of the SQLJ profile, selected by its index
		switch(sqlNo) {	
		case 4001:
			{
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					// Registering, binding, executing and releasing all happen under the execution
					// context's lock. The context holds the one registered statement and its
					// results, so two threads sharing this executor must not interleave these
					// steps.
					synchronized (execCtx) { 
						// The third argument is the statement's index in profile key 0, not sqlNo
						// minus a fixed offset. 4001 maps to 263 and 4108 to 370, an offset of
						// 3738. 4110 maps to 371 and 4113 to 372, because 4109, 4111 and 4112 have
						// no case. A new case needs the index its statement actually has in the
						// profile.
						execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 263);
						try {
							// Case 4001 binds nothing, so hostVars is never read and may be empty
							// or null for this sqlNo.
							execCtx.executeUpdate();
						}
						finally {
							// The release sits in finally so the context is free for the next
							// registerStatement even when binding or execution throws.
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4002:
			{
				Integer hostVar0;
				// The value is kept as an Integer and bound with setIntWrapper, so a null first
				// host variable reaches the statement instead of being unboxed. The int cases,
				// such as 4003, throw NullPointerException on a null element.
				hostVar0 = ((Integer) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 264);
						try {
							stmt.setIntWrapper(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4003:
			{
				int hostVar0;
				// Unboxing happens here, before any statement is registered. A null hostVars[0]
				// throws NullPointerException, and a value that is not an Integer throws
				// ClassCastException.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 265);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4004:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				// hostVars must hold at least 11 elements: one Integer, then ten Timestamps, bound
				// to markers 1 to 11 in the same order. A shorter array throws
				// ArrayIndexOutOfBoundsException before anything is registered.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 266);
						try {
							// Marker positions are 1-based, so hostVars[i] is bound to marker i +
							// 1. In this case hostVars[10] goes to marker 11.
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4005:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 267);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4006:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 268);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4007:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 269);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4008:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 270);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4009:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 271);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4010:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 272);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4011:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 273);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4012:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 274);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4013:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 275);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4014:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 276);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4015:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 277);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4016:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 278);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4017:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 279);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4018:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 280);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4019:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 281);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4020:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 282);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4021:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 283);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4022:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 284);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4023:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 285);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4024:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 286);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4025:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 287);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4026:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 288);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4027:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 289);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4028:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 290);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4029:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 291);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4030:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 292);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4031:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 293);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4032:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 294);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4033:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 295);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4034:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 296);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4035:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 297);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4036:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 298);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4037:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 299);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4038:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 300);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4039:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 301);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4040:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 302);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4041:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 303);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4042:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 304);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4043:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 305);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4044:
			{
				String hostVar0;
				// A single String is bound to marker 1, and a null element is passed to setString
				// as it is.
				hostVar0 = ((String) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 306);
						try {
							stmt.setString(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4045:
			{
				int hostVar0;
				java.lang.String hostVar1;
				java.lang.String hostVar2;
				java.lang.String hostVar3;
				java.lang.String hostVar4;
				java.lang.String hostVar5;
				java.lang.String hostVar6;
				java.lang.String hostVar7;
				java.lang.String hostVar8;
				java.lang.String hostVar9;
				java.lang.String hostVar10;
				// This case expects an Integer followed by ten Strings, bound to markers 1 to 11.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				hostVar2 = ((java.lang.String) hostVars[2]);
				hostVar3 = ((java.lang.String) hostVars[3]);
				hostVar4 = ((java.lang.String) hostVars[4]);
				hostVar5 = ((java.lang.String) hostVars[5]);
				hostVar6 = ((java.lang.String) hostVars[6]);
				hostVar7 = ((java.lang.String) hostVars[7]);
				hostVar8 = ((java.lang.String) hostVars[8]);
				hostVar9 = ((java.lang.String) hostVars[9]);
				hostVar10 = ((java.lang.String) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 307);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							stmt.setString(3, hostVar2);
							stmt.setString(4, hostVar3);
							stmt.setString(5, hostVar4);
							stmt.setString(6, hostVar5);
							stmt.setString(7, hostVar6);
							stmt.setString(8, hostVar7);
							stmt.setString(9, hostVar8);
							stmt.setString(10, hostVar9);
							stmt.setString(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4046:
			{
				int hostVar0;
				// The layout is mixed: an Integer, a String, then two Timestamps, bound to markers
				// 1 to 4 in that order.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				String hostVar1;
				hostVar1 = ((String) hostVars[1]);
				Timestamp hostVar2;
				hostVar2 = ((Timestamp) hostVars[2]);
				Timestamp hostVar3;
				hostVar3 = ((Timestamp) hostVars[3]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 308);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4047:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 309);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4048:
			{
				int hostVar0;
				// This case expects an Integer and a Timestamp. Cases 4048 to 4060, 4090, 4147 and
				// 4160 share this layout and differ only in profile index.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 310);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4049:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 311);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4050:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 312);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4051:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 313);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4052:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 314);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4053:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 315);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4054:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 316);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4055:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 317);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4056:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 318);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4057:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 319);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4058:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 320);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4059:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 321);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4060:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				Timestamp hostVar1;
				hostVar1 = ((Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 322);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4061:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 323);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4062:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 324);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4063:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 325);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4064:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 326);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4065:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 327);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4066:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 328);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4067:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 329);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4068:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 330);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4069:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 331);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4070:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 332);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4071:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 333);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4072:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 334);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4073:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 335);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4074:
			{
				int hostVar0;
				// This case takes an Integer plus two Timestamps. The same layout is used by 4074
				// to 4087, 4094, 4145 and 4154.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 336);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4075:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 337);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4076:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 338);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4077:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 339);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4078:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 340);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4079:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 341);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4080:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 342);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4081:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 343);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4082:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 344);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4083:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 345);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4084:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 346);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4085:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 347);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4086:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 348);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4087:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 349);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4088:
			{
				String hostVar0;
				// Like 4044, this case takes only a String for marker 1.
				hostVar0 = ((String) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 350);
						try {
							stmt.setString(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4089:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				java.sql.Timestamp hostVar3;
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				java.sql.Timestamp hostVar4;
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				java.sql.Timestamp hostVar5;
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				java.sql.Timestamp hostVar6;
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				java.sql.Timestamp hostVar7;
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				java.sql.Timestamp hostVar8;
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				java.sql.Timestamp hostVar9;
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				java.sql.Timestamp hostVar10;
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 351);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							// This case uses the same eleven-element layout as 4004 to 4016 and
							// 4159: one Integer, then ten Timestamps.
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4090:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 352);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4091:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 353);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4092:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 354);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4093:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 355);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4094:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				java.sql.Timestamp hostVar1;
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				java.sql.Timestamp hostVar2;
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 356);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4095:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 357);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4096:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 358);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4097:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 359);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4098:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 360);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4099:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 361);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4100:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 362);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4101:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 363);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4102:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 364);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4103:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 365);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4104:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 366);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4105:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 367);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4106:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 368);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4107:
			{
				int SRCID;
				// The value goes to marker 1, just like hostVar0 in the other single-int cases;
				// only the local name differs.
				SRCID = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 369);
						try {
							stmt.setInt(1, SRCID);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4108:
			{
				int SRCID;
				SRCID = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 370);
						try {
							stmt.setInt(1, SRCID);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4110:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 371);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4113:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 372);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4127:
			{
				int hostVar0;
				java.lang.String hostVar1;
				// This case takes an Integer, then a String. Cases 4127 to 4139 share this layout.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 373);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4128:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 374);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4129:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 375);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4130:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 376);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4131:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 377);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4132:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 378);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4133:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 379);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4134:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 380);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4135:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 381);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4136:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 382);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4137:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 383);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4138:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 384);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4139:
			{
				int hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 385);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4140:
			{
				Integer hostVar0;
				java.lang.String hostVar1;
				// Cases 4140 to 4142 take a nullable Integer, bound through setIntWrapper, and a
				// String. Case 4143 takes only the nullable Integer.
				hostVar0 = ((Integer) hostVars[0]);
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 386);
						try {
							stmt.setIntWrapper(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4141:
			{
				Integer hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]);
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 387);
						try {
							stmt.setIntWrapper(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4142:
			{
				Integer hostVar0;
				java.lang.String hostVar1;
				hostVar0 = ((Integer) hostVars[0]);
				hostVar1 = ((java.lang.String) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 388);
						try {
							stmt.setIntWrapper(1, hostVar0);
							stmt.setString(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4143:
			{
				Integer hostVar0;
				hostVar0 = ((Integer) hostVars[0]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 389);
						try {
							stmt.setIntWrapper(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4145:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 390);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4146:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 391);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4147:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 392);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4148:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 393);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4151:
			{
				int hostVar0;
				int hostVar1;
				// Both Integers are unboxed, so neither of the first two elements may be null.
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((Integer) hostVars[1]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 394);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setInt(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4152:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 395);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4153:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 396);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4154:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 397);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4155:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 398);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4156:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 399);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4157:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 400);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4158:
			{
				int hostVar0;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 401);
						try {
							stmt.setInt(1, hostVar0);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4159:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				java.sql.Timestamp hostVar2;
				java.sql.Timestamp hostVar3;
				java.sql.Timestamp hostVar4;
				java.sql.Timestamp hostVar5;
				java.sql.Timestamp hostVar6;
				java.sql.Timestamp hostVar7;
				java.sql.Timestamp hostVar8;
				java.sql.Timestamp hostVar9;
				java.sql.Timestamp hostVar10;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				hostVar2 = ((java.sql.Timestamp) hostVars[2]);
				hostVar3 = ((java.sql.Timestamp) hostVars[3]);
				hostVar4 = ((java.sql.Timestamp) hostVars[4]);
				hostVar5 = ((java.sql.Timestamp) hostVars[5]);
				hostVar6 = ((java.sql.Timestamp) hostVars[6]);
				hostVar7 = ((java.sql.Timestamp) hostVars[7]);
				hostVar8 = ((java.sql.Timestamp) hostVars[8]);
				hostVar9 = ((java.sql.Timestamp) hostVars[9]);
				hostVar10 = ((java.sql.Timestamp) hostVars[10]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 402);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							stmt.setTimestamp(3, hostVar2);
							stmt.setTimestamp(4, hostVar3);
							stmt.setTimestamp(5, hostVar4);
							stmt.setTimestamp(6, hostVar5);
							stmt.setTimestamp(7, hostVar6);
							stmt.setTimestamp(8, hostVar7);
							stmt.setTimestamp(9, hostVar8);
							stmt.setTimestamp(10, hostVar9);
							stmt.setTimestamp(11, hostVar10);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		case 4160:
			{
				int hostVar0;
				java.sql.Timestamp hostVar1;
				hostVar0 = ((Integer) hostVars[0]).intValue();
				hostVar1 = ((java.sql.Timestamp) hostVars[1]);
				{
					ConnectionContext connCtx = sqljCxt;
					if(connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if(execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized (execCtx) { 
						RTStatement stmt = execCtx.registerStatement(connCtx, WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 403);
						try {
							stmt.setInt(1, hostVar0);
							stmt.setTimestamp(2, hostVar1);
							execCtx.executeUpdate();
						}
						finally {
							execCtx.releaseStatement();
						}
					}
				}
			}
			break;
		// An unknown sqlNo, including 4109, 4111 and 4112, runs nothing and raises no error. The
		// count returned below is then whatever the execution context already held.
		default:
			break;
		}
		// The count is read after the switch from the shared execution context, which holds the
		// update count of the statement the case just executed.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Runs one static DELETE statement of the profile.
	 * @param sqlNo sqlNo
	 * @param hostVarTypes host variable types
	 * @param hostVars host variables array
	 * @return the update count of the statement
	 * @throws ConnectionFailException if connection fail
	 * @throws OSCSQLException if execute sql fail
	 */
	private int executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// This is the method signature text that the trace calls use.
		String methodName = "executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		int retValue = -1;
		try {
			// Only SQLException is handled below. A malformed hostVars array raises
			// ClassCastException, NullPointerException or ArrayIndexOutOfBoundsException, and
			// these pass through unwrapped.
			retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
		} 
		catch( SQLException sqlEx) {
			// client reroute (-4498): run the statement once more
			if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				// The retry needs both the -4498 error code and a client-reroute exception class.
				// A -4498 code from any other exception class takes the plain failure path below.
				if(DAConst.isTraceEnabled()) DAConst.traceOnly(methodName,methodName, "meet -4498 error, re-run the statement");
				try
				{
					// There is only one retry. A second failure of any kind, reroute or not, is
					// wrapped and thrown.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} 
				catch( SQLException e) {
					if(DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					// The thrown OSCSQLException carries the retry's error code and SQL state, not
					// those of the first -4498 failure.
					throw new OSCSQLException(e,new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());					
				}
			}
			else
			{
				if(DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				// The driver error is wrapped together with its own error code and SQL state.
				throw new OSCSQLException(sqlEx,new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}
		// The exit trace is written after any successful run, including a successful retry.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

}
