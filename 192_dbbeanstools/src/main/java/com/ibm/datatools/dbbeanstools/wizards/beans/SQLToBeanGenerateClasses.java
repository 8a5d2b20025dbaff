package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;
import com.ibm.datatools.sqlwizard.utils.FieldInfo;
import com.ibm.datatools.sqlwizard.utils.SQLModelHelper;

import java.sql.Types;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.osgi.util.NLS;

/**
 * <p><b>Source File:</b></p>
 * <p><tt>{com.ibm.datatools.dbbeanstools.wizards.beans}/{SQLToBeanGenerateClasses.java}</tt></p>
 *
 * This class generates the DBBeans code based on the data passed into it.
 *
 */

public class SQLToBeanGenerateClasses 
{
	// Line, indentation and row class suffix used in the generated code
	private static final String NL = "\n"; //$NON-NLS-1$
	private static final String TAB = "\t"; //$NON-NLS-1$
	private static final String ROW_NAME = "Row"; //$NON-NLS-1$

	// Strings for the type of bean, the java classes and the bean variable
	protected String beanType = null;
	protected String javaBean = null;
	protected String beanVariable = null;
	protected String javaBeanHelper = null;	

	// An instance of SQLToBeanData containing information that the user passed in the wizard
	protected SQLToBeanData sqlBeanData;
	
	// An array of FieldInfos for holding information about the columns being selected
	// Array of FieldInfos storing information about parameters, if present
	protected FieldInfo[] columnInfo = null;
	protected FieldInfo[] parmInfo = null;

	// The SQL statement that the bean(s) will use
	protected String sqlstmt = null;

	// An integer for the type of statement (select, modify, procedure)
	protected int typeOfStatement = 0;
 
/**
 * Constructor
 *
 * @param aSqlBeanData a reference to the page data
 */
 
	public SQLToBeanGenerateClasses(SQLToBeanData aSqlBeanData)
	{
		sqlBeanData = aSqlBeanData;
		javaBean = sqlBeanData.getJavaClassName();
		javaBeanHelper = javaBean + ROW_NAME;

		// The procedure check comes first: a stored procedure call is chosen whenever one is set,
		// regardless of the SQL statement. typeOfStatement 1 = procedure, 2 = select, 3 = modify;
		// the other methods branch on these values.
		if (sqlBeanData.getStoredProcedure() != null){
			beanType = "DBProcedureCall"; //$NON-NLS-1$
			beanVariable = "procCall"; //$NON-NLS-1$
			typeOfStatement = 1;
		}
		else if (sqlBeanData.getSQLStatement() instanceof QuerySelectStatement){
			beanType = "DBSelect"; //$NON-NLS-1$
			beanVariable = "select"; //$NON-NLS-1$
			typeOfStatement = 2;
			// parmInfo is only filled for SQL statements. A procedure leaves it null, so every
			// parmInfo access below is guarded by typeOfStatement != 1.
			parmInfo = getModifyParms(
				(QueryStatement)sqlBeanData.getSQLStatement());
		}
		else { // modify (update, insert, delete)
			beanType = "DBModify"; //$NON-NLS-1$
			beanVariable = "modify"; //$NON-NLS-1$
			typeOfStatement = 3;
			// Any statement that is neither a procedure nor a select is cast to QueryStatement
			// here; a non-query statement would throw ClassCastException.
			parmInfo = getModifyParms(
				(QueryStatement)sqlBeanData.getSQLStatement());
		}
	}

/**
 * Generate the bean code
 *
 * @return a String buffer containing the code
 */
 
