package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>ListValue</b></em>'.
 * @generated
 */
public class ListValueImpl extends ENamedElementImpl implements ListValue {
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final boolean MODIFIED_EDEFAULT = false;

	protected boolean modified = MODIFIED_EDEFAULT;

	/**
	 * @generated
	 */
	public ListValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.LIST_VALUE;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.LIST_VALUE__VALUE, oldValue, value));
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean newModified) {
		boolean oldModified = modified;
		modified = newModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.LIST_VALUE__MODIFIED, oldModified, modified));
	}

	public ListField getListField() {
		if (eContainerFeatureID() != CACServerPackage.LIST_VALUE__LIST_FIELD) return null;
		return (ListField)eInternalContainer();
	}

	public NotificationChain basicSetListField(ListField newListField, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newListField, CACServerPackage.LIST_VALUE__LIST_FIELD, msgs);
		return msgs;
	}

	public void setListField(ListField newListField) {
		if (newListField != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.LIST_VALUE__LIST_FIELD && newListField != null)) {
			if (EcoreUtil.isAncestor(this, newListField))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newListField != null)
				msgs = ((InternalEObject)newListField).eInverseAdd(this, CACServerPackage.LIST_FIELD__LIST_VALUES, ListField.class, msgs);
			msgs = basicSetListField(newListField, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.LIST_VALUE__LIST_FIELD, newListField, newListField));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetListField((ListField)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				return basicSetListField(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.LIST_FIELD__LIST_VALUES, ListField.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.LIST_VALUE__VALUE:
				return getValue();
			case CACServerPackage.LIST_VALUE__MODIFIED:
				return isModified();
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				return getListField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.LIST_VALUE__VALUE:
				setValue((String)newValue);
				return;
			case CACServerPackage.LIST_VALUE__MODIFIED:
				setModified((Boolean)newValue);
				return;
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				setListField((ListField)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.LIST_VALUE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case CACServerPackage.LIST_VALUE__MODIFIED:
				setModified(MODIFIED_EDEFAULT);
				return;
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				setListField((ListField)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.LIST_VALUE__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case CACServerPackage.LIST_VALUE__MODIFIED:
				return modified != MODIFIED_EDEFAULT;
			case CACServerPackage.LIST_VALUE__LIST_FIELD:
				return getListField() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", modified: ");
		result.append(modified);
		result.append(')');
		return result.toString();
	}

} //ListValueImpl
