/*
 * Fails a Table that has no columns, unless it is a routine result table, alias, nickname or
 * synonym, which need none. The failure message gets a type label and a qualified name. Non-Table
 * targets always pass.
 */
package com.ibm.datatools.uom.validation;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class TableColumnCheck extends AbstractModelConstraint {

	private static final String DOT = "."; //$NON-NLS-1$
	
	@Override
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		if(validateColumns(target)) return ctx.createSuccessStatus();
		// The cast holds because validateColumns returns false only for Table targets.
		Table obj = (Table)target;
		ctx.addResult(obj);
		ctx.skipCurrentConstraintFor(obj);
		
		String elemType = getElementType(obj);
		String elemName = null;
		// The name is "schema.table" when a schema is set, else the bare table name; for an empty
		// LUWTable T in schema S the arguments are "Table" and "S.T".
		if(obj.getSchema() != null) elemName = obj.getSchema().getName() + DOT + obj.getName();
		else elemName = obj.getName();
		return ctx.createFailureStatus(new Object[] { elemType, elemName } ); 
	}
	
	private static boolean validateColumns(EObject target){
		if(target instanceof Table){
			Table table = (Table)target;
			// Equivalent to passing when the table kind is exempt or the table has at least one
			// column.
			return ((tableTypeNeedsColumnValidation(table) && hasColumns(table)) || !(tableTypeNeedsColumnValidation(table)));
		}else return true;
	}
	
	private static boolean tableTypeNeedsColumnValidation(Table table){
		return !(table instanceof RoutineResultTable
		    || table instanceof DB2Alias
		    || table instanceof LUWNickname
		    || table instanceof ZSeriesSynonym);
	}
	
	/**
	 * Tests run in order and the first match wins; any unmatched Table falls back to "Table".
	 */
	private static String getElementType(Table table){
		if(table instanceof LUWTable) return  "Table"; //$NON-NLS-1$
		else if (table instanceof ViewTable) return "View";  //$NON-NLS-1$    
		else if (table instanceof DB2Alias) return "Alias";   //$NON-NLS-1$  
		else if (table instanceof LUWMaterializedQueryTable) return "Materialized Query Table";  //$NON-NLS-1$
		else return "Table"; //$NON-NLS-1$  
		
	}

	private static boolean hasColumns(Table table){
		return !table.getColumns().isEmpty();
	}
	
	public static String copyright()
	{
	     return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
	     "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
	     "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	     "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}

}
