package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.delete;

import com.ibm.datatools.core.internal.ui.command.ColumnDeletionProvider;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Provides the command to delete a data tools column, and removes the column
 * from the partition key (for LUW)
 * 
 */
public class LUWColumnDeletionProvider extends ColumnDeletionProvider implements
		DeletionProvider {

	/**
	 * Return the command to remove the column from its associated table and
	 * from any relevant partition key (index).
	 * 
	 * This overrides @see com.ibm.datatools.core.internal.ui.command.
	 * ColumnDeletionProvider#createDeleteCommand(java.lang
	 * .String, org.eclipse.emf.ecore.EObject)
	 * 
	 * @param name
	 *            The label of the command.
	 * @param target
	 *            The object to be removed.
	 * 
	 * @return The command to remove the column from its table and from the
	 *         partition key (index)
	 */

	public ICommand createDeleteCommand(String name, EObject target) {
		// A column already detached from any container has nothing to remove, so no command is
		// returned.
		if (target.eContainer() == null) {
			return null;
		}

		DataToolsCompositeCommand cmds = new DataToolsCompositeCommand(name);

		// The base column removal is composed first, and the partition key cleanup runs after it
		// within the same composite command.
		cmds.compose(super.createDeleteCommand(name, target));

		// The cast assumes that only LUW columns are routed to this provider.
		LUWColumn column = (LUWColumn) target;
		Table table = column.getTable();

		// If the parent table of the column is not an LUW table
		// (e.g., RemoteTable), then don't do anything after removing the
		// column.

		if (table == null
				|| !LUWPackage.eINSTANCE.getLUWTable().isSuperTypeOf(
						table.eClass())) {
			// For a missing table or a non-LUW table (such as a remote table), only the base
			// column removal is returned.
			return cmds;
		}

		LUWTable luwTable = (LUWTable) table;

		// Need to remove from the partition key here.
		removeFromPartitionKey(cmds, luwTable, column);
		// Partition expressions that refer to the column are also removed, so that no reference to
		// the deleted column is left behind.
		LUWCommandFactory.INSTANCE.composeRemovePartitionExpressionSubCommand(
				cmds, luwTable, column);

		return cmds;
	}

	/**
	 * Removes the column from the partition key (index) if the column is
	 * included in the partition key.
	 * 
	 * @param cmds The command to be executed to remove the column
	 * @param table The table which contains the column
	 * @param column The column which has been removed
	 */
	private void removeFromPartitionKey(ICommand cmds, LUWTable table,
			LUWColumn column) {
		LUWPartitionKey partKey = table.getPartitionKey();

		if (partKey == null) {
			return;
		}

		// The remove command is added only when the key actually lists the column, so columns
		// outside the key add nothing to the composite.
		if (partKey.getColumns().contains(column)) {
			// Remove this column from the partition key, if necessary
			EStructuralFeature target = LUWPackage.eINSTANCE
					.getLUWPartitionKey_Columns();
			cmds.compose(new RemoveCommand("", partKey, target, column));
		}
	}

}
