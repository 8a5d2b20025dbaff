// Stand-in for com.ibm.nex.model.oim.distributed.impl.AgingImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AgeType;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Aging</b></em>'.
 * @generated
 */
public class AgingImpl extends EObjectImpl implements Aging {
	protected static final AgeType AGE_TYPE_EDEFAULT = AgeType.NONE;

	protected AgeType ageType = AGE_TYPE_EDEFAULT;

	protected static final int MULTIPLE_EDEFAULT = 0;

	protected int multiple = MULTIPLE_EDEFAULT;

	protected static final String CALENDAR_EDEFAULT = null;

	protected String calendar = CALENDAR_EDEFAULT;

	protected static final int PIVOT_EDEFAULT = 0;

	protected int pivot = PIVOT_EDEFAULT;

	protected static final YesNoChoice INVALID_DATES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice invalidDates = INVALID_DATES_EDEFAULT;

	protected static final YesNoChoice SKIPPED_DATES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice skippedDates = SKIPPED_DATES_EDEFAULT;

	/**
	 * @generated
	 */
	public AgingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.AGING;
	}

	public AgeType getAgeType() {
		return ageType;
	}

	public void setAgeType(AgeType newAgeType) {
		AgeType oldAgeType = ageType;
		ageType = newAgeType == null ? AGE_TYPE_EDEFAULT : newAgeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.AGING__AGE_TYPE, oldAgeType, ageType));
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int newMultiple) {
		int oldMultiple = multiple;
		multiple = newMultiple;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.AGING__MULTIPLE, oldMultiple, multiple));
	}

	public String getCalendar() {
		return calendar;
	}

	public void setCalendar(String newCalendar) {
		String oldCalendar = calendar;
		calendar = newCalendar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.AGING__CALENDAR, oldCalendar, calendar));
	}

	public int getPivot() {
		return pivot;
	}

	public void setPivot(int newPivot) {
		int oldPivot = pivot;
		pivot = newPivot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.AGING__PIVOT, oldPivot, pivot));
	}

	public YesNoChoice getInvalidDates() {
		return invalidDates;
	}

	public void setInvalidDates(YesNoChoice newInvalidDates) {
		YesNoChoice oldInvalidDates = invalidDates;
		invalidDates = newInvalidDates == null ? INVALID_DATES_EDEFAULT : newInvalidDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.AGING__INVALID_DATES, oldInvalidDates, invalidDates));
	}

	public YesNoChoice getSkippedDates() {
		return skippedDates;
	}

	public void setSkippedDates(YesNoChoice newSkippedDates) {
		YesNoChoice oldSkippedDates = skippedDates;
		skippedDates = newSkippedDates == null ? SKIPPED_DATES_EDEFAULT : newSkippedDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.AGING__SKIPPED_DATES, oldSkippedDates, skippedDates));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.AGING__AGE_TYPE:
				return getAgeType();
			case DistributedPackage.AGING__MULTIPLE:
				return getMultiple();
			case DistributedPackage.AGING__CALENDAR:
				return getCalendar();
			case DistributedPackage.AGING__PIVOT:
				return getPivot();
			case DistributedPackage.AGING__INVALID_DATES:
				return getInvalidDates();
			case DistributedPackage.AGING__SKIPPED_DATES:
				return getSkippedDates();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.AGING__AGE_TYPE:
				setAgeType((AgeType)newValue);
				return;
			case DistributedPackage.AGING__MULTIPLE:
				setMultiple((Integer)newValue);
				return;
			case DistributedPackage.AGING__CALENDAR:
				setCalendar((String)newValue);
				return;
			case DistributedPackage.AGING__PIVOT:
				setPivot((Integer)newValue);
				return;
			case DistributedPackage.AGING__INVALID_DATES:
				setInvalidDates((YesNoChoice)newValue);
				return;
			case DistributedPackage.AGING__SKIPPED_DATES:
				setSkippedDates((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.AGING__AGE_TYPE:
				setAgeType(AGE_TYPE_EDEFAULT);
				return;
			case DistributedPackage.AGING__MULTIPLE:
				setMultiple(MULTIPLE_EDEFAULT);
				return;
			case DistributedPackage.AGING__CALENDAR:
				setCalendar(CALENDAR_EDEFAULT);
				return;
			case DistributedPackage.AGING__PIVOT:
				setPivot(PIVOT_EDEFAULT);
				return;
			case DistributedPackage.AGING__INVALID_DATES:
				setInvalidDates(INVALID_DATES_EDEFAULT);
				return;
			case DistributedPackage.AGING__SKIPPED_DATES:
				setSkippedDates(SKIPPED_DATES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.AGING__AGE_TYPE:
				return ageType != AGE_TYPE_EDEFAULT;
			case DistributedPackage.AGING__MULTIPLE:
				return multiple != MULTIPLE_EDEFAULT;
			case DistributedPackage.AGING__CALENDAR:
				return CALENDAR_EDEFAULT == null ? calendar != null : !CALENDAR_EDEFAULT.equals(calendar);
			case DistributedPackage.AGING__PIVOT:
				return pivot != PIVOT_EDEFAULT;
			case DistributedPackage.AGING__INVALID_DATES:
				return invalidDates != INVALID_DATES_EDEFAULT;
			case DistributedPackage.AGING__SKIPPED_DATES:
				return skippedDates != SKIPPED_DATES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ageType: ");
		result.append(ageType);
		result.append(", multiple: ");
		result.append(multiple);
		result.append(", calendar: ");
		result.append(calendar);
		result.append(", pivot: ");
		result.append(pivot);
		result.append(", invalidDates: ");
		result.append(invalidDates);
		result.append(", skippedDates: ");
		result.append(skippedDates);
		result.append(')');
		return result.toString();
	}

} //AgingImpl
