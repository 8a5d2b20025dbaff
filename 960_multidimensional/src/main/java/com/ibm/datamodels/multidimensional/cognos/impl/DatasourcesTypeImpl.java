package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceType;
import com.ibm.datamodels.multidimensional.cognos.DatasourcesType;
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
 * An implementation of the model object '<em><b>DatasourcesType</b></em>'.
 * @generated
 */
public class DatasourcesTypeImpl extends EObjectImpl implements DatasourcesType {
	protected EList<DataSourceType> dataSourceRef;

	/**
	 * @generated
	 */
	public DatasourcesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DATASOURCES_TYPE;
	}

	public EList<DataSourceType> getDataSourceRef() {
		if (dataSourceRef == null) {
			dataSourceRef = new EObjectContainmentEList<DataSourceType>(DataSourceType.class, this, CognosModelPackage.DATASOURCES_TYPE__DATA_SOURCE_REF);
		}
		return dataSourceRef;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DATASOURCES_TYPE__DATA_SOURCE_REF:
				return ((InternalEList<?>)getDataSourceRef()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DATASOURCES_TYPE__DATA_SOURCE_REF:
				return getDataSourceRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DATASOURCES_TYPE__DATA_SOURCE_REF:
				getDataSourceRef().clear();
				getDataSourceRef().addAll((Collection<? extends DataSourceType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DATASOURCES_TYPE__DATA_SOURCE_REF:
				getDataSourceRef().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DATASOURCES_TYPE__DATA_SOURCE_REF:
				return dataSourceRef != null && !dataSourceRef.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DatasourcesTypeImpl
