package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;

/**
 * EditPolicy for synchronizing generalizations with the generalization set's
 * semantics
 *  
 */
public class IEGeneralizationCanonicalEditPolicy extends CanonicalEditPolicy {

    public IEGeneralizationCanonicalEditPolicy() {
    }

    /**
     * Moving a generalization to another set is a SET on the generalization, not a change to any
     * child list. It is therefore refreshed explicitly before the default handling runs.
     */
    protected void handleNotificationEvent(Notification event) {
        //Refresh when the generalization is moved to another generalization set
        if ((event.getEventType() == Notification.SET) && 
            (event.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralization_GeneralizationSet())) {
            refresh();
        }
        super.handleNotificationEvent(event);
    }

    @SuppressWarnings("unchecked")
    protected List<GeneralizationSet> getSemanticChildrenList() {
        // The only semantic child is the generalization's set. An unresolved generalization gives
        // an empty list, so no discriminator view is kept.
        Generalization generalization = (Generalization) resolveSemanticElement();
        if (generalization != null && generalization.getGeneralizationSet() != null) {
            return Collections.singletonList(generalization.getGeneralizationSet());
        }
        return Collections.EMPTY_LIST;
    }
    /**
     * Overridden for diagram elements.
     */
    protected String getFactoryHint(IAdaptable elementAdapter, String nodeFactoryHint) {
       // Both overloads ignore the hint passed in and always ask for the discriminator view type.
       return super.getFactoryHint( elementAdapter, "relationship.ie.discriminator" ); //$NON-NLS-1$
    }
    
    /**
     * Override the pure virtual method of Canonical edit policy
     * and make the type of element view to be created as discriminator
     */
    protected String getFactoryHint(IAdaptable elementAdapter) {
        return "relationship.ie.discriminator"; //$NON-NLS-1$
     }
    
    /**
     * Creates a descriptor for a persisted (non-transient) view.
     */
    protected CreateViewRequest.ViewDescriptor getViewDescriptor(IAdaptable elementAdapter, Class viewKind, String nodeFactoryHint, int index) {
        // The true flag makes the created view persisted rather than transient.
        return new CreateViewRequest.ViewDescriptor(elementAdapter, viewKind,
                nodeFactoryHint, index, true, host().getDiagramPreferencesHint());   
    }

}
