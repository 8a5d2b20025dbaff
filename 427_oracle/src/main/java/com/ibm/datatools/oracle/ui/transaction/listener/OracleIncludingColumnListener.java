/*
 * Keeps adapters on Oracle table columns in step with each table's Including value while a
 * transaction is about to commit. The filter limits events to changes of that feature.
 * transactionAboutToCommit reads each matching notification, finds the column whose name equals
 * the string form of the new or old value, and registers or removes the including-column adapter
 * through AdapterUtil. It returns no command, so the listener adds no work to the transaction.
 */
package com.ibm.datatools.oracle.ui.transaction.listener;

import com.ibm.datatools.oracle.ui.adapter.util.AdapterUtil;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;

public class OracleIncludingColumnListener implements ResourceSetListener {

	public OracleIncludingColumnListener() {

	}

	public NotificationFilter getFilter() {
		return NotificationFilter.createFeatureFilter(OracleModelPackage.eINSTANCE.getOracleTable_Including());
	}

	public boolean isAggregatePrecommitListener() {
		return false;
	}

	/**
	 * With both this flag and isPrecommitOnly false, the listener takes part before and after
	 * commit, but its post-commit handler resourceSetChanged does nothing.
	 */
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

			if (notif.getFeature() != null && notif.getFeature().equals(OracleModelPackage.eINSTANCE.getOracleTable_Including())) {

				// Setting Including from null adds the adapter to the column it now names,
				// compared by exact, case-sensitive name.
				if (notif.getNewValue() != null && notif.getOldValue() == null) {

					OracleTable table = (OracleTable) notif.getNotifier();
					List columns = table.getColumns();
					for (Iterator i = columns.iterator(); i.hasNext();) {
						Column column = (Column) i.next();
						if (column.getName().equals(notif.getNewValue().toString())) {
							AdapterUtil.registerIncludingColumnAdapter(column);
						}
					}
					continue;

				} else if (notif.getOldValue() != null && notif.getNewValue() == null) {

					// Clearing Including removes the adapter from the column that the old value
					// named.
					OracleTable table = (OracleTable) notif.getNotifier();
					List columns = table.getColumns();
					for (Iterator i = columns.iterator(); i.hasNext();) {
						Column column = (Column) i.next();
						if (column.getName().equals(notif.getOldValue().toString())) {
							AdapterUtil.removeIncludingColumnAdapter(column);
						}
					}
					continue;
					
				} else if (notif.getOldValue() != null && notif.getNewValue() != null) {

					// A change between two values moves the adapter: if Including goes from "A" to
					// "B", column B gets the adapter and column A loses it.
					OracleTable table = (OracleTable) notif.getNotifier();
					List columns = table.getColumns();
					for (Iterator i = columns.iterator(); i.hasNext();) {
						Column column = (Column) i.next();
						if (column.getName().equals(notif.getNewValue().toString())) {
							AdapterUtil.registerIncludingColumnAdapter(column);
						} else if (column.getName().equals(notif.getOldValue().toString())) {
							AdapterUtil.removeIncludingColumnAdapter(column);
						}
					}
				}
			}
		}
		// Null means no extra command is run before the commit.
		return null;
	}
}