	public String generateBean() {
		
		StringBuffer buffer = new StringBuffer(3000);
		String url = sqlBeanData.getURL();
		String driverName = sqlBeanData.getDriverName();
		String dsName = sqlBeanData.getDataSourceName();

			// This SQL text ends up in the generated setCommand, with quotes escaped in
			// genInitializer.
			if (typeOfStatement != 1) {
				sqlstmt = getSQLStatementString(sqlBeanData.getSQLStatement());
			} else {
				sqlstmt = getCallStatement(sqlBeanData.getStoredProcedure());
			}
					
		// The order of these calls is the order of the generated class body. The header opens the
		// class, and the closing brace is appended last.
		genHeader(buffer, javaBean, false); // generate header
		genConstructor(buffer, javaBean, false); // generate constructor
		genInitializer(buffer, url, driverName, dsName, sqlstmt); // generate initialize()
		genExecute(buffer); // generate execute()
		genGetRef(buffer); // generate getRef()
		
		if (sqlBeanData.getGenHelperClass())
			genGetRows(buffer); //generate getRows()

		// do the stored procedure stuff, if applicable
		if (typeOfStatement == 1) { //if a stored procedure
			genParameterMethods(buffer); // get get() methods for I/O parameters
		}
		
		buffer.append(NL + "}"); // end of class

		return buffer.toString();
	}

/**
 * Generate the row code
 *
 * @return a String buffer containing the code
 */
	public String generateHelper() {
				
		StringBuffer buffer = new StringBuffer(1000);

		// A result-set statement supplied for a procedure takes precedence over the bean's own
		// statement. Otherwise the statement must be a select for this cast to succeed.
		if (sqlBeanData.getSPResultSetStatement() != null){
			columnInfo = SQLModelHelper.instance().getSelectColumnInfo(
				sqlBeanData.getDatabaseDefinition(), sqlBeanData.getSPResultSetStatement());
		}
		else{
			columnInfo = SQLModelHelper.instance().getSelectColumnInfo(
				sqlBeanData.getDatabaseDefinition(),
				(QuerySelectStatement) sqlBeanData.getSQLStatement());
		}

		genHeader(buffer, javaBeanHelper, true); // generate header
		genConstructor(buffer, javaBeanHelper, true); // generate constructor
		genColumns(buffer);
		genToString(buffer);	
		buffer.append(NL + "}"); // end of class
				
		return buffer.toString();
	}
	
/**
 * Generate the header (imports, package), class declaration and fields
 *
 * @param buffer a String Buffer to write to
 * @param outputName a String to indicate the name of the class
 * @param helper a boolean indicating whether or not this is a helper
 */
	protected void genHeader(StringBuffer buffer, String outputName, boolean helper) {

        Date now = new Date();
        DateFormat formatter = DateFormat.getDateTimeInstance();

        /*******************************************************************************
         * Append the package (if not null or empty).                                                   
         *******************************************************************************/
		if (sqlBeanData.getJavaPackageName() != null &&
				!sqlBeanData.getJavaPackageName().equals("")) { //$NON-NLS-1$
			buffer.append("package " + sqlBeanData.getJavaPackageName()); //$NON-NLS-1$
			buffer.append(";"); //$NON-NLS-1$
		}
		
		// Append the imports
		buffer.append(NL + "import java.sql.*;"); //$NON-NLS-1$
		buffer.append(NL + "import com.ibm.db.beans.*;"); //$NON-NLS-1$

		// the javadoc headers
		buffer.append(NL + NL + "/**"); //$NON-NLS-1$
		if (!helper){
			if(typeOfStatement == 3) { // SQL
				buffer.append(NL + " * "); //$NON-NLS-1$
				buffer.append(NLS.bind(DBbeanstoolsMessages.SQLToBean_GenSQLHeader, new Object[]{beanType}));
			} else
			{ 
				buffer.append(NL + " * "); //$NON-NLS-1$
				buffer.append(NLS.bind(DBbeanstoolsMessages.SQLToBean_GenHeader, new Object[]{beanType}));
			}
		}else { 
			buffer.append(NL + " * "); //$NON-NLS-1$
			buffer.append(NLS.bind(DBbeanstoolsMessages.SQLToBean_RowHeader, new Object[]{beanType}));
		}
		buffer.append(NL + " * " + DBbeanstoolsMessages.SQLToBean_Generated + "  "); //$NON-NLS-1$
		buffer.append(formatter.format(now));
		buffer.append(NL + " */"); //$NON-NLS-1$
		buffer.append(NL + NL + "public class "); //$NON-NLS-1$
		buffer.append(outputName);
		buffer.append(" {"); //$NON-NLS-1$
		// Only the row class tracks which row it represents; genColumns and genToString read
		// rowNumber.
		if (helper)
			buffer.append(NL + TAB + "private int rowNumber;"); //$NON-NLS-1$
		buffer.append(NL + TAB + "private "); //$NON-NLS-1$
		buffer.append(beanType);
		buffer.append(" "); //$NON-NLS-1$
		buffer.append(beanVariable);
		buffer.append(";"); //$NON-NLS-1$
	}
	
/**
 * Generate the constructor of the bean or row class
 *
 * @param buffer a StringBuffer to write to
 * @param outputName a String to indicate the name of the class
 * @param helper to help identify what's being generated
 */
	protected void genConstructor(StringBuffer buffer, String outputName, boolean helper)
	{
		
		// constructor
		buffer.append(NL); //add an empty line before the comments
		buffer.append(NL + TAB + "/**"); // create constructor comments //$NON-NLS-1$
		if(!helper)	// bean constructor
			buffer.append(NL + TAB + " * " + NLS.bind(DBbeanstoolsMessages.SQLToBean_CMT1, new Object[]{beanType})); //$NON-NLS-1$
		else // helper constructor
			buffer.append(NL + TAB + " * " + NLS.bind(DBbeanstoolsMessages.SQLToBean_RowConstructor_Header, new Object[]{beanType})); //$NON-NLS-1$			
		buffer.append(NL + TAB + " */"); //$NON-NLS-1$
		if(!helper){ // regular constructor
			buffer.append(NL + TAB + "public "); //$NON-NLS-1$
			buffer.append(outputName);
			buffer.append("() {"); //$NON-NLS-1$
			// The generated no-arg constructor calls initializer(), so a new bean is already
			// configured before execute() is called.
			buffer.append(NL + TAB + TAB + "super();"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB + "initializer();"); //$NON-NLS-1$
		}else{ // helper constructor
			buffer.append(NL + TAB + "public "); //$NON-NLS-1$
			buffer.append(outputName);
			buffer.append("("); //$NON-NLS-1$
			buffer.append(beanType);
			buffer.append(" aRef, int aRowNumber) {"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB);
			buffer.append(beanVariable);
			buffer.append(" = aRef;"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB + "rowNumber = aRowNumber;"); //$NON-NLS-1$
		}
		buffer.append(NL + TAB + "}"); //$NON-NLS-1$
	}
	
/**
 * getSelectOrProc
 *
 * @param buffer a StringBuffer to write to
 */
 
