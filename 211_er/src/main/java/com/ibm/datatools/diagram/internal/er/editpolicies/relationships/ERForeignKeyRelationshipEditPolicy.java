/*
 * Keeps a foreign key connection in step with its model. activate passes the key and up to five
 * details of its modeling annotation to EditPartAdapter.registerAdapter: child and parent
 * multiplicity, child and parent role name, and the identifying flag. deactivate passes the policy
 * to EditPartAdapter.cleanUpEditPartAdapter. notifyChanged refreshes the host on detail value
 * changes, annotation removal, member changes and nullability changes. It also tracks the key's
 * member columns, and it recolors the line through the formatting style when the key is set to not
 * enforced.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * EditPolicy add Listeners to all foreign key's sub-features.
 * 
 * 
 */
public class ERForeignKeyRelationshipEditPolicy extends
		ERContainerEditPolicy {

	/**
	 * Comes from the constructor and supplies the line color used for keys that are not enforced.
	 */
	private DataDiagramFormattingStyle formattingStyle;

	/**
	 * Writes the style's implicit relationship color, boxed as an Integer, into the LineStyle line
	 * color feature of the host.
	 */
	private void updateNotEnforcedLineColor() {
		host().setStructuralFeatureValue(
				NotationPackage.eINSTANCE.getLineStyle_LineColor(),
				new Integer(this.formattingStyle
						.getImplicitRelationshipLineColor()));
	}

	private void updateEnforcedLinedColor() {
	}

	public ERForeignKeyRelationshipEditPolicy(
			DataDiagramFormattingStyle formattingStyle) {
		this.formattingStyle = formattingStyle;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy
	 * #activate()
	 */
	public void activate() {
		// Without a semantic element, neither the superclass nor any registration is activated.
		if (resolveSemanticElement() != null) {
			super.activate();
			ForeignKey fk = (ForeignKey) this.resolveSemanticElement();
			EditPartAdapter.registerAdapter(this, fk);
			EAnnotation eAnnotation = fk
					.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			// With no modeling annotation, only the key itself is registered, so changes to
			// multiplicity, role names or the identifying flag cause no refresh.
			if (eAnnotation == null) {
				return;
			}
			// Each detail is registered only if its key is present (indexOfKey is not -1); the
			// lookup by position yields the entry object, whose value changes arrive as
			// EStringToStringMapEntry value notifications.
			if (eAnnotation.getDetails().indexOfKey(
					RDBCorePlugin.FK_CHILD_MULTIPLICITY) != -1) {
				EStringToStringMapEntryImpl childMultiplicity = (EStringToStringMapEntryImpl) eAnnotation
						.getDetails()
						.get(
								eAnnotation
										.getDetails()
										.indexOfKey(
												RDBCorePlugin.FK_CHILD_MULTIPLICITY));
				EditPartAdapter.registerAdapter(this, childMultiplicity);
			}
			if (eAnnotation.getDetails().indexOfKey(
					RDBCorePlugin.FK_PARENT_MULTIPLICITY) != -1) {
				EStringToStringMapEntryImpl parentMultiplicity = (EStringToStringMapEntryImpl) eAnnotation
						.getDetails()
						.get(
								eAnnotation
										.getDetails()
										.indexOfKey(
												RDBCorePlugin.FK_PARENT_MULTIPLICITY));
				EditPartAdapter.registerAdapter(this, parentMultiplicity);
			}
			if (eAnnotation.getDetails().indexOfKey(
					RDBCorePlugin.FK_CHILD_ROLE_NAME) != -1) {
				EStringToStringMapEntryImpl childroleName = (EStringToStringMapEntryImpl) eAnnotation
						.getDetails()
						.get(
								eAnnotation
										.getDetails()
										.indexOfKey(
												RDBCorePlugin.FK_CHILD_ROLE_NAME));
				EditPartAdapter.registerAdapter(this, childroleName);
			}
			if (eAnnotation.getDetails().indexOfKey(
					RDBCorePlugin.FK_PARENT_ROLE_NAME) != -1) {
				EStringToStringMapEntryImpl parentroleName = (EStringToStringMapEntryImpl) eAnnotation
						.getDetails()
						.get(
								eAnnotation
										.getDetails()
										.indexOfKey(
												RDBCorePlugin.FK_PARENT_ROLE_NAME));
				EditPartAdapter.registerAdapter(this, parentroleName);
			}
			if (eAnnotation
					.getDetails()
					.indexOfKey(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP) != -1) {
				EStringToStringMapEntryImpl isIdentifying = (EStringToStringMapEntryImpl) eAnnotation
						.getDetails()
						.get(
								eAnnotation
										.getDetails()
										.indexOfKey(
												RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));
				EditPartAdapter.registerAdapter(this, isIdentifying);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy
	 * #deactivate()
	 */
	public void deactivate() {
		// Removes the adapter registrations recorded for this policy when the edit part goes away.
		EditPartAdapter.cleanUpEditPartAdapter(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy
	 * #notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		// The superclass sees every notification first, including ones this method then ignores.
		super.notifyChanged(notification);
		// A host whose semantic element is gone, for example after the key is deleted, is left
		// alone.
		if (notification == null || host().resolveSemanticElement() == null) {
			return;
		}
		Object feature = notification.getFeature();
		if (EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value() == feature) {
			this.host().refresh();
		} else if (EcorePackage.eINSTANCE.getEModelElement_EAnnotations() == feature) {
			// Only removal of an annotation refreshes; adding one does not.
			if (notification.getEventType() == Notification.REMOVE) {
				this.host().refresh();
			}
		} else if (SQLConstraintsPackage.eINSTANCE
				.getReferenceConstraint_Members() == feature) {
			// The host is refreshed for both added and removed members. An added Column is
			// registered so that changes such as nullability are seen, and a removed one is
			// unregistered.
			this.host().refresh();
			if (notification.getNewValue() instanceof Column) {
				Column column = (Column) notification.getNewValue();
				EditPartAdapter.registerAdapter(this, column);
			} else if (notification.getOldValue() instanceof Column) {
				Column column = (Column) notification.getOldValue();
				EditPartAdapter.cleanUpEditPartAdapter(this, column);
			}
		} else if (SQLTablesPackage.eINSTANCE.getColumn_Nullable() == feature) {
			this.host().refresh();
		} else if (SQLConstraintsPackage.eINSTANCE.getConstraint_Enforced() == feature) {
			// The color change is handed to the DataToolsPlugin command manager as a Runnable
			// instead of being set during the notification; the Runnable reads the new boolean
			// value of the enforced flag and picks the color update from it.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {
						public void run() {
							boolean isEnforced = notification
									.getNewBooleanValue();
							if (isEnforced) {
								updateEnforcedLinedColor();
							} else {
								updateNotEnforcedLineColor();
							}
						}
					});
		}
	}

}
