/*
 * Runs a fixed set of precompiled SQLJ queries, picked by SQL number from the statement list in
 * WIASCSQLs, and hands each result back as a plain JDBC ResultSet. executeQuery checks the number
 * and argument shape, then calls executeQueryBody, and calls it once more if the first attempt
 * fails with error -4498 and a client-reroute exception. executeQueryBody builds the SQLJ
 * connection and execution contexts on first use and keeps them in fields. It then copies the
 * caller's string arrays into fixed slots of 30, binds them and stores the result set in rs.
 * getNextResultSet and close work on that same shared state, so close should come after the caller
 * has finished reading every result set.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;

/**
 * <p>
 * Static SQL executor that runs the precompiled SQLJ queries listed in WIASCSQLs,
 * selected by their SQL number. Only queries are supported.
 * </p>
 */

public class WIASCStaticSQLExecutorImpl extends SQLExecutorImpl  implements StaticSQLExecutor {
    private static final String className  = WIASCStaticSQLExecutorImpl.class.getName();

    /**
     * Statement texts indexed by SQL number; getSQLStatement, the trace output and checkConditions
     * all read the text at the same index that executeQueryBody uses to choose its switch case.
     */
    private static final String[] sqls  = WIASCSQLs.getSqls();
    /**
     * Count of known statements; checkInputGeneral rejects any sqlNo equal to or above it, so with
     * three statements a sqlNo of 3 fails before anything runs.
     */
    private static final int size = sqls.length;
    /**
     * Statement kinds given to the inherited checkConditions; executeQuery passes SELECT.
     */
    private static int SELECT = 1;
    private static int NON_SELECT = 2;
    
	/**
	 * SQLJ connection context built lazily from the inherited connection field and reused by every
	 * later query until close clears it.
	 */
	WIASCSQLJContext sqljCxt    = null;
	/**
	 * Execution context taken from sqljCxt; it registers each statement, supplies fetch size and
	 * max rows, and is what getNextResultSet asks for further result sets.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Result set of the latest query or of the latest getNextResultSet call; executeQuery returns
	 * it and close closes it.
	 */
	private java.sql.ResultSet rs;
    
    public WIASCStaticSQLExecutorImpl()
    {
    }
    
    /**
     * Passes the JDBC connection to the superclass, where it becomes the connection field that
     * executeQueryBody wraps in an SQLJ context.
     */
    public WIASCStaticSQLExecutorImpl(Connection conn)
    {
    	super(conn);
    }
    
    /**
     * Returns the statement text for a number with no range check of its own, unlike executeQuery.
     */
    @Override
    public String getSQLStatement(int sqlNo)
    {
        return sqls[sqlNo];
    }

	/**
	 * Returns the result set as it is stored in the rs field, so a later call to executeQuery or
	 * getNextResultSet on this executor replaces what rs refers to.
	 */
	@Override
	public java.sql.ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		
		// Validates the number and the matching lengths first, so the trace below and
		// checkConditions index sqls only after the upper bound has been checked.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		
		/** Do trace */
		if(DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, 
					"Starts to execute the SQL statement:\n" +
					sqls[sqlNo] +
			        ". Parameters: " +
					getArrayString(hostVars) +
			        ". Parameter types: " +
			        getArrayString(hostVarTypes));

		// Hands the statement text and the SELECT kind to the inherited check before any SQL is
		// run.
		checkConditions(sqls[sqlNo], SELECT);

        try
        {
        	// Any SQLException from binding or execution lands in the catch below;
        	// OSCSQLExceptions from the argument checks pass straight through to the caller.
        	executeQueryBody(sqlNo, hostVarTypes, hostVars);
        }
        catch(SQLException sqlEx) {
            /** if -4498, re-execute the statement according to "client affinities" */
            if ((sqlEx.getErrorCode() == -4498) && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
            	if(DAConst.isTraceEnabled())
    				DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
            	
            	// Only error code -4498 with a class the reroute check accepts gets a second
            	// attempt; the contexts are reused as they are, and argument checking and copying
            	// are done again.
            	try
            	{
            		executeQueryBody(sqlNo, hostVarTypes, hostVars);
            	}
            	catch(SQLException e)
            	{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
							"Fails to execute the SQL statement.");
					// A failure on the second attempt is not retried again; its error code and SQL
					// state are carried into the OSCSQLException.
					throw new OSCSQLException(e,
							new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
            	}
            }
            else {
				// Any other SQLException is wrapped at once, with its code and state kept, and
				// nothing is retried.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx,
						new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
            }
        } 
        
