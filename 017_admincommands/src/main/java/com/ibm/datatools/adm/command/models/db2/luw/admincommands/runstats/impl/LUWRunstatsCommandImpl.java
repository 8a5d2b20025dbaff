/*
 * Holds the seven option values of a runstats command object on top of the generic command it
 * extends, each starting at a fixed default. Every enum setter replaces null with that option's
 * default, and every setter fires an EMF SET notification with the old and new values when
 * listeners need it. The reflective methods eGet, eSet, eUnset and eIsSet map feature IDs 4 to 10
 * onto these options and pass every other ID to the parent class. eIsSet compares each field with
 * its default, so an option explicitly set back to its default reports as not set.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWColumnStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWIndexStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWNewRunstatsProfileType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsActionsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsProfileOptionsType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWRunstatsCommandImpl 
	extends LUWGenericCommandImpl 
	implements LUWRunstatsCommand {

	/**
	 * Default column statistics choice. The setter also uses it in place of null, eUnset restores
	 * it, and eIsSet compares against it.
	 */
	protected static final LUWColumnStatisticsType COLUMN_STATISTICS_TYPE_EDEFAULT = LUWColumnStatisticsType.ALL_COLUMN_DISTRIBUTION;

	protected LUWColumnStatisticsType columnStatisticsType = COLUMN_STATISTICS_TYPE_EDEFAULT;

	protected static final LUWIndexStatisticsType INDEX_STATISTICS_TYPE_EDEFAULT = LUWIndexStatisticsType.ALL_SAMPLED_DETAILED_INDEX;

	protected LUWIndexStatisticsType indexStatisticsType = INDEX_STATISTICS_TYPE_EDEFAULT;

	protected static final boolean SAMPLE_ROWS_EDEFAULT = false;

	protected boolean sampleRows = SAMPLE_ROWS_EDEFAULT;

	/**
	 * Default sampling percentage. The setter stores any double exactly as given, so the range
	 * depends entirely on the caller.
	 */
	protected static final double PERCENT_OF_ROWS_TO_SAMPLE_EDEFAULT = 0.0;

	protected double percentOfRowsToSample = PERCENT_OF_ROWS_TO_SAMPLE_EDEFAULT;

	protected static final LUWRunstatsProfileOptionsType RUNSTATS_PROFILE_OPTIONS_TYPE_EDEFAULT = LUWRunstatsProfileOptionsType.NONE;

	protected LUWRunstatsProfileOptionsType runstatsProfileOptionsType = RUNSTATS_PROFILE_OPTIONS_TYPE_EDEFAULT;

	protected static final LUWNewRunstatsProfileType NEW_RUNSTATS_PROFILE_TYPE_EDEFAULT = LUWNewRunstatsProfileType.CREATE_NONE;

	protected LUWNewRunstatsProfileType newRunstatsProfileType = NEW_RUNSTATS_PROFILE_TYPE_EDEFAULT;

	protected static final LUWRunstatsActionsType RUNSTATS_ACTIONS_TYPE_EDEFAULT = LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY;

	protected LUWRunstatsActionsType runstatsActionsType = RUNSTATS_ACTIONS_TYPE_EDEFAULT;

	/**
	 * Protected, so instances come from subclasses or from code in the same package rather than
	 * from outside callers.
	 */
	protected LUWRunstatsCommandImpl() {
		super();
	}

	/**
	 * Returns the metaclass literal that identifies this object's type to EMF reflection and
	 * validation.
	 */
	protected EClass eStaticClass() {
		return LUWRunstatsCommandPackage.Literals.LUW_RUNSTATS_COMMAND;
	}

	public LUWColumnStatisticsType getColumnStatisticsType() {
		return columnStatisticsType;
	}

	/**
	 * Reads the old value before assigning so the notification can carry both values. A null
	 * argument stores the default, which keeps the field non-null; for example,
	 * setColumnStatisticsType(null) stores ALL_COLUMN_DISTRIBUTION. Feature ID 4 in the
	 * notification matches case 4 of the reflective methods.
	 */
	public void setColumnStatisticsType(LUWColumnStatisticsType newColumnStatisticsType) {
		LUWColumnStatisticsType oldColumnStatisticsType = columnStatisticsType;
		columnStatisticsType = newColumnStatisticsType == null ? COLUMN_STATISTICS_TYPE_EDEFAULT : newColumnStatisticsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldColumnStatisticsType, columnStatisticsType));
	}

	public LUWIndexStatisticsType getIndexStatisticsType() {
		return indexStatisticsType;
	}

	public void setIndexStatisticsType(LUWIndexStatisticsType newIndexStatisticsType) {
		LUWIndexStatisticsType oldIndexStatisticsType = indexStatisticsType;
		indexStatisticsType = newIndexStatisticsType == null ? INDEX_STATISTICS_TYPE_EDEFAULT : newIndexStatisticsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIndexStatisticsType, indexStatisticsType));
	}

	public boolean isSampleRows() {
		return sampleRows;
	}

	/**
	 * There is no null case for a primitive. A notification is sent even when the new value equals
	 * the old one, because the values are not compared first.
	 */
	public void setSampleRows(boolean newSampleRows) {
		boolean oldSampleRows = sampleRows;
		sampleRows = newSampleRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSampleRows, sampleRows));
	}

	public double getPercentOfRowsToSample() {
		return percentOfRowsToSample;
	}

	/**
	 * Feature ID 7. The value is stored unchanged; a later eIsSet(7) is true for anything other
	 * than exactly 0.0.
	 */
	public void setPercentOfRowsToSample(double newPercentOfRowsToSample) {
		double oldPercentOfRowsToSample = percentOfRowsToSample;
		percentOfRowsToSample = newPercentOfRowsToSample;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPercentOfRowsToSample, percentOfRowsToSample));
	}

	public LUWRunstatsProfileOptionsType getRunstatsProfileOptionsType() {
		return runstatsProfileOptionsType;
	}

	/**
	 * Same null-to-default rule as the other enum setters, here with NONE as the default and
	 * feature ID 8.
	 */
	public void setRunstatsProfileOptionsType(LUWRunstatsProfileOptionsType newRunstatsProfileOptionsType) {
		LUWRunstatsProfileOptionsType oldRunstatsProfileOptionsType = runstatsProfileOptionsType;
		runstatsProfileOptionsType = newRunstatsProfileOptionsType == null ? RUNSTATS_PROFILE_OPTIONS_TYPE_EDEFAULT : newRunstatsProfileOptionsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldRunstatsProfileOptionsType, runstatsProfileOptionsType));
	}

	public LUWNewRunstatsProfileType getNewRunstatsProfileType() {
		return newRunstatsProfileType;
	}

	/**
	 * Feature ID 9. Null becomes CREATE_NONE.
	 */
	public void setNewRunstatsProfileType(LUWNewRunstatsProfileType newNewRunstatsProfileType) {
		LUWNewRunstatsProfileType oldNewRunstatsProfileType = newRunstatsProfileType;
		newRunstatsProfileType = newNewRunstatsProfileType == null ? NEW_RUNSTATS_PROFILE_TYPE_EDEFAULT : newNewRunstatsProfileType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNewRunstatsProfileType, newRunstatsProfileType));
	}

	public LUWRunstatsActionsType getRunstatsActionsType() {
		return runstatsActionsType;
	}

	/**
	 * Feature ID 10. Null becomes USE_AUTOMATIC_RUNSTATS_ONLY.
	 */
	public void setRunstatsActionsType(LUWRunstatsActionsType newRunstatsActionsType) {
		LUWRunstatsActionsType oldRunstatsActionsType = runstatsActionsType;
		runstatsActionsType = newRunstatsActionsType == null ? RUNSTATS_ACTIONS_TYPE_EDEFAULT : newRunstatsActionsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRunstatsActionsType, runstatsActionsType));
	}

	/**
	 * The resolve and coreType flags play no part for IDs 4 to 10. The two primitive options come
	 * back autoboxed as Boolean and Double.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getColumnStatisticsType();
			case 5:
				return getIndexStatisticsType();
			case 6:
				return isSampleRows();
			case 7:
				return getPercentOfRowsToSample();
			case 8:
				return getRunstatsProfileOptionsType();
			case 9:
				return getNewRunstatsProfileType();
			case 10:
				return getRunstatsActionsType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each case casts to the option's type, so a value of the wrong type throws
	 * ClassCastException. A null for ID 6 or 7 throws NullPointerException when it is unboxed,
	 * while a null for an enum ID becomes that option's default.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setColumnStatisticsType((LUWColumnStatisticsType)newValue);
				return;
			case 5:
				setIndexStatisticsType((LUWIndexStatisticsType)newValue);
				return;
			case 6:
				setSampleRows((Boolean)newValue);
				return;
			case 7:
				setPercentOfRowsToSample((Double)newValue);
				return;
			case 8:
				setRunstatsProfileOptionsType((LUWRunstatsProfileOptionsType)newValue);
				return;
			case 9:
				setNewRunstatsProfileType((LUWNewRunstatsProfileType)newValue);
				return;
			case 10:
				setRunstatsActionsType((LUWRunstatsActionsType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setters with the default value, so listeners still receive a SET
	 * notification carrying the old value.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setColumnStatisticsType(COLUMN_STATISTICS_TYPE_EDEFAULT);
				return;
			case 5:
				setIndexStatisticsType(INDEX_STATISTICS_TYPE_EDEFAULT);
				return;
			case 6:
				setSampleRows(SAMPLE_ROWS_EDEFAULT);
				return;
			case 7:
				setPercentOfRowsToSample(PERCENT_OF_ROWS_TO_SAMPLE_EDEFAULT);
				return;
			case 8:
				setRunstatsProfileOptionsType(RUNSTATS_PROFILE_OPTIONS_TYPE_EDEFAULT);
				return;
			case 9:
				setNewRunstatsProfileType(NEW_RUNSTATS_PROFILE_TYPE_EDEFAULT);
				return;
			case 10:
				setRunstatsActionsType(RUNSTATS_ACTIONS_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Enum options are compared by identity, which works because enum constants are singletons.
	 * For example, after setSampleRows(false), eIsSet(6) returns false.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return columnStatisticsType != COLUMN_STATISTICS_TYPE_EDEFAULT;
			case 5:
				return indexStatisticsType != INDEX_STATISTICS_TYPE_EDEFAULT;
			case 6:
				return sampleRows != SAMPLE_ROWS_EDEFAULT;
			case 7:
				return percentOfRowsToSample != PERCENT_OF_ROWS_TO_SAMPLE_EDEFAULT;
			case 8:
				return runstatsProfileOptionsType != RUNSTATS_PROFILE_OPTIONS_TYPE_EDEFAULT;
			case 9:
				return newRunstatsProfileType != NEW_RUNSTATS_PROFILE_TYPE_EDEFAULT;
			case 10:
				return runstatsActionsType != RUNSTATS_ACTIONS_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy returns only the parent's text. Otherwise every option is appended inside
	 * parentheses, as in " (columnStatisticsType: ..., runstatsActionsType: ...)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnStatisticsType: ");
		result.append(columnStatisticsType);
		result.append(", indexStatisticsType: ");
		result.append(indexStatisticsType);
		result.append(", sampleRows: ");
		result.append(sampleRows);
		result.append(", percentOfRowsToSample: ");
		result.append(percentOfRowsToSample);
		result.append(", runstatsProfileOptionsType: ");
		result.append(runstatsProfileOptionsType);
		result.append(", newRunstatsProfileType: ");
		result.append(newRunstatsProfileType);
		result.append(", runstatsActionsType: ");
		result.append(runstatsActionsType);
		result.append(')');
		return result.toString();
	}

} //LUWRunstatsCommandImpl
