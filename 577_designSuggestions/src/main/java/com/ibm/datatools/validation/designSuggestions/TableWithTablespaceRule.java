/*
 * Fails a table with no tablespace assigned. zSeries tables are checked through getTableSpace and
 * LUW tables through their regular data tablespace. Any other target is checked through a public
 * no-argument getTablespace method found by reflection.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.lang.reflect.Method;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class TableWithTablespaceRule extends AbstractModelConstraint {
	public IStatus validate(IValidationContext ctx) {
		boolean isValid = true;
		EObject target = ctx.getTarget();

		try {
			if (target instanceof ZSeriesTable) {
				isValid = ((ZSeriesTable) target).getTableSpace() != null;
			}
			else if (target instanceof LUWTable) {
				isValid = ((LUWTable) target).getRegularDataTableSpace() != null;
			}
			else { // other table types are queried by reflection
				// If the class has no such method, getMethod throws, the catch below prints the
				// trace, and the rule passes.
				Method getTSMethod = target.getClass().getMethod("getTablespace", null);//$NON-NLS-1$				
				if (getTSMethod != null) {
					Object tsObj = getTSMethod.invoke(target, null);
					isValid = tsObj != null;
				}
			}
			
			if (!isValid) {
				// The table name is the sole message argument.
				return ctx.createFailureStatus(new Object[] {((SQLObject) target).getName()});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ctx.createSuccessStatus();
    }
}