        /** Do trace */
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");

		// Reaching here means one attempt succeeded and set rs; a sqlNo with no case below leaves
		// rs as it was before the call.
		return rs;
	}
	
	

/**
 * Runs one statement by number: each case checks its argument count, spreads the caller's arrays
 * into fixed host variables, binds them in marker order, executes through the SQLJ execution
 * context, and leaves the result in rs.
 */
private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
		Object[] hostVars) throws SQLException, OSCSQLException {
	final String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
	
	// Lazy creation means the first query needs a usable connection; after that the same context
	// is used for every statement and retry.
	if (sqljCxt == null)
		sqljCxt = new WIASCSQLJContext(connection);

	if (execSQLJCxt == null)
		execSQLJCxt = sqljCxt.getExecutionContext();

	// The case number equals the statement index given to registerStatement, so each case must
	// stay paired with its own statement in the profile.
	switch (sqlNo) {
	case 0:
		// Statement 0 takes two arguments: an array of table names and an array of creators,
		// paired by position.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		String[] tabNames;
		String[] tabCreators;
		
		// Fixed size of 30 matches the 30 name markers and 30 creator markers in the statement;
		// slots the caller does not fill stay null and are bound as null.
		tabNames = new String[30];
		tabCreators = new String[30];
        
		int actureSize = 0;
		int hostVarsSize = 0;
		
		// More than 30 names is refused before any copy; exactly 30 passes.
		if (((String[])hostVars[0]).length > 30) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Host variables' number exceeds the limitation.");
			throw new OSCSQLException(null,
					new OSCMessage("04010207"));
		}
		// The cast assumes each argument is an array; a String[] passes both this cast and the one
		// above.
		actureSize = ((Object[])hostVars[0]).length;
		hostVarsSize = tabNames.length;
		
		// The number copied is the smaller of the supplied length and 30; for 3 names, actureSize
		// is 3, hostVarsSize is 30, so size is 3 and slots 3 to 29 stay null. This local size
		// hides the static field of the same name.
		int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
		System.arraycopy(hostVars[0], 0, tabNames, 0, size);
		
		// One local per marker keeps the binding below a plain list of setString calls in marker
		// order.
		String h1 = tabNames[0];
		String h2 = tabNames[1];
		String h3 = tabNames[2];
		String h4 = tabNames[3];
		String h5 = tabNames[4];
		String h6 = tabNames[5];
		String h7 = tabNames[6];
		String h8 = tabNames[7];
		String h9 = tabNames[8];
		String h10 = tabNames[9];
		String h11 = tabNames[10];
		String h12 = tabNames[11];
		String h13 = tabNames[12];
		String h14 = tabNames[13];
		String h15 = tabNames[14];
		String h16 = tabNames[15];
		String h17 = tabNames[16];
		String h18 = tabNames[17];
		String h19 = tabNames[18];
		String h20 = tabNames[19];
		String h21 = tabNames[20];
		String h22 = tabNames[21];
		String h23 = tabNames[22];
		String h24 = tabNames[23];
		String h25 = tabNames[24];
		String h26 = tabNames[25];
		String h27 = tabNames[26];
		String h28 = tabNames[27];
		String h29 = tabNames[28];
		String h30 = tabNames[29];
		
		// The creator array has no 30-entry check of its own: with 40 creators size becomes 30 and
		// only the first 30 are copied, while 12 creators fill slots 0 to 11.
		actureSize = ((Object[])hostVars[1]).length;
		hostVarsSize = tabNames.length;
		size = hostVarsSize > actureSize ? actureSize : hostVarsSize;		
		System.arraycopy(hostVars[1], 0, tabCreators, 0, size);
		
		// Creator slot n pairs with name slot n, since both arrays are copied from index 0.
		String hc1 = tabCreators[0];
		String hc2 = tabCreators[1];
		String hc3 = tabCreators[2];
		String hc4 = tabCreators[3];
		String hc5 = tabCreators[4];
		String hc6 = tabCreators[5];
		String hc7 = tabCreators[6];
		String hc8 = tabCreators[7];
		String hc9 = tabCreators[8];
		String hc10 = tabCreators[9];
		String hc11 = tabCreators[10];
		String hc12 = tabCreators[11];
		String hc13 = tabCreators[12];
		String hc14 = tabCreators[13];
		String hc15 = tabCreators[14];
		String hc16 = tabCreators[15];
		String hc17 = tabCreators[16];
		String hc18 = tabCreators[17];
		String hc19 = tabCreators[18];
		String hc20 = tabCreators[19];
		String hc21 = tabCreators[20];
		String hc22 = tabCreators[21];
		String hc23 = tabCreators[22];
		String hc24 = tabCreators[23];
		String hc25 = tabCreators[24];
		String hc26 = tabCreators[25];
		String hc27 = tabCreators[26];
		String hc28 = tabCreators[27];
		String hc29 = tabCreators[28];
		String hc30 = tabCreators[29];
		

        
        
		// The traced count is that of the creator copy, because size was overwritten above; the
		// names printed include the null slots.
		if(DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, 
					"Count:"+size+"; Names: "+getArrayString(tabNames));
		
		   
	    {
	    
	        // Null contexts are reported through the SQLJ runtime's own error calls before a
	        // statement is registered.
	        sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
	        if(__sJT_connCtx == null)
	          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

	        sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
	        if(__sJT_execCtx == null)
	          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	        WIASCIter0 iter0;
	        // Locking the execution context keeps register, bind, execute and release as one
	        // sequence if another thread uses the same context.
	        synchronized(__sJT_execCtx)
	        {
	            // Registers statement 0 of the profile under profile key 0; the returned statement
	            // object is filled in below.
	            sqlj.runtime.profile.RTStatement __sJT_stmt = 	__sJT_execCtx.registerStatement(__sJT_connCtx, WIASCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
	            try
	            {
	                // Markers 1 to 30 take the names in order.
	                __sJT_stmt.setString(1, h1);
	                __sJT_stmt.setString(2, h2);
	                __sJT_stmt.setString(3, h3);
					__sJT_stmt.setString(4, h4);
					__sJT_stmt.setString(5, h5);
					__sJT_stmt.setString(6, h6);
					__sJT_stmt.setString(7, h7);
					__sJT_stmt.setString(8, h8);
					__sJT_stmt.setString(9, h9);

					__sJT_stmt.setString(10, h10);
					__sJT_stmt.setString(11, h11);
					__sJT_stmt.setString(12, h12);
					__sJT_stmt.setString(13, h13);
					__sJT_stmt.setString(14, h14);
					__sJT_stmt.setString(15, h15);
					__sJT_stmt.setString(16, h16);
					__sJT_stmt.setString(17, h17);
					__sJT_stmt.setString(18, h18);

					__sJT_stmt.setString(19, h19);
					__sJT_stmt.setString(20, h20);
					__sJT_stmt.setString(21, h21);
					__sJT_stmt.setString(22, h22);
					__sJT_stmt.setString(23, h23);
					__sJT_stmt.setString(24, h24);
					__sJT_stmt.setString(25, h25);
					__sJT_stmt.setString(26, h26);
					__sJT_stmt.setString(27, h27);

					__sJT_stmt.setString(28, h28);
					__sJT_stmt.setString(29, h29);
					__sJT_stmt.setString(30, h30);
					// Markers 31 to 60 take the creators, so creator n goes to marker 30 + n.
					__sJT_stmt.setString(31, hc1);
					__sJT_stmt.setString(32, hc2);
					__sJT_stmt.setString(33, hc3);
					__sJT_stmt.setString(34, hc4);
					__sJT_stmt.setString(35, hc5);
					__sJT_stmt.setString(36, hc6);

					__sJT_stmt.setString(37, hc7);
					__sJT_stmt.setString(38, hc8);
					__sJT_stmt.setString(39, hc9);
					__sJT_stmt.setString(40, hc10);
					__sJT_stmt.setString(41, hc11);
					__sJT_stmt.setString(42, hc12);
					__sJT_stmt.setString(43, hc13);
					__sJT_stmt.setString(44, hc14);
					__sJT_stmt.setString(45, hc15);

					__sJT_stmt.setString(46, hc16);
					__sJT_stmt.setString(47, hc17);
					__sJT_stmt.setString(48, hc18);
					__sJT_stmt.setString(49, hc19);
					__sJT_stmt.setString(50, hc20);
					__sJT_stmt.setString(51, hc21);
					__sJT_stmt.setString(52, hc22);
					__sJT_stmt.setString(53, hc23);
					__sJT_stmt.setString(54, hc24);

					__sJT_stmt.setString(55, hc25);
					__sJT_stmt.setString(56, hc26);
					__sJT_stmt.setString(57, hc27);
					__sJT_stmt.setString(58, hc28);
					__sJT_stmt.setString(59, hc29);
					__sJT_stmt.setString(60, hc30);
	                // The iterator wraps the executed query together with the context's fetch size
	                // and max rows.
	                iter0 = new WIASCIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
	            }
	            finally
	            {
	                // Release runs in finally, so a failed bind or execute still frees the
	                // registered statement before the exception leaves.
	                __sJT_execCtx.releaseStatement();
	            }
	        }
	        // Only the JDBC result set is kept from the iterator; callers read it through the
	        // ResultSet interface.
	        rs = iter0.getResultSet();
	    }

        break;
        case 1:
    		// Statement 1 has the same two-array shape as statement 0 and reuses its locals,
    		// rebinding them from fresh arrays.
    		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
    		


    		// New arrays are allocated so no value from an earlier case can remain in a slot.
    		tabNames = new String[30];
    		tabCreators = new String[30];
    		actureSize = 0;
    		hostVarsSize = 0;
            
    		if (((String[])hostVars[0]).length > 30) {
    			if (DAConst.isTraceEnabled())
    				DAConst.traceOnly(className, methodName,
    						"Host variables' number exceeds the limitation.");
    			throw new OSCSQLException(null,
    					new OSCMessage("04010207"));
    		}
    		actureSize = ((Object[])hostVars[0]).length;
    		hostVarsSize = tabNames.length;
    		
    		size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
    		System.arraycopy(hostVars[0], 0, tabNames, 0, size);
    		
    		h1 = tabNames[0];
    		h2 = tabNames[1];
    		h3 = tabNames[2];
    		h4 = tabNames[3];
    		h5 = tabNames[4];
    		h6 = tabNames[5];
    		h7 = tabNames[6];
    		h8 = tabNames[7];
    		h9 = tabNames[8];
    		h10 = tabNames[9];
    		h11 = tabNames[10];
    		h12 = tabNames[11];
    		h13 = tabNames[12];
    		h14 = tabNames[13];
    		h15 = tabNames[14];
    		h16 = tabNames[15];
    		h17 = tabNames[16];
    		h18 = tabNames[17];
    		h19 = tabNames[18];
    		h20 = tabNames[19];
    		h21 = tabNames[20];
    		h22 = tabNames[21];
    		h23 = tabNames[22];
    		h24 = tabNames[23];
    		h25 = tabNames[24];
    		h26 = tabNames[25];
    		h27 = tabNames[26];
    		h28 = tabNames[27];
    		h29 = tabNames[28];
    		h30 = tabNames[29];
    		
    		actureSize = ((Object[])hostVars[1]).length;
    		hostVarsSize = tabNames.length;
    		size = hostVarsSize > actureSize ? actureSize : hostVarsSize;	
    		System.arraycopy(hostVars[1], 0, tabCreators, 0, size);
    		
    		hc1 = tabCreators[0];
    		hc2 = tabCreators[1];
    		hc3 = tabCreators[2];
    		hc4 = tabCreators[3];
    		hc5 = tabCreators[4];
    		hc6 = tabCreators[5];
    		hc7 = tabCreators[6];
    		hc8 = tabCreators[7];
    		hc9 = tabCreators[8];
    		hc10 = tabCreators[9];
    		hc11 = tabCreators[10];
    		hc12 = tabCreators[11];
    		hc13 = tabCreators[12];
    		hc14 = tabCreators[13];
    		hc15 = tabCreators[14];
    		hc16 = tabCreators[15];
    		hc17 = tabCreators[16];
    		hc18 = tabCreators[17];
    		hc19 = tabCreators[18];
    		hc20 = tabCreators[19];
    		hc21 = tabCreators[20];
    		hc22 = tabCreators[21];
    		hc23 = tabCreators[22];
    		hc24 = tabCreators[23];
    		hc25 = tabCreators[24];
    		hc26 = tabCreators[25];
    		hc27 = tabCreators[26];
    		hc28 = tabCreators[27];
    		hc29 = tabCreators[28];
    		hc30 = tabCreators[29];
    		

            
            
    		if(DAConst.isTraceEnabled())
    			DAConst.entryTraceOnly(className, methodName, 
    					"Count:"+size+"; Names: "+getArrayString(tabNames));
    		
    		   
    	    {
    	    
    	        sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
    	        if(__sJT_connCtx == null)
    	          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

	        sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
	        if(__sJT_execCtx == null)
	          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	        WIASCIter1 iter1;
	        synchronized(__sJT_execCtx)
	        {
	            // Same profile key, statement index 1; the binding layout and limits are the same
	            // as for statement 0.
	            sqlj.runtime.profile.RTStatement __sJT_stmt = 	__sJT_execCtx.registerStatement(__sJT_connCtx, WIASCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
	            try
	            {
	                __sJT_stmt.setString(1, h1);
	                __sJT_stmt.setString(2, h2);
	                __sJT_stmt.setString(3, h3);
					__sJT_stmt.setString(4, h4);
					__sJT_stmt.setString(5, h5);
					__sJT_stmt.setString(6, h6);
					__sJT_stmt.setString(7, h7);
					__sJT_stmt.setString(8, h8);
					__sJT_stmt.setString(9, h9);

					__sJT_stmt.setString(10, h10);
					__sJT_stmt.setString(11, h11);
					__sJT_stmt.setString(12, h12);
					__sJT_stmt.setString(13, h13);
					__sJT_stmt.setString(14, h14);
					__sJT_stmt.setString(15, h15);
					__sJT_stmt.setString(16, h16);
					__sJT_stmt.setString(17, h17);
					__sJT_stmt.setString(18, h18);

					__sJT_stmt.setString(19, h19);
					__sJT_stmt.setString(20, h20);
					__sJT_stmt.setString(21, h21);
					__sJT_stmt.setString(22, h22);
					__sJT_stmt.setString(23, h23);
					__sJT_stmt.setString(24, h24);
					__sJT_stmt.setString(25, h25);
					__sJT_stmt.setString(26, h26);
					__sJT_stmt.setString(27, h27);

					__sJT_stmt.setString(28, h28);
					__sJT_stmt.setString(29, h29);
					__sJT_stmt.setString(30, h30);
					__sJT_stmt.setString(31, hc1);
					__sJT_stmt.setString(32, hc2);
					__sJT_stmt.setString(33, hc3);
					__sJT_stmt.setString(34, hc4);
					__sJT_stmt.setString(35, hc5);
					__sJT_stmt.setString(36, hc6);

					__sJT_stmt.setString(37, hc7);
					__sJT_stmt.setString(38, hc8);
					__sJT_stmt.setString(39, hc9);
					__sJT_stmt.setString(40, hc10);
					__sJT_stmt.setString(41, hc11);
					__sJT_stmt.setString(42, hc12);
					__sJT_stmt.setString(43, hc13);
					__sJT_stmt.setString(44, hc14);
					__sJT_stmt.setString(45, hc15);

					__sJT_stmt.setString(46, hc16);
					__sJT_stmt.setString(47, hc17);
					__sJT_stmt.setString(48, hc18);
					__sJT_stmt.setString(49, hc19);
					__sJT_stmt.setString(50, hc20);
					__sJT_stmt.setString(51, hc21);
					__sJT_stmt.setString(52, hc22);
					__sJT_stmt.setString(53, hc23);
					__sJT_stmt.setString(54, hc24);

					__sJT_stmt.setString(55, hc25);
					__sJT_stmt.setString(56, hc26);
					__sJT_stmt.setString(57, hc27);
					__sJT_stmt.setString(58, hc28);
					__sJT_stmt.setString(59, hc29);
					__sJT_stmt.setString(60, hc30);
	                // Wraps the result in the iterator type for statement 1 before storing its
	                // result set in rs.
	                iter1 = new WIASCIter1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
	            }
	            finally
	            {
	                __sJT_execCtx.releaseStatement();
	            }
	        }
	        rs = iter1.getResultSet();
	    }

            
            break;
        case 2:
    		// Statement 2 takes a single argument: the array of table names, with no creators.
    		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

    		tabNames = new String[30];
    		actureSize = 0;
    		hostVarsSize = 0;
            
    		// Same rule of at most 30 names; the names fill markers 1 to 30 only.
    		if (((String[])hostVars[0]).length > 30) {
    			if (DAConst.isTraceEnabled())
    				DAConst.traceOnly(className, methodName,
    						"Host variables' number exceeds the limitation.");
    			throw new OSCSQLException(null,
    					new OSCMessage("04010207"));
    		}
    		actureSize = ((Object[])hostVars[0]).length;
    		hostVarsSize = tabNames.length;
    		
    		size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
    		System.arraycopy(hostVars[0], 0, tabNames, 0, size);
    		
    		// Reassigns the name locals declared in case 0; the creator locals are not bound for
    		// this statement.
    		h1 = tabNames[0];
    		h2 = tabNames[1];
    		h3 = tabNames[2];
    		h4 = tabNames[3];
    		h5 = tabNames[4];
    		h6 = tabNames[5];
    		h7 = tabNames[6];
    		h8 = tabNames[7];
    		h9 = tabNames[8];
    		h10 = tabNames[9];
    		h11 = tabNames[10];
    		h12 = tabNames[11];
    		h13 = tabNames[12];
    		h14 = tabNames[13];
    		h15 = tabNames[14];
    		h16 = tabNames[15];
    		h17 = tabNames[16];
    		h18 = tabNames[17];
    		h19 = tabNames[18];
    		h20 = tabNames[19];
    		h21 = tabNames[20];
    		h22 = tabNames[21];
    		h23 = tabNames[22];
    		h24 = tabNames[23];
    		h25 = tabNames[24];
    		h26 = tabNames[25];
    		h27 = tabNames[26];
    		h28 = tabNames[27];
    		h29 = tabNames[28];
    		h30 = tabNames[29];
    		
    		

            
            
    		if(DAConst.isTraceEnabled())
    			DAConst.entryTraceOnly(className, methodName, 
    					"Count:"+size+"; Names: "+getArrayString(tabNames));
    		
    		   
    	    {
    	    
    	        sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt;
    	        if(__sJT_connCtx == null)
    	          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
    	        		
	        sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
	        if(__sJT_execCtx == null)
	          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	        WIASCIter2 iter2;
	        synchronized(__sJT_execCtx)
	        {
	            // Statement index 2 under the same profile key.
	            sqlj.runtime.profile.RTStatement __sJT_stmt = 	__sJT_execCtx.registerStatement(__sJT_connCtx, WIASCStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
	            try
	            {
	                __sJT_stmt.setString(1, h1);
	                __sJT_stmt.setString(2, h2);
	                __sJT_stmt.setString(3, h3);
					__sJT_stmt.setString(4, h4);
					__sJT_stmt.setString(5, h5);
					__sJT_stmt.setString(6, h6);
					__sJT_stmt.setString(7, h7);
					__sJT_stmt.setString(8, h8);
					__sJT_stmt.setString(9, h9);

					__sJT_stmt.setString(10, h10);
					__sJT_stmt.setString(11, h11);
					__sJT_stmt.setString(12, h12);
					__sJT_stmt.setString(13, h13);
					__sJT_stmt.setString(14, h14);
					__sJT_stmt.setString(15, h15);
					__sJT_stmt.setString(16, h16);
					__sJT_stmt.setString(17, h17);
					__sJT_stmt.setString(18, h18);

					__sJT_stmt.setString(19, h19);
					__sJT_stmt.setString(20, h20);
					__sJT_stmt.setString(21, h21);
					__sJT_stmt.setString(22, h22);
					__sJT_stmt.setString(23, h23);
					__sJT_stmt.setString(24, h24);
					__sJT_stmt.setString(25, h25);
					__sJT_stmt.setString(26, h26);
					__sJT_stmt.setString(27, h27);

					__sJT_stmt.setString(28, h28);
					__sJT_stmt.setString(29, h29);
					__sJT_stmt.setString(30, h30);	                
	                // Marker 30 is the last one bound before execution for this statement.
	                iter2 = new WIASCIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
	            }
	            finally
	            {
	                __sJT_execCtx.releaseStatement();
	            }
	        }
	        rs = iter2.getResultSet();
	    }

            
            
            break;
        // A number within range but without a case runs nothing and leaves rs unchanged.
        default:
        	break;
        
    }
}

	/**
	 * Always throws, because this executor only runs queries.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		
		/** "executeUpdate" is not supported by this executor */
		throw new UnsupportedOperationException();
	}

	/**
	 * Always throws; stored procedure calls are not handled here.
	 */
	@Override
	public java.sql.ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
			Object[] outParas) throws ConnectionFailException, OSCSQLException {
		
		/** "executeStroredProcedure" is not supported by this executor */
		throw new UnsupportedOperationException();
	}

    /**
     * Moves to the next result set of the last executed statement through the shared execution
     * context; the result is null if no query has run or no more sets exist.
     */
    @Override
    public ResultSet getNextResultSet()
            throws OSCSQLException {
        final String methodName = "getNextResultSet()";

        /** Do trace */
        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(className, methodName, "");

        ResultSet retValue = null;

        try {
            if (execSQLJCxt != null) {
            	// rs is overwritten with whatever is returned, null included, so after the last
            	// set rs no longer refers to an earlier result set.
            	if ((rs = execSQLJCxt.getNextResultSet()) != null) {
            		retValue = rs;
                }
            }
        }
        catch (SQLException sqlEx) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(className, methodName,
                		"Fails to get more ResultSet.");
            // Same wrapping as in executeQuery: the SQL error code and state go into the
            // OSCSQLException.
            throw new OSCSQLException(sqlEx,
                    new OSCMessage("04010201"),
                    sqlEx.getErrorCode(), sqlEx.getSQLState());
        }

        /** Do trace */
        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "");

        return retValue;
    }
    
	/**
	 * Closes the current result set and drops every reference the executor holds; a failure to
	 * close is only traced or logged, never thrown.
	 */
	@Override
	public void close() {
		final String methodName = "close()";

		/** Do trace */
		if(DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

        try{
        	if(rs != null)
        		rs.close();
		}
		catch(SQLException sqlEx){
			if(DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			
			if(DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
        finally{
        	// Cleared in finally so the fields are reset even if rs.close failed; a later
        	// executeQueryBody would rebuild the contexts from whatever connection holds then.
        	rs = null;
        	connection = null;
        	sqljCxt = null;
        	execSQLJCxt = null;
        }

        /** Do trace */
        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		
	}
    
    /**
     * <p>Check the input parameter's validity</p>
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @return
     * @throws OSCSQLException
     */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) 
		throws OSCSQLException
	{
		// Checks only the upper bound of sqlNo and that names and types match in count; either
		// array may be null here, leaving that check to checkInputSpecial.
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		
		// sqls has indexes 0 to size - 1, so a sqlNo equal to size is already out of range.
		if(sqlNo >= WIASCStaticSQLExecutorImpl.size)
		{
			/** Do trace */
			if(DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor." +
						"sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		
		/** length of input parameters and parameter types are not same */
		if(hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length)
		{
			/** Do trace */
			if(DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
						"Length of input parameters and parameter types are not same");
			// Raised only when both arrays are present and differ in length, for example 2 values
			// with 1 type.
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		
		/** pass this check_point then begin to check specified parameter types */
		return true;
	}
	
    /**
     * <p>Check the input parameter's validity</p>
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @return
     * @throws OSCSQLException
     */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) 
		throws OSCSQLException
	{
		// Requires both arrays to be present and the value count to equal what the statement
		// expects: 2 for statements 0 and 1, 1 for statement 2.
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		
		/** number of input parameters must match the expected host variable number */
		if(hostVars != null && hostVarTypes != null)
		{
			// Only the length of hostVars is compared; hostVarTypes was already matched to it in
			// checkInputGeneral.
			if(hostVars.length != hostVarnumber)
			{
				/** Do trace */
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
							"Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage("04010205"));
			}
		}
		else
		{
			/** Do trace */
			if(DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
						"The parameter, which should not be null, is null.");
			// A null value array or a null type array ends the call here, even for a statement
			// that takes arguments.
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		
		/** pass this check_point then begin to check specified parameter types */
		return true;
	}

}
