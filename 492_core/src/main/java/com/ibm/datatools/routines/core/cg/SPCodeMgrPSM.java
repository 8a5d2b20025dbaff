package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;

import java.io.File;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.PredefinedDataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * SPCodeMgrPSM - Compound SQL (PL) stored procedure generator class
 */
public class SPCodeMgrPSM extends SPCodeMgr  {

	// Constants for PSM specific
	private final static String CURSOR_IDENTIFIER = "cursor"; //$NON-NLS-1$
	/**
	 * This is the suffix of the local variable that stands in for an OUT parameter. For example,
	 * parameter RESULT is declared as RESULT_TMP and copied back into RESULT by getOutputVarSets.
	 */
	private final static String TEMP_OUTPUT_VAR_SUFFIX = "_TMP"; //$NON-NLS-1$
	
	// constant for length of COMMENT line for DB2 for z/OS version
	private static final int MAX_390_COL = 72;
	private static final String SQLEXCEPTION_EXIT_HANDLER = "DECLARE EXIT HANDLER FOR SQLEXCEPTION\n"; //$NON-NLS-1$
	/**
	 * host variables collected from the SQL statements of the procedure
	 */
	private Vector hostVars;
	
	/**
	 * file the generator can use as its alternative
	 * to hardcoding the EXCEPTION fragment.
	 */
	private File excFragment;

	/*
	 * files holding the EXCEPTION fragments
	 */
	private Vector excFragments;
	
	/**
	 * file the generator can use as its alternative
	 * to hardcoding the VAR fragment
	 */
	private File varFragment;	
	/*
	 * files holding the VAR fragments
	 */
	private Vector varFragments;
	
	/*
	 * file the generator can use as its alternative to
	 * hardcoding the PRERETURN fragment.
	 */
	private File preReturnFragment;
	
	/*
	 * files holding the PRERETURN fragments
	 */
	private Vector preReturnFragments;

	// header of the PL procedure
	private String myLabel = "P1"; //$NON-NLS-1$
	
	public SPCodeMgrPSM()
	{
		super();
	}
	
	/**
	 * Generate the procedure code for a PL stored procedure
	 * No Java arguments needed since there is no Java class involved
	 * @param JavaTypes arguemnts - NA!
	 */
    public void generateSource(Vector JavaTypes)
    {
		StringBuffer sb = new StringBuffer(512);
		// This must run before the declarations and the OUT parameter copies are built, because
		// both skip the parameters found among these host variables.
		setHostVariables();
				 
		// The order follows the compound statement rules. Variable declarations come before
		// cursors, cursors before handlers, and handlers before the executable body. Each fragment
		// sits next to the section it belongs to. The SQLSTATE/SQLCODE SETs after the OUT copies
		// hand those values to their parameters on normal completion. The exit handler does the
		// same on failure.
		sb.append(getDDL())
			.append(getProlog())
			.append(getHeaderFragment())	
			.append(getBegin(0))
			.append(getSQLVariableDeclaration(1))
			.append(getVarDeclarationFragment())	
			.append(getDeclareCursors(1))
			.append(getDeclareException(1))
			.append(getExceptionFragment())
			.append(getBody(1))
			.append(getOutputVarSets(1))
			.append(getSQLExceptionSetStatements(1))
			.append(getPreReturnFragment())
			.append(getEnd(0));

		mySPCode = sb.toString();
    }

    /**
     * Stores the project and generates the procedure code.
     */
    public void generateSource(Vector JavaTypes, IProject project)
    {
        // The project is stored before generation so it is available while the source is built.
        this.project = project;
        generateSource(JavaTypes);
    }
	
	/*
	 * collect the host vars of all SQL statements stored in the superclass
	 */
	private void setHostVariables()
	{
		// The list is rebuilt on every generation from all statements in myDML, in statement order
		// and with duplicates kept. It stays empty when myDML is null.
		hostVars = new Vector();
		
		if (myDML != null)
		{
			Enumeration e = myDML.elements();
			while (e.hasMoreElements())
			{
				SQLStatement sqlStmt = (SQLStatement)e.nextElement();
			
				Vector stmtHostVars = sqlStmt.getVars();
				for (int i=0; i<stmtHostVars.size(); i++)
				{
					
					hostVars.addElement(stmtHostVars.elementAt(i));
				}
			}
		}
	}
	
	/*
	 * host variables collected from the SQL statements
	 */
	private Vector getHostVariables()
	{
		return hostVars;
	}
	
