/*
 * Validation rule that fails a DB2 LUW tablespace when any of its containers has a type its
 * management type does not allow. validate walks the containers in order and stops at the first
 * mismatch, passing the tablespace name as the message argument. isValidContainerType holds the
 * pairing rules.
 */
package com.ibm.datatools.db2.luw.validation.rules;

import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

public class TablespaceContainerCheck extends AbstractDataObjectConstraint {
	
	public IStatus validate(IValidationContext ctx) {
		
		EObject target = ctx.getTarget();
		
		if( target instanceof LUWTableSpace ){
			LUWTableSpace ts = (LUWTableSpace) target;
			
			String tsName = ts.getName();
			
			ManagementType mgrType = ts.getManagementType();
			
			Iterator containterItor = ts.getContainers().iterator();
			
			// An empty container list passes here; TablespaceNoContainerCheck decides whether
			// having no containers is an error.
			while( containterItor.hasNext() ){
				LUWDatabaseContainer container = (LUWDatabaseContainer) containterItor.next();
				LUWContainerType containerType = container.getContainerType();
				
				if( !isValidContainerType(mgrType, containerType)) 
					return ctx.createFailureStatus(new Object[] {tsName});
			}
		}
		return ctx.createSuccessStatus();
	}

	/**
	 * Database-managed allows device or file containers and system-managed allows only
	 * directories. Automatic storage accepts any container type, and a management type outside
	 * these three is accepted as well.
	 */
	private boolean isValidContainerType(ManagementType mgrType, LUWContainerType ctnerType) {
		
		boolean status = true;
		
		if( mgrType.equals( ManagementType.DATABASE_MANAGED_LITERAL)  ){
			if(  ctnerType.equals( LUWContainerType.DEVICE_LITERAL)
					|| ctnerType.equals( LUWContainerType.FILE_LITERAL) ){
				return true;
			}else 
				return false;
		}else if( mgrType.equals( ManagementType.SYSTEM_MANAGED_LITERAL)  ){
			if(  ctnerType.equals( LUWContainerType.DIRECTORY_LITERAL) ){
				return true;
			}else 
				return false;
		}else if( mgrType.equals( ManagementType.AUTOMATIC_STORAGE_LITERAL)  ){
			return true;
		}
		return status;
	}

}
