package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AllocationType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.MeasureScopeType;
import com.ibm.datamodels.multidimensional.cognos.RegularAggregateType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>MeasureScopeType</b></em>'.
 * @generated
 */
public class MeasureScopeTypeImpl extends EObjectImpl implements MeasureScopeType {
	protected static final AllocationType ALLOCATION_EDEFAULT = AllocationType.DEFAULT;

	protected AllocationType allocation = ALLOCATION_EDEFAULT;

	protected static final boolean EXCLUDED_EDEFAULT = false;

	protected boolean excluded = EXCLUDED_EDEFAULT;

	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected static final RegularAggregateType ROLLUP_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType rollup = ROLLUP_EDEFAULT;

	/**
	 * @generated
	 */
	public MeasureScopeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.MEASURE_SCOPE_TYPE;
	}

	public AllocationType getAllocation() {
		return allocation;
	}

	public void setAllocation(AllocationType newAllocation) {
		AllocationType oldAllocation = allocation;
		allocation = newAllocation == null ? ALLOCATION_EDEFAULT : newAllocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_SCOPE_TYPE__ALLOCATION, oldAllocation, allocation));
	}

	public boolean isExcluded() {
		return excluded;
	}

	public void setExcluded(boolean newExcluded) {
		boolean oldExcluded = excluded;
		excluded = newExcluded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_SCOPE_TYPE__EXCLUDED, oldExcluded, excluded));
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_SCOPE_TYPE__REFOBJ, oldRefobj, refobj));
	}

	public RegularAggregateType getRollup() {
		return rollup;
	}

	public void setRollup(RegularAggregateType newRollup) {
		RegularAggregateType oldRollup = rollup;
		rollup = newRollup == null ? ROLLUP_EDEFAULT : newRollup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_SCOPE_TYPE__ROLLUP, oldRollup, rollup));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ALLOCATION:
				return getAllocation();
			case CognosModelPackage.MEASURE_SCOPE_TYPE__EXCLUDED:
				return isExcluded();
			case CognosModelPackage.MEASURE_SCOPE_TYPE__REFOBJ:
				return getRefobj();
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ROLLUP:
				return getRollup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ALLOCATION:
				setAllocation((AllocationType)newValue);
				return;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__EXCLUDED:
				setExcluded((Boolean)newValue);
				return;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__REFOBJ:
				setRefobj((String)newValue);
				return;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ROLLUP:
				setRollup((RegularAggregateType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ALLOCATION:
				setAllocation(ALLOCATION_EDEFAULT);
				return;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__EXCLUDED:
				setExcluded(EXCLUDED_EDEFAULT);
				return;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ROLLUP:
				setRollup(ROLLUP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ALLOCATION:
				return allocation != ALLOCATION_EDEFAULT;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__EXCLUDED:
				return excluded != EXCLUDED_EDEFAULT;
			case CognosModelPackage.MEASURE_SCOPE_TYPE__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case CognosModelPackage.MEASURE_SCOPE_TYPE__ROLLUP:
				return rollup != ROLLUP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (allocation: ");
		result.append(allocation);
		result.append(", excluded: ");
		result.append(excluded);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(", rollup: ");
		result.append(rollup);
		result.append(')');
		return result.toString();
	}

} //MeasureScopeTypeImpl
