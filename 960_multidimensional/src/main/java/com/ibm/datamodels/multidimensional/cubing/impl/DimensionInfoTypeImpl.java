package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.DimensionInfoType;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.ObjectDimensionRefType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DimensionInfoType</b></em>'.
 * @generated
 */
public class DimensionInfoTypeImpl extends EObjectImpl implements DimensionInfoType {
	protected ObjectDimensionRefType dimensionRef;

	protected JoinType join;

	/**
	 * @generated
	 */
	public DimensionInfoTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.DIMENSION_INFO_TYPE;
	}

	public ObjectDimensionRefType getDimensionRef() {
		return dimensionRef;
	}

	public NotificationChain basicSetDimensionRef(ObjectDimensionRefType newDimensionRef, NotificationChain msgs) {
		ObjectDimensionRefType oldDimensionRef = dimensionRef;
		dimensionRef = newDimensionRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF, oldDimensionRef, newDimensionRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDimensionRef(ObjectDimensionRefType newDimensionRef) {
		if (newDimensionRef != dimensionRef) {
			NotificationChain msgs = null;
			if (dimensionRef != null)
				msgs = ((InternalEObject)dimensionRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF, null, msgs);
			if (newDimensionRef != null)
				msgs = ((InternalEObject)newDimensionRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF, null, msgs);
			msgs = basicSetDimensionRef(newDimensionRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF, newDimensionRef, newDimensionRef));
	}

	public JoinType getJoin() {
		return join;
	}

	public NotificationChain basicSetJoin(JoinType newJoin, NotificationChain msgs) {
		JoinType oldJoin = join;
		join = newJoin;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.DIMENSION_INFO_TYPE__JOIN, oldJoin, newJoin);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setJoin(JoinType newJoin) {
		if (newJoin != join) {
			NotificationChain msgs = null;
			if (join != null)
				msgs = ((InternalEObject)join).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.DIMENSION_INFO_TYPE__JOIN, null, msgs);
			if (newJoin != null)
				msgs = ((InternalEObject)newJoin).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.DIMENSION_INFO_TYPE__JOIN, null, msgs);
			msgs = basicSetJoin(newJoin, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.DIMENSION_INFO_TYPE__JOIN, newJoin, newJoin));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF:
				return basicSetDimensionRef(null, msgs);
			case CubingModelPackage.DIMENSION_INFO_TYPE__JOIN:
				return basicSetJoin(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF:
				return getDimensionRef();
			case CubingModelPackage.DIMENSION_INFO_TYPE__JOIN:
				return getJoin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF:
				setDimensionRef((ObjectDimensionRefType)newValue);
				return;
			case CubingModelPackage.DIMENSION_INFO_TYPE__JOIN:
				setJoin((JoinType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF:
				setDimensionRef((ObjectDimensionRefType)null);
				return;
			case CubingModelPackage.DIMENSION_INFO_TYPE__JOIN:
				setJoin((JoinType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_INFO_TYPE__DIMENSION_REF:
				return dimensionRef != null;
			case CubingModelPackage.DIMENSION_INFO_TYPE__JOIN:
				return join != null;
		}
		return super.eIsSet(featureID);
	}

} //DimensionInfoTypeImpl
