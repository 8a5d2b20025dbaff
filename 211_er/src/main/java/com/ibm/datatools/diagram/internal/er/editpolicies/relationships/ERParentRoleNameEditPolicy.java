/*
 * Keeps a relationship's parent role name label current: activate finds the parent role name entry
 * among the details of the foreign key's modeling annotation and hands it, with this policy, to
 * EditPartAdapter.registerAdapter. notifyChanged then refreshes every child edit part of the host
 * when a string map entry value changes.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gef.EditPart;

/**
 * EditPolicy to listener to parent role name for relationship
 * 
 * 
 */
public class ERParentRoleNameEditPolicy extends AbstractItemEditPolicy {

	public ERParentRoleNameEditPolicy() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy
	 * #activate()
	 */
	public void activate() {
		// The semantic element must be a ForeignKey; any other type fails this cast with a
		// ClassCastException, while null skips registration.
		ForeignKey fk = (ForeignKey) resolveSemanticElement();
		if (null != fk) {
			EAnnotation eAnnotation = fk
					.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			// EMF's indexOfKey returns -1 for an absent key, so a missing annotation or a missing
			// role name detail leaves nothing registered and the label is never refreshed.
			if (eAnnotation != null
					&& eAnnotation
							.getDetails()
							.indexOfKey(RDBCorePlugin.FK_PARENT_ROLE_NAME) != -1) {
				// The detail is looked up by position to get the map entry itself, so registration
				// reaches the entry whose value changes rather than the annotation.
				EStringToStringMapEntryImpl parentroleName = (EStringToStringMapEntryImpl) eAnnotation
						.getDetails()
						.get(
								eAnnotation
										.getDetails()
										.indexOfKey(
												RDBCorePlugin.FK_PARENT_ROLE_NAME));
				EditPartAdapter.registerAdapter(this, parentroleName);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.
	 * emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		if (notification != null) {
			Object feature = notification.getFeature();
			// The feature is compared by identity with the Ecore package singleton, so other
			// notifications, such as those about the key, are ignored.
			if (feature == EcorePackage.eINSTANCE
					.getEStringToStringMapEntry_Value()) {
				// The children are refreshed, not the host, so only the labels under the
				// connection redraw.
				for (Iterator iterator = this.host().getChildren().iterator(); iterator
						.hasNext();) {
					EditPart editPart = (EditPart) iterator.next();
					editPart.refresh();
				}
			}
		}
	}
}
