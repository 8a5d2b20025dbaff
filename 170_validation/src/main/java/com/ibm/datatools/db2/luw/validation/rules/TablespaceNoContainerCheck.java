/*
 * Validation rule that fails a DB2 LUW tablespace that has no containers when containers are
 * required. On failure it adds the tablespace to the context results and passes its name as the
 * message argument.
 */
package com.ibm.datatools.db2.luw.validation.rules;

import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

public class TablespaceNoContainerCheck extends AbstractDataObjectConstraint {
	
	public IStatus validate(IValidationContext ctx) {
		
		EObject target = ctx.getTarget();
		
		if( target instanceof LUWTableSpace ){
			LUWTableSpace ts = (LUWTableSpace) target;
			
			String tsName = ts.getName();
			
			ts.getContainers().iterator();
			
			// The emptiness test runs first, so the database version is read only for tablespaces
			// without containers.
			if( ts.getContainers().isEmpty() && isTablespaceContainersRequried(ts)){
				ctx.addResult(ts);
				return ctx.createFailureStatus(new Object[] {tsName});
			}
		}
		return ctx.createSuccessStatus();
	}
	
	/**
	 * Requires containers when the version string is exactly V8.1 or V8.2, whatever the management
	 * type; otherwise only automatic-storage tablespaces may have none.
	 */
	protected boolean isTablespaceContainersRequried(LUWTableSpace tablespace){
		
		String version = tablespace.getDatabase().getVersion();
		
		if ( "V8.1".equals(version) || "V8.2".equals(version) ){
			return true;
		}

		if (tablespace.getManagementType() == ManagementType.AUTOMATIC_STORAGE_LITERAL)
			return false;
		
		return true;
	}

}
