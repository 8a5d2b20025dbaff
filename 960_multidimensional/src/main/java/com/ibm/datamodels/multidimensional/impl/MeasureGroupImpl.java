package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MeasureGroup;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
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
 * An implementation of the model object '<em><b>MeasureGroup</b></em>'.
 * @generated
 */
public class MeasureGroupImpl extends ReportObjectImpl implements MeasureGroup {
	protected EList<MeasureGroup> child;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected EList<Measure> measure;

	/**
	 * @generated
	 */
	public MeasureGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.MEASURE_GROUP;
	}

	public EList<MeasureGroup> getChild() {
		if (child == null) {
			child = new EObjectContainmentEList<MeasureGroup>(MeasureGroup.class, this, MultidimensionalModelPackage.MEASURE_GROUP__CHILD);
		}
		return child;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MEASURE_GROUP__HIDDEN, oldHidden, hidden));
	}

	public EList<Measure> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentEList<Measure>(Measure.class, this, MultidimensionalModelPackage.MEASURE_GROUP__MEASURE);
		}
		return measure;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE_GROUP__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.MEASURE_GROUP__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE_GROUP__CHILD:
				return getChild();
			case MultidimensionalModelPackage.MEASURE_GROUP__HIDDEN:
				return isHidden();
			case MultidimensionalModelPackage.MEASURE_GROUP__MEASURE:
				return getMeasure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE_GROUP__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends MeasureGroup>)newValue);
				return;
			case MultidimensionalModelPackage.MEASURE_GROUP__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.MEASURE_GROUP__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends Measure>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE_GROUP__CHILD:
				getChild().clear();
				return;
			case MultidimensionalModelPackage.MEASURE_GROUP__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MEASURE_GROUP__MEASURE:
				getMeasure().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE_GROUP__CHILD:
				return child != null && !child.isEmpty();
			case MultidimensionalModelPackage.MEASURE_GROUP__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case MultidimensionalModelPackage.MEASURE_GROUP__MEASURE:
				return measure != null && !measure.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

} //MeasureGroupImpl
