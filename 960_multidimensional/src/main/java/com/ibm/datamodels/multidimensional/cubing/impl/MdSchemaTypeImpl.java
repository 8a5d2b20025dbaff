package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubeModelType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.MdSchemaType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MdSchemaType</b></em>'.
 * @generated
 */
public class MdSchemaTypeImpl extends ObjectTypeImpl implements MdSchemaType {
	protected EList<CubeModelType> cubeModel;

	/**
	 * @generated
	 */
	public MdSchemaTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.MD_SCHEMA_TYPE;
	}

	public EList<CubeModelType> getCubeModel() {
		if (cubeModel == null) {
			cubeModel = new EObjectContainmentEList<CubeModelType>(CubeModelType.class, this, CubingModelPackage.MD_SCHEMA_TYPE__CUBE_MODEL);
		}
		return cubeModel;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.MD_SCHEMA_TYPE__CUBE_MODEL:
				return ((InternalEList<?>)getCubeModel()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.MD_SCHEMA_TYPE__CUBE_MODEL:
				return getCubeModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.MD_SCHEMA_TYPE__CUBE_MODEL:
				getCubeModel().clear();
				getCubeModel().addAll((Collection<? extends CubeModelType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.MD_SCHEMA_TYPE__CUBE_MODEL:
				getCubeModel().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.MD_SCHEMA_TYPE__CUBE_MODEL:
				return cubeModel != null && !cubeModel.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MdSchemaTypeImpl