	protected void genGetRef(StringBuffer buffer) {
		
		buffer.append(NL); //add an empty line before the comments
		buffer.append(NL + TAB + "/**"); // create getSelectOrPro comments //$NON-NLS-1$
		buffer.append(NL + TAB + " * " + NLS.bind(DBbeanstoolsMessages.SQLToBean_CMT5, new Object[]{beanType})); //$NON-NLS-1$
		buffer.append(NL + TAB + " */"); //$NON-NLS-1$
		buffer.append(NL + TAB + "public "); //$NON-NLS-1$
        buffer.append(beanType);
		// The getter is named after the bean type, e.g. getDBSelect().
		buffer.append(" get"); //$NON-NLS-1$
		buffer.append(beanType);
		buffer.append("() {"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + "return "); //$NON-NLS-1$
		buffer.append(beanVariable);
		buffer.append(";"); //$NON-NLS-1$
		buffer.append(NL + TAB + "}"); //$NON-NLS-1$	
	}
/**
 * getRows()
 *
 * @param buffer a StringBuffer to write to
 */
	protected void genGetRows(StringBuffer buffer) {
		
		buffer.append(NL); //add an empty line before the comments
		buffer.append(NL + TAB + "/**"); // create getRows comments //$NON-NLS-1$
		buffer.append(NL + TAB + " * " + DBbeanstoolsMessages.SQLToBean_CMT4); //$NON-NLS-1$
		buffer.append(NL + TAB + " */"); //$NON-NLS-1$
		buffer.append(NL + TAB + "public "); //$NON-NLS-1$
		buffer.append(javaBeanHelper);
		buffer.append("[] getRows() {"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB);
		buffer.append(javaBeanHelper);
		buffer.append("[] rows = new "); //$NON-NLS-1$
		buffer.append(javaBeanHelper);
		buffer.append("["); //$NON-NLS-1$
		buffer.append(beanVariable);
		buffer.append(".getRowCount()];"); //$NON-NLS-1$
		// This is written as "i <= count-1" and matches a plain "i < count"; with zero rows the
		// generated loop does not run.
		buffer.append(NL + TAB + TAB + "for (int i=0; i <= "); //$NON-NLS-1$
		buffer.append(beanVariable);
		buffer.append(".getRowCount()-1; i++) {"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + TAB + "rows[i] = new "); //$NON-NLS-1$ 
		buffer.append(javaBeanHelper);
        buffer.append("("); //$NON-NLS-1$
        buffer.append(beanVariable);
        // The row class receives a 1-based row number, so rows[0] wraps row 1 of the bean cache.
        buffer.append(", i+1);"); //$NON-NLS-1$
        buffer.append(NL + TAB + TAB + "}"); //$NON-NLS-1$
 		buffer.append(NL + TAB + TAB + "return rows;"); //$NON-NLS-1$	
 		buffer.append(NL + TAB + "}"); //$NON-NLS-1$
	}

/**
 * Add getX methods for each column contained in select statement.
 *
 * @param buffer a StringBuffer to write to.	
 */
	protected void genColumns(StringBuffer buffer) {
		
		Object[] colNames = getColMethodsNames();
		
		for (int i=0; i<colNames.length; i++) {
	   	
	     	buffer.append(NL);
	     	buffer.append(NL + TAB + "/**");		     	 //$NON-NLS-1$
	     	buffer.append(NL + TAB + " * " + NLS.bind(DBbeanstoolsMessages.SQLToBean_ColMethod, new Object[]{colNames[i]})); //$NON-NLS-1$
	     	buffer.append(NL + TAB + " */");		     	 //$NON-NLS-1$
	       	buffer.append(NL + TAB + "public Object get");  //$NON-NLS-1$
	       	buffer.append(colNames[i]);
	       	buffer.append("() throws SQLException {");     //$NON-NLS-1$
			buffer.append(NL + TAB + TAB + "return ");  //$NON-NLS-1$
			buffer.append(beanVariable);
	    	buffer.append(".getCacheValueAt(rowNumber, "); //$NON-NLS-1$
			// Column positions in the generated bean are 1-based, matching JDBC.
			buffer.append((i+1)); // add the parmameter position
			buffer.append(");"); //$NON-NLS-1$
		    buffer.append(NL + TAB + "}"); //$NON-NLS-1$
		}
	}
	
/**
 * Build the CALL statement for a stored procedure.
 * 
 * @param storedProcedure the procedure to call
 * @return a String that is the call statement
 * 
 */
	protected String getCallStatement(Procedure storedProcedure) {
		StringBuffer buffer = new StringBuffer(256);
		// The JDBC escape syntax wraps the call in braces, producing e.g. "{ CALL S.P (:a, :b) }".
		// The parameters are listed in declared order, with ':' names.
		String prefix = "{ "; //$NON-NLS-1$
		boolean firstTime = true;
		buffer.append("CALL "); //$NON-NLS-1$
		buffer.append(getProcName(storedProcedure));
		buffer.append(" ("); // $NON-NLS-1$
		Iterator i = storedProcedure.getParameters().iterator();
		while (i.hasNext()) {
			Parameter parameter = (Parameter) i.next();
			if (firstTime)
				firstTime = false;
			else
				buffer.append(", "); //$NON-NLS-1$
			buffer.append(":"); //$NON-NLS-1$
			buffer.append(parameter.getName());
		}
		buffer.append(") }"); //$NON-NLS-1$
		return prefix + buffer.toString();
	}
	
/**
 * getSQLStatementString
 *
 * @param sqlstatement a SQLStatement statement to convert
 * @return a String for the sql
 */
	protected String getSQLStatementString(SQLStatement sqlstatement) {
			String tempString = sqlstatement.getSQL();
			//replace all the carriage feed characters
			if (tempString != null) {
				// Each pass joins the text around the first newline with one space, trimming both
				// sides, until no '\n' is left. A preceding '\r' is dropped too, so "a \r\n  b"
				// becomes "a b". The result is one line that can be placed inside a generated Java
				// string literal.
				while (tempString.indexOf('\n') != -1) {
					int index = tempString.indexOf('\n');
					// The index > 0 check keeps charAt(index - 1) in range when the text starts
					// with a newline.
					if (index > 0 && tempString.charAt(index - 1) == '\r')
						tempString =
							tempString.substring(0, index - 1).trim()
								+ " "
								+ tempString.substring(index + 1).trim();
					else
						tempString =
							tempString.substring(0, index).trim()
								+ " "
								+ tempString.substring(index + 1).trim();
				}
			}
			// Host variable markers are turned into ':' after the line joining, because the
			// generated bean binds parameters by ':' name.
			return replaceParmPrefix(tempString);
	}

/**
 * genInitializer
 *
 * @param buffer a StringBuffer to write to
 * @param url the connection URL to use
 * @param driverName the JDBC driver name to use
 * @param dsName the data source name, or null to use the driver and URL
 * @param cmd the SQL command of the bean
 */
	protected void genInitializer(
		StringBuffer buffer,
		String url,
		String driverName,
		String dsName,
		String cmd) {
			
		buffer.append(NL); //add an empty line before the comments
		buffer.append(NL + TAB + "/**"); // create initializer comments //$NON-NLS-1$
		buffer.append(NL + TAB + " * " + NLS.bind(DBbeanstoolsMessages.SQLToBean_CMT2, new Object[]{beanType})); //$NON-NLS-1$
		buffer.append(NL + TAB + " */"); //$NON-NLS-1$
		// create initializer method header
		buffer.append(NL + TAB + "protected void initializer() {"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB);
			buffer.append(beanVariable); //constant
			buffer.append("= new "); //$NON-NLS-1$
			buffer.append(beanType);
			buffer.append("();"); //$NON-NLS-1$
		
			// add try/catch block
			buffer.append(NL + TAB + TAB + "try {"); //$NON-NLS-1$
			// A data source name takes precedence; the driver and URL are emitted only when no
			// data source is set.
			if (dsName != null) {
				buffer.append(NL + TAB + TAB + TAB);
				buffer.append(beanVariable);
				buffer.append(".setDataSourceName(\""); //$NON-NLS-1$
				buffer.append(dsName);
				buffer.append("\");"); //$NON-NLS-1$	
			}else {
				buffer.append(NL + TAB + TAB + TAB);
				buffer.append(beanVariable);
				buffer.append(".setDriverName(\"");
				buffer.append(driverName);
				buffer.append("\");");//$NON-NLS-1$
				buffer.append(NL + TAB + TAB + TAB);
				buffer.append(beanVariable);
				buffer.append(".setUrl(\"");  //$NON-NLS-1$
				// Backslashes in the URL are doubled so the generated string literal keeps them.
				buffer.append(DBbeanstoolsUtility.doubleBackslash(url));
				buffer.append("\");"); //$NON-NLS-1$
			}

			buffer.append(NL + TAB + TAB + TAB);
			buffer.append(beanVariable); // constant
			buffer.append(".setCommand(\"");  //$NON-NLS-1$
			buffer.append(DBbeanstoolsUtility.escapeQuotes(cmd));
			buffer.append("\");"); //$NON-NLS-1$
			// Column classes are set before execution so BLOB and CLOB values are cached as byte[]
			// and String.
			if (sqlBeanData.getGenHelperClass())
				genColumnMetaData(buffer);
		
			if (typeOfStatement == 1){					
				Procedure storedProc = sqlBeanData.getStoredProcedure();
				if (!storedProc.getParameters().isEmpty()) {
					//an input parameter
					buffer.append(NL + TAB + TAB + TAB + "DBParameterMetaData parmMetaData = procCall.getParameterMetaData();"); //$NON-NLS-1$	
					//Generate parm method text
					buffer.append(DBbeanstoolsUtility.genSPParameterDefinitions(sqlBeanData.getDatabaseDefinition(), storedProc));
				}
			}else{
				if (parmInfo.length > 0){
					buffer.append(NL + TAB + TAB + TAB + "DBParameterMetaData parmMetaData = " + beanVariable + ".getParameterMetaData();"); //$NON-NLS-1$ //$NON-NLS-2$
					genSelectParameterDefinitions(buffer);
				}	
	     	}
			buffer.append(NL + TAB + TAB + "} catch (SQLException ex) {"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB + TAB + "ex.printStackTrace();"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB + "}"); //$NON-NLS-1$
		buffer.append(NL + TAB + "}"); //$NON-NLS-1$
	}
/**
 * Execute method
 *
 * @param buffer a StringBuffer to write to
 */
	protected void genExecute(StringBuffer buffer) {
				
		buffer.append(NL); //add an empty line before the comments
		buffer.append(NL + TAB + "/**"); // create execute comments //$NON-NLS-1$
		buffer.append(NL + TAB + " * " + DBbeanstoolsMessages.SQLToBean_EXECUTE_CMT1); //$NON-NLS-1$
 		buffer.append(NL + TAB + " */"); //$NON-NLS-1$
		
		buffer.append(NL + TAB + "public void execute");
		genParms(buffer); // add parameters, if applicable
		buffer.append(" throws SQLException {"); //$NON-NLS-1$
		// The generated try has no catch. The finally block from genFreeResources closes the bean
		// even when execute() throws, and the SQLException still reaches the caller.
		buffer.append(NL + TAB + TAB + "try {"); //$NON-NLS-1$
			genSettingParms(buffer); // set the parameters, if applicable
			buffer.append(NL + TAB + TAB + TAB);
			buffer.append(beanVariable); //constant
			buffer.append(".execute();"); //$NON-NLS-1$
		if (typeOfStatement == 1){
			buffer.append (DBbeanstoolsUtility.genGetParameters(sqlBeanData.getStoredProcedure()));
		}
		buffer.append (NL + TAB + TAB + "}"); //$NON-NLS-1$

		genFreeResources(buffer);
		buffer.append(NL + TAB + "}"); //$NON-NLS-1$	
	}
	
/**
 * Generates parameters for the execution method, based on the preferences the user selected
 *
 * @param buffer a StringBuffer to write to
 */	
	protected void genParms(StringBuffer buffer)
	{
		// The first argument is preceded by a space; every later one by ", ". A method with no
		// arguments is written as "()".
		String separatorChar = " ";
		buffer.append("(");
		// Authentication style 1 makes the user id and password arguments of execute(). Otherwise
		// the values from the wizard are written into the generated code as literals.
		if (sqlBeanData.getAuthenticationStyle() == 1) {
			buffer.append("String userid, String password"); //$NON-NLS-1$
			separatorChar = ", ";
		}
		if (sqlBeanData.getLimitRows()) {
			buffer.append(separatorChar);
			buffer.append("int maxRows"); //$NON-NLS-1$
			separatorChar = ", ";
		}
		if (typeOfStatement == 1) { // Procedure
			Iterator i = sqlBeanData.getStoredProcedure().getParameters().iterator();
			while (i.hasNext()) {
				Parameter parameter = (Parameter) i.next();
				int mode = ((Parameter) parameter).getMode().getValue();
				// Only parameter modes 0 and 2 become arguments of the generated execute(); modes
				// 0 and 2 are taken as input and in/out here.
				if (mode == 0 || mode == 2) {
					// input or output parm
					buffer.append(separatorChar);
					buffer.append(DBbeanstoolsUtility.getJavaTypeForSql(
						DBbeanstoolsUtility.getParameterType(
						sqlBeanData.getDatabaseDefinition(), parameter)));
					buffer.append(" ");
					buffer.append(((Parameter) parameter).getName());
					separatorChar = ", ";
				}
			}
		} 
		else { // Select, update, insert, delete, etc
			String defaultParmName = "parm"; 
			int parmIndex = 1;
			// Unnamed markers are numbered parm1, parm2, ... in order of appearance.
			// genSettingParms and genSelectParameterDefinitions repeat the same counting, so all
			// three must stay in step or the generated names will not match.
			for (int i = 0; i < parmInfo.length; i++) {
				String parmName = (parmInfo[i]).getName();
				// if there was no name for this parm
				if (parmName == null || parmName.equals("")) { //$NON-NLS-1$
					// The counter only advances for unnamed markers. With markers (:id, ?, ?), the
					// names are id, parm1, parm2.
					parmName = defaultParmName + parmIndex++;
				}
				buffer.append(separatorChar);
				buffer.append(DBbeanstoolsUtility.getJavaTypeForSql((parmInfo[i]).getType())).append(" ");
				buffer.append(parmName);
				buffer.append(" ");
				separatorChar = ", ";
			}
		}
		buffer.append(")"); //$NON-NLS-1$		
	}
/**
 * Generates the setting of parameters for the execution method
 *
 * @param buffer a StringBuffer to write to
 */
	protected void genSettingParms(StringBuffer buffer)
	{
		if (sqlBeanData.getAuthenticationStyle() == 1) {
			buffer.append(NL + TAB + TAB);
			buffer.append(beanVariable); //constant
			buffer.append(".setUsername(userid);"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB);
			buffer.append(beanVariable);
			buffer.append(".setPassword(password);"); //$NON-NLS-1$
		} else {
			buffer.append(NL + TAB + TAB);
			buffer.append(beanVariable);
			buffer.append(".setUsername(\""); //$NON-NLS-1$
			buffer.append(escapeJavaLiteral(sqlBeanData.getUserName()));
			buffer.append("\");"); //$NON-NLS-1$
			buffer.append(NL + TAB + TAB);
			buffer.append(beanVariable);
			buffer.append(".setPassword(\""); //$NON-NLS-1$
			String password = sqlBeanData.getPassword();
			// A null password is written as an empty string so the generated code does not contain
			// "null" in quotes.
			if (password == null) {
				password = ""; //$NON-NLS-1$
			}
			buffer.append(escapeJavaLiteral(password));
			buffer.append("\");"); //$NON-NLS-1$
		}
		if (sqlBeanData.getLimitRows()) {
			buffer.append(NL + TAB + TAB + beanVariable + ".setMaxRows(maxRows);"); //$NON-NLS-1$
		}
		
		if (typeOfStatement != 1){
			String defaultParmName = "parm"; //$NON-NLS-1$
			int parmIndex = 1;
			for (int i = 0; i < parmInfo.length; i++) {
				String parmName = (parmInfo[i]).getName();
				// if there was no name for this parm
				if (parmName == null || parmName.equals("")) { //$NON-NLS-1$
					parmName = defaultParmName + parmIndex++;
				}
				buffer.append(NL + TAB + TAB);
				buffer.append(beanVariable);
				buffer.append(".setParameter(\""); //$NON-NLS-1$
				buffer.append(parmName);
				buffer.append("\", "); //$NON-NLS-1$
				buffer.append(parmName);
				buffer.append(");"); //$NON-NLS-1$
			}
		} else { // procedure
			buffer.append(DBbeanstoolsUtility.genSetSPInputParameters(sqlBeanData.getStoredProcedure()));
		}
	}	
	
/**
 * Generates Methods needed for Stored Procedure
 *
 * @param buffer a StringBuffer to write to
 */
	protected void genParameterMethods(StringBuffer buffer) {
		Iterator i = sqlBeanData.getStoredProcedure().getParameters().iterator();

		while (i.hasNext()) {
			Parameter parameter = (Parameter) i.next();
			// Every parameter whose mode is not 0 gets a generated getter that reads the value
			// after the call.
			if (parameter.getMode().getValue() != 0) { // either output or response parm
				String parmName = parameter.getName();
				String parmType = DBbeanstoolsUtility.getJavaTypeForSql(
									DBbeanstoolsUtility.getParameterType(sqlBeanData.getDatabaseDefinition(),parameter));
				buffer.append(NL); //add an empty line before the comments
				buffer.append(NL + TAB + "/**"); // create get method comments //$NON-NLS-1$
				buffer.append(NL + TAB + " * " + DBbeanstoolsMessages.SQLToBean_ParmMethods); //$NON-NLS-1$
				buffer.append(NL + TAB + " */"); //$NON-NLS-1$				
				buffer.append(NL + TAB + "public "); //$NON-NLS-1$
				buffer.append(parmType);
				buffer.append(" get"); //$NON-NLS-1$
				// The getter name capitalises the first letter of the parameter name. A parameter
				// with an empty name would make upperCaseName throw
				// StringIndexOutOfBoundsException.
				buffer.append(upperCaseName(parmName));
				buffer.append("() throws java.sql.SQLException {"); //$NON-NLS-1$
				buffer.append(NL + TAB + TAB + "return (");
				buffer.append(parmType);
				buffer.append(") ");  //$NON-NLS-1$
				buffer.append(beanVariable); // constant
				buffer.append(".getParameter(\""); //$NON-NLS-1$
				buffer.append(parmName);
				buffer.append("\");"); //$NON-NLS-1$
				buffer.append(NL + TAB + "}"); //$NON-NLS-1$
			}
		}
	}
/**
 * Add definitions for a SELECT statement to parameter metadata
 *
 * @param buffer a StringBuffer to write to.
 */
	protected void genSelectParameterDefinitions(StringBuffer buffer) {

		String defaultParmName = "parm"; //$NON-NLS-1$
		int parmIndex = 1;
		for (int i=0; i<parmInfo.length; i++){

     		String parmName = (parmInfo[i]).getName();
     
     		// if there was no name for this parm
     		if (parmName == null || parmName.equals("")){     	 //$NON-NLS-1$
     			parmName = defaultParmName + parmIndex++;
     		}
     	   	
	     	buffer.append(NL + TAB + TAB + TAB + "parmMetaData.setParameter("); //$NON-NLS-1$
	     	// add the parmameter position
	     	buffer.append(((new Integer(i+1)).toString()+",")+"\"");  //$NON-NLS-1$ //$NON-NLS-2$
	     	// add the parameter name
	     	buffer.append(parmName);
	     	// add default direction constant
	     	buffer.append("\", java.sql.DatabaseMetaData.procedureColumnIn"); //$NON-NLS-1$
			buffer.append(", "); //$NON-NLS-1$

			// add the data type			
			int sqlType = (parmInfo[i]).getType(); 
			buffer.append(NL + TAB + TAB + TAB + TAB + "java.sql.Types.");	//$NON-NLS-1$			
			buffer.append(DBbeanstoolsUtility.getSqlTypeName(sqlType));
			buffer.append(", "); //$NON-NLS-1$				

			// add the data class
			buffer.append(DBbeanstoolsUtility.getJavaTypeForSql(sqlType)+".class"); //$NON-NLS-1$
							   		     	
	     	// close the parm method	     		
			buffer.append(");"); //$NON-NLS-1$
		}
	}
	
/**
 * Uppercase the first character of a string
 *
 * @param name a String name to capitalize
 * @return a String representing the capitalized name
 */
	protected String upperCaseName(String name) {
		// The name must be at least one character long, or substring(0, 1) throws.
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	private static String escapeJavaLiteral(String value) {
		if (value == null)
			return value;
		StringBuffer result = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '"')
				result.append('\\');
			result.append(c);
		}
		return result.toString();
	}


