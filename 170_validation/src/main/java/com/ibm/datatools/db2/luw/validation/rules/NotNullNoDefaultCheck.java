/*
 * Validation rule that reports a non-nullable DB2 LUW column with no default value or only a blank
 * one. Datalink, XML, structured user-defined and ROWID-named types are exempt. On failure the
 * column is added to the context results. The status argument is the column name qualified by
 * schema and table where those exist.
 */
package com.ibm.datatools.db2.luw.validation.rules;

import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class NotNullNoDefaultCheck extends AbstractModelConstraint {
	private static final String ROWID = "ROWID"; //$NON-NLS-1$
	private static final String DOT = "."; //$NON-NLS-1$
	
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		// Tests the EMF metamodel rather than using instanceof, so any subclass of the LUW column
		// EClass also matches.
		if (LUWPackage.eINSTANCE.getLUWColumn().isSuperTypeOf(target.eClass())) {
			LUWColumn col = (LUWColumn)target;
			// skip nullable columns and column types that need no default
			if (col.isNullable()) return ctx.createSuccessStatus();  // nullable column 
			else if (SQLDataTypesPackage.eINSTANCE.getDataLinkDataType().isSuperTypeOf(col.getDataType().eClass()))  // DLType column
				return ctx.createSuccessStatus();  // datalink column
			else if (SQLDataTypesPackage.eINSTANCE.getXMLDataType().isSuperTypeOf(col.getDataType().eClass()))  // XML column
				return ctx.createSuccessStatus();  // XML column
			else if (SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType().isSuperTypeOf(col.getDataType().eClass()))  // UDT column
				return ctx.createSuccessStatus();  // UDT column
			else if (col.getDataType().getName().equalsIgnoreCase(ROWID)) return ctx.createSuccessStatus(); // row id column
			else {
				// a not-null column without a default value is reported as a failure
				if (col.getDefaultValue() ==null || col.getDefaultValue().trim().length() == 0) {
					// Reached when the default is null or only whitespace after trim, so a default
					// of spaces fails just like a missing one.
					ctx.addResult(col);
					// Built as schema.table.column, e.g. S1.T1.C1; with no schema it is T1.C1, and
					// with no table only the column name remains.
					String colName = new String();
					Table table = col.getTable();
					if (table != null) {
						Schema schema = table.getSchema();
						if (schema != null) colName +=schema.getName()+DOT;
						colName  += table.getName()+DOT;
					}
					colName += col.getName();
					return ctx.createFailureStatus(new Object[] {colName});
				}
			}
		} 
		return ctx.createSuccessStatus();
	}

}
