package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.OrderByType;
import com.ibm.datamodels.multidimensional.cognos.SortItemType;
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
 * An implementation of the model object '<em><b>OrderByType</b></em>'.
 * @generated
 */
public class OrderByTypeImpl extends EObjectImpl implements OrderByType {
	protected EList<SortItemType> sortItem;

	/**
	 * @generated
	 */
	public OrderByTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.ORDER_BY_TYPE;
	}

	public EList<SortItemType> getSortItem() {
		if (sortItem == null) {
			sortItem = new EObjectContainmentEList<SortItemType>(SortItemType.class, this, CognosModelPackage.ORDER_BY_TYPE__SORT_ITEM);
		}
		return sortItem;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.ORDER_BY_TYPE__SORT_ITEM:
				return ((InternalEList<?>)getSortItem()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.ORDER_BY_TYPE__SORT_ITEM:
				return getSortItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.ORDER_BY_TYPE__SORT_ITEM:
				getSortItem().clear();
				getSortItem().addAll((Collection<? extends SortItemType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.ORDER_BY_TYPE__SORT_ITEM:
				getSortItem().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.ORDER_BY_TYPE__SORT_ITEM:
				return sortItem != null && !sortItem.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //OrderByTypeImpl