/**
 * Get a list of unique column names for generating methods.
 *
 * @return Object array of method name strings.
 */
	protected Object[] getColMethodsNames() {
		Hashtable colMethodTable = new Hashtable();
		Vector colMethods = new Vector();

		if (sqlBeanData.getSPResultSetStatement() != null){
			columnInfo = SQLModelHelper.instance().getSelectColumnInfo(
				sqlBeanData.getDatabaseDefinition(), sqlBeanData.getSPResultSetStatement());
		}
		else{
			columnInfo = SQLModelHelper.instance().getSelectColumnInfo(
				sqlBeanData.getDatabaseDefinition(),
				(QuerySelectStatement) sqlBeanData.getSQLStatement());
		}
		
		// Column i here must line up with getCacheValueAt position i+1 in genColumns. That holds
		// only because the names are appended to the Vector in column order.
		for (int i = 0; i < columnInfo.length; i++) {
			String colMethodName;
			if (columnInfo[i].isExpression()) {								
				// if there's an alias for this
				if (columnInfo[i].getColumnAlias() != null && columnInfo[i].getColumnAlias() != ""){ //$NON-NLS-1$
					colMethodName = columnInfo[i].getColumnAlias();								
				}
				else { // if there's no alias
					// An unaliased expression is named by its index, e.g. index 3 gives "ColExp3".
					colMethodName = "ColExp" + columnInfo[i].getIndex();   //$NON-NLS-1$
				}
				// remove quotes that should not be there
				colMethodName = DBbeanstoolsUtility.removeQuotes(colMethodName).trim();						
				// make sure that first character is upper-case
				colMethodName = colMethodName.substring(0,1).toUpperCase() + colMethodName.substring(1);
			} else { // not an expression
				String colMethodNameBase;
				// if there's an alias for this
				if (columnInfo[i].getColumnAlias() != null && columnInfo[i].getColumnAlias() != "") { //$NON-NLS-1$
					colMethodNameBase = columnInfo[i].getColumnAlias();							
					// remove quotes that should not be there
					colMethodNameBase = DBbeanstoolsUtility.removeQuotes(colMethodNameBase).trim();						
					// make sure that first character is upper-case
					colMethodNameBase = colMethodNameBase.substring(0,1).toUpperCase() + colMethodNameBase.substring(1);
					colMethodName = colMethodNameBase;
				} else { // no alias
					String table;
					// if there's a table alias use it else use table and append it with underscore
					if (columnInfo[i].getTableAlias() != null && columnInfo[i].getTableAlias() != "") { //$NON-NLS-1$
						table = columnInfo[i].getTableAlias();
					} else {
					    	table = columnInfo[i].getTable();
					}
					// remove quotes that should not be there
					table = DBbeanstoolsUtility.removeQuotes(table).trim();					
					//	make sure that first character is upper-case
					table = table.substring(0,1).toUpperCase() + table.substring(1);
					// get name
					String name = columnInfo[i].getName();
					// remove quotes that should not be there
					name = DBbeanstoolsUtility.removeQuotes(name).trim();					
					//	make sure that first character is upper-case
					name = name.substring(0,1).toUpperCase() + name.substring(1);
					// A column with no alias gets a name from its table, or table alias, and the
					// column name, e.g. EMP and NAME give "Emp_Name". Columns from different
					// tables therefore do not clash.
					colMethodNameBase = table + "_" + name; //$NON-NLS-1$
					colMethodName = colMethodNameBase;
				} // end else (no alias)
			} // end else (not an expression)

			// Spaces are not allowed in a Java identifier, so each space becomes an underscore
			// before the uniqueness check.
			colMethodName = colMethodName.replace(' ','_');
			
			int dupi = 1; //used for dups
			String originalColMethodName = colMethodName;
			Boolean exists;
			
			// This loop makes each method name unique. The first duplicate of "Name" gets a digit
			// appended, giving "Name1", then "Name2", and so on. The loop ends once a name is
			// found that is not yet in the table.
			while (true) {
			  exists = (Boolean)colMethodTable.get(colMethodName);
			
			  if (exists == null) { //if is not in the dictionary, add and act accordingly
			    colMethodTable.put(colMethodName, new Boolean("true")); //$NON-NLS-1$
			    colMethods.add(colMethodName);						
				break;
			  }
			  else { //methodName is already in the table so now we must make it unique
			    // The suffix is always added to the undecorated name, so a third "Id" becomes
			    // "Id2", not "Id12".
			    colMethodName = originalColMethodName + Integer.toString(dupi);
			    dupi++;
			  }
			}
		}
		return colMethods.toArray();
	}

