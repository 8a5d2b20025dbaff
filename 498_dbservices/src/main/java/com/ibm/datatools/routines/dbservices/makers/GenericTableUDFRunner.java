/*
 * Runs a table function by wrapping it in SELECT * FROM TABLE(...) AS T and executing it through a
 * Select bean rather than plain JDBC. runRoutine configures the bean with the inherited statement
 * metadata, a connection wrapper, and the row and LOB length limits, sets the SQL from genDDL,
 * executes it, and records whether any rows came back. getResultObject then returns that same
 * Select, which holds the fetched rows.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.db.DataException;
import com.ibm.db.DatabaseConnection;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.uibeans.Select;

import java.util.Vector;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class GenericTableUDFRunner extends BasicUDFRunner {

	
	/**
	 * Created with the runner and reused by each runRoutine call.
	 */
	protected Select mySelect = new Select();
	


	public GenericTableUDFRunner(ConnectionInfo aConInfo, DB2Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
		
	}
	
	protected void runRoutine() throws Exception {

		DatabaseConnection databaseCon = null;
		try
		{	
			mySelect.setStatementMetaData(myStmtMD);
			mySelect.setReadOnly(true);
			databaseCon = new DatabaseConnection(myCon);
			// Auto-commit on the wrapper follows myRun's setting.
			databaseCon.setAutoCommit(myRun.isAutoCommit());
			String queryString = genDDL();
			
			// Set max number of rows to be displayed
			if (maxObjRetrieved >= 0) {
				mySelect.setMaximumRows(maxObjRetrieved); //max number of rows to be retrieved
				getServices().putMessage(5, NLS.bind(DbServicesMessages.R_OUTPUTVIEW_ROW, new String[] {new StringBuffer().append(maxObjRetrieved).toString()}));	
			}

			mySelect.setDatabaseConnection(databaseCon);
			
			// Set max length of LOB fields to be displayed
			mySelect.setPartialLOBOnly(true);
			if (valLength >= 0) {
				mySelect.setMaxLOBFieldLength(valLength);
				getServices().putMessage(5, NLS.bind(DbServicesMessages.R_OUTPUTVIEW_COL, new String[] {new StringBuffer().append(valLength).toString()}));	
			}
			
			myStmtMD.setSQL(queryString); //set the SQL statement

			getServices().putMessage(5, NLS.bind(DbServicesMessages.R_CALL_SP, new String[] {getFullyQualifiedName()}));
			
			mySelect.execute();
			// hasResult is true only when at least one row was fetched, so an empty table result
			// leaves it false.
			hasResult = (mySelect.getNumRows()>0);
		
		} catch (DataException de)
		{
			if (de.getSQLException() != null) {
				// The two messages are joined with no separator, so the caller sees both the
				// DataException text and the nested SQL error.
				throw new Exception(de.getMessage() + de.getSQLException().getMessage());
			} else {
				throw new Exception(de.getMessage());
			}
		} catch (Exception e) {
			throw e;
		}
		catch (Throwable t)
		{
			// Throwables that are not Exceptions, such as Errors, are rethrown as an Exception
			// carrying their toString.
			throw new Exception(t.toString());
		}
	}
	
	protected String genDDL()
	{

		// Fully Qualified name of the routine (including schema)
		String udfName = getFullyQualifiedName();
		
		Vector parameterList = getParmVector();
		StringBuffer sql = new StringBuffer("SELECT * FROM TABLE(");
		
		sql.append(new StringBuffer(String.valueOf(udfName)).append('(').toString());
		int size = parameterList.size();
	   	for (int i=0; i<size; i++)
	   	{
	   		// Need to handle passed literals
	   		if (!(parameterList.elementAt(i) instanceof String)) {
	   			Vector element = (Vector) parameterList.elementAt(i);
				for (int j=0; j<element.size(); j++) {
					sql.append((String) element.elementAt(j));	
				}
	   			sql.append(", ");
	   		}
	   		else {
	   			sql.append(new StringBuffer(String.valueOf((String) parameterList.elementAt(i))).append(", ").toString());
	   		}
	   	}
	   	if (size > 0) {
	   		sql.delete(sql.length() - 2, sql.length());
	   	}
	   	// Two parentheses close the argument list and TABLE(, so name N with arguments 1 and 'x'
	   	// gives SELECT * FROM TABLE(N(1, 'x')) AS T.
	   	sql.append(")) AS T");

		return sql.toString();
	}

	protected Object getResultObject() {
		return mySelect;	
	}
	

}
