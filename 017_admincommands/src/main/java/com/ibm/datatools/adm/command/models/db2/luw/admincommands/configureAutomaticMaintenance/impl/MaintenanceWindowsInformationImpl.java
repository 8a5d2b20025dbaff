/*
 * Describes one maintenance window as plain attributes with defaults: start time "00:00:00",
 * duration 24, occurrence DURING, createPolicy false and allDaysOfMonth true. It also holds three
 * lazily created value lists for days of week, days of month and months of year. Setters store the
 * value and notify listeners with feature IDs 0 to 7 in field order. The reflective eGet, eSet,
 * eUnset and eIsSet switch on the same IDs, and eIsSet treats a scalar equal to its default as
 * unset.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class MaintenanceWindowsInformationImpl extends EObjectImpl implements MaintenanceWindowsInformation {
	protected static final boolean CREATE_POLICY_EDEFAULT = false;
	protected boolean createPolicy = CREATE_POLICY_EDEFAULT;
	/**
	 * The field is never null, because setOccurrence maps null to this default, so eIsSet can
	 * compare by identity.
	 */
	protected static final OccurrenceOptions OCCURRENCE_EDEFAULT = OccurrenceOptions.DURING;
	protected OccurrenceOptions occurrence = OCCURRENCE_EDEFAULT;
	/**
	 * Used by the field initializer, eUnset and eIsSet. setStartTime stores any string, including
	 * null, without checking its form.
	 */
	protected static final String START_TIME_EDEFAULT = "00:00:00";
	protected String startTime = START_TIME_EDEFAULT;
	protected static final int DURATION_EDEFAULT = 24;
	protected int duration = DURATION_EDEFAULT;
	/**
	 * Lists stay null until their getter runs. eIsSet and toString read the fields directly, so an
	 * untouched list counts as unset and prints as null.
	 */
	protected EList<DaysOfWeek> daysOfWeek;
	protected static final boolean ALL_DAYS_OF_MONTH_EDEFAULT = true;
	protected boolean allDaysOfMonth = ALL_DAYS_OF_MONTH_EDEFAULT;
	protected EList<Integer> daysOfMonth;
	protected EList<MonthsOfYear> monthsOfYear;


	protected MaintenanceWindowsInformationImpl() {
		super();
	}


	@Override
	protected EClass eStaticClass() {
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.MAINTENANCE_WINDOWS_INFORMATION;
	}


	public boolean isCreatePolicy() {
		return createPolicy;
	}


	/**
	 * Notifies even when the value does not change, as the other scalar setters here do; old and
	 * new values are then equal.
	 */
	public void setCreatePolicy(boolean newCreatePolicy) {
		boolean oldCreatePolicy = createPolicy;
		createPolicy = newCreatePolicy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCreatePolicy, createPolicy));
	}


	public OccurrenceOptions getOccurrence() {
		return occurrence;
	}


	public void setOccurrence(OccurrenceOptions newOccurrence) {
		OccurrenceOptions oldOccurrence = occurrence;
		// A null argument falls back to DURING, so setOccurrence(null) and eUnset(1) leave the
		// same state.
		occurrence = newOccurrence == null ? OCCURRENCE_EDEFAULT : newOccurrence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOccurrence, occurrence));
	}


	public String getStartTime() {
		return startTime;
	}


	public void setStartTime(String newStartTime) {
		String oldStartTime = startTime;
		startTime = newStartTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStartTime, startTime));
	}


	public int getDuration() {
		return duration;
	}


	public void setDuration(int newDuration) {
		int oldDuration = duration;
		duration = newDuration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDuration, duration));
	}


	public EList<DaysOfWeek> getDaysOfWeek() {
		if (daysOfWeek == null) {
			// EDataTypeUniqueEList rejects a value already present, so adding the same day twice
			// keeps one entry. ID 4 makes its changes notify as this object's feature 4.
			daysOfWeek = new EDataTypeUniqueEList<DaysOfWeek>(DaysOfWeek.class, this, 4);
		}
		return daysOfWeek;
	}


	public boolean isAllDaysOfMonth() {
		return allDaysOfMonth;
	}


	public void setAllDaysOfMonth(boolean newAllDaysOfMonth) {
		boolean oldAllDaysOfMonth = allDaysOfMonth;
		allDaysOfMonth = newAllDaysOfMonth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAllDaysOfMonth, allDaysOfMonth));
	}


	public EList<Integer> getDaysOfMonth() {
		if (daysOfMonth == null) {
			// Same uniqueness rule applies. The list does not check the range, so values such as 0
			// or 40 are stored as given.
			daysOfMonth = new EDataTypeUniqueEList<Integer>(Integer.class, this, 6);
		}
		return daysOfMonth;
	}


	public EList<MonthsOfYear> getMonthsOfYear() {
		if (monthsOfYear == null) {
			monthsOfYear = new EDataTypeUniqueEList<MonthsOfYear>(MonthsOfYear.class, this, 7);
		}
		return monthsOfYear;
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isCreatePolicy();
			case 1:
				return getOccurrence();
			case 2:
				return getStartTime();
			case 3:
				return getDuration();
			case 4:
				return getDaysOfWeek();
			case 5:
				return isAllDaysOfMonth();
			case 6:
				return getDaysOfMonth();
			case 7:
				return getMonthsOfYear();
		}
		return super.eGet(featureID, resolve, coreType);
	}


	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCreatePolicy((Boolean)newValue);
				return;
			case 1:
				setOccurrence((OccurrenceOptions)newValue);
				return;
			case 2:
				setStartTime((String)newValue);
				return;
			case 3:
				setDuration((Integer)newValue);
				return;
			case 4:
				getDaysOfWeek().clear();
				getDaysOfWeek().addAll((Collection<? extends DaysOfWeek>)newValue);
				return;
			case 5:
				setAllDaysOfMonth((Boolean)newValue);
				return;
			case 6:
				getDaysOfMonth().clear();
				getDaysOfMonth().addAll((Collection<? extends Integer>)newValue);
				return;
			case 7:
				getMonthsOfYear().clear();
				getMonthsOfYear().addAll((Collection<? extends MonthsOfYear>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}


	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCreatePolicy(CREATE_POLICY_EDEFAULT);
				return;
			case 1:
				setOccurrence(OCCURRENCE_EDEFAULT);
				return;
			case 2:
				setStartTime(START_TIME_EDEFAULT);
				return;
			case 3:
				setDuration(DURATION_EDEFAULT);
				return;
			case 4:
				getDaysOfWeek().clear();
				return;
			case 5:
				setAllDaysOfMonth(ALL_DAYS_OF_MONTH_EDEFAULT);
				return;
			case 6:
				getDaysOfMonth().clear();
				return;
			case 7:
				getMonthsOfYear().clear();
				return;
		}
		super.eUnset(featureID);
	}


	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return createPolicy != CREATE_POLICY_EDEFAULT;
			case 1:
				return occurrence != OCCURRENCE_EDEFAULT;
			case 2:
				// startTime is compared with equals, so a null start time counts as set, while any
				// string equal to "00:00:00" counts as unset.
				return START_TIME_EDEFAULT == null ? startTime != null : !START_TIME_EDEFAULT.equals(startTime);
			case 3:
				return duration != DURATION_EDEFAULT;
			case 4:
				return daysOfWeek != null && !daysOfWeek.isEmpty();
			case 5:
				return allDaysOfMonth != ALL_DAYS_OF_MONTH_EDEFAULT;
			case 6:
				return daysOfMonth != null && !daysOfMonth.isEmpty();
			case 7:
				return monthsOfYear != null && !monthsOfYear.isEmpty();
		}
		return super.eIsSet(featureID);
	}


	@Override
	public String toString() {
		// A proxy prints only the base description, without the attribute fields.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createPolicy: ");
		result.append(createPolicy);
		result.append(", occurrence: ");
		result.append(occurrence);
		result.append(", startTime: ");
		result.append(startTime);
		result.append(", duration: ");
		result.append(duration);
		result.append(", daysOfWeek: ");
		result.append(daysOfWeek);
		result.append(", allDaysOfMonth: ");
		result.append(allDaysOfMonth);
		result.append(", daysOfMonth: ");
		result.append(daysOfMonth);
		result.append(", monthsOfYear: ");
		result.append(monthsOfYear);
		result.append(')');
		return result.toString();
	}

} //MaintenanceWindowsInformationImpl