	/**
	 * Localized method to get the SQL variables for PSM
	 * @param aTab
	 * @return String
	 */
	private String getSQLVariableDeclaration(int aTab)
	{
		StringBuffer sb = new StringBuffer();
		// This first pass only counts what will be declared, so the heading comment can use
		// singular or plural wording. Each later block sets the count to 0 once it writes the
		// heading, so the heading appears only once.
		int varCount = 0;
		
		if ((!returnResultSet()) && (isAnyResultSetInDMLs()))
		{
			++varCount;
		}
			 
		if (!getThrowsSQLEXCEPTION())
		{
			if (mySQLStatePosition != 0)
			{
				++varCount;
			}
			if (mySQLCodePosition != 0)
			{
				++varCount;
			}
		}
		// iterator variable for the procedure parameters
		if (getSP().getParameters() != null) 
		{
			Iterator e = getSP().getParameters().iterator();
			 
			while (e.hasNext()) 
			{
				Parameter param= (Parameter)e.next();
				
				if (param != null)
				{
					// mode 1: OUT parameter
					if ((param.getMode().getValue() == 1) &&
						(!param.getName().trim().equalsIgnoreCase(mySQLStateName)) &&
						(!param.getName().trim().equalsIgnoreCase(mySQLCodeName))) 
					{
						++varCount;
					}
				}
			} // end while
		}
		
		// When there is nothing to declare, the section is empty and has no trailing blank line.
		if (varCount == 0)
		{
			return "";
		}
			
		if ((!returnResultSet()) && (isAnyResultSetInDMLs()))
		{		
			if (varCount > 0)
			{
				sb.append(tabIn(aTab))
					.append("-- ")
					.append(getComment24(varCount))
					.append("\n");
				varCount = 0;
			}
			// ENDTABLE is declared commented out, matching the commented sample fetch loop that
			// uses it.
			sb.append(tabIn(aTab))
				.append("--")
				.append("DECLARE ")
				.append("ENDTABLE")
				.append(" INT DEFAULT 0;\n");
		}
		
		if (!getThrowsSQLEXCEPTION())
		{
			if (varCount > 0)
			{
				sb.append(tabIn(aTab))
					.append("-- ")
					.append(getComment24(varCount))
					.append("\n");
				varCount = 0;
			}
			
			// SQLSTATE and SQLCODE can only be read inside an SQL procedure after they are
			// declared as local variables. The exit handler and the SET statements depend on these
			// declarations.
			if (mySQLStatePosition != 0)
			{
		 		sb.append(tabIn(aTab))
					.append("DECLARE ")
					 .append("SQLSTATE")
					 .append(" CHAR(5)")
					 .append(" DEFAULT")
					 .append(" '00000'")
					 .append(";\n");	
		 	}
		 
			if (mySQLCodePosition != 0) 
			{
		 		sb.append(tabIn(aTab))
					.append("DECLARE ")
					.append("SQLCODE")
					.append(" INT")
					.append(" DEFAULT")
					.append(" 0")
				 	.append(";\n");	 
		 	}
		}
		// iterator variable for the procedure parameters
		if (getSP().getParameters() != null) 
		{
			Iterator e = getSP().getParameters().iterator();
			 
			while (e.hasNext()) 
			{
				Parameter param= (Parameter)e.next();
				String paramName = param.getName();
				
				if (param != null)
				{
					// mode 1: OUT parameter
					if ((param.getMode().getValue() == 1) &&
						(!paramName.trim().equalsIgnoreCase(mySQLStateName)) &&
						(!paramName.trim().equalsIgnoreCase(mySQLCodeName))) 
					{
						// host variables get no temporary declaration
						if (getHostVariables().contains(paramName))
						{
							// The lookup compares the untrimmed parameter name. Keep these skip
							// rules in step with getOutputVarSets, because each SET written there
							// names a _TMP variable declared here.
							continue;
						}
						if (varCount > 0)
						{
							sb.append(tabIn(aTab))
								.append("-- ")
								.append(getComment24(varCount))
								.append("\n");
							varCount = 0;
						}
						// only predefined types get a temporary variable
						PredefinedDataType type = null;
						if (param.getDataType() instanceof PredefinedDataType)
						{
							type = (PredefinedDataType)param.getDataType();	
						}
						                                
						if (type != null)
						{
							// The default value comes from dummyTypeValue. FOR BIT DATA is
							// stripped from the type, because a local variable here takes the
							// plain character type.
							sb.append(tabIn(aTab))
								.append("DECLARE ")
								 .append(paramName.trim())
								 .append(TEMP_OUTPUT_VAR_SUFFIX)
								 .append(" ")
								 .append(filterOutForBitData(
								 	ParameterUtil.getDDLTypeString(param)))
								 .append(" DEFAULT ")
								 .append(dummyTypeValue(type))
								 .append(";\n");	
						}
					}
				}
			} // end while
		}
		return sb.append("\n").toString();
	}
	
		
	/**
	 * Removes the FOR BIT DATA suffix from a DDL type string
	 * @param aStr
	 * @return String
	 */
	private String filterOutForBitData(String aStr)
	{
		// This drops the suffix together with the blank before it, so "VARCHAR(10) FOR BIT DATA"
		// becomes "VARCHAR(10)". A string without the suffix is returned unchanged.
		int i = aStr.indexOf("FOR BIT DATA");  //$NON-NLS-1$
		if ( i == -1)
		{
			return aStr;
		}
		
		return aStr.substring(0, i -1);
	}
	
	/**
	 * Localized method to get the cursor declarations for a PSM
	 * @param aTab
	 * @return String
	 */
	private String getDeclareCursors(int aTab)
	{
		int rsCount = 1;
		int totalRS = 0;
		StringBuffer sb = new StringBuffer();
		if (myDML == null)
		{
			return "";
		}
		
		// count the statements
		Enumeration allStatements = myDML.elements();
		
		// totalRS counts every statement, not only those returning result sets. It is used only to
		// choose the singular or plural heading.
		while (allStatements.hasMoreElements())
		{
			SQLStatement sqlStmt = (SQLStatement)allStatements.nextElement();
			totalRS++;
		}
		if (totalRS == 0)
		{
			return "";
		}
		 	
		Enumeration statements = myDML.elements();
		
		while (statements.hasMoreElements())
		{
			SQLStatement sqlStmt = (SQLStatement)statements.nextElement();
			 
			// generate cursors for DML's and prep RS statements
			if (sqlStmt.isResultSetInDML())
			{				             
				if (sb.length() == 0)
				{
					 sb.append(tabIn(aTab))
		               .append("-- ")
		               .append(getComment20(totalRS))
		               .append("\n");
				}
				 
				 // Cursors are numbered from 1 in statement order, counting result-set statements
				 // only. getBody opens them with the same numbering, so both must walk myDML in
				 // the same order.
				 sb.append(tabIn(aTab))
                        .append("DECLARE ")
                        .append(CURSOR_IDENTIFIER)
                        .append(rsCount++)
                        .append(" CURSOR ");
				// WITH RETURN is left out on iSeries connections and whenever result sets are not
				// returned to the caller.
				if (!isAS400Con)
				{
					sb.append(returnResultSet() ?
	                    "WITH RETURN " : "");  //$NON-NLS-1$  //$NON-NLS-2$
				}
				 sb.append("FOR")
                	.append("\n")
                	.append(formatSQL(sqlStmt.getDML().trim(), tabIn(aTab+1), getName(), true))
                	.append("\n");
			 }
		}
		return sb.append("\n").toString();
	}
	