/**
 * genToString
 *
 * @param buffer a StringBuffer to write to
 */
 
	protected void genToString(StringBuffer buffer) {
		buffer.append(NL); //add an empty line before the comments
		buffer.append(NL + TAB + "/**"); // create toString comments //$NON-NLS-1$
		buffer.append(NL + TAB + " * " + DBbeanstoolsMessages.SQLToBean_ToStringMethod); //$NON-NLS-1$
		buffer.append(NL + TAB + " */"); //$NON-NLS-1$
		buffer.append(NL + TAB + "public String toString() {"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + "String string = \"\";"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + "try {"); //$NON-NLS-1$
		// The generated toString joins all cached column values of this row, separated by two
		// spaces. It returns null if reading the cache fails.
		buffer.append(NL + TAB + TAB + TAB + "for (int i=1; i<= " + beanVariable + ".getColumnCount(); i++) {"); //$NON-NLS-1$ //$NON-NLS-2$
		buffer.append(NL + TAB + TAB + TAB + TAB + "string+=" + beanVariable + ".getCacheValueAt(rowNumber, i);"); //$NON-NLS-1$ //$NON-NLS-2$
		buffer.append(NL + TAB + TAB + TAB + TAB + "string+=\"  \";"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + TAB + "}"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + TAB + "}"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + "catch (SQLException ex) { return null;}"); //$NON-NLS-1$
		buffer.append(NL + TAB + TAB + "return string;"); //$NON-NLS-1$
		buffer.append(NL + TAB + "}"); //$NON-NLS-1$
	}

