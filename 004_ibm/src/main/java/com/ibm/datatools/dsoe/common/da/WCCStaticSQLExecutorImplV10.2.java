package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs numbered static SQL statements on the connection held by SQLExecutorImpl. The number picks
 * a profile entry, and the Object array supplies its host variables in a fixed order for each
 * number.
 */
public class WCCStaticSQLExecutorImplV10
extends SQLExecutorImpl
implements StaticSQLExecutor,
BatchStaticSQLExecutor
{

	/**
	 * Used as the class argument of every trace call in executeUpdate.
	 */
	private static final String className = WCCStaticSQLExecutorImplV10.class.getName();

	/**
	 * Created on the first update from the inherited connection, then reused for every later call
	 * on this executor. Nothing in this class sets it back to null.
	 */
	WCCSQLJContextV10 sqljCxt = null;

	/**
	 * Taken once from sqljCxt. Every statement in the switch registers, runs and releases on this
	 * one execution context, and the update count returned below is read from it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Runs statement sqlNo with hostVars bound positionally and returns its update count. Each
	 * array element must have exactly the runtime type its case casts to: a Double where a Float
	 * is expected, or a Long where an Integer is expected, throws ClassCastException. An array
	 * shorter than the case reads throws ArrayIndexOutOfBoundsException. hostVarTypes is passed on
	 * to the insert and delete helpers only; no case in the switch reads it.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException,
			ConnectionFailException
	{

		// Every path that reaches the return overwrites this value, either with a helper's result
		// or with the execution context's update count.
		int retValue = -1;

		// If the constructor throws, the field stays null and the next call tries again. Once it
		// succeeds, the -4498 retry in executeUpdate reuses the same connection context instead of
		// building a new one.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV10(connection);

		// Must come after sqljCxt is set, because the execution context is taken from it. The
		// order of these two lazy steps cannot be swapped.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Numbers above 4000 are deletes, above 3000 inserts, the rest updates.
		if (sqlNo > 4000) {
			// Boundaries per the comment above: 4001 goes here, 4000 goes to executeInsert, 3000
			// falls into the switch. The helpers produce retValue themselves, so the
			// getUpdateCount read below applies only to the switch.
			retValue = executeDelete(sqlNo, hostVarTypes, hostVars);
		}
		else if (sqlNo > 3000) {
			// Covers 3001 through 4000 inclusive. For example, 3001 and 4000 both arrive here.
			retValue = executeInsert(sqlNo, hostVarTypes, hostVars);
		} else {
			// The cases run from 2001 to 2104. There is no case for 2075–2077 or 2091. Each case
			// uses its own profile entry, numbered in case order: 2001–2074 use sqlNo − 1861 (2001
			// → 140, 2074 → 213), 2078–2090 use sqlNo − 1864 (2078 → 214, 2090 → 226), and
			// 2092–2104 use sqlNo − 1865 (2092 → 227, 2104 → 239). Adding or removing a case means
			// keeping this numbering in line with the profile.
			switch (sqlNo) {
				case 2001: {

					// Every case converts its elements before touching the contexts. A null
					// element where a primitive is expected throws NullPointerException at
					// intValue(), and nothing has been registered on the execution context yet.
					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					// sqljCxt was assigned at the top of the method, so this guard fires only if
					// the field is cleared after that point. The same holds for every case below.
					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					// The field is copied to a local so that the lock, the registration and the
					// release below all act on one object, even if the field is reassigned
					// meanwhile.
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					// Register, bind, execute and release form one unit on the shared execution
					// context. Another thread using this executor waits here rather than binding
					// into a statement that is already registered.
					synchronized (execCtx) {
						// 140 is the index of this statement's entry in the profile returned by
						// getKey(0). It must match the entry whose SQL has the two markers bound
						// below.
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 140);
						// The setters run inside the try so that a failing setter still reaches
						// releaseStatement.
						try {
							// Marker positions are 1-based. Here hostVars[0] goes to marker 1 and
							// hostVars[1] to marker 2.
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							// Runs the statement with the values bound above. Its row count stays
							// on execCtx and is read after the switch.
							execCtx.executeUpdate();
						} finally {
							// Releases the registered statement on every exit, including a
							// SQLException from executeUpdate. Otherwise the next
							// registerStatement on this context would find the previous statement
							// still held.
							execCtx.releaseStatement();
						}
					}
					
					// Leaving the switch goes on to the getUpdateCount call, which turns this
					// statement's row count into the return value.
					break;
				}

				// Four elements: Integer, Integer, Timestamp, Integer, bound to markers 1–4 in
				// array order with profile entry 141.
				case 2002: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					// A Timestamp is cast without unboxing, so a null element passes the cast and
					// reaches setTimestamp unchanged. The same applies to every Timestamp, String
					// and Blob element in this method.
					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 141);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							stmt.setInt(4, hostVar3);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Same element shape as 2002, but bound to profile entry 142. The two numbers run
				// different statements.
				case 2003: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 142);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							stmt.setInt(4, hostVar3);

							execCtx.executeUpdate();
						}					
						finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Here the Timestamp comes first: hostVars[0] goes to marker 1 and the Integer
				// hostVars[1] to marker 2. Entry 143.
				case 2004: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 143);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Integer, Integer, Timestamp into markers 1–3. Cases 2005–2016 all share this
				// shape and differ only in the profile entry, 144 through 155. For example, 2010
				// uses 2010 − 1861 = 149.
				case 2005: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 144);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape as 2005, with entry 145.
				case 2006: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 145);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Same three-element shape, with entry 146.
				case 2007: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 146);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 147.
				case 2008: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 147);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Same three-element shape, with entry 148.
				case 2009: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 148);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Same three-element shape, with entry 149.
				case 2010: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 149);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Same three-element shape, with entry 150.
				case 2011: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 150);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 151.
				case 2012: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 151);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 152.
				case 2013: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 152);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 153.
				case 2014: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 153);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Same three-element shape, with entry 154.
				case 2015: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 154);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Last of the Integer, Integer, Timestamp group, with entry 155.
				case 2016: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 155);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Timestamp then Integer, like 2004, but with entry 156.
				case 2017: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 156);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Needs 58 elements, hostVars[0] through hostVars[57]. The types by index are:
				// Timestamp at 0; Integer at 1–10; Float at 11–18; Integer at 19–20; Float at
				// 21–39; Integer at 40; Long at 41–52; Float at 53–57. The statement has 58
				// markers, one per element, but not all in array order.
				case 2018: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					// Float elements must be java.lang.Float. A Double with the same value fails
					// the cast.
					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					// Read here, but bound last to marker 58 rather than in its array position.
					int hostVar40 = ((Integer) hostVars[40]).intValue();

					// Long elements must be java.lang.Long. An Integer holding a small value still
					// fails the cast.
					long hostVar41 = ((Long) hostVars[41]).longValue();

					long hostVar42 = ((Long) hostVars[42]).longValue();

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					float hostVar53 = ((Float) hostVars[53]).floatValue();

					float hostVar54 = ((Float) hostVars[54]).floatValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 157);
						try {
							// From hostVars[0] through hostVars[39], each element goes to marker
							// index + 1. For example, hostVars[39] goes to marker 40.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							// Because hostVars[40] moves to the end, the Longs keep their own
							// index as marker number: hostVars[41] → marker 41, through
							// hostVars[52] → marker 52.
							stmt.setLong(41, hostVar41);

							stmt.setLong(42, hostVar42);

							stmt.setLong(43, hostVar43);

							stmt.setLong(44, hostVar44);

							stmt.setLong(45, hostVar45);

							stmt.setLong(46, hostVar46);

							stmt.setLong(47, hostVar47);

							stmt.setLong(48, hostVar48);

							stmt.setLong(49, hostVar49);

							stmt.setLong(50, hostVar50);

							stmt.setLong(51, hostVar51);

							stmt.setLong(52, hostVar52);

							// The trailing Floats follow the same rule: hostVars[53] → marker 53,
							// through hostVars[57] → marker 57.
							stmt.setFloat(53, hostVar53);

							stmt.setFloat(54, hostVar54);

							stmt.setFloat(55, hostVar55);

							stmt.setFloat(56, hostVar56);

							stmt.setFloat(57, hostVar57);

							// hostVars[40] fills the last marker, 58. Moving this setter into
							// array order would shift every marker from 41 on by one.
							stmt.setInt(58, hostVar40);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}			
					break;
				}

				// Needs 59 elements, hostVars[0] through hostVars[58]. The types by index are:
				// Timestamp at 0–1; Integer at 2–11; Float at 12–19; Integer at 20–21; Float at
				// 22–40; Integer at 41; Long at 42–53; Float at 54–58. The statement has 59
				// markers.
				case 2019: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					java.sql.Timestamp hostVar1 = (java.sql.Timestamp) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					int hostVar11 = ((Integer) hostVars[11]).intValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					float hostVar19 = ((Float) hostVars[19]).floatValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					int hostVar21 = ((Integer) hostVars[21]).intValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					float hostVar40 = ((Float) hostVars[40]).floatValue();

					// Read here, but bound last to marker 59.
					int hostVar41 = ((Integer) hostVars[41]).intValue();

					long hostVar42 = ((Long) hostVars[42]).longValue();

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					long hostVar53 = ((Long) hostVars[53]).longValue();

					float hostVar54 = ((Float) hostVars[54]).floatValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					float hostVar58 = ((Float) hostVars[58]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 158);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1. For example, hostVars[40] goes to marker 41.
							stmt.setTimestamp(1, hostVar0);

							stmt.setTimestamp(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setInt(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setFloat(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setInt(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setFloat(41, hostVar40);

							// Marker 42 takes hostVars[42], not hostVars[41]. From here to marker
							// 58, the marker number equals the array index.
							stmt.setLong(42, hostVar42);

							stmt.setLong(43, hostVar43);

							stmt.setLong(44, hostVar44);

							stmt.setLong(45, hostVar45);

							stmt.setLong(46, hostVar46);

							stmt.setLong(47, hostVar47);

							stmt.setLong(48, hostVar48);

							stmt.setLong(49, hostVar49);

							stmt.setLong(50, hostVar50);

							stmt.setLong(51, hostVar51);

							stmt.setLong(52, hostVar52);

							stmt.setLong(53, hostVar53);

							stmt.setFloat(54, hostVar54);

							stmt.setFloat(55, hostVar55);

							stmt.setFloat(56, hostVar56);

							stmt.setFloat(57, hostVar57);

							stmt.setFloat(58, hostVar58);

							// hostVars[41] fills the final marker, 59.
							stmt.setInt(59, hostVar41);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// String then Integer into markers 1–2, with entry 159. The String is cast, not
				// converted, so a null String is passed to setString unchanged.
				case 2020: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 159);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers in array order, with entry 160.
				case 2021: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 160);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String then Integer, like 2020, but with entry 161.
				case 2022: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 161);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Integer, String, Integer in array order into markers 1–3, with entry 162.
				case 2023: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					String hostVar1 = (String) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 162);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setString(2, hostVar1);

							stmt.setInt(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// String then Integer, with entry 163.
				case 2024: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 163);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Timestamp then Integer, with entry 164.
				case 2025: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 164);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Timestamp then Integer, with entry 165.
				case 2026: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 165);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 166.
				case 2027: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 166);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// String then Integer, with entry 167.
				case 2028: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 167);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 168.
				case 2029: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 168);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// String then Integer, with entry 169.
				case 2030: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 169);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Timestamp then Integer, with entry 170.
				case 2031: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 170);
						try {
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// String then Integer, with entry 171.
				case 2032: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 171);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers, hostVars[0] through hostVars[10], bound to markers 1–11 in
				// array order, with entry 172. Cases 2039–2051, 2062 and 2102 have the same shape
				// but each runs its own entry.
				case 2033: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 172);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Integers, with entry 173.
				case 2034: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 173);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// A single Integer to a single marker, with entry 174. Cases 2036 and 2037 share
				// this shape with entries 175 and 176.
				case 2035: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 174);
						try {
							stmt.setInt(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// One Integer, one marker, with entry 175.
				case 2036: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 175);
						try {
							stmt.setInt(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// One Integer, one marker, with entry 176.
				case 2037: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 176);
						try {
							stmt.setInt(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 177.
				case 2038: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 177);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers in array order, with entry 178.
				case 2039: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 178);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 179.
				case 2040: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 179);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Eleven Integers in array order, with entry 180.
				case 2041: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 180);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Eleven Integers in array order, with entry 181.
				case 2042: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 181);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Eleven Integers in array order, with entry 182.
				case 2043: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 182);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 183.
				case 2044: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 183);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 184.
				case 2045: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 184);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Eleven Integers in array order, with entry 185.
				case 2046: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 185);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Eleven Integers in array order, with entry 186.
				case 2047: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 186);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers in array order, with entry 187.
				case 2048: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 187);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Eleven Integers in array order, with entry 188.
				case 2049: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 188);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Eleven Integers in array order, with entry 189.
				case 2050: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 189);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Eleven Integers in array order, with entry 190.
				case 2051: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 190);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Twelve Integers, hostVars[0] through hostVars[11], into markers 1–12, with entry
				// 191. This is one more element than the eleven-Integer group.
				case 2052: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					int hostVar11 = ((Integer) hostVars[11]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 191);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setInt(12, hostVar11);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 192.
				case 2053: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 192);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Two Integers, with entry 193.
				case 2054: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 193);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Only hostVars[0] is read, but the statement has two markers.
				case 2055: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 194);
						try {
							stmt.setInt(1, hostVar0);

							// Marker 2 receives the same value as marker 1. A caller supplies one
							// element, and any extra elements are ignored.
							stmt.setInt(2, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 195.
				case 2056: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 195);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Two Integers, with entry 196.
				case 2057: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 196);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two elements feed three markers. hostVars[1] is used twice.
				case 2058: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 197);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							// Marker 3 repeats hostVars[1], so markers 2 and 3 always carry equal
							// values.
							stmt.setInt(3, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// String then Integer, with entry 198.
				case 2059: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 198);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// String then Integer, with entry 199.
				case 2060: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 199);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integers, with entry 200.
				case 2061: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 200);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// Eleven Integers in array order, with entry 201.
				case 2062: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 201);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Integers, with entry 202.
				case 2063: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 202);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String then Integer, with entry 203.
				case 2064: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 203);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// String then Integer, with entry 204.
				case 2065: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 204);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String then Integer, with entry 205.
				case 2066: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 205);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// String then Integer, with entry 206.
				case 2067: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 206);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// hostVars[0] must be a java.sql.Blob object. A byte array fails the cast.
				case 2068: {

					java.sql.Blob hostVar0 = (java.sql.Blob) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 207);
						try {
							// The Blob is passed as given, with no copy or length check here.
							stmt.setBlob(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 208.
				case 2069: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 208);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// The elements stay as Integer objects rather than being unboxed, so a null
				// Integer reaches the wrapper setter instead of throwing NullPointerException
				// here.
				case 2070: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					String hostVar2 = (String) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 209);
						try {
							// The array order differs from the marker order: hostVars[0] → marker
							// 1, hostVars[2] (the String) → marker 2, hostVars[1] → marker 3.
							stmt.setIntWrapper(1, hostVar0);

							stmt.setString(2, hostVar2);

							stmt.setIntWrapper(3, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Two Integers, with entry 210.
				case 2071: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 210);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Needs 43 elements, hostVars[0] through hostVars[42]. The types by index are:
				// Timestamp at 0; Integer at 1–10; Float at 11–18; Integer at 19–20; Float at
				// 21–39; Integer at 40–41; Timestamp at 42. There are 43 markers.
				case 2072: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					int hostVar40 = ((Integer) hostVars[40]).intValue();

					int hostVar41 = ((Integer) hostVars[41]).intValue();

					java.sql.Timestamp hostVar42 = (java.sql.Timestamp) hostVars[42];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 211);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1. For example, hostVars[40] goes to marker 41.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setInt(41, hostVar40);

							// The last two are swapped: the Timestamp hostVars[42] goes to marker
							// 42, and the Integer hostVars[41] goes after it to marker 43.
							stmt.setTimestamp(42, hostVar42);

							stmt.setInt(43, hostVar41);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
				
					break;
				}

				// String then Integer, with entry 212.
				case 2073: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 212);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// String then Integer, with entry 213.
				case 2074: {

					String hostVar0 = (String) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 213);
						try {
							stmt.setString(1, hostVar0);

							stmt.setInt(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// This is the first case after the jump from 2074, so the profile index offset
				// changes: 2078 − 1864 = 214.
				case 2078: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					Integer hostVar3 = (Integer) hostVars[3];

					Integer hostVar4 = (Integer) hostVars[4];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 214);
						try {
							// setIntWrapper takes the Integer object itself. It is the setter that
							// can carry a null element, where the primitive setInt cases would
							// already have failed at intValue().
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							stmt.setIntWrapper(4, hostVar3);

							stmt.setIntWrapper(5, hostVar4);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Integer wrappers, with entry 215.
				case 2079: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 215);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Unlike the wrapper cases around it, these Integers are unboxed, so a null in
				// hostVars[0] or hostVars[1] throws NullPointerException before the statement is
				// registered.
				case 2080: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 216);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Five Integer wrappers in array order, with entry 217. Same shape as 2078 but a
				// different statement.
				case 2081: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					Integer hostVar3 = (Integer) hostVars[3];

					Integer hostVar4 = (Integer) hostVars[4];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 217);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							stmt.setIntWrapper(4, hostVar3);

							stmt.setIntWrapper(5, hostVar4);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Integer, Timestamp, Integer in array order. All three are passed as objects, so
				// any of them may be null.
				case 2082: {

					Integer hostVar0 = (Integer) hostVars[0];

					java.sql.Timestamp hostVar1 = (java.sql.Timestamp) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 218);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setTimestamp(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
			
					break;
				}

				// Two Float wrappers and one Integer wrapper in array order. The Floats must be
				// java.lang.Float, not Double.
				case 2083: {

					Float hostVar0 = (Float) hostVars[0];

					Float hostVar1 = (Float) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 219);
						try {
							stmt.setFloatWrapper(1, hostVar0);

							stmt.setFloatWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Same first two markers as 2083, but marker 3 is a primitive int. A null
				// hostVars[2] fails here, while nulls in hostVars[0] and hostVars[1] pass.
				case 2084: {

					Float hostVar0 = (Float) hostVars[0];

					Float hostVar1 = (Float) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 220);
						try {
							stmt.setFloatWrapper(1, hostVar0);

							stmt.setFloatWrapper(2, hostVar1);

							stmt.setInt(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integer wrappers, with entry 221.
				case 2085: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 221);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Three Integer wrappers, with entry 222.
				case 2086: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 222);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Three Integer wrappers, with entry 223.
				case 2087: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 223);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Three Integer wrappers, with entry 224.
				case 2088: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 224);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Three Integer wrappers, with entry 225.
				case 2089: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					Integer hostVar2 = (Integer) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 225);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setIntWrapper(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Only hostVars[0] is read. It fills both markers.
				case 2090: {

					Integer hostVar0 = (Integer) hostVars[0];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 226);
						try {
							stmt.setIntWrapper(1, hostVar0);

							// Marker 2 repeats hostVars[0]. A null element therefore goes to both
							// markers.
							stmt.setIntWrapper(2, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// 2091 has no case, so the offset changes again: 2092 − 1865 = 227.
				case 2092: {

					Integer hostVar0 = (Integer) hostVars[0];

					String hostVar1 = (String) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 227);
						try {
							// The String in hostVars[1] goes to marker 1, and the Integer in
							// hostVars[0] to marker 2, the reverse of the array order.
							stmt.setString(1, hostVar1);

							stmt.setIntWrapper(2, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// A single Integer wrapper to a single marker, with entry 228.
				case 2093: {

					Integer hostVar0 = (Integer) hostVars[0];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 228);
						try {
							stmt.setIntWrapper(1, hostVar0);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Integer then String in array order. Compare 2092, which takes the same element
				// types but binds them reversed.
				case 2094: {

					Integer hostVar0 = (Integer) hostVars[0];

					String hostVar1 = (String) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 229);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setString(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Two Integer wrappers, with entry 230.
				case 2095: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 230);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Seven elements in array order: Integer, Integer, String, Integer, Integer,
				// String, Integer, with entry 231. Only the two Strings are typed differently, at
				// indexes 2 and 5.
				case 2096: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					String hostVar2 = (String) hostVars[2];

					Integer hostVar3 = (Integer) hostVars[3];

					Integer hostVar4 = (Integer) hostVars[4];

					String hostVar5 = (String) hostVars[5];

					Integer hostVar6 = (Integer) hostVars[6];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 231);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setString(3, hostVar2);

							stmt.setIntWrapper(4, hostVar3);

							stmt.setIntWrapper(5, hostVar4);

							stmt.setString(6, hostVar5);

							stmt.setIntWrapper(7, hostVar6);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
		
					break;
				}

				// Integer, Integer, Timestamp, all passed as objects, with entry 232.
				case 2097: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					java.sql.Timestamp hostVar2 = (java.sql.Timestamp) hostVars[2];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 232);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							stmt.setTimestamp(3, hostVar2);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Needs 59 elements, hostVars[0] through hostVars[58]. The types by index are:
				// Timestamp at 0; Integer at 1–10; Float at 11–18; Integer at 19–20; Float at
				// 21–39; Integer at 40; String at 41; Long at 42–53; Float at 54–58. There are 59
				// markers.
				case 2098: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					int hostVar40 = ((Integer) hostVars[40]).intValue();

					String hostVar41 = (String) hostVars[41];

					long hostVar42 = ((Long) hostVars[42]).longValue();

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					long hostVar53 = ((Long) hostVars[53]).longValue();

					float hostVar54 = ((Float) hostVars[54]).floatValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					float hostVar58 = ((Float) hostVars[58]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 233);
						try {
							// From hostVars[0] through hostVars[39], each element goes to marker
							// index + 1.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							// After hostVars[40] and hostVars[41] move to the end, the rest shift
							// down by one: hostVars[42] → marker 41, through hostVars[58] → marker
							// 57.
							stmt.setLong(41, hostVar42);

							stmt.setLong(42, hostVar43);

							stmt.setLong(43, hostVar44);

							stmt.setLong(44, hostVar45);

							stmt.setLong(45, hostVar46);

							stmt.setLong(46, hostVar47);

							stmt.setLong(47, hostVar48);

							stmt.setLong(48, hostVar49);

							stmt.setLong(49, hostVar50);

							stmt.setLong(50, hostVar51);

							stmt.setLong(51, hostVar52);

							stmt.setLong(52, hostVar53);

							stmt.setFloat(53, hostVar54);

							stmt.setFloat(54, hostVar55);

							stmt.setFloat(55, hostVar56);

							stmt.setFloat(56, hostVar57);

							stmt.setFloat(57, hostVar58);

							// hostVars[40] takes marker 58.
							stmt.setInt(58, hostVar40);

							// The String hostVars[41] takes the last marker, 59.
							stmt.setString(59, hostVar41);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}							
					break;
				}

				// Needs 60 elements, hostVars[0] through hostVars[59]. The types by index are:
				// Timestamp at 0–1; Integer at 2–11; Float at 12–19; Integer at 20–21; Float at
				// 22–40; Integer at 41; String at 42; Long at 43–54; Float at 55–59. There are 60
				// markers.
				case 2099: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					java.sql.Timestamp hostVar1 = (java.sql.Timestamp) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					int hostVar11 = ((Integer) hostVars[11]).intValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					float hostVar19 = ((Float) hostVars[19]).floatValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					int hostVar21 = ((Integer) hostVars[21]).intValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					float hostVar40 = ((Float) hostVars[40]).floatValue();

					int hostVar41 = ((Integer) hostVars[41]).intValue();

					String hostVar42 = (String) hostVars[42];

					long hostVar43 = ((Long) hostVars[43]).longValue();

					long hostVar44 = ((Long) hostVars[44]).longValue();

					long hostVar45 = ((Long) hostVars[45]).longValue();

					long hostVar46 = ((Long) hostVars[46]).longValue();

					long hostVar47 = ((Long) hostVars[47]).longValue();

					long hostVar48 = ((Long) hostVars[48]).longValue();

					long hostVar49 = ((Long) hostVars[49]).longValue();

					long hostVar50 = ((Long) hostVars[50]).longValue();

					long hostVar51 = ((Long) hostVars[51]).longValue();

					long hostVar52 = ((Long) hostVars[52]).longValue();

					long hostVar53 = ((Long) hostVars[53]).longValue();

					long hostVar54 = ((Long) hostVars[54]).longValue();

					float hostVar55 = ((Float) hostVars[55]).floatValue();

					float hostVar56 = ((Float) hostVars[56]).floatValue();

					float hostVar57 = ((Float) hostVars[57]).floatValue();

					float hostVar58 = ((Float) hostVars[58]).floatValue();

					float hostVar59 = ((Float) hostVars[59]).floatValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 234);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1. For example, hostVars[40] goes to marker 41.
							stmt.setTimestamp(1, hostVar0);

							stmt.setTimestamp(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setInt(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setFloat(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setInt(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setFloat(41, hostVar40);

							// From here the marker is index − 1: hostVars[43] → marker 42, through
							// hostVars[59] → marker 58.
							stmt.setLong(42, hostVar43);

							stmt.setLong(43, hostVar44);

							stmt.setLong(44, hostVar45);

							stmt.setLong(45, hostVar46);

							stmt.setLong(46, hostVar47);

							stmt.setLong(47, hostVar48);

							stmt.setLong(48, hostVar49);

							stmt.setLong(49, hostVar50);

							stmt.setLong(50, hostVar51);

							stmt.setLong(51, hostVar52);

							stmt.setLong(52, hostVar53);

							stmt.setLong(53, hostVar54);

							stmt.setFloat(54, hostVar55);

							stmt.setFloat(55, hostVar56);

							stmt.setFloat(56, hostVar57);

							stmt.setFloat(57, hostVar58);

							stmt.setFloat(58, hostVar59);

							// hostVars[41] takes marker 59.
							stmt.setInt(59, hostVar41);

							// The String hostVars[42] takes the last marker, 60.
							stmt.setString(60, hostVar42);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

				// Needs 44 elements. The layout is that of 2072 plus a String at hostVars[43].
				// There are 44 markers.
				case 2100: {

					java.sql.Timestamp hostVar0 = (java.sql.Timestamp) hostVars[0];

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					float hostVar11 = ((Float) hostVars[11]).floatValue();

					float hostVar12 = ((Float) hostVars[12]).floatValue();

					float hostVar13 = ((Float) hostVars[13]).floatValue();

					float hostVar14 = ((Float) hostVars[14]).floatValue();

					float hostVar15 = ((Float) hostVars[15]).floatValue();

					float hostVar16 = ((Float) hostVars[16]).floatValue();

					float hostVar17 = ((Float) hostVars[17]).floatValue();

					float hostVar18 = ((Float) hostVars[18]).floatValue();

					int hostVar19 = ((Integer) hostVars[19]).intValue();

					int hostVar20 = ((Integer) hostVars[20]).intValue();

					float hostVar21 = ((Float) hostVars[21]).floatValue();

					float hostVar22 = ((Float) hostVars[22]).floatValue();

					float hostVar23 = ((Float) hostVars[23]).floatValue();

					float hostVar24 = ((Float) hostVars[24]).floatValue();

					float hostVar25 = ((Float) hostVars[25]).floatValue();

					float hostVar26 = ((Float) hostVars[26]).floatValue();

					float hostVar27 = ((Float) hostVars[27]).floatValue();

					float hostVar28 = ((Float) hostVars[28]).floatValue();

					float hostVar29 = ((Float) hostVars[29]).floatValue();

					float hostVar30 = ((Float) hostVars[30]).floatValue();

					float hostVar31 = ((Float) hostVars[31]).floatValue();

					float hostVar32 = ((Float) hostVars[32]).floatValue();

					float hostVar33 = ((Float) hostVars[33]).floatValue();

					float hostVar34 = ((Float) hostVars[34]).floatValue();

					float hostVar35 = ((Float) hostVars[35]).floatValue();

					float hostVar36 = ((Float) hostVars[36]).floatValue();

					float hostVar37 = ((Float) hostVars[37]).floatValue();

					float hostVar38 = ((Float) hostVars[38]).floatValue();

					float hostVar39 = ((Float) hostVars[39]).floatValue();

					int hostVar40 = ((Integer) hostVars[40]).intValue();

					int hostVar41 = ((Integer) hostVars[41]).intValue();

					java.sql.Timestamp hostVar42 = (java.sql.Timestamp) hostVars[42];

					String hostVar43 = (String) hostVars[43];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 235);
						try {
							// From hostVars[0] through hostVars[40], each element goes to marker
							// index + 1.
							stmt.setTimestamp(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							stmt.setFloat(12, hostVar11);

							stmt.setFloat(13, hostVar12);

							stmt.setFloat(14, hostVar13);

							stmt.setFloat(15, hostVar14);

							stmt.setFloat(16, hostVar15);

							stmt.setFloat(17, hostVar16);

							stmt.setFloat(18, hostVar17);

							stmt.setFloat(19, hostVar18);

							stmt.setInt(20, hostVar19);

							stmt.setInt(21, hostVar20);

							stmt.setFloat(22, hostVar21);

							stmt.setFloat(23, hostVar22);

							stmt.setFloat(24, hostVar23);

							stmt.setFloat(25, hostVar24);

							stmt.setFloat(26, hostVar25);

							stmt.setFloat(27, hostVar26);

							stmt.setFloat(28, hostVar27);

							stmt.setFloat(29, hostVar28);

							stmt.setFloat(30, hostVar29);

							stmt.setFloat(31, hostVar30);

							stmt.setFloat(32, hostVar31);

							stmt.setFloat(33, hostVar32);

							stmt.setFloat(34, hostVar33);

							stmt.setFloat(35, hostVar34);

							stmt.setFloat(36, hostVar35);

							stmt.setFloat(37, hostVar36);

							stmt.setFloat(38, hostVar37);

							stmt.setFloat(39, hostVar38);

							stmt.setFloat(40, hostVar39);

							stmt.setInt(41, hostVar40);

							// As in 2072, the Timestamp hostVars[42] goes before the Integer
							// hostVars[41] (markers 42 and 43).
							stmt.setTimestamp(42, hostVar42);

							stmt.setInt(43, hostVar41);

							// The added String takes marker 44.
							stmt.setString(44, hostVar43);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}						
					break;
				}

				// Two Integer wrappers, with entry 236.
				case 2101: {

					Integer hostVar0 = (Integer) hostVars[0];

					Integer hostVar1 = (Integer) hostVars[1];

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 236);
						try {
							stmt.setIntWrapper(1, hostVar0);

							stmt.setIntWrapper(2, hostVar1);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
	
					break;
				}

				// Eleven Integers in array order, with entry 237.
				case 2102: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					int hostVar5 = ((Integer) hostVars[5]).intValue();

					int hostVar6 = ((Integer) hostVars[6]).intValue();

					int hostVar7 = ((Integer) hostVars[7]).intValue();

					int hostVar8 = ((Integer) hostVars[8]).intValue();

					int hostVar9 = ((Integer) hostVars[9]).intValue();

					int hostVar10 = ((Integer) hostVars[10]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 237);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							stmt.setInt(5, hostVar4);

							stmt.setInt(6, hostVar5);

							stmt.setInt(7, hostVar6);

							stmt.setInt(8, hostVar7);

							stmt.setInt(9, hostVar8);

							stmt.setInt(10, hostVar9);

							stmt.setInt(11, hostVar10);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// String, String, Integer, Integer in array order into markers 1–4, with entry
				// 238.
				case 2103: {

					String hostVar0 = (String) hostVars[0];

					String hostVar1 = (String) hostVars[1];

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					int hostVar3 = ((Integer) hostVars[3]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 238);
						try {
							stmt.setString(1, hostVar0);

							stmt.setString(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setInt(4, hostVar3);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}

					break;
				}

				// Integer, Integer, Integer, Timestamp, Integer into markers 1–5, with entry 239,
				// the highest index used here.
				case 2104: {

					int hostVar0 = ((Integer) hostVars[0]).intValue();

					int hostVar1 = ((Integer) hostVars[1]).intValue();

					int hostVar2 = ((Integer) hostVars[2]).intValue();

					java.sql.Timestamp hostVar3 = (java.sql.Timestamp) hostVars[3];

					int hostVar4 = ((Integer) hostVars[4]).intValue();

					if (sqljCxt == null)
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					RTStatement stmt;
					synchronized (execCtx) {
						stmt = execCtx.registerStatement(sqljCxt,
								WCCStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 239);
						try {
							stmt.setInt(1, hostVar0);

							stmt.setInt(2, hostVar1);

							stmt.setInt(3, hostVar2);

							stmt.setTimestamp(4, hostVar3);

							stmt.setInt(5, hostVar4);

							execCtx.executeUpdate();
						} finally {
							execCtx.releaseStatement();
						}
					}
					break;
				}

			}

			// Reached only for numbers up to 3000. It reads the row count that executeUpdate left
			// on the shared execution context.
			retValue = execSQLJCxt.getUpdateCount();
		}

		// The result is either the helper's value for inserts and deletes, or the execution
		// context's update count.
		return retValue;
	}

	/**
	 * Public entry point. It validates, traces, runs the body, and on a -4498 client reroute runs
	 * it exactly once more. Any other SQLException is wrapped in OSCSQLException.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{

		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Runs before any trace or database work, so input it rejects never reaches
		// executeUpdateBody.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// The message, including the SQL text for sqlNo and both arrays, is built on every call.
		// The concatenation happens before entryTraceOnly decides anything.
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsV10.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// Always overwritten by a successful body run. If both attempts fail, an exception leaves
		// the method before the return.
		int retValue = -1;

		try {
			// Only SQLException is handled here. A ClassCastException or NullPointerException from
			// a mistyped element passes out unwrapped, and no exit trace is written.
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// A client reroute (-4498) leaves a usable connection, so the statement is run once more.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {

				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(methodName, methodName
							, "meet -4498 error, re-run the statement");
				}
				// The second run reuses the same sqljCxt and execSQLJCxt, because both fields are
				// already set. There is no third attempt: any SQLException here, including another
				// -4498, is wrapped and thrown.
				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName
								, "Fails to execute the SQL statement.");
					}
					// Keeps the driver's error code and SQLState on the wrapper, under the same
					// message id as the non-reroute path.
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e
							.getErrorCode(), e.getSQLState());
				}

			}
			else {
				// Covers every SQLException that is not a client reroute with code -4498.
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName
							, "Fails to execute the SQL statement.");
				}
				// Wrapped with the same message id as a failed retry, so callers cannot tell from
				// the id whether a retry happened.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx
						.getErrorCode(), sqlEx.getSQLState());
			}
		}
		// Written only when one of the attempts succeeded.
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		return retValue;
	}
}
