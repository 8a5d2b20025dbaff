package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.delete;

import com.ibm.datatools.core.internal.ui.command.ColumnDeletionProvider;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Deleter for Columns which has been detected by DB2zSeries.
 * 
 */
public class zSeriesColumnDeletionProvider extends ColumnDeletionProvider
		implements DeletionProvider {

	/*
	 * This special deleter is needed to remove the column from the Partition
	 * Key, if the column is specified there.
	 */
	public ICommand createDeleteCommand(String label, EObject obj) {
		// One composite command, so undo reverts the column removal and the partition key cleanup
		// together.
		DataToolsCompositeCommand cmds = new DataToolsCompositeCommand(label);

		// First compose the delete command to remove the column from the table
		cmds.compose(super.createDeleteCommand(label, obj));

		// The object must be a DB2Column or this cast throws ClassCastException.
		DB2Column column = (DB2Column) obj;
		Table table = column.getTable();

		// If this is a zSeries table, check to see if there is any reference
		// there to the column.  If there is, remove it.
		if ( table instanceof ZSeriesTable ) {
			ZSeriesTable zTable = (ZSeriesTable)table;
			removeFromPartitionKey(cmds, zTable, column);
		}

		return cmds;
	}
	
	
	private void removeFromPartitionKey(ICommand cmds, ZSeriesTable table, DB2Column column) {
		ZSeriesPartitionKey partKey = table.getPartitionKey();
		if (partKey == null)
			return; // There is no Partition Key
		
		// See if the Column is a part of the Partition Key
		Iterator itor = partKey.getDataMembers().iterator();
		while ( itor.hasNext() ) {
			ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember)itor.next();
			// Every matching data member gets its own remove command, so a column listed twice is
			// removed twice; a member with a null column throws NullPointerException here.
			if ( dataMember.getColumn().equals(column) ) {
				// This is the one.  Remove it. 
				EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesPartitionKey_DataMembers();
				// Commands are only composed here, and the list is changed when the composite
				// runs, so iterating the live list is not disturbed.
				cmds.compose(new RemoveCommand("", partKey, feature, dataMember)); //$NON-NLS-1$
			}
		}	
	}
}