/**
 * generate column metadata
 *
 * @param buffer a StringBuffer to write to
 */	
	protected void genColumnMetaData(StringBuffer buffer) {
		if (sqlBeanData.getSPResultSetStatement() != null)
			columnInfo = SQLModelHelper.instance().getSelectColumnInfo(sqlBeanData.getDatabaseDefinition(),
					sqlBeanData.getSPResultSetStatement());
		else
		columnInfo = SQLModelHelper.instance().getSelectColumnInfo(sqlBeanData.getDatabaseDefinition(), (QuerySelectStatement)sqlBeanData.getSQLStatement());
		
		for (int i=0; i<columnInfo.length;i++){
			// Only BLOB and CLOB columns get an explicit class; the column numbers are 1-based.
			if ((columnInfo[i].getType())==Types.BLOB || columnInfo[i].getType()==Types.CLOB){
			    buffer.append(NL + TAB + TAB);
		    	buffer.append(beanVariable);
				String columnNum = Integer.toString(i+1); // get column number
				if (columnInfo[i].getType()==Types.BLOB)
			    	buffer.append(".getMetaData().setColumnClass(" + columnNum + ",byte[].class);"); //$NON-NLS-1$ //$NON-NLS-2$
			    else
			    	buffer.append(".getMetaData().setColumnClass(" + columnNum + ",String.class);"); //$NON-NLS-1$ //$NON-NLS-2$
			 }
		}
	}
	
