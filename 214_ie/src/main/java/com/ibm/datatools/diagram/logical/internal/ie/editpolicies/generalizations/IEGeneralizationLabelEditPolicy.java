/*
 * Keeps a generalization connection's routing in step with its model. When the generalization
 * moves to another generalization set, the connection is detached from its current tree sub-router
 * and given a new hint taken from the new set. A change of routing style refreshes the host.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERTreePolylineConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERForestRouter;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERTreeRouter;
import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class IEGeneralizationLabelEditPolicy extends AbstractItemEditPolicy {

    @Override
    public void notifyChanged(Notification notification) {
        if (notification.getEventType() == Notification.SET && 
                notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralization_GeneralizationSet()){                        
            
            // Assumes the host is an IEGeneralizationEditPart whose figure is an
            // ERTreePolylineConnection; any other type fails the cast.
            ERTreePolylineConnection conn = (ERTreePolylineConnection) ((IEGeneralizationEditPart)getHost()).getConnectionFigure();
            ConnectionRouter router = ((PolylineConnection) conn).getConnectionRouter();
            
            if(router instanceof ERForestRouter) {
                ERTreeRouter treeRouter = ((ERForestRouter) router).getSubRouter(conn);
                treeRouter.remove(conn);
            }                
            
            // The hint is the new set's hash code as a string, so 12345 becomes "12345" and
            // connections of one set share a hint; clearing the set leaves the old hint in place.
            if (notification.getNewValue()  != null) {
                conn.setHint(String.valueOf(notification.getNewValue().hashCode()));
            }            
        }
        else if (notification.getEventType() == Notification.SET && 
                notification.getFeature() == NotationPackage.eINSTANCE.getRoutingStyle_Routing()) { 
            
            getHost().refresh();
        } 
    }
}
