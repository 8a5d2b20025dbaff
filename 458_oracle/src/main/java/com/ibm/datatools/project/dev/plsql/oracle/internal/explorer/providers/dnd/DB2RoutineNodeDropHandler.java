/*
 * Routine drop handler that also accepts the PL/SQL procedures and functions folders as targets,
 * treating a drop onto either folder as a drop onto the project that owns it.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.dnd.TransferData;

public class DB2RoutineNodeDropHandler extends DropRoutineHandler 
{
	public boolean run(int aCurrentOperation, Object source, Object target) {
		
		if (target instanceof PLSQLFunctionsFolder ||
				target instanceof PLSQLProceduresFolder) {
			
			// The folder's parent must be an IDatabaseDevelopmentProject; the inherited run then
			// sees that project as the target.
			IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject)
				((IVirtual)target).getParent();
			return super.run(aCurrentOperation, source, proj);
		}
		
		return super.run(aCurrentOperation, source, target);
	}
	
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {

		if (target instanceof PLSQLProceduresFolder ||
				target instanceof PLSQLFunctionsFolder ) {
			// Either folder is accepted outright without consulting the inherited check.
			return Status.OK_STATUS;
		}
		
		return super.validateDrop(target, operation, transferType);
	}
}
