package com.ibm.datatools.db2.validation.rules;

import com.ibm.datatools.validation.SQLSyntaxCheckHelper;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Constraint that checks the SQL syntax of a materialized query table's query expression.
 *
 * 
 */
public class SQLSyntax extends AbstractModelConstraint {
   
    /**
     * Kept from the last failing check and passed as the second message argument; it is set only
     * on failure, so a later failure reuses the value of that check.
     */
    private String m_errorMsg;
    
	public IStatus validate(IValidationContext ctx) {
	    
		EObject source = ctx.getTarget();
		DB2MaterializedQueryTable mqt;
		if ( source instanceof DB2MaterializedQueryTable ) {
			mqt = (DB2MaterializedQueryTable)source;
			if (!hasValidQueryExpression(mqt)) {
				//  add result object to context
			    ctx.addResult(mqt);
			    // Arguments are the table name, then the error text the syntax helper reported.
			    return ctx.createFailureStatus(new Object[] { mqt.getName(), m_errorMsg });
			}
		}
		return ctx.createSuccessStatus();
	}	
    
	/**
	 * Checks whether a materialized query table has a valid queryDefinition
	 * 
	 * @param mqt materialized query table
	 * @return true if mqt query expression is valid
	 */
	private boolean hasValidQueryExpression(DB2MaterializedQueryTable mqt) {
		
		boolean isValid = true;
		QueryExpression exp = mqt.getQueryExpression();
		
		// A missing expression or empty SQL counts as valid, so only non-empty text is parsed.
		if (exp != null) {
		   String sqlStr = exp.getSQL();
		   
		   if (sqlStr != null && sqlStr.length() > 0) {
		   	  // The check assumes the table belongs to a schema; the schema name and database give
		   	  // the parser context to resolve unqualified names.
		   	  String schemaName = mqt.getSchema().getName();
		   	  Database database = mqt.getSchema().getDatabase();
		   	  
		   	  SQLSyntaxCheckHelper helper = new SQLSyntaxCheckHelper();
		   	  isValid = helper.isValidSQL(sqlStr, database, schemaName);
		   	  if (!isValid) {
		   	  	m_errorMsg = helper.getErrorMsg();
		   	  }
		   }
		}
		
		return isValid;
	}
}
