/*
 * Ties the generalization edit part to its semantic Generalization through a shared edit-part
 * adapter. Activation registers the adapter on the resolved element, deactivation cleans it up,
 * and notifications go to the container policy's handling.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy;
import com.ibm.db.models.logical.Generalization;

import org.eclipse.emf.common.notify.Notification;

/**
 * EditPolicy that registers an adapter on the Generalization on which this EditPart
 * is based.
 *  
 */
public class IEGeneralizationEditPolicy extends ERContainerEditPolicy {

    public IEGeneralizationEditPolicy() {
        super();
    }

    public void activate() {
        super.activate();
        // If the view resolves to no element, null is passed on to registerAdapter as is.
        Generalization generalization = (Generalization) resolveSemanticElement();
        EditPartAdapter.registerAdapter(this, generalization);
    }

    public void deactivate() {
        EditPartAdapter.cleanUpEditPartAdapter(this);
    }

    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
    }    
}
