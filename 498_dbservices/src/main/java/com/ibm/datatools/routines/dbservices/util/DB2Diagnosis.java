package com.ibm.datatools.routines.dbservices.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;

/**
 * Provides access to extended information from the SQLCA related to a SQLException.  This is added data over
 * and above the standard information which is in the SQLException, in particular it includes diagnostic information
 * such as the line number within a procedure source where the error was diagnosed.
 * 
 */
public class DB2Diagnosis{
	/**
	 * May be null; both getters then return their defaults.
	 */
	protected SQLException mySqlException;

	public DB2Diagnosis(SQLException sqle){
		this.mySqlException = sqle;
	}
	
	/**
	 * Reads the SQLCA through reflection so no driver class is needed at compile time; any missing
	 * method gives answerDefault.
	 */
	public int getErrLine(int answerDefault){
	    if(mySqlException == null)
	        return answerDefault;
	    
	    Class exClass = mySqlException.getClass();

		Object tempSqlca;
		Object tempErrd;
		int answer = answerDefault;
		try{
			Method getSqlca = exClass.getMethod("getSqlca", null);
			tempSqlca = getSqlca.invoke(mySqlException, null);
			Method getSqlErrd = tempSqlca.getClass().getMethod("getSqlErrd", null);
			tempErrd = getSqlErrd.invoke(tempSqlca, null);
			if(tempErrd instanceof int[]){
				int[] sqlErrd;
				sqlErrd = (int[])tempErrd;
				// The line number is taken from the third SQLERRD element; a shorter array would
				// throw.
				answer = sqlErrd[2];
			}
		}
		catch(NoSuchMethodException e){
		}
		catch(InvocationTargetException e){
		}
		catch(IllegalAccessException e){
		}		

    	return answer;
	}
	
	/**
	 * Returns "" when there is no exception, no SQLCA accessor, or a non-String message.
	 */
	public String getMessage() throws SQLException{
	    String defaultMessage = "";
	    if(mySqlException == null)
	        return defaultMessage;
		Class exClass = mySqlException.getClass();

		Object tempSqlca;
		Object tempErrd;
		String answer = defaultMessage;
		try{
			Method getSqlca = exClass.getMethod("getSqlca", null);
			tempSqlca = getSqlca.invoke(mySqlException, null);
			Method getMessage = tempSqlca.getClass().getMethod("getMessage", null);
			tempErrd = getMessage.invoke(tempSqlca, null);
			if(tempErrd instanceof String){
				answer = (String)tempErrd;
			}
		}
		catch(NoSuchMethodException e){
		}
		catch(InvocationTargetException e){
		}
		catch(IllegalAccessException e){
		}		

    	return answer;
	}

}
