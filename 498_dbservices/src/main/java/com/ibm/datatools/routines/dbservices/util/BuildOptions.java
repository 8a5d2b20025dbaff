/*
 * Reads and writes server-side build options for routines by calling stored procedures through
 * JDBC callable statements. Each method calls one server procedure and treats a nonzero integer
 * return code as failure, throwing a plain Exception with a fixed message. The methods differ in
 * how they handle the connection. getRoutineOptions, setCompilerVariables and getCompilerVariables
 * close the passed connection when done, and setRoutineOptions turns autocommit off and leaves it
 * so. setRoutinePreOpts and getRoutinePreOpts close only their statement.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

public class BuildOptions
{




	public static void setRoutineOptions (Connection con, String preOpts) throws Exception {
		
		// Parameter 1 is the procedure's integer return value and parameter 2 the option string; a
		// return of 0 is success, and any other value throws.
		final String setOpts = "{?=call SYSPROC.SET_ROUTINE_OPTS(?)}";

		if (con==null) { // make sure there is a connection
			throw new Exception (DbServicesMessages.D_WARNG_6);
		}

		int result=0;

		// Autocommit is switched off and not restored, so the caller's connection stays in
		// manual-commit mode after this call.
		con.setAutoCommit(false);

		CallableStatement stmt = con.prepareCall(setOpts);
		try {
		stmt.registerOutParameter(1, Types.INTEGER);
		stmt.setString(2,preOpts);
		stmt.execute();

		result = stmt.getInt(1);
		if (result!=0) {
			throw new Exception (DbServicesMessages.D_WARNG_6);
		}
		} finally {
			stmt.close();
		}

	}

	public static String getRoutineOptions (Connection con) throws SQLException, Exception {

        if (con==null){ // make sure there is a connection
            throw new Exception(DbServicesMessages.D_WARNG_5);
        }
        
		// Takes ownership of con: the finally block commits and closes it whether the query
		// succeeds or throws, and any SQLException raised there is ignored.
		String getOpts = "VALUES SYSPROC.GET_ROUTINE_OPTS() INTO ?";
		String result = null;
		try {
			con.setAutoCommit(false);
	
	        CallableStatement stmt= con.prepareCall(getOpts);
	        stmt.registerOutParameter(1, Types.VARCHAR);
	        stmt.execute();
	
	        result = stmt.getString(1);
	        // With no server options the compiler variables are tried, and the exception is thrown
	        // only if that fallback gives no value either.
	        if (result == null) {
		        // The fallback reads prepOptions from the compiler variables; getCompilerVariables
		        // commits and closes con itself.
		        BuildOptionInfo binfo = getCompilerVariables(con);
		        if (binfo!=null) {
			        result = binfo.getPrepOptions();
		        }
		        if (result == null) {
		    		throw new Exception(DbServicesMessages.D_WARNG_5);
		        }
			}
		} finally {
			try {
				con.commit();
				con.close();
			}
			catch (SQLException e) {}
		}
        return result;
	}


	public static void setCompilerVariables (Connection con, BuildOptionInfo binfo) throws Exception {
				
		// Parameters 1 to 4 are the prep options, compiler path, compile command and keep-files
		// values in that order; parameter 5 is the return code, with 0 meaning success.
		final String SetCompilerVariables = "call db2psmdr!psmd_SetCompilerVariables (?,?,?,?,?)";

		if (con==null) { // make sure there is a connection
			throw new Exception (DbServicesMessages.D_WARNG_6);
		}

		int result=0;		
		try 
		{
			con.setAutoCommit(false);

	        CallableStatement stmt=con.prepareCall(SetCompilerVariables);
	        
			// binfo must not be null, since each of its getters is called here.
			stmt.setString(1,binfo.getPrepOptions());
			stmt.setString(2,binfo.getCompilerPath());
			stmt.setString(3,binfo.getCompileCommand());
			stmt.setString(4,binfo.getKeepFiles());
	        stmt.registerOutParameter(5, Types.INTEGER);
	        stmt.execute();
	        
	        result = stmt.getInt(5);
	        if (result != 0) {
				throw new Exception (DbServicesMessages.D_WARNG_6);
	        }
	        con.commit();
		} finally {
			try {
				// Work not committed above, such as after a failed call, is rolled back before
				// the close.
				con.rollback();
				con.close();
			}
			catch (SQLException e) {}
		}
	}



	public static BuildOptionInfo getCompilerVariables (Connection con) throws SQLException, Exception {

        if (con==null){ // make sure there is a connection
            throw new Exception(DbServicesMessages.D_WARNG_5);
        }

        // The out parameters follow the setter's order, so each value comes back into the matching
        // BuildOptionInfo field.
        final String GetCompilerVariables = "call db2psmdr!psmd_GetCompilerVariables (?,?,?,?,?)";
        BuildOptionInfo binfo = new BuildOptionInfo();
		int result=0;
		try {
			con.setAutoCommit(false);
	
	        CallableStatement stmt= con.prepareCall(GetCompilerVariables);
	        
	        stmt.registerOutParameter(1, Types.VARCHAR); // prepOptions
	        stmt.registerOutParameter(2, Types.VARCHAR); // compilerPath
	        stmt.registerOutParameter(3, Types.VARCHAR); // compileCommand	        
	        stmt.registerOutParameter(4, Types.VARCHAR); // keepFiles	        
	        stmt.registerOutParameter(5, Types.INTEGER); // TRCODE
	
	        stmt.execute();
	        
	        result = stmt.getInt(5);
	        if (result!=0) {
				throw new Exception(DbServicesMessages.D_WARNG_5);
	        }
	        
	        // Values are read only after a return code of 0; the returned object is never null,
	        // though its fields can be when the procedure returns SQL NULL.
	        binfo.setPrepOptions(stmt.getString(1));
	        binfo.setCompilerPath(stmt.getString(2));
	        binfo.setCompileCommand(stmt.getString(3));
	        binfo.setKeepFiles(stmt.getString(4));
		} finally {
			try {
				con.commit();
				con.close();
			}
			catch (SQLException e) {}
		}
        return binfo;
	}


	public static void setRoutinePreOpts (Connection con, String preOpts) throws Exception {
				
		final String sql = "call SYSPROC.SET_DB2_SQLROUTINE_PREOPTS (?,?)";

		if (con==null) { // make sure there is a connection
			throw new Exception (DbServicesMessages.D_WARNG_6);
		}

		int result=0;		
	    // Unlike the other methods, this one leaves autocommit and the connection as they are and
	    // closes only the statement.
	    CallableStatement stmt = con.prepareCall(sql);
	    try {
		stmt.setString(1,preOpts);
		stmt.registerOutParameter(2, Types.INTEGER);
	    stmt.execute();
	    
	    result = stmt.getInt(2);
	    if (result != 0) {
			throw new Exception (DbServicesMessages.D_WARNG_6);
	    }
	    } finally {
	    	stmt.close();
	    }
	}


	/**
	 * This procedure returns only prep options, so the other three fields are set to null
	 * explicitly, unlike in getCompilerVariables.
	 */
	public static BuildOptionInfo getRoutinePreOpts (Connection con) throws SQLException, Exception {

        if (con==null){
            throw new Exception(DbServicesMessages.D_WARNG_5);
        }

        BuildOptionInfo binfo = new BuildOptionInfo();
        final String GetCompilerVariables = "call SYSPROC.GET_DB2_SQLROUTINE_PREOPTS (?,?)";
		int result=0;
	
        CallableStatement stmt= con.prepareCall(GetCompilerVariables);
        try {
	        
        stmt.registerOutParameter(1, Types.VARCHAR); // prepOptions
        stmt.registerOutParameter(2, Types.INTEGER); // TRCODE	
        stmt.execute();

        // Return code 0 fills the object; any other value throws, and the finally block still
        // closes the statement.
        result = stmt.getInt(2);
        if (result==0){
	        binfo.setPrepOptions(stmt.getString(1));
	        binfo.setCompilerPath(null);
	        binfo.setCompileCommand(null);
	        binfo.setKeepFiles(null);
        }
        else{
			throw new Exception(DbServicesMessages.D_WARNG_5);
        }
        } finally {
        	stmt.close();
        }
        return binfo;
	}




}
