/*
 * Runs a DB2 user-defined function and keeps its result for the caller. runRoutine logs the call
 * and invokes runUDF. runUDF picks the scalar or table path from the function type and passes it a
 * list of SQL argument expressions built by getParmVector, one per declared parameter. In that
 * list, numbers are checked with checkNumber and quotes in strings are doubled by fixInputString.
 * A successful DBAPIResult is stored in myUDFResult, which getResultObject returns, so runRoutine
 * must complete before the result is read.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Function;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/**
 * Provides the methods to to run a user define function. The bulk of the
 * work is done in the runRoutine method.
 *
 */
public abstract class BasicUDFRunner extends BasicRunner
{
    /**
     * The DBAPIResult object to run.
     */
    protected Object myUDFResult;


    /**
     * Create an instance of BasicUDFRunner.
     * 
     * @param aConInfo
     *            Object containing the connection information to perform the
     *            target routine separation.
     * @param aRoutine
     *            The routine to be run.
     * @throws Exception
     *             Used by the superclass.
     */
    protected BasicUDFRunner(ConnectionInfo aConInfo, Routine aRoutine)
	    throws Exception

	{
		super(aConInfo,aRoutine);

	}
	
	
	
	/**
	 * An SQLException is rethrown as a plain Exception carrying only its message. That new
	 * exception is not printed, because the second catch clause does not catch exceptions thrown
	 * from the first. Any other exception, including a non-zero return code, is printed to
	 * System.err and rethrown.
	 */
	protected void runRoutine() throws Exception
	{
		
		try
		{
		getServices().putMessage(5, NLS.bind(DbServicesMessages.R_CALL_UDF, new String[] { APIUtil.getFullName(myRoutine) }));
	    DBAPIResult result = runUDF();

	    if(result.getReturnCode() != 0) {
		// The error message is read before close so it is not lost when the result is released.
		String tmp = result.getErrorMessage();
		result.close();
		throw new Exception(tmp);
	    }   
	    // The result is stored and hasResult set only after a zero return code, so a failed run
	    // leaves myUDFResult unchanged.
	    myUDFResult = result;
	
	    hasResult = true;
		}
		catch(SQLException sqlex) {
			throw new Exception(sqlex.getMessage());
		}
        catch(Exception e) {
        	e.printStackTrace(System.err);
        	throw e;
        }
	
	}
	
	
	protected DBAPIResult runUDF() throws SQLException, Exception
	{
		Vector parameterValues = new Vector();
		DBAPIResult dbResult = null;
		
		// function type "S" - scalar, "T" - table
		String functionType = ((DB2Function)myRoutine).getFunctionType();
		String functionName = getFullyQualifiedName();

		parameterValues = getParmVector();

		// The function type is compared case-insensitively: "S" is run as a scalar call, "T" as a
		// table call, and any other value raises message 137.
		if(functionType.equalsIgnoreCase("S"))  {
			ResultSet resultSet = JdbcUtil.runScalarUDF(myCon, functionName, parameterValues);
			dbResult = new DBAPIResult();
			dbResult.setResult(resultSet);
		}

		else if(functionType.equalsIgnoreCase("T"))  {
			// Table functions also pass maxObjRetrieved and valLength, which the scalar path does
			// not use.
			ResultSet resultSet = JdbcUtil.runTableUDF(myCon, functionName, parameterValues, maxObjRetrieved, valLength);
			dbResult = new DBAPIResult();
			dbResult.setResult(resultSet);
	    }
		else {
			throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_137, new String[] { myRoutine.toString() }));
		}

	    return dbResult;

		
	}

	/**
	 * Builds one SQL expression per parameter, in the routine's declared order, choosing the form
	 * from the parameter's JDBC type code.
	 */
	protected Vector getParmVector()
	{
		Vector vector = new Vector();
		List parmList = myRoutine.getParameters();
		RunOptions runOpts = (RunOptions)getOptions();
		
		Iterator iter = parmList.iterator();

		while (iter.hasNext())
		{
		    Parameter parm = (Parameter) iter.next();
		    DataType thisParmType = RunUtility.getMemberType(parm);
		    int type = 0;
		    	    
		    ConnectionInfo coninfo = getServices().getMyConnectionInfo();
		  
		    type = ModelUtil.getJdbcEnumType(coninfo, thisParmType);

		    ParameterValue value = null;
		    value = ModelTracker.getParmValue(parm);
		    		    
			    
		    // A parameter the run options mark as a UDF is passed as its raw input string, with no
		    // quoting or escaping.
		    if(runOpts.isParamAnUDF(parm)) {
				vector.addElement(value.getInString());
		    }

		    else {
				switch(type)
				{
				    case Types.BIT:
				    case Types.TINYINT:
				    case Types.BIGINT:
				    case Types.INTEGER:
				    case Types.SMALLINT:
				    case Types.FLOAT:
				    case Types.REAL:
				    case Types.DOUBLE:
				    {
						// Integer and floating types are wrapped in a call named after the
						// declared type. For example, an INTEGER value "42" becomes "INTEGER(42)".
						vector.addElement(parm.getDataType().getName() + "(" + checkNumber(value.getInString()) + ")");
						break;
					}

					case Types.NUMERIC:
				    case Types.DECIMAL:
					{
						// NUMERIC and DECIMAL values go in as bare literals after validation.
						vector.addElement(checkNumber(value.getInString()));							
						break;
					}


				    case Types.BINARY:
				    case Types.VARBINARY:
				    case Types.LONGVARBINARY:
						// Binary input is placed inside a hex string literal, x'...', converted
						// with CHAR.
						vector.addElement("CHAR(x'" + fixInputString(value.getInString()) + "')");
						break;
						
					case Types.CHAR:
					{
						String val1 = value.getInString();
						val1 = fixInputString(val1);
						vector.addElement("CHAR('" + val1 + "')");
						break;
					}
				    case Types.VARCHAR:
				    case Types.CLOB:
					{
						String val2 = value.getInString();
						val2 = fixInputString(val2);
						vector.addElement(parm.getDataType().getName() + "('" + val2 + "')");
						break;
					}
				    case Types.TIMESTAMP:
				    {
						String orgValue = value.getInString();
						String inStr = "";
						// A null value yields TIMESTAMP(''). Otherwise only the first 26
						// characters of the converted string are kept, and a converted string
						// shorter than that makes substring throw.
						if(orgValue != null) {
							String s = RunUtility.convertToJDBCFormat(orgValue);
							inStr = s.substring(0, 26);
						}
						vector.addElement("TIMESTAMP('" + inStr + "')");
						break;
				    }
                      
				    case Types.BLOB: {
						String bstr = value.getInString();
						bstr = fixInputString(bstr);
						vector.addElement("BLOB('"+ bstr + "')");
						break;
					}

				    default:
					{
						// Any other type is quoted and wrapped in a call named after its declared
						// type.
						vector.addElement(parm.getDataType().getName() + "('" + fixInputString(value.getInString()) + "')");
						break;
					}
				}
		    }
		}


		return vector;
		

		
	}

	
	// ensures the value is a numeric literal
	private String checkNumber(String s)
	{
		// The parsed BigDecimal is discarded and only used as validation. "12.5" passes, while
		// "12x" throws NumberFormatException out of getParmVector. The original, untrimmed string
		// is returned.
		new BigDecimal(s.trim());
		return s;
	}

	//look for ' in string and Replace it with '' if we find one
	private String fixInputString(String s)
	{
		int index1 = 0;
		int index2 = s.indexOf("'");
		int len = s.length();
		

		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
		// Each quote is copied as two quotes, together with the text before it. For example,
		// "O'Brien" gives index2=1, appends "O" and "''", and resumes at 2. The tail "Brien" is
		// then appended, giving "O''Brien".
		while(index2 >= 0){
			sb.append(s.substring(index1, index2));
			sb.append("''");
			index1 = index2 + 1;
			index2 = s.indexOf("'", index1);
		}
		sb.append(s.substring(index1, len));

		return ReuseStringBuffer.toString(sb);
			

	}
	
	
	/**
	 * Perform the generation of the returned object, which is a <code>DBAPIResult</code> object. This
	 * is an overridden method.
	 *  
	 * @return The DBAPIResult return object.
	 */
	protected Object getResultObject()
	{
		// Returns null until runRoutine has completed successfully.
		return myUDFResult;
	}


}
