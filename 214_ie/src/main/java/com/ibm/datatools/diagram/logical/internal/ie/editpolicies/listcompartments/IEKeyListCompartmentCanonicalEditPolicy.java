/*
 * Fills an entity shape's key compartment with the attributes of the entity's primary key, and
 * builds each child view with the IEEntityKey hint. getSemanticChildrenList picks the listed
 * elements. handleNotificationEvent runs the inherited handling first. A change to the entity's
 * attribute list then refreshes the compartment, and a MOVE on that list also repositions the
 * views before the refresh.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * ListCompartmentCanonicalEditPolicy extension to ensure <code>PK</code> attributes display in diagram.
 * </p>
 */
public class IEKeyListCompartmentCanonicalEditPolicy extends AbstractListCompartmentCanonicalEditPolicy {

	/**
	 * Return the attributes of the primary key, or an empty list if there is none.
	 * @param primaryKey
	 * @return
	 */
	private List getKeys(PrimaryKey primaryKey) {
		// With no primary key the result is an empty list, so the compartment shows no rows
		// instead of failing.
		return (primaryKey != null ? primaryKey.getAttributes() : Collections.EMPTY_LIST);
	}

	protected List getSemanticChildrenList() {
		EObject entity = resolveSemanticElement();
		if (entity == null) {
			return Collections.EMPTY_LIST;
		}
		if (entity instanceof Entity) {
			return getKeys(((Entity) entity).getPrimaryKey());
		}

		return Collections.EMPTY_LIST;
	}


	protected String getFactoryHint(IAdaptable semanticAdapter,
			String nodeHint) {
		// The caller's nodeHint is ignored, so every child view gets the IEEntityKey hint.
		return super.getFactoryHint(semanticAdapter, "IEEntityKey");
	}
	
	
	public void handleNotificationEvent(Notification notification) {
		super.handleNotificationEvent( notification );
		if (notification != null) {
			Object notifier = notification.getFeature();
			if (notifier == LogicalDataModelPackage.eINSTANCE
				.getEntity_Attributes()) {
				// Only a MOVE repositions the existing views. Any other change to the attribute
				// list gets only the refresh below.
				if (notification.getEventType() == Notification.MOVE) { 
					repositionSemanticViews();
				}
					
				refresh();
			} 
		}
	}

}
