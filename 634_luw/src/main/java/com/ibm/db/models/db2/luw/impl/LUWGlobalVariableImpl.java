package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.TypedElementImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>LUWGlobalVariable</b></em>'.
 * @generated
 */
public class LUWGlobalVariableImpl extends TypedElementImpl implements LUWGlobalVariable {
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected static final boolean IS_CONSTANT_EDEFAULT = false;

	protected boolean isConstant = IS_CONSTANT_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWGlobalVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_GLOBAL_VARIABLE;
	}

	public DB2Schema getSchema() {
		if (eContainerFeatureID() != LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetSchema(DB2Schema newSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSchema, LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA, msgs);
		return msgs;
	}

	public void setSchema(DB2Schema newSchema) {
		if (newSchema != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA && newSchema != null)) {
			if (EcoreUtil.isAncestor(this, newSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES, DB2Schema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA, newSchema, newSchema));
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_GLOBAL_VARIABLE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public boolean isIsConstant() {
		return isConstant;
	}

	public void setIsConstant(boolean newIsConstant) {
		boolean oldIsConstant = isConstant;
		isConstant = newIsConstant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_GLOBAL_VARIABLE__IS_CONSTANT, oldIsConstant, isConstant));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSchema((DB2Schema)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				return basicSetSchema(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				return getSchema();
			case LUWPackage.LUW_GLOBAL_VARIABLE__DEFAULT_VALUE:
				return getDefaultValue();
			case LUWPackage.LUW_GLOBAL_VARIABLE__IS_CONSTANT:
				return isIsConstant();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				setSchema((DB2Schema)newValue);
				return;
			case LUWPackage.LUW_GLOBAL_VARIABLE__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case LUWPackage.LUW_GLOBAL_VARIABLE__IS_CONSTANT:
				setIsConstant((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				setSchema((DB2Schema)null);
				return;
			case LUWPackage.LUW_GLOBAL_VARIABLE__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case LUWPackage.LUW_GLOBAL_VARIABLE__IS_CONSTANT:
				setIsConstant(IS_CONSTANT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA:
				return getSchema() != null;
			case LUWPackage.LUW_GLOBAL_VARIABLE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case LUWPackage.LUW_GLOBAL_VARIABLE__IS_CONSTANT:
				return isConstant != IS_CONSTANT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultValue: ");
		result.append(defaultValue);
		result.append(", isConstant: ");
		result.append(isConstant);
		result.append(')');
		return result.toString();
	}

} //LUWGlobalVariableImpl
