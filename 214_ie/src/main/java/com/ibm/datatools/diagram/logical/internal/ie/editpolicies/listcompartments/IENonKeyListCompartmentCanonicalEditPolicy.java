/*
 * Fills an entity shape's non-key compartment with the entity's attributes that are not in its
 * primary key, and builds their views with the IEEntityNonKey hint. handleNotificationEvent runs
 * the inherited handling first. Any change to the entity's attribute list then refreshes the
 * compartment. A MOVE or ADD on that list also repositions the views before the refresh.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * ListCompartmentCanonicalEditPolicy extension to ensure <code>NK</code> attributes display in diagram.
 * </p>
 */
public class IENonKeyListCompartmentCanonicalEditPolicy extends AbstractListCompartmentCanonicalEditPolicy {

	/**
	 * Return the attributes that are not part of the primary key.
	 * @param nonKeyList
	 * @return
	 */
	private List getNonKeys(List nonKeyList) {

		// Filters in list order, so the rows follow the order in which the entity holds its
		// attributes. An empty list gives an empty result, and an element that is not an Attribute
		// makes the cast fail.
		List nonKeys = new ArrayList(4);
		Iterator it = nonKeyList.iterator();
		Attribute att;
		while (it.hasNext()) {
			att = (Attribute) it.next();
			// Primary key attributes are left out here because the key compartment lists them.
			if ( !att.isPartOfPrimaryKey() ) {
				nonKeys.add(att);
			}
		}
		return nonKeys;
	}

	protected List getSemanticChildrenList() {
		EObject entity = resolveSemanticElement();
		if (entity == null) {
			return Collections.EMPTY_LIST;
		}
		if (entity instanceof Entity) {
			return getNonKeys(((Entity) entity).getAttributes());
		}
		return Collections.EMPTY_LIST;
	}

	protected String getFactoryHint(IAdaptable semanticAdapter,
			String nodeHint) {
		return super.getFactoryHint(semanticAdapter, "IEEntityNonKey");
	}
	
	
	public void handleNotificationEvent(Notification notification) {
		super.handleNotificationEvent( notification );
		if (notification != null) {
			Object notifier = notification.getFeature();
			if (notifier == LogicalDataModelPackage.eINSTANCE
				.getEntity_Attributes()) {					
				// Unlike the key compartment, an ADD repositions the views as well as a MOVE. A
				// REMOVE or SET only refreshes.
				if (notification.getEventType() == Notification.MOVE || 
					notification.getEventType() == Notification.ADD) {
					repositionSemanticViews();
				}
					
				refresh();
			} 
		}		
	}

}
