package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityDefinitionSetType;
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
 * An implementation of the model object '<em><b>DefinitionType</b></em>'.
 * @generated
 */
public class DefinitionTypeImpl extends EObjectImpl implements DefinitionType {
	protected EList<SecurityDefinitionSetType> set;

	/**
	 * @generated
	 */
	public DefinitionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DEFINITION_TYPE;
	}

	public EList<SecurityDefinitionSetType> getSet() {
		if (set == null) {
			set = new EObjectContainmentEList<SecurityDefinitionSetType>(SecurityDefinitionSetType.class, this, CognosModelPackage.DEFINITION_TYPE__SET);
		}
		return set;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE__SET:
				return ((InternalEList<?>)getSet()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE__SET:
				return getSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE__SET:
				getSet().clear();
				getSet().addAll((Collection<? extends SecurityDefinitionSetType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE__SET:
				getSet().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE__SET:
				return set != null && !set.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DefinitionTypeImpl
