package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWAttributeDefinition;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.AttributeDefinitionImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWAttributeDefinition</b></em>'.
 * @generated
 */
public class LUWAttributeDefinitionImpl extends AttributeDefinitionImpl implements LUWAttributeDefinition {
	protected static final boolean LOB_LOGGED_EDEFAULT = false;

	protected boolean LOBLogged = LOB_LOGGED_EDEFAULT;

	protected static final boolean LOB_COMPACTED_EDEFAULT = false;

	protected boolean LOBCompacted = LOB_COMPACTED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWAttributeDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_ATTRIBUTE_DEFINITION;
	}

	public boolean isLOBLogged() {
		return LOBLogged;
	}

	public void setLOBLogged(boolean newLOBLogged) {
		boolean oldLOBLogged = LOBLogged;
		LOBLogged = newLOBLogged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_LOGGED, oldLOBLogged, LOBLogged));
	}

	public boolean isLOBCompacted() {
		return LOBCompacted;
	}

	public void setLOBCompacted(boolean newLOBCompacted) {
		boolean oldLOBCompacted = LOBCompacted;
		LOBCompacted = newLOBCompacted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_COMPACTED, oldLOBCompacted, LOBCompacted));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_LOGGED:
				return isLOBLogged();
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_COMPACTED:
				return isLOBCompacted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_LOGGED:
				setLOBLogged((Boolean)newValue);
				return;
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_COMPACTED:
				setLOBCompacted((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_LOGGED:
				setLOBLogged(LOB_LOGGED_EDEFAULT);
				return;
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_COMPACTED:
				setLOBCompacted(LOB_COMPACTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_LOGGED:
				return LOBLogged != LOB_LOGGED_EDEFAULT;
			case LUWPackage.LUW_ATTRIBUTE_DEFINITION__LOB_COMPACTED:
				return LOBCompacted != LOB_COMPACTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (LOBLogged: ");
		result.append(LOBLogged);
		result.append(", LOBCompacted: ");
		result.append(LOBCompacted);
		result.append(')');
		return result.toString();
	}

} //LUWAttributeDefinitionImpl