	/**
	 * Localized method to get the EXCEPTION handler code for 
	 * PSM's
	 * @param aTab
	 * @return String
	 */
	private String getDeclareException(int aTab)
	{
		StringBuffer sb = new StringBuffer();
		int handlerCount = 0;
		
		// The count only chooses the singular or plural heading. It is reset once the heading is
		// written, so a second handler gets no second heading.
		if ((!returnResultSet()) && (isAnyResultSetInDMLs()))
		{
			++handlerCount;
		}
		
		if ((!getThrowsSQLEXCEPTION()) && (sqlExceptionReturnParmCount() > 0))
		{
			++handlerCount;
		}
			
		if (handlerCount == 0)
		{
			return "";
		}
			
		if ((!returnResultSet()) && (isAnyResultSetInDMLs()))
		{
			if (handlerCount > 0)
			{
				sb.append(tabIn(aTab))
					.append("-- ")
					.append(getComment25(handlerCount))
					.append("\n");
				handlerCount = 0;
			}
			// The NOT FOUND handler is written commented out, for the sample fetch loop.
			sb.append(tabIn(aTab))
			 	.append("--")
			    .append("DECLARE CONTINUE HANDLER FOR NOT FOUND")
			    .append("\n");
			sb.append(tabIn(aTab+1))
			.append("--")
		    .append("SET ")
			.append("ENDTABLE")
			.append(" = 1;")
			.append("\n");
		}
		
		if (!getThrowsSQLEXCEPTION())
		{
			int parmCount = sqlExceptionReturnParmCount();
			
			switch (parmCount)
			{
				case 0:
				{
					//Nothing to do...
					break;
				}
				case 1:
				{
					if (handlerCount > 0)
					{
						sb.append(tabIn(aTab))
							.append("-- ")
							.append(getComment25(handlerCount))
							.append("\n");
					}
					sb.append(tabIn(aTab))
					 	.append(SQLEXCEPTION_EXIT_HANDLER)
				    	.append(getSQLExceptionSetStatements(aTab+1));
					break;
				}
				default://anything >1 RETURN parm...
				{
					if (handlerCount > 0)
					{
						sb.append(tabIn(aTab))
							.append("-- ")
							.append(getComment25(handlerCount))
							.append("\n");
					}
					// With more than one return parameter, the handler assigns both values with a
					// single SELECT.
					sb.append(tabIn(aTab))
						.append(SQLEXCEPTION_EXIT_HANDLER)
						.append(getSQLExceptionHandlerSetStatements(aTab+1));
					break;
				}
			}		
		}
		return sb.append("\n").toString();
	}

	
	/**
	 * Used to construct SQL exception return parms (statement side)
	 * @param int aTab
	 * @return String
	 */
	private String getSQLExceptionHandlerSetStatements(int aTab)
	{
		// Both values are read in one SELECT because every SQL statement, a SET included, resets
		// SQLSTATE and SQLCODE. With two separate SET statements, the second parameter would
		// receive the result of the first SET instead of the values from the failing statement.
		StringBuffer sb = new StringBuffer();
		
		sb.append(tabIn(aTab))
			.append("SELECT ")
			.append("SQLSTATE")
			.append(", ")
			.append("SQLCODE")
			.append(" INTO ")
			.append(mySQLStateName)
			.append(", ")
			.append(mySQLCodeName)
			.append("\n");
		
		sb.append(tabIn(aTab + 1))
			.append("FROM SYSIBM.SYSDUMMY1;\n");
			
		return sb.toString();
	}
	
	/**
	 * Used to construct SQL exception return parms
	 * @param int aTab
	 * @return String
	 */
	private String getSQLExceptionSetStatements(int aTab)
	{
		StringBuffer sb = new StringBuffer();
	
		// A position of 0 means the procedure has no such parameter, so no assignment is written.
		if (mySQLStatePosition != 0)
		{
			sb.append(tabIn(aTab))
				.append("SET ")
				.append(mySQLStateName)
				.append(" = ")
				.append("SQLSTATE")
				.append(";\n");
		}
		
		if (mySQLCodePosition != 0)
		{
			sb.append(tabIn(aTab))
				.append("SET ")
				.append(mySQLCodeName)
				.append(" = ")
				.append("SQLCODE")
				.append(";\n");
		}
		return sb.toString();
	}
	
