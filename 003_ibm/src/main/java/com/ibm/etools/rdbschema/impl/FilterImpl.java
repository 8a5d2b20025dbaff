package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.Filter;
import com.ibm.etools.rdbschema.FilterElement;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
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
 * An implementation of the model object '<em><b>Filter</b></em>'.
 * @generated
 */
public class FilterImpl extends EObjectImpl implements Filter {
	protected EList filterElement;

	/**
	 * @generated
	 */
	public FilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.FILTER;
	}

	public EList getFilterElement() {
		if (filterElement == null) {
			filterElement = new EObjectContainmentEList<FilterElement>(FilterElement.class, this, RDBSchemaPackage.FILTER__FILTER_ELEMENT);
		}
		return filterElement;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER__FILTER_ELEMENT:
				return ((InternalEList<?>)getFilterElement()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER__FILTER_ELEMENT:
				return getFilterElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER__FILTER_ELEMENT:
				getFilterElement().clear();
				getFilterElement().addAll((Collection<? extends FilterElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER__FILTER_ELEMENT:
				getFilterElement().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER__FILTER_ELEMENT:
				return filterElement != null && !filterElement.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FilterImpl
