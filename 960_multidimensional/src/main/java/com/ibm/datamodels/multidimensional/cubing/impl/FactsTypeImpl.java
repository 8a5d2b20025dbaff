package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.FactsType;
import com.ibm.datamodels.multidimensional.cubing.MeasureType;
import com.ibm.datamodels.multidimensional.cubing.ObjectParentRefType;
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
 * An implementation of the model object '<em><b>FactsType</b></em>'.
 * @generated
 */
public class FactsTypeImpl extends ObjectTypeImpl implements FactsType {
	protected EList<MeasureType> measure;

	protected EList<AttributeType> attribute;

	protected ObjectParentRefType defaultMeasureRef;

	/**
	 * @generated
	 */
	public FactsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.FACTS_TYPE;
	}

	public EList<MeasureType> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentEList<MeasureType>(MeasureType.class, this, CubingModelPackage.FACTS_TYPE__MEASURE);
		}
		return measure;
	}

	public EList<AttributeType> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentEList<AttributeType>(AttributeType.class, this, CubingModelPackage.FACTS_TYPE__ATTRIBUTE);
		}
		return attribute;
	}

	public ObjectParentRefType getDefaultMeasureRef() {
		return defaultMeasureRef;
	}

	public NotificationChain basicSetDefaultMeasureRef(ObjectParentRefType newDefaultMeasureRef, NotificationChain msgs) {
		ObjectParentRefType oldDefaultMeasureRef = defaultMeasureRef;
		defaultMeasureRef = newDefaultMeasureRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF, oldDefaultMeasureRef, newDefaultMeasureRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultMeasureRef(ObjectParentRefType newDefaultMeasureRef) {
		if (newDefaultMeasureRef != defaultMeasureRef) {
			NotificationChain msgs = null;
			if (defaultMeasureRef != null)
				msgs = ((InternalEObject)defaultMeasureRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF, null, msgs);
			if (newDefaultMeasureRef != null)
				msgs = ((InternalEObject)newDefaultMeasureRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF, null, msgs);
			msgs = basicSetDefaultMeasureRef(newDefaultMeasureRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF, newDefaultMeasureRef, newDefaultMeasureRef));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.FACTS_TYPE__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.FACTS_TYPE__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF:
				return basicSetDefaultMeasureRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.FACTS_TYPE__MEASURE:
				return getMeasure();
			case CubingModelPackage.FACTS_TYPE__ATTRIBUTE:
				return getAttribute();
			case CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF:
				return getDefaultMeasureRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.FACTS_TYPE__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends MeasureType>)newValue);
				return;
			case CubingModelPackage.FACTS_TYPE__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends AttributeType>)newValue);
				return;
			case CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF:
				setDefaultMeasureRef((ObjectParentRefType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.FACTS_TYPE__MEASURE:
				getMeasure().clear();
				return;
			case CubingModelPackage.FACTS_TYPE__ATTRIBUTE:
				getAttribute().clear();
				return;
			case CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF:
				setDefaultMeasureRef((ObjectParentRefType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.FACTS_TYPE__MEASURE:
				return measure != null && !measure.isEmpty();
			case CubingModelPackage.FACTS_TYPE__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case CubingModelPackage.FACTS_TYPE__DEFAULT_MEASURE_REF:
				return defaultMeasureRef != null;
		}
		return super.eIsSet(featureID);
	}

} //FactsTypeImpl
