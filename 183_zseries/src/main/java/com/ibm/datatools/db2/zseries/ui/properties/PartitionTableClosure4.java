package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Applies the secondary quantity of the default partition when its field loses focus.
 */
final class PartitionTableClosure4 extends FocusAdapter {
	final PartitionTable partitionTable;

	PartitionTableClosure4(PartitionTable partitionTable) {
		this.partitionTable = partitionTable;
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		try {
			// Non-numeric text is reverted by the catch, which redraws the table from the model.
			int newValue = Integer.parseInt(this.partitionTable.fSQT.getText());
			// Values below -1 become -1, the same floor used for the primary quantity.
			newValue = Math.max(-1, newValue);
			// No command is issued when the clamped value equals the stored one, so leaving focus
			// alone adds nothing to the undo history.
			if (newValue != this.partitionTable.defaultPartition
					.getSecondaryQuantity()) {
				ICommand command = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY,
						this.partitionTable.defaultPartition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_SecondaryQuantity(),
						new Integer(newValue));
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
			else {
				this.partitionTable.update(this.partitionTable.sqlObject, !this.partitionTable.canModify());
			}
		}
		catch (NumberFormatException ex) {
			this.partitionTable.update(this.partitionTable.sqlObject, !this.partitionTable.canModify());
		}
	}
}
