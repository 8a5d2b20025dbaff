/*
 * Checks one column model object during EMF validation. Targets that are not this column type
 * pass, as do nullable, identity, XML-typed and ROWID-typed columns. A NOT NULL column whose
 * default is null or blank is added to the context's results and fails, with its qualified name as
 * the message argument.
 */
package com.ibm.datatools.db2.zseries.validation.rules;

import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Reports NOT NULL columns that have no default value, unless they are
 * identity columns or of XML or ROWID type.
 */
public class NotNullNoDefaultCheck extends AbstractModelConstraint {
	private static final String ROWID = "ROWID";
	private static final String DOT = "."; //$NON-NLS-1$
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.emf.validation.AbstractModelConstraint#validate(org.eclipse.emf.validation.IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {

		EObject target = ctx.getTarget();

		// isSuperTypeOf on the target's class matches this column type and its subtypes; any other
		// target reaches the final success.
		if (ZSeriesPackage.eINSTANCE.getZSeriesColumn().isSuperTypeOf(target.eClass())) {
			ZSeriesColumn col = ((ZSeriesColumn)target);
			if (col.isNullable())
			{
				return ctx.createSuccessStatus();
			}
			if (col.getIdentitySpecifier() != null)
			{
                return ctx.createSuccessStatus();
			}
			if (SQLDataTypesPackage.eINSTANCE.getXMLDataType().isSuperTypeOf(col.getDataType().eClass())) {
				return ctx.createSuccessStatus();
			}
			// If the column's data-type is ROWID
			if(col.getDataType().getName().equalsIgnoreCase(ROWID)) {
				return ctx.createSuccessStatus();
			}
			// A default made only of whitespace counts as missing.
			if (col.getDefaultValue() == null || col.getDefaultValue().trim().length() == 0)
			{
				ctx.addResult(col);
				// Builds schema.table.column, for example "S1.T1.C1"; without a schema this gives
				// "T1.C1", and without a table just "C1".
				String colName = new String();
				Table table = col.getTable();
				if (table != null) {
					Schema schema = table.getSchema();
					if (schema != null) {
						colName += schema.getName() + DOT;
					}
					colName += table.getName() + DOT; 
				}
				colName += col.getName();
				return ctx.createFailureStatus(new Object[]{colName});
			}
		}

		return ctx.createSuccessStatus();
	}

}
