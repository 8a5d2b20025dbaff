/*
 * Refreshes an entity's diagram item when its label, periods or abbreviation change, whatever the
 * event type, or when a SET on an Entity carries feature ID 11.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.textitems;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;

public class IEEntityEditingEditPolicy extends AbstractItemEditPolicy {

    @Override
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
        if (notification == null) {
            return;
        }

        if (notification.getFeature() == SQLSchemaPackage.eINSTANCE.getSQLObject_Label() ||
                notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getEntity_Periods() || notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getPackageContent_Abbreviation()) {
            host().refresh();
        } else {
            // Other features reach this branch and cause a refresh only on a SET whose notifier is
            // an Entity; adds, removes and other event types are ignored here.
            switch (notification.getEventType()) {
            case Notification.SET:
                Object notifier = notification.getNotifier();
                if (notifier instanceof Entity) {
                    // The ID is resolved relative to Entity.class, so 11 is matched within
                    // Entity's own feature numbering.
                    int featureID = notification.getFeatureID(Entity.class);
                    if (featureID == 11) {
                        host().refresh();
                    }
                }

                break;
            }
        }
    }

}