	/**
	 * Used to perform the actual assignment of the procedure's OUT
	 * parameters
	 * @return String
	 */
	private String getOutputVarSets(int aTab)
	{
		StringBuffer sb = new StringBuffer();
		// iterator variable for the procedure parameters
		if (getSP().getParameters() != null) 
		{
			Iterator e = getSP().getParameters().iterator();
			 
			while (e.hasNext()) 
			{
				Parameter param= (Parameter)e.next();
				String paramName = param.getName();
				
				if (param != null)
				{
					// mode 1: OUT parameter
					if ((param.getMode().getValue() == 1) &&
						(!paramName.trim().equalsIgnoreCase(mySQLStateName)) &&
						(!paramName.trim().equalsIgnoreCase(mySQLCodeName)))
					{
						// host variables have no temporary variable to copy from
						if (getHostVariables().contains(paramName) ||
							!(param.getDataType() instanceof PredefinedDataType))
						{
							continue;
						}
						
						sb.append(tabIn(aTab))
							.append("SET ")
							.append(paramName.trim())
							.append(" = ")
							.append(paramName.trim())
							.append(TEMP_OUTPUT_VAR_SUFFIX)
							.append(";\n");
					}
				}	
			} // end while
		}
		return sb.toString();
	}
	/**
	 * Localized method to get the BEGIN statement
	 * @param aTab
	 * @return String
	 */
	private String getBegin(int aTab)
	{
		// The label switches to L1 when the procedure itself is named P1, so the label and the
		// procedure name never coincide. getEnd reads the same field, so getBegin must run before
		// it.
		if (getName().equalsIgnoreCase(myLabel))
		{
			myLabel = "L1";
		}
		return new StringBuilder(tabIn(aTab)).append(myLabel).append(": BEGIN\n").toString();
	 }
	/**
	 * Localized method to get the END statement
	 * @param aTab
	 * @return String
	 */
    private String getEnd(int aTab)
    {
        // This must repeat the label chosen by getBegin.
        return new StringBuilder(tabIn(aTab)).append("END ").append(myLabel).append("\n").toString();
    }
	/**
	 * Localized method to get the procedure body
	 * @param aTab
	 * @return String
	 */
	private String getBody(int aTab)
	{
	    // iterator variable for the DMLs
	    int cursorCount = 1;
	    
	    StringBuffer sb = new StringBuffer(128);
	    
	    if (myDML != null)
	    {	    		 
	    	// The layout depends on queries(). With 1, only the first statement is used. With 2,
	    	// every statement is emitted. Any other value leaves the body empty.
	    	if (queries() == 1)
	    	{
	    		SQLStatement sqlStmt = (SQLStatement)myDML.firstElement();
	    		if (sqlStmt.isResultSetInDML())
	    		{
	    			if (returnResultSet())
	    			{
		    			sb.append(tabIn(aTab))
		    				.append("-- ")
		    				.append(getComment21())
		    				.append("\n");
		    			
		    			sb.append(tabIn(aTab))
		    				.append("OPEN ")
		    				.append(CURSOR_IDENTIFIER)
		    				.append(cursorCount)
		    				.append(";\n");
	    			}
	    			else
	    			{
	    				// When result sets are not returned, the cursor is only opened inside
	    				// commented sample code for the user to complete.
	    				sb.append(getSampleCode(aTab, CURSOR_IDENTIFIER+cursorCount, false));
	    			}
	    		}
	    		else
	    		{
	    			sb.append(formatSQL(sqlStmt.getDML(), tabIn(aTab), getName(), true))
	    				.append("\n");
	    		}
	    	}
	    	else if (queries() == 2)
	    	{
	    		// if just one RS locator, dont worry about the 
	    		// "which_query" check
	    		if (getSP().getMaxResultSets() <= 1)
	    		{
	    			//Case statement
			        int whichCount = 0;

					// The WHEN labels count from 0 in statement order, so the which-query
					// parameter selects statements zero-based. cursorCount advances only on
					// result-set statements, which keeps the cursor names aligned with
					// getDeclareCursors.
					sb.append(tabIn(aTab))
						.append("CASE ")
						.append(mySQLWhichQueryName)
						.append("\n");
                
					Enumeration e = myDML.elements();
					while (e.hasMoreElements())
					{
						SQLStatement sqlStmt = (SQLStatement)e.nextElement();
						
						sb.append(tabIn(aTab + 1))
							.append("WHEN ")
							.append(whichCount++)
							.append(" THEN")
							.append("\n");

                        if (sqlStmt.isResultSetInDML())
                        {
							if (returnResultSet())
							{
								sb.append(tabIn(aTab + 2))
									.append("-- ")
									.append(getComment21())
									.append("\n");
									
								sb.append(tabIn(aTab + 2))
							         .append("OPEN ")
							         .append(CURSOR_IDENTIFIER)
								     .append(cursorCount)
							         .append(";\n");
							}
							else
							{
								sb.append(getSampleCode(aTab + 2, CURSOR_IDENTIFIER+cursorCount, true));
							}
							cursorCount++;
						}
						else
						{
							sb.append(formatSQL(sqlStmt.getDML(), tabIn(aTab + 2),getName(), true))
								.append("\n");
						}
					}
		
					sb.append(tabIn(aTab))
						.append("END CASE;\n");
			        }
			        else
			        {
			        	//an alternative to the CASE...
			        	
			        	 
						Enumeration e = myDML.elements();
						
						// When more than one result set is allowed, every statement runs in
						// sequence, and each result-set cursor is opened and left open for the
						// caller.
						while (e.hasMoreElements())
						{
							SQLStatement sqlStmt = (SQLStatement)e.nextElement();

							if (sqlStmt.isResultSetInDML())
							{
								sb.append(tabIn(aTab))
									.append("-- ")
									.append(getComment21())
									.append("\n");
								
								sb.append(tabIn(aTab))
									.append("OPEN ")
									.append(CURSOR_IDENTIFIER)
									.append(cursorCount)
									.append(";\n");
								cursorCount++;
							}
							else
							{
								sb.append(formatSQL(sqlStmt.getDML(), tabIn(aTab),getName(),true))
									.append("\n");
							}
						}
			        }
	    	}
	    }
	    else
	    {
	    	if (sb.toString().trim().length() > 0)
	    	{
	    		sb.append("\n");	
	    	}
	    }
		return sb.toString();
	}
  
	private String getSampleCode(int aTab, String aCursor, boolean isCompound)
	{
		StringBuffer sb = new StringBuffer(128);
		// inside the IF block of a compound statement everything is indented one more level
		int supIndent = (isCompound ? 1 : 0);
		
		
		// The whole sample is written as SQL comments. Inside a CASE branch, it is wrapped in a
		// commented IF block and indented one level further.
		sb.append(tabIn(aTab))
			.append("-- ")
			.append(getComment22("\n"+ tabIn(aTab) + "-- \"DECLARE ENDTABLE...\"", "\"DECLARE CONTINUE...\""))
			.append("\n");
		if (isCompound)																				
		{
			sb.append(tabIn(aTab))
				.append("--IF ( 1 = 1 ) THEN\n");	
		}

		sb.append(tabIn(aTab + supIndent))
			.append("--OPEN ")
			.append(aCursor)
			.append(";\n");
		sb.append(tabIn(aTab + supIndent))
			.append("--SET ")
			.append("ENDTABLE")
			.append(" = 0;\n");
		sb.append(tabIn(aTab + supIndent))
			.append("--WHILE ")
			.append("ENDTABLE")
			.append(" = 0 DO\n");
		sb.append(tabIn(aTab + supIndent + 1))
			.append("--FETCH ")
			.append(aCursor)
			.append(" INTO <")
			.append(getComment23())
			.append("> ;\n");
		sb.append(tabIn(aTab + supIndent))
			.append("--END WHILE;\n");
		sb.append(tabIn(aTab + supIndent))
			.append("--CLOSE ")
			.append(aCursor)
			.append(";\n");
		
		if (isCompound)																				
		{
			sb.append(tabIn(aTab))
				.append("--END IF;\n");
		}
		return sb.toString();
	}
	
	/**
	 * Create the sql specific prolog
	 * @return String
	 */
	protected String getProlog()
	{
		StringBuffer sb = new StringBuffer(64);
		String copyright = "";
		StringBuffer separatorBuilder = new StringBuffer(72);

		// The separator is exactly MAX_390_COL (72) dashes, the comment line width used for DB2
		// for z/OS.
		for (int i=0; i<MAX_390_COL; i++)
		{
			separatorBuilder.append("-");//$NON-NLS-1$
		}
		String separator = separatorBuilder.toString();
		
		sb.append(separator)
			.append("\n")
			.append("-- ")
			.append(NLS.bind(
					RoutinesCoreMessages.CODE_GEN_PROCEDURE_TITLE,
					new String[]{"SQL", ""}			)) //$NON-NLS-1$  //$NON-NLS-2$
			.append("\n");

		if (copyright.length() != 0)
		{
			sb.append("--\n")			
				.append("-- ");	
				
			for (int i=0; i<copyright.length(); i++)
			{
				char c = copyright.charAt(i);
				if (c == '\n' || c == '\r')
				{
					sb.append("\n")
						.append("-- ");
				}
				else
				{
					sb.append(c);
				}
			}
			sb.append("\n");
		}
	   
	    // pass in the format
	    String paramComments = getParameterComments(1, "--"); //$NON-NLS-1$
	    if (paramComments.length() > 0)
	    {
	      // add paramComments
	      sb.append(paramComments);
	    }
	    
	    sb.append(separator)
	    	.append("\n");
		return sb.toString();
	}
	
