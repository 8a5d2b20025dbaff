/*
 * Registers or removes the primary-key adapter when the constraint list of an Oracle table changes
 * inside a transaction. The filter passes only constraint-list changes, and
 * transactionAboutToCommit acts only on notifications whose notifier is an OracleTable. It returns
 * no command.
 */
package com.ibm.datatools.oracle.ui.transaction.listener;

import com.ibm.datatools.oracle.ui.adapter.util.AdapterUtil;
import com.ibm.db.models.oracle.OracleTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;

public class OraclePKColumnListener implements ResourceSetListener {

	public OraclePKColumnListener() {

	}

	public NotificationFilter getFilter() {
		return NotificationFilter.createFeatureFilter(SQLTablesPackage.eINSTANCE.getBaseTable_Constraints());
	}

	public boolean isAggregatePrecommitListener() {
		return false;
	}

	public boolean isPostcommitOnly() {
		return false;
	}

	public boolean isPrecommitOnly() {
		return false;
	}

	public void resourceSetChanged(ResourceSetChangeEvent arg0) {

	}

	public Command transactionAboutToCommit(ResourceSetChangeEvent arg0)throws RollbackException {
		List notifications = arg0.getNotifications();

		for (Iterator it = notifications.iterator(); it.hasNext();) {
			Notification notif = (Notification) it.next();

			if (notif.getFeature() != null && notif.getNotifier() instanceof OracleTable && notif.getFeature().equals(SQLTablesPackage.eINSTANCE.getBaseTable_Constraints())) {

				// When a constraint is added, the table's current primary key gets the adapter,
				// whatever kind of constraint was added. A table without a primary key is left
				// alone.
				if (notif.getNewValue() !=null && notif.getOldValue() == null) {

					OracleTable table = (OracleTable) notif.getNotifier();
					PrimaryKey pk = table.getPrimaryKey();
					if(pk !=null){
						AdapterUtil.registerPKAdapter(pk);
					}

				} else if (notif.getOldValue() !=null && notif.getNewValue() == null) {

					// On removal, the removed value itself is checked, because the table no longer
					// holds it. A removed constraint that is not a PrimaryKey changes nothing.
					PrimaryKey pk = notif.getOldValue() instanceof PrimaryKey ? (PrimaryKey) notif.getOldValue() : null;
					if(pk !=null){
						AdapterUtil.removePKColumnAdapter(pk);
					}
				}
			}
		}
		// A notification with both old and new values set matches neither branch, and the null
		// return adds no command.
		return null;
	}
}
