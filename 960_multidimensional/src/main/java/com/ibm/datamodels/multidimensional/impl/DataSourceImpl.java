package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DataSource</b></em>'.
 * @generated
 */
public class DataSourceImpl extends ModelObjectImpl implements DataSource {
	protected CmDataSource cmDataSource;

	/**
	 * @generated
	 */
	public DataSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DATA_SOURCE;
	}

	public CmDataSource getCmDataSource() {
		return cmDataSource;
	}

	public NotificationChain basicSetCmDataSource(CmDataSource newCmDataSource, NotificationChain msgs) {
		CmDataSource oldCmDataSource = cmDataSource;
		cmDataSource = newCmDataSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, oldCmDataSource, newCmDataSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCmDataSource(CmDataSource newCmDataSource) {
		if (newCmDataSource != cmDataSource) {
			NotificationChain msgs = null;
			if (cmDataSource != null)
				msgs = ((InternalEObject)cmDataSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, null, msgs);
			if (newCmDataSource != null)
				msgs = ((InternalEObject)newCmDataSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, null, msgs);
			msgs = basicSetCmDataSource(newCmDataSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE, newCmDataSource, newCmDataSource));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				return basicSetCmDataSource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				return getCmDataSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				setCmDataSource((CmDataSource)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				setCmDataSource((CmDataSource)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_SOURCE__CM_DATA_SOURCE:
				return cmDataSource != null;
		}
		return super.eIsSet(featureID);
	}

} //DataSourceImpl