/**
 * Add the close/free for the SQL resources.
 *
 * @param buffer a StringBuffer to write to
 */

	protected void genFreeResources(StringBuffer buffer) {

		buffer.append("\n\n\t\t// ");	 //$NON-NLS-1$
		buffer.append(NLS.bind(DBbeanstoolsMessages.cmtFree,new Object[] {beanVariable}));

		/***************************************************************************************
		* add finally block which always executed.
		***************************************************************************************/
			buffer.append(
				NL + TAB + TAB + "finally {"); //$NON-NLS-1$
					
			buffer.append(
				NL + TAB + TAB + TAB + beanVariable + ".close();"); //$NON-NLS-1$

			buffer.append(					
				NL + TAB + TAB + "}"); //$NON-NLS-1$
	}

/**
 * Function to get FieldInfo tables for a SQL Modify statement
 *
 * @param sqlStmt a QueryStatement
 */	
	protected FieldInfo[] getModifyParms(QueryStatement sqlStmt) {
		// Parameter markers come back in statement order. The FieldInfo array keeps that order,
		// and later code uses position i+1 for the marker at index i.
		DataType type = null;
		String parmName = null;
		DatabaseDefinition dbDef = sqlBeanData.getDatabaseDefinition();

		ValueExpressionVariable expVar = null;
		List<ValueExpressionVariable> parmMarkers = StatementHelper.getAllVariablesInQueryStatement(sqlStmt);
		FieldInfo[] parms = new FieldInfo[parmMarkers.size()];
		for (int i = 0; i < parmMarkers.size(); i++) {
			expVar = (ValueExpressionVariable) parmMarkers.get(i);
			parmName = expVar.getName();

			// The JDBC type code drives both the Java type of the generated execute() argument and
			// the java.sql.Types constant in the metadata.
			int parmJDBCType = DBbeanstoolsUtility.getJDBCEnumType(dbDef, expVar.getDataType());
			type = expVar.getDataType();
			parms[i] =
				new FieldInfo(parmName, parmJDBCType, type);
		}
		return parms;
	} 

