package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.FilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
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
 * An implementation of the model object '<em><b>FiltersType</b></em>'.
 * @generated
 */
public class FiltersTypeImpl extends EObjectImpl implements FiltersType {
	protected EList<FilterDefinitionType> filterDefinition;

	/**
	 * @generated
	 */
	public FiltersTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.FILTERS_TYPE;
	}

	public EList<FilterDefinitionType> getFilterDefinition() {
		if (filterDefinition == null) {
			filterDefinition = new EObjectContainmentEList<FilterDefinitionType>(FilterDefinitionType.class, this, CognosModelPackage.FILTERS_TYPE__FILTER_DEFINITION);
		}
		return filterDefinition;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.FILTERS_TYPE__FILTER_DEFINITION:
				return ((InternalEList<?>)getFilterDefinition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.FILTERS_TYPE__FILTER_DEFINITION:
				return getFilterDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.FILTERS_TYPE__FILTER_DEFINITION:
				getFilterDefinition().clear();
				getFilterDefinition().addAll((Collection<? extends FilterDefinitionType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FILTERS_TYPE__FILTER_DEFINITION:
				getFilterDefinition().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FILTERS_TYPE__FILTER_DEFINITION:
				return filterDefinition != null && !filterDefinition.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FiltersTypeImpl
