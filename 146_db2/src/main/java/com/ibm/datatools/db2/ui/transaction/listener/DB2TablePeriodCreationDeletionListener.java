/*
 * Keeps temporal adapters in step with a DB2 table's periods. Before a transaction commits, it
 * scans the period-list notifications. It registers table and column adapters when a
 * non-business-time period is added, and removes them when a system-time period is removed. It
 * returns no command, so it updates adapters but never changes the model.
 */
package com.ibm.datatools.db2.ui.transaction.listener;

import com.ibm.datatools.db2.ui.adapter.util.AdapterUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;

public class DB2TablePeriodCreationDeletionListener implements
		ResourceSetListener {

	/**
	 * All three flags are false, so the listener is not aggregate and is called both before and
	 * after commit; the post-commit callback does nothing.
	 */
	@Override
	public boolean isAggregatePrecommitListener() {
		return false;
	}

	@Override
	public boolean isPostcommitOnly() {
		return false;
	}

	@Override
	public boolean isPrecommitOnly() {
		return false;
	}

	@Override
	public Command transactionAboutToCommit(ResourceSetChangeEvent event)
			throws RollbackException {
		// The filter below already limits delivery to period-list changes, but the feature is
		// still checked for each notification.
		List<Notification> notifications = event.getNotifications();
		for (Notification notif : notifications) {
			// if the periods of a table change
			if (notif.getFeature()!=null && notif.getFeature().equals(DB2ModelPackage.eINSTANCE.getDB2Table_Periods())) {
				// creation event
				if(notif.getOldValue()==null && notif.getNewValue()!=null){
					// An add notification has no old value, and its notifier is the table owning
					// the period list.
					DB2Table table = (DB2Table)notif.getNotifier();
					// Business_time period does not count
					if(notif.getNewValue()instanceof DB2Period && ((DB2Period)notif.getNewValue()).getType().equals(DB2PeriodType.BUSINESS_TIME_LITERAL))
						continue;
					
					// Adapters go on each column present at this moment; columns added later are
					// not handled in this method.
					AdapterUtil.registerTemporalTableAdapter(table);
					List<DB2Column> columns = table.getColumns();
					for(DB2Column column : columns){
						AdapterUtil.registerTemporalColumnAdapter(column);
					}
				}else if(notif.getOldValue()!=null && notif.getNewValue()==null){
					// For a removal, the old value is the removed period; only a system-time
					// period continues past the next check.
					DB2Table table = (DB2Table)notif.getNotifier();
					// Business_time period does not count
					if(!(notif.getOldValue() instanceof DB2Period) || !((DB2Period)notif.getOldValue()).getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL))
						continue;
					
					AdapterUtil.removeTemporalTableAdapter(table);
					List<DB2Column> columns = table.getColumns();
					for(DB2Column column : columns){
						AdapterUtil.removeTemporalColumnAdapter(column);
					}
				}
			}
		}
		return null;
	}

	@Override
	public void resourceSetChanged(ResourceSetChangeEvent event) {

	}

	/**
	 * Narrows delivered notifications to the periods feature of DB2 tables.
	 */
	@Override
	public NotificationFilter getFilter() {
		return NotificationFilter.createFeatureFilter(DB2ModelPackage.eINSTANCE
				.getDB2Table_Periods());
	}

}
