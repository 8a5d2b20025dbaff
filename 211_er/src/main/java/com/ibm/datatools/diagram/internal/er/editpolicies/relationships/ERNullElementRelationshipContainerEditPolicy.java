/*
 * Deletes a relationship's diagram view when the DB2 alias at its source is pointed at a different
 * table. activate registers this policy on the alias through EditPartAdapter, and notifyChanged
 * watches SET notifications on the alias's aliased table feature.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERNullElementTypeRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

public class ERNullElementRelationshipContainerEditPolicy extends AbstractItemEditPolicy {


	public ERNullElementRelationshipContainerEditPolicy() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy#activate()
	 */
	public void activate() {
		// Registration happens only when the host is an ERNullElementTypeRelationshipEditPart
		// whose source resolves to a DB2Alias; for any other host or source nothing is registered.
		if (host() instanceof ERNullElementTypeRelationshipEditPart){
			EditPart srcEditPart = ((ERNullElementTypeRelationshipEditPart)host()).getSource();		
			if (srcEditPart !=  null) {
				// The source edit part must be an IGraphicalEditPart for this cast to succeed.
				EObject srcEObject = ((IGraphicalEditPart)srcEditPart).resolveSemanticElement();
				if (srcEObject instanceof DB2Alias) {
					EditPartAdapter.registerAdapter(this, srcEObject);
				}			
				
			}
		}							
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		if (notification != null) {
			// The superclass is notified before the alias check and only for non-null
			// notifications.
			super.notifyChanged(notification);
			if(notification.getEventType() == Notification.SET
				&&	notification.getFeature() == DB2ModelPackage.eINSTANCE.getDB2Alias_AliasedTable()) {

				Object oldObj = notification.getOldValue();
				Object newObj = notification.getNewValue();
				View view = host().getNotationView();
					
				// The view is deleted only when the table is replaced with a different one.
				// Setting it from null, setting it to null, or setting the same table keeps the
				// relationship, as does a host with no notation view.
				if (  oldObj  != null 
						&& newObj != null 
						&& oldObj.equals(newObj) == false 
						&& view != null) {
					// The DeleteCommand runs through the DataToolsPlugin command manager and
					// removes the host's notation view.
					DataToolsPlugin.getDefault().getCommandManager().execute(new DeleteCommand(view));
				}		
			}
		}
	}

}
