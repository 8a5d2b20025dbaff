package com.ibm.datatools.oracle.ui.adapter;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

/**
 * An adapter which can observe a Primary Key 
 * 
 * This is used for Index-Organized Tables. The PK columns are the physical representation
 * of the index of an IOT, so we have to adjust the IOT when the
 * PK member columns are added or moved. 
 */
public class OraclePKColumnAdapter implements Adapter {
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// Keeps no target, so one instance can serve every primary key.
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
		if (notification.getFeature() != null && notification.getNotifier() instanceof PrimaryKey) {
			PrimaryKey pk = (PrimaryKey) notification.getNotifier();
			// Matched by feature position in the primary key's EClass; reordering the class's
			// features breaks this check.
			if (notification.getFeature().equals(pk.eClass().getEStructuralFeature(12))) {
				// Throws ClassCastException if the base table is not an OracleTable.
				OracleTable table = (OracleTable) pk.getBaseTable();
				// a column was added to the PK: if the including column is a PK member,
				// set the added column as 'Including'
				if (notification.getEventType() ==  Notification.ADD) {
					// Nothing happens unless an Including column is set. REMOVE and other event
					// types are ignored.
					if (table.getIncluding() != null){
						String columnName = table.getIncluding();
						List<Column> pkColumnList = pk.getMembers();
						String newName =null;
						// Example: members A, B with Including B; adding C sets Including to C. If
						// Including names no member, it is left alone.
						for (Column pkColumn : pkColumnList) {
							if (pkColumn.getName().equals(columnName)) {
								newName = ((Column) notification.getNewValue()).getName();
								IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
										ResourceLoader.INCLUDING_COLUMN_SET_COMMAND_LABEL, 
										table, 
										OracleModelPackage.eINSTANCE.getOracleTable_Including(), 
										newName);
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								// Stops at the first match so only one set command runs.
								break;
							}
						}
					}
				} else if (notification.getEventType() ==  Notification.MOVE) {
					if (table.getIncluding() != null){
						String columnName = table.getIncluding();
						List<Column> pkColumnList = pk.getMembers();
						Column lastPKColumn = null;
						for (Column pkColumn : pkColumnList) {
							if (pkColumn.getName().equals(columnName)) {
								// the last PK column becomes the including column
								lastPKColumn = pkColumnList.get(pkColumnList.size() - 1);
								String lastPKColumnName = lastPKColumn.getName();
								// Skips the command when Including is already the last member.
								if (!lastPKColumnName.equals(columnName)) {
									IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
											ResourceLoader.INCLUDING_COLUMN_SET_COMMAND_LABEL, 
											table, 
											OracleModelPackage.eINSTANCE.getOracleTable_Including(), 
											lastPKColumnName);
									DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								}
								return;
							}
						}
					}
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
