package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceRefsType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>DataSourceRefsType</b></em>'.
 * @generated
 */
public class DataSourceRefsTypeImpl extends EObjectImpl implements DataSourceRefsType {
	protected EList<String> dataSourceRef;

	/**
	 * @generated
	 */
	public DataSourceRefsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DATA_SOURCE_REFS_TYPE;
	}

	public EList<String> getDataSourceRef() {
		if (dataSourceRef == null) {
			dataSourceRef = new EDataTypeUniqueEList<String>(String.class, this, CognosModelPackage.DATA_SOURCE_REFS_TYPE__DATA_SOURCE_REF);
		}
		return dataSourceRef;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DATA_SOURCE_REFS_TYPE__DATA_SOURCE_REF:
				return getDataSourceRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DATA_SOURCE_REFS_TYPE__DATA_SOURCE_REF:
				getDataSourceRef().clear();
				getDataSourceRef().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DATA_SOURCE_REFS_TYPE__DATA_SOURCE_REF:
				getDataSourceRef().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DATA_SOURCE_REFS_TYPE__DATA_SOURCE_REF:
				return dataSourceRef != null && !dataSourceRef.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataSourceRef: ");
		result.append(dataSourceRef);
		result.append(')');
		return result.toString();
	}

} //DataSourceRefsTypeImpl
