/*
 * Declares boolean checks for a maintenance window: a no-argument validate() plus checks for
 * occurrence, a start time held as a String, an int duration, and day and month selections.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;

import org.eclipse.emf.common.util.EList;

public interface MaintenanceWindowsInformationValidator {
	boolean validate();

	boolean validateOccurrence(OccurrenceOptions value);
	boolean validateStartTime(String value);
	boolean validateDuration(int value);
	boolean validateDaysOfWeek(EList<DaysOfWeek> value);
	/**
	 * The all-days flag is checked on its own, apart from the EList<Integer> of days of month.
	 */
	boolean validateAllDaysOfMonth(boolean value);
	boolean validateDaysOfMonth(EList<Integer> value);
	boolean validateMonthsOfYear(EList<MonthsOfYear> value);
}
