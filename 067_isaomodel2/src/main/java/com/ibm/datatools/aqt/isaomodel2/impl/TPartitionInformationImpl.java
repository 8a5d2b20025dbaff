package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TPartitionInformation;
import com.ibm.datatools.aqt.isaomodel2.TPartitioningTypeEnum;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TPartitionInformation</b></em>'.
 * @generated
 */
public class TPartitionInformationImpl extends EObjectImpl implements TPartitionInformation {

	protected EList<TColumnReference> column;

	protected static final TPartitioningTypeEnum TYPE_EDEFAULT = TPartitioningTypeEnum.VALUES.get(0);

	protected TPartitioningTypeEnum type = TYPE_EDEFAULT;

	protected boolean typeESet;

	protected TPartitionInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TPARTITION_INFORMATION;
	}

	public EList<TColumnReference> getColumn() {
		if (column == null) {
			column = new EObjectContainmentEList<TColumnReference>(TColumnReference.class, this, 0);
		}
		return column;
	}

	public TPartitioningTypeEnum getType() {
		return type;
	}

	public void setType(TPartitioningTypeEnum newType) {
		TPartitioningTypeEnum oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type, !oldTypeESet));
	}

	public void unsetType() {
		TPartitioningTypeEnum oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	public boolean isSetType() {
		return typeESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getColumn()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getColumn();
			case 1:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getColumn().clear();
				getColumn().addAll((Collection<? extends TColumnReference>)newValue);
				return;
			case 1:
				setType((TPartitioningTypeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getColumn().clear();
				return;
			case 1:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return column != null && !column.isEmpty();
			case 1:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

} //TPartitionInformationImpl
