package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Applies the primary quantity of the default partition when its field loses focus.
 */
final class PartitionTableClosure3 extends FocusAdapter {
	final PartitionTable partitionTable;

	PartitionTableClosure3(PartitionTable partitionTable) {
		this.partitionTable = partitionTable;
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		try {
			// Non-numeric text throws here, and the catch redraws the table from the model so the
			// field shows the stored value again.
			int newValue = Integer.parseInt(this.partitionTable.fPQT.getText());
			// The comparison uses the clamped value, so typing the stored value issues no
			// command, while a value below -1 is clamped first.
			// Values below -1 become -1; e.g. typing -5 stores -1.
			newValue = Math.max(-1, newValue);
			if (newValue != this.partitionTable.defaultPartition
					.getPrimaryQuantity()) {
				ICommand command = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY,
						this.partitionTable.defaultPartition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_PrimaryQuantity(),
						new Integer(newValue));
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
			else {
				this.partitionTable.update(this.partitionTable.sqlObject, !this.partitionTable.canModify());
			}
		}
		catch (NumberFormatException ex) {
			// revert changes
			this.partitionTable.update(this.partitionTable.sqlObject, !this.partitionTable.canModify());
		}
	}
}
