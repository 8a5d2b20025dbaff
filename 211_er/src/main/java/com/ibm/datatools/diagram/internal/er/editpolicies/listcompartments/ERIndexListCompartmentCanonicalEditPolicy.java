package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * Keeps the index compartment of a table's shape in step with the table's indexs: one "Index" item
 * view for each, in the order the sorting and filtering styles give.
 */
public class ERIndexListCompartmentCanonicalEditPolicy extends AbstractListCompartmentEditPolicy {

    protected synchronized List getSemanticChildrenList() {
        EObject theSemanticElement = resolveSemanticElement();
        if (theSemanticElement instanceof Table) {
            return ((Table) theSemanticElement).getIndex();
        }
        return Collections.EMPTY_LIST;
    }

    protected String getFactoryHint(IAdaptable elementAdapter, String viewHint) {
        return super.getFactoryHint(elementAdapter, "Index"); //$NON-NLS-1$
    }

    public void handleNotificationEvent(Notification notification) {
        super.handleNotificationEvent(notification);
        if (notification != null) {
            Object feature = notification.getFeature();
            if (feature == SQLTablesPackage.eINSTANCE.getTable_Index()) {
                // a move only reorders the indexs: the views are put in the new order
                if (notification.getEventType() == Notification.MOVE) {
                    repositionSemanticViews();
                }
                refresh();
            } else if (feature == NotationPackage.eINSTANCE.getSortingStyle_Sorting() || feature == NotationPackage.eINSTANCE.getSortingStyle_SortingKeys()
                    || feature == NotationPackage.eINSTANCE.getFilteringStyle_Filtering() || feature == NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys()) {
                repositionSemanticViews();
            }
        }
    }
}
