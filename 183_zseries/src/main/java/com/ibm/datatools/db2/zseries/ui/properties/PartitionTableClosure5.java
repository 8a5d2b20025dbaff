/*
 * Focus listener for the default partition's free page field. It parses the text, raises negatives
 * to 0, and runs a set command through the DataToolsPlugin command manager only when the value
 * differs. Otherwise, and when the text is not an integer, it calls the table's update with its
 * sqlObject and the negation of canModify.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Applies the free page value of the default partition when its field loses focus.
 */
final class PartitionTableClosure5 extends FocusAdapter {
	final PartitionTable partitionTable;

	PartitionTableClosure5(PartitionTable partitionTable) {
		this.partitionTable = partitionTable;
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		try {
			int newValue = Integer.parseInt(this.partitionTable.fFreePage
					.getText());
			// Negative input is raised to 0 before the comparison, so typing -3 over a stored 0
			// runs no command.
			newValue = Math.max(0, newValue);
			// E.g. a stored 10 with typed 12 runs a command, while typed 10 only calls update.
			if (newValue != this.partitionTable.defaultPartition.getFreePage()) {
				ICommand command = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE,
						this.partitionTable.defaultPartition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_FreePage(), new Integer(
								newValue));
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
			else {
				this.partitionTable.update(this.partitionTable.sqlObject, !this.partitionTable.canModify());
			}
		}
		catch (NumberFormatException ex) {
			// Non-numeric text such as "abc" takes this path instead of changing the model.
			this.partitionTable.update(this.partitionTable.sqlObject, !this.partitionTable.canModify());
		}
	}
}
