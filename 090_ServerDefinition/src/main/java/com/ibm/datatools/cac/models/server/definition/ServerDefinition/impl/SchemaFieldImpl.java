/*
 * Holds a schema field: a named Ecore element whose name is kept by ENamedElementImpl, plus one
 * optional description string. The reflective methods handle the description's feature ID
 * themselves and pass every other ID to the superclass, so name and the other inherited features
 * keep working.
 */
package com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Schema Field</b></em>': a named field of the
 * server's schema with its description.
 */
public class SchemaFieldImpl extends ENamedElementImpl implements SchemaField {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Protected, so instances come only from subclasses or from code in this package.
	 */
	protected SchemaFieldImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ServerDefinitionPackage.Literals.SCHEMA_FIELD;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The old value is kept before the write so the SET notification, sent only when listeners
	 * need it, carries both the old and the new description.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServerDefinitionPackage.SCHEMA_FIELD__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ServerDefinitionPackage.SCHEMA_FIELD__DESCRIPTION:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ServerDefinitionPackage.SCHEMA_FIELD__DESCRIPTION:
				setDescription((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ServerDefinitionPackage.SCHEMA_FIELD__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ServerDefinitionPackage.SCHEMA_FIELD__DESCRIPTION:
				// With a null default, the description counts as set exactly when it is non-null,
				// so setting null or calling eUnset clears it.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise the description is appended, shown as
		// "null" when it is absent.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}
}