	/**
	 * Format the SQL for a PSM procedure body
	 * @param aDml
	 * @param aBegin
	 * @param aSPName
	 * @param aFirstIndent
	 * @return String
	 */
	private String formatSQL(String aDml, String aBegin, String aSPName,
			boolean aFirstIndent)
	{
		if (aDml == null)
		{
			return "";
		}
		
		StringBuffer stuff =  new StringBuffer();
		// The host variable prefix is removed relative to the procedure name before the text is
		// re-indented.
		String dml = SQLStatement.getSQLWithoutHostVarPrefix(aDml, aSPName).trim();
		
		if (aFirstIndent)
		{
			stuff.append(aBegin);
		}
		// Carriage returns are dropped and each line feed is followed by aBegin. For example,
		// "SELECT *\r\nFROM T" with aBegin "  " becomes "  SELECT *\n  FROM T;". A file that ends
		// lines with a bare '\r' has its lines joined into one.
		for (int i=0; i<dml.length(); i++)
		{
			char c = dml.charAt(i);
			
			if (c == '\n' || c == '\r')
			{
				if (c == '\n')
				{
					stuff.append("\n")
						.append(aBegin);
				}
			}
			else
			{
				stuff.append(c);
			}
		}
		// Every formatted statement ends with a ";" terminator.
		return stuff.append(";").toString();
	}
	
    /**
     * Get the create DDL for a stored procedure
     * @param ConnectionInfo conInfo, DB2Procedure aSP
     * @return String
     */
	public String getCreateProcedureDDL(ConnectionInfo conInfo, DB2Procedure aSP)
	{
		return getDDL();
	}
	
	/**
	 * Get the create DDL for a stored procedure
	 * @param ConnectionInfo conInfo, DB2Procedure aProcedure
	 * @return String
	 */
	public String showCreateDDL(ConnectionInfo conInfo, DB2Procedure aProcedure)
	{
		
		// set the connection parameters
		init(conInfo, aProcedure);
		
		return getDDL();
	}
	
	/**
	 * Get the create DDL for a stored procedure
	 * @return String
	 */
	
	public String getDDL() {
			
        StringBuffer sb = new StringBuffer();
        String qualifiedName = "";
        DB2Procedure sp = getSP();
        SQLAttribute sqlAttribute = new SQLAttribute(sp, conInfo);
        int iTemp;

        // add procedure name
        sb.append("CREATE PROCEDURE ");   //$NON-NLS-1$

        Schema schema = sp.getSchema();

        // The schema qualifier is added only for an explicit schema with a non-blank name.
        if (schema != null && !schema.getName().trim().equals("")
            && !sp.isImplicitSchema()) //$NON-NLS-1$
        {
          qualifiedName = SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo) + "."; //$NON-NLS-1$
        }

        qualifiedName += SQLIdentifier.toSQLFormat(sp.getName(), conInfo);

        sb.append(qualifiedName).append(" ( ");   //$NON-NLS-1$

        // iTemp marks the column after "( ". Each later parameter starts on a new line padded with
        // that many spaces, so the parameters line up. For example, "CREATE PROCEDURE S.P ( "
        // gives 23.
        iTemp = sb.length();

        // add parameters
        if (sp.getParameters() != null) 
        {
        	Iterator e = sp.getParameters().iterator();

        	while (e.hasNext()) 
        	{
        		Parameter param= (Parameter)e.next();

        		// If the buffer has grown past iTemp, a parameter has already been written and a
        		// separator is needed.
        		if (sb.length() > iTemp)
        		{
        			sb.append(",\n").append(spaceIn(iTemp)); //$NON-NLS-1$
        		}

        		sb.append(modeName(param.getMode().getValue()))
        		  .append(" ")   //$NON-NLS-1$
        		  .append(param.getName())
        		  .append(" ")   //$NON-NLS-1$
        		  .append(ParameterUtil.getDDLTypeString(param));
        	}
        	// The closing parenthesis is written only when the parameter list is not null.
        	sb.append(" )\n");		//$NON-NLS-1$        
        }
        