/**
 * Function to replace the parameter :# prefix from one specified in property.
 *
 * @param statement is a String that represents the SQL statement from the RDB
 *  description.
 */
 
	protected String replaceParmPrefix(String statement) {
		boolean inLiteral = false;
		boolean inDelimited = false;

		if (statement == null) {
			return null;
		} 

		char prefix = getProperHostDelimiter();		

		// When the database already uses ':', no rewrite is needed and the statement is returned
		// unchanged.
		if (prefix == ':') {
			// ':' is already the marker used in the statement
			return statement;
		}

		int fullLength = statement.length();
		StringBuffer tempString = new StringBuffer(fullLength);
		
		// Walk the statement character by character, tracking whether we are inside a '...'
		// literal or a "..." delimited identifier, so that a marker character inside either is
		// copied unchanged. Only a marker outside both is rewritten to ':'.
		for (int i = 0; i < fullLength; i++) {
			char thisChar = statement.charAt(i);

			if (inLiteral) {
				if (thisChar == '\'') {
					// potential end of string literal
					if (i == fullLength - 1) {
						inLiteral = false;
					} else {
						// A doubled quote inside a literal is an escaped quote, not its end. Both
						// characters are copied and the second is skipped, so 'it''s' stays one
						// literal.
						char nextChar = statement.charAt(i + 1);
						if (nextChar == '\'') {
							// escaped ' 
							tempString.append(thisChar);
							i++;
						} else {
							inLiteral = false;
						}
					}
				}
				tempString.append(thisChar);

			} else {
				if (inDelimited) {
					if (thisChar == '"') {
						// potential end of delimited
						if (i == fullLength - 1) {
							inDelimited = false;
						} else {
							// Same rule for delimited identifiers: "a""b" is one identifier with
							// an embedded quote.
							char nextChar = statement.charAt(i + 1);
							if (nextChar == '"') {
								// escaped "
								tempString.append(thisChar);
								i++;
							} else {
								inDelimited = false;
							}
						}
					}
					tempString.append(thisChar);

				} else {
					if (thisChar == '\'') {
						inLiteral = true;
						tempString.append(thisChar);
					} else {
						if (thisChar == '"') {
							inDelimited = true;
							tempString.append(thisChar);
						} else {
							if (thisChar == prefix) {
								// replace the host variable marker with ':'
								tempString.append(':'); //$NON-NLS-1$
							} else {
								tempString.append(thisChar);					
							}
						}
					}
				}
			}
		}
		String newString = new String(tempString);
		return newString;
	}
/**
 * Function to get the host variable delimiter as defined in the property file.
 *
 *
 * @return A host variable delimiter.
 */
	protected char getProperHostDelimiter() {
		String delimiter =
			sqlBeanData.getDatabaseDefinition().getHostVariableMarker();
		// An empty marker falls back to ':'. With a longer marker, only its first character is
		// compared against the statement.
		if (delimiter.length() > 0) {
			return delimiter.charAt(0); // will only use the first character
		} else {
			return ':';
		} 
	}

/**
	 * Construct the proper procedure name that includes the schema name if necessary.
	 * 
	 * @return a String that is the procedure name
	 */
		protected String getProcName(Procedure proc) {
	
			String schemaName = null;
			String procName = null;
	
			Schema schema = proc.getSchema();
	
			// With an implicit schema, the name is left unqualified and the connection's current
			// schema is used.
			if (!sqlBeanData.isImplicitSchema() )
			{
				if( schema != null && schema.getName().length() > 0 )
				{
					schemaName = SQLIdentifier.toSQLFormat(schema.getName(), sqlBeanData.getConnectionInfo());
				}
		    }
			// The procedure name is always formatted for the connection, e.g. quoted when it needs
			// delimiting.
			procName = SQLIdentifier.toSQLFormat(proc.getName(), sqlBeanData.getConnectionInfo());

				
			if (schemaName != null)
				return schemaName + "." + procName; //$NON-NLS-1$
			else
				return procName;
		}
}
