/*
 * Canonical policy whose semantic children are the members of a table's primary key, so the
 * compartment shows one view per key column, created with the "Key" view hint. A missing element,
 * a non-base table or a table without a primary key all give an empty list. On top of the
 * inherited key handling, it reacts to column moves and to sorting and filtering style changes.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class ERKeyListCompartmentCanonicalEditPolicy extends ERKeyColumnListCompartmentEditPolicy {

    private List getKeys(PrimaryKey pk) {
        // A null primary key yields the shared immutable empty list.
        return pk != null ? pk.getMembers() : Collections.EMPTY_LIST;
    }

    protected synchronized List getSemanticChildrenList() {

        EObject theSemanticElement = resolveSemanticElement();
        if (theSemanticElement == null) {
            return Collections.EMPTY_LIST;
        }

        if (theSemanticElement instanceof BaseTable) {
            return getKeys(((BaseTable) theSemanticElement).getPrimaryKey());
        }

        return Collections.EMPTY_LIST;
    }

    protected String getFactoryHint(IAdaptable elementAdapter, String viewHint) {
        // always use the key view hint, ignoring the given one
        return super.getFactoryHint(elementAdapter, "Key");
    }
    
    public void handleNotificationEvent(Notification notification) {
        super.handleNotificationEvent(notification);
        if (notification != null) {
            Object feature = notification.getFeature();
            if (feature == SQLTablesPackage.eINSTANCE.getTable_Columns()) {
                // Event type 7 is EMF's MOVE: reordering the table's columns re-sorts the views,
                // while other column changes only refresh.
                if (notification.getEventType() == 7) {                   
                    repositionSemanticViews();
                }
                refresh();
            }
            else if (feature == NotationPackage.eINSTANCE.getSortingStyle_Sorting() || feature == NotationPackage.eINSTANCE.getSortingStyle_SortingKeys()) {
                // A change to sorting settings re-sorts the views; no refresh is made here.
                repositionSemanticViews();
            }
            else if (feature == NotationPackage.eINSTANCE.getFilteringStyle_Filtering() || feature == NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys()) {
                // Filtering changes are handled the same way as sorting changes.
                repositionSemanticViews();
            }        
        }               
    }
}