        if (is390Con) {
        	if (getNativeSQL())
        	{
        		// if there is a version, need to add it
        		if (getSP().getVersion() != null)
        		{
        			// Add VERSION 
        			sb.append(tabIn(1))
        			  .append("VERSION ")    //$NON-NLS-1$
                      .append(SQLIdentifier.toSQLFormat(getSP().getVersion(), conInfo))
                      .append(" \n"); //$NON-NLS-1$
                     }
                    
        	//checking if "extendedOptions" have been set
        	if (!getSP().getExtendedOptions().isEmpty())
        	{
        		// an extendedOptions item has been created, so get at it
        		DB2ExtendedOptions options = (DB2ExtendedOptions)(getSP().getExtendedOptions().get(0));
        		sb.append(tabIn(1));
                    // if user specified bind opts, use them
        		if (options.getBindOpts() != null)
        		{
        			iTemp = sb.length();
                        
 					// bind options are separated by "@"
 				StringTokenizer bindTokens = new StringTokenizer(
 						options.getBindOpts(), "@");
         
 				// Bind options are split on "@", blank pieces are skipped, and each option goes on
 				// its own line.
 				while(bindTokens.hasMoreTokens()) 
 				{      
 					String bindOpt = bindTokens.nextToken().trim();
 					
                    // if this is not the first one, add a newline and indent
 					if (sb.length() > iTemp) 
 					{
 						sb.append("\n").append(spaceIn(iTemp));   //$NON-NLS-1$
 					}
 					
 					sb.append(bindOpt);
                 
 				}// end while ... for the string 
 				sb.append(" \n"); //$NON-NLS-1$
        		}
        	}
        }

        // result sets
        Integer resultSets = (Integer)sqlAttribute.getAttributeValue(34);

        if (resultSets != null && resultSets.intValue() > 0)
        {
        sb.append(tabIn(1));
        sb.append("RESULT SETS ").append(resultSets.intValue()).append("\n"); //$NON-NLS-1$	//$NON-NLS-2$
        }

        sb.append(tabIn(1)).append("LANGUAGE SQL\n");
        
        Boolean deterministic = (Boolean)sqlAttribute.getAttributeValue(5);
        if (deterministic != null && deterministic) {
        	sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");  //$NON-NLS-1$  //$NON-NLS-2$

        }
        
        // FENCED is written only for procedures that are not native SQL.
        if (!getNativeSQL())
        {
        	sb.append(tabIn(1)).append("FENCED\n");
        }

        
        // SQL data access
        String sqlDataAccess = (String)sqlAttribute.getAttributeValue(8);
        // SQL data access is written only when it differs from its default value.
        if (sqlDataAccess != null &&
        	!sqlDataAccess.equals((String)sqlAttribute.getDefaultValue(8)))
        {
        	sb.append(tabIn(1)).append(sqlDataAccess).append("\n");
        }
        
        Boolean dbInfo = (Boolean)sqlAttribute.getAttributeValue(13);
        if (dbInfo != null && dbInfo) {
        	sb.append(tabIn(1)).append("DBINFO\n");
        }

        
        // Collection ID
        if (!getNativeSQL())
        {

        String colid = (String)sqlAttribute.getAttributeValue(20);
        if (colid != null &&
                colid.trim().length() > 0 &&
                colid != "") //$NON-NLS-1$
        {
        	sb.append(tabIn(1))	
	          .append("COLLID ")  //$NON-NLS-1$
	          .append(colid)
	          .append("\n");
        }
        else
        {
        	// A non-native z/OS procedure always gets either COLLID or NO COLLID, and either a WLM
        	// ENVIRONMENT or NO WLM ENVIRONMENT.
        	sb.append(tabIn(1))	
	          .append("NO COLLID ").append("\n");  //$NON-NLS-1$  //$NON-NLS-2$
        }

        // WLM environment
        String wlm = (String)sqlAttribute.getAttributeValue(21);
        if (wlm != null && wlm.trim().length() > 0) {
          sb.append(tabIn(1))
            .append("WLM ENVIRONMENT ")  //$NON-NLS-1$
            .append(wlm).append("\n"); //$NON-NLS-1$
        }
        else
        {
          sb.append(tabIn(1)).append("NO WLM ENVIRONMENT\n"); //$NON-NLS-1$
        }
        }
        
        // A native procedure with debug enabled gets ALLOW DEBUG MODE, plus the debug WLM
        // environment when one is set.
        if (getNativeSQL() && 
        	getDebug())
        {
        	sb.append(tabIn(1)).append("ALLOW DEBUG MODE ").append("\n"); //$NON-NLS-1$  //$NON-NLS-2$


        	String wlm = (String)sqlAttribute.getAttributeValue(21);
        	if (wlm != null && wlm.trim().length() > 0) {
        		sb.append(tabIn(1))
        		.append("WLM ENVIRONMENT FOR DEBUG MODE ") //$NON-NLS-1$
		        .append(wlm).append("\n"); //$NON-NLS-1$
        	}

        }
        
        // ASUTIME limit
        Integer asuTime = (Integer)sqlAttribute.getAttributeValue(22);
        if (asuTime != null && asuTime.intValue() > 0) {
          sb.append(tabIn(1)).append("ASUTIME LIMIT ").append(asuTime).append("\n"); //$NON-NLS-1$ 
        }
        
        if (!getNativeSQL())
        {
        
        Boolean stayResident = (Boolean)sqlAttribute.getAttributeValue(23);
	    if (stayResident != null && stayResident.booleanValue())
	    {
	    	sb.append(tabIn(1)).append("STAY RESIDENT YES\n"); //$NON-NLS-1$ 
	    }

        // external security, may have no value
        Integer ext_sec = (Integer)sqlAttribute.getAttributeValue(25);
        if (ext_sec != null) {
        // Values other than 1 and 2 write no SECURITY clause.
        switch (ext_sec.intValue())
        {
        case 1: // user - using caller's security
          sb.append(tabIn(1))
            .append("SECURITY USER\n"); //$NON-NLS-1$
          break;

        case 2: // definer - using definer security
          sb.append(tabIn(1))
            .append("SECURITY DEFINER\n"); //$NON-NLS-1$
          break;
        }
        }
	        
	    // run options
        String ropts = (String)sqlAttribute.getAttributeValue(26);
        if (ropts != null && ropts.trim().length() > 0) {
          sb.append(tabIn(1))
            .append("RUN OPTIONS ")  //$NON-NLS-1$
            .append(
                addSingleQuotes(
                   ropts)
                )
            .append("\n"); //$NON-NLS-1$
        }
        }

	     // commit on return
	     Boolean commitOpt= (Boolean)sqlAttribute.getAttributeValue(27);
	     if (commitOpt != null && commitOpt.booleanValue())
	     {
	    	 sb.append(tabIn(1)).append("COMMIT ON RETURN YES \n");//$NON-NLS-1$ 
	     }

      } else if (isAS400Con) { // iseries only
    	  
        // result sets
        Integer resultSets = (Integer)sqlAttribute.getAttributeValue(34);
        // On iSeries, RESULT SETS is written only when it differs from the default value.
        if (resultSets != null && !resultSets.equals((Integer)sqlAttribute.getDefaultValue(34)))
        {
         sb.append(tabIn(1)).append("RESULT SETS ").append(resultSets.intValue()).append("\n"); //$NON-NLS-1$  //$NON-NLS-2$
        }

        // use SQL as language
        sb.append(tabIn(1)).append("LANGUAGE SQL\n");  //$NON-NLS-1$
		
        String specificName = (String) sqlAttribute
		.getAttributeValue(1);

    	if (specificName != null && specificName.trim().length() > 0) {
    		sb.append(tabIn(1)).append("SPECIFIC ");  //$NON-NLS-1$

    		// The specific name is qualified through appendSchema.
    		appendSchema(conInfo, sb, sp);

    		sb.append(specificName).append("\n"); //$NON-NLS-1$

    	}
    	
        // deterministic
        Boolean deterministic = (Boolean)sqlAttribute.getAttributeValue(5);
        if (deterministic != null && deterministic) {
        	sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");  //$NON-NLS-1$  //$NON-NLS-2$

        }
        
        if (getDebug())
        {
        	sb.append(tabIn(1)).append("ALLOW DEBUG MODE ").append("\n"); //$NON-NLS-1$  //$NON-NLS-2$
        }
        
      } else {
       
        String specificName = (String) sqlAttribute
			.getAttributeValue(1);

    	if (specificName != null && specificName.trim().length() > 0) {
    		sb.append(tabIn(1)).append("SPECIFIC ");  //$NON-NLS-1$

    		appendSchema(conInfo, sb, sp);

    		sb.append(specificName).append("\n"); //$NON-NLS-1$

    	}

        // result sets
        Integer resultSets = (Integer)sqlAttribute.getAttributeValue(34);
        if (resultSets != null && resultSets.intValue() > 0)
        {
            sb.append(tabIn(1)); //$NON-NLS-1$
            // From DB2 version 8 on, the clause is DYNAMIC RESULT SETS. Older versions get RESULT
            // SETS.
            if (db2Version.isAtLeast(8))
            {
                sb.append("DYNAMIC RESULT SETS ");  //$NON-NLS-1$
            }
            else
            {
                sb.append("RESULT SETS ");  //$NON-NLS-1$
            }
        	sb.append(resultSets.intValue()).append("\n"); //$NON-NLS-1$
        }

        // SQL data access
        String sqlDataAccess = (String)sqlAttribute.getAttributeValue(8);
        if (sqlDataAccess != null &&
        	!sqlDataAccess.equals((String)sqlAttribute.getDefaultValue(8)))
        {
        	sb.append(tabIn(1)).append(sqlDataAccess).append("\n"); //$NON-NLS-1$
        }

        // deterministic
        Boolean deterministic = (Boolean)sqlAttribute.getAttributeValue(5);
        if (deterministic != null && deterministic) {
        	sb.append(tabIn(1)).append("DETERMINISTIC").append("\n");  //$NON-NLS-1$  //$NON-NLS-2$

        }
        
        if (db2Version.isAtLeast(8))
        {
            // federated
            Boolean federated = (Boolean)sqlAttribute.getAttributeValue(17);
            if (federated != null && federated) {
            	sb.append(tabIn(1)).append("FEDERATED").append("\n");  //$NON-NLS-1$  //$NON-NLS-2$

            }
        }
        else
        {
        sb.append(tabIn(1)).append("LANGUAGE SQL\n");  //$NON-NLS-1$
      }
      }

