package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>ConfigField</b></em>'.
 * @generated
 */
public class ConfigFieldImpl extends CACObjectImpl implements ConfigField {
	protected static final String FIELD_EDEFAULT = null;

	protected String field = FIELD_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final boolean MODIFIED_EDEFAULT = false;

	protected boolean modified = MODIFIED_EDEFAULT;

	/**
	 * @generated
	 */
	public ConfigFieldImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.CONFIG_FIELD;
	}

	public String getField() {
		return field;
	}

	public void setField(String newField) {
		String oldField = field;
		field = newField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.CONFIG_FIELD__FIELD, oldField, field));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.CONFIG_FIELD__VALUE, oldValue, value));
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean newModified) {
		boolean oldModified = modified;
		modified = newModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.CONFIG_FIELD__MODIFIED, oldModified, modified));
	}

	public ConfigRecord getConfigRecord() {
		if (eContainerFeatureID() != CACServerPackage.CONFIG_FIELD__CONFIG_RECORD) return null;
		return (ConfigRecord)eInternalContainer();
	}

	public NotificationChain basicSetConfigRecord(ConfigRecord newConfigRecord, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newConfigRecord, CACServerPackage.CONFIG_FIELD__CONFIG_RECORD, msgs);
		return msgs;
	}

	public void setConfigRecord(ConfigRecord newConfigRecord) {
		if (newConfigRecord != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.CONFIG_FIELD__CONFIG_RECORD && newConfigRecord != null)) {
			if (EcoreUtil.isAncestor(this, newConfigRecord))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newConfigRecord != null)
				msgs = ((InternalEObject)newConfigRecord).eInverseAdd(this, CACServerPackage.CONFIG_RECORD__FIELDS, ConfigRecord.class, msgs);
			msgs = basicSetConfigRecord(newConfigRecord, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.CONFIG_FIELD__CONFIG_RECORD, newConfigRecord, newConfigRecord));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetConfigRecord((ConfigRecord)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				return basicSetConfigRecord(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CONFIG_RECORD__FIELDS, ConfigRecord.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.CONFIG_FIELD__FIELD:
				return getField();
			case CACServerPackage.CONFIG_FIELD__VALUE:
				return getValue();
			case CACServerPackage.CONFIG_FIELD__MODIFIED:
				return isModified();
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				return getConfigRecord();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.CONFIG_FIELD__FIELD:
				setField((String)newValue);
				return;
			case CACServerPackage.CONFIG_FIELD__VALUE:
				setValue((String)newValue);
				return;
			case CACServerPackage.CONFIG_FIELD__MODIFIED:
				setModified((Boolean)newValue);
				return;
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				setConfigRecord((ConfigRecord)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.CONFIG_FIELD__FIELD:
				setField(FIELD_EDEFAULT);
				return;
			case CACServerPackage.CONFIG_FIELD__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case CACServerPackage.CONFIG_FIELD__MODIFIED:
				setModified(MODIFIED_EDEFAULT);
				return;
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				setConfigRecord((ConfigRecord)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.CONFIG_FIELD__FIELD:
				return FIELD_EDEFAULT == null ? field != null : !FIELD_EDEFAULT.equals(field);
			case CACServerPackage.CONFIG_FIELD__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case CACServerPackage.CONFIG_FIELD__MODIFIED:
				return modified != MODIFIED_EDEFAULT;
			case CACServerPackage.CONFIG_FIELD__CONFIG_RECORD:
				return getConfigRecord() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (field: ");
		result.append(field);
		result.append(", value: ");
		result.append(value);
		result.append(", modified: ");
		result.append(modified);
		result.append(')');
		return result.toString();
	}

} //ConfigFieldImpl
