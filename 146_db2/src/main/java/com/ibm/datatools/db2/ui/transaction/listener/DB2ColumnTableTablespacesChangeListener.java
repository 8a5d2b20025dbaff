/*
 * Reverts an invalid regular data tablespace assignment on column-organized DB2 tables and
 * materialized query tables. The trigger runs on model notifications and ignores nicknames, other
 * features, row-organized tables and any change the validator accepts. For a rejected change it
 * returns a command that puts back the previous tablespace, or clears it when the previous one had
 * an invalid management type. Any exception is logged and no command is returned.
 */
package com.ibm.datatools.db2.ui.transaction.listener;

import com.ibm.datatools.db2.internal.ui.util.DB2ColumnTableTablespacesValidator;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.ui.UiPlugin;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.TriggerListener;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class DB2ColumnTableTablespacesChangeListener extends TriggerListener {

	@Override
	protected Command trigger(final TransactionalEditingDomain domain, Notification notification) {
		if (notification.getNotifier() instanceof LUWTable || notification.getNotifier() instanceof LUWMaterializedQueryTable) {
			// Nicknames are excluded before the cast, so they never get a revert command.
			if(notification.getNotifier() instanceof LUWNickname) return null;
			final LUWStorageTable table = (LUWStorageTable) notification.getNotifier();
			
			try {
				EStructuralFeature feature = null;
				feature = LUWPackage.eINSTANCE.getLUWStorageTable_RegularDataTableSpace();
				// Only changes to the regular data tablespace reference are examined; every other
				// feature change passes through.
				if(notification.getFeature() != feature) return null;
				
				if(table instanceof LUWTable && !DB2UIUtility.isColumnStore((LUWTable)table)) return null;
				if(table instanceof LUWMaterializedQueryTable && !DB2UIUtility.isColumnStore((LUWMaterializedQueryTable)table)) return null;
				DB2ColumnTableTablespacesValidator validator = new DB2ColumnTableTablespacesValidator();
				
				if(table instanceof LUWTable){
					// A true result means the new tablespace is acceptable, so the change is kept.
					if(validator.validateSQLObject(feature, (LUWTable)table)){
						return null;
					}
				}
				if(table instanceof LUWMaterializedQueryTable){
					if(validator.validateSQLObject(feature, (LUWMaterializedQueryTable)table)){
						return null;
					}
				}
				// The old value is what the tablespace held before this change.
				LUWTableSpace oldType = (LUWTableSpace)notification.getOldValue();
				if(oldType != null){
					// An old tablespace with an invalid management type is not restored; the
					// revert sets null instead.
					if(DB2ColumnTableTablespacesValidator.isInvalidType(oldType.getManagementType())){
						oldType = null;
					}
				}
				// A final copy is needed because the anonymous command below captures it.
				final LUWTableSpace legalOldType = oldType;
				Command cmd = new EMFOperationCommand(domain, 
						new AbstractTransactionalCommand(domain, "tablespaces", null) { //$NON-NLS-1$ 

								@Override
								protected CommandResult doExecuteWithResult(
										IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
									// This runs after the triggering change, overwriting the new
									// tablespace.
									table.setRegularDataTableSpace(legalOldType);
									return CommandResult.newOKCommandResult();
								}
							});
		
				return cmd;
			} catch (Exception e) {
				// On failure the change stands unreverted and the trigger contributes nothing.
				UiPlugin.log(e);
			}
		}
		return null;
	}	
	
}