      return sb.toString();
	}

	
	/**
	 * Get comment for the statement when CHEKING for VAR declarations
	 * @param aVarCount
	 * @return String
	 */
	private String getComment24(int aVarCount)
	{
		// The plural message is used for any count above 1.
		return (aVarCount > 1) ? 
			RoutinesCoreMessages.CODE_GEN_DECLARE_VARIABLES 
				: RoutinesCoreMessages.CODE_GEN_DECLARE_VARIABLE;
	}
	
	/**
	 * Get comment for the statement when CHECKING for CONDITION declarations
	 * @param aHandlerCount
	 * @return String
	 */
	private String getComment25(int aHandlerCount)
	{
		return (aHandlerCount > 1) ? 
			RoutinesCoreMessages.CODE_GEN_DECLARE_HANDLERS
				: RoutinesCoreMessages.CODE_GEN_DECLARE_HANDLER;
	}
	/**
	 * Get comment for the statement when CHECKING for CURSORs 
	 * @param aParmCount
	 * @return String
	 */
	private String getComment20(int aParmCount)
	{
		return (aParmCount > 1) ? 
			RoutinesCoreMessages.CODE_GEN_DECLARE_CURSORS
				: RoutinesCoreMessages.CODE_GEN_DECLARE_CURSOR;
	}
	
	private String getComment21()
	{
		return RoutinesCoreMessages.CODE_GEN_CURSOR_LEFT_OPEN;

	}
	
	/**
	 * Get comment for the header portion of the sample CODE
	 * @return String
	 */
	protected String getComment22(String endTableNote, String continueNote)
	{
		return NLS.bind(
				RoutinesCoreMessages.CODE_GEN_PSM_SAMPLE_CODE_INSTR,
				new String[] {endTableNote, continueNote});				
	}
	
	/**
	 * Get comment for the body of the sample CODE
	 * @return String
	 */
	private String getComment23()
	{
		return RoutinesCoreMessages.CODE_GEN_DECLARED_VARIABLES;
	}
		
    // default value used for the temporary variable of a primitive type
    private String dummyTypeValue(PredefinedDataType aType)
    {
    	String value;
    	
        int enumType = aType.getPrimitiveType().getValue();
        
        
    	switch (enumType)
		{
            // character types
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

                {
                    //empty char
                    value = "' '";  //$NON-NLS-1$
                }
                break;

            // decimal and numeric
            case 9:
            case 10:
                {
                    // For DECIMAL/NUMERIC, a scale of 0 gives "0." and any other scale gives
                    // "0.0".
                    String scale =
                        new Integer(
                        	ParameterUtil.getScale(aType)).toString();
                    
                    if (scale != null && scale.trim().equals("0")) //$NON-NLS-1$
                    {
                    	value = "0.";  //$NON-NLS-1$
                    }
                    else
                    {
                    	value = "0.0";  //$NON-NLS-1$
                    }
                }
                break;
            // other numeric types
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
                {
                	value = "0";  //$NON-NLS-1$
                }
                break;
            // date
            case 18:
                {
                	// Date, time and timestamp defaults take the clock at generation time, so
                	// regenerating the same procedure changes these literals.
                	value = "'" + new Date(System.currentTimeMillis()).toString() + "'";  //$NON-NLS-1$  //$NON-NLS-2$
                }
                break;
            // time
            case 19:
                {
                	value = "'" + new Time(System.currentTimeMillis()).toString() + "'";  //$NON-NLS-1$ //$NON-NLS-2$
                }
                break;
            // timestamp
            case 20:
                {
                	value = "'" + //$NON-NLS-1$
                		RunUtility.convertToDB2Format(
                			(new Timestamp(
                				System.currentTimeMillis())).toString()
									) +
					"'";  //$NON-NLS-1$
                }
                break;
            // Types not listed here default to NULL.
            default:
                {
                	value = "NULL";  //$NON-NLS-1$
                }
                break;
		}
    	return value;
    }
	
	public String getMethodPrefix()
	{
		// No Java method prefix applies to an SQL procedure.
		return null;
	}
	
    /**
     * An SQL procedure has no Java source or class, so install, delete, register and drop do
     * nothing here.
     */
    public void installSource() { }
    public void deleteSource() { }
    public void installClass() { }
    public void deleteClass() { }
	public void registerSP() { }
	public void dropSP() { }
	
	/**
	 * Contents of the EXCEPTION fragment files, indented one level.
	 * @return String
	 */
	public String getExceptionFragment()
	{
		// Each line of every fragment file is indented one level, and a blank line follows each
		// file. StringTokenizer skips empty tokens, so blank lines inside a file are lost.
		// Non-File entries and empty files are skipped. Any exception stops reading and returns
		// what was collected so far.
		StringBuffer excFgmt = new StringBuffer();
		
		try
		{
			if ((excFragments != null) && (!excFragments.isEmpty()))
			{
				Iterator it = excFragments.iterator();
				while(it.hasNext())
				{
					Object obj = it.next();
					if (obj instanceof File)
					{
						String source = Utility.getSourceFromFile((File)obj);						
						if ((source != null) && (source.length() > 0))
						{
							StringTokenizer st = new StringTokenizer(source,"\n"); //$NON-NLS-1$
							while (st.hasMoreTokens())
							{
								excFgmt.append(tabIn(1) + st.nextToken() + "\n"); //$NON-NLS-1$
							}
							excFgmt = excFgmt.append("\n"); //$NON-NLS-1$
							
						}
					}
				}
			}
		}
		catch (Exception e)
		{   
			// fragments are optional
		}
		return excFgmt.toString();
	}
	
	/**
	 * Set the EXCEPTION fragment filenames, separated by ";".
	 * @param fragmentFilename
	 */
	public void setExceptionFragment(String fragmentFilename)
	{
		try
		{		
			// Each call replaces the previous list. Names are split on ";" and empty pieces are
			// skipped, so "a.sql;;b.sql" gives two files. File existence is not checked until the
			// fragment is read. A null name leaves the list empty.
			excFragments = new Vector();
			if (fragmentFilename != "") //$NON-NLS-1$
			{
				StringTokenizer st = new StringTokenizer(fragmentFilename,";");  //$NON-NLS-1$
				while(st.hasMoreTokens())
				{
					excFragments.addElement((new File(st.nextToken())));
				}
			}
		}
		catch(Exception e)
		{
			// fragments are optional
		}
	}
	
	public void setExceptionFragment(File file)
	{
		try
		{
			// Only an existing regular file replaces the current one. Otherwise, including for
			// null, the previous file stays.
			if (file.exists() && file.isFile())
			{
				excFragment = file;
			}
			
		}
		catch(Exception e)
		{
			// fragments are optional
		}
	}
	
	/**
	 * Contents of the variable declaration fragment files, indented one level.
	 * @return String
	 */
	public String getVarDeclarationFragment()
	{	
		// This follows the same rules as getExceptionFragment.
		StringBuffer varFgmt = new StringBuffer();
		
		try
		{
			if ((varFragments != null) && (!varFragments.isEmpty()))
			{
				Iterator it = varFragments.iterator();
				while(it.hasNext())
				{
					Object obj = it.next();
					if (obj instanceof File)
					{
						String source = Utility.getSourceFromFile((File)obj);						
						if ((source != null) && (source.length() > 0))
						{
							StringTokenizer st = new StringTokenizer(source,"\n"); //$NON-NLS-1$
							while (st.hasMoreTokens())
							{
								varFgmt.append(tabIn(1) + st.nextToken() + "\n"); //$NON-NLS-1$
							}
							varFgmt = varFgmt.append("\n"); //$NON-NLS-1$
						}
					}
				}
			}
		}
		catch (Exception e)
		{   
			// fragments are optional
		}
		return varFgmt.toString();
	}
	
	/**
	 * Set the variable declaration fragment filenames, separated by ";".
	 * @param fragmentFilename
	 */
	public void setVarDeclarationFragment(String fragmentFilename)
	{
		try
		{			
			// This follows the same rules as setExceptionFragment(String).
			varFragments = new Vector();
			if (fragmentFilename != "") //$NON-NLS-1$
			{
				StringTokenizer st = new StringTokenizer(fragmentFilename,";"); //$NON-NLS-1$
				while(st.hasMoreTokens())
				{
					varFragments.addElement((new File(st.nextToken())));
				}
			}
		}
		catch(Exception e)
		{
			// fragments are optional
		}
	}
	
	public void setVarDeclarationFragment(File file)
	{
		try
		{
			// Only an existing regular file replaces the current one. Otherwise, the previous file
			// stays.
			if (file.exists() && file.isFile())
			{
				varFragment = file;
			}
			
		}
		catch(Exception e)
		{
			// fragments are optional
		}
	}
	
	/**
	 * Contents of the pre-return fragment files, indented one level.
	 * @return String
	 */
	public String getPreReturnFragment()
	{
		// This follows the same rules as getExceptionFragment.
		StringBuffer preReturnFgmt = new StringBuffer();
		try
		{
			if ((preReturnFragments != null) && (!preReturnFragments.isEmpty()))
			{
				Iterator it = preReturnFragments.iterator();
				while(it.hasNext())
				{
					Object obj = it.next();
					if (obj instanceof File)
					{
						String source = Utility.getSourceFromFile((File)obj);						
						
						if ((source != null) && (source.length() > 0))
						{
							StringTokenizer st = new StringTokenizer(source,"\n"); //$NON-NLS-1$
							while (st.hasMoreTokens())
							{
								preReturnFgmt.append(tabIn(1) + st.nextToken() + "\n"); //$NON-NLS-1$
							}
							preReturnFgmt = preReturnFgmt.append("\n"); //$NON-NLS-1$
						}
					}
				}
			}
		}
		catch (Exception e)
		{   
			// fragments are optional
		}
		return preReturnFgmt.toString();
	}
	
	/**
	 * Set the pre-return fragment filenames, separated by ";".
	 * @param fragmentFilename
	 */
	public void setPreReturnFragment(String fragmentFilename)
	{
		try
		{
			// This follows the same rules as setExceptionFragment(String).
			preReturnFragments = new Vector();
			if (fragmentFilename != "") //$NON-NLS-1$
			{
				StringTokenizer st = new StringTokenizer(fragmentFilename,";"); //$NON-NLS-1$
				while(st.hasMoreTokens())
				{
					preReturnFragments.addElement((new File(st.nextToken())));
				}
			}
		}
		catch(Exception e)
		{
			// fragments are optional
		}
	}
	
	public void setPreReturnFragment(File file)
	{
		try
		{
			// Only an existing regular file replaces the current one. Otherwise, the previous file
			// stays.
			if (file.exists() && file.isFile())
			{
				preReturnFragment = file;
			}
			
		}
		catch(Exception e)
		{
			// fragments are optional
		}
	}
}
