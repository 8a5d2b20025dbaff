/*
 * Focus listener for the default partition's compress checkbox. A set command runs only when the
 * checkbox state differs from the stored flag. Unlike the numeric field listeners, it does not
 * call update when the values already match.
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
 * Applies the compress flag of the default partition when its checkbox loses focus.
 */
final class PartitionTableClosure7 extends FocusAdapter {
	final PartitionTable partitionTable;

	PartitionTableClosure7(PartitionTable partitionTable) {
		this.partitionTable = partitionTable;
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		if (this.partitionTable.fCompress.getSelection() != this.partitionTable.defaultPartition
				.isCompress()) {
			ICommand command = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_COMPRESS, this.partitionTable.defaultPartition,
					ZSeriesPackage.eINSTANCE.getZSeriesPartition_Compress(),
					this.partitionTable.fCompress.getSelection());
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
	}
}
