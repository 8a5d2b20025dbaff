package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ListField</b></em>'.
 * @generated
 */
public class ListFieldImpl extends ENamedElementImpl implements ListField {
	protected EList listValues;

	/**
	 * @generated
	 */
	public ListFieldImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.LIST_FIELD;
	}

	public ConfigRecord getConfigRecord() {
		if (eContainerFeatureID() != CACServerPackage.LIST_FIELD__CONFIG_RECORD) return null;
		return (ConfigRecord)eInternalContainer();
	}

	public NotificationChain basicSetConfigRecord(ConfigRecord newConfigRecord, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newConfigRecord, CACServerPackage.LIST_FIELD__CONFIG_RECORD, msgs);
		return msgs;
	}

	public void setConfigRecord(ConfigRecord newConfigRecord) {
		if (newConfigRecord != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.LIST_FIELD__CONFIG_RECORD && newConfigRecord != null)) {
			if (EcoreUtil.isAncestor(this, newConfigRecord))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newConfigRecord != null)
				msgs = ((InternalEObject)newConfigRecord).eInverseAdd(this, CACServerPackage.CONFIG_RECORD__LIST_FIELDS, ConfigRecord.class, msgs);
			msgs = basicSetConfigRecord(newConfigRecord, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.LIST_FIELD__CONFIG_RECORD, newConfigRecord, newConfigRecord));
	}

	public EList getListValues() {
		if (listValues == null) {
			listValues = new EObjectContainmentWithInverseEList<ListValue>(ListValue.class, this, CACServerPackage.LIST_FIELD__LIST_VALUES, CACServerPackage.LIST_VALUE__LIST_FIELD);
		}
		return listValues;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetConfigRecord((ConfigRecord)otherEnd, msgs);
			case CACServerPackage.LIST_FIELD__LIST_VALUES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getListValues()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				return basicSetConfigRecord(null, msgs);
			case CACServerPackage.LIST_FIELD__LIST_VALUES:
				return ((InternalEList<?>)getListValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CONFIG_RECORD__LIST_FIELDS, ConfigRecord.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				return getConfigRecord();
			case CACServerPackage.LIST_FIELD__LIST_VALUES:
				return getListValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				setConfigRecord((ConfigRecord)newValue);
				return;
			case CACServerPackage.LIST_FIELD__LIST_VALUES:
				getListValues().clear();
				getListValues().addAll((Collection<? extends ListValue>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				setConfigRecord((ConfigRecord)null);
				return;
			case CACServerPackage.LIST_FIELD__LIST_VALUES:
				getListValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.LIST_FIELD__CONFIG_RECORD:
				return getConfigRecord() != null;
			case CACServerPackage.LIST_FIELD__LIST_VALUES:
				return listValues != null && !listValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ListFieldImpl
