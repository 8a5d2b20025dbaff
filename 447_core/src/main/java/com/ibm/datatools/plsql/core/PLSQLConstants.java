/*
 * Holds fixed values for the PL/SQL package feature: the language name that PLSQLModelFactory and
 * PLSQLModelUtil set on new and copied packages, SQL keywords, and text fragments that together
 * spell out an example package specification and body. Fragments that name a data type come in
 * Oracle and DB2 pairs that differ only in writing INT or INTEGER. Every member is a static final
 * constant, so there is no state and no call order.
 */
package com.ibm.datatools.plsql.core;

/**
 * Constants unique to the scope of the PL/SQL Language feature project.
 */
public class PLSQLConstants {

	public static final int OBJECT_PLSQLPACKAGE = 100;
	public static final int LANGUAGE_CODE_PLSQL = 200;
	/**
	 * LITERAL_NAME_PLSQL is the same name without the slash.
	 */
	public static final String LANGUAGE_NAME_PLSQL = "PL/SQL";
	public static final String LITERAL_NAME_PLSQL = "PLSQL";
	
	public static final String PACKAGE			= "PACKAGE";
	public static final String CODEGEN_CREATE	= "CREATE OR REPLACE";
	public static final String CODEGEN_AS       = "AS";
	public static final String CODEGEN_BEGIN    = "BEGIN";
	public static final String CODEGEN_END      = "END";
	public static final String CODEGEN_RETURN   = "RETURN";
	public static final String CODEGEN_NULL     = "NULL";
	public static final String CODEGEN_ROW      = "ROW";
	public static final String CODEGEN_TABLE    = "TABLE";
	public static final String CODEGEN_IN           = "IN";
	public static final String CODEGEN_OUT          = "OUT";	
	/**
	 * PARM_MODE_INOUT_PLSQL below holds this same text.
	 */
	public static final String CODEGEN_IN_OUT       = "IN OUT";	
	public static final String CODEGEN_MULTILINE_CMT_CLOSE = "*/";
	/**
	 * The *_COMMENT strings carry no delimiters of their own.
	 */
	public static final String CODEGEN_MULTILINE_CMT_OPEN  = "/*";

	/**
	 * The body procedure declares X, increments it, and closes with END ExampleProcedure, which
	 * matches the name in its signature; the signature keeps a trailing space so that text can
	 * follow it directly.
	 */
	public static final String CODE_GEN_PLSQLBODY_PROC_ASSIGN    = "X := X + 1;";
	public static final String CODE_GEN_PLSQLBODY_COMMENT        = "PL/SQL package body";
	public static final String CODE_GEN_PLSQLBODY_PROC_DECLARE_ORACLE =  "X INT := 1;";
	public static final String CODE_GEN_PLSQLBODY_PROC_DECLARE_DB2 	  =  "X INTEGER := 1;";
 	public static final String CODE_GEN_PLSQLBODY_PROC_END       = "END ExampleProcedure;";
 	public static final String CODE_GEN_PLSQLBODY_PROC_SIGNATURE = "PROCEDURE ExampleProcedure ";;

 	public static final String CODE_GEN_PLSQLSPEC_COMMENT    		= "PL/SQL package specification";
 	/**
 	 * Specification lines are single declarations ending in a semicolon, using the same
 	 * ExampleFunction and ExampleProcedure names as the body fragments.
 	 */
 	public static final String CODE_GEN_PLSQLSPEC_FUNCTION_ORACLE 	= "FUNCTION ExampleFunction RETURN INT;";
 	public static final String CODE_GEN_PLSQLSPEC_FUNCTION_DB2 		= "FUNCTION ExampleFunction RETURN INTEGER;";
 	public static final String CODE_GEN_PLSQLSPEC_PROCEDURE 		= "PROCEDURE ExampleProcedure;";

 	public static final String CODE_GEN_PLSQLBODY_FUNC_SIGNATURE     = "FUNCTION ExampleFunction ";
	public static final String CODE_GEN_PLSQLBODY_FUNC_RET_TYPE_ORACLE = "RETURN INT";
	public static final String CODE_GEN_PLSQLBODY_FUNC_RET_TYPE_DB2 	 = "RETURN INTEGER";
	public static final String CODE_GEN_PLSQLBODY_FUNC_DECLARE_ORACLE = "X INT;";
	public static final String CODE_GEN_PLSQLBODY_FUNC_DECLARE_DB2 		= "X INTEGER;";
	public static final String CODE_GEN_PLSQLBODY_FUNC_ASSIGN = "X := 1;";
	/**
	 * Holds only the returned expression and its semicolon, without the RETURN keyword.
	 */
	public static final String CODE_GEN_PLSQLBODY_FUNC_RETURNVAL = "(X + 1);";
	public static final String CODE_GEN_PLSQLBODY_FUNC_END = "END ExampleFunction;";
	
	public static final String CODE_GEN_PLSQLFUNC_COMMENT   = "PL/SQL user-defined function body";
	public static final String CODE_GEN_PLSQLPROC_COMMENT   = "PL/SQL stored procedure body";
	public static final String CODE_GEN_PLSQLINIT_COMMENT   = "Initialization statements";
	public static final String PARM_MODE_INOUT_PLSQL = "IN OUT";

}
