package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubeModelType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.DimensionInfoType;
import com.ibm.datamodels.multidimensional.cubing.DimensionType;
import com.ibm.datamodels.multidimensional.cubing.FactsType;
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
 * An implementation of the model object '<em><b>CubeModelType</b></em>'.
 * @generated
 */
public class CubeModelTypeImpl extends ObjectTypeImpl implements CubeModelType {
	protected FactsType facts;

	protected EList<DimensionType> dimension;

	protected EList<DimensionInfoType> dimensionInfo;

	/**
	 * @generated
	 */
	public CubeModelTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.CUBE_MODEL_TYPE;
	}

	public FactsType getFacts() {
		return facts;
	}

	public NotificationChain basicSetFacts(FactsType newFacts, NotificationChain msgs) {
		FactsType oldFacts = facts;
		facts = newFacts;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.CUBE_MODEL_TYPE__FACTS, oldFacts, newFacts);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFacts(FactsType newFacts) {
		if (newFacts != facts) {
			NotificationChain msgs = null;
			if (facts != null)
				msgs = ((InternalEObject)facts).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.CUBE_MODEL_TYPE__FACTS, null, msgs);
			if (newFacts != null)
				msgs = ((InternalEObject)newFacts).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.CUBE_MODEL_TYPE__FACTS, null, msgs);
			msgs = basicSetFacts(newFacts, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.CUBE_MODEL_TYPE__FACTS, newFacts, newFacts));
	}

	public EList<DimensionType> getDimension() {
		if (dimension == null) {
			dimension = new EObjectContainmentEList<DimensionType>(DimensionType.class, this, CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION);
		}
		return dimension;
	}

	public EList<DimensionInfoType> getDimensionInfo() {
		if (dimensionInfo == null) {
			dimensionInfo = new EObjectContainmentEList<DimensionInfoType>(DimensionInfoType.class, this, CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION_INFO);
		}
		return dimensionInfo;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.CUBE_MODEL_TYPE__FACTS:
				return basicSetFacts(null, msgs);
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION:
				return ((InternalEList<?>)getDimension()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION_INFO:
				return ((InternalEList<?>)getDimensionInfo()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.CUBE_MODEL_TYPE__FACTS:
				return getFacts();
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION:
				return getDimension();
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION_INFO:
				return getDimensionInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.CUBE_MODEL_TYPE__FACTS:
				setFacts((FactsType)newValue);
				return;
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION:
				getDimension().clear();
				getDimension().addAll((Collection<? extends DimensionType>)newValue);
				return;
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION_INFO:
				getDimensionInfo().clear();
				getDimensionInfo().addAll((Collection<? extends DimensionInfoType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.CUBE_MODEL_TYPE__FACTS:
				setFacts((FactsType)null);
				return;
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION:
				getDimension().clear();
				return;
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION_INFO:
				getDimensionInfo().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.CUBE_MODEL_TYPE__FACTS:
				return facts != null;
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION:
				return dimension != null && !dimension.isEmpty();
			case CubingModelPackage.CUBE_MODEL_TYPE__DIMENSION_INFO:
				return dimensionInfo != null && !dimensionInfo.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CubeModelTypeImpl
