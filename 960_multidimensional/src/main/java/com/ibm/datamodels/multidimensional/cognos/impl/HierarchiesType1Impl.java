package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.HierarchiesType1;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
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
 * An implementation of the model object '<em><b>HierarchiesType1</b></em>'.
 * @generated
 */
public class HierarchiesType1Impl extends EObjectImpl implements HierarchiesType1 {
	protected EList<HierarchyType> refobj;

	/**
	 * @generated
	 */
	public HierarchiesType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.HIERARCHIES_TYPE1;
	}

	public EList<HierarchyType> getRefobj() {
		if (refobj == null) {
			refobj = new EObjectContainmentEList<HierarchyType>(HierarchyType.class, this, CognosModelPackage.HIERARCHIES_TYPE1__REFOBJ);
		}
		return refobj;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHIES_TYPE1__REFOBJ:
				return ((InternalEList<?>)getRefobj()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHIES_TYPE1__REFOBJ:
				return getRefobj();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHIES_TYPE1__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends HierarchyType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHIES_TYPE1__REFOBJ:
				getRefobj().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHIES_TYPE1__REFOBJ:
				return refobj != null && !refobj.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //HierarchiesType1Impl
