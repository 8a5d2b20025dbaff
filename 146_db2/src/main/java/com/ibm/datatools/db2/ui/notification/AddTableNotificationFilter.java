/*
 * EMF transaction filter that accepts notifications where a DB2 table is added to or removed from
 * a schema's tables, or a DB2 table is added straight to an XMI resource; every other change is
 * rejected.
 */
package com.ibm.datatools.db2.ui.notification;

import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.transaction.NotificationFilter;

public class AddTableNotificationFilter extends NotificationFilter.Custom {

    public AddTableNotificationFilter(){

    }
    
    public boolean matches(Notification notif) {
    	// An add has a DB2Table as new value and a null old value, and a removal is the reverse.
    	if( notif.getFeature() != null && notif.getFeature().equals(SQLSchemaPackage.eINSTANCE.getSchema_Tables()) && notif.getNewValue() instanceof DB2Table &&  notif.getOldValue() == null)
    		return true;
    	else if( notif.getFeature() != null && notif.getFeature().equals(SQLSchemaPackage.eINSTANCE.getSchema_Tables()) && notif.getNewValue() == null && notif.getOldValue() instanceof DB2Table)
    		return true;
    	else if( notif.getNotifier() instanceof XMIResource && notif.getNewValue() instanceof DB2Table && notif.getOldValue() == null )
    		return true;
 
    	return false;
    }
}
