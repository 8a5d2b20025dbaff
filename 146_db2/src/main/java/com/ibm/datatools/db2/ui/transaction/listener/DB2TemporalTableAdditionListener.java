/*
 * Before a transaction commits, registers temporal adapters on newly added DB2 tables that already
 * carry periods, and on each of their columns. Only notifications passing the add-table filter
 * reach it, and it returns no command.
 */
package com.ibm.datatools.db2.ui.transaction.listener;

import com.ibm.datatools.db2.ui.adapter.util.AdapterUtil;
import com.ibm.datatools.db2.ui.notification.AddTableNotificationFilter;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;

public class DB2TemporalTableAdditionListener implements ResourceSetListener {

    public NotificationFilter getFilter() {
        return new AddTableNotificationFilter();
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

    public void resourceSetChanged(ResourceSetChangeEvent event) {

    }

    /**
     * Called both before and after commit according to the flags above; the post-commit hook is
     * empty.
     */
    public Command transactionAboutToCommit(ResourceSetChangeEvent event)
            throws RollbackException {
        List<Notification> notifications = event.getNotifications();
        for (Notification notif : notifications) {
            // if a new table is created is in any kind of schema
            if(notif.getOldValue()==null && notif.getNewValue()!=null && notif.getNewValue() instanceof DB2Table) {
                // An add with no old value and a DB2 table as the new value marks a new table,
                // whatever schema holds it.
                DB2Table table = (DB2Table)notif.getNewValue();
                // A table added with a null or empty period list gets no adapters here.
                if(table.getPeriods()!=null && (table.getPeriods().size()>0)){
                    AdapterUtil.registerTemporalTableAdapter(table);
                    List<DB2Column> columns = table.getColumns();
                    for(DB2Column column : columns){
                        AdapterUtil.registerTemporalColumnAdapter(column);

                    }
                }
            }
        }
        // No trigger command; only adapters change.
        return null;
    }
}
