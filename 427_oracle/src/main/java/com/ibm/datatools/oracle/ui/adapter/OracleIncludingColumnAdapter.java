package com.ibm.datatools.oracle.ui.adapter;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

/**
 * An including column adapter to observe the including column property
 */
public class OracleIncludingColumnAdapter implements Adapter {
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// No target is kept, so the single shared instance can sit on many columns at once; each
		// event supplies its own notifier.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object arg0) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		// Case 1, the including column is set by editing the column properties
		// we should update the table's including column property
		if (notification.getFeature() != null && notification.getNotifier() instanceof Column) {
			Column column = (Column) notification.getNotifier();
			// Features are matched by position in the column's EClass, so reordering that class's
			// features changes which change is caught.
			if (notification.getFeature().equals(column.eClass().getEStructuralFeature(1))) {
				// The cast throws ClassCastException if the column's table is not an OracleTable.
				OracleTable table = (OracleTable) column.getTable();
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.INCLUDING_COLUMN_SET_COMMAND_LABEL, 
						table, 
						OracleModelPackage.eINSTANCE.getOracleTable_Including(), 
						notification.getNewValue());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			} 
			// Case 2, the column's table changed
			// we should update the table's including column property
			else if (notification.getFeature().equals(column.eClass().getEStructuralFeature(10))) {
				// The column is detached from its table
				if (notification.getOldValue() != null && notification.getNewValue() == null) {
                    // Clears the old table's Including property whichever column it named.
                    IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.INCLUDING_COLUMN_SET_COMMAND_LABEL, 
                            (Table)notification.getOldValue(), 
                            OracleModelPackage.eINSTANCE.getOracleTable_Including(), 
                            null);
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				} 
				// The column is attached to a table
				else if (notification.getOldValue() == null && notification.getNewValue() != null){
    				// The newly attached column's name becomes the new table's Including value.
    				IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
    						ResourceLoader.INCLUDING_COLUMN_SET_COMMAND_LABEL, 
    						(Table)notification.getNewValue(), 
    						OracleModelPackage.eINSTANCE.getOracleTable_Including(), 
    						((Column)notification.getNotifier()).getName());
    				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
				
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier arg0) {
		
	}
}
