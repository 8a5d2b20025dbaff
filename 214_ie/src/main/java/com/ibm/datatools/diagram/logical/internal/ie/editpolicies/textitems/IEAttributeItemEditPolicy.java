/*
 * Refreshes an attribute's diagram item, and usually its parent compartment, when a feature of an
 * Attribute is set. Only SET notifications whose notifier is an Attribute are handled. The feature
 * ID is resolved against Attribute.class and compared with fixed IDs, and a label change is
 * checked only after those IDs.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.textitems;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public class IEAttributeItemEditPolicy extends AbstractItemEditPolicy {

    @Override
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
        // The superclass has already received the notification, even a null one, before this guard
        // returns.
        if (notification == null) {
            return;
        }

        switch (notification.getEventType()) {
        case Notification.SET:
            Object notifier = notification.getNotifier();
            if (notifier instanceof Attribute) {
                int featureID = notification.getFeatureID(Attribute.class);
                if (featureID == 9) {
                    // refresh the parent compartment
                      host().refresh();
                      getHost().getParent().refresh();
                } else if (featureID == 11) {
                    host().refresh();getHost().getParent().refresh();
                } else if (featureID == 1) {
                    // For feature ID 1 the refresh happens only when the attribute's entity is the
                    // semantic element behind the parent edit part's view, so changes to
                    // attributes of another entity leave this compartment alone.
                    EditPart editPart = getHost().getParent();
                    if (((Attribute) notifier).getEntity() == ViewUtil.resolveSemanticElement((View) editPart.getModel())) {
                        host().refresh();
                        getHost().getParent().refresh();
                    }
                    
                } else if (featureID == 16) {
                    // Feature ID 16 and label changes refresh only this item, not its parent.
                    host().refresh();
                } else if (notification.getFeature() == SQLSchemaPackage.eINSTANCE.getSQLObject_Label()) {
                    host().refresh();
                }
                
                
                
            }
            break;
        }
    }

}
