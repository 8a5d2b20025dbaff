// Stand-in for com.ibm.nex.model.oim.distributed.impl.ReportOptionsImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ReportOptions</b></em>'.
 * @generated
 */
public class ReportOptionsImpl extends EObjectImpl implements ReportOptions {
	protected static final TrueFalseChoice REPORT_ERRORS_EDEFAULT = TrueFalseChoice.FALSE;

	protected TrueFalseChoice reportErrors = REPORT_ERRORS_EDEFAULT;

	protected static final int MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT = 0;

	protected int maximumErrorsPerExecution = MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT;

	protected static final int MAXIMUM_ERRORS_PER_TABLE_EDEFAULT = 0;

	protected int maximumErrorsPerTable = MAXIMUM_ERRORS_PER_TABLE_EDEFAULT;

	protected static final TrueFalseChoice REPORT_AGING_SUMMARY_EDEFAULT = TrueFalseChoice.FALSE;

	protected TrueFalseChoice reportAgingSummary = REPORT_AGING_SUMMARY_EDEFAULT;

	protected static final TrueFalseChoice REPORT_INVALID_DATES_EDEFAULT = TrueFalseChoice.FALSE;

	protected TrueFalseChoice reportInvalidDates = REPORT_INVALID_DATES_EDEFAULT;

	protected static final TrueFalseChoice REPORT_SKIPPED_DATES_EDEFAULT = TrueFalseChoice.FALSE;

	protected TrueFalseChoice reportSkippedDates = REPORT_SKIPPED_DATES_EDEFAULT;

	/**
	 * @generated
	 */
	public ReportOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.REPORT_OPTIONS;
	}

	public TrueFalseChoice getReportErrors() {
		return reportErrors;
	}

	public void setReportErrors(TrueFalseChoice newReportErrors) {
		TrueFalseChoice oldReportErrors = reportErrors;
		reportErrors = newReportErrors == null ? REPORT_ERRORS_EDEFAULT : newReportErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.REPORT_OPTIONS__REPORT_ERRORS, oldReportErrors, reportErrors));
	}

	public int getMaximumErrorsPerExecution() {
		return maximumErrorsPerExecution;
	}

	public void setMaximumErrorsPerExecution(int newMaximumErrorsPerExecution) {
		int oldMaximumErrorsPerExecution = maximumErrorsPerExecution;
		maximumErrorsPerExecution = newMaximumErrorsPerExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION, oldMaximumErrorsPerExecution, maximumErrorsPerExecution));
	}

	public int getMaximumErrorsPerTable() {
		return maximumErrorsPerTable;
	}

	public void setMaximumErrorsPerTable(int newMaximumErrorsPerTable) {
		int oldMaximumErrorsPerTable = maximumErrorsPerTable;
		maximumErrorsPerTable = newMaximumErrorsPerTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE, oldMaximumErrorsPerTable, maximumErrorsPerTable));
	}

	public TrueFalseChoice getReportAgingSummary() {
		return reportAgingSummary;
	}

	public void setReportAgingSummary(TrueFalseChoice newReportAgingSummary) {
		TrueFalseChoice oldReportAgingSummary = reportAgingSummary;
		reportAgingSummary = newReportAgingSummary == null ? REPORT_AGING_SUMMARY_EDEFAULT : newReportAgingSummary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY, oldReportAgingSummary, reportAgingSummary));
	}

	public TrueFalseChoice getReportInvalidDates() {
		return reportInvalidDates;
	}

	public void setReportInvalidDates(TrueFalseChoice newReportInvalidDates) {
		TrueFalseChoice oldReportInvalidDates = reportInvalidDates;
		reportInvalidDates = newReportInvalidDates == null ? REPORT_INVALID_DATES_EDEFAULT : newReportInvalidDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.REPORT_OPTIONS__REPORT_INVALID_DATES, oldReportInvalidDates, reportInvalidDates));
	}

	public TrueFalseChoice getReportSkippedDates() {
		return reportSkippedDates;
	}

	public void setReportSkippedDates(TrueFalseChoice newReportSkippedDates) {
		TrueFalseChoice oldReportSkippedDates = reportSkippedDates;
		reportSkippedDates = newReportSkippedDates == null ? REPORT_SKIPPED_DATES_EDEFAULT : newReportSkippedDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES, oldReportSkippedDates, reportSkippedDates));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.REPORT_OPTIONS__REPORT_ERRORS:
				return getReportErrors();
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				return getMaximumErrorsPerExecution();
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				return getMaximumErrorsPerTable();
			case DistributedPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				return getReportAgingSummary();
			case DistributedPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				return getReportInvalidDates();
			case DistributedPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				return getReportSkippedDates();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.REPORT_OPTIONS__REPORT_ERRORS:
				setReportErrors((TrueFalseChoice)newValue);
				return;
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				setMaximumErrorsPerExecution((Integer)newValue);
				return;
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				setMaximumErrorsPerTable((Integer)newValue);
				return;
			case DistributedPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				setReportAgingSummary((TrueFalseChoice)newValue);
				return;
			case DistributedPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				setReportInvalidDates((TrueFalseChoice)newValue);
				return;
			case DistributedPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				setReportSkippedDates((TrueFalseChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.REPORT_OPTIONS__REPORT_ERRORS:
				setReportErrors(REPORT_ERRORS_EDEFAULT);
				return;
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				setMaximumErrorsPerExecution(MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT);
				return;
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				setMaximumErrorsPerTable(MAXIMUM_ERRORS_PER_TABLE_EDEFAULT);
				return;
			case DistributedPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				setReportAgingSummary(REPORT_AGING_SUMMARY_EDEFAULT);
				return;
			case DistributedPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				setReportInvalidDates(REPORT_INVALID_DATES_EDEFAULT);
				return;
			case DistributedPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				setReportSkippedDates(REPORT_SKIPPED_DATES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.REPORT_OPTIONS__REPORT_ERRORS:
				return reportErrors != REPORT_ERRORS_EDEFAULT;
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_EXECUTION:
				return maximumErrorsPerExecution != MAXIMUM_ERRORS_PER_EXECUTION_EDEFAULT;
			case DistributedPackage.REPORT_OPTIONS__MAXIMUM_ERRORS_PER_TABLE:
				return maximumErrorsPerTable != MAXIMUM_ERRORS_PER_TABLE_EDEFAULT;
			case DistributedPackage.REPORT_OPTIONS__REPORT_AGING_SUMMARY:
				return reportAgingSummary != REPORT_AGING_SUMMARY_EDEFAULT;
			case DistributedPackage.REPORT_OPTIONS__REPORT_INVALID_DATES:
				return reportInvalidDates != REPORT_INVALID_DATES_EDEFAULT;
			case DistributedPackage.REPORT_OPTIONS__REPORT_SKIPPED_DATES:
				return reportSkippedDates != REPORT_SKIPPED_DATES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reportErrors: ");
		result.append(reportErrors);
		result.append(", maximumErrorsPerExecution: ");
		result.append(maximumErrorsPerExecution);
		result.append(", maximumErrorsPerTable: ");
		result.append(maximumErrorsPerTable);
		result.append(", reportAgingSummary: ");
		result.append(reportAgingSummary);
		result.append(", reportInvalidDates: ");
		result.append(reportInvalidDates);
		result.append(", reportSkippedDates: ");
		result.append(reportSkippedDates);
		result.append(')');
		return result.toString();
	}

} //ReportOptionsImpl
